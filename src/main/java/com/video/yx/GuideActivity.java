/*
 * Shows the first-launch guide; the start button stores the seen flag and switches to the main
 * screen.
 */
package com.video.yx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.video.yx.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首次启动的引导页：点“立即体验”后记下已看过引导（isfrist = false），进入首页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.tv_guide_start)
    TextView tvGuideStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_guide_start)
    public void onViewClicked(View view) {
        // The flag is stored as the string "false", not as a boolean, so readers must compare
        // text; apply writes it in the background.
        getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("isfrist", "false").apply();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here keeps the back button from returning to the guide.
        finish();
    }
}
