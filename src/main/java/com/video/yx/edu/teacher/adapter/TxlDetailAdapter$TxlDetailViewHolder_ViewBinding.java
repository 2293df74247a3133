/*
 * Binds the three text views of a TxlDetailAdapter row holder by id and clears them on unbind,
 * which may run only once.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TxlDetailAdapter$TxlDetailViewHolder_ViewBinding implements Unbinder {
  private TxlDetailAdapter.TxlDetailViewHolder target;

  public TxlDetailAdapter$TxlDetailViewHolder_ViewBinding(
      TxlDetailAdapter.TxlDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not a TextView.
    target.tvIttPStudentName = Utils.findRequiredViewAsType(source, R.id.tv_ittP_studentName, "field 'tvIttPStudentName'", TextView.class);
    target.tvIttPJzName = Utils.findRequiredViewAsType(source, R.id.tv_ittP_jzName, "field 'tvIttPJzName'", TextView.class);
    target.tvIttPPhone = Utils.findRequiredViewAsType(source, R.id.tv_ittP_phone, "field 'tvIttPPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    TxlDetailAdapter.TxlDetailViewHolder target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIttPStudentName = null;
    target.tvIttPJzName = null;
    target.tvIttPPhone = null;
  }
}
