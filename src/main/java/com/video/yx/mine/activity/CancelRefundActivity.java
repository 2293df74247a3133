/*
 * Cancels the activity named by the activity_id extra through MyPublishActiveImpl, which answers
 * through the IMyPublishActiveDetailsView callbacks; only cancelActive does anything here. The
 * refund-state block is hidden at start and replaces the refund explanation once the server
 * returns status 200.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.respond.MyPublishActiveDetailsResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.MyPublishActiveImpl;
import com.video.yx.mine.view.iview.IMyPublishActiveDetailsView;
import com.video.yx.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 取消活动（"activity_id"）：说明已报名者的退款如何处理，确认后取消；取消后显示退款状态
 */
public class CancelRefundActivity extends BaseActivity implements IMyPublishActiveDetailsView {

    @BindView(R.id.cancel_active)
    TextView cancelActive;
    @BindView(R.id.ll_refund_handle)
    LinearLayout handleRefund;
    @BindView(R.id.ll_refund_state)
    LinearLayout refundState;
    @BindView(R.id.title_name)
    TextView titleName;

    private MyPublishActiveImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_refund;
    }

    @Override
    protected void initView() {
        titleName.setText(APP.getContext().getString(R.string.mine_cancel_refund_title));
        presenter = new MyPublishActiveImpl(this);
        refundState.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.cancel_active)
    public void onViewClicked(View v) {
        // Each tap sends a new request; if the extra is missing, the id is passed on as null.
        presenter.cancelMyPublishActive(getIntent().getStringExtra("activity_id"));
    }

    @Override
    public void queryPublishDetails(MyPublishActiveDetailsResult result) {
    }

    @Override
    public void cancelActive(StatusBean statusBean) {
        // The server message shows for any status; only 200 swaps the blocks, so a failed cancel
        // leaves the button's block in place to retry.
        ToastUtils.showShort(statusBean.getMsg());
        if ("200".equals(statusBean.getStatus())) {
            handleRefund.setVisibility(View.GONE);
            refundState.setVisibility(View.VISIBLE);
        }
    }
}
