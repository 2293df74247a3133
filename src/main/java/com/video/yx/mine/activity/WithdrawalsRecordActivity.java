/*
 * Shows web pages about withdrawals in a WebView, starting from the URL and "flag" given as intent
 * extras. The title bar follows each page's title, and a header button is shown or hidden
 * depending on which bankcard page loads. When the flag is "mine", that button loads the
 * withdrawal record page. Page scripts can call the app through an object named "android" to start
 * a WeChat payment or report a payment status. The page reloads on every resume, and the back key
 * walks the WebView history until it reaches the start page.
 */
package com.video.yx.mine.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */
public class WithdrawalsRecordActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    /**
     * Start URL; onKeyDown treats it, and the same URL with "/index" appended, as the root where
     * back closes the screen.
     */
    public String url = "";
    private String userid;
    private String flag = "";
    /**
     * Updated in onPageStarted and compared against incoming titles in onReceivedTitle.
     */
    private String titleUrl = "";


    @Override
    protected void initView() {

        // getExtras() is not checked, so starting this activity without extras throws
        // NullPointerException here.
        url = getIntent().getExtras().getString("url");
        flag = getIntent().getExtras().getString("flag");

        if (!TextUtils.isEmpty(flag) && flag.equals("mine")) {
            if (tvIncomeDetails != null) {
                tvIncomeDetails.setVisibility(View.VISIBLE);
                tvIncomeDetails.setText(APP.getContext().getString(R.string.withdrawals_record));
                tvIncomeDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record page URL carries the login token, user id and device id as
                        // query parameters.
                        String record = Constant.baseUrlH5 + "bankcard/withdrawals_record.html?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId=" + DeviceUtils.getDeviceId();
                        webView.loadUrl(record);
                        tvIncomeDetails.setVisibility(View.GONE);
                    }
                });
            }
        }
        // With no URL nothing is loaded and none of the settings, the JavaScript bridge or the
        // WebViewClient are installed; only the title handler and the back icon below are set up.
        if (url != null) {
            webView.loadUrl(url);
            userid = AccountUtils.getUerId();

            WebSettings websetting = webView.getSettings();
            websetting.setJavaScriptEnabled(true);
            websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            websetting.setLoadWithOverviewMode(true);
            //不需要缩放
            websetting.setSupportZoom(false);
            websetting.setBuiltInZoomControls(false);

            // Exposes JsInteration to page scripts as window.android, which needs the JavaScript
            // setting enabled above.
            webView.addJavascriptInterface(new JsInteration(), "android");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri uri = Uri.parse(url);
                    String urlSub = uri.getPath();
                    if (urlSub == null) {
                        return false;
                    }

                    if (urlSub.indexOf("bankcard/choose_bank_card.html") != -1) {
                        if (tvIncomeDetails != null) {
                            tvIncomeDetails.setVisibility(View.GONE);
                        }
                    } else if (urlSub.indexOf("bankcard/add_zhifubao.html") != -1) {
                        if (tvIncomeDetails != null) {
                            tvIncomeDetails.setVisibility(View.GONE);
                        }
                    }
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    titleUrl = url;

                    if (tvIncomeDetails != null) {
                        // Only the reflect page shows the header button; every other page hides it
                        // when it starts loading, including the first page after the "mine" setup
                        // made it visible.
                        if (url.contains("bankcard/reflect.html")) {
                            tvIncomeDetails.setVisibility(View.VISIBLE);
                        } else {
                            tvIncomeDetails.setVisibility(View.GONE);
                        }
                    }
                }

            });
        }

        WebChromeClient webChrome = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips titles found inside the current URL, such as a title equal to the URL
                // itself; before any page has started, titleUrl is empty, so only an empty title
                // is skipped then.
                if (titleUrl.contains(title)) {
                    return;
                }
                // A title wrapped in double quotes is shown without them.
                String cleanTitle = title.replace("\"", "");
                if (tvTitleName != null) {
                    tvTitleName.setText(cleanTitle != null ? cleanTitle : "");
                    Log.d("ANDROID_LAB", "TITLE=" + title);
                }
            }
        };
        webView.setWebChromeClient(webChrome);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes the page after the user returns from another screen.
        super.onResume();
        //重新刷新页面
        webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If history has no current item or that item has no original URL, the activity finishes.
        // Example: with url "u", a current entry "u/index" finishes even when history exists,
        // while "u/list" goes back one page and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.copyBackForwardList() == null || webView.copyBackForwardList().getCurrentItem() == null
                    || webView.copyBackForwardList().getCurrentItem().getOriginalUrl() == null) {
                finish();

            } else {
                String originalUrl = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
                if (webView.canGoBack() && !originalUrl.equals(url) && !originalUrl.equals(url + "/index")) {
                    webView.goBack();
                    return true;
                } else {
                    finish();
                }
            }
        }
        // Reached for other keys and after finish(); only the goBack branch returns true early.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void initListener() {

    }


    /**
     * web支付js调用android
     */
    public class JsInteration {

        /**
         * @param payType 1 微信支付
         * @param data    支付所需要的数据
         */
        @JavascriptInterface
        public void pay(String payType, String data) throws JSONException {
            // Called from page scripts as android.pay(payType, data); records the payment origin
            // in a shared constant before either branch runs.
            Constant.PAY_WHERE = 4;
            // payType is matched with contains and "1" is tested first, so a value holding both
            // digits takes the WeChat path. data must be a JSON object whose "data" field is a
            // string with the WeChat order fields; a parse failure here throws JSONException back
            // to the caller.
            if (payType.contains("1")) {
                //微信支付
                JSONObject jsonObject = new JSONObject(data);
                WxPayInfo.DataBean wxPayInfo = GsonUtil.fromJson(jsonObject.getString("data"), WxPayInfo.DataBean.class);
                Constant.CURRENT_ACTIVITY = 0;
                WXPayUtil.pay(WithdrawalsRecordActivity.this, wxPayInfo);
            } else if (payType.contains("2")) {

                // A status other than "200" shows the failure toast; "200" shows nothing, and JSON
                // errors are only printed.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String suc = jsonObject.getString("status");
                    jsonObject.getString("data");

                    if (!"200".equals(suc)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
