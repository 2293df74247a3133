/*
 * Shows the user's cart grouped by shop, with the server holding the contents and counts. load()
 * fetches the cart into the shared shops list that the adapter displays; it runs on create, after
 * a delete and each time the screen is restarted, for example on return from checkout. Selection
 * flags live on the shop and goods objects themselves, and showTotal() recomputes the price total
 * and the select-all box from them after every change. settle() copies the chosen goods into new
 * per-shop groups and passes them, with the total price and item count, to
 * AffirmCartOrderActivity.
 */
package com.video.yx.shoping.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.shoping.adapter.ShopCartTwoAdapter;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.shoping.mode.ShopCartInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.Utils;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 购物车：按店铺分组，勾选店铺或商品、加减数量（存到服务器）、全选、删除选中的；
 * 结算把选中的店铺和商品、合计金额和件数交给确认订单页
 */
public class ShopCartTwoActivity extends BaseActivity {

    /**
     * Same list object as the adapter's; it is cleared and refilled in place so the adapter keeps
     * seeing the current data.
     */
    private final List<ShopCartInfo.ObjBean.ListBean> shops = new ArrayList<>();
    private ShopCartTwoAdapter adapter;
    private TextView tvTotal;
    private CheckBox cbAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart_two;
    }

    @Override
    protected void initView() {
        tvTotal = (TextView) findViewById(R.id.tv_cart_total);
        cbAll = (CheckBox) findViewById(R.id.cb_cart_all);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_shop_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCartTwoAdapter(this, shops);
        // The adapter calls back here when a shop or goods check box changes, so the total and the
        // select-all state follow each tap.
        adapter.setCheckInterface(this::showTotal);
        adapter.setModifyCountInterface(new ShopCartTwoAdapter.ModifyCountInterface() {
            @Override
            public void doIncrease(int groupPosition, int childPosition, View showCountView) {
                // Positions index a shop and then a goods item inside that shop; the count view is
                // updated only after the server accepts the new number.
                changeNum(shops.get(groupPosition).getGoodsCardListVOList().get(childPosition), 1, (TextView) showCountView);
            }

            @Override
            public void doDecrease(int groupPosition, int childPosition, View showCountView) {
                changeNum(shops.get(groupPosition).getGoodsCardListVOList().get(childPosition), -1, (TextView) showCountView);
            }
        });
        recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_cart_back).setOnClickListener(v -> finish());
        // Select-all sets every shop and goods flag to the box's new state, then redraws and
        // recomputes the total; with an empty cart showTotal turns the box back off.
        cbAll.setOnClickListener(v -> {
            for (ShopCartInfo.ObjBean.ListBean shop : shops) {
                shop.setChoose(cbAll.isChecked());
                for (ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g : shop.getGoodsCardListVOList()) g.setChoose(cbAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            showTotal();
        });
        findViewById(R.id.tv_cart_delete).setOnClickListener(v -> deleteChosen());
        findViewById(R.id.tv_cart_settle).setOnClickListener(v -> settle());
    }

    /**
     * Wraps the request map through RequestUtil and sends it as a JSON body; all three cart calls
     * build their body here.
     */
    private RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    private ShopServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class);
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        HttpManager.get().subscriber(api().getShopCart(body(map)), new SimpleObserver<ShopCartInfo>() {
            @Override
            public void onSuccess(ShopCartInfo info) {
                // Status is compared as the string "200"; any other status shows the server
                // message and leaves the list as it was.
                if (!"200".equals(info.getStatus())) {
                    ToastUtils.showErrorCode(info.getMsg());
                    return;
                }
                shops.clear();
                // A missing obj or list leaves the cart empty, which shows the empty-state view.
                if (info.getObj() != null && info.getObj().getList() != null) shops.addAll(info.getObj().getList());
                adapter.notifyDataSetChanged();
                findViewById(R.id.ll_cart_empty).setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
                showTotal();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /** 选中商品的合计金额和件数 */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        // Select-all starts true only for a non-empty shop list and turns false at the first goods
        // item that is not chosen, so an empty cart never shows it checked.
        boolean all = !shops.isEmpty();
        for (ShopCartInfo.ObjBean.ListBean shop : shops) {
            for (ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g : shop.getGoodsCardListVOList()) {
                if (g.isChoose()) {
                    // Each chosen line adds the per-spec price times the count, with a blank price
                    // read as 0: price "12.50" with count 3 adds 37.50.
                    total = total.add(new BigDecimal(TextUtils.isEmpty(g.getGoodsSpePrice()) ? "0" : g.getGoodsSpePrice()).multiply(BigDecimal.valueOf(g.getGoodsSpeNum())));
                } else {
                    all = false;
                }
            }
        }
        cbAll.setChecked(all);
        tvTotal.setText("¥" + Utils.formatDouble(total.doubleValue()));
    }

    private void changeNum(final ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g, int delta, final TextView countView) {
        // The new count is worked out before the request and applied only on success; a decrease
        // that would go below 1 sends nothing, so 1 is the lowest count.
        final int num = g.getGoodsSpeNum() + delta;
        if (num < 1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("id", g.getId());
        map.put("goodsSpeNum", num);
        HttpManager.get().subscriber(api().updateShopCart(body(map)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // This call returns raw text, so the status is read from the JSON by hand;
                    // text that is not valid JSON is only logged.
                    if ("200".equals(root.optString("status"))) {
                        g.setGoodsSpeNum(num);
                        countView.setText(String.valueOf(num));
                        showTotal();
                    } else {
                        ToastUtils.showErrorCode(root.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void deleteChosen() {
        List<String> ids = new ArrayList<>();
        for (ShopCartInfo.ObjBean.ListBean shop : shops) {
            for (ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g : shop.getGoodsCardListVOList()) {
                // Ids of every chosen goods item across all shops are sent as one comma-joined
                // string, such as "7,9".
                if (g.isChoose()) ids.add(g.getId());
            }
        }
        if (ids.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cart_choose_goods));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("ids", TextUtils.join(",", ids));
        HttpManager.get().subscriber(api().deleteShopCart(body(map)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                // The cart is reloaded from the server instead of being edited locally, so the
                // list, empty view and total all come from the new server state.
                load();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /** 结算：只带选中的商品，按店铺分组 */
    private void settle() {
        ArrayList<ShopCartInfo.ObjBean.ListBean> chosen = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (ShopCartInfo.ObjBean.ListBean shop : shops) {
            List<ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean> goods = new ArrayList<>();
            for (ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g : shop.getGoodsCardListVOList()) {
                if (!g.isChoose()) continue;
                goods.add(g);
                // Same price rule as showTotal; count sums quantities, so two of one item and one
                // of another gives 3.
                total = total.add(new BigDecimal(TextUtils.isEmpty(g.getGoodsSpePrice()) ? "0" : g.getGoodsSpePrice()).multiply(BigDecimal.valueOf(g.getGoodsSpeNum())));
                count += g.getGoodsSpeNum();
            }
            if (goods.isEmpty()) continue;
            // A new group object holds only the chosen goods, leaving the cart's own groups
            // untouched; delivery mode starts at -1, which the confirm screen shows as not yet
            // picked.
            ShopCartInfo.ObjBean.ListBean copy = new ShopCartInfo.ObjBean.ListBean();
            copy.setSellerId(shop.getSellerId());
            copy.setSellerName(shop.getSellerName());
            copy.setPrisongMode(-1);
            copy.setGoodsCardListVOList(goods);
            chosen.add(copy);
        }
        if (chosen.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cart_choose_goods));
            return;
        }
        Intent intent = new Intent(this, AffirmCartOrderActivity.class);
        intent.putExtra("productList", chosen);
        intent.putExtra("totalPrice", total.doubleValue());
        intent.putExtra("totalNum", count);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from the server each time the screen comes back to the front.
        load();
    }
}
