/*
 * Assigns the options view and close icon fields of the target dialog and routes close-icon clicks
 * to its onClickView. unbind clears both fields, detaches the click listener and throws if called
 * a second time.
 */
package com.video.yx.trtc.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.trtc.view.HbOptionsView;

public class OpenOptionsDialog_ViewBinding implements Unbinder {
  private OpenOptionsDialog target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivDloCloseView;

  public OpenOptionsDialog_ViewBinding(final OpenOptionsDialog target, View source) {
    this.target = target;

    View view;
    target.llDloData = Utils.findRequiredViewAsType(source, R.id.ll_dlo_data, "field 'llDloData'", HbOptionsView.class);
    // The message names both the field and the method, since this one view serves both; a missing
    // id throws here.
    view = Utils.findRequiredView(source, R.id.iv_dlo_close, "field 'ivDloClose' and method 'onClickView'");
    // Checks that the found view really is an ImageView before assigning it.
    target.ivDloClose = Utils.castView(view, R.id.iv_dlo_close, "field 'ivDloClose'", ImageView.class);
    ivDloCloseView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenOptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDloData = null;
    target.ivDloClose = null;

    // Detaching the listener stops clicks from reaching a target whose fields were cleared.
    ivDloCloseView.setOnClickListener(null);
    ivDloCloseView = null;
  }
}
