/*
 * Connects MyFansActivity's view fields to their layout views by id and routes back-button clicks
 * to onViewClicked. unbind undoes both, and it may run only once.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  private View viewForOnViewClicked;

  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_column_title, "field 'mTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fans_lv, "field 'mListView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_column_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    viewForOnViewClicked = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mListView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    viewForOnViewClicked.setOnClickListener(null);
    viewForOnViewClicked = null;
  }
}
