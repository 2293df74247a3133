/*
 * Connects ModifySignatureActivity's edSign and tvTextnum fields, and routes clicks on back and
 * bt_save to its onClick. Each listener is a DebouncingOnClickListener, which drops a click that
 * follows another in quick succession. The two clicked views are kept so unbind can detach their
 * listeners.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ModifySignatureActivity_ViewBinding implements Unbinder {
  private ModifySignatureActivity target;

  private View viewBack;

  private View viewBtSave;

  public ModifySignatureActivity_ViewBinding(ModifySignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and fails at once if an id is missing or belongs to another view
   * type.
   */
  public ModifySignatureActivity_ViewBinding(final ModifySignatureActivity target, View source) {
    this.target = target;

    View view;
    target.edSign = Utils.findRequiredViewAsType(source, R.id.ed_sign, "field 'edSign'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifySignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSign = null;
    target.tvTextnum = null;

    // Listeners are removed before the view references are dropped, so a click after unbind can no
    // longer reach the cleared activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
