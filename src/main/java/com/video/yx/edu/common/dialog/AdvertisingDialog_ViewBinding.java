/*
 * Fills the four view fields of an AdvertisingDialog from its inflated content view and nulls them
 * on unbind. ButterKnife.bind in initDialog reaches this class by name, once per build.
 */
package com.video.yx.edu.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AdvertisingDialog_ViewBinding implements Unbinder {
  private AdvertisingDialog target;

  public AdvertisingDialog_ViewBinding(AdvertisingDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, during dialog construction.
    target.ivDegPic = Utils.findRequiredViewAsType(source, R.id.iv_deg_pic, "field 'ivDegPic'", ImageView.class);
    target.rlDegBg = Utils.findRequiredViewAsType(source, R.id.rl_deg_bg, "field 'rlDegBg'", RelativeLayout.class);
    target.ivDegClose = Utils.findRequiredViewAsType(source, R.id.iv_deg_close, "field 'ivDegClose'", ImageView.class);
    target.tvDegSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_deg_seeDetail, "field 'tvDegSeeDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisingDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDegPic = null;
    target.rlDegBg = null;
    target.ivDegClose = null;
    target.tvDegSeeDetail = null;
  }
}
