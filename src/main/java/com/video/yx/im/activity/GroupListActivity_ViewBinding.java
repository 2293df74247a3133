/*
 * Binds GroupListActivity's views in the ButterKnife style. The constructor looks up six views in
 * the source view and stores them in the activity's fields, then routes clicks on iv_left to
 * target.onClick through a debouncing listener. unbind nulls those fields and removes the click
 * listener so the views are no longer referenced.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  private View viewSource;

  /**
   * With no view given, the activity's window decor view is used as the root to search.
   */
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.mRecyclerNearest = Utils.findRequiredViewAsType(source, R.id.recycler_nearest, "field 'mRecyclerNearest'", RecyclerView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRelCreat = Utils.findRequiredViewAsType(source, R.id.rel_creat, "field 'mRelCreat'", RelativeLayout.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    // The clicked view is kept so that unbind can remove its listener later.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerNearest = null;
    target.mTvTypeName = null;
    target.mViewLine = null;
    target.mRelCreat = null;
    target.mTvTitleName = null;
    target.rel_search = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
