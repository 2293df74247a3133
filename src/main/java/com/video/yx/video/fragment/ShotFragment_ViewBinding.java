/*
 * Connects ShotFragment to its inflated view. The constructor finds each required view by id,
 * stores five of them in the fragment's fields and gives nine of them a click listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fragment's fields and removing
 * every listener. It may run only once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.video.yx.video.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.video.base.widget.RecordTimelineView;
import com.video.yx.view.AliyunSVideoGlSurfaceView;

public class ShotFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShotFragment target;

  /**
   * Views that have listeners are kept here so unbind can remove them; the back, camera and speed
   * buttons are held only here, not in the fragment.
   */
  private View flashView;
  private View beautyView;
  private View backView;
  private View cameraView;
  private View verySlowView;
  private View slowView;
  private View standardView;
  private View fastView;
  private View veryFastView;

  public ShotFragment_ViewBinding(final ShotFragment target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from source, so the layout must contain every
    // id used below.
    target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.aliyun_preview, "field 'mGlSurfaceView'", AliyunSVideoGlSurfaceView.class);
    // flash serves both as a fragment field and as a click source, so one lookup feeds both;
    // mSwitchBeautyBtn below works the same way.
    View view1 = Utils.findRequiredView(source, R.id.flash, "field 'mSwitchLightBtn' and method 'onViewClicked'");
    target.mSwitchLightBtn = Utils.castView(view1, R.id.flash, "field 'mSwitchLightBtn'", ImageView.class);
    flashView = view1;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession before
    // passing the click to onViewClicked.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecordTimelineView = Utils.findRequiredViewAsType(source, R.id.aliyun_record_timeline, "field 'mRecordTimelineView'", RecordTimelineView.class);
    View view2 = Utils.findRequiredView(source, R.id.mSwitchBeautyBtn, "field 'mSwitchBeautyBtn' and method 'onViewClicked'");
    target.mSwitchBeautyBtn = Utils.castView(view2, R.id.mSwitchBeautyBtn, "field 'mSwitchBeautyBtn'", ImageView.class);
    beautyView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The record button is bound only as a field, without a click listener; its input goes through
    // ShotFragment.onTouch.
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'mRecordBtn'", ImageView.class);
    View view3 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    cameraView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.very_slow, "method 'onViewClicked'");
    verySlowView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.slow, "method 'onViewClicked'");
    slowView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.standard, "method 'onViewClicked'");
    standardView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view8 = Utils.findRequiredView(source, R.id.fast, "method 'onViewClicked'");
    fastView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.very_fast, "method 'onViewClicked'");
    veryFastView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is read and cleared first, so a second call throws before changing anything. Then the
   * five fields are nulled and all nine listeners removed, so neither side keeps the other's
   * objects reachable.
   */
  @Override
  public void unbind() {
    ShotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlSurfaceView = null;
    target.mSwitchLightBtn = null;
    target.mRecordTimelineView = null;
    target.mSwitchBeautyBtn = null;
    target.mRecordBtn = null;

    flashView.setOnClickListener(null);
    flashView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    backView.setOnClickListener(null);
    backView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    verySlowView.setOnClickListener(null);
    verySlowView = null;
    slowView.setOnClickListener(null);
    slowView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    fastView.setOnClickListener(null);
    fastView = null;
    veryFastView.setOnClickListener(null);
    veryFastView = null;
  }
}
