/*
 * Finds the activity's three bound views by id, casts each to its declared type and stores it in
 * the matching field; unbind clears those fields and may run only once.
 */
package com.video.yx.trtc;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.LiveVerticalViewPager;
import com.video.yx.newlive.weight.VagueImageView;

public class ScrollSingleLiveActivity_ViewBinding implements Unbinder {
  private ScrollSingleLiveActivity target;

  public ScrollSingleLiveActivity_ViewBinding(ScrollSingleLiveActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScrollSingleLiveActivity_ViewBinding(ScrollSingleLiveActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'mViewPager'", LiveVerticalViewPager.class);
    target.ivAllFmPicShow = Utils.findRequiredViewAsType(source, R.id.iv_all_fmPic_show, "field 'ivAllFmPicShow'", VagueImageView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScrollSingleLiveActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivAllFmPicShow = null;
    target.imgLoading = null;
  }
}
