/*
 * Shows after-sale choices for one order and opens ApplyShouhouActivity with the chosen return
 * status and the order id. initView reads the order extras and hides two of the three choice rows
 * depending on order status, activity flag and send type. Each tap then starts the next screen and
 * closes this one.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

public class ApplyForAfterSaleActivity extends BaseActivity {

    @BindView(R.id.rl_thtk)
    RelativeLayout rl_thtk;
    @BindView(R.id.rl_hh)
    RelativeLayout rl_hh;
    @BindView(R.id.rl_jtk)
    RelativeLayout rl_jtk;
    private String orderId;
    private int orderstatu;
    private String isActivityOrder;

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        // The "orderstatu" extra must be a decimal integer string, because Integer.valueOf throws
        // on null or on other text.
        orderstatu = Integer.valueOf(getIntent().getStringExtra("orderstatu"));
        isActivityOrder = getIntent().getStringExtra("isActivityOrder");
        String orderType = getIntent().getStringExtra("sendType");
        // The two rows stay visible only when the status is not 2, isActivityOrder is not "2" and
        // sendType is "1"; rl_jtk is never hidden here.
        if (orderstatu == 2 || "2".equals(isActivityOrder)) {
            rl_thtk.setVisibility(View.GONE);
            rl_hh.setVisibility(View.GONE);
        } else {
            if(!"1".equals(orderType)) {
                rl_thtk.setVisibility(View.GONE);
                rl_hh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_after_sale;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.rl_thtk, R.id.rl_hh, R.id.rl_jtk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_thtk://退货退款
                startActivity(1);
                break;
            case R.id.rl_hh://换货
                startActivity(2);
                break;
            // Does the same as startActivity(3), written inline.
            case R.id.rl_jtk://仅退款
                Intent intent = new Intent(mActivity,ApplyShouhouActivity.class);
                intent.putExtra("returnStatus",3);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * This overload takes a status code, and the inner startActivity call resolves to the Intent
     * version. finish removes this screen, so back goes past it.
     */
    public void startActivity(int returnStatus) {
        Intent intent = new Intent(mActivity,ApplyShouhouActivity.class);
        intent.putExtra("returnStatus",returnStatus);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
    }
}
