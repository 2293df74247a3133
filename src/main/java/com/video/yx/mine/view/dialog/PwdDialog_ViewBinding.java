/*
 * Generated ButterKnife binding for PwdDialog. It fills the five view fields from the given root
 * and makes the close and ok views forward clicks to target.onClick. unbind nulls those fields,
 * removes the listeners, and rejects a second call.
 */
package com.video.yx.mine.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class PwdDialog_ViewBinding implements Unbinder {
  private PwdDialog target;

  private View ivCloseView;
  private View tvOkView;

  public PwdDialog_ViewBinding(PwdDialog target) {
    // The decor view is the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PwdDialog_ViewBinding(final PwdDialog target, View source) {
    this.target = target;

    View view;
    // tv_title is looked up through the imported video-record R class, while every other id here
    // is qualified with com.video.yx.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // One lookup serves both the mIvClose field and the click listener, and castView checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, com.video.yx.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, com.video.yx.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.video.yx.R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, com.video.yx.R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable so its fields can be cleared after this.target is
    // nulled.
    PwdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvHint = null;
    target.mIvClose = null;
    target.mTvOk = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
