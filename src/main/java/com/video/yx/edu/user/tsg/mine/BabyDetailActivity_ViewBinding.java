/*
 * Connects BabyDetailActivity's annotated fields and its onClickView handler to the views of a
 * layout root. The constructor looks up each view by id and fails if any is missing or of the
 * wrong type. Six views route clicks to onClickView through debouncing listeners. unbind later
 * clears the fields and listeners, and it may run once only.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BabyDetailActivity_ViewBinding implements Unbinder {
  private BabyDetailActivity target;

  private View headView;

  private View tijiaoView;

  private View chooseSchoolView;

  private View chooseClassView;

  private View relationView;

  private View birthDayView;

  public BabyDetailActivity_ViewBinding(BabyDetailActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public BabyDetailActivity_ViewBinding(final BabyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // head is both a field and a click target, so it is found once, cast for the field and kept in
    // headView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClickView'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick double taps call onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.guanxi = Utils.findRequiredViewAsType(source, R.id.guanxi, "field 'guanxi'", TextView.class);
    target.shengri = Utils.findRequiredViewAsType(source, R.id.shengri, "field 'shengri'", TextView.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", EditText.class);
    target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClickView'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These views only receive clicks and back no field, so they are kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.choose_school, "method 'onClickView'");
    chooseSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseclass, "method 'onClickView'");
    chooseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_abd_relation, "method 'onClickView'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_abd_babyBirthDay, "method 'onClickView'");
    birthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BabyDetailActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApBack = null;
    target.tvTitleName = null;
    target.head = null;
    target.address = null;
    target.banji = null;
    target.name = null;
    target.guanxi = null;
    target.shengri = null;
    target.shengao = null;
    target.tizhong = null;
    target.tijiao = null;

    // Removing listeners drops their references to the activity before the saved views are
    // released.
    headView.setOnClickListener(null);
    headView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    chooseSchoolView.setOnClickListener(null);
    chooseSchoolView = null;
    chooseClassView.setOnClickListener(null);
    chooseClassView = null;
    relationView.setOnClickListener(null);
    relationView = null;
    birthDayView.setOnClickListener(null);
    birthDayView = null;
  }
}
