package com.video.yx.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.QDDADCallback;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.Advertise;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * desc   : 网页
 */

public class FireWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Address to load. initView overwrites it from the "url" extra, so it is null when that extra
     * is absent, and goToWeb may add a scheme to it.
     */
    public String url = "";
    public String id;
    /**
     * Caller tag from the "from" extra; it selects the branch in initView and decides how
     * onBackPressed behaves.
     */
    private String from="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_web;
    }

    @Override
    protected void initView() {
        // Passing 0 clears any system UI visibility flags set earlier, so the status and
        // navigation bars show normally.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(0);
        url = getIntent().getStringExtra("url");
        id=getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        // The "from" extra must be present, because switching on a null String throws
        // NullPointerException. Any tag not listed falls to default, which runs the ad check.
        switch (from) {
            case "vidoe":
                title.setVisibility(View.GONE);
                // Only the "vidoe" branch reports a click; polymerVideoClick returns at once when
                // id is null or empty.
                polymerVideoClick(id);
                break;
            case "zhuanpan":
                title.setText("幸运转盘");
                break;
            case "guize":
                title.setVisibility(View.GONE);
                break;
            default:
                guanggao();
                break;
        }
        // Runs after every branch, so the page load does not depend on the outcome of the requests
        // above.
        goToWeb();
    }

    /**
     * Asks the server, for the current user and type "1", whether an ad should be shown. It shows
     * one through the ad SDK only when the reply has status "200" and its lookNum is "0".
     */
    private void guanggao() {
        Map map = new HashMap();
        map.put("userId", AccountUtils.getUerId());
        map.put("type", "1");

        // The map is wrapped by RequestUtil.getRequestData before it is serialised to JSON and
        // posted as the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));

        Observable<String> meidaObser = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).lookAdvertise(body);
        HttpManager.get().subscriber(meidaObser, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {
                Advertise advertise = new Gson().fromJson(response, Advertise.class);
                if (advertise.getStatus().equals("200")) {
                    // This is a string comparison. A lookNum of "0" shows the ad, and any other
                    // value, such as "1", shows nothing. The activity and the device id are passed
                    // to the SDK.
                    if (advertise.getObj().getLookNum().equals("0")) {
                        QuadsSDKManager.getInstance().showAd(FireWebActivity.this, DeviceUtils.getDeviceId(), new QDDADCallback() {
                            // Every callback only logs its first argument under the tag "xx"; none
                            // of them changes the page or the activity state.
                            @Override
                            public void onAdInfo(String s, String s1, boolean b, String s2, String s3) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdLoad(String s, String s1) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdError(String s, String s1, String s2, String s3) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdShow(String s, String s1) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdClose(String s, String s1) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdClicked(String s, String s1) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdFailed(String s, String s1, String s2, String s3) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdReward(String s, String s1, int i, String s2) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdSkip(String s, String s1) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdStartDownlaod(String s, String s1, String s2) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdDownloadFailed(String s, String s1, String s2, String s3, String s4) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdDownloadPaused(String s, String s1, String s2) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdDownloadFinished(String s, String s1, String s2) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdInstalled(String s, String s1, String s2) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdVideoCached(String s, String s1, String s2) {
                                Log.e("xx",s);
                            }

                            @Override
                            public void onAdSkippedVideo(String s, String s1) {
                                Log.e("xx",s);
                            }
                        });
                    }
                }

            }

            // A failed request is only logged, and the page still loads.
            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
            }
        });

    }

    /**
     * Completes url, starts loading it, then sets the WebView options and link handling. A null
     * url returns before any settings or client are applied.
     */
    public void goToWeb() {

        if (url != null) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            Log.i("newsId", url);
            webView.loadUrl(url);
        } else {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes each load, including the reload in onResume, fetch from the network
        // rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Further settings: text is kept at 100% of normal size, and the wide viewport lets pages
        // set their width through a viewport meta tag.
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from loading the link. Matching links are sent out
            // as ACTION_VIEW intents so that another app can handle them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The checks run in order. A link ending in ".apk" matches first, while one with a
                // query after ".apk", such as "file.apk?v=2", fails endsWith and is caught by the
                // third test.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("tmast://appdetails")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // When no installed app handles this scheme, the exception is logged and true
                    // is still returned, so the WebView does not try to load the link.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("xx", "no activity for " + url);
                    }
                    return true;
                } else if (url.contains(".apk?")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                // Any other URL goes to the default handling, which lets the WebView load it
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current page each time the activity returns to the foreground.
        webView.reload();
    }


    @Override
    protected void initListener() {
        // The on-screen back control steps back through the WebView history and closes the
        // activity only when there is no history, whatever the caller tag.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else
                    finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This comparison is null-safe. Pages opened with the tag "vidoe" close on the first back
        // press instead of going back in history.
        if ("vidoe".equals(from)){
            finish();
        }else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }

    }
    /**
     * Reports a video click by posting the id as "videoId" to the Constant.VidoeUrl server; both
     * the success and failure callbacks ignore the result.
     */
    private  void polymerVideoClick(String id){
        // A null or empty id sends nothing.
        if (TextUtils.isEmpty(id)) return;
        Map map = new HashMap();
        map.put("videoId", id);
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));

        Observable<String> user = HttpManager.get().localBaseUrl(Constant.VidoeUrl).getApiService(ApiService.class).polymerVideoClick(body);
        HttpManager.get().subscriber(user, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
