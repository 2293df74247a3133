/*
 * Binds the sheng, next and allui fields of a ChooseShiAdapter.ViewHolder to views found by id
 * under the row view, and clears them again in unbind.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseShiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseShiAdapter.ViewHolder target;

  public ChooseShiAdapter$ViewHolder_ViewBinding(ChooseShiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given type.
    target.sheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseShiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheng = null;
    target.next = null;
    target.allui = null;
  }
}
