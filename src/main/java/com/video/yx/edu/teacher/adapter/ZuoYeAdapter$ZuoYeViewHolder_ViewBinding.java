/*
 * Binds the one name text view of a ZuoYeAdapter row holder by id and nulls it on unbind, which
 * throws if called twice.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ZuoYeAdapter$ZuoYeViewHolder_ViewBinding implements Unbinder {
  private ZuoYeAdapter.ZuoYeViewHolder target;

  public ZuoYeAdapter$ZuoYeViewHolder_ViewBinding(ZuoYeAdapter.ZuoYeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view there is not a TextView.
    target.tvItZStudentName = Utils.findRequiredViewAsType(source, R.id.tv_itZ_studentName, "field 'tvItZStudentName'", TextView.class);
  }

  @Override
  public void unbind() {
    ZuoYeAdapter.ZuoYeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItZStudentName = null;
  }
}
