/*
 * Reuses the live-room goods detail screen for mall goods by copying the mall's "goodsId" extra
 * into the "id" extra before the parent reads its arguments.
 */
package com.video.yx.shoping.activity;

import android.os.Bundle;

import com.video.yx.live.activity.shoping.GoodsDetailActivity;

/**
 * 商城的商品详情：与直播间商品详情同一个页面，商城传来的商品 id 在 "goodsId" 中
 */
public class ProductDetailTwoActivity extends GoodsDetailActivity {

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null && bundle.get("goodsId") != null) {
            getIntent().putExtra("id", String.valueOf(bundle.get("goodsId")));
        }
        return super.initArgs(bundle);
    }
}
