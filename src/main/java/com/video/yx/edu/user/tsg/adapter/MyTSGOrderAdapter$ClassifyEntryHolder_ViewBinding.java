/*
 * Connects the five order-row TextViews of MyTSGOrderAdapter.ClassifyEntryHolder to an inflated
 * row and later clears them. The constructor looks up each view by id in source and stores it in
 * the holder; unbind nulls those fields and may run once.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MyTSGOrderAdapter$ClassifyEntryHolder_ViewBinding implements Unbinder {
  private MyTSGOrderAdapter.ClassifyEntryHolder target;

  public MyTSGOrderAdapter$ClassifyEntryHolder_ViewBinding(MyTSGOrderAdapter.ClassifyEntryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // TextView, so this layout must define all five ids.
    target.tvIetOOrderState = Utils.findRequiredViewAsType(source, R.id.tv_ietO_orderState, "field 'tvIetOOrderState'", TextView.class);
    target.tvIetOPrice = Utils.findRequiredViewAsType(source, R.id.tv_ietO_price, "field 'tvIetOPrice'", TextView.class);
    target.tvIetOPayType = Utils.findRequiredViewAsType(source, R.id.tv_ietO_payType, "field 'tvIetOPayType'", TextView.class);
    target.tvIetOShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_ietO_shopDesc, "field 'tvIetOShopDesc'", TextView.class);
    target.tvIetOCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_ietO_createTime, "field 'tvIetOCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTSGOrderAdapter.ClassifyEntryHolder target = this.target;
    // Nulling target first makes a repeated unbind throw rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIetOOrderState = null;
    target.tvIetOPrice = null;
    target.tvIetOPayType = null;
    target.tvIetOShopDesc = null;
    target.tvIetOCreateTime = null;
  }
}
