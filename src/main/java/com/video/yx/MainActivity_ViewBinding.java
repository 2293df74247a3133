/*
 * Binds the main screen's four tab buttons, the radio group, the yanyuan button and an image to
 * fields, and sends clicks from the four tab buttons to one onViewClicked. unbind sets all seven
 * fields to null, removes the four listeners, and can run only once per binding.
 */
package com.video.yx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296500;

  private View view2131296497;

  private View view2131296499;

  private View view2131296496;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first; any missing
    // id throws from Utils.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is also kept in a field such as view2131296500, so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_me, "field 'btnMe' and method 'onViewClicked'");
    target.btnMe = Utils.castView(view, R.id.btn_me, "field 'btnMe'", RadioButton.class);
    view2131296500 = view;
    // The listener is debounced, so rapid repeat taps are dropped, and the view it passes on lets
    // onViewClicked tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in one step with no listener attached, so taps on yanyuan never reach
    // onViewClicked.
    target.yanyuan = Utils.findRequiredViewAsType(source, R.id.yanyuan, "field 'yanyuan'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", RadioButton.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edu_home, "field 'btnEduHome' and method 'onViewClicked'");
    target.btnEduHome = Utils.castView(view, R.id.btn_edu_home, "field 'btnEduHome'", RadioButton.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", RadioButton.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img is bound last and, like radioGroup, only as a field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMe = null;
    target.yanyuan = null;
    target.radioGroup = null;
    target.btnVideo = null;
    target.btnEduHome = null;
    target.btnShop = null;
    target.img = null;

    // Only the four views that had listeners are cleared here; the three views bound only as
    // fields needed nothing more than the nulling above.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
