/*
 * Shows a document in a WebView by loading an online viewer page with the intent's URL appended as
 * its src parameter, and puts the intent's title in the column header. The nested client keeps
 * followed links in the same view and drives the shared loadingDialog: a page start shows it, a
 * page finish closes it, and onDestroy closes it too.
 */
package com.video.yx;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.video.yx.base.BaseBannerActivity;
import com.video.yx.video.view.LoadingDialog;

public class OfficeWebAcitivity extends BaseBannerActivity {
    /**
     * Intent extra keys that callers use to pass the document URL and the header title.
     */
    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";
    public static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    private String url = "";
    private String title;
    private LoadingDialog loadingDialog;
    /**
     * Package-visible so the generated binding class can assign it directly; it is used right
     * after setBaseContextView, so it must be bound by then.
     */
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.web_activity);
        loadingDialog = new LoadingDialog(this);
        url = getIntent().getStringExtra(INTENT_KEY_URL);
        title = getIntent().getStringExtra(INTENT_KEY_TITLE);
        web_view.setWebViewClient(new MyWebViewClient());
        web_view.getSettings().setJavaScriptEnabled(true);
        //设置可以支持localStorage
        web_view.getSettings().setDomStorageEnabled(true);
        setColumnText(title);
        web_view.getSettings().setUseWideViewPort(true);
        //通过Office在线预览打开文档
        web_view.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + url);
    }

    public void showDialog() {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void CloseDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        CloseDialog();
        super.onDestroy();
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法才能够处理在别的页面的链接
            view.loadUrl(url);
            // Returning true tells the WebView that the host handled the URL, and the loadUrl
            // above then opens it in this same view.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CloseDialog();
        }
    }
}
