/*
 * Shows a page from a fixed address inside a single WebView with JavaScript enabled.
 * MyWebViewClient loads every link the page navigates to in that same view.
 */
package com.video.yx.edu.user.home.fragment;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.tsg.WebAddress;

public class HealthFragment extends BaseFragment {

    @BindView(R.id.wv_fhh_web)
    WebView wvFhhWeb;

    @Override
    protected void initView() {
        // The client is set before loadUrl so that it already handles navigation that starts from
        // the first page.
        wvFhhWeb.setWebViewClient(new MyWebViewClient());
        //设置WebView属性，允许执行JavaScript脚本
        WebSettings settings=wvFhhWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        wvFhhWeb.loadUrl(WebAddress.HEALTH_HOME_WEB_URL);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home_health;
    }

    /**
     * 当WebView加载网页的时候就会调用覆写的WebViewClient中的下面的方法
     */
    private static class MyWebViewClient extends WebViewClient {

        /**
         * Loading the url here and returning true tells the WebView that the navigation is
         * handled. The page then stays in this view instead of being offered to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在当前WebView中加载跳转的url
            view.loadUrl(url);
            //返回true
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //当一个页面数据开始加载的时候调用此方法
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //当界面完成数据加载的时候调用此方法
            super.onPageFinished(view, url);
        }

    }
}
