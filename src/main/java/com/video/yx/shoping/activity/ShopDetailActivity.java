/*
 * Lists one seller's goods from the "sellerid" extra and opens ProductDetailTwoActivity for a
 * tapped item, passing its id as "goodsId". Only page 1 is requested, once in initView, through a
 * progress observer tied to this screen; results are appended to mlist, which SpecialAdapter reads
 * directly.
 */
package com.video.yx.shoping.activity;

import android.content.Intent;
import android.widget.ListView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.adapter.SpecialAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 店铺页：按 "sellerid" 列出这家店的商品，点商品进商品详情
 */
public class ShopDetailActivity extends BaseActivity {

    private final List<Shopinggoods.DataBean> mlist = new ArrayList<>();
    private SpecialAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        ListView listview = findViewById(R.id.lv_shop_goods);
        adapter = new SpecialAdapter(mlist, this);
        listview.setAdapter(adapter);
        // The empty view stands in for the list while mlist has no items, which includes the time
        // before the request returns and after a failure.
        listview.setEmptyView(findViewById(R.id.tv_shop_empty));
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ShopDetailActivity.this, ProductDetailTwoActivity.class);
            intent.putExtra("goodsId", mlist.get(position).getGoodsId());
            startActivity(intent);
        });
        // With no extras at all the seller id sent is an empty string; otherwise the extra's value
        // is turned into text, whatever its type.
        getGoods(String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("sellerid")));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    private void getGoods(String sellerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sellerId", sellerId);
        map.put("pageNo", 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // Goods come from the live service's base URL, not the mall base URL used by the cart
        // screens.
        Observable<Shopinggoods> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).firstClassGoods(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<Shopinggoods>(this) {
            @Override
            public void onSuccess(Shopinggoods shopinggoods) {
                // Success here is code 0, unlike the status "200" of the mall calls; any other
                // code leaves the list unchanged and shows no message.
                if (shopinggoods.getCode() == 0) {
                    mlist.addAll(shopinggoods.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
