/*
 * Binds the release screen's views from a root view into fields of ReleaseVideomainActivity, and
 * routes clicks on seven views to its onViewClicked(View) through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root, so it has to run
 * after the layout is set. Each lookup fails with an exception if its id is missing from that view
 * tree. unbind reverses the work by nulling the injected fields and detaching the listeners, and
 * it may run only once per binding.
 */
package com.video.yx.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.donkingliang.labels.LabelsView;
import com.eralp.circleprogressview.CircleProgressView;
import com.video.yx.R;
import com.video.yx.live.weight.HorizontalListView;
import com.video.yx.live.weight.NoscorGridview;
import com.video.yx.view.TagEditText;

public class ReleaseVideomainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; that null is how a second unbind call
   * is detected.
   */
  private ReleaseVideomainActivity target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners later. The activity
   * gets no field for them.
   */
  private View viewTvFmBj;
  private View viewIvBack;
  private View viewLayoutAddress;
  private View viewBtnDraft;
  private View viewBtnRelease;
  private View viewTopicBt;
  private View viewTopicGscoBt;

  public ReleaseVideomainActivity_ViewBinding(ReleaseVideomainActivity target) {
    // Ids are resolved against the whole window, including views outside the content area.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseVideomainActivity_ViewBinding(final ReleaseVideomainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and also checks it against the given class. The quoted
    // string names the field in the error raised when the view is absent or of another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.editEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editEditText'", TagEditText.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoscorGridview.class);
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    // The field picviewlist is bound to the id gridview1, not to an id of the same name, so
    // renaming either side must keep this pairing.
    target.picviewlist = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'picviewlist'", HorizontalListView.class);
    target.rlFm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rlFm'", RelativeLayout.class);
    target.topic_recycler = Utils.findRequiredViewAsType(source, R.id.topic_recycler, "field 'topic_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fm_bj, "method 'onViewClicked'");
    viewTvFmBj = view;
    // All seven click targets forward to the same activity method. The debouncing base class drops
    // extra clicks that arrive in quick succession, so a fast double tap on release or draft gives
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draft, "method 'onViewClicked'");
    viewBtnDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_bt, "method 'onViewClicked'");
    viewTopicBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_gsco_bt, "method 'onViewClicked'");
    viewTopicGscoBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseVideomainActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.editEditText = null;
    target.centertext = null;
    target.mCircleProgressView = null;
    target.isloading = null;
    target.labels = null;
    target.tvAddress = null;
    target.gridview = null;
    target.ivFm = null;
    target.picviewlist = null;
    target.rlFm = null;
    target.topic_recycler = null;

    // Removing each listener breaks the path from the view through the anonymous listener to the
    // activity, so views that live on no longer keep the activity reachable.
    viewTvFmBj.setOnClickListener(null);
    viewTvFmBj = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewBtnDraft.setOnClickListener(null);
    viewBtnDraft = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewTopicBt.setOnClickListener(null);
    viewTopicBt = null;
    viewTopicGscoBt.setOnClickListener(null);
    viewTopicGscoBt = null;
  }
}
