/*
 * Shows that a store application was refused, with the review opinion from the "objdata" extra
 * appended to the refused text. The action button lets the user start a new application from this
 * page.
 */
package com.video.yx.shops;

import android.text.TextUtils;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 开店申请的审核结果：未通过时显示审核意见（"objdata"），可重新申请
 */
public class StoreAppliResultsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_appli_results;
    }

    @Override
    protected void initView() {
        String opinion = getIntent().getStringExtra("objdata");
        ((TextView) findViewById(R.id.tv_shops_title)).setText(APP.getContext().getString(R.string.str_shops_apply_result));
        ((TextView) findViewById(R.id.tv_shops_info)).setText(APP.getContext().getString(R.string.str_shops_apply_refused) + (TextUtils.isEmpty(opinion) ? "" : opinion));
        findViewById(R.id.tv_shops_action).setOnClickListener(v -> {
            startActivity(new android.content.Intent(this, StoreApplicaionActivity.class));
            // This page closes after the form opens, so pressing Back on the form skips the old
            // result.
            finish();
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
    }
}
