/*
 * Everything happens in initView from intent extras; a missing url leaves the WebView empty, and
 * the only control is back.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商学院文章或轮播图详情：标题与网页（"url"）
 */
public class BussinessDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_detail;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        // Setting a WebViewClient makes link navigation load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * The back icon only closes the page.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
