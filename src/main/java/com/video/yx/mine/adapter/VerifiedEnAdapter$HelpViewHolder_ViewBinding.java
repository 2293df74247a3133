/*
 * Connects a VerifiedEnAdapter.HelpViewHolder to its icon and close image views by looking them up
 * under the row's source view, and releases those references again on unbind.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class VerifiedEnAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private VerifiedEnAdapter.HelpViewHolder target;

  public VerifiedEnAdapter$HelpViewHolder_ViewBinding(VerifiedEnAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifiedEnAdapter.HelpViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. The local copy lets the fields still be nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.iv_close = null;
  }
}
