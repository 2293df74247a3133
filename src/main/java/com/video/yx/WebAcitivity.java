/*
 * Shows a web page in a WebView with JavaScript enabled, putting Constant.IP before any URL that
 * does not start with http. Every followed link is reloaded in the same view. Each finished page
 * sets the header to the page's title and falls back to the intent title when the page has none.
 */
package com.video.yx;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.video.yx.base.BaseBannerActivity;

public class WebAcitivity extends BaseBannerActivity {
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
        web_view.setWebViewClient(new MyWebViewClient());


        web_view.getSettings().setJavaScriptEnabled(true);
        // Checks only the prefix: a path such as news/1.html is loaded as Constant.IP plus that
        // path, while http and https URLs pass unchanged.
        if (!url.startsWith("http"))
            url = Constant.IP + url;
        web_view.loadUrl(url);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法才能够处理在别的页面的链接
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs for each finished page, so the header follows whichever page is currently
            // shown.
            if (TextUtils.isEmpty(view.getTitle())) {
                setColumnText(title);
            } else {
                setColumnText(view.getTitle());
            }
            super.onPageFinished(view, url);
        }
    }
}
