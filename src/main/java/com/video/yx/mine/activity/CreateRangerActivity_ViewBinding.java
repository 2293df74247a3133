/*
 * Wires CreateRangerActivity's views and clicks in the ButterKnife way. The constructor finds each
 * view by id in source and stores it in the activity's package-private fields. It routes clicks on
 * the back, logo and create views to onViewClicked, and unbind reverses all of it.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CreateRangerActivity_ViewBinding implements Unbinder {
  private CreateRangerActivity target;

  private View ivLeftView;
  private View ivLogoView;
  private View tvCreateView;

  public CreateRangerActivity_ViewBinding(CreateRangerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRangerActivity_ViewBinding(final CreateRangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a fast double tap on create sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onViewClicked'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tv_create' and method 'onViewClicked'");
    target.tv_create = Utils.castView(view, R.id.tv_create, "field 'tv_create'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRangerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_center = null;
    target.et_name = null;
    target.et_info = null;
    target.iv_logo = null;
    target.tv_create = null;

    // Listeners are detached from the stored views so that they no longer reference the activity
    // after unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
