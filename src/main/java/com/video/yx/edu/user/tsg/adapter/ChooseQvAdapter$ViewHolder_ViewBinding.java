/*
 * Finds the sheng, next and allui views of a ChooseQvAdapter row by id and stores them on the
 * holder. Unbind clears them and throws if called again.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseQvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. That null is how a second unbind is detected.
   */
  private ChooseQvAdapter.ViewHolder target;

  public ChooseQvAdapter$ViewHolder_ViewBinding(ChooseQvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type.
    target.sheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseQvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheng = null;
    target.next = null;
    target.allui = null;
  }
}
