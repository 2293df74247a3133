/*
 * Connects a ReleaseVideoActivity to its views. Fourteen fields are filled by id from the root,
 * each with a type check, and eight clickable views are wired to the activity's onViewClicked.
 * Every listener passes the clicked view, so that method tells the controls apart by id. The
 * clickable views are kept here so unbind can detach them; unbind also nulls all fields and works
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

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees null and throws.
   */
  private ReleaseVideoActivity target;

  /**
   * Only rl_cover is both a field and a click target; the other seven views are held only for
   * their listeners.
   */
  private View viewRlCover;
  private View viewBtnRelease;
  private View viewBack;
  private View viewBtnDraft;
  private View viewTopicBt;
  private View viewTopicGscoBt;
  private View viewTvFmBj;
  private View viewLayoutAddress;

  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    // The decor view as root makes every lookup search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    // rl_cover is found untyped first, because the same view also needs a listener, and then cast
    // to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    viewRlCover = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws IllegalStateException carrying the quoted description when the
    // view is missing or has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, 2131301820, "field 'tvTitleName'", TextView.class);
    target.editEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editEditText'", TagEditText.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoscorGridview.class);
    target.picviewlist = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'picviewlist'", HorizontalListView.class);
    target.rlFm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rlFm'", RelativeLayout.class);
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.topic_recycler = Utils.findRequiredViewAsType(source, R.id.topic_recycler, "field 'topic_recycler'", RecyclerView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    view = Utils.findRequiredView(source, R.id.tv_fm_bj, "method 'onViewClicked'");
    viewTvFmBj = view;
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
  }

  @Override
  public void unbind() {
    // Taking the target locally and then nulling the field makes any later call fail the check.
    ReleaseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity keeps no view references after unbind.
    target.rlCover = null;
    target.tvTitleName = null;
    target.editEditText = null;
    target.image_video = null;
    target.mCircleProgressView = null;
    target.isloading = null;
    target.gridview = null;
    target.picviewlist = null;
    target.rlFm = null;
    target.ivFm = null;
    target.centertext = null;
    target.tvAddress = null;
    target.topic_recycler = null;
    target.labels = null;

    // Each listener is removed before its reference here is dropped, so the views no longer call
    // back into the activity.
    viewRlCover.setOnClickListener(null);
    viewRlCover = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnDraft.setOnClickListener(null);
    viewBtnDraft = null;
    viewTopicBt.setOnClickListener(null);
    viewTopicBt = null;
    viewTopicGscoBt.setOnClickListener(null);
    viewTopicGscoBt = null;
    viewTvFmBj.setOnClickListener(null);
    viewTvFmBj = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
  }
}
