/*
 * Connects the single tvPrompt field of PromptAdapter.ViewHolder to its row view and clears it on
 * unbind. A missing or wrongly typed view makes construction throw, and a second unbind throws.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PromptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromptAdapter.ViewHolder target;

  public PromptAdapter$ViewHolder_ViewBinding(PromptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    PromptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
  }
}
