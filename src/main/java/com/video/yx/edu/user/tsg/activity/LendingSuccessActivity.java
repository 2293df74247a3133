/*
 * Shows a success screen after a payment, picking its headline and button label from the integer
 * "payType" intent extra, then sets up a vertically stacked list with row spacing. Views are bound
 * by ButterKnife in onCreate, and both action buttons close the screen through onClickView.
 */
package com.video.yx.edu.user.tsg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.adapter.GuessLikeAdapter;
import com.video.yx.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LendingSuccessActivity extends BaseActivity {
    @BindView(R.id.rcv_aelS_list)
    RecyclerView rcvAelSList;
    @BindView(R.id.tv_aelS_desc)
    TextView tvAelSDesc;
    @BindView(R.id.tv_aelS_nowJs)
    TextView tvAelSNowJs;
    private GuessLikeAdapter adapter;
    private int payType;

    @Override
    protected void initView() {
        // -1 is the fallback when the extra is absent, so a missing extra lands in the final else
        // branch like any value other than 1 or 3.
        payType = this.getIntent().getIntExtra("payType", -1);
        if (payType == 1) {
            tvAelSDesc.setText("缴费成功");
        } else if (payType == 3) {
            tvAelSDesc.setText("支付成功");
            tvAelSNowJs.setText("立即兑换礼包");
        } else {
            tvAelSDesc.setText("支付成功，您已开通借阅服务");
        }
        initDataRecycleView();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both ids end in finish(), so the two buttons differ only in label, not in behavior.
     */
    @OnClick({R.id.tv_aelS_nowJs, R.id.tv_aelS_complete})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_aelS_nowJs:
                this.finish();
                break;
            case R.id.tv_aelS_complete:
                this.finish();
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_lending_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be set by then;
        // ButterKnife's required-view lookup throws if a bound id is missing from it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).init();
    }

    private void initDataRecycleView() {
        // The 15 is the spacing value handed to SpaceItemDecoration for the gap between rows.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(15);
        rcvAelSList.addItemDecoration(spaceItemDecoration);
        // The false flag keeps normal top-to-bottom order rather than reversing the layout.
        rcvAelSList.setLayoutManager(new LinearLayoutManager(LendingSuccessActivity.this, LinearLayoutManager.VERTICAL, false));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add("5");
        }
        rcvAelSList.setAdapter(adapter);
    }
}
