/*
 * Copies the six views of one order row out of the inflated item layout into the ViewHolder's
 * fields, and clears them again on request. ButterKnife.bind in the ViewHolder constructor reaches
 * this class by its name, so the constructor runs once per created holder. unbind may then run
 * only once.
 */
package com.video.yx.edu.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class DuiHuanChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DuiHuanChooseAdapter.ViewHolder target;

  public DuiHuanChooseAdapter$ViewHolder_ViewBinding(DuiHuanChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so a layout mismatch fails when a holder is created rather than when a row is bound.
    target.ivLeaCChoose = Utils.findRequiredViewAsType(source, R.id.iv_leaC_choose, "field 'ivLeaCChoose'", ImageView.class);
    target.tvLeaCOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_leaC_orderNum, "field 'tvLeaCOrderNum'", TextView.class);
    target.tvLeaCQd = Utils.findRequiredViewAsType(source, R.id.tv_leaC_qd, "field 'tvLeaCQd'", TextView.class);
    target.tvLeaCData = Utils.findRequiredViewAsType(source, R.id.tv_leaC_data, "field 'tvLeaCData'", TextView.class);
    target.tvLeaCTime = Utils.findRequiredViewAsType(source, R.id.tv_leaC_time, "field 'tvLeaCTime'", TextView.class);
    target.llLeaCBg = Utils.findRequiredViewAsType(source, R.id.ll_leaC_bg, "field 'llLeaCBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DuiHuanChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeaCChoose = null;
    target.tvLeaCOrderNum = null;
    target.tvLeaCQd = null;
    target.tvLeaCData = null;
    target.tvLeaCTime = null;
    target.llLeaCBg = null;
  }
}
