/*
 * Hosts a WebView that loads one of several H5 pages, chosen by the "from" intent extra, and lets
 * those pages open native screens, start payments and start video recording. initView picks the
 * url, records through isTrustedUrl whether its host matches a configured host, and installs a
 * WebViewClient that reacts to path keywords plus a JsInteration bridge exposed to scripts as
 * "android". Every bridge method except prentice, and two of the intercepted paths, act only while
 * trustedPage is true, and onPageStarted recomputes that flag for each navigation. The updateVideo
 * bridge call starts a chain: data queries live status, requestPermission asks for one missing
 * permission group, onRequestPermissionsResult calls data again, and once every group is granted
 * showDialog offers the recording choices. EventBus events of two types either run the page's
 * popNone script or close the activity.
 */
package com.video.yx.news.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.google.gson.Gson;
import com.tencent.liteav.demo.videoediter.TCVideoChooseActivity2;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.ApplyAcivity;
import com.video.yx.live.activity.shoping.SpecialActivity;
import com.video.yx.mine.activity.GrandsonActivity;
import com.video.yx.mine.activity.NobleActivity;
import com.video.yx.mine.activity.ShareIncomeActivity;
import com.video.yx.mine.activity.StorePersonalInfoActivity;
import com.video.yx.mine.activity.VipActivity;
import com.video.yx.mine.activity.WithdrawalsRecordActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;
import com.video.yx.video.activity.OutsideActivity;
import com.video.yx.view.ShareLiveDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TosigninActivity extends AppCompatActivity {
    /**
     * Starts as the page chosen in initView; showFriend and showTgyh later overwrite it with the
     * share link, so after those calls it no longer names the loaded page.
     */
    public String url = "";
    /**
     * Amount taken from the "money" extra for the "zhang" case only, and appended as the money=
     * query parameter of the reflect page.
     */
    private String moneyti;
    /**
     * Url of the most recently started page, kept so onReceivedTitle can skip titles that merely
     * repeat part of the address.
     */
    private String titleUrl = "";
    /**
     * Set only for "task" and "zhang". Because onResume also runs right after onCreate, those
     * pages load once and are reloaded at once, then again each time the user returns to this
     * screen.
     */
    private boolean needReload = false;
    /**
     * Written on the UI thread in initView and onPageStarted, and read by the JavascriptInterface
     * methods, which WebView calls on its own background thread; volatile makes the latest value
     * visible there.
     */
    private volatile boolean trustedPage = false;
    /**
     * Set only in the "newtask" case, so isTrustedUrl also accepts that page's host; otherwise it
     * stays null and host.equals(null) is false.
     */
    private String taskHost;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_go_certification)
    TextView tvCertification;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    private String from;
    public String userId;
    private String money, peas, defaultUrl;
    /**
     * Replaced by a new Dialog on every showDialog call; the click handlers dismiss whichever
     * dialog this field currently holds.
     */
    private Dialog dialog;
    private AliyunSnapVideoParam recordParam;

    public static String isCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tosign_in);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy undoes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            webView.reload();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //获取虚拟按键的高度
    public int getNavigationBarHeight() {
        int result = 0;
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device with either a permanent menu key or a hardware back key is taken to have no
        // soft navigation bar, so the result stays 0; only when both are absent is the platform's
        // navigation_bar_height dimension read, in pixels.
        if (!hasMenuKey && !hasBackKey) {
            //获取NavigationBar的高度
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void initView() {
        from = getIntent().getStringExtra("from");
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                money = getIntent().getStringExtra("money");
            }
        }
        // Binding has to come before the switch below, because the "zhang" branch already uses
        // tvIncomeDetails.
        ButterKnife.bind(this);
        userId = AccountUtils.getUerId();

        // Default sign-in page carrying token, user id and device id; it stays in use when "from"
        // is empty or matches no case. defaultUrl keeps a copy of it.
        url = Constant.TOSIGNIN + "?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId=" + DeviceUtils.getDeviceId();
        defaultUrl = url;
        // Several keys lead to the same page: "vip" and "kaivip", "strategy" and "gonglue", "peas"
        // and "chongzhi". The keys "guanggao", "live", "group", "product", "online" and "hotPower"
        // take the "url" extra as given, and a missing extra leaves url null.
        if (!TextUtils.isEmpty(from)) {
            switch (from) {
                case "task":
                    needReload = true;
                    url = Constant.baseUrlH5 + "bankcard/new-integ.html?id=" + AccountUtils.getUerId() + "&token=" + AccountUtils.getToken() + "&deviceId=" + DeviceUtils.getDeviceId();
                    break;
                case "shou":
                    url = Constant.baseUrlH5 + "earnings/my-earnings.html?id=" + userId;
                    break;
                case "zhang":
                    needReload = true;
                    moneyti = getIntent().getStringExtra("money");
                    // The header button shown here is hidden again by onPageStarted for any url
                    // that does not contain bankcard/reflect.html, so it stays visible only on the
                    // reflect page.
                    tvIncomeDetails.setVisibility(View.VISIBLE);
                    tvIncomeDetails.setText(R.string.withdrawals_record);
                    tvIncomeDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The withdrawal-record url is built at click time, so it picks up the
                            // token current at that moment rather than the one from when the page
                            // opened.
                            String url = Constant.baseUrlH5 + "bankcard/withdrawals_record.html?token=" + AccountUtils.getToken() + "&id=" + userId + "&deviceId=" + DeviceUtils.getDeviceId();
                            Intent intent = new Intent(TosigninActivity.this, WithdrawalsRecordActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    });
                    url = Constant.baseUrlH5 + "bankcard/reflect.html?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() +
                            "&deviceId=" + DeviceUtils.getDeviceId() + "&money=" + moneyti;
                    break;
                case "vip":
                    url = Constant.baseUrlH5 + "/userVip/member.html?commentUserId=" + AccountUtils.getUerId();
                    break;
                case "strategy"://加入攻略
                    url = Constant.baseUrlH5 + "/userVip/aishang-strategy.html";
                    break;
                case "fenrunguize":
                    url = Constant.baseUrlH5 + "/userVip/aishang-fenrunshouyi.html";
                    break;
                case "noble":
                    // isVip is sent as a number, e.g. a VIP account with noble level 2 gives
                    // nobleLevel=2&isVip=1, and a non-VIP account gives isVip=0.
                    url = Constant.baseUrlH5 + "/userVip/nobility.html?id=" + AccountUtils.getUerId() + "&nobleLevel=" + AccountUtils.getNobleLive() + "&isVip=" + (AccountUtils.getIsVip() ? 1 : 0);
                    break;

                case "qiang":  //抢沙发
                    url = Constant.baseUrlH5 + "userVip/member.html?commentUserId=" + userId;
                    break;

                case "apply":
                    url = Constant.baseUrlH5 + "/userVip/dailixieyi.html";
                    break;
                case "fenxianggonglue":
                    url = Constant.baseUrlH5 + "/userVip/fenxianggonglue.html";
                    break;

                case "tixiangonglue":
                    url = Constant.baseUrlH5 + "/userVip/tixiangonglue.html";
                    break;
                case "chakanmingxi":
                    // peas comes from the intent extra; if it is missing, string concatenation
                    // appends the text "null".
                    peas = getIntent().getStringExtra("peas");
                    url = Constant.baseUrlH5 + "/bankcard/ailedoumingxi.html?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId="
                            + DeviceUtils.getDeviceId() + "&peas=" + peas;
                    break;
                case "xiaofeimingxi":
                    url = Constant.baseUrlH5 + "/bankcard/expen.html?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId=" + DeviceUtils.getDeviceId();
                    break;
                case "guanggao":
                    url = getIntent().getStringExtra("url");
                    break;
                case "peas":
                    url = Constant.RECHARGEDOU + "?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId=" + DeviceUtils.getDeviceId() + "&peas=" + AccountUtils.getPeas();
                    break;
                case "qian":
                    url = Constant.baseUrlH5 + "/userVip/aishang-sibuqu.html";
                    break;
                case "chongzhi":
                    url = Constant.RECHARGEDOU + "?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId=" + DeviceUtils.getDeviceId() + "&peas=" + AccountUtils.getPeas();
                    break;
                case "kaivip":
                    url = Constant.baseUrlH5 + "/userVip/member.html?commentUserId=" + AccountUtils.getUerId();
                    break;

                case "gonglue":
                    url = Constant.baseUrlH5 + "/userVip/aishang-strategy.html";
                    break;
                case "wodeliwu":
                    url = Constant.baseUrlH5 + "/bankcard/mygift.html?token=" + AccountUtils.getToken() + "&id=" + AccountUtils.getUerId() + "&deviceId=" + DeviceUtils.getDeviceId();
                    break;
                case "newtask":
                    // Its host is stored before loading so that isTrustedUrl, which runs just
                    // below, accepts this page and the bridge works on it.
                    url = "http://api.tasks.example?userId=" + AccountUtils.getUerId() + "&token=" + AccountUtils.getToken();
                    taskHost = Uri.parse(url).getHost();
                    break;
                case "live":
                    url = getIntent().getStringExtra("url");
                    break;
                case "group":
                    url = getIntent().getStringExtra("url");
                    break;
                case "product":
                    url = getIntent().getStringExtra("url");
                    break;
                case "online":
                    url = getIntent().getStringExtra("url");
                    break;
                case "hotPower":
                     url = getIntent().getStringExtra("url");
                     break;
            }
        }

        // With a null url nothing below runs: no settings, no WebViewClient and no JavaScript
        // bridge. The chrome client and back-arrow handler further down are still installed.
        if (url != null) {
            // log without the query, which carries the token
            Log.i("newsId", url.split("\\?")[0]);
            // Computed before the first load so the flag is correct for the first page even before
            // onPageStarted runs.
            trustedPage = isTrustedUrl(url);
            webView.loadUrl(url);

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);//设置js支持
            // Every load goes to the network instead of the cache, which is also what makes the
            // reloads in onResume fetch fresh content.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDomStorageEnabled(true);
            // Page scripts reach the JsInteration methods as window.android.<method>(...).
            webView.addJavascriptInterface(new JsInteration(), "android");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true consumes the navigation and the WebView stays on the current
                    // page; returning false lets it load normally. Keywords are matched as
                    // substrings of the path in this order, so a path containing "fanhuia" closes
                    // the activity even if a later keyword also appears in it.
                    Uri uri = Uri.parse(url);
                    String path = uri.getPath();
                    // A url with no path, such as a bare scheme link, is loaded normally.
                    if (path == null) {
                        return false;
                    }
                    if (path.indexOf("fanhuia") != -1) {
                        finish();
                        return true;
                    }
                    // The two screens opened from paths here are gated by trustedPage; "fanhuia"
                    // and the paths below work on any page.
                    if (trustedPage && path.indexOf("quwanchenga") != -1) {
                        Intent intent = new Intent(TosigninActivity.this, StorePersonalInfoActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    if (trustedPage && path.indexOf("qurenzhenga") != -1) {
                        Intent intent = new Intent(TosigninActivity.this, PublisherExamineActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    // These paths, and the prentice and grandson paths below, are consumed without
                    // any action.
                    if (path.indexOf("zhuanfaa") != -1) {

                        return true;
                    }
                    // The reflect page turns the withdrawal-record button on again and is still
                    // allowed to load.
                    if (path.indexOf("bankcard/reflect.html") != -1) {
                        tvIncomeDetails.setVisibility(View.VISIBLE);
                        tvIncomeDetails.setText(R.string.withdrawals_record);
                        tvIncomeDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String url = Constant.baseUrlH5 + "bankcard/withdrawals_record.html?token=" + AccountUtils.getToken() + "&id=" + userId + "&deviceId=" + DeviceUtils.getDeviceId();
                                Intent intent = new Intent(TosigninActivity.this, WithdrawalsRecordActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        });
                        return false;
                    }
                    if (path.indexOf("bankcard/choose_bank_card.html") != -1) {
                        tvIncomeDetails.setVisibility(View.GONE);
                        return false;
                    }
                    if (path.indexOf("bankcard/account.html") != -1) {
                        tvIncomeDetails.setVisibility(View.GONE);
                        return false;
                    }
                    if (path.indexOf("userVip/prentice.html") != -1) {

                        return true;
                    }
                    if (path.indexOf("userVip/grandson.html") != -1) {
                        return true;
                    }

                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Runs for each new page, including redirects and back navigation, so
                    // trustedPage always follows the host of the page actually being shown.
                    super.onPageStarted(view, url, favicon);
                    // set the current url
                    titleUrl = url;
                    trustedPage = isTrustedUrl(url);
                    if (url.contains("bankcard/reflect.html")) {
                        tvIncomeDetails.setVisibility(View.VISIBLE);

                    } else {
                        tvIncomeDetails.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // Logs every resource url in full, query included.
                    Log.d("url", url);
                }
            });
        }

        final WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that occurs inside titleUrl leaves the header unchanged; for example,
                // with titleUrl ".../my-earnings.html?id=5", the title "my-earnings.html" is
                // skipped while "My earnings" is shown. Double quotes are stripped before display.
                if (titleUrl.contains(title)) {

                } else {
                    title = title.replace("\"", "");
                    tvTitleName.setText(title != null ? title : "");
                    Log.d("ANDROID_LAB", "TITLE=" + title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);


        // Steps back through WebView history first and closes the screen only when there is no
        // earlier page.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Asks the live service for userId's room; status 200 marks GlobalAPPData.islive true and any
     * other status false. Recording setup follows only when requestPermission reports every
     * permission granted. Otherwise a request is shown, and onRequestPermissionsResult calls this
     * method again once it is granted.
     */
    public void data(String userId) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String value) {
                RoomStutasBean info = new Gson().fromJson(value, RoomStutasBean.class);
                if (info.getStatus() == 200) {
                    //当前在直播
                    GlobalAPPData.islive = true;

                } else {
                    GlobalAPPData.islive = false;
                }
                //录制视频
                if (requestPermission()) {
                    GlobalAPPData.DEVICEID = DeviceUtils.getDeviceId();
                    GlobalAPPData.TOKEN = AccountUtils.getToken();
                    GlobalAPPData.vipType = AccountUtils.getVipType();
                    GlobalAPPData.USER_ID = AccountUtils.getUerId();
                    GlobalAPPData.ISVIP = AccountUtils.getIsVip();
                    showDialog();

                }
            }

            @Override
            public void onFailure(int status, String tip) {
                ToastUtils.showShort(tip);
            }
        });
    }

    /**
     * Builds a full-width dialog at the bottom of the screen. The sure button opens ApplyAcivity
     * when islive is false and AnchorPushStreamActivity otherwise; btn_chuan opens the video
     * chooser with from "wai" and CHOOSE_TYPE 0; btn_wai opens OutsideActivity; the finish text
     * only dismisses.
     */
    public void showDialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_main, null);
        dialog.setContentView(contentView);
        LinearLayout btn_sure = contentView.findViewById(R.id.btn_sure);
        LinearLayout btn_cancel = contentView.findViewById(R.id.btn_cancel);
        LinearLayout btn_chuan = contentView.findViewById(R.id.btn_chuan);
        LinearLayout btn_wai = contentView.findViewById(R.id.btn_wai);
        TextView finish = contentView.findViewById(R.id.finish);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is forced to the screen width so the sheet spans the whole bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maximum recording length in milliseconds. It is 15000 by default and 30000 when
                // vipType is non-empty and either differs from "0" or the account is VIP. For
                // example, vipType "0" with isVip false gives 15000, vipType "2" gives 30000, and
                // an empty vipType gives 15000 even for a VIP.
                int duration = 15000;
                if (!TextUtils.isEmpty(AccountUtils.getVipType())) {
                    if (!AccountUtils.getVipType().equals("0") || AccountUtils.getIsVip()) {
                        duration = 30000;
                    }
                }

                recordParam = new AliyunSnapVideoParam.Builder()
                        .setResolutionMode(3)
                        .setRatioMode(2)
                        .setRecordMode(1)
                        .setBeautyLevel(80)//美颜
                        .setBeautyStatus(true)
                        .setCameraType(CameraType.FRONT)//前置或者后置
                        .setFlashType(FlashType.ON)//闪光灯
                        .setNeedClip(true)
                        .setMaxDuration(duration)
                        .setMinDuration(2000)
                        .setVideoQuality(VideoQuality.HD)
                        .setGop(5)
                        .setVideoBitrate(5000)
                        .setVideoCodec(VideoCodecs.H264_HARDWARE)
                        .setMinVideoDuration(4000)
                        .setMaxVideoDuration(29000)
                        .setMinCropDuration(3000)
                        .setFrameRate(50)
                        .setCropMode(VideoDisplayMode.FILL)
                        .setResulutionMode(3)
                        .build();
                // Without a user id the login screen is shown and the dialog stays open; with one,
                // the dialog is dismissed.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(TosigninActivity.this);
                } else {
                    dialog.dismiss();
                }
            }
        });

        btn_sure.setOnClickListener(v -> {
            // islive was set by data just before this dialog was shown.
            if (GlobalAPPData.islive == false) {
                startActivity(new Intent(this, ApplyAcivity.class));
            } else {
                startActivity(new Intent(this, AnchorPushStreamActivity.class));
            }
            dialog.dismiss();
        });
        btn_chuan.setOnClickListener(v -> {
            Intent editer = new Intent(this, TCVideoChooseActivity2.class);
            editer.putExtra("from", "wai");
            editer.putExtra("CHOOSE_TYPE", 0);
            startActivity(editer);
            dialog.dismiss();
        });
        finish.setOnClickListener(v -> dialog.dismiss());
        btn_wai.setOnClickListener(v -> {
            startActivity(new Intent(this, OutsideActivity.class));
            dialog.dismiss();
        });
    }

    private boolean isTrustedUrl(String pageUrl) {
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        // Exact, case-sensitive host comparison against the hosts of the three configured base
        // urls and taskHost, so a subdomain does not match. A null url, or one with no host such
        // as "about:blank" or a "javascript:" url, gives false.
        return host != null && (host.equals(Uri.parse(Constant.baseUrlH5).getHost())
                || host.equals(Uri.parse(Constant.TOSIGNIN).getHost())
                || host.equals(Uri.parse(Constant.RECHARGEDOU).getHost())
                || host.equals(taskHost));
    }

    private void cancel() {
        // Posting moves the script call onto the UI thread; callers include the pay bridge method,
        // which runs on WebView's background thread, where loadUrl may not be called.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:popNone()");
            }
        });
    }

    /**
     * 请求权限
     */
    private boolean requestPermission() {
        //判断哪些权限未授予
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Checks camera, then storage, then audio, and requests only the first missing group
            // with request code 1, 2 or 3, returning false. It returns true only when all of them
            // are already granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
        else {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted result re-enters data, which checks again and asks for the next missing
        // group, so the chain advances one group per result. Only grantResults[0] is checked,
        // which for code 2 is READ_EXTERNAL_STORAGE; a denial ends the chain without showing the
        // dialog.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    data(AccountUtils.getUerId());
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    data(AccountUtils.getUerId());
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    data(AccountUtils.getUerId());
                }
                break;
        }
    }

    /**
     * 连接activity
     *
     * @param activity 目标activity
     */
    public void startActivity(String key, String value, Class<?> activity) {
        // Convenience overload that starts activity with a single string extra.
        Intent intent = new Intent();
        intent.putExtra(key, value);
        intent.setClass(this, activity);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj eventObj) {
        // Delivered on the main thread: type 10097 runs the page's popNone script through cancel,
        // type 10092 closes this screen, and any other type is ignored.
        switch (eventObj.getType()) {
            case 10097:
                cancel();
                break;
            case 10092:
                finish();
                break;
        }
    }


    /**
     * Methods here are called from page JavaScript; each one except prentice returns at once
     * unless the current page passed isTrustedUrl.
     */
    public class JsInteration {
        /**
         * Shared by several methods that assign it before starting an activity; the others use a
         * local intent instead.
         */
        Intent intent;

        @JavascriptInterface
        public void prentice() {
        }

        @JavascriptInterface
        public void grandson() {
            if (!trustedPage) return;
            startActivity(new Intent(TosigninActivity.this, GrandsonActivity.class));
        }

        @JavascriptInterface
        public void pay(String type, String data) throws JSONException {
            // type is matched with contains, so "12" takes the "1" branch. On that branch data
            // must be JSON whose "data" field is itself a string of the order JSON, and a
            // malformed payload throws JSONException out of this method. On the "2" branch a parse
            // error is caught and printed, and any status other than "200" shows the failure toast
            // and runs popNone on the page.
            if (!trustedPage) return;
            // PAY_WHERE and CURRENT_ACTIVITY are set before WXPayUtil.pay, so whatever reads them
            // after payment sees the values for this screen.
            Constant.PAY_WHERE = 4;
            if (type.contains("1")) {
                JSONObject object = new JSONObject(data);
                data = object.getString("data");
                WxPayInfo.DataBean dataBean = GsonUtil.fromJson(data, WxPayInfo.DataBean.class);
                Constant.CURRENT_ACTIVITY = 0;
                WXPayUtil.pay(TosigninActivity.this, dataBean);
            } else if (type.contains("2")) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("status");
                    String dd = json.getString("data");
                    if ("200".equals(status)) {
                    } else {
                        //需要提醒用户
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                        cancel();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void buyMember() {
            if (!trustedPage) return;
            Intent intent = new Intent(TosigninActivity.this, NobleActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void joinTeam() {
            if (!trustedPage) return;
            intent = new Intent(TosigninActivity.this, VipActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void buyGoods() {
            if (!trustedPage) return;
            Intent intent = new Intent(TosigninActivity.this, SpecialActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void started() {
            if (!trustedPage) return;
            intent = new Intent(TosigninActivity.this, NobleActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void updateVideo() {
            if (!trustedPage) return;
            // Starts the live-status, permission and dialog chain described at data.
            data(AccountUtils.getUerId());
        }

        @JavascriptInterface
        public void personal() {
            if (!trustedPage) return;
            intent = new Intent(TosigninActivity.this, StorePersonalInfoActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void authentication() {
            if (!trustedPage) return;
            // Opens PublisherExamineActivity with START_TYPE set to Constant.mine.
            startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
        }

        @JavascriptInterface
        public void nobilityPay(String type, String data, String nobleId) throws JSONException {
            // Same payload rules as pay, with nobleId passed through to WXPayUtil.nobilityPay. On
            // a status other than "200" it only shows the failure toast and does not call cancel.
            if (!trustedPage) return;
            Constant.PAY_WHERE = 4;
            if (type.contains("1")) {
                JSONObject object = new JSONObject(data);
                data = object.getString("data");
                WxPayInfo.DataBean dataBean = GsonUtil.fromJson(data, WxPayInfo.DataBean.class);
                Constant.CURRENT_ACTIVITY = 0;
                WXPayUtil.nobilityPay(TosigninActivity.this, dataBean, nobleId);
            } else if (type.contains("2")) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("status");
                    data = json.getString("data");
                    if ("200".equals(status)) {
                    } else {
                        //需要提醒用户
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void viewVideo() {
            if (!trustedPage) return;
            // Content.ISTUI is raised before MainActivity opens; viewVideo, showYzpl and showVideo
            // all do the same.
            Content.ISTUI = true;
            intent = new Intent(TosigninActivity.this, MainActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void showYzpl() {
            if (!trustedPage) return;
            Content.ISTUI = true;
            intent = new Intent(TosigninActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showVideo() {
            if (!trustedPage) return;
            Content.ISTUI = true;
            intent = new Intent(TosigninActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showSsr() {
            if (!trustedPage) return;
            intent = new Intent(TosigninActivity.this, ShareIncomeActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showFriend() {
            if (!trustedPage) return;
            // Builds the share link with user id, token, device id and user number, and stores it
            // in the activity's url field. showTgyh builds the same link but passes share type 3
            // and a different title string instead of 1.
            url = Constant.baseUrlH5 + "bankcard/index.html?id=" + userId + "&token=" +
                    AccountUtils.getToken() + "&deviceId=" + DeviceUtils.getDeviceId() + "&userNo=" + AccountUtils.getUserNo();

            new ShareLiveDialog(TosigninActivity.this, url, TosigninActivity.this, 1,
                    APP.getContext().getString(R.string.str_ta_yq_friend)).
                    showDialog();
        }

        @JavascriptInterface
        public void showTgyh() {
            if (!trustedPage) return;
            url = Constant.baseUrlH5 + "bankcard/index.html?id=" + userId + "&token=" +
                    AccountUtils.getToken() + "&deviceId=" + DeviceUtils.getDeviceId() + "&userNo=" + AccountUtils.getUserNo();

            new ShareLiveDialog(TosigninActivity.this, url, TosigninActivity.this, 3,
                    APP.getContext().getString(R.string.tuikuang)).
                    showDialog();
        }


    }

    private void cancelPay(String nobleId) {
        // An empty nobleId sends nothing; otherwise the id is wrapped by
        // RequestUtil.getRequestData, posted as UTF-8 JSON to cancelPay, and both outcomes are
        // ignored.
        if (nobleId.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nobleId", nobleId);
        Map<String, Object> data = RequestUtil.getRequestData(params, -1);
        String json = FireGsonUtil.mapToJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).cancelPay(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String value) {

            }

            @Override
            public void onFailure(int status, String tip) {
            }
        });

    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history like the back arrow and returns true when it did so;
        // when there is no history, the screen is finished and the key is also passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
