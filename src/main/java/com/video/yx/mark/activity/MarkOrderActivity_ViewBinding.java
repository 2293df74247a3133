/*
 * Binds the order screen's views to the fields of a MarkOrderActivity and releases them again. A
 * constructor looks up each view by its resource id inside a source view and stores it, cast, in
 * the matching activity field. unbind() later sets every one of those fields back to null. The two
 * calls must come in that order, and unbind() may run only once per binding.
 */
package com.video.yx.mark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MarkOrderActivity_ViewBinding implements Unbinder {
  private MarkOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public MarkOrderActivity_ViewBinding(MarkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is not in the layout or the
   * view is not of the given type, so the layout must contain all seventeen ids with those widget
   * types.
   */
  public MarkOrderActivity_ViewBinding(MarkOrderActivity target, View source) {
    this.target = target;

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
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkOrderActivity target = this.target;
    // A second call to unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means a failure while clearing fields cannot
    // leave the binding looking still bound.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not held after
    // unbind.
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
    target.tvPostage = null;
  }
}
