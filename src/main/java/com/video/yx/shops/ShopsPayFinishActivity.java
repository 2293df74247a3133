/*
 * Confirms a payment to a shop from three intent extras: "name" fills the name view, "money" is
 * shown after a ¥ sign, and "img" is loaded into the image view through GlideUtil. For example,
 * money "25.00" displays as ¥25.00. A missing money extra displays as ¥null, because string
 * concatenation turns null into that text.
 */
package com.video.yx.shops;

import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.GlideUtil;

/**
 * 向店铺付款完成：店铺名（"name"）、头像（"img"）和金额（"money"）
 */
public class ShopsPayFinishActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_pay_finish;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_shops_title)).setText(APP.getContext().getString(R.string.str_shops_pay_finish));
        ((TextView) findViewById(R.id.tv_shops_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_shops_info)).setText("¥" + getIntent().getStringExtra("money"));
        GlideUtil.setImgUrl(this, getIntent().getStringExtra("img"), (ImageView) findViewById(R.id.iv_shops_img));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
    }
}
