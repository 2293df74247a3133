/*
 * Looks up the ten views that FuwuActivity declares with @BindView, stores them in its fields, and
 * sets those fields back to null on unbind.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class FuwuActivity_ViewBinding implements Unbinder {
  private FuwuActivity target;

  public FuwuActivity_ViewBinding(FuwuActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FuwuActivity_ViewBinding(FuwuActivity target, View source) {
    this.target = target;

    // view and border are plain View fields, so findRequiredView is used without a type check. The
    // other views are cast to their declared widget class, and the lookup fails if a view has
    // another type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.yonghuxieyi = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi, "field 'yonghuxieyi'", TextView.class);
    target.yonghuyinsi = Utils.findRequiredViewAsType(source, R.id.yonghuyinsi, "field 'yonghuyinsi'", TextView.class);
  }

  @Override
  public void unbind() {
    FuwuActivity target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in FuwuActivity that touches these fields sees null.
    target.view = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.border = null;
    target.rlTitle = null;
    target.yonghuxieyi = null;
    target.yonghuyinsi = null;
  }
}
