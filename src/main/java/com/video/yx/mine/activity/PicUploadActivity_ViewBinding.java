/*
 * Binds PicUploadActivity's annotated fields to views in its layout and routes clicks on the back
 * arrow and the right-hand text to onViewClick. The two-argument constructor does every lookup
 * against the given source view, and the one-argument form passes the window's decor view. A
 * required view that is missing or of the wrong type makes the lookup fail. unbind nulls every
 * bound field and removes both click listeners, and calling it a second time throws.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PicUploadActivity_ViewBinding implements Unbinder {
  private PicUploadActivity target;

  /**
   * Kept so unbind can remove the listener set on the right-hand text view.
   */
  private View rightTvClickView;

  private View mIvBackClickView;

  public PicUploadActivity_ViewBinding(PicUploadActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  public PicUploadActivity_ViewBinding(final PicUploadActivity target, View source) {
    this.target = target;

    View view;
    target.noPictureTip = Utils.findRequiredViewAsType(source, R.id.ll_no_pic, "field 'noPictureTip'", LinearLayout.class);
    // Looked up once, then used both for the field cast and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'onViewClick'");
    target.rightTv = Utils.castView(view, R.id.tv_right, "field 'rightTv'", TextView.class);
    rightTvClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mRightImg'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PicUploadActivity target = this.target;
    // target is cleared next, so a second unbind stops at this check instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPictureTip = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRightImg = null;
    target.layoutEmpty = null;

    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    mIvBackClickView.setOnClickListener(null);
    mIvBackClickView = null;
  }
}
