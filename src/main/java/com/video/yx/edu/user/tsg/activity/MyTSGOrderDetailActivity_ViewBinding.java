/*
 * Binds MyTSGOrderDetailActivity's eleven views from the given root view, failing with
 * ButterKnife's required-view error if any id is missing, and forwards back-button clicks to
 * onClickView through a debouncing listener. Only the back view gets a listener here; the copy
 * button's listener is set by the activity itself. unbind nulls every bound field, removes the
 * back listener and throws on a second call.
 */
package com.video.yx.edu.user.tsg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MyTSGOrderDetailActivity_ViewBinding implements Unbinder {
  private MyTSGOrderDetailActivity target;

  private View viewBack;

  public MyTSGOrderDetailActivity_ViewBinding(MyTSGOrderDetailActivity target) {
    // Searching from the decor view covers the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  public MyTSGOrderDetailActivity_ViewBinding(final MyTSGOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAeoDOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_orderNum, "field 'tvAeoDOrderNum'", TextView.class);
    target.tvAeoDOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_orderTime, "field 'tvAeoDOrderTime'", TextView.class);
    target.tvAeoDShopName = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_shopName, "field 'tvAeoDShopName'", TextView.class);
    target.tvAeoDTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_totalPrice, "field 'tvAeoDTotalPrice'", TextView.class);
    target.tvAeoDYhPrice = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_yhPrice, "field 'tvAeoDYhPrice'", TextView.class);
    target.tvAeoDSfPrice = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_sfPrice, "field 'tvAeoDSfPrice'", TextView.class);
    target.tvAeoDPayState = Utils.findRequiredViewAsType(source, R.id.tv_aeoD_payState, "field 'tvAeoDPayState'", TextView.class);
    // The logistics views are required as well, so the layout must contain them even when their
    // row is hidden.
    target.kuaidi = Utils.findRequiredViewAsType(source, R.id.kuaidi, "field 'kuaidi'", TextView.class);
    target.wuliudanhao = Utils.findRequiredViewAsType(source, R.id.wuliudanhao, "field 'wuliudanhao'", TextView.class);
    target.fuzhi = Utils.findRequiredViewAsType(source, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    target.allwuliu = Utils.findRequiredViewAsType(source, R.id.allwuliu, "field 'allwuliu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aeoD_back, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTSGOrderDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAeoDOrderNum = null;
    target.tvAeoDOrderTime = null;
    target.tvAeoDShopName = null;
    target.tvAeoDTotalPrice = null;
    target.tvAeoDYhPrice = null;
    target.tvAeoDSfPrice = null;
    target.tvAeoDPayState = null;
    target.kuaidi = null;
    target.wuliudanhao = null;
    target.fuzhi = null;
    target.allwuliu = null;

    // Removing the listener drops the view's reference to this anonymous listener, which captures
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
