/*
 * Connects MoreSearchActivity's three view fields and sends clicks on tv_clear and search_cancel
 * to onViewClicked through debouncing listeners. unbind clears the fields and detaches both
 * listeners. A second unbind throws.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MoreSearchActivity_ViewBinding implements Unbinder {
  private MoreSearchActivity target;

  private View viewTvClear;

  private View viewSearchCancel;

  public MoreSearchActivity_ViewBinding(MoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreSearchActivity_ViewBinding(final MoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mContentEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mListView'", ListView.class);
    // tv_clear is both a field and a click target. It is found once, cast to TextView for
    // mClearTv, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.tv_clear, "field 'mClearTv'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mListView = null;
    target.mClearTv = null;

    // Listeners are removed so that later clicks cannot call onViewClicked on an activity whose
    // fields are now null.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
