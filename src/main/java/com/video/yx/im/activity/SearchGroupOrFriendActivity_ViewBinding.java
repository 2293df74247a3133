/*
 * Binds SearchGroupOrFriendActivity's back icon, title text, tab strip and pager from a root view
 * into the activity's fields, and routes back-icon taps to onViewClicked. unbind clears these
 * fields and the listener, and throws if called a second time.
 */
package com.video.yx.im.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.SlidingTabLayout;

public class SearchGroupOrFriendActivity_ViewBinding implements Unbinder {
  private SearchGroupOrFriendActivity target;

  private View viewSource;

  public SearchGroupOrFriendActivity_ViewBinding(SearchGroupOrFriendActivity target) {
    // The decor view is the root, so lookups search the whole window; the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGroupOrFriendActivity_ViewBinding(final SearchGroupOrFriendActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if iv_left is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    // Kept so unbind can remove the only click listener set here.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchGroupOrFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields is what makes a repeated unbind throw.
    this.target = null;

    target.iv_left = null;
    target.tv_center = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
