/*
 * ButterKnife binder for QXExitDialog. It finds the two required text views, btn_sure and
 * btn_cancel, in the inflated layout and assigns them to the dialog's fields. unbind nulls both
 * fields and can run only once per binder.
 */
package com.video.yx.edu.user.tsg.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class QXExitDialog_ViewBinding implements Unbinder {
  private QXExitDialog target;

  public QXExitDialog_ViewBinding(QXExitDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so a mismatched layout
    // fails when bind runs.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    QXExitDialog target = this.target;
    // After the first unbind the binder's target is null, so a second call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.btnCancel = null;
  }
}
