/*
 * Connects the end-of-live fragment to its layout: each view is looked up by id in source and
 * stored in the fragment's fields, and the close, follow, back and view controls get click
 * listeners that all forward to viewOnClick. The four clickable views are also kept here so unbind
 * can detach their listeners, and unbind may be called only once.
 */
package com.video.yx.trtc.trtclook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

import pl.droidsonroids.gif.GifImageView;

public class TRTCLiveEndClientFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private TRTCLiveEndClientFragment target;

  private View ivAlecCloseView;
  private View btnAlecAttentionView;
  private View btnAlecBackView;
  private View btnAlecViewView;

  public TRTCLiveEndClientFragment_ViewBinding(final TRTCLiveEndClientFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_alec_close, "field 'ivAlecClose' and method 'viewOnClick'");
    target.ivAlecClose = Utils.castView(view, R.id.iv_alec_close, "field 'ivAlecClose'", ImageView.class);
    ivAlecCloseView = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so a quick
    // double tap reaches viewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Views that are not clickable only need a typed lookup, with no listener.
    target.tvAlecTitle = Utils.findRequiredViewAsType(source, R.id.tv_alec_title, "field 'tvAlecTitle'", TextView.class);
    target.ivAlecHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_alec_head_pic, "field 'ivAlecHeadPic'", GifImageView.class);
    target.tvAlecNickName = Utils.findRequiredViewAsType(source, R.id.tv_alec_nick_name, "field 'tvAlecNickName'", TextView.class);
    target.tvAlecId = Utils.findRequiredViewAsType(source, R.id.tv_alec_id, "field 'tvAlecId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_alec_attention, "field 'btnAlecAttention' and method 'viewOnClick'");
    target.btnAlecAttention = Utils.castView(view, R.id.btn_alec_attention, "field 'btnAlecAttention'", Button.class);
    btnAlecAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alec_back, "field 'btnAlecBack' and method 'viewOnClick'");
    target.btnAlecBack = Utils.castView(view, R.id.btn_alec_back, "field 'btnAlecBack'", Button.class);
    btnAlecBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alec_view, "field 'btnAlecView' and method 'viewOnClick'");
    target.btnAlecView = Utils.castView(view, R.id.btn_alec_view, "field 'btnAlecView'", Button.class);
    btnAlecViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TRTCLiveEndClientFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlecClose = null;
    target.tvAlecTitle = null;
    target.ivAlecHeadPic = null;
    target.tvAlecNickName = null;
    target.tvAlecId = null;
    target.btnAlecAttention = null;
    target.btnAlecBack = null;
    target.btnAlecView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through the listeners that captured it.
    ivAlecCloseView.setOnClickListener(null);
    ivAlecCloseView = null;
    btnAlecAttentionView.setOnClickListener(null);
    btnAlecAttentionView = null;
    btnAlecBackView.setOnClickListener(null);
    btnAlecBackView = null;
    btnAlecViewView.setOnClickListener(null);
    btnAlecViewView = null;
  }
}
