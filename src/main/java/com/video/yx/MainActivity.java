/*
 * Runs the main screen. One container holds four tab fragments, which are shown and hidden rather
 * than replaced, under a bottom radio group whose bold text, colours and icons are reset on each
 * switch. At start-up initView clears stored IDs on first run and logs into IM. It then asks for
 * location and phone-state permissions and builds the fragments whether or not they are granted.
 * It also routes a deep-link uri extra to a detail screen, fetches encrypted OSS keys and paints
 * the tabs. Location fixes and fallbacks go to the account preferences. Each request code links an
 * asynchronous permission grant back to the action that asked, so the codes and the
 * onRequestPermissionsResult cases must change together.
 */
package com.video.yx;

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
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.constant.GlobalAPPData;
import com.video.yx.db.dao.AttentionDetailDao;
import com.video.yx.db.dao.LiveLookDao;
import com.video.yx.db.dao.NearDao;
import com.video.yx.db.dao.TopicDao;
import com.video.yx.edu.user.home.fragment.EduHomeFragment;
import com.video.yx.edu.user.home.fragment.HealthFragment;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.activity.TSGVideoDetailActivity;
import com.video.yx.edu.user.tsg.mode.BookVideoInfo;
import com.video.yx.http.ApiService;
import com.video.yx.im.service.ContactService;
import com.video.yx.listener.OnDoubleClickListener;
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
import com.video.yx.video.fragment.VideoFragment;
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

