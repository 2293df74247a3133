/*
 * Connects LookBigPictureActivity's annotated fields and click handler to views found by id. The
 * constructor fills five view fields and attaches debouncing click listeners to the back and save
 * views, and both listeners call onViewClicked. unbind nulls the fields and removes both
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LookBigPictureActivity_ViewBinding implements Unbinder {
  private LookBigPictureActivity target;

  private View backView;

  private View savePictureView;

  public LookBigPictureActivity_ViewBinding(LookBigPictureActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LookBigPictureActivity_ViewBinding(final LookBigPictureActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the id is not found under the root, so a layout
    // missing any of these views fails at bind time rather than later.
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.iv_scan_img, "field 'scanImg'", ImageView.class);
    target.mTvQrType = Utils.findRequiredViewAsType(source, R.id.tv_qr_type, "field 'mTvQrType'", TextView.class);
    target.mTvActiveName = Utils.findRequiredViewAsType(source, R.id.tv_active_name, "field 'mTvActiveName'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLlScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener. The activity itself keeps no reference to the
    // back view.
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_picture, "method 'onViewClicked'");
    savePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LookBigPictureActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanImg = null;
    target.mTvQrType = null;
    target.mTvActiveName = null;
    target.mTvTips = null;
    target.mLlScan = null;

    backView.setOnClickListener(null);
    backView = null;
    savePictureView.setOnClickListener(null);
    savePictureView = null;
  }
}
