/*
 * Binds the name, next and allui views of a ChooseClassAdapter row by id and clears them on
 * unbind. A second unbind throws.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Unbind sets it to null, so a repeated call is caught by the check there.
   */
  private ChooseClassAdapter.ViewHolder target;

  public ChooseClassAdapter$ViewHolder_ViewBinding(ChooseClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type throws here.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.allui = null;
    target.name = null;
  }
}
