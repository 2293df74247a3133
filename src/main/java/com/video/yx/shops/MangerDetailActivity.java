/*
 * Shows a seller's order notice: a title from a string resource, the order number from the
 * "totalOrderNum" extra in the name view and the buyer id from "BUYER_ID" in the info view. A
 * missing extra comes back as null, which the TextView shows as empty text. The back arrow
 * finishes the activity.
 */
package com.video.yx.shops;

import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 卖家的订单通知：订单（"totalOrderNum"）和买家（"BUYER_ID"）
 */
public class MangerDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manger_detail;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_shops_title)).setText(APP.getContext().getString(R.string.str_shops_order_detail));
        ((TextView) findViewById(R.id.tv_shops_name)).setText(getIntent().getStringExtra("totalOrderNum"));
        ((TextView) findViewById(R.id.tv_shops_info)).setText(getIntent().getStringExtra("BUYER_ID"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
    }
}
