/*
 * ButterKnife binder for GoToPayServiceDialog. It looks up the one required text view in the
 * inflated layout and stores it in the dialog's package-visible field, and unbind clears it again.
 */
package com.video.yx.edu.user.tsg.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GoToPayServiceDialog_ViewBinding implements Unbinder {
  private GoToPayServiceDialog target;

  public GoToPayServiceDialog_ViewBinding(GoToPayServiceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without tv_dcpH_goTo fails at bind time.
    target.tvDcpHGoTo = Utils.findRequiredViewAsType(source, R.id.tv_dcpH_goTo, "field 'tvDcpHGoTo'", TextView.class);
  }

  @Override
  public void unbind() {
    GoToPayServiceDialog target = this.target;
    // A binder can be cleared only once: the second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDcpHGoTo = null;
  }
}
