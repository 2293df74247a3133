/*
 * Binds the drama fragment's tab layout, pager and more icon by id and type in the constructor,
 * and sets them back to null in unbind. No listeners are attached here, because the fragment
 * registers its own click listener in initListener.
 */
package com.video.yx.trtc.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.LivingTabLayout;

public class MicroDramaFragment_ViewBinding implements Unbinder {
  private MicroDramaFragment target;

  public MicroDramaFragment_ViewBinding(MicroDramaFragment target, View source) {
    this.target = target;

    target.newsMainTab = Utils.findRequiredViewAsType(source, R.id.news_main_tab, "field 'newsMainTab'", LivingTabLayout.class);
    target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'newsMainPager'", ViewPager.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MicroDramaFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsMainTab = null;
    target.newsMainPager = null;
    target.imgMore = null;
  }
}
