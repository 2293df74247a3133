/*
 * Shows a web page in a WebView, putting Constant.IP before a relative intent URL and appending
 * the signed-in user's id as a userId parameter. The header starts as the intent title, or a
 * string resource when that title is empty, and each finished page replaces it with the page's own
 * title when it has one. The nested client keeps http and https links in the WebView, hands other
 * schemes to another app through ACTION_VIEW, and cancels loads with certificate errors; the back
 * key walks the WebView history before closing.
 */
package com.video.yx;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.video.yx.base.BaseBannerActivity;
import com.video.yx.util.AccountUtils;

public class TaobaoWebAcitivity extends BaseBannerActivity {
    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";
    public static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    private String url = "";
    private String title;
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.web_activity);
        url = getIntent().getStringExtra(INTENT_KEY_URL);
        title = getIntent().getStringExtra(INTENT_KEY_TITLE);
        web_view.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时取消加载
            }
        });
        if (TextUtils.isEmpty(title))
            setColumnText(APP.getContext().getString(R.string.l_taobao));
        else
            setColumnText(title);

        web_view.getSettings().setJavaScriptEnabled(true);

        //设置可以支持localStorage
        web_view.getSettings().setDomStorageEnabled(true);

        web_view.setWebViewClient(new MyWebViewClient());
        // Checks only the prefix: a url such as shop/list.html becomes Constant.IP followed by
        // that path, while https URLs pass unchanged because they also start with http.
        if (!url.startsWith("http"))
            url = Constant.IP + url;
        web_view.loadUrl(url + "?userId=" + AccountUtils.getUerId());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first, so only a back press on the first loaded
        // page closes the activity.
        if (null != web_view && web_view.canGoBack()) {
            web_view.goBack();
        } else {
            finish();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法才能够处理在别的页面的链接
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return false;
            }
            // Other schemes go to any installed app that handles them, and returning true stops
            // the WebView from trying to load the scheme itself.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 没有可处理该链接的应用
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书无效时取消加载
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            if (TextUtils.isEmpty(view.getTitle())) {
                setColumnText(title);
            } else {
                setColumnText(view.getTitle());
            }
            super.onPageFinished(view, url);
        }
    }
}
