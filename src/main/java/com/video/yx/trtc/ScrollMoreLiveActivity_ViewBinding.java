/*
 * Binds three required views by id under the source view, which defaults to the activity's decor
 * view, into the activity's fields. unbind clears them and can run only once; a second call throws
 * IllegalStateException.
 */
package com.video.yx.trtc;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.LiveVerticalViewPager;
import com.video.yx.newlive.weight.VagueImageView;

public class ScrollMoreLiveActivity_ViewBinding implements Unbinder {
  private ScrollMoreLiveActivity target;

  public ScrollMoreLiveActivity_ViewBinding(ScrollMoreLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrollMoreLiveActivity_ViewBinding(ScrollMoreLiveActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'mViewPager'", LiveVerticalViewPager.class);
    target.ivAllFmPicShow = Utils.findRequiredViewAsType(source, R.id.iv_all_fmPic_show, "field 'ivAllFmPicShow'", VagueImageView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScrollMoreLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivAllFmPicShow = null;
    target.imgLoading = null;
  }
}
