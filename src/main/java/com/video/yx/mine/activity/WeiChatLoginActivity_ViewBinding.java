/*
 * Connects WeiChatLoginActivity to its layout by finding the tab layout, the pager and the issall
 * layout by id and storing them in the activity's fields. It also routes clicks on the back icon
 * to onViewClicked through a debouncing listener that drops rapid repeat clicks. unbind reverses
 * this, clearing the fields and the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.video.yx.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class WeiChatLoginActivity_ViewBinding implements Unbinder {
  private WeiChatLoginActivity target;

  private View view2131297826;

  public WeiChatLoginActivity_ViewBinding(WeiChatLoginActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WeiChatLoginActivity_ViewBinding(final WeiChatLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", RelativeLayout.class);
    // Kept in view2131297826 so unbind can remove the listener from this exact view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeiChatLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.issall = null;

    view2131297826.setOnClickListener(null);
    view2131297826 = null;
  }
}
