/*
 * Binds the guige_name TextView of a MarkDetailGuiGeAdapter row holder, and clears it again in
 * unbind().
 */
package com.video.yx.mark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MarkDetailGuiGeAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private MarkDetailGuiGeAdapter.HelpViewHolder target;

  public MarkDetailGuiGeAdapter$HelpViewHolder_ViewBinding(MarkDetailGuiGeAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks a TextView with this id.
    target.guige_name = Utils.findRequiredViewAsType(source, R.id.guige_name, "field 'guige_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkDetailGuiGeAdapter.HelpViewHolder target = this.target;
    // Guards against unbinding twice; once target is null, any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guige_name = null;
  }
}
