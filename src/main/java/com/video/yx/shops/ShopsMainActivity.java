/*
 * A fixed screen for a shop that is already open: it sets the title and an opened message from
 * string resources and closes on the back arrow. It reads no intent data and makes no request.
 */
package com.video.yx.shops;

import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 我的店铺：店铺已开通
 */
public class ShopsMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_main;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_shops_title)).setText(APP.getContext().getString(R.string.str_shops_main));
        ((TextView) findViewById(R.id.tv_shops_info)).setText(APP.getContext().getString(R.string.str_shops_opened));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
    }
}
