/*
 * Shows a confirmation after an after-sales request is sent, with a title chosen by the
 * returnStatus extra: 1 return and refund, 2 exchange, 3 refund only. The back icon and the
 * confirm button both just close the screen.
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;

public class ApplySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_ascB_back)
    ImageView mIvAscBBack;
    @BindView(R.id.tv_ascB_title)
    TextView mTvAscBTitle;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private int returnStatus;

    /**
     * onCreate only defers to the base class, and no extra setup happens here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        returnStatus = getIntent().getIntExtra("returnStatus", 0);

        // A missing or unknown value (default 0) keeps the layout's own title.
        switch (returnStatus) {
            case 1:
                mTvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_refund_return_product));
                break;
            case 2:
                mTvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_exchange_goods));
                break;
            case 3:
                mTvAscBTitle.setText(APP.getContext().getString(R.string.str_afs_only_refund));
                break;
        }
    }

    @Override
    protected void initListener() {

        mIvAscBBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_success;
    }
}
