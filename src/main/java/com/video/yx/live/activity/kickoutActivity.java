/*
 * Shows why the user left a live room. The "ti" extra equal to "la" picks the blacklist message;
 * any other value, including a missing extra, picks the kicked-out message. The OK button only
 * finishes the activity.
 */
package com.video.yx.live.activity;

import android.view.View;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 被主播或房管移出直播间后的提示页。"ti" 为 "ti" 时是被踢出，为 "la" 时是被拉黑；点“我知道了”关闭。
 */
public class kickoutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kickout;
    }

    @Override
    protected void initView() {
        TextView tvMsg = findViewById(R.id.tv_kickout_msg);
        String ti = getIntent().getStringExtra("ti");
        tvMsg.setText("la".equals(ti) ? R.string.str_kickout_la : R.string.str_kickout_ti);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_kickout_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
