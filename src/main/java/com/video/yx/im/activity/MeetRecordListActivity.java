/*
 * Shows a meeting record saved as a web page by loading the "fileUrl" extra into a WebView, and
 * the back button closes the screen.
 */
package com.video.yx.im.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

/**
 * 会议记录（存为网页的）：打开 "fileUrl"
 */
public class MeetRecordListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_record_list;
    }

    @Override
    protected void initView() {
        WebView webView = (WebView) findViewById(R.id.wv_meet_record);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("fileUrl"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_meet_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
