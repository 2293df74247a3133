/*
 * Connects a ReleaseMicroVideoActivity to its inflated views. Each lookup finds a view by id under
 * the given root, checks its type and stores it in a field of the activity. Nine views get click
 * listeners that all call the activity's onViewClicked with the clicked view, so that method must
 * branch on the view's id. The clickable views are also kept here, including those the activity
 * has no field for, so unbind can detach them. unbind clears every field and listener and may run
 * only once.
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

public class ReleaseMicroVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees null and throws.
   */
  private ReleaseMicroVideoActivity target;

  /**
   * Held so unbind can remove their listeners; topic_bt, topic_gsco_bt, layout_address,
   * btn_cancel, tv_fm_bj, btn_release and btn_draft are referenced only here.
   */
  private View viewTvType;
  private View viewTopicBt;
  private View viewRlCover;
  private View viewTopicGscoBt;
  private View viewLayoutAddress;
  private View viewBtnCancel;
  private View viewTvFmBj;
  private View viewBtnRelease;
  private View viewBtnDraft;

  public ReleaseMicroVideoActivity_ViewBinding(ReleaseMicroVideoActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseMicroVideoActivity_ViewBinding(final ReleaseMicroVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException carrying the quoted description when the id
    // is missing or the view has another type.
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.editEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editEditText'", TagEditText.class);
    target.topic_recycler = Utils.findRequiredViewAsType(source, R.id.topic_recycler, "field 'topic_recycler'", RecyclerView.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_type both fills a field and gets a listener, so it is found untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoscorGridview.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    viewRlCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rlFm'", RelativeLayout.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.picviewlist = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'picviewlist'", HorizontalListView.class);
    // Listener-only binding: no field of the activity receives this view.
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
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_bj, "method 'onViewClicked'");
    viewTvFmBj = view;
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
    view = Utils.findRequiredView(source, R.id.btn_draft, "method 'onViewClicked'");
    viewBtnDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target locally and then nulling the field makes any later call fail the check.
    ReleaseMicroVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity keeps no view references after unbind.
    target.centertext = null;
    target.editEditText = null;
    target.topic_recycler = null;
    target.image_video = null;
    target.tvAddress = null;
    target.tvType = null;
    target.gridview = null;
    target.tvTitleName = null;
    target.labels = null;
    target.ivFm = null;
    target.rlCover = null;
    target.rlFm = null;
    target.isloading = null;
    target.mCircleProgressView = null;
    target.picviewlist = null;

    // Listeners are detached so the views no longer call back into the activity.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTopicBt.setOnClickListener(null);
    viewTopicBt = null;
    viewRlCover.setOnClickListener(null);
    viewRlCover = null;
    viewTopicGscoBt.setOnClickListener(null);
    viewTopicGscoBt = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewTvFmBj.setOnClickListener(null);
    viewTvFmBj = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewBtnDraft.setOnClickListener(null);
    viewBtnDraft = null;
  }
}
