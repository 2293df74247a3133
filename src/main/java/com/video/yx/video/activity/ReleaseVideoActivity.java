/*
 * Collects everything needed to publish a recorded video: the video path and the extracted frame
 * images arrive as intent extras, one frame becomes the cover, and the user writes a description
 * with # topics, attaches goods and confirms a location. On open it starts continuous location
 * updates, requests an upload credential through STSPresentImpl and loads hot topics. Tapping
 * release checks the location and overlay permissions, uploads the chosen cover image, and then
 * passes the video, description, cover URL and coordinates to BackGroundUploadVideoService before
 * finishing. A separate VOD client path stores the credential fields, uploads the file, reports
 * progress and submits metadata through UpLoadVideoPresentImpl, whose JSON reply reaches
 * success().
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.base.util.FileUtil;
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
import com.video.yx.util.FileUtils;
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
import com.video.yx.view.SpinerPopListener;
import com.video.yx.view.SpinerPopWindow;
import com.video.yx.view.TagEditText;
import com.video.yx.live.Content;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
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
 * Passed as the view to both STSPresentImpl and UpLoadVideoPresentImpl, so their results come back
 * through loadData, error, complete, onError and success on this instance.
 */
public class ReleaseVideoActivity extends BaseActivity implements STSView, UpLoadVideoView {


    /**
     * Log tag used for the upload progress percentage.
     */
    String TAG = "v8090Video";
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(2131301820)
    TextView tvTitleName;
    @BindView(R.id.edit)
    TagEditText editEditText;
    @BindView(R.id.image_video)
    ImageView image_video;

    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;

    @BindView(R.id.isloading)
    RelativeLayout isloading;

