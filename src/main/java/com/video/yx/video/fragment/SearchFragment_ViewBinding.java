/*
 * Connects SearchFragment's annotated fields to views in the inflated layout and routes clicks on
 * three views to its onViewClicked; unbind later undoes both. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain every listed view.
 */
package com.video.yx.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.video.yx.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the click listeners. search_cancel has no fragment field, so
   * searchCancelView is its only handle.
   */
  private View moreTvView;

  private View tvClearView;

  private View searchCancelView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // The "field '...'" strings only feed the error message when a view is absent.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mContentEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'mListView'", ListView.class);
    // Views that also get a click listener are found once with findRequiredView, then cast, and
    // the found view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
    target.mViewSearchHostory = Utils.findRequiredView(source, R.id.view_serch_history, "field 'mViewSearchHostory'");
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.search_topic_lv = Utils.findRequiredViewAsType(source, R.id.search_topic_lv, "field 'search_topic_lv'", ListView.class);
    target.view_serch_topic = Utils.findRequiredViewAsType(source, R.id.view_serch_topic, "field 'view_serch_topic'", LinearLayout.class);
    target.rm_labels = Utils.findRequiredViewAsType(source, R.id.rm_labels, "field 'rm_labels'", LabelsView.class);
    target.rmsp_recycler = Utils.findRequiredViewAsType(source, R.id.rmsp_recycler, "field 'rmsp_recycler'", RecyclerView.class);
    target.rmzb_recycler = Utils.findRequiredViewAsType(source, R.id.rmzb_recycler, "field 'rmzb_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws instead of passing silently. The target reference is dropped before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code running after unbind sees null views.
    target.mContentEt = null;
    target.mListView = null;
    target.moreTv = null;
    target.isnull = null;
    target.mViewSearchHostory = null;
    target.mTvClear = null;
    target.search_topic_lv = null;
    target.view_serch_topic = null;
    target.rm_labels = null;
    target.rmsp_recycler = null;
    target.rmzb_recycler = null;

    // The anonymous listeners capture the fragment, so removing them from the saved views drops
    // those references.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
