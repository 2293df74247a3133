/*
 * Binds the sp_param and sp_name TextViews of a MarkDetailParamAdapter row holder, and sets both
 * back to null on unbind().
 */
package com.video.yx.mark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MarkDetailParamAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private MarkDetailParamAdapter.HelpViewHolder target;

  public MarkDetailParamAdapter$HelpViewHolder_ViewBinding(MarkDetailParamAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks a TextView with the id, so the layout must
    // provide both.
    target.sp_param = Utils.findRequiredViewAsType(source, R.id.sp_param, "field 'sp_param'", TextView.class);
    target.sp_name = Utils.findRequiredViewAsType(source, R.id.sp_name, "field 'sp_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkDetailParamAdapter.HelpViewHolder target = this.target;
    // Throws on a second unbind(), since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_param = null;
    target.sp_name = null;
  }
}
