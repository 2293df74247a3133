/*
 * Shows the activity page at url in a WebView with JavaScript enabled. url is read only in
 * initView, so it has to be set first; when it is null nothing is loaded and the view stays blank.
 */
package com.video.yx.shoping.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;

/**
 * 商城的网页活动页签：打开活动的 url
 */
public class WebFragment extends BaseFragment {

    /** 活动网页地址，由商城页在加入页签前设好 */
    public String url;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_shop_web;
    }

    @Override
    protected void initView() {
        WebView webView = (WebView) view.findViewById(R.id.wv_shop_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }
}
