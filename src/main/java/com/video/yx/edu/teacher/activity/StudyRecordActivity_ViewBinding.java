/*
 * Butter Knife view binding for StudyRecordActivity. It assigns the title, list, refresh layout
 * and empty view to the activity's fields and routes back-button clicks to onClickView. unbind
 * clears these fields and the listener and may run only once.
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

public class StudyRecordActivity_ViewBinding implements Unbinder {
  private StudyRecordActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View viewBack;

  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyRecordActivity_ViewBinding(final StudyRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type.
    target.tvAetGTitle = Utils.findRequiredViewAsType(source, R.id.tv_aetG_title, "field 'tvAetGTitle'", TextView.class);
    target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_aetG_list, "field 'rcvAetGList'", RecyclerView.class);
    target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_aetG_layout, "field 'slAetGLayout'", SmartRefreshLayout.class);
    target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aetG_layoutEmpty, "field 'llAetGLayoutEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_aetG_back, "method 'onClickView'");
    viewBack = view;
    // Debouncing filters rapid repeated taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyRecordActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAetGTitle = null;
    target.rcvAetGList = null;
    target.slAetGLayout = null;
    target.llAetGLayoutEmpty = null;

    // Removing the listener drops the view's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
