/*
 * Looks up SecondaryChannelActivity's back button, tab bar and pager by id under a root view and
 * stores them in the activity's fields; unbind sets them back to null.
 */
package com.video.yx.trtc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SecondaryChannelActivity_ViewBinding implements Unbinder {
  private SecondaryChannelActivity target;

  /**
   * The decor view serves as the root, so the content view must already be set.
   */
  public SecondaryChannelActivity_ViewBinding(SecondaryChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondaryChannelActivity_ViewBinding(SecondaryChannelActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or if the view has a different type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SecondaryChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
