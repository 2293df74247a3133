/*
 * Loads the URL from the "WEB_URL" extra into a BtWebView. Both the system back press and the left
 * title icon step back through the web history first and close the screen only when there is
 * nothing left to go back to.
 */
package com.video.yx.edu.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.common.view.BtWebView;

public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.web_view)
    BtWebView webView;

    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("WEB_URL");
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @OnClick({R.id.iv_leftImg, R.id.rl_rightImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_leftImg:
                goBack();
                break;
        }
    }

    /**
     * 返回上一界面
     */
    public void goBack() {
        // The null check covers calls made after the view fields are cleared; in that case, or
        // with no history, the activity finishes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
