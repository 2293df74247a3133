/*
 * Binds ReportDynamicActivity's seven reason check boxes from a root view and forwards debounced
 * clicks on the commit button to its onViewClicked, which reads the checked boxes. unbind nulls
 * the fields and removes the button listener, and it may be called only once.
 */
package com.video.yx.video.activity;

import android.view.View;
import android.widget.CheckBox;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class ReportDynamicActivity_ViewBinding implements Unbinder {
  private ReportDynamicActivity target;

  private View viewBtnCommit;

  public ReportDynamicActivity_ViewBinding(ReportDynamicActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDynamicActivity_ViewBinding(final ReportDynamicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a CheckBox, raises an exception naming the field.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    target.checkbox7 = Utils.findRequiredViewAsType(source, R.id.checkbox7, "field 'checkbox7'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view argument is passed because the target method has none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportDynamicActivity target = this.target;
    // A null target means the binding was already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.checkbox7 = null;

    // Clearing the listener drops the button's reference to the activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