    @BindView(R.id.gridview)
    NoscorGridview gridview;
    @BindView(R.id.gridview1)
    HorizontalListView picviewlist;
    @BindView(R.id.rl_fm)
    RelativeLayout rlFm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.centertext)
    TextView centertext;
    /**
     * Adapter for the goods grid over shopinglist; adapter1 shows the frame thumbnails from
     * piclist.
     */
    private StartAdapter adapter;
    private PicListAdapter adapter1;
    /**
     * One entry per frame path; ischoice 1 marks the frame currently used as cover and 0 marks the
     * rest.
     */
    private List<Picmode> piclist = new ArrayList<>();
    /**
     * Gates onBackPressed; getData sets it to true in both of its branches.
     */
    private boolean isback = false;
    /**
     * uploadAddress, uploadAuth, videoId and videoTitle are filled from the credential in loadData
     * and read by the VOD upload callback.
     */
    String videoTitle, uploadAddress, uploadAuth, videoId, type, userId, content;
    Map<String, String> map = new HashMap<String, String>();

    /**
     * iconVideoUrl is built after the cover upload succeeds; width and height come from decoding
     * the cover bitmap in upLoadVideo.
     */
    private String iconVideoUrl, signature;
    private int width, height;
    /**
     * Set by itemClickListener to the value of the videoTypes entry at the tapped position.
     */
    private String videoTypeId;
    private LoadingDialog loadingDialog;
    private List<Classify.SysDictBean> videoTypes;
    private SpinerPopListener pinerPopListener;
    private SpinerPopWindow<String> mSpinerPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_video;
    }

    /**
     * Request code for ChooseAddressActivity, handled in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 10;
    /**
     * Shared by the location permission request and by the system location settings screen opened
     * when no fix is known.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int REQUEST_OVERLAY = 4444;

    /**
     * Created in getLocalData; destroyed early in onActivityResult when the user picks an address
     * by hand, so automatic fixes stop replacing that choice.
     */
    private AMapLocationClient mLocationClient;   //定位类
    private AMapLocationClientOption mLocationOption;   //声明mLocationOption对象

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.topic_recycler)
    RecyclerView topic_recycler;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Reused for the address chooser launch.
     */
    Intent intent;
    /**
     * Last successful fix reported by MyAMapLocationListener.
     */
    AMapLocation MyaMapLocation;
    // 当前地址的经纬度
    LocationMessage locationMessage = new LocationMessage();

    /**
     * Order matters here: the goods list is seeded before its adapter is built, and the VOD client
     * is built before getData, getLincese and getLableData run their requests.
     */
    @Override
    protected void initView() {


        mCircleProgressView.setTextEnabled(false);
        mCircleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());

        // Progress arc starts at 275 degrees.
        mCircleProgressView.setStartAngle(275f);
        // Seeds the goods list with a sentinel entry whose goods id is "no"; the SHOPING handler
        // keeps it last, and the 10089 handler drops it before handing the list on.
        Shopinggoods.DataBean da = new Shopinggoods.DataBean();
        da.setGoodsId("no");
        shopinglist.add(da);
        adapter = new StartAdapter(shopinglist, this);
        adapter.settype("video");
        gridview.setAdapter(adapter);

        videoTypes = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        // Restores saved input text and puts the cursor at its end.
        if (!TextUtils.isEmpty(AccountUtils.getPlayVideoInput())) {
            editEditText.setText(AccountUtils.getPlayVideoInput());
            editEditText.setSelection(editEditText.getText().toString().length());
        }
        // The callback field is initialised when the object is constructed, so it is already set
        // when init receives it here.
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(callback);
        initRecycler();

        // getData reads the intent extras and starts location; getLincese shows the loading dialog
        // until the credential reply arrives; getLableData fills the hot topic labels.
        getData();
        getLincese();
        getLableData();


    }

    /**
     * Live suggestion list for the topic being typed; cleared whenever a search yields nothing or
     * a suggestion is picked.
     */
    private ArrayList<HotTopicBean.ObjBean> topicList = new ArrayList<>();
    private PushVideoTopicListAdapter topicListAdapter;

    /**
     * Builds the topic suggestion list. A tapped suggestion replaces everything from the last '#'
     * on: for "hello #ca" lastIndexOf gives 6, the text becomes "hello ", and the trimmed topic
     * name plus a space is appended through TagEditText.appendText. If the text holds no '#', the
     * tap changes nothing and the list stays open.
     */
    private void initRecycler() {

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New rows animate in over 2000 ms.
        itemAnimator.setAddDuration(2000);
        // Nested scrolling is switched off so the list scrolls along with its parent.
        topic_recycler.setNestedScrollingEnabled(false);
        topicListAdapter = new PushVideoTopicListAdapter(mActivity, topicList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        topic_recycler.setLayoutManager(layoutManager);
        topic_recycler.setItemAnimator(itemAnimator);
        topic_recycler.setAdapter(topicListAdapter);
        topicListAdapter.setOnItemClickListener(new PushVideoTopicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HotTopicBean.ObjBean objBean = topicList.get(position);
                String topicContent = editEditText.getText().toString();
                int i = topicContent.lastIndexOf("#");
                if (i >= 0) {
                    String before_topic = topicContent.substring(0, i);
                    editEditText.setText(before_topic);
                    editEditText.appendText(objBean.getTopicName().trim() + " ");
                    editEditText.setSelection(editEditText.getText().toString().length());
                    // Clears the suggestions once one has been inserted.
                    topicList.clear();
                    topicListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * EventBus events handled on the main thread: 10088 removes a goods entry by id, 10089 opens
     * the goods picker, and Content.SHOPING adds a picked goods entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEventObj) {
        Shopinggoods.DataBean dataBean;
        switch (messageEventObj.getType()) {
            case 10088:
                dataBean = (Shopinggoods.DataBean) messageEventObj.getItem();
                // Removes only the first entry whose goods id matches.
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(dataBean.getGoodsId())) {
                        shopinglist.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            case 10089:
                Intent intent = new Intent(this, GoodsActivity.class);
                List<Shopinggoods.DataBean> list = new ArrayList<>();
                // Works on a copy, so removing the last entry drops the sentinel from what is sent
                // without touching shopinglist.
                list.addAll(shopinglist);
                list.remove(shopinglist.size() - 1);
                intent.putExtra("list", (Serializable) list);
                // Sent as text, one more than AccountUtils.getVipLive().
                intent.putExtra("daili", String.valueOf(AccountUtils.getVipLive() + 1));
                startActivity(intent);
                break;
            case Content.SHOPING:
                dataBean = (Shopinggoods.DataBean) messageEventObj.getItem();
                boolean b = false;
                // Duplicate goods ids are ignored.
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(dataBean.getGoodsId())) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    // Caps the list at four entries, the sentinel included, so at most three
                    // goods. For example, [A, no] has size 2; adding B gives [A, B, no]; adding C
                    // gives [A, B, C, no] of size 4, and later picks are dropped.
                    if (shopinglist.size() != 4) {
                        // The sentinel is taken off, the new item added and a fresh sentinel
                        // appended, keeping it in the last slot.
                        shopinglist.remove(shopinglist.size() - 1);
                        shopinglist.add((Shopinggoods.DataBean) messageEventObj.getItem());

                        Shopinggoods.DataBean da = new Shopinggoods.DataBean();
                        da.setGoodsId("no");
                        shopinglist.add(da);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts type "1" as a JSON body for the hot topic list; on status "200" each topic name
     * becomes a label, and a failure leaves the labels empty.
     */
    private void getLableData() {
        Map<String, Object> map = RequestUtil.getRequestData();
        map.put("type", "1");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);

        String strEntity = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        Observable<HotTopicBean> popular = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getPopular(body);
        HttpManager.get().subscriber(popular, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean hotTopicBean) {
                if (hotTopicBean.getStatus().equals("200")) {
                    List<HotTopicBean.ObjBean> obj = hotTopicBean.getObj();
                    labels.setLabels(obj, new LabelsView.LabelTextProvider<HotTopicBean.ObjBean>() {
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

    STSPresentImpl stsPresent;

    /**
     * The loading dialog shown here is closed by loadData, error or complete when the STS
     * presenter replies.
     */
    private void getLincese() {
        showDialog();
        Map<String, Object> requestData = RequestUtil.getRequestData();
        stsPresent = new STSPresentImpl(this);
        stsPresent.loadData(requestData);
    }

    private List<Shopinggoods.DataBean> shopinglist = new ArrayList<>();

    /**
     * Video file path from the "crop_path" extra, used for upload, draft key and deletion.
     */
    private String path = "";
    /**
     * Local path of the chosen cover image; set from the first frame, changed by frame taps or by
     * CoverEditActivity's result.
     */
    private String imgPath = "";
    /**
     * Frame image paths from the "imagePath" extra, deleted along with the video when the user
     * backs out.
     */
    private List<String> imgPathList = new ArrayList<>();

    /**
     * Location is started before the extras are read. Only a path containing "mp4" builds the
     * cover picker; any other path only shows a decoding error toast.
     */
    private void getData() {
        getLocalData();
        imgPathList = getIntent().getStringArrayListExtra("imagePath");
        path = getIntent().getStringExtra("crop_path");
        if (path.contains("mp4")) {

            getzhen();
            isback = true;

        } else {
            isback = true;

            Toast.makeText(ReleaseVideoActivity.this, APP.getContext().getString(R.string.l_jiemacuowu), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Turns each frame path into a Picmode and makes the first frame the default cover, so
     * imgPathList must hold at least one path. Tapping a frame makes it the cover, hides the
     * picker panel with its out animation, and leaves exactly the tapped entry with ischoice 1.
     */
    public void getzhen() {

        for (int i = 0; i < imgPathList.size(); i++) {
            Picmode pm = new Picmode();
            pm.setPath(imgPathList.get(i));
            pm.setIschoice(0);
            piclist.add(pm);
        }

        adapter1 = new PicListAdapter(piclist, ReleaseVideoActivity.this);
        picviewlist.setAdapter(adapter1);
        // Default cover is the first frame, shown at once in ivFm.
        imgPath = piclist.get(0).getPath();

        GlideUtil.setImgUrl(mActivity, imgPath, ivFm);
        piclist.get(0).setIschoice(1);

        picviewlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                imgPath = piclist.get(i).getPath();
                GlideUtil.setImgUrl(mActivity, imgPath, ivFm);

                rlFm.setVisibility(View.GONE);
                rlFm.setAnimation(AnimUitls.outAnimation());
                for (int k = 0; k < piclist.size(); k++) {
                    if (k == i) {
                        piclist.get(k).setIschoice(1);
                    } else {
                        piclist.get(k).setIschoice(0);
                    }


                }
                adapter1.notifyDataSetChanged();
            }
        });
    }


    //获取地址
    private void getLocalData() {
        // Updates keep arriving until the client is destroyed in onActivityResult or stopped in
        // onDestroy; each fix goes to MyAMapLocationListener, which rewrites locationMessage.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new MyAMapLocationListener());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不只定位一次
        mLocationOption.setOnceLocation(false);
        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * A tapped hot topic label appends its name and a space to the description. TagEditText
     * reports topic typing: search sends the typed text to getRealTimeTopicData, and noSearch
     * clears the suggestions.
     */
    @Override
    protected void initListener() {

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                HotTopicBean.ObjBean objBean = (HotTopicBean.ObjBean) data;
                editEditText.appendText(objBean.getTopicName().trim() + " ");
                editEditText.setSelection(editEditText.getText().toString().length());
            }
        });

        editEditText.setSearchTopicListener(new TagEditText.searchTopicListerner() {
            @Override
            public void search(String searchContent) {

                getRealTimeTopicData(searchContent);

            }

            @Override
            public void noSearch() {
                if (topicListAdapter != null && topicList.size() >= 0) {
                    topicList.clear();
                    topicListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Posts the typed text as topicName. On status "200" the suggestions are replaced with the
     * results; any other status or a failed request clears them, so suggestions from an earlier
     * query never stay shown.
     */
    private void getRealTimeTopicData(String searchContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicName", searchContent);
        String strEntity = FireGsonUtil.mapToJson(RequestUtil.getRequestData(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        Observable<HotTopicBean> vagueTopic1 = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getVagueTopic(body);
        HttpManager.get().subscriber(vagueTopic1, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean hotTopicBean) {

                if (hotTopicBean.getStatus().equals("200")) {
                    topicList.clear();
                    topicList.addAll(hotTopicBean.getObj());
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


    @Override
    public void onError(String messgae) {

    }

    /**
     * Central click handler for the bound views; AntiShake.check drops repeated taps on the same
     * view id.
     */
    @OnClick({R.id.rl_cover, R.id.btn_release, R.id.back, R.id.btn_draft, R.id.topic_bt, R.id.topic_gsco_bt, R.id.tv_fm_bj, R.id.layout_address})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;  //判断是否多次点击
        switch (view.getId()) {
            case R.id.btn_release:
                // An empty description blocks release with a toast.
                if (TextUtils.isEmpty(editEditText.getText().toString())) {
                    MyToast.show(this, APP.getContext().getString(R.string.l_vidoedes));
                    return;
                }
                permissionInfo();
                break;
            case R.id.rl_cover:
                // path 视频地址
                Intent intent1 = new Intent(this, CoverEditActivity.class);
                intent1.putExtra("vidseo_path", path);
                startActivityForResult(intent1, 0);
                break;
            case R.id.back:
                // Backing out deletes the video and every frame image before closing.
                deleteFile();
                finish();
                break;



            case R.id.tv_fm_bj:// 添加封面
                // Shows the cover picker panel only if it is hidden, so repeated taps do not
                // replay the animation.
                if (rlFm.getVisibility() == View.GONE) {
                    rlFm.setVisibility(View.VISIBLE);
                    rlFm.setAnimation(AnimUitls.inAnimation());
                }
                break;
            case R.id.layout_address:// 跳转
                intent = new Intent();
                intent.setClass(this, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
            case R.id.btn_draft://存草稿
                // Asks the media scanner to index the video so it appears in the gallery.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri outputFileUri = Uri.fromFile(new File(path));
                intent.setData(outputFileUri);
                sendBroadcast(intent);
                // Stores the description in the "draftvideo" preferences keyed by the video path,
                // plus the user id under "deviceid"; commit writes synchronously before finish.
                // Unlike back, this path keeps the files.
                SharedPreferences.Editor myPreferences = this.getSharedPreferences("draftvideo", MODE_PRIVATE).edit();
                myPreferences.putString(path, editEditText.getText().toString());
                myPreferences.putString("deviceid", AccountUtils.getUerId());
                myPreferences.commit();
                ToastUtils.showShort(APP.getContext().getString(R.string.l_isover));

                EventBus.getDefault().post(new VideoDraftEventObj(true));
                finish();
                break;
            case R.id.topic_bt:
                // 话题
                editEditText.appendText("#");
                editEditText.setSelection(editEditText.getText().toString().length());
                getRealTimeTopicData("#");
                break;
            case R.id.topic_gsco_bt:
                editEditText.appendText("#GSCO ");
                editEditText.setSelection(editEditText.getText().toString().length());
                break;
            default:
                break;
        }
    }


    private VODUploadClientImpl uploader;

    /**
     * Builds the metadata for the VOD client: the credential's title, the current description, the
     * local cover path, category 1 and priority 7.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        String title = videoTitle;
        vodInfo.setTitle(title);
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
     * Work runs on the UI thread. The cover is decoded first so width and height are ready for
     * onUploadSucceed. Parts are 1048576 bytes (1 MiB), and the file is added to the queue before
     * start.
     */
    public void upLoadVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                if (isloading != null) {
                    isloading.setVisibility(View.VISIBLE);
                }
                if (uploader != null) {

                    uploader.setPartSize(1048576L);
                    uploader.addFile(path, getVodInfo());
                    uploader.start();
                }
            }
        });


    }

    /**
     * Uploads the chosen cover under "UserPhoto/" plus the user id. On success the URL is built as
     * Constant.IMGURL plus the first returned path, and the video, description, cover URL,
     * coordinates, local cover and frame list are handed to BackGroundUploadVideoService.
     */
    private void upLoadPic() {

        Log.e("anyudong", "result:======" + imgPath);
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(imgPath);
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iconVideoUrl = Constant.IMGURL + utils.getSuccessPath().get(0);
                        // 上传视频
                        BackGroundUploadVideoService uploadvideo = new BackGroundUploadVideoService();
                        // If the bound field or its text is null, the view is looked up again by
                        // id to read the description.
                        if (editEditText == null || editEditText.getText() == null) {
                            TagEditText ed = (TagEditText) findViewById(R.id.edit);
                            String content = ed.getText().toString();
                            uploadvideo.start(mActivity, path, content, iconVideoUrl, locationMessage.getLongitude(), locationMessage.getLatitude(), imgPath, imgPathList);
                        } else {
                            uploadvideo.start(mActivity, path, editEditText.getText().toString(), iconVideoUrl, locationMessage.getLongitude(), locationMessage.getLatitude(), imgPath, imgPathList);
                        }

                        // The activity closes right after the hand-off; no result is awaited here.
                        ReleaseVideoActivity.this.finish();

                    }
                });
            }
        });
        utils.uploadFilesVideo("UserPhoto/" + AccountUtils.getUerId(), imgs);
    }

    /**
     * 视频上传回调
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {// 上传成功

            // Builds the metadata sent after the file upload: switchSymbol is applied to the
            // description, uploadWay and classifyId are 0, and the cover bitmap's width and height
            // serve as both video and icon size. The server reply arrives in success().
            Map<String, Object> mapdd = new HashMap<>();
            mapdd.put("videoTitle", videoTitle);//标题
            mapdd.put("videoId", videoId);
            mapdd.put("videoDescribe", StringUtils.switchSymbol(editEditText.getText().toString()));
            mapdd.put("uploadWay", 0);
            mapdd.put("userId", AccountUtils.getUerId());
            mapdd.put("iconVideoUrl", iconVideoUrl);
            mapdd.put("classifyId", 0);//分类ID
            mapdd.put("longitude", locationMessage.getLongitude());//经纬度
            mapdd.put("latitude", locationMessage.getLatitude());//经纬度
            mapdd.put("videoWidth", width);
            mapdd.put("videoHeight", height);
            mapdd.put("iconWidth", width);
            mapdd.put("iconHeight", height);
            Map<String, Object> map = RequestUtil.getRequestData(mapdd);
            UpLoadVideoPresentImpl upLoadVideoPresent = new UpLoadVideoPresentImpl(ReleaseVideoActivity.this);
            upLoadVideoPresent.loadData(map);


        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {

        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // Integer percent: 524288 of 2097152 bytes gives 524288*100/2097152 = 25, shown as
            // "25%".
            final String aaa = uploadedSize * 100 / totalSize + "";
            Log.d(TAG, "onUploadProgress" + (uploadedSize * 100 / totalSize));
            Log.e("xx", aaa);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Swallows a NullPointerException so a null view does not crash the progress
                    // update.
                    try {
                        centertext.setText(aaa + "%");

                        mCircleProgressView.setProgress(Float.parseFloat(aaa));
                    } catch (NullPointerException nullPointerException) {
                    }
                }
            });


        }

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

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {

            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        }
    };

    /**
     * Closes the popup and records the chosen type's value in videoTypeId.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            videoTypeId = videoTypes.get(position).getValue();
        }
    };


    /**
     * Resolves a content URI to a file path through the DATA column of the first row; the query
     * must return a cursor with at least one row.
     */
    public String uriToRealPath(Uri uri) {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Video.VideoColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        int Index = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
        String realPath = cursor.getString(Index);
        return realPath;
    }


    /**
     * Closes the dialog. Status "200" with a non-null obj stores the upload address, auth, video
     * id and title; "5003" opens the login prompt; every other status is ignored.
     */
    @Override
    public void loadData(AliLicence licence) {
        CloseDialog();
        switch (licence.getStatus()) {
            case "200":

                if (licence.getObj() != null) {

                    uploadAddress = licence.getObj().getUploadAddress();
                    uploadAuth = licence.getObj().getUploadAuth();
                    videoId = licence.getObj().getVideoId();
                    videoTitle = licence.getObj().getTitle();

                }
                break;

            case "5003":// 登陆失效
                LoginUtils.showLogin(ReleaseVideoActivity.this);
                break;

            default:
                break;

        }
    }

    /**
     * Closes the dialog and shows the presenter's message as a toast.
     */
    @Override
    public void error(String e) {
        CloseDialog();
        MyToast.show(this, e);
    }

    @Override
    public void complete() {
        CloseDialog();
    }

    /**
     * Handles the metadata submission reply. Status "200" hides the progress overlay, opens the
     * personal home page with personalType 1, deletes the local video and closes. Any other status
     * shows a failure toast, and malformed JSON is only logged.
     */
    @Override
    public void success(String result) {
        CloseDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");

            if (status.equals("200")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.l_pushcucc));
                isloading.setVisibility(View.GONE);

                Intent intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("personalType", 1);
                startActivity(intent);

                FileUtils.deleteFile(path);
                finish();
            } else {

                ToastUtils.showShort(APP.getContext().getString(R.string.str_raa_issue_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts score code "105" for the current user. A non-empty message is shown on success, and
     * both success and failure return to MainActivity and close this screen.
     */
    private void postJF() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "105");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);

        String strEntity = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        Observable<StatusBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .inviteScore(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean bean) {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showShort(bean.getMsg());
                }
                Intent intent = new Intent(ReleaseVideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                Intent intent = new Intent(ReleaseVideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * A coordinate equal to the text of Double.MIN_VALUE means no location is known. Without both
     * location permissions the request is made and, in the meantime, a known location releases at
     * once while an unknown one asks the user to pick an address. With the permissions, an unknown
     * location opens the system location settings instead of releasing.
     */
    private void permissionInfo() {
        if (ActivityCompat.checkSelfPermission(ReleaseVideoActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);

            if ((Double.MIN_VALUE + "").equals(locationMessage.getLatitude()) || (Double.MIN_VALUE + "").equals(locationMessage.getLongitude())) {
                ToastUtils.showShort(getString(R.string.str_choose_address));
                return;
            } else {
                releaseVideo();
            }
        } else {
            if ((Double.MIN_VALUE + "").equals(locationMessage.getLatitude()) || (Double.MIN_VALUE + "").equals(locationMessage.getLongitude())) {
                MyToast.show(this, APP.getContext().getString(R.string.str_open_loc_service));
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, BAIDU_READ_PHONE_STATE);
            } else {
                releaseVideo();
            }               //有权限时的逻辑处理
        }
    }

    /**
     * From API 23 the overlay permission is required. Without it the settings screen opens and
     * nothing is uploaded, so the user has to tap release again afterwards.
     */
    private void releaseVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

    /**
     * Only the first grant result, coarse location, is checked. The follow-up is posted to the
     * handler and then applies the same location check as the already-granted path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getHandler().post(() -> {
                    if ((Double.MIN_VALUE + "").equals(locationMessage.getLatitude()) || (Double.MIN_VALUE + "").equals(locationMessage.getLongitude())) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_open_loc_service));
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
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
        // A manually chosen address replaces locationMessage entirely and stops the location
        // client, so later fixes cannot overwrite it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOCATION) {
            mLocationClient.onDestroy();
            locationMessage = (LocationMessage) data.getSerializableExtra("LCOATION_MESSAGE");
            tvAddress.setText(locationMessage.getAddress());
        }
        // Cover chosen in CoverEditActivity: its "thumbnail" path becomes the cover and is decoded
        // off the main thread for the preview.
        if (requestCode == 0 && resultCode == RESULT_OK) {//从封面过度
            imgPath = data.getStringExtra("thumbnail");
            MyAsyncTask task = new MyAsyncTask(this);
            task.execute(imgPath);
        }
    }


    /**
     * Decodes a cover file into a preview whose longer side is scaled to maxWidth. The activity is
     * held weakly so a finished screen is not updated.
     */
    class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private float maxWidth;
        private WeakReference<Activity> ref;

        MyAsyncTask(Activity activity) {
            this.ref = new WeakReference(activity);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so maxWidth is 240 dp in pixels, truncated to
            // an int.
            this.maxWidth = (int) TypedValue.applyDimension(1, 240.0F, activity.getResources().getDisplayMetrics());
        }

        /**
         * Returns null for an empty path or a missing file. The first decode reads bounds only;
         * scale is the longer side divided by maxWidth. With maxWidth 720 px, a 1080x1920 image
         * gives 1920/720 ≈ 2.667 and becomes 405x720. A scale below 1 enlarges: 360x640 gives
         * 0.889 and also becomes 405x720.
         */
        protected Bitmap doInBackground(String... params) {
            String filePath = params[0];
            if (TextUtils.isEmpty(filePath)) {
                return null;
            } else {
                File file = new File(filePath);
                if (!file.exists()) {
                    return null;
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    float outWidth = (float) options.outWidth;
                    float outHeight = (float) options.outHeight;
                    float scale;
                    if (outWidth > outHeight) {
                        scale = outWidth / this.maxWidth;
                    } else {
                        scale = outHeight / this.maxWidth;
                    }

                    boolean needScale = scale != 1.0F;
                    // The second decode loads the full-size bitmap; any resizing happens
                    // afterwards in scaleBitmap.
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                    if (needScale) {
                        bitmap = ReleaseVideoActivity.scaleBitmap(bitmap, scale);
                    }

                    return bitmap;
                }
            }
        }

        /**
         * The preview is set only when a bitmap was produced and the activity is still referenced.
         */
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null && this.ref != null && this.ref.get() != null) {
                ReleaseVideoActivity.this.initThumbnail(bitmap);
            }

        }
    }


    /**
     * Scales both axes by 1/ratio, so a ratio of 2 halves each side, then recycles origin; callers
     * must not use the original bitmap after this returns.
     */
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        //根据原始的长宽创建一个比例图 包括小数
        Matrix matrix = new Matrix();
        //设置长宽的比例 是小数。 可以大于 也可以小于原图
        matrix.setScale(1 / ratio, 1 / ratio);
        //利用上面的比例矩阵生成 新的缩放比例的图
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, false);
        //原始Bitmap 回收
        origin.recycle();
        return newBM;
    }


    private void initThumbnail(Bitmap bitmap) {
        image_video.setImageBitmap(bitmap);
    }

    /**
     * Stops and releases the location client before the base class teardown.
     */
    @Override
    protected void onDestroy() {

        mLocationClient.stopLocation();
        mLocationClient.onDestroy();

        super.onDestroy();
    }

    /**
     * Both dialog helpers check isShowing, so extra calls have no effect.
     */
    public void showDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    public void CloseDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each fix with error code 0 writes address, coordinates as text and city code into
     * locationMessage and shows the address. A failed fix leaves locationMessage unchanged and
     * shows the hint to pick an address by hand.
     */
    private class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.e("位置：", aMapLocation.getAddress());
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    locationMessage.setAddress(aMapLocation.getAddress());
                    locationMessage.setLongitude(aMapLocation.getLongitude() + "");
                    locationMessage.setLatitude(aMapLocation.getLatitude() + "");
                    locationMessage.setDistrict_no(aMapLocation.getCityCode());
                    MyaMapLocation = aMapLocation;
                    tvAddress.setText(aMapLocation.getAddress());

                } else {
//                  定位失败
                    Log.e("firefox+++", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    tvAddress.setText(APP.getContext().getString(R.string.l_shoudong));
                }
            }
        }
    }

    /**
     * Once isback is set, back deletes the video and frame files before closing; before that it
     * only shows a toast that the video is still being parsed.
     */
    @Override
    public void onBackPressed() {
        if (isback) {
            deleteFile();
            finish();
        } else {
            Toast.makeText(ReleaseVideoActivity.this, APP.getContext().getString(R.string.l_jiexishipin), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Deletes the video through FileUtils and each frame image through FileUtil; an empty path or
     * an empty or null list is skipped.
     */
    private void deleteFile() {
        if (!TextUtils.isEmpty(path)) {
            FileUtils.deleteFile(path);
        }

        if (imgPathList != null && imgPathList.size() > 0) {
            for (String imagePath : imgPathList) {
                FileUtil.Companion.deleteFile(imagePath);
            }
        }
    }
}
