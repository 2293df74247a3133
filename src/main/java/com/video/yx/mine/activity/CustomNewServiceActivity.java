/*
 * Shows a fixed customer-service page. Tapping back finishes the activity, copy puts a constant
 * account string on the clipboard through TUIKit's helper, and call passes a constant number to
 * DeviceUtils.callPhone. Nothing is loaded from the network.
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.util.Utils;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.DeviceUtils;

public class CustomNewServiceActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.tv_acnS_copy)
    TextView tvAcnSCopy;
    @BindView(R.id.tv_acnS_call)
    TextView tvAcnSCall;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText("客服中心");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_new_service;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_acnS_copy, R.id.tv_acnS_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_acnS_copy:
                // Copies the literal string, not any text shown on screen, using TUIKit's
                // application context rather than this activity.
                Utils.copyText(TUIKit.getAppContext(), "service_account");
                break;
            case R.id.tv_acnS_call:
                DeviceUtils.callPhone(this, "10000000000");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
