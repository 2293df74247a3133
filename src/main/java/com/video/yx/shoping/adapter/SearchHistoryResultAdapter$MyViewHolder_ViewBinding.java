/*
 * Looks up the thirteen row views of a SearchHistoryResultAdapter.MyViewHolder by resource id and
 * stores them in the holder's fields. Calling unbind() clears them again. Each lookup fails when
 * its id is missing from item_search_history_result or holds a different view type. That makes a
 * layout and holder that have drifted apart show up as soon as the first row is created, not later
 * as a null field.
 */
package com.video.yx.shoping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SearchHistoryResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryResultAdapter.MyViewHolder target;

  public SearchHistoryResultAdapter$MyViewHolder_ViewBinding(SearchHistoryResultAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.to_dpjl = Utils.findRequiredViewAsType(source, R.id.to_dpjl, "field 'to_dpjl'", TextView.class);
    target.to_dpadd = Utils.findRequiredViewAsType(source, R.id.to_dpadd, "field 'to_dpadd'", TextView.class);
    // The id rl_shop_name maps to the field rlShopName, and tv_ishR_num and tv_ishR_shops_gxz
    // likewise map to camel-case fields. Renaming either side means changing this mapping as well.
    target.rlShopName = Utils.findRequiredViewAsType(source, R.id.rl_shop_name, "field 'rlShopName'", RelativeLayout.class);
    target.zhibo_state = Utils.findRequiredViewAsType(source, R.id.zhibo_state, "field 'zhibo_state'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tvIshRNum = Utils.findRequiredViewAsType(source, R.id.tv_ishR_num, "field 'tvIshRNum'", TextView.class);
    target.tvIshRShopsGxz = Utils.findRequiredViewAsType(source, R.id.tv_ishR_shops_gxz, "field 'tvIshRShopsGxz'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryResultAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_sale = null;
    target.rl_shop = null;
    target.shop_name = null;
    target.to_dpjl = null;
    target.to_dpadd = null;
    target.rlShopName = null;
    target.zhibo_state = null;
    target.ll_money = null;
    target.tvIshRNum = null;
    target.tvIshRShopsGxz = null;
  }
}
