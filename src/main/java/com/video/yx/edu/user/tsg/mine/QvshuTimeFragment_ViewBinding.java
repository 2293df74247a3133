/*
 * Fills QvshuTimeFragment's four text fields and its image field from a given layout root, and
 * unbind clears them again. After unbind, the fragment's QR handler sees a null image view and
 * skips the update.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class QvshuTimeFragment_ViewBinding implements Unbinder {
  private QvshuTimeFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so the layout must
   * contain all five ids.
   */
  public QvshuTimeFragment_ViewBinding(QvshuTimeFragment target, View source) {
    this.target = target;

    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
    target.qvshuma = Utils.findRequiredViewAsType(source, R.id.qvshuma, "field 'qvshuma'", ImageView.class);
  }

  @Override
  public void unbind() {
    QvshuTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school = null;
    target.banji = null;
    target.name = null;
    target.youxiaoqi = null;
    target.qvshuma = null;
  }
}
