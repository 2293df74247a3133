/*
 * Binds the views of an AddressEditActivity to its thirteen fields by looking up each resource id
 * under a root view, and nulls those same fields on unbind. A binding object owns one activity at
 * a time: the constructor fills the fields, and unbind may run once.
 */
package com.video.yx.live.activity.shoping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content layout
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if no view has this id under the root or if it is not of
    // the given class. The quoted field name appears in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.alladdress = Utils.findRequiredViewAsType(source, R.id.alladdress, "field 'alladdress'", RelativeLayout.class);
    target.adddetail = Utils.findRequiredViewAsType(source, R.id.adddetail, "field 'adddetail'", EditText.class);
    target.youbian = Utils.findRequiredViewAsType(source, R.id.youbian, "field 'youbian'", EditText.class);
    target.xuan = Utils.findRequiredViewAsType(source, R.id.xuan, "field 'xuan'", TextView.class);
    target.ismoren = Utils.findRequiredViewAsType(source, R.id.ismoren, "field 'ismoren'", RelativeLayout.class);
    target.bacun = Utils.findRequiredViewAsType(source, R.id.bacun, "field 'bacun'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Clearing the reference first makes a second unbind call fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.finish = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.tvQuyu = null;
    target.address = null;
    target.alladdress = null;
    target.adddetail = null;
    target.youbian = null;
    target.xuan = null;
    target.ismoren = null;
    target.bacun = null;
  }
}
