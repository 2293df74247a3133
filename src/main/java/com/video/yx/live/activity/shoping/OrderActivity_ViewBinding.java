/*
 * Looks up each of OrderActivity's sixteen view fields in a view tree by resource id, checks its
 * class, and stores it on the activity. unbind later sets those same fields back to null. The
 * one-argument constructor searches the activity window's decor view, so it has to run after the
 * activity's layout is set. Each binding supports one unbind; a second call throws.
 */
package com.video.yx.live.activity.shoping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the found view has another
    // class. The quoted field name is only used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", LinearLayout.class);
    target.nohave = Utils.findRequiredViewAsType(source, R.id.nohave, "field 'nohave'", LinearLayout.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.numbot = Utils.findRequiredViewAsType(source, R.id.numbot, "field 'numbot'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The old target is copied to a local first so the fields can still be cleared after
    // this.target is nulled.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing the fields makes any repeated unbind fail at the check
    // above rather than run again.
    this.target = null;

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
