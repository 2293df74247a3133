/*
 * Binds four views of a DependingDredgeAdapter.ViewHolder to the row layout: a circular avatar
 * image and three TextViews for nickname, number and time. unbind nulls the four fields, and it
 * may run only once.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DependingDredgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DependingDredgeAdapter.ViewHolder target;

  public DependingDredgeAdapter$ViewHolder_ViewBinding(DependingDredgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView; any other type, or a missing id, makes this lookup
    // throw.
    target.civDdiHead = Utils.findRequiredViewAsType(source, R.id.civ_ddi_head, "field 'civDdiHead'", CircleImageView.class);
    target.tvDdiNick = Utils.findRequiredViewAsType(source, R.id.tv_ddi_nick, "field 'tvDdiNick'", TextView.class);
    target.tvDdiCode = Utils.findRequiredViewAsType(source, R.id.tv_ddi_code, "field 'tvDdiCode'", TextView.class);
    target.tvDdiTime = Utils.findRequiredViewAsType(source, R.id.tv_ddi_time, "field 'tvDdiTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DependingDredgeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDdiHead = null;
    target.tvDdiNick = null;
    target.tvDdiCode = null;
    target.tvDdiTime = null;
  }
}
