/*
 * Shows the outcome of a payment from the "payType" extra and offers two exits: back, which just
 * closes the screen, or the order list, which opens MyOrderActivity and closes this screen so back
 * does not return here.
 */
package com.video.yx.shoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.activity.MyOrderActivity;

/**
 * 支付结果：payType 1 成功，其它为失败或未完成；orderType 1 来自购物车下单，0 来自订单列表。
 * 可去看订单或返回
 */
public class PayResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        // Only payType 1 counts as success; a missing extra defaults to -1 and, like any other
        // value, shows the failure icon and text.
        boolean ok = getIntent().getIntExtra("payType", -1) == 1;
        ((ImageView) findViewById(R.id.iv_pay_result)).setImageResource(ok ? R.mipmap.ic_pay_success : R.mipmap.ic_pay_fail);
        ((TextView) findViewById(R.id.tv_pay_result)).setText(APP.getContext().getString(ok ? R.string.str_adapter_pay_success : R.string.str_order_pay_fail));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_pay_result_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pay_result_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayResultActivity.this, MyOrderActivity.class));
                finish();
            }
        });
    }
}
