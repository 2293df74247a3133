/*
 * Shows a seller's after-sale notice in three text views: a title from a string resource, the
 * order number from the "ORDER_NUM" extra and the return tracking number from "list_logisticsNum".
 * The back arrow closes the screen.
 */
package com.video.yx.shops;

import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 卖家的售后通知：订单（"ORDER_NUM"）、买家（"BUYER_ID"）和退货物流单号（"list_logisticsNum"）
 */
public class CargoBackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo_back;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_shops_title)).setText(APP.getContext().getString(R.string.str_shops_cargo_back));
        ((TextView) findViewById(R.id.tv_shops_name)).setText(getIntent().getStringExtra("ORDER_NUM"));
        ((TextView) findViewById(R.id.tv_shops_info)).setText(getIntent().getStringExtra("list_logisticsNum"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
    }
}
