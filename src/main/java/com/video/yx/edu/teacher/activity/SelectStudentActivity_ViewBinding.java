/*
 * Butter Knife view binding for SelectStudentActivity. It finds each annotated view in the given
 * root and assigns it to the activity's fields. Clicks on select-all, confirm and back are routed
 * to onClickView through debouncing listeners. unbind nulls those fields and detaches the
 * listeners, and may run only once.
 */
package com.video.yx.edu.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class SelectStudentActivity_ViewBinding implements Unbinder {
  private SelectStudentActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewChooseAll;

  private View viewConfirm;

  private View viewBack;

  /**
   * With no root given, the window's decor view is searched.
   */
  public SelectStudentActivity_ViewBinding(SelectStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStudentActivity_ViewBinding(final SelectStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so the layout must hold each of these ids.
    target.tvAetGTitle = Utils.findRequiredViewAsType(source, R.id.tv_atcS_title, "field 'tvAetGTitle'", TextView.class);
    target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_atcS_list, "field 'rcvAetGList'", RecyclerView.class);
    target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_atcS_layout, "field 'slAetGLayout'", SmartRefreshLayout.class);
    target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_atcS_layoutEmpty, "field 'llAetGLayoutEmpty'", LinearLayout.class);
    target.tvAtcSClassName = Utils.findRequiredViewAsType(source, R.id.tv_atcS_className, "field 'tvAtcSClassName'", TextView.class);
    target.tvAtcSSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_atcS_schoolName, "field 'tvAtcSSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_atcS_chooseAll, "field 'tvAtcSChooseAll' and method 'onClickView'");
    target.tvAtcSChooseAll = Utils.castView(view, R.id.tv_atcS_chooseAll, "field 'tvAtcSChooseAll'", TextView.class);
    viewChooseAll = view;
    // Debouncing filters rapid repeated taps before the activity's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atcS_confirm, "field 'tvAtcSConfirm' and method 'onClickView'");
    target.tvAtcSConfirm = Utils.castView(view, R.id.tv_atcS_confirm, "field 'tvAtcSConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back view has no field; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.iv_atcS_back, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStudentActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAetGTitle = null;
    target.rcvAetGList = null;
    target.slAetGLayout = null;
    target.llAetGLayoutEmpty = null;
    target.tvAtcSClassName = null;
    target.tvAtcSSchoolName = null;
    target.tvAtcSChooseAll = null;
    target.tvAtcSConfirm = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    viewChooseAll.setOnClickListener(null);
    viewChooseAll = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
