/*
 * Connects the name text view and the divider view of an EducationJoinGroupAdapter.ViewHolder to
 * the given item view, and nulls them on unbind, which may be called only once.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class EducationJoinGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationJoinGroupAdapter.ViewHolder target;

  public EducationJoinGroupAdapter$ViewHolder_ViewBinding(EducationJoinGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLLedNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_lleD_nameTitle, "field 'tvLLedNameTitle'", TextView.class);
    // The divider is looked up as a plain View, so any view class with this id is accepted.
    target.vwLLedLine = Utils.findRequiredView(source, R.id.vw_lleD_line, "field 'vwLLedLine'");
  }

  @Override
  public void unbind() {
    EducationJoinGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLLedNameTitle = null;
    target.vwLLedLine = null;
  }
}
