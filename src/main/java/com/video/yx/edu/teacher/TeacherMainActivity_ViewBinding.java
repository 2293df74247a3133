/*
 * Binds TeacherMainActivity's views and click handling from a root view, then releases them. The
 * constructor looks up each view by id and assigns it to the activity's fields. It attaches click
 * listeners to the four bottom buttons, all of which call the activity's single onViewClicked.
 * unbind clears those fields and listeners, so the binding must be built after the activity's
 * layout exists, and it can be unbound only once.
 */
package com.video.yx.edu.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

/**
 * Provides constructor and field bindings for {@link TeacherMainActivity}.
 */
@SuppressWarnings("unchecked")
public class TeacherMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private TeacherMainActivity target;

  /**
   * The four clickable views are kept here only so that unbind can detach their listeners.
   */
  private View eduHomeView;

  private View videoView;

  private View meView;

  private View shopView;

  public TeacherMainActivity_ViewBinding(TeacherMainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMainActivity_ViewBinding(final TeacherMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is not under
    // source or the view has another type, so a layout mismatch fails at bind time instead of
    // later.
    target.yanyuan = Utils.findRequiredViewAsType(source, R.id.yanyuan, "field 'yanyuan'", RadioButton.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edu_home, "field 'btnEduHome' and method 'onViewClicked'");
    target.btnEduHome = Utils.castView(view, R.id.btn_edu_home, "field 'btnEduHome'", RadioButton.class);
    eduHomeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", RadioButton.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me, "field 'btnMe' and method 'onViewClicked'");
    target.btnMe = Utils.castView(view, R.id.btn_me, "field 'btnMe'", RadioButton.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", RadioButton.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TeacherMainActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yanyuan = null;
    target.img = null;
    target.btnEduHome = null;
    target.btnVideo = null;
    target.btnMe = null;
    target.btnShop = null;
    target.radioGroup = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    eduHomeView.setOnClickListener(null);
    eduHomeView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    meView.setOnClickListener(null);
    meView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
