/*
 * Fills the sheng, next and allui fields of a ChooseSchoolAdapter.ViewHolder with views found by
 * resource id under the row view, and unbind later nulls them so the holder drops its view
 * references.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseSchoolAdapter.ViewHolder target;

  public ChooseSchoolAdapter$ViewHolder_ViewBinding(ChooseSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseSchoolAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheng = null;
    target.next = null;
    target.allui = null;
  }
}
