/*
 * Binds the one TextView with id img from the activity's layout into NohaveActivity's img field,
 * and clears it again on unbind, which may run only once.
 */
package com.video.yx.edu.user.tsg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class NohaveActivity_ViewBinding implements Unbinder {
  private NohaveActivity target;

  public NohaveActivity_ViewBinding(NohaveActivity target) {
    // Searches the whole window from its decor view for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public NohaveActivity_ViewBinding(NohaveActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
  }

  @Override
  public void unbind() {
    NohaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
