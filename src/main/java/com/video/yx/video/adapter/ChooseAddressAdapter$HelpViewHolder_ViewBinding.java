/*
 * Binds the address row holder's text view and checkbox from an inflated item view, then clears
 * those fields again when unbind is called.
 */
package com.video.yx.video.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseAddressAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private ChooseAddressAdapter.HelpViewHolder target;

  public ChooseAddressAdapter$HelpViewHolder_ViewBinding(ChooseAddressAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the layout lacks this id or the view has a
    // different type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChooseAddressAdapter.HelpViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.checkBox = null;
  }
}