public class MainActivity extends BaseActivity implements AMapLocationListener, VideoFragment.ChangeBackround, LocServiceDialog.OnClickListener {
    /**
     * Request code for the location and phone-state request in permissionInfo. onSureClick reuses
     * it to start the location settings screen, but onActivityResult never reads the code, so that
     * reuse does not change what happens there.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 2000 ms after it and shows the toast.
     */
    private long mExitTime;
    /**
     * Only getVideoObjById assigns and uses this field; the other methods build local intents.
     */
    private Intent intent;
    @BindView(R.id.btn_me)
    RadioButton btnMe;
    /**
     * Bottom sheet built by showDialog and null before that. createRoom dismisses it only after it
     * has launched a live screen, and startRecord dismisses it after starting the recorder.
     */
    private Dialog dialog;
    @BindView(R.id.yanyuan)
    RadioButton yanyuan;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_video)
    RadioButton btnVideo;
    @BindView(R.id.btn_edu_home)
    RadioButton btnEduHome;
    @BindView(R.id.btn_shop)
    RadioButton btnShop;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Current location client. getLocal replaces it after releasing the old one.
     * releaseLocationClient, onLocationChanged and onDestroy stop and destroy it but leave the
     * field set.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Reused buffer for getInfo. Each goods response replaces its contents, and the same list
     * object is handed to every new FireShopingDialog.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    /**
     * A new instance is built for every successful goods response in getInfo and is not reused
     * across responses.
     */
    private FireShopingDialog fireShopingDialog;

    /**
     * Fetched lazily by qiehuan the first time a tab is shown.
     */
    private FragmentManager fm;
    /**
     * A fresh transaction is begun in each qiehuan call and committed at the end of that call; it
     * is never reused.
     */
    private FragmentTransaction transaction;
    /**
     * Tab fragments in fixed order: 0 home, 1 video, 2 health, 3 mine. qiehuan positions and tab
     * buttons depend on this order. The list stays empty until initFragment runs, and qiehuan
     * fails quietly in that window.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static int targetFragment = 100;

    /**
     * Last page position reported by VideoFragment through onSelectListener. A value of 0 makes
     * the video tab use the translucent bar and light status-bar text when it is reselected.
     */
    private int mPosition = 0;


    /**
     * True while a type 2 deep link waits for the user to log in. onResume then opens the stored
     * room and clears both this flag and mUserId.
     */
    private boolean mIsnotlogin;
    private String mUserId;
    /**
     * Lets ipToAddress run on each failed location callback until one IP lookup succeeds, which
     * sets it false.
     */
    private boolean isFirst = true;
    private EduHomeFragment eduHomeFragment;
    private VideoFragment videoFragment;
    private HealthFragment healthFragment;
    private MineFragment mineFragment;
    /**
     * Passed to initTabViewPos by the home tab click. Its value 0 selects the home icon branch,
     * not the video one.
     */
    public static final int tVideoFragment = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // An empty Firstclear value marks the first launch. The stored user ID is blanked once and
        // the marker is written, so later launches keep the saved login.
        if (TextUtils.isEmpty(AccountUtils.getFirstclear())) {
            AccountUtils.putUserId("");
            AccountUtils.putFirstclear("Firstclear");
        }

        // Copies the current user ID into the chat preferences. It runs after the first-run clear,
        // so on a first launch an empty ID is written.
        SpUtils.put(APP.getContext(), "chat", "userID", AccountUtils.getUerId());
        if (LoginUtils.isLogin()) {
            login_();
        }

        // The dialog must exist before permissionInfo runs, because permissionInfo can call
        // openLocDialog, which does nothing while locDialog is null.
        locDialog = new LocServiceDialog(this, 1f, Gravity.CENTER);

        // Reset on every launch so the streaming flag never carries over from an earlier process.
        LKPrefUtil.putBoolean(PreKey.ZHUBO_LIVING, false);
        //加粗
        btnEduHome.getPaint().setFakeBoldText(true);
        btnEduHome.setTextColor(getResources().getColor(R.color.color_333333));
        // From API 23 permissions are granted at run time and both location and fragment set-up
        // wait for permissionInfo. Below that they are granted at install, so both start at once.
        if (android.os.Build.VERSION.SDK_INT >= 23) {//版本判断
            permissionInfo();
        } else {
            getLocal();
            initFragment();
        }

        //页面跳转
        String uri = getIntent().getStringExtra("uri");
        Log.e("devlog", "result看看呀on-------==" + uri);
        if (!TextUtils.isEmpty(uri)) {
            if (Uri.parse(uri) != null) {
                Uri parse = Uri.parse(uri);
                String type = parse.getQueryParameter("type");
                if (!TextUtils.isEmpty(type)) {
                    // Types 1, 5, 6 and 11 fetch data first and navigate from the callback. Types
                    // 3, 4 and 10 open a screen at once. Type 2 needs a login first.
                    switch (type) {
                        case "5"://课程详情
                            String teachLiveId = parse.getQueryParameter("teachLiveId");
                            getKeHfDetail(teachLiveId);
                            break;
                        case "6"://直播
                            String id = parse.getQueryParameter("id");
                            getLiveObjById(id);
                            break;
                        case "1"://短视频详情
                            String videoId = parse.getQueryParameter("videoId");
                            Log.e("videoId", "---------" + videoId);
                            getVideoObjById(videoId);
                            break;
                        case "2":
                            // The room user ID is kept in a field so onResume can open the room
                            // once the login screen returns. When the user is already logged in it
                            // is cleared straight away.
                            mUserId = parse.getQueryParameter("liveUserId");
                            Log.e("liveId", "---------" + mUserId);
                            //需要先登录
                            if (LoginUtils.isLogin()) {
                                getLiveObjById(mUserId);
                                mIsnotlogin = false;
                                mUserId = "";
                            } else {
                                mIsnotlogin = true;
                                LoginUtils.showLogin(this);
                            }
                            break;
                        case "3"://商家详情
                            String sellerId = parse.getQueryParameter("sellerId");
                            Log.e("sellerId", "---------" + sellerId);
                            Intent it2 = new Intent(this, ShopDetailActivity.class);
                            it2.putExtra("sellerid", sellerId);
                            startActivity(it2);
                            break;
                        case "4"://商品详情
                            String goodsId = parse.getQueryParameter("goodsId");
                            Log.e("goodsId", "---------" + goodsId);
                            Intent it3 = new Intent(this, ProductDetailTwoActivity.class);
                            it3.putExtra("goodsId", goodsId);
                            startActivity(it3);
                            break;
                        case "10":
                            String bookId = parse.getQueryParameter("bookId");
                            Intent it5 = new Intent();
                            it5.setClass(this, TSGDetailActivity.class);
                            it5.putExtra("bookId", bookId);
                            // These flags start the book screen in a new task that stays out of
                            // the recents list; the type 11 path uses the same flags.
                            it5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(it5);
                            break;
                        case "11":
                            String bookId2 = parse.getQueryParameter("bookId");
                            getVideoInfoById(bookId2);
                            break;
                    }

                }
            }

        }
        // These run for every launch whether or not a deep link was handled. initTabView's first
        // call selects the home icon because firstEnter is still true.
        getoss();
        initTabView();
    }


    /**
     * Fetches the video for one picture book from the new base URL, passing the auth headers. A
     * status of 200 with no video shows a toast and falls back to the book detail screen. A video
     * object is passed whole to the video detail screen. Other statuses only close the loading
     * view. A malformed reply is logged. Every path closes the loading view it opened.
     */
    private void getVideoInfoById(String bookId) {
        getLoading().showLoading();
        Observable<String> data = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getBookVideo(RequestUtil.getHeaders(), bookId);
        HttpManager.get().subscriber(data, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                getLoading().closeLoading();
                Log.e("devlog", "根据图书id查询图书视频==" + json);
                try {
                    BookVideoInfo mInfo = new Gson().fromJson(json, BookVideoInfo.class);
                    if (mInfo.getStatus() == 200) {
                        if (mInfo.getObj()==null){
                            ToastUtils.showShort("该绘本视频正在更新，请耐心等候!");
                            Intent it5 = new Intent();
                            it5.setClass(MainActivity.this, TSGDetailActivity.class);
                            it5.putExtra("bookId", bookId);
                            it5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(it5);
                        }else {
                            Intent it5 = new Intent();
                            it5.setClass(MainActivity.this, TSGVideoDetailActivity.class);
                            it5.putExtra("HB_VIDEO_INFO", mInfo.getObj());
                            it5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(it5);
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoading().closeLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * 根据id获取课程详情
     */
    private void getKeHfDetail(String teachLiveId) {
        // First of two chained requests. The course found by this id supplies its own id, entry
        // mode, owner user ID and room ID to getDataState, which decides whether to play or ask
        // for payment. A null bean, a non-200 status or a missing obj ends the chain with no
        // message.
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", teachLiveId);
        Map<String, Object> signParam = RequestUtil.getRequestData(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(signParam));
        Observable<OpenHKBean> info = HttpManager.get().getApiService(LiveApiService.class).getTeachInfo(body);
        HttpManager.get().subscriber(info, new SimpleObserver<OpenHKBean>() {
            @Override
            public void onSuccess(OpenHKBean bean) {
                if (bean == null) return;
                if ("200".equals(bean.getStatus())) {
                    if (bean.getObj() != null) {
                        OpenHKBean.ObjBean obj = bean.getObj();
                        // The owner's user ID and room ID are not used for the state query itself.
                        // They are carried through to the playback intent or the payment dialog.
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
     * 查询课程回放的观看状态
     */
    private void getDataState(String teachLiveId, String entryMode, String userId, String roomId) {
        // The userId parameter is not sent; the query always uses the logged-in account's ID. The
        // parameter only becomes the author ID in the intent or dialog. Example: isHave "0" with
        // entryMode "2" opens PayMoneyOrPsdDialog, while isHave "0" with entryMode "0" plays
        // directly with fire false.
        Map<String, Object> maps = new HashMap<>();
        maps.put("teachLiveId", teachLiveId);
        maps.put("entryMode", entryMode);
        maps.put("userId", AccountUtils.getUerId());
        Map<String, Object> signParam = RequestUtil.getRequestData(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(signParam));
        Observable<PayOrPsdStateBean> data = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).isHaveTeachLive(body);
        HttpManager.get().subscriber(data, new SimpleObserver<PayOrPsdStateBean>() {
            @Override
            public void onSuccess(PayOrPsdStateBean bean) {
                getLoading().closeLoading();
                if (bean != null) {
                    Log.e("devlog", "result數據--==" + bean.getStatus());
                    if ("200".equals(bean.getStatus())) {
                        PayOrPsdStateBean.ObjBean obj = bean.getObj();
                        if (obj != null) {
                            // isHave "1" means the user may already watch, so playback starts
                            // straight away. The fire flag is still true for every entry mode
                            // except "0".
                            if ("1".equals(obj.getIsHave())) {//跳转回放
                                // Without a recording address there is nothing to play, so a toast
                                // is shown and no screen opens.
                                if (TextUtils.isEmpty(obj.getTranscribeAddress())) {//回放视频地址是空的
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                    return;
                                }
                                Intent it = new Intent();
                                it.setClass(MainActivity.this, EducationVideoStartActivity.class);
                                VideoIntentBean bean1 = new VideoIntentBean();
                                bean1.setId(teachLiveId);//课程id
                                bean1.setLiveId(obj.getLiveId());//直播间id
                                bean1.setAuthorUseName(obj.getNickname());
                                bean1.setAuthorUserId(userId);
                                bean1.setVideoUrl(obj.getTranscribeAddress());
                                if ("0".equals(obj.getEntryMode())) {//不需要付费
                                    bean1.setFire(false);
                                } else {
                                    bean1.setFire(true);
                                }
                                it.putExtra("videoInfo", bean1);
                                startActivity(it);
                            } else {//是要去付费、输入密码等
                                // Entry modes "1", "2" and "3" all open the same payment or
                                // password dialog. Any other value opens nothing.
                                switch (obj.getEntryMode()) {
                                    case "0"://不需要付费
                                        if (TextUtils.isEmpty(obj.getTranscribeAddress())) {//回放视频地址是空的
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_hui_url));
                                            return;
                                        }
                                        Intent it = new Intent();
                                        it.setClass(MainActivity.this, EducationVideoStartActivity.class);
                                        VideoIntentBean bean1 = new VideoIntentBean();
                                        bean1.setId(teachLiveId);//课程id
                                        bean1.setLiveId(obj.getLiveId());//直播间id
                                        bean1.setAuthorUseName(obj.getNickname());
                                        bean1.setAuthorUserId(userId);
                                        bean1.setVideoUrl(obj.getTranscribeAddress());
                                        bean1.setFire(false);
                                        it.putExtra("videoInfo", bean1);
                                        startActivity(it);
                                        break;
                                    case "1":
                                    case "2":
                                    case "3":
                                        new PayMoneyOrPsdDialog(MainActivity.this, teachLiveId, obj.getPhoto(), obj.getNickname(), obj.getPeas(), obj.getEntryMode(), userId, obj.getNickname(), roomId).showDialog();
                                        break;
                                }
                            }
                        }
                    } else {
                        // Non-200 statuses show the server message as a toast.
                        getLoading().closeLoading();
                        ToastUtils.showShort(bean.getMsg());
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
     * Starts the contact service only when all three contact permissions are already held.
     * Otherwise it asks for them under code 102, and on a grant the 102 branch of
     * onRequestPermissionsResult starts the service only if no contact value is stored and a user
     * is logged in.
     */
    private void getContactsPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 102);
        } else {//通讯录
            startService(new Intent(this, ContactService.class));
        }
    }

    /**
     * Builds the OSS client from a plain key pair with 15 s connect and socket timeouts, at most 5
     * parallel requests and 2 retries. It stores the client in the static APP.oss for use
     * elsewhere, and each call replaces the earlier client.
     */
    private void initOSS(String accessKeyId, String accessKeySecret) {
        OSSPlainTextAKSKCredentialProvider aKSKCredentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId,
                accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        APP.oss = new OSSClient(getApplicationContext(), Constant.ENDPOINT, aKSKCredentialProvider, conf);
    }

    /**
     * 获取ali key
     */
    private void getoss() {
        // The reply's obj field is an AES-encrypted string that decrypts to JSON holding
        // accessKeyId and accessKeySecret. A missing field throws JSONException, which is logged,
        // and APP.oss keeps whatever value it had before.
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", "oss");
        Map<String, Object> signParam = RequestUtil.getRequestData(maps, -1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(signParam));
        Observable<String> data2 = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getAliKey(body);
        HttpManager.get().subscriber(data2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jObject = new JSONObject(json);
                    String key = jObject.getString("obj");
                    String s = AESUtil.Decrypt(key);
                    JSONObject jsonObject = new JSONObject(s);
                    String accessKeyId = jsonObject.getString("accessKeyId");
                    String accessKeySecret = jsonObject.getString("accessKeySecret");
                    initOSS(accessKeyId, accessKeySecret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only closes the shared progress dialog; no retry is scheduled.
                ProgressHelp.get().dismissDialog();
            }
        });
    }


    /**
     * Logs into the IM service with the stored user ID and signature. Success is ignored and
     * failure is only logged. initView calls it for a logged-in user, and onResume calls it after
     * the login screen returns.
     */
    private void login_() {
        TUIKit.login(AccountUtils.getUerId(), AccountUtils.getUserImSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both flags are set on every pause; tab clicks and the dialog buttons reset them.
        Content.ISshou = true;
        Content.ISMark = true;
    }


    /**
     * Shows fragment pos and hides all others in one transaction. Example: qiehuan(2) shows health
     * and hides home, video and mine. An empty list or an out-of-range pos throws inside the try,
     * and the outer catch only logs it, so the visible tab does not change.
     */
    public void qiehuan(int pos) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            transaction = fm.beginTransaction();
            // A fragment is added on its first visit only. Later visits just show it again, so its
            // views and state survive tab switches.
            if (fragments.get(pos).isAdded()) {
                transaction.show(fragments.get(pos));
            } else {
                transaction.add(R.id.content, fragments.get(pos));
                transaction.show(fragments.get(pos));
            }
            for (int i = 0; i < fragments.size(); i++) {
                if (i != pos) {
                    // Hiding a fragment that was never added is caught here so the loop still
                    // reaches the remaining fragments.
                    try {
                        transaction.hide(fragments.get(i));
                    } catch (NullPointerException e) {
                        Log.i("err================>", "指定Fragment还没加入FragmentTransaction中");
                    }

                }
            }
            // commitAllowingStateLoss lets a tab switch commit even after the activity state has
            // been saved, for example from an EventBus or permission callback, where commit would
            // throw.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server whether the user already has a live room. A 200 status with a non-empty room
     * description sets islive and opens the push screen with that room's data. Anything else opens
     * the apply screen. Nothing opens until requestPermission returns true.
     */
    private void createRoom() {
        CreateRoomHttpImpl httpCallback = new CreateRoomHttpImpl(new CreateRoomHttpCallback() {
            @Override
            public void createRoomSuccess(String data) {
                // The sure button is disabled on click to block repeat requests. Each of the three
                // callbacks enables it again, and it is null-checked because showDialog may never
                // have run.
                if (sure != null)
                    sure.setEnabled(true);
                try {
                    // A reply with status 200 but no obj throws NullPointerException here. The
                    // catch below logs it, and no screen opens.
                    CreateLiveRoomInfo info = GsonUtil.fromJson(data, CreateLiveRoomInfo.class);
                    if ("200".equals(info.getStatus())) {
                        if (!TextUtils.isEmpty(info.getObj().getRoomDescribe())) {
                            GlobalAPPData.islive = true;
                        } else {
                            GlobalAPPData.islive = false;
                        }
                    } else {
                        GlobalAPPData.islive = false;
                    }
                    // requestPermission returns false after it has already issued a request. The
                    // grant handlers for codes 1, 2 and 3 call createRoom again, which repeats the
                    // server query before launching.
                    if (requestPermission()) {
                        // The static GlobalAPPData fields are refreshed from AccountUtils just
                        // before either live screen is started.
                        GlobalAPPData.DEVICEID = DeviceUtils.getDeviceId();
                        GlobalAPPData.TOKEN = AccountUtils.getToken();
                        GlobalAPPData.vipType = AccountUtils.getVipType();
                        GlobalAPPData.USER_ID = AccountUtils.getUerId();
                        GlobalAPPData.ISVIP = AccountUtils.getIsVip();
                        if (!GlobalAPPData.islive) {
                            Intent intent = new Intent(MainActivity.this, ApplyAcivity.class);
                            startActivity(intent);
                        } else {
                            //说明有可以续播的直播间
                            Intent intent = new Intent(MainActivity.this, AnchorPushStreamActivity.class);
                            intent.putExtra("LAST_LIVE_DATA", info);
                            startActivity(intent);
                        }

                        // The sheet closes only when a screen was launched. While permissions are
                        // still pending it stays open.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void createRoomFail(String messsage) {
                if (sure != null)
                    sure.setEnabled(true);
            }

            @Override
            public void complete() {
                if (sure != null)
                    sure.setEnabled(true);
            }
        });
        httpCallback.existLiveRoomHttp();

    }

    /**
     * Reports the position to the geo update endpoint, with x sent as lat and y as lon, only while
     * isdingwei is true. On success it sets the flag true; on failure it only closes the progress
     * dialog.
     */
    private void maidian_(String x, String y) {
        if (!isdingwei) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", AccountUtils.getUerId());
        maps.put("deviceId", DeviceUtils.getDeviceId());
        maps.put("lat", x);
        maps.put("lon", y);
        Map<String, Object> signParam = RequestUtil.getRequestData(maps, -1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(signParam));
        Observable<String> data2 = HttpManager.get().localBaseUrl(Constant.VidoeUrl).getApiService(ApiService.class).UpdateUserGeo(body);
        HttpManager.get().subscriber(data2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                isdingwei = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressHelp.get().dismissDialog();
            }
        });
    }


    /**
     * Confirm button of the bottom sheet, kept as a field so the createRoom callbacks can enable
     * it again. It is null until showDialog has run.
     */
    private LinearLayout sure;

    /**
     * Builds and shows a full-width bottom sheet each time it is called. Confirm goes to
     * createRoom, cancel goes to recordPermission for short-video recording, the outside button
     * opens OutsideActivity, the test label opens TestActivity, and finish closes the sheet.
     */
    public void showDialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_main, null);
        dialog.setContentView(contentView);
        sure = (LinearLayout) contentView.findViewById(R.id.btn_sure);
        LinearLayout btnCancle = (LinearLayout) contentView.findViewById(R.id.btn_cancel);
        LinearLayout btnChuan = (LinearLayout) contentView.findViewById(R.id.btn_chuan);
        LinearLayout btnWai = (LinearLayout) contentView.findViewById(R.id.btn_wai);
        TextView finish = (TextView) contentView.findViewById(R.id.finish);
        // The content view is stretched to the screen width in pixels so the sheet spans the whole
        // bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView testVoiceLive = (TextView) contentView.findViewById(R.id.testVoiceLive);
        testVoiceLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestActivity.start(MainActivity.this);
                dialog.dismiss();
            }
        });

        // Disabling first means a second tap cannot start another createRoom before the first
        // reply arrives.
        sure.setOnClickListener(v -> { //判断用户是否在直播   跳入直播页面
            sure.setEnabled(false);
            Content.ISshou = true;
            createRoom();
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Content.ISshou = true;
                // Recording needs camera and storage permissions, so the tap goes through
                // recordPermission instead of straight to startRecord.
                recordPermission();
            }
        });
        btnChuan.setOnClickListener(v -> {

        });
        btnWai.setOnClickListener(v -> {        //录屏直播
            Content.ISshou = true;
            startActivity(new Intent(this, OutsideActivity.class));
            dialog.dismiss();
        });

        finish.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Sends a logged-out user to login. Otherwise it opens the recorder with a 3 s minimum and a
     * maximum of 15 s plus 5 s per level, capped at 60 s. Example: level 3 gives 30 s, passed as
     * 30000 ms, and level 10 gives 65, capped to 60. The stored level must parse as an int.
     */
    private void startRecord() {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(this);
        } else {
            //等级上传时限
            int time;
            //15秒+(每升一级增加5s)，最多60秒
            //查询得到等级
            if (TextUtils.isEmpty(AccountUtils.getUpgradeLevel())) {
                time = 15;
            } else {
                int level = Integer.parseInt(AccountUtils.getUpgradeLevel());
                time = 15 + level * 5;
            }
            if (time > 60) {
                time = 60;
            }
            // The stored input text is cleared before each recording.
            AccountUtils.putPlayVideoInput("");
            Intent intent = new Intent(this, TCVideoRecordActivity.class);
            //用于设置录制的最小时长，以毫秒为单位。
            intent.putExtra("record_config_min_duration", 3000);
            intent.putExtra("record_config_max_duration", time * 1000);
            intent.putExtra("type", 3);
            //是否允许点击聚焦
            intent.putExtra("record_config_touch_focus", true);
            //拍摄完后是否进入编辑界面
            intent.putExtra("record_config_go_editer", true);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * If any of the four permissions is missing it asks for all four under code 123. When they are
     * held it shows the health tab and greys every tab label without bolding any, which is the
     * same as the 123 grant branch.
     */
    private void permissionChat() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 123);// 123是我们定义的一个权限code，用来标识该权限请求
        } else {
            qiehuan(2);
            radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
            //加粗
            btnEduHome.getPaint().setFakeBoldText(false);
            btnVideo.getPaint().setFakeBoldText(false);
            btnMe.getPaint().setFakeBoldText(false);
            btnShop.getPaint().setFakeBoldText(false);

            btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));

        }
    }

    /**
     * 录制权限
     */
    private boolean requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);

        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
                } else {
                    return true;
                }
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        2);
            }
        }
        return false;
    }

    /**
     * A home event switches to the video fragment and checks its radio button. The icons, colours
     * and Content flags are left as they were.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.isHome()) {
            qiehuan(1);
            btnVideo.setChecked(true);
        }
    }

    /**
     * Only VIDOESHIPIN events are handled; any other event type is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        if (event.getType() == Content.VIDOESHIPIN) {
            getInfo(event.getUserid());
        }
    }

    /**
     * Loads the given user's goods with delFlag "0". It replaces shopinglist's contents and opens
     * a new FireShopingDialog over them. A null reply or a null obj opens nothing, a parse error
     * is logged, and a request failure shows the message as a toast.
     */
    public void getInfo(String userid) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", userid);
        maps.put("delFlag", "0");
        Map<String, Object> signParam = RequestUtil.getRequestData(maps, 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(signParam));
        Observable<String> data2 = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(data2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    GoodsList mInfo = new Gson().fromJson(json, GoodsList.class);
                    if (mInfo != null) {
                        if (mInfo.getObj() != null) {
                            if (shopinglist.size() > 0) {
                                shopinglist.clear();
                            }
                            shopinglist.addAll(mInfo.getObj());
                            fireShopingDialog = new FireShopingDialog(MainActivity.this, shopinglist);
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
        // The image asks a logged-out user to log in. For a logged-in user it only shows a short
        // toast.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    boolean c = Content.ISMAIN;
                    LoginUtils.showLogin(MainActivity.this);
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
     * Builds the four fragments in the order qiehuan depends on and shows home. It registers this
     * activity as VideoFragment's background callback, which drives onSelectListener. It is called
     * once per launch, from the permission path or the pre-23 branch.
     */
    private void initFragment() {
        radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
        eduHomeFragment = new EduHomeFragment();
        videoFragment = new VideoFragment();
        videoFragment.setBackround(this);
        healthFragment = new HealthFragment();
        mineFragment = new MineFragment();

        fragments.add(eduHomeFragment);
        fragments.add(videoFragment);
        fragments.add(healthFragment);
        fragments.add(mineFragment);
        qiehuan(0);
        btnEduHome.setChecked(true);

        // A double tap on the video tab is caught by this touch listener and handed to
        // VideoFragment. Single taps still reach onViewClicked.
        btnVideo.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                videoFragment.doubleClick();
            }
        }));
    }


    /**
     * Opens SqDetailDialog for the given id with the "fromsq" source tag.
     */
    private void showSpDetailDialog(String id, boolean isown) {
        SqDetailDialog spdialog = new SqDetailDialog(mActivity, id, isown, "fromsq");
        spdialog.showDialog();
    }

    /**
     * Runs on every resume. It sets the push alias to the user ID when logged in, resets busycall
     * to 0, sets the login SDK's orientation, starts crash reporting and hides the keyboard. It
     * then handles a return from login. The outer catch only logs, so one failing step skips the
     * rest.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("devlog", "result看看呀on888888888888888888888888888888888888-------==" + getIntent().getStringExtra("uri"));
        try {
            if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                JPushInterface.setAlias(MainActivity.this, AccountUtils.getUerId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.e("devlog", "result==" + s);
                    }
                });
            }
            SpUtils.put(MainActivity.this, "call", "busycall", 0);
            OneLoginHelper.with().setRequestedOrientation(this, true);
            Bugly.init(getApplicationContext(), Constant.BuglyId, true);
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            // Set when coming back from the login page. It logs into IM and forces the home tab and
            // its styling, the same as tapping the home button.
            if (Content.LOGIN_PAGE_BACK) {
                Content.LOGIN_PAGE_BACK = false;
                login_();
                try {
                    qiehuan(0);
                    initTabViewPos(0);
                    Content.ISMAIN = false;
                    if (videoFragment != null) {
                        videoFragment.setqiehuan();
                    }
                    Content.ISMark = false;
                    Content.ISInMark = false;

                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    //加粗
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

            // Finishes a type 2 deep link that was held back until login. Clearing the flag and ID
            // makes sure it opens only once.
            if (LoginUtils.isLogin() && mIsnotlogin && !TextUtils.isEmpty(mUserId)) {
                getLiveObjById(mUserId);
                mIsnotlogin = false;
                mUserId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 个人权限信息
     */
    private void permissionInfo() {
        // Needs coarse and fine location plus phone state. When all are held it may offer the
        // location-service dialog, then starts location and builds the fragments. Otherwise it
        // requests them under BAIDU_READ_PHONE_STATE, and the result handler builds the fragments.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {//判断权限

            // 判断是否本地定位经纬度为默认经纬度
            if (AccountUtils.getCityLat().equals("0.0") || AccountUtils.getCityLat().equals("4.9E-324")) {//定位不应该是默认经纬度
                openLocDialog();
            }
            getLocal();
            initFragment();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, MainActivity.BAIDU_READ_PHONE_STATE);//权限请求
        }
    }


    /**
     * All three permissions must already be held to record. Otherwise they are requested under code
     * 101, and only the first result decides whether startRecord runs.
     */
    private void recordPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * 开启 定位
     */
    private void getLocal() {
        releaseLocationClient();
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Stops and then destroys the current client. Any exception is logged so that callers such as
     * onDestroy carry on. A null client means location was never started, and nothing happens.
     */
    private void releaseLocationClient() {
        if (mlocationClient == null) {
            return;
        }
        try {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case checks only grantResults[0], the first permission in its request. A request that
     * returns no results counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Fragments are created only from here or from permissionInfo, whether or not this
            // grant is given; only location waits for it.
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果有权限
                    getLocal();
                }//else 申请权限失败
                initFragment();
                break;
            // Codes 1, 2 and 3 all come from requestPermission's stages. Each grant reruns
            // createRoom, which checks again and either asks for the next stage or opens a live
            // screen.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoom();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoom();
                }
                break;
            case 123:
                // Same tab switch and label greying as the else branch of permissionChat, run once
                // the first permission is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    qiehuan(2);
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    //加粗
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
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoom();
                }
                break;
            case 101:
                // Matches the request in recordPermission; a grant starts the recorder directly.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecord();
                }
                break;
            case 102:
                // Both getContactsPermission and checkPermission use code 102, so a grant from
                // either can start the contact service. It starts only if no contact value is
                // stored yet and a user is logged in.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!TextUtils.isEmpty(AccountUtils.getContact()) || TextUtils.isEmpty(AccountUtils.getUerId()))
                        return;
                    startService(new Intent(this, ContactService.class));
                }
                break;
        }
    }

    /**
     * Back must be pressed twice within 2000 ms to exit. Example: a press at 0 ms shows the toast,
     * a press at 1500 ms exits, and a press at 2500 ms shows the toast again. The key is always
     * consumed, so the activity is never finished the normal way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                MyToast.show(this, APP.getContext().getString(R.string.l_zaiantuichu));
                mExitTime = System.currentTimeMillis();
            } else {
                OneLoginHelper.with().cancel();
                // System.exit ends the whole process after the login SDK's pending work is
                // cancelled.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and EventBus registration before clearing the four local
        // tables. Their cached rows do not outlive this activity, and a failure while clearing is
        // only logged.
        super.onDestroy();
        releaseLocationClient();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //清空数据
        try {
            AttentionDetailDao.getInstance().removeAllData();
            LiveLookDao.getInstance().removeAllData();
            NearDao.getInstance().removeAllData();
            TopicDao.getInstance().removeAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gates maidian_; it starts true, and a successful report sets it true again.
     */
    private boolean isdingwei = true;
    /**
     * Created in initView. openLocDialog sets its listener to this activity so its confirm button
     * reaches onSureClick.
     */
    private LocServiceDialog locDialog = null;
    /**
     * True only until the first initTabView call, so the home icon is drawn selected just once.
     * Later calls draw every icon unselected.
     */
    private boolean firstEnter = true;
    /**
     * Counts failed or null location callbacks. It is never reset, so after ten failures in total
     * any later failure stops the current client at once.
     */
    private int locationFailCount = 0;

    /**
     * 高德定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // AMap reports a usable fix with error code 0; any other code takes the fallback
            // branch.
            if (aMapLocation.getErrorCode() == 0) {
                //定位信息：省''市''，定位方式：aMapLocation.getLocationType()代码
                String adCode = aMapLocation.getCityCode();
                Log.i("cityCode", adCode);
                SPUtils.getInstance("account").put("cityCode", adCode);
                SPUtils.getInstance("account").put("lat", String.valueOf(aMapLocation.getLatitude()));
                SPUtils.getInstance("account").put("lng", String.valueOf(aMapLocation.getLongitude()));
                SPUtils.getInstance("account").put("adCode", aMapLocation.getAdCode());
                //定位成功回调信息，设置相关消息
                AccountUtils.putcity(aMapLocation.getCity());
                Constant.cityName = aMapLocation.getCity();
                Constant.citySheng = aMapLocation.getProvince();
                EventBus.getDefault().post(new MessageEventObj(11587));
                // Stop and destroy have separate try blocks so destroy still runs when stop
                // throws.
                try {
                    mlocationClient.stopLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mlocationClient.onDestroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                locationFailCount++;
                // Fallback values are written on every failed callback, so readers of these keys
                // always find something even before the first fix.
                SPUtils.getInstance("account").put("cityCode", "029");
                SPUtils.getInstance("account").put("lat", String.valueOf(Constant.lat));
                SPUtils.getInstance("account").put("lng", String.valueOf(Constant.lng));
                SPUtils.getInstance("account").put("adCode", Constant.AD_CODE);
                //判断当前是否开启定位服务
                openLocDialog();
                if (isFirst) {
                    ipToAddress();
                }
                // 定位失败:自定义城市 假经纬度
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    Constant.cityName = aMapLocation.getCity();
                    Constant.citySheng = aMapLocation.getProvince();
                }
                // After the tenth failed callback the client is stopped and destroyed so it does
                // not keep retrying every 2000 ms.
                if (locationFailCount >= 10) {
                    try {
                        mlocationClient.stopLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mlocationClient.onDestroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // A null result is handled like an error without the dialog or city update: fallback
            // values, an IP lookup while isFirst is set, and the ten-failure stop.
            locationFailCount++;
            SPUtils.getInstance("account").put("cityCode", "029");
            SPUtils.getInstance("account").put("lat", String.valueOf(Constant.lat));
            SPUtils.getInstance("account").put("lng", String.valueOf(Constant.lng));
            SPUtils.getInstance("account").put("adCode", Constant.AD_CODE);
            if (isFirst) {
                ipToAddress();
            }
            if (locationFailCount >= 10) {
                try {
                    mlocationClient.stopLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mlocationClient.onDestroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts location-service dialog shows. Only the first call, from 0 to 1, shows the dialog, so
     * it appears at most once per activity instance.
     */
    private int showTime;

    /**
     * Does nothing when the location service is on or the dialog was already offered. Otherwise it
     * shows the dialog once and wires its confirm button to onSureClick.
     */
    private void openLocDialog() {
        //判断当前是否开启定位服务
        if (!LocationUtils.isLocServiceEnable(this)) {
            if (locDialog != null) {
                if (showTime == 0) {
                    showTime++;
                    if (!locDialog.isShowing()) {
                        locDialog.show();
                    }
                    locDialog.mListener = this;
                }
            }
        }
    }


    /**
     * Sends an empty signed body and reads the reply's ipJson string, itself JSON, for its city
     * field, which is stored as the account city. isFirst is cleared before parsing, so even a
     * malformed reply stops later lookups.
     */
    public void ipToAddress() {
        HashMap<String, Object> mapObj = new HashMap<>();

        Map<String, Object> signParam = RequestUtil.getRequestData(mapObj, 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(signParam));
        Observable<String> data2 = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).ipToAddress(body);
        HttpManager.get().subscriber(data2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    isFirst = false;
                    JSONObject jobj = new JSONObject(json);
                    String ipJson = jobj.getString("ipJson");
                    JSONObject jObject = new JSONObject(ipJson);
                    AccountUtils.putcity(jObject.getString("city"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows a toast; isFirst stays true, so the next failed location
                // callback tries again.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Each tab click sets the status-bar text colour, swaps the icons, resets the Content flags,
     * stops the video fragment through setqiehuan, shows the fragment and restyles the labels. The
     * selected label is bold and dark and the others are light grey. Any exception is logged and
     * leaves the rest of that tab's styling undone.
     */
    @OnClick({R.id.btn_edu_home, R.id.btn_video, R.id.btn_shop, R.id.btn_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edu_home://首页
                try {
                    ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                    // tVideoFragment is 0, so this selects the home icon.
                    initTabViewPos(tVideoFragment);
                    Content.ISMAIN = false;
                    if (videoFragment != null) {
                        videoFragment.setqiehuan();
                    }
                    Content.ISMark = false;
                    Content.ISInMark = false;
                    qiehuan(0);
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    //加粗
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
            case R.id.btn_video://视频
                try {
                    // The video tab acts only when its fragment is hidden. Tapping it while it is
                    // visible changes nothing here, and double taps go to the touch listener set
                    // in initFragment.
                    if (videoFragment != null && videoFragment.isHidden()) {
                        initTabViewPos(1);
                        Content.ISMark = false;
                        Content.ISInMark = false;
                        Content.ISMAIN = true;
                        Content.ISshou = true;
                        //continuePlayer
                        videoFragment.setjixu();
                        qiehuan(1);
                        // mPosition 0 gives the translucent bar with light status-bar text. Any
                        // other page gives the white bar with dark text.
                        if (mPosition == 0) {
                            ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).init();
                            radioGroup.setBackgroundColor(getResources().getColor(R.color.color_trans_10));
                            //加粗
                            btnEduHome.getPaint().setFakeBoldText(false);
                            btnVideo.getPaint().setFakeBoldText(true);
                            btnMe.getPaint().setFakeBoldText(false);
                            btnShop.getPaint().setFakeBoldText(false);

                            btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                            btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
                            btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                            btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));

                        } else {
                            ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                            radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                            //加粗
                            btnEduHome.getPaint().setFakeBoldText(false);
                            btnVideo.getPaint().setFakeBoldText(true);
                            btnMe.getPaint().setFakeBoldText(false);
                            btnShop.getPaint().setFakeBoldText(false);

                            btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                            btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
                            btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
                            btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_shop://商店
                try {
                    ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                    initTabViewPos(2);
                    Content.ISMAIN = false;
                    if (videoFragment != null) {
                        videoFragment.setqiehuan();
                    }
                    Content.ISMark = false;
                    Content.ISInMark = false;
                    qiehuan(2);
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    //加粗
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
            case R.id.btn_me://我的
                try {
                    ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
                    initTabViewPos(3);
                    Content.ISMAIN = false;
                    if (videoFragment != null) {
                        videoFragment.setqiehuan();
                    }
                    Content.ISMark = false;
                    Content.ISInMark = false;
                    // A logged-out user is sent to login and the mine button is unchecked. The
                    // method returns before qiehuan, so the current fragment stays on screen.
                    if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                        Content.ISMAIN = true;
                        Content.ISshou = true;
                        LoginUtils.showLogin(this);
                        btnMe.setChecked(false);
                        return;
                    }
                    qiehuan(3);
                    radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
                    //加粗
                    btnEduHome.getPaint().setFakeBoldText(false);
                    btnVideo.getPaint().setFakeBoldText(false);
                    btnMe.getPaint().setFakeBoldText(true);
                    btnShop.getPaint().setFakeBoldText(false);

                    btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
                    btnMe.setTextColor(getResources().getColor(R.color.color_333333));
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
     * Called by VideoFragment when its page changes and stored for the video tab click. Page 0
     * gives a translucent bar with a white video label, and other pages give a white bar with a
     * dark label. The video label is bolded in both cases.
     */
    @Override
    public void onSelectListener(int position) {
        mPosition = position;
        if (position == 0) {
            radioGroup.setBackgroundColor(getResources().getColor(R.color.color_trans_10));
            //加粗
            btnEduHome.getPaint().setFakeBoldText(false);
            btnVideo.getPaint().setFakeBoldText(true);
            btnMe.getPaint().setFakeBoldText(false);
            btnShop.getPaint().setFakeBoldText(false);

            btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnVideo.setTextColor(getResources().getColor(R.color.white));
            btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));

        } else {
            radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
            //加粗
            btnEduHome.getPaint().setFakeBoldText(false);
            btnVideo.getPaint().setFakeBoldText(true);
            btnMe.getPaint().setFakeBoldText(false);
            btnShop.getPaint().setFakeBoldText(false);

            btnEduHome.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
            btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
            btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));

        }
    }

    /**
     * Draws each tab icon unselected, except home on the very first call. It greys the video, shop
     * and mine labels but leaves the home label as it is, and sets the bar white.
     */
    private void initTabView() {
        Drawable drawable;
        if (firstEnter) {
            firstEnter = false;
            drawable = getResources().getDrawable(R.mipmap.icon_fir_home_sel);
        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_fir_home_no);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so each icon needs explicit
        // bounds. Here every icon is 60 by 60 pixels.
        drawable.setBounds(0, 0, 60, 60);
        btnEduHome.setCompoundDrawables(null, drawable, null, null);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_fir_main_sj_no);
        drawable1.setBounds(0, 0, 60, 60);
        btnVideo.setCompoundDrawables(null, drawable1, null, null);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_fir_main_shop_no);
        drawable2.setBounds(0, 0, 60, 60);
        btnShop.setCompoundDrawables(null, drawable2, null, null);
        Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_fir_main_mine_no);
        drawable3.setBounds(0, 0, 60, 60);
        btnMe.setCompoundDrawables(null, drawable3, null, null);
        radioGroup.setBackgroundColor(getResources().getColor(R.color.white));
        btnVideo.setTextColor(getResources().getColor(R.color.color_BECBD5));
        btnMe.setTextColor(getResources().getColor(R.color.color_BECBD5));
        btnShop.setTextColor(getResources().getColor(R.color.color_BECBD5));
    }

    /**
     * Resets all icons through initTabView, then swaps in the selected icon for positions 0 to 3.
     * Any other position leaves every icon unselected, except home on the very first call.
     */
    private void initTabViewPos(int position) {
        initTabView();
        Drawable drawable;
        switch (position) {
            case 0:
                drawable = getResources().getDrawable(R.mipmap.icon_fir_home_sel);
                drawable.setBounds(0, 0, 60, 60);
                btnEduHome.setCompoundDrawables(null, drawable, null, null);
                break;
            case 1:
                drawable = getResources().getDrawable(R.mipmap.icon_fir_main_sj_sel);
                drawable.setBounds(0, 0, 60, 60);
                btnVideo.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                drawable = getResources().getDrawable(R.mipmap.icon_fir_main_shop_sel);
                drawable.setBounds(0, 0, 60, 60);
                btnShop.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                drawable = getResources().getDrawable(R.mipmap.icon_fir_main_mine_sel);
                drawable.setBounds(0, 0, 60, 60);
                btnMe.setCompoundDrawables(null, drawable, null, null);
                break;
        }
    }

    /**
     * Below API 23 it returns true without checking. Otherwise it returns false when any of the
     * five checked permissions is missing. It then requests a longer list under code 102, and the
     * result arrives later in the activity's onRequestPermissionsResult.
     */
    public static boolean checkPermission(AppCompatActivity activity) {
        // The first check assigns the flag and the later ones can only clear it. Example: storage
        // and location held but CALL_PHONE missing gives false. The request then also asks for
        // phone state, extra location commands, vibrate, audio and camera, which are never checked
        // here.
        boolean bOtherAuthed = true;
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                bOtherAuthed = false;
            } else {
                bOtherAuthed = true;
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                bOtherAuthed = false;
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                bOtherAuthed = false;
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                bOtherAuthed = false;
            }
            if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                bOtherAuthed = false;
            }

            if (!bOtherAuthed) {
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                Manifest.permission.VIBRATE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.CAMERA},
                        102);
            }
        }
        return bOtherAuthed;
    }


    /**
     * Fetches one short video by id with type "6". A 200 status with an object replaces the
     * TopicDao table with that single video and opens the video screen at position 0 with source
     * "fenxiang" and the stored coordinates. Failures are ignored.
     */
    private void getVideoObjById(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "6");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<PushVideoInfoBean> data2 = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getVideoObjById(body);
        HttpManager.get().subscriber(data2, new SimpleObserver<PushVideoInfoBean>() {

            @Override
            public void onSuccess(PushVideoInfoBean pushVideoInfoBean) {

                if (pushVideoInfoBean.getStatus().equals("200") && pushVideoInfoBean.getObj() != null) {
                    TopicDao.getInstance().removeAllData();
                    TopicDao.getInstance().insertOrUpdate(pushVideoInfoBean.getObj());//保存数据
                    intent = new Intent(MainActivity.this, OthterVidoeActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("from", "fenxiang");
                    intent.putExtra("userId", pushVideoInfoBean.getObj().getUserId());
                    intent.putExtra("page", "1");
                    intent.putExtra("lat", AccountUtils.getCityLat());
                    intent.putExtra("lng", AccountUtils.getCityLng());
                    intent.putExtra("type", pushVideoInfoBean.getObj().getClassifyId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 根据用户ID获取直播间详情
     */
    public void getLiveObjById(String userId) {
        // Passes the value straight through as the user ID argument; deep-link types 2 and 6 and
        // the pending login path all call it. A 200 status opens the live room with NEW_TASK,
        // because the intent is built on the application context. Other statuses and request
        // failures show the server message.
        Observable<String> infoById = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).
                getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(infoById, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                RoomStutasBean mInfo = new Gson().fromJson(json, RoomStutasBean.class);
                if (mInfo.getStatus() == 200) {
                    Intent it = new Intent();
                    it.setClass(APP.getContext(), ScrollSingleLiveActivity.class);
                    it.putExtra("infor", mInfo.getObj());
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(it);
                } else {
                    ToastUtils.showShort(mInfo.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Opens the system location settings for a result. The request code is reused from the
     * permission request, but onActivityResult does not read it.
     */
    @Override
    public void onSureClick() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, MainActivity.BAIDU_READ_PHONE_STATE);
    }

    /**
     * Runs for any returning result. If the location service is now on, it restarts location and
     * closes the dialog; otherwise it does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (LocationUtils.isLocServiceEnable(this)) {
            getLocal();
            if (locDialog != null) {
                locDialog.dismiss();
            }
        }
    }

}
