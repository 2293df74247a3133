package com.video.yx.live.activity.shoping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

/**
 * Fills OrderActivity's view fields from its layout and clears them again in unbind.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no root given, lookups run on the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another class throws, and the message
    // names the quoted field.
    target.back = Utils.findRequiredViewAsType(source, R.ViewIds.back, "field 'back'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.ViewIds.finish, "field 'finish'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.ViewIds.title, "field 'title'", LinearLayout.class);
    target.people = Utils.findRequiredViewAsType(source, R.ViewIds.people, "field 'people'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.ViewIds.address, "field 'address'", TextView.class);
    target.have = Utils.findRequiredViewAsType(source, R.ViewIds.have, "field 'have'", LinearLayout.class);
    target.nohave = Utils.findRequiredViewAsType(source, R.ViewIds.nohave, "field 'nohave'", LinearLayout.class);
    target.des = Utils.findRequiredViewAsType(source, R.ViewIds.des, "field 'des'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.ViewIds.money, "field 'money'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.ViewIds.guige, "field 'guige'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.ViewIds.number, "field 'number'", TextView.class);
    target.numbot = Utils.findRequiredViewAsType(source, R.ViewIds.numbot, "field 'numbot'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.ViewIds.total, "field 'total'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.ViewIds.input, "field 'input'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.ViewIds.bottom, "field 'bottom'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.ViewIds.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling each field drops the activity's hold on its views once bindings are released.
    target.back = null;
    target.finish = null;
    target.title = null;
    target.people = null;
    target.address = null;
    target.have = null;
    target.nohave = null;
    target.des = null;
    target.money = null;
    target.guige = null;
    target.number = null;
    target.numbot = null;
    target.total = null;
    target.input = null;
    target.bottom = null;
    target.pic = null;
  }
}
