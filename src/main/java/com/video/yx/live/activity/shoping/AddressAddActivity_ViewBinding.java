/*
 * Binds the form and switch views of AddressAddActivity to their layout ids and releases them
 * again. Each lookup requires the view to exist with the expected type. unbind nulls every field
 * and can be called only once.
 */
package com.video.yx.live.activity.shoping;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  /**
   * Uses the activity window's decor view as the root for all lookups, so the layout must already
   * be set.
   */
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view id is missing or has another widget type. The text
    // names the field in that failure message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.alladdress = Utils.findRequiredViewAsType(source, R.id.alladdress, "field 'alladdress'", RelativeLayout.class);
    target.adddetail = Utils.findRequiredViewAsType(source, R.id.adddetail, "field 'adddetail'", EditText.class);
    target.youbian = Utils.findRequiredViewAsType(source, R.id.youbian, "field 'youbian'", EditText.class);
    target.xuan = Utils.findRequiredViewAsType(source, R.id.xuan, "field 'xuan'", TextView.class);
    target.ismoren = Utils.findRequiredViewAsType(source, R.id.ismoren, "field 'ismoren'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.finish = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.alladdress = null;
    target.adddetail = null;
    target.youbian = null;
    target.xuan = null;
    target.ismoren = null;
  }
}
