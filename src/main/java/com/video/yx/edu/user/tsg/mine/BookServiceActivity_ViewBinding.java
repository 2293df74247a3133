/*
 * Connects BookServiceActivity's views to its fields by resource id and forwards clicks on six
 * views to onViewClicked. Each click listener is a DebouncingOnClickListener. The constructor
 * looks up each required view, casts it where the activity holds a field, stores it, and attaches
 * a listener. unbind reverses this: it clears the activity's fields, detaches every listener, and
 * refuses a second call.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BookServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BookServiceActivity target;

  /**
   * The six View fields are kept only so unbind can remove their listeners later, including the
   * two views the activity has no field for.
   */
  private View ivApBackView;

  private View allqvshumaView;

  private View allshujiaView;

  private View alltimeView;

  private View jypHView;

  private View bsYqView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public BookServiceActivity_ViewBinding(BookServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookServiceActivity_ViewBinding(final BookServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method that need it for the error message.
    view = Utils.findRequiredView(source, R.id.iv_ap_back, "field 'ivApBack' and method 'onViewClicked'");
    target.ivApBack = Utils.castView(view, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
    ivApBackView = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view only receives a field; no click handler is attached to it.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allqvshuma, "field 'allqvshuma' and method 'onViewClicked'");
    target.allqvshuma = Utils.castView(view, R.id.allqvshuma, "field 'allqvshuma'", LinearLayout.class);
    allqvshumaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allshujia, "field 'allshujia' and method 'onViewClicked'");
    target.allshujia = Utils.castView(view, R.id.allshujia, "field 'allshujia'", LinearLayout.class);
    allshujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alltime, "field 'alltime' and method 'onViewClicked'");
    target.alltime = Utils.castView(view, R.id.alltime, "field 'alltime'", LinearLayout.class);
    alltimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ranking and damage/overdue rows have no field in the activity, so only the View is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_asb_jypH, "method 'onViewClicked'");
    jypHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_asb_bsYq, "method 'onViewClicked'");
    bsYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookServiceActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the five fields that the constructor assigned.
    target.ivApBack = null;
    target.tvTitleName = null;
    target.allqvshuma = null;
    target.allshujia = null;
    target.alltime = null;

    // Each listener is detached before the reference is dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    ivApBackView.setOnClickListener(null);
    ivApBackView = null;
    allqvshumaView.setOnClickListener(null);
    allqvshumaView = null;
    allshujiaView.setOnClickListener(null);
    allshujiaView = null;
    alltimeView.setOnClickListener(null);
    alltimeView = null;
    jypHView.setOnClickListener(null);
    jypHView = null;
    bsYqView.setOnClickListener(null);
    bsYqView = null;
  }
}
