/*
 * Shows the waiting-for-review page after a store application is submitted. It fills fixed title
 * and info texts, closes on the back icon, reads no extras and sends no request.
 */
package com.video.yx.shops;

import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 开店申请已提交，等待审核
 */
public class StoreAppliSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_appli_success;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_shops_title)).setText(APP.getContext().getString(R.string.str_shops_apply_title));
        ((TextView) findViewById(R.id.tv_shops_info)).setText(APP.getContext().getString(R.string.str_shops_apply_wait));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
    }
}
