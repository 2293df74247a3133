/*
 * Binds the five views of a MyGoodslistAdapter.ViewHolder row from the item view passed in. It
 * adds no click listeners, because the adapter sets those each time a row is bound. unbind clears
 * the fields and can run only once.
 */
package com.video.yx.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyGoodslistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGoodslistAdapter.ViewHolder target;

  @UiThread
  public MyGoodslistAdapter$ViewHolder_ViewBinding(final MyGoodslistAdapter.ViewHolder target, View source) {
    // Kept so unbind can null the holder's fields; a null value marks the binding as already
    // cleared.
    this.target = target;

    // Each lookup requires the id to be present with the expected view type; the quoted string
    // names the field in the error raised otherwise.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvPrice'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_goods_up, "field 'tvUp'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_goods_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodslistAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUp = null;
    target.tvTop = null;
  }
}
