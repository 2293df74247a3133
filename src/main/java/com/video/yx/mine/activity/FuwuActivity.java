/*
 * Shows a screen titled "服务协议" with two entries, each of which opens WebAcitivity on a different
 * address. The layout views are bound by name. The two entries get click listeners that pass
 * either Constant.PROTOCAL_USER or Constant.PROTOCAL_YINSI under the "INTENT_KEY_URL" extra.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.base.BaseActivity;

public class FuwuActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.border)
    View border;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @BindView(R.id.yonghuyinsi)
    TextView yonghuyinsi;
    @BindView(R.id.view)
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuwu;
    }

    @Override
    protected void initView() {
        // Only the centre title text is set; the other bound title views keep what the layout
        // gives them.
        tvCenter.setText("服务协议");
    }

    @Override
    protected void initListener() {
        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuwuActivity.this, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCAL_USER);
                // This screen stays open under the new one, so back returns here.
                startActivity(intent);
            }
        });
        yonghuyinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FuwuActivity.this, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCAL_YINSI);
                startActivity(intent);
            }
        });
    }

}
