/*
 * Hosts the account page in a WebView. onResume builds the page URL from Constant.baseUrlH5, with
 * the token, user id and device id as query parameters. It loads that URL and installs a client
 * that turns two link paths into native actions. The back key steps through the WebView history
 * before leaving the screen.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;

public class MyAccountActivity extends BaseBannerActivity {
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The URL is rebuilt on every resume, so the page reloads with current account values, for
        // example after returning from StorePersonalInfoActivity.
        url = Constant.baseUrlH5 + "bankcard/account.html?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId()+"&deviceId="+DeviceUtils.getDeviceId();
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String urls = uri.getPath();
                // Links with no path are left for the WebView to load.
                if (urls == null) {
                    return false;
                }
                // Matching is by substring anywhere in the path. A path containing apptiaozhuan
                // closes this screen instead of loading.
                if (urls.indexOf("apptiaozhuan")!=-1){
                    finish();
                    return true;
                }
                // A path containing userInfoPerfect opens StorePersonalInfoActivity. Returning
                // true keeps the WebView on the current page.
                if (urls.indexOf("userInfoPerfect")!=-1){
                    Intent intent = new Intent(MyAccountActivity.this, StorePersonalInfoActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

}
