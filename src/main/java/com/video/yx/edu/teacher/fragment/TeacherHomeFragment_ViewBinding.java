/*
 * Connects TeacherHomeFragment's annotated fields and click method to views under a given root.
 * The constructor looks up each required view by id, casts it and assigns it to the fragment, then
 * gives four views a DebouncingOnClickListener that forwards to onClickView. unbind undoes all of
 * this once, clearing the fragment's fields and the listeners so no detached views stay
 * referenced.
 */
package com.video.yx.edu.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.user.home.view.HomeClassifyView;
import com.video.yx.trtc.view.banner.LoopLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 教师端
 */
public class TeacherHomeFragment_ViewBinding implements Unbinder {
  private TeacherHomeFragment target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View imClickView;
  private View infoClickView;
  private View teaJlClickView;
  private View teaMoreClickView;

  /**
   * findRequiredViewAsType fails with a message naming the field when an id is absent from source
   * or the view is of the wrong type, so a layout without one of these ids cannot be bound.
   */
  public TeacherHomeFragment_ViewBinding(final TeacherHomeFragment target, View source) {
    this.target = target;

    target.lpFehBanner =
        Utils.findRequiredViewAsType(source, R.id.lp_feh_banner, "field 'lpFehBanner'", LoopLayout.class);
    target.hcvFehClassify =
        Utils.findRequiredViewAsType(source, R.id.hcv_feh_classify, "field 'hcvFehClassify'",
            HomeClassifyView.class);
    target.civFehHead =
        Utils.findRequiredViewAsType(source, R.id.civ_feh_head, "field 'civFehHead'", CircleImageView.class);
    target.tvFehName =
        Utils.findRequiredViewAsType(source, R.id.tv_feh_name, "field 'tvFehName'", TextView.class);
    target.revFehTList =
        Utils.findRequiredViewAsType(source, R.id.rcv_fehT_list, "field 'revFehTList'", RecyclerView.class);
    target.llFehTLayoutEmpty =
        Utils.findRequiredViewAsType(source, R.id.ll_fehT_layoutEmpty, "field 'llFehTLayoutEmpty'",
            LinearLayout.class);
    View view;
    // All four click views call the same onClickView, which tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.iv_feh_im, "method 'onClickView'");
    imClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feh_info, "method 'onClickView'");
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feh_teaJL, "method 'onClickView'");
    teaJlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fehG_teaMore, "method 'onClickView'");
    teaMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  /**
   * Clears target first so a second call throws IllegalStateException instead of running again on
   * null fields.
   */
  @Override
  public void unbind() {
    TeacherHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lpFehBanner = null;
    target.hcvFehClassify = null;
    target.civFehHead = null;
    target.tvFehName = null;
    target.revFehTList = null;
    target.llFehTLayoutEmpty = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    imClickView.setOnClickListener(null);
    imClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    teaJlClickView.setOnClickListener(null);
    teaJlClickView = null;
    teaMoreClickView.setOnClickListener(null);
    teaMoreClickView = null;
  }
}
