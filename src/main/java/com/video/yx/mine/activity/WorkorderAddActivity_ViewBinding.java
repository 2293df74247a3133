/*
 * Connects WorkorderAddActivity to its layout. The constructor fills the three view fields by id
 * and puts click listeners on the back icon and the commit button, both forwarding to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WorkorderAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private WorkorderAddActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewBtnWorkCommit;

  @UiThread
  public WorkorderAddActivity_ViewBinding(WorkorderAddActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkorderAddActivity_ViewBinding(final WorkorderAddActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted "field …" or "method …" string names the member in the error raised when the id
    // is absent from the layout or its view has a different type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rgWorkType = Utils.findRequiredViewAsType(source, R.id.rg_work_type, "field 'rgWorkType'", RadioGroup.class);
    target.etWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'etWorkContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a quick
    // double tap on commit is not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_commit, "method 'onViewClicked'");
    viewBtnWorkCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkorderAddActivity target = this.target;
    // target is cleared before anything else, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rgWorkType = null;
    target.etWorkContent = null;

    // Removing the listeners drops their captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnWorkCommit.setOnClickListener(null);
    viewBtnWorkCommit = null;
  }
}
