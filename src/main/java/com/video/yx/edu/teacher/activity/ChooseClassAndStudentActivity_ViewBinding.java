/*
 * Binds the class-and-student picker's layout to its activity. The title, choose-all button, list,
 * refresh layout and empty view go into the activity's fields. Choose-all, back and confirm all
 * send their clicks to onClickView. unbind clears the fields and listeners and throws if called a
 * second time.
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

public class ChooseClassAndStudentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private ChooseClassAndStudentActivity target;

  private View backView;
  private View chooseAllView;
  private View confirmView;

  public ChooseClassAndStudentActivity_ViewBinding(ChooseClassAndStudentActivity target) {
    // Searches ids from the decor view, that is, the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseClassAndStudentActivity_ViewBinding(final ChooseClassAndStudentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAetGTitle = Utils.findRequiredViewAsType(source, R.id.tv_atcC_title, "field 'tvAetGTitle'", TextView.class);
    // Choose-all is both a bound field and a click source, so it is found once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_atcC_chooseAll, "field 'tvAtcCChooseAll' and method 'onClickView'");
    target.tvAtcCChooseAll = Utils.castView(view, R.id.tv_atcC_chooseAll, "field 'tvAtcCChooseAll'", TextView.class);
    chooseAllView = view;
    // Debounced, so rapid repeated taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_atcC_list, "field 'rcvAetGList'", RecyclerView.class);
    target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_atcC_layout, "field 'slAetGLayout'", SmartRefreshLayout.class);
    target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_atcC_layoutEmpty, "field 'llAetGLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_atcC_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atcC_confirm, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseClassAndStudentActivity target = this.target;
    // A second unbind throws at once instead of touching the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAetGTitle = null;
    target.tvAtcCChooseAll = null;
    target.rcvAetGList = null;
    target.slAetGLayout = null;
    target.llAetGLayoutEmpty = null;

    // Removing the listeners releases the references the anonymous classes hold to the activity.
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
