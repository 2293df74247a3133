/*
 * Lets the user publish a recorded video. It takes the video path and candidate cover frames from
 * the launching intent, lets the user pick a cover, write a description with hashtag topics and
 * attach goods, and tracks the device location or an address the user picks. Tapping release runs
 * permissionInfo, then releaseVideo, then upLoadPic. upLoadPic uploads the chosen cover, hands the
 * video to BackGroundUploadVideoService and closes the screen. A second path goes through the
 * Aliyun VOD client: upLoadVideo starts it, and the callback registers the video through
 * UpLoadVideoPresentImpl, whose answer lands in success(). The upload credentials come from the
 * STS presenter through loadData, and locationMessage is shared by the location listener, the
 * address picker and the release checks.
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.donkingliang.labels.LabelsView;
import com.eralp.circleprogressview.CircleProgressView;
import com.tencent.liteav.demo.common.utils.FileUtils;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.LocationMessage;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.http.ApiService;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.activity.shoping.GoodsActivity;
import com.video.yx.live.adapter.StartAdapter;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.live.weight.HorizontalListView;
import com.video.yx.live.weight.NoscorGridview;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.service.BackGroundUploadVideoService;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.AnimUitls;
import com.video.yx.util.AntiShake;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.adapter.PicListAdapter;
import com.video.yx.video.adapter.PushVideoTopicListAdapter;
import com.video.yx.video.bean.AliLicence;
import com.video.yx.video.bean.Classify;
import com.video.yx.video.bean.HotTopicBean;
import com.video.yx.video.bean.Picmode;
import com.video.yx.video.bean.VideoDraftEventObj;
import com.video.yx.video.impl.STSPresentImpl;
import com.video.yx.video.impl.UpLoadVideoPresentImpl;
import com.video.yx.video.present.STSView;
import com.video.yx.video.present.UpLoadVideoView;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.SpinerPopChuanWindow;
import com.video.yx.view.SpinerPopListener;
import com.video.yx.view.TagEditText;
import com.video.yx.live.Content;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布视频界面
 */

