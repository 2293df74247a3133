/*
 * Runs the teacher-side main screen of the education app. It hosts four bottom-tab fragments,
 * which qiehuan swaps by showing one and hiding the rest, while the RadioButton icons, bold state
 * and colours are restyled by hand on each switch. At startup it clears the stored user id once,
 * logs into IM, gates fragment creation behind location permissions on Android M and later, and
 * routes a shared "uri" extra by its "type" query parameter to detail screens or network lookups.
 * It also fetches an AES-encrypted storage key to build the shared APP.oss client and runs AMap
 * location, falling back to fixed defaults and an IP lookup. The live, record and chat flows
 * request runtime permissions, and onRequestPermissionsResult re-enters each flow once a grant
 * arrives.
 */
package com.video.yx.edu.teacher;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.geetest.onelogin.OneLoginHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.Bugly;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.KefuBean;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.db.dao.AttentionDetailDao;
import com.video.yx.db.dao.LiveLookDao;
import com.video.yx.db.dao.NearDao;
import com.video.yx.db.dao.TopicDao;
import com.video.yx.edu.teacher.fragment.TSGHomeFragment;
import com.video.yx.edu.teacher.fragment.TeacherHomeFragment;
import com.video.yx.edu.teacher.fragment.TeacherStudyFragment;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.activity.TSGVideoDetailActivity;
import com.video.yx.edu.user.tsg.mode.BookVideoInfo;
import com.video.yx.http.ApiService;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.service.ContactService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.ApplyAcivity;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.PushVideoInfoBean;
import com.video.yx.mine.fragment.MineFragment;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.view.dialog.LocServiceDialog;
import com.video.yx.newlive.activity.EducationVideoStartActivity;
import com.video.yx.newlive.dialog.PayMoneyOrPsdDialog;
import com.video.yx.newlive.inner.PreKey;
import com.video.yx.newlive.module.OpenHKBean;
import com.video.yx.newlive.module.PayOrPsdStateBean;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.CreateLiveRoomInfo;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.trtc.callback.CreateRoomHttpCallback;
import com.video.yx.trtc.impl.CreateRoomHttpImpl;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;
import com.video.yx.util.AESUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LocationUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.OthterVidoeActivity;
import com.video.yx.video.activity.OutsideActivity;
import com.video.yx.view.SqDetailDialog;
import com.video.yx.wxapi.MessageEvent;
import com.video.yx.xb_part.TestActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class TeacherMainActivity extends BaseActivity implements AMapLocationListener, LocServiceDialog.OnClickListener {

    /**
     * Holds 100, the same number permissionInfo passes as a literal request code and that
     * onRequestPermissionsResult matches for the GPS case.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Bottom tab bar. Each tab switch sets its background back to white.
     */
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Tab for fragment index 0 (teacher home). It is styled bold and dark when selected.
     */
    @BindView(R.id.btn_edu_home)
    RadioButton btnEduHome;
    /**
     * Tab for fragment index 3 (mine). Clicking it while logged out shows the login screen instead
     * of switching.
     */
    @BindView(R.id.btn_me)
    RadioButton btnMe;
    /**
     * Tab for fragment index 1, the library fragment, despite the "shop" id.
     */
    @BindView(R.id.btn_shop)
    RadioButton btnShop;
    /**
     * Tab for fragment index 2, the study fragment. The IM home event also checks it.
     */
    @BindView(R.id.btn_video)
    RadioButton btnVideo;
    @BindView(R.id.yanyuan)
    RadioButton yanyuan;
    /**
     * Clickable image. It shows the login screen when no user id is stored, otherwise a short
     * toast.
     */
    @BindView(R.id.img)
    ImageView img;
    /**
     * Fetched lazily on the first qiehuan call and reused after that.
     */
    private FragmentManager fm;
    /**
     * Replaced by a fresh transaction on every qiehuan call. A transaction is committed once and
     * never reused.
     */
    private FragmentTransaction transaction;
    /**
     * Only getVideoObjById assigns and starts this intent.
     */
    private Intent intent;
    //GPS定位
    private AMapLocationClient mlocationClient;
    /**
     * Recreated together with mlocationClient on every getLocal call.
     */
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Bottom dialog built by showDialog. Each call replaces it, and a successful room launch or a
     * recording start dismisses it.
     */
    private Dialog dialog;
    /**
     * Rebuilt on every successful getInfo, so only the latest goods list is shown.
     */
    private FireShopingDialog fireShopingDialog;
    /**
     * The same list instance is cleared, refilled and handed to each new FireShopingDialog.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    /**
     * Insertion order in initFragment defines the tab indexes used by qiehuan and initTabViewPos:
     * 0 home, 1 library, 2 study, 3 mine.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * "Start live" button from showDialog. A click disables it, and every createRoom callback
     * re-enables it, so repeated taps cannot start overlapping room checks.
     */
    private LinearLayout sure;
    /**
     * Set to false only inside a successful ipToAddress response. Until then, every failed fix
     * sends another IP lookup.
     */
    private boolean isFirst = true; // 记录是否首次定位，定位失败时用ip定位获取城市
    /**
     * Counts both null and error callbacks and is never reset. At 10, the client is stopped and
     * destroyed.
     */
    private int locationFailCount = 0; // 记录定位失败的次数，大于等于10停止定位
    /**
     * Makes initTabView show the selected home icon only on its very first call. Later calls show
     * every icon unselected.
     */
    private boolean firstEnter = true;
    private MineFragment mineFragment;
    private TSGHomeFragment tsgHomeFragment; //图书馆
    private TeacherHomeFragment teacherHomeFragment;
    private TeacherStudyFragment teacherStudyFragment;

    /**
     * Live user id from a type-2 share link that arrived while logged out. onResume opens it after
     * login and then clears it.
     */
    private String mUserId;
    /**
     * True while a type-2 share link is waiting for login. It is cleared together with mUserId
     * once the room lookup starts.
     */
    private boolean mIsnotlogin;

    @Override
    protected int getLayoutId() {
        // Layout that supplies the R.id.content container the fragments are added to, plus the tab
        // views bound above.
        return R.layout.activity_main_teacher;
    }


    @Override
    protected void initView() {
        // First-run reset. When the Firstclear marker is empty, the stored user id is blanked and
        // the marker is written. This branch therefore runs only until the marker exists.
        if (TextUtils.isEmpty(AccountUtils.getFirstclear())) {
            AccountUtils.putUserId("");
            AccountUtils.putFirstclear("Firstclear");
        }


        // Copies the current account id into the chat module's preferences so the IM UI kit reads
        // the same user.
        SpUtils.put(APP.getContext(), "chat", "userID", AccountUtils.getUerId());//保存自己的账号id
        if (LoginUtils.isLogin()) {
            // IM login runs only for a logged-in user. The signature comes from the stored
            // account.
            login_();
        }
        // Resets the "anchor is living" preference each time this screen is created.
        LKPrefUtil.putBoolean(PreKey.ZHUBO_LIVING, false);//关闭直播间
        // Home is the default tab, so its label starts bold and dark before any fragment is shown.
        btnEduHome.getPaint().setFakeBoldText(true);
        btnEduHome.setTextColor(getResources().getColor(R.color.color_333333));

        //定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, fragments are built only after the location and phone-state check.
            // This happens right away if already granted, or in the code-100 permission callback
            // otherwise, which builds them even when the request is denied.
            permissionInfo();
        } else {
            // Before M, permissions are granted at install, so location starts and the tabs are
            // built immediately.
            getLocal();
            initFragment();
        }
        // 分享跳转
        String uri = getIntent().getStringExtra("uri");
        if (!TextUtils.isEmpty(uri)) {
            if (Uri.parse(uri) != null) {
                Uri parse = Uri.parse(uri);
                final String type = parse.getQueryParameter("type");
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "1":
                            //视频详情
                            String videoId = parse.getQueryParameter("videoId");
                            Log.e("videoId", "---------" + videoId);
                            getVideoObjById(videoId);
                            break;
                        case "2":
                            // Live links need a logged-in user. When logged out, the id is parked
                            // in mUserId and mIsnotlogin is set, so onResume can open the room
                            // after login.
                            mUserId = parse.getQueryParameter("liveUserId");
                            Log.e("liveId", "---------" + mUserId);
                            if (LoginUtils.isLogin()) {
                                getLiveObjById(mUserId);
                                // Clears the pending state right after the request starts, so
                                // onResume does not open the same room a second time.
                                mIsnotlogin = false;
                                mUserId = "";
                            } else {
                                mIsnotlogin = true;
                                LoginUtils.showLogin(this);
                            }
                            break;
                        case "3":
                            //商家
                            String sellerId = parse.getQueryParameter("sellerId");
                            Log.e("sellerId", "---------" + sellerId);
                            Intent intent_shop = new Intent(this, ShopDetailActivity.class);
                            intent_shop.putExtra("sellerid", sellerId);
                            startActivity(intent_shop);
                            break;
                        case "4":
                            //商品
                            String goodsId = parse.getQueryParameter("goodsId");
                            Log.e("goodsId", "---------" + goodsId);
                            Intent intent = new Intent(this, ProductDetailTwoActivity.class);
                            intent.putExtra("goodsId", goodsId);
                            startActivity(intent);
                            break;
                        case "5":
                            //课程
                            String teachLiveId = parse.getQueryParameter("teachLiveId");
                            // Course links go through two requests: getKeHfDetail fetches the
                            // course, then getDataState decides between playback and the
                            // pay/password dialog.
                            getKeHfDetail(teachLiveId);
                            break;
                        case "6":
                            //直播
                            String id = parse.getQueryParameter("id");
                            // Unlike type 2, this live path opens the room without checking login.
                            getLiveObjById(id);
                            break;
                        case "10":
                            //图书馆
                            String bookId = parse.getQueryParameter("bookId");
                            Intent intent1 = new Intent();
                            intent1.setClass(this, TSGDetailActivity.class);
                            intent1.putExtra("bookId", bookId);
                            // NEW_TASK with EXCLUDE_FROM_RECENTS keeps the detail screen out of
                            // the recent-apps list.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent1);
                            break;
                        case "11":
                            //图书馆视频
                            String bookId1 = parse.getQueryParameter("bookId");
                            // Type 11 first asks the server for the book's video, then picks the
                            // video screen or the plain book detail screen.
                            getVideoInfoById(bookId1);
                            break;
                    }
                }
            }
        }

        // Runs whatever the deep link was: the storage key fetch and the tab icon setup are not
        // skipped by any branch above.
        getoss();
        // On the pre-M path this runs after initFragment. firstEnter is still true here, so the
        // home icon appears selected.
        initTabView();
    }

    /**
     * Looks up the video for a book id, with request headers from RequestUtil, against the newer
     * base URL. Status 200 with a null obj toasts and opens the book detail screen instead. A
     * non-200 status only closes the loading view.
     */
    private void getVideoInfoById(String bookId) {
        // The loading view is closed in onSuccess, onFailure and onComplete. Closing it twice on
        // success is therefore expected.
        getLoading().showLoading();
        Observable<String> bookVideo = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookVideo( RequestUtil.getHeaders(), bookId);

        HttpManager.get().subscriber(bookVideo, new SimpleObserver<String>() {


            @Override
            public void onSuccess(String response) {

                getLoading().closeLoading();
                Log.e("TeacherMain", "根据图书id查询图书视频==" + response);

                try {
                    // Malformed JSON is caught below and only printed, so a bad body leaves the
                    // user on this screen with no message.
                    BookVideoInfo obj = new Gson().fromJson(response, BookVideoInfo.class);
                    if (obj.getStatus() == 200) {
                        if (obj.getObj() == null) {
                            ToastUtils.showShort("该绘本视频正在更新，请耐心等候!");
                            Intent intent1 = new Intent();
                            intent1.setClass(TeacherMainActivity.this, TSGDetailActivity.class);
                            intent1.putExtra("bookId", bookId);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent1);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(TeacherMainActivity.this, TSGVideoDetailActivity.class);
                            // Passes the whole obj under "HB_VIDEO_INFO". The target screen reads
                            // the video from this extra rather than refetching it.
                            intent.putExtra("HB_VIDEO_INFO", obj.getObj());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int code, String message) {
                getLoading().closeLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * 商家课程跳转
     */
    private void getKeHfDetail(String teachLiveId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", teachLiveId);
        // RequestUtil wraps the parameter map before it is serialized to JSON, like every POST in
        // this class.
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable<OpenHKBean> observable = HttpManager.get().getApiService(LiveApiService.class).getTeachInfo(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<OpenHKBean>() {
            @Override
            public void onSuccess(OpenHKBean result) {
                if (result == null) return;
                if ("200".equals(result.getStatus())) {
                    if (result.getObj() != null) {
                        OpenHKBean.ObjBean obj = result.getObj();
                        getDataState(obj.getId(), obj.getEntryMode(), obj.getUserId(), obj.getRoomId());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoading().closeLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * 获取课程状态，按观看模式直接播放或弹出付费/密码的dialog
     */
    private void getDataState(final String id, String entryMode, final String authorUserId, final String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("teachLiveId", id);
        map.put("entryMode", entryMode);
        // The current account id is sent so the server can answer for this user. An empty id is
        // sent as-is.
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable<PayOrPsdStateBean> observable
                = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).isHaveTeachLive(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<PayOrPsdStateBean>() {
            @Override
            public void onSuccess(PayOrPsdStateBean result) {
                getLoading().closeLoading();
                if (result != null) {
                    Log.e("TeacherMain", "result數據--==" + result.getStatus());
                    if ("200".equals(result.getStatus())) {
                        PayOrPsdStateBean.ObjBean obj = result.getObj();
                        if (obj != null) {
                            // Access branch. The recording address is required, otherwise a toast
                            // is shown and nothing opens.
                            if ("1".equals(obj.getIsHave())) {
                                //视频回放地址
                                if (TextUtils.isEmpty(obj.getTranscribeAddress())) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClass(TeacherMainActivity.this, EducationVideoStartActivity.class);
                                VideoIntentBean videoIntent = new VideoIntentBean();
                                videoIntent.setId(id);
                                videoIntent.setLiveId(obj.getLiveId());
                                videoIntent.setAuthorUseName(obj.getNickname());//上传人姓名
                                videoIntent.setAuthorUserId(authorUserId);
                                videoIntent.setVideoUrl(obj.getTranscribeAddress());
                                //观看模式 0 免费
                                if ("0".equals(obj.getEntryMode())) {
                                    videoIntent.setFire(false);
                                } else {
                                    videoIntent.setFire(true);
                                }
                                intent.putExtra("videoInfo", videoIntent);
                                startActivity(intent);
                            } else {
                                // Switches on the mode returned by the server, not on the
                                // entryMode argument passed in.
                                switch (obj.getEntryMode()) {
                                    case "0":
                                        //免费播放
                                        if (TextUtils.isEmpty(obj.getTranscribeAddress())) {
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                            return;
                                        }
                                        Intent intent = new Intent();
                                        intent.setClass(TeacherMainActivity.this, EducationVideoStartActivity.class);
                                        VideoIntentBean videoIntent = new VideoIntentBean();
                                        videoIntent.setId(id);
                                        videoIntent.setLiveId(obj.getLiveId());
                                        videoIntent.setAuthorUseName(obj.getNickname());//上传人姓名
                                        videoIntent.setAuthorUserId(authorUserId);
                                        videoIntent.setVideoUrl(obj.getTranscribeAddress());
                                        videoIntent.setFire(false);
                                        intent.putExtra("videoInfo", videoIntent);
                                        startActivity(intent);
                                        break;
                                    case "1":
                                    case "2":
                                    case "3":
                                        // The nickname is passed twice, once in the position after
                                        // the mode and once after the author id. The room id from
                                        // getKeHfDetail is forwarded as well.
                                        PayMoneyOrPsdDialog payMoneyOrPsdDialog = new PayMoneyOrPsdDialog(TeacherMainActivity.this,
                                                id, obj.getPhoto(), obj.getNickname(), obj.getPeas(), obj.getEntryMode(), authorUserId,
                                                obj.getNickname(), roomId);
                                        payMoneyOrPsdDialog.showDialog();
                                        break;
                                }
                            }

                        }

                    } else {
                        // A non-200 status toasts the server message.
                        getLoading().closeLoading();
                        ToastUtils.showShort(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoading().closeLoading();
            }
        });
    }


    /**
     * 初始化OSS  阿里云的存储
     */
    private void initOSS(String key, String value) {

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(key, value);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // Turns on SDK logging for every client created here.
        OSSLog.enableLog();
        APP.oss = new OSSClient(getApplicationContext(), Constant.ENDPOINT, credentialProvider, conf);
    }

    /**
     * Requests the storage key with "type" = "oss". The response's "obj" string is decrypted by
     * AESUtil into JSON that must hold "accessKeyId" and "accessKeySecret". A missing field or bad
     * JSON is caught and printed, and APP.oss then stays unchanged.
     */
    private void getoss() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "oss");
        // This call passes -1 as the second argument to getRequestData, while getInfo and
        // ipToAddress pass 1 and other requests pass none.
        Map<String, Object> data = RequestUtil.getRequestData(map, -1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getAliKey(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    String decrypt = AESUtil.Decrypt(new JSONObject(response).getString("obj"));
                    JSONObject jsonObject = new JSONObject(decrypt);
                    String accessKeyId = jsonObject.getString("accessKeyId");
                    String accessKeySecret = jsonObject.getString("accessKeySecret");
                    initOSS(accessKeyId, accessKeySecret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure, only the global progress dialog is dismissed. The storage client is
                // not built, and nothing here retries.
                ProgressHelp.get().dismissDialog();
            }
        });
    }


    /**
     * IM login with the stored user id and signature. Success does nothing, and failure is only
     * logged, so chat stays logged out without any message to the user.
     */
    private void login_() {
        TUIKit.login(AccountUtils.getUerId(), AccountUtils.getUserImSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Log.e("imlogin fail", errMsg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both global flags are set on every pause. Tab clicks and the login-back path in onResume
        // set ISMark back to false.
        Content.ISshou = true;
        Content.ISMark = true;
    }

    /**
     * Shows fragments[index] and hides all the others in one transaction. A fragment is added to
     * R.id.content on its first display. For example, with index 2 when only 0 and 1 were added,
     * it adds 2, shows 2, and hides 0, 1 and 3. An index outside 0..size-1, or a call before
     * initFragment fills the list, throws and is swallowed by the outer catch.
     */
    public void qiehuan(int index) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // 开启Fragment事务
            transaction = fm.beginTransaction();
            // isAdded decides between add and show, so each fragment instance is added only once
            // and keeps its state while hidden.
            if(fragments.get(index).isAdded()) {
                transaction.show(fragments.get(index));
            } else {

                transaction.add(R.id.content,fragments.get(index));
                transaction.show(fragments.get(index));
            }

             /*index表示当前选中的Fragment，比如index==0，那么当前选中的就是第一个Fragment
            该循环的作用是隐藏未选中的Fragment*/
            for (int j = 0; j < fragments.size(); j++) {
                if (j != index) {
                    // Each hide has its own catch, so one failing fragment does not stop the rest
                    // from being hidden.
                    try {
                        // 隐藏当前的Fragment

                        transaction.hide(fragments.get(j));
                    } catch (NullPointerException e) {
                        Log.i("err================>",
                                "指定Fragment还没加入FragmentTransaction中");
                    }
                }
            }

            /*提交事务
             这里调用commitAllowingStateLoss，Activity的状态丢失时提交不会报错，
             但是界面的改变无法保存*/
            transaction.commitAllowingStateLoss();
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 创建直播间
     */
    private void createRoom() {
        CreateRoomHttpImpl createRoomHttp = new CreateRoomHttpImpl(new CreateRoomHttpCallback() {

            @Override
            public void createRoomSuccess(String result) {
                // All three callbacks re-enable the start button, which was disabled on click.
                // sure is null if the dialog was never shown.
                if (sure != null) {
                    sure.setEnabled(true);
                }
                try {
                    // Exceptions here, including a null obj on a "200" status, are caught below.
                    // The user then stays on this screen with the button re-enabled.
                    CreateLiveRoomInfo info = GsonUtil.fromJson(result, CreateLiveRoomInfo.class);
                    if ("200".equals(info.getStatus())) {
                        if (!TextUtils.isEmpty(info.getObj().getRoomDescribe())) {
                            GlobalAPPData.islive = true;
                        } else {
                            GlobalAPPData.islive = false;
                        }
                    } else {
                        GlobalAPPData.islive = false;
                    }

                    if (requestPermission()) {
                        // Globals are filled only after permissions pass, right before the anchor
                        // or apply screen opens.
                        GlobalAPPData.DEVICEID = DeviceUtils.getDeviceId();
                        GlobalAPPData.TOKEN = AccountUtils.getToken();
                        GlobalAPPData.vipType = AccountUtils.getVipType();
                        GlobalAPPData.USER_ID = AccountUtils.getUerId();
                        GlobalAPPData.ISVIP = AccountUtils.getIsVip();
                        if (!GlobalAPPData.islive) {
                            Intent intent = new Intent(TeacherMainActivity.this, ApplyAcivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TeacherMainActivity.this, AnchorPushStreamActivity.class);
                            // The whole room response is passed on as LAST_LIVE_DATA.
                            intent.putExtra("LAST_LIVE_DATA", info);
                            startActivity(intent);
                        }
                        // The dialog closes only when a screen actually opened. A pending
                        // permission request leaves it up.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void createRoomFail(String errorMessage) {
                if (sure != null) {
                    sure.setEnabled(true);
                }
            }

            @Override
            public void complete() {
                if (sure != null) {
                    sure.setEnabled(true);
                }
            }
        });
        createRoomHttp.existLiveRoomHttp();
    }

    /**
     * Builds a full-width bottom dialog for starting content: test live, start live, record video,
     * outside link and close. It also assigns sure, so createRoom's callbacks can re-enable that
     * button. Each call creates a new dialog and replaces the field.
     */
    public void showDialog() {
        this.dialog = new Dialog(this, R.style.BottomDialog);
        View root = LayoutInflater.from(this).inflate(
                R.layout.dialog_main, null);
        dialog.setContentView(root);
        sure = root.findViewById(R.id.btn_sure);
        LinearLayout clickRecord = root.findViewById(R.id.btn_cancel);
        LinearLayout clickShot = root.findViewById(R.id.btn_chuan);
        LinearLayout btnwai = root.findViewById(R.id.btn_wai);
        TextView finishz = root.findViewById(R.id.finish);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Forces the root to the full screen width so the bottom sheet spans the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        root.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView btnTestLive = root.findViewById(R.id.testVoiceLive);
        btnTestLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //测试直播间
                TestActivity.start(TeacherMainActivity.this);
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(view -> {
            // Disabled until a createRoom callback runs, so a second tap cannot start a parallel
            // room request.
            sure.setEnabled(false);
            Content.ISshou = true;

            //点击发起直播
            createRoom();
        });
        clickRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Content.ISshou = true;
                // Recording goes through the permission check first. The dialog is dismissed only
                // once startRecord actually opens the recorder.
                recordPermission();
            }
        });
        clickShot.setOnClickListener(view -> {
        });

        btnwai.setOnClickListener(view -> {
            Content.ISshou = true;
            startActivity(new Intent(this, OutsideActivity.class));
            dialog.dismiss();
        });
        finishz.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 录制视频
     */
    private void startRecord() {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(this);
        } else {
            int upgrade = 15;
            int isPay = 60;
            if (!TextUtils.isEmpty(AccountUtils.getUpgradeLevel())) {
                upgrade += Integer.parseInt(AccountUtils.getUpgradeLevel())  * 5;
            }
            if (upgrade <= isPay) {
                isPay = upgrade;
            }
            // Clears the stored play-video input before recording starts.
            AccountUtils.putPlayVideoInput("");
            Intent intent = new Intent(this, TCVideoRecordActivity.class);
            intent.putExtra("record_config_min_duration", 3 * 1000);
            intent.putExtra("record_config_max_duration", isPay * 1000);
            intent.putExtra("type", 3);
            intent.putExtra("record_config_touch_focus", true);
            intent.putExtra("record_config_go_editer", true);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * 跳转聊天列表动态权限
     */
    private void permissionChat() {
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    qiehuan(2);//切换到聊天列表
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    btnEduHome.getPaint().setFakeBoldText(false);
                    btnVideo.getPaint().setFakeBoldText(false);
                    btnMe.getPaint().setFakeBoldText(false);
                    btnShop.getPaint().setFakeBoldText(false);
                    btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 123);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 123);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 123);

        }

    }

    /**
     * 直播动态权限。开始直播
     */
    private boolean requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
            } else {
                return true;
            }

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
        return false;

    }

    /**
     * im消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only an event whose isHome() is true acts. It shows tab 2 and checks btnVideo, but does
        // not redraw the icons or label styles.
        if (event.isHome()) {
            qiehuan(2);
            btnVideo.setChecked(true);
        }
    }

    /**
     * 接收到http通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        // Reacts only to the VIDOESHIPIN event type. The event's user id is used as the seller
        // whose goods are loaded.
        if (event.getType() == Content.VIDOESHIPIN) {
            getInfo(event.getUserid());
        }
    }

    /**
     * 根据主播id获取商品列表--直播开始弹出、点击商品弹出直播间弹出
     */
    public void getInfo(String sellerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", sellerId);
        map.put("delFlag", "0");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    GoodsList goodsList = new Gson().fromJson(result, GoodsList.class);
                    if (goodsList != null) {
                        if (goodsList.getObj() != null) {
                            // The list is emptied in place before refilling, because the same
                            // instance is handed to the new dialog.
                            if (shopinglist.size() > 0) {
                                shopinglist.clear();
                            }
                            shopinglist.addAll(goodsList.getObj());
                            fireShopingDialog = new FireShopingDialog(TeacherMainActivity.this, shopinglist);
                            if (!fireShopingDialog.isShow()) {
                                fireShopingDialog.showDialog();
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        // The image needs a logged-in user. Without a user id it opens the login screen, and with
        // one it shows a short toast.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    boolean ismain = Content.ISMAIN;
                    LoginUtils.showLogin(TeacherMainActivity.this);
                } else {
                    toastShow();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * Creates the four tab fragments, fills fragments in the index order the rest of the class
     * relies on, and shows index 0. qiehuan cannot show anything until this has run.
     */
    private void initFragment() {
        radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
        teacherHomeFragment = new TeacherHomeFragment();
        teacherStudyFragment = new TeacherStudyFragment();
        tsgHomeFragment = new TSGHomeFragment();//图书馆
        mineFragment = new MineFragment();//我的
        fragments.add(teacherHomeFragment);//首页
        fragments.add(tsgHomeFragment);//图书馆
        fragments.add(teacherStudyFragment);//视界

        fragments.add(mineFragment);//我的
        qiehuan(0);
        btnEduHome.setChecked(true);
    }

    private void showSpDetailDialog(String hbid, boolean isFree) {
        // Opens SqDetailDialog for the given id with the "fromsq" source tag.
        SqDetailDialog yesterdaySpDetailDialog = new SqDetailDialog(mActivity, hbid, isFree, "fromsq");
        yesterdaySpDetailDialog.showDialog();

    }

    /**
     * Runs on every return to this screen. It sets the push alias to the user id, resets the
     * busy-call flag, applies the one-login orientation, re-inits crash reporting and hides the
     * keyboard. It then handles two pending cases: coming back from the login page resets the UI
     * to the home tab, and a live share link parked while logged out is opened once login
     * succeeds. Any exception in this body is caught and printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                // The alias is set only for a logged-in user, and the callback ignores the result.
                JPushInterface.setAlias(this, AccountUtils.getUerId(), new TagAliasCallback() {   //别名设置
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });
            }
            SpUtils.put(this, "call", "busycall", 0);
            //一键登录
            OneLoginHelper.with().setRequestedOrientation(this, true);
            Bugly.init(getApplicationContext(), Constant.BuglyId, true);

            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            // The flag is consumed first, so the reset to the home tab runs once per return from
            // the login page.
            if (Content.LOGIN_PAGE_BACK) {
                Content.LOGIN_PAGE_BACK = false;
                try {
                    qiehuan(0); //切换到首页
                    initTabViewPos(0);
                    Content.ISMAIN = false;
                    Content.ISMark = false;
                    Content.ISInMark = false;
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    btnEduHome.getPaint().setFakeBoldText(true);
                    btnVideo.getPaint().setFakeBoldText(false);
                    btnMe.getPaint().setFakeBoldText(false);
                    btnShop.getPaint().setFakeBoldText(false);
                    btnEduHome.setTextColor(getResources().getColor(R.color.color_333333));
                    btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }


            // Completes a type-2 share link parked in initView. An empty mUserId leaves
            // mIsnotlogin set, so the check repeats on later resumes.
            if (LoginUtils.isLogin() && mIsnotlogin) {
                if (!TextUtils.isEmpty(mUserId)) {
                    getLiveObjById(mUserId);
                    mIsnotlogin = false;
                    mUserId = "";
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 权限
     */
    private void permissionInfo() {
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                // "4.9E-324" is how Java prints Double.MIN_VALUE, so this catches a stored
                // latitude of exactly zero or of that smallest positive double.
                if (AccountUtils.getCityLat().equals("0.0") || AccountUtils.getCityLat().equals("4.9E-324")) {
                    openLocDialog(); //进入的时候第一次定位失败判别是否是开启了
                }
                getLocal();
                initFragment();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);

        }

    }

    /**
     * 录制权限
     */
    private void recordPermission() {
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && (ActivityCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED))) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW}, 101);

        }

    }

    /**
     * Releases any previous client before creating a new one, so calls from initView, the
     * permission result and onActivityResult never leave two clients reporting. With a 2000 ms
     * interval the client keeps reporting until onLocationChanged stops it.
     */
    private void getLocal() {
        //定位用
        releaseLocationClient();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    // 多权限请求回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 1: //相机权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoom();
                }
                break;
            case 2: //相机和存储权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoom();
                }
                break;
            case 3: //麦克风权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoom();
                }
                break;
            case 123: //聊天权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    qiehuan(2);//切换到聊天列表
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    btnEduHome.getPaint().setFakeBoldText(false);
                    btnVideo.getPaint().setFakeBoldText(false);
                    btnMe.getPaint().setFakeBoldText(false);
                    btnShop.getPaint().setFakeBoldText(false);
                    btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                }
                break;
            case 101: //录制权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecord();
                }
                break;
            case 100://gps定位
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocal();
                }
                // The tabs are built whether or not location was granted, so denying the request
                // still leaves a usable screen.
                initFragment();
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Starts the contact upload service only for a logged-in user who has no
                    // stored contact data yet.
                    if (TextUtils.isEmpty(AccountUtils.getContact()) && !TextUtils.isEmpty(AccountUtils.getUerId())) {
                        startService(new Intent(this, ContactService.class));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. For example, presses at t = 0 and t = 1500
        // ms exit, while presses at t = 0 and t = 2500 ms show the toast twice. Back is always
        // consumed here and never reaches the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                MyToast.show(TeacherMainActivity.this, APP.getContext().getString(R.string.l_zaiantuichu));
                mExitTime = System.currentTimeMillis();
            } else {
                OneLoginHelper.with().cancel();
                // Cancels the one-login helper, then ends the whole process instead of just
                // finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops, unregisters and destroys the current client. It can run on a client that
     * onLocationChanged already destroyed, and any exception from that is caught. The field is not
     * cleared, so a later call acts on the same object again.
     */
    private void releaseLocationClient() {
        if (mlocationClient == null) {
            return;
        }
        try {
            mlocationClient.stopLocation();
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLocationClient();
        // EventBus is unregistered only if registered, so this screen never throws when it was not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            // Clears the four local DAO caches when this screen is destroyed. Any failure is
            // printed and does not stop the rest of onDestroy.
            AttentionDetailDao.getInstance().removeAllData();
            LiveLookDao.getInstance().removeAllData();
            NearDao.getInstance().removeAllData();
            TopicDao.getInstance().removeAllData();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists each location result to the "account" preferences. A good fix saves the real
     * values, posts an event and shuts the client down, so one success ends updates. An error or
     * null result saves fallback values, may start the IP lookup, and stops the client after the
     * 10th failure, which at the 2000 ms interval is about 20 seconds of retries.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                String cityCode = aMapLocation.getCityCode();
                Log.i("cityCode", cityCode);
                SPUtils.getInstance("account").put("cityCode", cityCode);//城市编码
                SPUtils.getInstance("account").put("lat", String.valueOf(aMapLocation.getLatitude()));//当前纬度
                SPUtils.getInstance("account").put("lng", String.valueOf(aMapLocation.getLongitude()));//当前经度
                SPUtils.getInstance("account").put("adCode", aMapLocation.getAdCode());//区域adCode
                AccountUtils.putcity(aMapLocation.getCity());
                Constant.cityName = aMapLocation.getCity();
                Constant.citySheng = aMapLocation.getProvince();
                // Posted with type 11587 only after the new location values are stored.
                EventBus.getDefault().post(new MessageEventObj(11587));
                try {
                    mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //定位失败设置为西安市
                locationFailCount++;
                // Fallback values come from Constant, together with the fixed city code, so every
                // reader of these keys gets a usable location even when no fix arrives.
                SPUtils.getInstance("account").put("cityCode", "029");//城市编码
                SPUtils.getInstance("account").put("lat", String.valueOf(Constant.lat));//当前纬度
                SPUtils.getInstance("account").put("lng", String.valueOf(Constant.lng));//当前经度
                SPUtils.getInstance("account").put("adCode", Constant.AD_CODE);//区域adCode
                openLocDialog(); //进入的时候第一次定位失败判别是否是开启了
                // The IP lookup runs on each failed fix until one lookup response comes back,
                // because only its success handler clears isFirst.
                if (isFirst) ipToAddress();
                // The SDK may still supply a city on an error result, and it is kept when present.
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    Constant.cityName = aMapLocation.getCity();
                    Constant.citySheng = aMapLocation.getProvince();
                }
                if (locationFailCount >= 10) {
                    try {
                        mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The null-result branch writes the same fallbacks, but it neither calls openLocDialog
            // nor updates the city fields.
            locationFailCount++;
            //定位失败设置为西安市
            SPUtils.getInstance("account").put("cityCode", "029");//城市编码
            SPUtils.getInstance("account").put("lat", String.valueOf(Constant.lat));//当前纬度
            SPUtils.getInstance("account").put("lng", String.valueOf(Constant.lng));//当前经度
            SPUtils.getInstance("account").put("adCode", Constant.AD_CODE);//区域adCode
            if (isFirst) ipToAddress();
            if (locationFailCount >= 10) {
                try {
                    mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ip定位。如果定位失败获取手机城市
     */
    public void ipToAddress() {
        HashMap<String, Object> map = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).ipToAddress(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String response) {

                try {
                    // Cleared before parsing, so even a malformed body stops any further IP
                    // lookups.
                    isFirst = false;
                    String ipJson = new JSONObject(response).getString("ipJson");
                    AccountUtils.putcity(new JSONObject(ipJson).getString("city"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }


        });
    }

    /**
     * 底部标签点击初始化
     */
    private void initTabView() {
        Drawable eduhome_Drawable;
        if (firstEnter) {
            firstEnter = false;
            eduhome_Drawable = getResources().getDrawable(R.mipmap.icon_fir_home_sel);
        } else {
            eduhome_Drawable = getResources().getDrawable(R.mipmap.icon_fir_home_no);
        }
        eduhome_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
        btnEduHome.setCompoundDrawables(null, eduhome_Drawable, null, null);
        Drawable video_Drawable = getResources().getDrawable(R.mipmap.icon_fir_main_sj_no);
        video_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
        btnVideo.setCompoundDrawables(null, video_Drawable, null, null);
        Drawable shop_Drawable = getResources().getDrawable(R.mipmap.icon_fir_main_tsg_no);
        shop_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
        btnShop.setCompoundDrawables(null, shop_Drawable, null, null);
        Drawable me_Drawable = getResources().getDrawable(R.mipmap.icon_fir_main_mine_no);
        me_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
        btnMe.setCompoundDrawables(null, me_Drawable, null, null);
        radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
        btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
        btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
        btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
    }

    /**
     * 底部标签点击选中初始化
     */
    private void initTabViewPos(int pos) {
        initTabView();
        switch (pos) {
            case 0:
                Drawable eduhome_Drawable;
                eduhome_Drawable = getResources().getDrawable(R.mipmap.icon_fir_home_sel);
                eduhome_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
                btnEduHome.setCompoundDrawables(null, eduhome_Drawable, null, null);
                break;
            case 1:
                Drawable shop_Drawable;
                shop_Drawable = getResources().getDrawable(R.mipmap.icon_fir_main_tsg_sel);
                shop_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
                btnShop.setCompoundDrawables(null, shop_Drawable, null, null);
                break;
            case 2:
                Drawable video_Drawable;
                video_Drawable = getResources().getDrawable(R.mipmap.icon_fir_main_sj_sel);
                video_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
                btnVideo.setCompoundDrawables(null, video_Drawable, null, null);
                break;
            case 3:
                Drawable me_Drawable;
                me_Drawable = getResources().getDrawable(R.mipmap.icon_fir_main_mine_sel);
                me_Drawable.setBounds(0, 0, 60, 60);// 第一0是距左右边距离，第二0是距上下边距离，第三长度,第四宽度
                btnMe.setCompoundDrawables(null, me_Drawable, null, null);
                break;
        }

    }

    @OnClick({R.id.btn_edu_home, R.id.btn_me, R.id.btn_shop, R.id.btn_video})
    public void onViewClicked(View view) {
        // Each case updates the status bar, the icons, the global Content flags, the visible
        // fragment and the label styles. Everything is inside a try, so a failure mid-way leaves
        // the tab bar partly restyled without any error.
        switch (view.getId()) {
            case R.id.btn_edu_home: //首页
                try {
                    ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                    initTabViewPos(0);
                    Content.ISMAIN = false;
                    Content.ISMark = false;
                    Content.ISInMark = false;
                    qiehuan(0); //切换到首页
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    btnEduHome.getPaint().setFakeBoldText(true);
                    btnVideo.getPaint().setFakeBoldText(false);
                    btnMe.getPaint().setFakeBoldText(false);
                    btnShop.getPaint().setFakeBoldText(false);
                    btnEduHome.setTextColor(getResources().getColor(R.color.color_333333));
                    btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_video:

                try {
                    // The study tab acts only when its fragment exists and is hidden. Tapping it
                    // while it is already showing, or before initFragment, changes nothing.
                    if (teacherStudyFragment != null && teacherStudyFragment.isHidden()) {
                        initTabViewPos(2);
                        Content.ISMark = false;
                        Content.ISInMark = false;
                        Content.ISMAIN = true;
                        Content.ISshou = true;
                        qiehuan(2); //切换到视界
                        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                        radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                        btnEduHome.getPaint().setFakeBoldText(false);
                        btnVideo.getPaint().setFakeBoldText(true);
                        btnMe.getPaint().setFakeBoldText(false);
                        btnShop.getPaint().setFakeBoldText(false);
                        btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                        btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
                        btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                        btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_me:
                try {
                    ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                    initTabViewPos(3);
                    Content.ISMAIN = false;
                    Content.ISMark = false;
                    Content.ISInMark = false;
                    // Without a user id, the login screen opens and btnMe is unchecked, so the
                    // mine fragment is never shown to a logged-out user. The selected mine icon
                    // from initTabViewPos(3) is still applied.
                    if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                        Content.ISMAIN = true;
                        Content.ISshou = true;
                        LoginUtils.showLogin(this);
                        btnMe.setChecked(false);
                    } else {
                        qiehuan(3); //切换到我的
                        radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                        btnEduHome.getPaint().setFakeBoldText(false);
                        btnVideo.getPaint().setFakeBoldText(false);
                        btnMe.getPaint().setFakeBoldText(true);
                        btnShop.getPaint().setFakeBoldText(false);
                        btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                        btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                        btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                        btnMe.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_shop:
                try {
                    ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                    initTabViewPos(1);
                    Content.ISMAIN = false;
                    Content.ISMark = false;
                    Content.ISInMark = false;

                    qiehuan(1); //切换到图书馆
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    btnEduHome.getPaint().setFakeBoldText(false);
                    btnVideo.getPaint().setFakeBoldText(false);
                    btnMe.getPaint().setFakeBoldText(false);
                    btnShop.getPaint().setFakeBoldText(true);
                    btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnShop.setTextColor(getResources().getColor(R.color.color_333333));
                    btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void toastShow() {
        ToastUtils.showShort("开发中");
    }

    /**
     * Returns true only when storage, both location permissions and CALL_PHONE are all granted,
     * and always true before M. If any of the five is missing, ten permissions are requested at
     * once under code 102 on the given activity. This class's handler for that code starts the
     * contact service.
     */
    public static boolean checkPermission(AppCompatActivity activity) {
        boolean isNeedPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 没有权限时动态申请
            int permisson1 = activity.
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            isNeedPermission = permisson1 == PackageManager.PERMISSION_GRANTED;
            int permisson2 = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            isNeedPermission &= permisson2 == PackageManager.PERMISSION_GRANTED;
            int permisson3 = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            isNeedPermission &= permisson3 == PackageManager.PERMISSION_GRANTED;
            int permisson4 = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            isNeedPermission &= permisson4 == PackageManager.PERMISSION_GRANTED;
            int permisson5 = activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            isNeedPermission &= permisson5 == PackageManager.PERMISSION_GRANTED;
            if (!isNeedPermission) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA}, 102);
            }
        }
        return isNeedPermission;
    }


    //根据ID进入视频
    private void getVideoObjById(String videoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoId);
        map.put("type", "6");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<PushVideoInfoBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getVideoObjById(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<PushVideoInfoBean>() {
            @Override
            public void onSuccess(PushVideoInfoBean result) {
                if (result.getStatus().equals("200")) {
                    if (result.getObj() != null) {
                        // The DAO is cleared before the single video is inserted, so the player's
                        // list starts at this video alone.
                        TopicDao.getInstance().removeAllData();
                        TopicDao.getInstance().insertOrUpdate(result.getObj());
                        intent = new Intent(TeacherMainActivity.this, OthterVidoeActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("from", "fenxiang");
                        intent.putExtra("userId", result.getObj().getUserId());
                        intent.putExtra("page", "1");
                        intent.putExtra("lat", AccountUtils.getCityLat());
                        intent.putExtra("lng", AccountUtils.getCityLng());
                        intent.putExtra("type", result.getObj().getClassifyId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //直播

    public void getLiveObjById(String id) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                RoomStutasBean obj = new Gson().fromJson(response, RoomStutasBean.class);
                if (obj.getStatus() == 200) {
                    Intent intent = new Intent();
                    // Built with the application context and NEW_TASK, and kept out of the
                    // recent-apps list.
                    intent.setClass(APP.getContext(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", obj.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);

                } else {
                    ToastUtils.showShort(obj.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void openLocDialog() {
    }


    /**
     * Opens the system location settings with request code 100. When the user comes back,
     * onActivityResult re-checks the location service.
     */
    @Override
    public void onSureClick() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (LocationUtils.isLocServiceEnable(this)) { //开启了定位服务功能，重新定位
            getLocal();
        }
    }

    /**
     * 获取客服的im账号ID
     */
    private void findImKefu() {
        Map<String, Object> map = new HashMap<>();
        map.put("kefuId", AccountUtils.getKefuId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<KefuBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class).findImKefu(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<KefuBean>() {
            @Override
            public void onSuccess(KefuBean result) {
                if ("200".equals(result.getStatus())) {
                    AccountUtils.putKefuId(result.getData().getImKefuId());
                    TUIKit.KeFuId = result.getData().getImKefuId();
                } else {
                    if (!TextUtils.isEmpty(AccountUtils.getKefuId())) {
                        TUIKit.KeFuId = AccountUtils.getKefuId();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.isEmpty(AccountUtils.getKefuId())) {
                    TUIKit.KeFuId = AccountUtils.getKefuId();
                }
            }
        });
    }
}
