/*
 * Gives a ChooseYuanAdapter.ViewHolder its sheng, next and allui views by looking each up by
 * resource id under the row view and casting it to the declared type; unbind sets them back to
 * null.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseYuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseYuanAdapter.ViewHolder target;

  public ChooseYuanAdapter$ViewHolder_ViewBinding(ChooseYuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseYuanAdapter.ViewHolder target = this.target;
    // Clearing the target first makes the binding single-use: any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheng = null;
    target.next = null;
    target.allui = null;
  }
}