public class ReleaseVideomainActivity extends BaseActivity implements STSView, UpLoadVideoView {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.edit)
    TagEditText editEditText;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    /**
     * Log tag used for upload progress messages in the VOD callback.
     */
    String TAG = "v8090Video";
    STSPresentImpl stsPresent;
    /**
     * These four values stay empty until loadData receives an STS response with status "200".
     * onUploadStarted, getVodInfo and onUploadSucceed then read them.
     */
    String uploadAddress = "";
    String uploadAuth = "";
    String videoId = "";
    String videoTitle = "";
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.labels)
    LabelsView labels;

    String type;
    /**
     * Set by upLoadVideo to "3" when the screen was opened with from equal to "xia", and to "2"
     * otherwise. It is sent as uploadWay when the video is registered.
     */
    private String way;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    String userId;
    String content;
    @BindView(R.id.gridview)
    NoscorGridview gridview;
    private StartAdapter adapter;
    @BindView(R.id.iv_fm)
    ImageView ivFm;

    @BindView(R.id.gridview1)
    HorizontalListView picviewlist;
    private PicListAdapter adapter1;

    @BindView(R.id.rl_fm)
    RelativeLayout rlFm;


    /**
     * Request map field; every request method here builds its own local map instead.
     */
    Map<String, String> map = new HashMap<>();

    Intent intent;
    /**
     * Filled by getVideoType from the classify response and appended to, never cleared.
     */
    private List<Classify.SysDictBean> videoTypes;
    private String iconVideoUrl;
    /**
     * Replaced in getIntentData by the "crop_path" extra. It serves as the upload source, the
     * draft preference key and the file deleted after a successful registration.
     */
    private String path = "";
    /**
     * Local path of the currently chosen cover frame. getzhen sets it to the first frame, and
     * clicks on the frame strip change it.
     */
    private String imgPath = "";
    /**
     * Replaced by the "imagePath" extra. Each entry becomes one selectable cover frame in getzhen.
     */
    private List<String> imgPathList = new ArrayList<>();
    /**
     * Goods attached to the video. A placeholder entry whose goodsId is "no" is added in initView,
     * and the SHOPING event keeps it at the tail. The 10089 event strips the last entry before
     * handing the list on.
     */
    private List<Shopinggoods.DataBean> shopinglist = new ArrayList<>();
    AMapLocation MyaMapLocation;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    private VODUploadClientImpl uploader;
    private String from;
    private String videoTypeId;
    private int width;
    private int height;
    /**
     * Latitude and longitude are stored as strings. The location listener fills them, or the whole
     * object is replaced by the ChooseAddressActivity result.
     */
    LocationMessage locationMessage = new LocationMessage();
    private boolean isDraft;

    private LoadingDialog loadingDialog;
    private List<Picmode> piclist = new ArrayList<>();
    private static final String TOPATH = Environment.getExternalStorageDirectory() + File.separator + "draft";
    /**
     * Guards onBackPressed. initView sets it to true on both branches of the path check.
     */
    private boolean isback = false;
    private String title = "";
    private static final int REQUEST_OVERLAY = 4444;
    /**
     * Request code for the ChooseAddressActivity result handled in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 10;
    /**
     * Used both as the permission request code and as the request code when the system location
     * settings screen is opened.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    private String signature;
    private SpinerPopChuanWindow<String> mSpinerPopWindow;
    private SpinerPopListener pinerPopListener;
    private PushVideoTopicListAdapter topicListAdapter;
    @BindView(R.id.topic_recycler)
    RecyclerView topic_recycler;
    /**
     * Backing list of topic_recycler. getRealTimeTopicData fills it, and it is emptied when a
     * topic is picked or the editor reports no search.
     */
    private ArrayList<HotTopicBean.ObjBean> topicList = new ArrayList<>();

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_video_main;
    }

    /**
     * Startup order matters. getData must run before the path check because it loads path and
     * imgPathList from the intent. The uploader can use callback here because field initializers
     * run before this method.
     */
    @Override
    protected void initView() {
        // Finishes the recording screen if it is still alive, so it is not left under this one.
        if (TCVideoRecordActivity.instance != null) {
            TCVideoRecordActivity.instance.finish();
        }
        //设置界面来源
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        //初始化进度条
        mCircleProgressView.setTextEnabled(false);
        mCircleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());
        mCircleProgressView.setStartAngle(275);//设置起始角度

        // The incoming title goes into the editor unless it equals one of the two empty-title
        // placeholder texts (the localized resource or the literal Chinese text). The cursor is
        // then placed at the end.
        if (title != null) { //传入的标题
            if (!title.equals(APP.getContext().getString(R.string.l_nullbiaoti)) && !"标题为空".equals(title)) {
                editEditText.setText(title);//标题
                editEditText.setSelection(title.length());
            }
        }
        // Posts an event of type 1369 to every EventBus subscriber.
        EventBus.getDefault().post(new MessageEventObj(1369));
        //初始化阿里云上传客户端
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(callback);

        // Seeds the goods list with its placeholder entry. The SHOPING event inserts real goods in
        // front of it.
        Shopinggoods.DataBean dataBean = new Shopinggoods.DataBean();
        dataBean.setGoodsId("no");
        shopinglist.add(dataBean);

        adapter = new StartAdapter(shopinglist, ReleaseVideomainActivity.this);
        adapter.settype("video");
        gridview.setAdapter(adapter);
        videoTypes = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        getData();
        //获取aliyun授权
        getLincese();
        //获取视频类型
        getVideoType();
        // Any path containing "mp4" anywhere, such as "/sdcard/a.mp4", builds the cover frame
        // strip. Otherwise a decode-error toast is shown and no strip is built.
        if (path.contains("mp4")) {
            getzhen();
            isback = true;

        } else {
            isback = true;
            Toast.makeText(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.l_jiemacuowu), Toast.LENGTH_SHORT).show();
        }
        initRecycler();
        getLableData();
    }

    /**
     * Vertical suggestion list shown under the editor while a topic is being typed. Nested
     * scrolling is off so it scrolls with the page.
     */
    private void initRecycler() {
        topic_recycler.setNestedScrollingEnabled(false);
        topicListAdapter = new PushVideoTopicListAdapter(mActivity, topicList);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        topic_recycler.setLayoutManager(manager);
        topic_recycler.setAdapter(topicListAdapter);
        //话题的item点击事件
        topicListAdapter.setOnItemClickListener(new PushVideoTopicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Picking a suggestion drops everything from the last "#" on and appends the topic
                // name and a space. For example, "fun #ca" becomes "fun " followed by the picked
                // name. With no "#" in the text, nothing changes and the list stays shown.
                HotTopicBean.ObjBean topicBean = topicList.get(i);
                String topiclableStr = editEditText.getText().toString();
                int index = topiclableStr.lastIndexOf("#");
                if (index>=0){
                    String lableTempStr = topiclableStr.substring(0,index);
                    editEditText.setText(lableTempStr);
                    editEditText.appendText(topicBean.getTopicName().trim() + " ");
                    editEditText.setSelection(editEditText.getText().toString().length());
                    topicList.clear();
                    topicListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches hot topics with type "1" for the label cloud. The data map is passed through
     * RequestUtil.getRequestData twice before it is serialized to JSON.
     */
    private void getLableData() {
        Map<String, Object> map = com.video.yx.util.RequestUtil.getRequestData();
        map.put("type", "1");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(com.video.yx.util.RequestUtil.getRequestData(map)));
        Observable<HotTopicBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPopular(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean result) {
                // Only a "200" status fills the labels, each showing its topic name. Failures
                // leave the labels as they were.
                if (result.getStatus().equals("200")) {
                    labels.setLabels(result.getObj(), new LabelsView.LabelTextProvider<HotTopicBean.ObjBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, HotTopicBean.ObjBean data) {
                            return data.getTopicName();
                        }
                    });
                }

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Back only closes the screen once isback is set. Until then it shows a "video is being
     * parsed" toast.
     */
    @Override
    public void onBackPressed() {
        if (isback) {
            finish();
        } else {
            Toast.makeText(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.l_jiexishipin), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns each frame path into a Picmode and marks the first frame as chosen and shown as the
     * cover. It needs imgPathList to be non-null with at least one entry, because piclist.get(0)
     * is read right after the loop. Entries are appended to piclist, never replacing earlier ones.
     */
    public void getzhen() {
        for (int i = 0; i < imgPathList.size(); i++) {
            Picmode p = new Picmode();
            p.setPath(imgPathList.get(i));
            p.setIschoice(0);
            piclist.add(p);
        }
        adapter1 = new PicListAdapter(piclist, ReleaseVideomainActivity.this);
        picviewlist.setAdapter(adapter1);
        imgPath = piclist.get(0).getPath();
        GlideUtil.setImgUrl(mActivity, imgPath, ivFm);
        piclist.get(0).setIschoice(1);
        picviewlist.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A click makes that frame the cover, hides the rlFm panel with the out animation,
                // and leaves exactly one Picmode with ischoice 1.
                imgPath = piclist.get(position).getPath();
                GlideUtil.setImgUrl(mActivity, imgPath, ivFm);
                rlFm.setVisibility(View.GONE);
                rlFm.setAnimation(AnimUitls.outAnimation());
                for (int i = 0; i < piclist.size(); i++) {
                    if (i == position) {
                        piclist.get(i).setIschoice(1);
                    } else {
                        piclist.get(i).setIschoice(0);

                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });
    }


    //接收订阅事件EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj obj) {
        // Handles goods events from other screens while this one is subscribed. The SHOPING case
        // ignores goods already present by goodsId, and ignores everything once the list holds 4
        // entries (three goods plus the placeholder). Otherwise it swaps the placeholder for the
        // new goods and re-appends it, so [A, no] plus B becomes [A, B, no].
        switch (obj.getType()) {
            case Content.SHOPING:
                Shopinggoods.DataBean shopgoodinfo = (Shopinggoods.DataBean) obj.getItem();
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(shopgoodinfo.getGoodsId())) {
                        return;
                    }
                }
                if (shopinglist.size() == 4) {
                    return;
                } else {
                    shopinglist.remove(shopinglist.size() - 1);
                    shopinglist.add((Shopinggoods.DataBean) obj.getItem());
                    Shopinggoods.DataBean dataBean = new Shopinggoods.DataBean();
                    dataBean.setGoodsId("no");
                    shopinglist.add(dataBean);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Removes the first entry whose goodsId matches the event item, then stops.
            case 10088:
                Shopinggoods.DataBean shopgoodinfo2 = (Shopinggoods.DataBean) obj.getItem();
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(shopgoodinfo2.getGoodsId())) {
                        shopinglist.remove(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;

            // Opens GoodsActivity with a copy of the goods list minus its last entry (the
            // placeholder). The "daili" extra is getVipLive() plus one, passed as a string.
            case 10089:
                Intent intent = new Intent(ReleaseVideomainActivity.this, GoodsActivity.class);
                List<Shopinggoods.DataBean> shopinglist1 = new ArrayList<>();
                shopinglist1.addAll(shopinglist);
                shopinglist1.remove(shopinglist.size() - 1);
                intent.putExtra("list", (Serializable) shopinglist1);
                intent.putExtra("daili", String.valueOf(AccountUtils.getVipLive() + 1));
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取视频类型
     */
    private void getVideoType() {
        // Asks the server for video categories using Constant.Video_Type_Query. A null response or
        // null dictionary adds nothing, and failures are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("type", Constant.Video_Type_Query);
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<Classify> classifyObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getVideoClassify(requestBody);
        HttpManager.get().subscriber(classifyObservable, new SimpleObserver<Classify>() {
            @Override
            public void onSuccess(Classify classify) {
                if (classify != null && classify.getSysDict() != null) {
                    videoTypes.addAll(classify.getSysDict());
                    for (Classify.SysDictBean d : videoTypes) {

                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Creates a presenter bound to this STSView and requests upload credentials. The answer
     * arrives asynchronously in loadData(AliLicence). Token expiry calls this again.
     */
    private void getLincese() {
        Map<String, Object> stringObjectMap = RequestUtil.getRequestData();
        stsPresent = new STSPresentImpl(this);
        stsPresent.loadData(stringObjectMap);
    }

    /**
     * Intent data is read before location starts, because initView relies on path being set when
     * this returns.
     */
    private void getData() {
        getIntentData();
        getLocalData();
    }


    /**
     * Starts continuous high-accuracy location with address lookup. Mock locations and the
     * location cache are disabled. Each fix goes to MyAMapLocationListener. The client is
     * destroyed when the user picks an address in onActivityResult, and is stopped and destroyed
     * in onDestroy.
     */
    private void getLocalData() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new MyAMapLocationListener());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //使用最近的定位结果，并返回地址信息
        mLocationOption.setOnceLocationLatest(true);
        // Address lookup is needed because the listener shows aMapLocation.getAddress() in
        // tvAddress.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);


        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();

    }


    /**
     * getStringExtra and getStringArrayListExtra return null when the extra is absent, and that
     * null replaces the field's initial value.
     */
    private void getIntentData() {
        path = getIntent().getStringExtra("crop_path");
        imgPathList = getIntent().getStringArrayListExtra("imagePath");
    }


    @Override
    protected void initListener() {
        // Tapping a hot-topic label appends its trimmed name and a space, then moves the cursor to
        // the end.
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                HotTopicBean.ObjBean topicBean = (HotTopicBean.ObjBean) data;
                editEditText.appendText(topicBean.getTopicName().trim() + " ");
                editEditText.setSelection(editEditText.getText().toString().length());
            }
        });
        // TagEditText calls search with the text typed after "#", or calls noSearch when there is
        // nothing to search. noSearch clears any visible suggestions.
        editEditText.setSearchTopicListener(new TagEditText.searchTopicListerner() {
            @Override
            public void search(String str) {
                getRealTimeTopicData(str);
            }

            @Override
            public void noSearch() {
                if (topicListAdapter != null && topicList.size() > 0) {
                    topicList.clear();
                    topicListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 实时话题数据
     *
     * @param topicName
     */
    private void getRealTimeTopicData(String topicName) {
        // Fuzzy topic lookup while typing. A non-"200" status or a network failure empties the
        // list too, so suggestions for an earlier query never stay on screen.
        Map<String, Object> map = new HashMap<>();
        map.put("topicName", topicName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<HotTopicBean> hotTopic = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getVagueTopic(body);
        HttpManager.get().subscriber(hotTopic, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean result) {
                if (result.getStatus().equals("200")) {
                    topicList.clear();
                    topicList.addAll(result.getObj());
                    topicListAdapter.notifyDataSetChanged();
                } else {
                    topicList.clear();
                    topicListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                topicList.clear();
                topicListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * AntiShake.check drops rapid repeat clicks on the same view id before any case runs.
     */
    @OnClick({R.id.tv_fm_bj, R.id.iv_back, R.id.layout_address, R.id.btn_draft, R.id.btn_release, R.id.topic_bt, R.id.topic_gsco_bt})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_fm_bj:
                // Opens the cover-frame panel with the in animation only when it is hidden, so a
                // second tap does not restart it.
                if (rlFm.getVisibility() == View.GONE) {
                    rlFm.setVisibility(View.VISIBLE);
                    rlFm.setAnimation(AnimUitls.inAnimation());
                }
                break;
            case R.id.iv_back://点击回退
                finish();
                break;
            // The picked address returns through onActivityResult with REQUEST_LOCATION.
            case R.id.layout_address://选择地址
                intent = new Intent();
                intent.setClass(ReleaseVideomainActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
            case R.id.btn_draft://草稿
                // Saving a draft asks the media scanner to index the video file. It then stores
                // the description in the "draftvideo" preferences under a key equal to the video
                // path, plus a "deviceid" entry holding the user id. Finally it posts
                // VideoDraftEventObj(true) and closes the screen.
                isDraft = true;
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(path)));
                sendBroadcast(intent);
                SharedPreferences sp = getSharedPreferences("draftvideo", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(path, editEditText.getText().toString());
                editor.putString("deviceid", AccountUtils.getUerId());
                editor.commit();
                ToastUtils.showShort(APP.getContext().getString(R.string.l_isover));
                EventBus.getDefault().post(new VideoDraftEventObj(true));
                finish();
                break;
            case R.id.btn_release://点击发布
                // An empty description blocks release with a toast. Any text moves on to the
                // permission and location checks.
                if (TextUtils.isEmpty(editEditText.getText().toString())) {
                    MyToast.show(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.l_vidoedes));
                } else {
                    permissionInfo();
                }
                break;
            case R.id.topic_bt:
                // Appends "#" and immediately searches with "#" so suggestions appear before the
                // user types more.
                editEditText.appendText("#");
                editEditText.setSelection(editEditText.getText().toString().length());
                getRealTimeTopicData("#");
                break;
            case R.id.topic_gsco_bt:
                editEditText.appendText("#GSCO ");
                editEditText.setSelection(editEditText.getText().toString().length());
                break;
        }
    }

    /**
     * Callbacks of the Aliyun VOD client created in initView. On success the video is registered
     * with the server, and the response comes back through success or error. The cover's width and
     * height are sent as both the video and icon dimensions, and classifyId is always 0.
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(final UploadFileInfo info) {
            Map<String, Object> map = new HashMap<>();
            map.put("videoTitle", videoTitle);
            map.put("videoId", videoId);
            map.put("videoDescribe", StringUtils.switchSymbol(editEditText.getText().toString()));
            map.put("uploadWay", way);
            map.put("userId", AccountUtils.getUerId());
            map.put("iconVideoUrl", iconVideoUrl);
            map.put("classifyId", 0);
            map.put("longitude", locationMessage.getLongitude());
            map.put("latitude", locationMessage.getLatitude());
            map.put("videoWidth", width);
            map.put("videoHeight", height);
            map.put("iconWidth", width);
            map.put("iconHeight", height);
            Map<String, Object> stringObjectMap = RequestUtil.getRequestData(map);
            UpLoadVideoPresentImpl upLoadVideoPresent = new UpLoadVideoPresentImpl(ReleaseVideomainActivity.this);
            upLoadVideoPresent.loadData(stringObjectMap);
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
        }

        // The percentage uses integer division. For example, 52428800 of 104857600 bytes gives
        // "50". totalSize must be above zero. The text and circle are updated through
        // runOnUiThread, and a NullPointerException there is swallowed.
        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.d(TAG, "onUploadProgress" + (uploadedSize * 100 / totalSize));
            final String aaa = (uploadedSize * 100 / totalSize) + "";
            Log.e("xx", aaa);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        centertext.setText(aaa + "%");
                        mCircleProgressView.setProgress(Float.parseFloat(aaa));
                    } catch (NullPointerException e) {

                    }

                }
            });

        }

        // getLincese answers asynchronously through loadData, so resumeWithAuth receives the
        // uploadAuth value held at the moment of this call.
        @Override
        public void onUploadTokenExpired() {
            getLincese();
            uploader.resumeWithAuth(uploadAuth);
        }

        @Override
        public void onUploadRetry(String code, String message) {

        }

        @Override
        public void onUploadRetryResume() {

        }

        // Hands the client the auth and address taken from the last "200" STS response.
        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        }
    };

    /**
     * Builds the VOD metadata from the STS title, the editor text (when the view is bound) and the
     * local cover path. Category 1, priority 7 and processing are fixed.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(videoTitle);
        if (editEditText != null) {
            vodInfo.setDesc(editEditText.getText().toString());
        }
        vodInfo.setIsProcess(true);
        vodInfo.setCateId(1);
        vodInfo.setCoverUrl(imgPath);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * Uploads the chosen cover frame under "UserPhoto/<userId>". When that succeeds, the rest runs
     * on the main thread.
     */
    private void upLoadPic() {
        ArrayList<String> list = new ArrayList<>();
        list.add(imgPath);
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //获取上传成功的图片的地址
                        try {
                            // iconVideoUrl is Constant.IMGURL followed by the first uploaded path.
                            // The background service then receives the video path, the full
                            // description text, the icon URL, the coordinates, the local cover and
                            // the frame list, and the screen closes. Any exception is printed and
                            // the screen stays open.
                            iconVideoUrl = Constant.IMGURL + utils.getSuccessPath().get(0);
                            Log.d("DevLog", "iconVideoUrl=" + iconVideoUrl);

                            //TODO start service to upload Video
                            BackGroundUploadVideoService upload = new BackGroundUploadVideoService();
                            //TODO 标题字段需要调整而不是传入整段编辑文本数据
                            if (editEditText != null && editEditText.getText() != null) {
                                upload.start(mActivity, path, editEditText.getText().toString(), iconVideoUrl, locationMessage.getLongitude(), locationMessage.getLatitude(), imgPath, imgPathList);
                            } else {
                                // Fallback when the bound field or its text is null: the editor is
                                // looked up again by id.
                                String content = ((TagEditText) findViewById(R.id.edit)).getText().toString();
                                upload.start(mActivity, path, content, iconVideoUrl, locationMessage.getLongitude(), locationMessage.getLatitude(), imgPath, imgPathList);
                            }

                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        utils.uploadFilesVideo("UserPhoto/" + AccountUtils.getUerId(), list);
    }

    /**
     * Alternative upload through the in-activity VOD client. It picks uploadWay, reads the cover
     * bitmap's size for registration, shows the progress overlay and starts the upload. imgPath
     * must decode to a bitmap, because its height and width are read without a check.
     */
    public void upLoadVideo() {//上传视频内容
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("xia")) {
                way = "3";
            } else {
                way = "2";
            }
        } else {
            way = "2";
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //获取封面图片的尺寸
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                //设置显示百分比的进度条
                if (isloading != null) {
                    isloading.setVisibility(View.VISIBLE);
                }
                //开始上传，先设置分片大小
                if (uploader != null) {
                    // Part size is 1 MiB (1048576 bytes), so a 5 MiB file goes up in five parts.
                    uploader.setPartSize(1 * 1024 * 1024);
                    uploader.addFile(path, getVodInfo());
                    uploader.start();
                }
            }
        });
    }

    @Override
    public void loadData(AliLicence aliLicence) {
        // Response of the STS request. Status "200" with a body stores the four upload values.
        // "5003" shows the login prompt. Other statuses only close the dialog.
        CloseDialog();
        switch (aliLicence.getStatus()) {
            case "200":
                if (aliLicence.getObj() != null) {
                    uploadAddress = aliLicence.getObj().getUploadAddress();
                    uploadAuth = aliLicence.getObj().getUploadAuth();
                    videoId = aliLicence.getObj().getVideoId();
                    videoTitle = aliLicence.getObj().getTitle();
                }
                break;
            case "5003":
                LoginUtils.showLogin(ReleaseVideomainActivity.this);
                break;
        }
    }

    public String uriToRealPath(Uri uri) {
        // Reads the "_data" column of the first row the content resolver returns for the uri.
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
    }

    @Override
    public void success(String str) {
        // Answer to the registration sent from onUploadSucceed. Status "200" hides the overlay,
        // opens the personal home page with personalType 1, deletes the local video and closes the
        // screen. Any other status shows a failure toast. Malformed JSON is only printed.
        CloseDialog();
        try {
            JSONObject jsonObject = new JSONObject(str);
            String status = jsonObject.getString("status");
            if (status.equals("200")) {
                isloading.setVisibility(View.GONE);
                MyToast.show(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.l_chuanchenggong));

                Intent intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("personalType", 1);
                startActivity(intent);
                //删除本地视频源文件
                FileUtils.deleteFile(path);
                finish();
            } else {
                MyToast.show(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.str_raa_issue_fail));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports score code "105" for the current user. Both success and failure open MainActivity
     * and close this screen, and success first toasts any non-empty server message.
     */
    private void postJF() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "105");
        Map<String, Object> stringObjectMap = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(stringObjectMap));
        Observable<StatusBean> statusBeanObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).inviteScore(requestBody);
        HttpManager.get().subscriber(statusBeanObservable, new ProgressObserver<StatusBean>(ReleaseVideomainActivity.this) {
            @Override
            public void onSuccess(StatusBean result) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showShort(result.getMsg());
                }
                Intent intent = new Intent(ReleaseVideomainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                Intent intent = new Intent(ReleaseVideomainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void error(String msg) {
        // Errors from either presenter close the loading dialog and show the message as a toast.
        CloseDialog();
        MyToast.show(ReleaseVideomainActivity.this, msg);
    }

    @Override
    public void complete() {
        CloseDialog();
    }

    @Override
    public void onError(String s) {

    }

    //检查定位权限和位置后发布
    private void permissionInfo() {
        // Release needs both coarse and fine location. When both are granted, the coordinate text
        // is checked as explained below. When either is missing, the request below is
        // asynchronous, so the same check runs at once on the current coordinates, and the user's
        // answer arrives separately in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(ReleaseVideomainActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ReleaseVideomainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The coordinates are decimal strings (null before any fix). "4.9E-324" is what Double.toString gives for
            // Double.MIN_VALUE. If either coordinate has that text, release is blocked and the
            // user is sent to the system location settings.
            if ("4.9E-324".equals(locationMessage.getLatitude())
                    || "4.9E-324".equals(locationMessage.getLongitude())) {
                MyToast.show(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.str_open_loc_service));
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, BAIDU_READ_PHONE_STATE);
            } else {
                releaseVideo();
            }
        }
        else {
            ActivityCompat.requestPermissions(ReleaseVideomainActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    BAIDU_READ_PHONE_STATE);

            if ("4.9E-324".equals(locationMessage.getLatitude())
                    || "4.9E-324".equals(locationMessage.getLongitude())) {
                // Here a bad coordinate only asks the user to choose an address instead of opening
                // the settings screen.
                ToastUtils.showShort(getString(R.string.str_choose_address));
            } else {
                releaseVideo();
            }

        }
    }

    private void releaseVideo() {
        // On API 23 and above, a missing overlay permission sends the user to the overlay settings
        // page and stops. Release then needs another tap after the permission is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(mActivity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } else {
                upLoadPic();
            }
        } else {
            upLoadPic();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result, coarse location, is checked. The coordinate check and
        // release are posted to the handler rather than run inline.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getHandler().post(() -> {
                    if ("4.9E-324".equals(locationMessage.getLatitude())
                            || "4.9E-324".equals(locationMessage.getLongitude())) {
                        MyToast.show(ReleaseVideomainActivity.this, APP.getContext().getString(R.string.str_open_loc_service));
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, BAIDU_READ_PHONE_STATE);
                    } else {
                        releaseVideo();
                    }
                });

            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The settings screen opened with BAIDU_READ_PHONE_STATE is
        // ignored on return.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOCATION:
                    // The location client is destroyed before the picked address replaces
                    // locationMessage, so later fixes cannot overwrite the user's choice.
                    mLocationClient.onDestroy();
                    locationMessage = (LocationMessage) data.getSerializableExtra("LCOATION_MESSAGE");
                    tvAddress.setText(locationMessage.getAddress());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        //关闭定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }


    //显示加载框
    public void showDialog() {
        // Shows the loading dialog only if it exists and is not already showing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    //关闭加载框
    public void CloseDialog() {
        // Dismisses the loading dialog only when it is showing. Every presenter callback calls
        // this, even if nothing was shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showVideoTypePopWindow(View view) {
    }

    /**
     * Receives fixes from the client started in getLocalData.
     */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 marks a successful fix. Coordinates become decimal strings by
                // concatenation, so 39.9 becomes "39.9", and the city code is kept as district_no.
                // On any other code the error is logged and tvAddress shows the manual-selection
                // text, leaving locationMessage unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("位置：", aMapLocation.getAddress());
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    locationMessage.setAddress(aMapLocation.getAddress());
                    locationMessage.setLongitude(longitude + "");
                    locationMessage.setLatitude(latitude + "");
                    locationMessage.setDistrict_no(aMapLocation.getCityCode());
                    MyaMapLocation = aMapLocation;
                    tvAddress.setText(aMapLocation.getAddress());
                } else {

                    //定位错误：
                    Log.e("firefox+++", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    tvAddress.setText(APP.getContext().getString(R.string.l_shoudong));
                }
            }
        }
    }


}
