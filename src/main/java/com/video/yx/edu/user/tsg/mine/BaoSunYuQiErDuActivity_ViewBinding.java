/*
 * Connects BaoSunYuQiErDuActivity to its layout by finding three text views and the change-baby
 * text under the given root and storing them in the activity's fields. The change-baby text, back
 * button, detail row and payment row each get a debouncing listener that forwards to the single
 * onClickView switch. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind runs once, nulls the four activity fields and all four listeners, and throws
 * IllegalStateException on a second call.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BaoSunYuQiErDuActivity_ViewBinding implements Unbinder {
  private BaoSunYuQiErDuActivity target;

  private View changeBabyView;

  private View backView;

  private View seeDetailView;

  private View jiaoFeiView;

  public BaoSunYuQiErDuActivity_ViewBinding(BaoSunYuQiErDuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoSunYuQiErDuActivity_ViewBinding(final BaoSunYuQiErDuActivity target, View source) {
    this.target = target;

    View view;
    target.tvAbsEMoney = Utils.findRequiredViewAsType(source, R.id.tv_absE_money, "field 'tvAbsEMoney'", TextView.class);
    target.tvAbsEEDuMax = Utils.findRequiredViewAsType(source, R.id.tv_absE_eDuMax, "field 'tvAbsEEDuMax'", TextView.class);
    target.tvAbsEBabyName = Utils.findRequiredViewAsType(source, R.id.tv_absE_babyName, "field 'tvAbsEBabyName'", TextView.class);
    // The change-baby view is both a bound field and a click target, so it is found once, cast to
    // TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_absE_changeBaby, "field 'tvAbsEChangeBaby' and method 'onClickView'");
    target.tvAbsEChangeBaby = Utils.castView(view, R.id.tv_absE_changeBaby, "field 'tvAbsEChangeBaby'", TextView.class);
    changeBabyView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap does not open the picker or another screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_absE_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aebS_seeDetail, "method 'onClickView'");
    seeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aebS_jiaoFei, "method 'onClickView'");
    jiaoFeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaoSunYuQiErDuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbsEMoney = null;
    target.tvAbsEEDuMax = null;
    target.tvAbsEBabyName = null;
    target.tvAbsEChangeBaby = null;

    changeBabyView.setOnClickListener(null);
    changeBabyView = null;
    backView.setOnClickListener(null);
    backView = null;
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
    jiaoFeiView.setOnClickListener(null);
    jiaoFeiView = null;
  }
}
