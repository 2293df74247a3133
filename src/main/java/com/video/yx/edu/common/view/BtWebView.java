/*
 * A WebView that sets itself up in its constructor, so every instance, whether built in code or
 * from a layout, starts with JavaScript, DOM storage and wide-viewport fitting turned on. The
 * one-argument constructor passes null attributes to the two-argument one, so both paths share
 * this setup.
 */
package com.video.yx.edu.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内打开链接的 WebView：开启 JavaScript 与 DOM 存储，点击的链接仍在本控件中加载。
 */
public class BtWebView extends WebView {

    public BtWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
