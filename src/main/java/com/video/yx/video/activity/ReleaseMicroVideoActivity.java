/*
 * Drives the screen where a user publishes a recorded short video: the starting intent supplies
 * the video path and a list of frame images, and the user picks a cover, writes a description with
 * topic suggestions, picks a type, attaches goods and sets a location. Release goes from
 * permissionInfo to releaseVideo to upLoadPic, which uploads the cover, hands the video to
 * BackGroundUploadVideoService and closes the screen. A second path, upLoadVideo, sends the file
 * through the VOD upload client. That client's callback needs the upload credentials that
 * getLincese requests in initView and loadData stores, and once the upload succeeds the metadata
 * is posted and the answer comes back in success. The fields path, imgPath, locationMessage and
 * shopinglist are shared by these paths. The draft button instead stores the description in
 * SharedPreferences under the video path.
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.tencent.qcloud.uikit.util.GsonUtil;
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
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.SysDict;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.activity.shoping.GoodsActivity;
import com.video.yx.live.adapter.StartAdapter;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.live.weight.HorizontalListView;
import com.video.yx.live.weight.NoscorGridview;
import com.video.yx.mine.activity.PersonalInfoActivity;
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
import com.video.yx.video.view.ReleaseTypeMenu;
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
 * Acts as the STSView that receives upload credentials from STSPresentImpl through loadData and
 * onError, and as the UpLoadVideoView that receives the metadata save result through success,
 * error and complete.
 */
public class ReleaseMicroVideoActivity extends BaseActivity implements STSView, UpLoadVideoView {
    /**
     * Tag for the percentage logged on each VOD upload progress callback.
     */
    String TAG = "v8090Video";

    /**
     * One request code used for both the runtime location permission request and the system
     * location settings screen opened when no usable coordinates exist.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限
    private static final int REQUEST_OVERLAY = 4444;//悬浮窗
    /**
     * Request code for ChooseAddressActivity; only a RESULT_OK reply with this code replaces
     * locationMessage.
     */
    private static final int REQUEST_LOCATION = 10;//选择地址

    @BindView(R.id.centertext)
    TextView centertext;

    @BindView(R.id.edit)
    TagEditText editEditText; // 输入内容

    @BindView(R.id.topic_recycler)
    RecyclerView topic_recycler;

    @BindView(R.id.image_video)
    ImageView image_video; // 选择图片之后的展示

    @BindView(R.id.tv_address)
    TextView tvAddress; // 显示地址

    @BindView(R.id.tv_type)
    TextView tvType;//视频类型

    @BindView(R.id.gridview)
    NoscorGridview gridview;
    /**
     * Adapter over shopinglist, whose last entry is a placeholder with goodsId "no" that initView
     * and the SHOPING event branch keep at the end.
     */
    private StartAdapter adapter;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.labels)
    LabelsView labels;

    @BindView(R.id.iv_fm)
    ImageView ivFm; // 封面

    @BindView(R.id.rl_cover)
    RelativeLayout rlCover; // 封面点击

    @BindView(R.id.rl_fm)
    RelativeLayout rlFm; // 封面点击


    String type;
    Intent intent;
    private String signature;
    private PushVideoTopicListAdapter topicListAdapter;
    private String videoTypeId;//视频类型ID
    private List<Classify.SysDictBean> videoTypes;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private LoadingDialog loadingDialog;
    private SpinerPopListener pinerPopListener;
    private PicListAdapter adapter1;
    /**
     * Overlay with the circular progress, shown when upLoadVideo starts and hidden when the
     * metadata save returns status "200".
     */
    @BindView(R.id.isloading)
    RelativeLayout isloading;

    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;

    /**
     * Strip of frame images from the intent; tapping one makes it the cover.
     */
    @BindView(R.id.gridview1)
    HorizontalListView picviewlist;
    private AMapLocationClient mLocationClient;//声明AMapLocationClient类对象
    private AMapLocationClientOption mLocationOption;//声明AMapLocationClientOption对象
    private ReleaseTypeMenu popMenu;

    /**
     * One Picmode per frame path; ischoice 1 marks the frame chosen as cover and 0 marks the rest,
     * with exactly one set to 1 after each tap.
     */
    private List<Picmode> piclist = new ArrayList<>();
    /**
     * Checked by onBackPressed; getData sets it to true on both of its branches.
     */
    private boolean isback =false;

    /**
     * Stores the value of the tapped type, so row positions must match the order of videoTypes.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            videoTypeId = videoTypes.get(position).getValue();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_micro_video;
    }

    @Override
    protected void initView() {
        // The progress view shows no text of its own because centertext shows the percent, and the
        // arc starts from 275 degrees.
        mCircleProgressView.setTextEnabled(false);
        mCircleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());
        mCircleProgressView.setStartAngle(275);
        // Seeds the goods list with the "no" placeholder so it is the last element before any real
        // goods arrive; the goods event handlers and the list sent to GoodsActivity rely on that
        // position.
        Shopinggoods.DataBean dataBean = new Shopinggoods.DataBean();
        dataBean.setGoodsId("no");
        shopinglist.add(dataBean);

        adapter = new StartAdapter(shopinglist, this);
        adapter.settype("video");
        gridview.setAdapter(adapter);

        videoTypes = new ArrayList<>();

        loadingDialog = new LoadingDialog(this);
        // Restores previously saved input text and puts the cursor after it.
        if (!TextUtils.isEmpty(AccountUtils.getPlayVideoInput())) {
            editEditText.setText(AccountUtils.getPlayVideoInput());
            editEditText.setSelection(editEditText.getText().toString().length());
        }

        // The upload client must exist before getLincese, because its callback reads and calls
        // uploader later.
        uploader = new VODUploadClientImpl(getApplicationContext());

        uploader.init(callback);
        initRecycler();
        getData();
        // Shows the loading dialog; loadData, error or complete closes it.
        getLincese();//阿里云token
        getLableData();
    }

    private void initRecycler() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Newly added suggestion rows fade in over 2000 ms.
        animator.setAddDuration(2 * 1000L);
        // Nested scrolling is off so the suggestion list scrolls with the page and not on its own.
        topic_recycler.setNestedScrollingEnabled(false);

        //实例化并设置Adapter
        topicListAdapter = new PushVideoTopicListAdapter(mActivity, topicList);
        LinearLayoutManager layout = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        topic_recycler.setLayoutManager(layout);//创建布局管理
        topic_recycler.setItemAnimator(animator);
        topic_recycler.setAdapter(topicListAdapter);//设置Adapter
        // Replaces everything from the last '#' onward with the picked topic: for "hi #ab",
        // lastIndexOf gives 3, so "hi " is kept and the topic's trimmed name plus a space is added
        // through appendText, after which the suggestions are cleared. With no '#' in the text, a
        // tap changes nothing.
        topicListAdapter.setOnItemClickListener(new PushVideoTopicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HotTopicBean.ObjBean objBean = topicList.get(position);
                String content = editEditText.getText().toString();
                int index = content.lastIndexOf("#");
                if (index >= 0) {
                    String newString = content.substring(0, index);
                    editEditText.setText(newString);
                    editEditText.appendText(objBean.getTopicName().trim() + " ");
                    editEditText.setSelection(editEditText.getText().toString().length());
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
     * EventBus delivers goods events on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj obj) {
        Shopinggoods.DataBean dataBean;
        switch (obj.getType()) {
            case Content.SHOPING://选择的商品

                dataBean = (Shopinggoods.DataBean) obj.getItem();
                // A good whose goodsId is already in the list is ignored.
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(dataBean.getGoodsId())) {
                        return;
                    }
                }
                // Size 4 means three goods plus the placeholder, so a fourth good is dropped.
                if (shopinglist.size() == 4) {
                    return;
                } else {
                    //先删除最后一条数据
                    shopinglist.remove(shopinglist.size() - 1);
                    // The new good takes the placeholder's slot and a fresh placeholder is added
                    // after it, for example [A, no] becomes [A, B, no].
                    shopinglist.add((Shopinggoods.DataBean) obj.getItem());

                    dataBean = new Shopinggoods.DataBean();
                    dataBean.setGoodsId("no");
                    shopinglist.add(dataBean);

                    adapter.notifyDataSetChanged();
                }

                break;
            case 10088://删除已选择商品
                // Removes only the first entry with a matching goodsId and stops.
                dataBean = (Shopinggoods.DataBean) obj.getItem();
                for (int i = 0; i < shopinglist.size(); i++) {
                    if (shopinglist.get(i).getGoodsId().equals(dataBean.getGoodsId())) {
                        shopinglist.remove(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            case 10089://查看已选商品列表

                Intent intent = new Intent(this, GoodsActivity.class);
                // Copies the list and drops its last element, the placeholder, so GoodsActivity
                // receives only real goods.
                List<Shopinggoods.DataBean> list = new ArrayList();
                list.addAll(shopinglist);
                list.remove(shopinglist.size() - 1);
                intent.putExtra("list", (Serializable) list);
                // "daili" carries AccountUtils.getVipLive() plus one, as a string.
                intent.putExtra("daili", String.valueOf(AccountUtils.getVipLive() + 1));
                startActivity(intent);

                break;
        }
    }

    /**
     * Requests popular topics with type "1"; on status "200" each topic's name becomes a label,
     * and any other status or a failure leaves the labels untouched.
     */
    private void getLableData() {
        Map<String, Object> map = RequestUtil.getRequestData();
        map.put("type", "1");
        // The base map from RequestUtil.getRequestData() gets the type and is passed through
        // RequestUtil.getRequestData(map) before it is serialized to JSON.
        Map<String, Object> paramsMap = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        final Observable<HotTopicBean> popular = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getPopular(body);
        HttpManager.get().subscriber(popular, new SimpleObserver<HotTopicBean>() {
            @Override
            public void onSuccess(HotTopicBean hotTopicBean) {
                if (hotTopicBean.getStatus().equals("200")) {
                    labels.setLabels(hotTopicBean.getObj(), new LabelsView.LabelTextProvider<HotTopicBean.ObjBean>() {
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
     * 获取 视频上传鉴权信息
     */

    STSPresentImpl stsPresent;

    /**
     * Also called again from onUploadTokenExpired; each call builds a new presenter, and the reply
     * reaches loadData.
     */
    private void getLincese() {
        showDialog();
        Map<String, Object> map = RequestUtil.getRequestData();
        stsPresent = new STSPresentImpl(this);
        stsPresent.loadData(map);
    }
    /**
     * Filled by MyAMapLocationListener or replaced by the ChooseAddressActivity result; its
     * coordinate strings go to both upload paths and to the location checks in permissionInfo.
     */
    LocationMessage locationMessage = new LocationMessage();
    String userId;
    /**
     * Backing list of topicListAdapter, refilled by getRealTimeTopicData and cleared when a topic
     * is picked or the search stops.
     */
    private ArrayList<HotTopicBean.ObjBean> topicList = new ArrayList<>();
    /**
     * Video file path from the "crop_path" extra; it is the upload source and the draft key, and
     * it is deleted on cancel, on back and after a successful metadata save.
     */
    private String path = "";
    /**
     * Cover image path; it starts as the first frame and changes on frame taps or on the
     * CoverEditActivity result.
     */
    private String imgPath = "";

    private List<String> imgPathList = new ArrayList<>();
    /**
     * Starts location updates first, then reads the extras; only a path containing "mp4" loads the
     * frame strip, and any other path shows an error toast with no frames.
     */
    private void getData() {
        getLocalData();//地理位置
        imgPathList = getIntent().getStringArrayListExtra("imagePath");
        path = getIntent().getStringExtra("crop_path");
        if(path.contains("mp4")){
            getzhen();
            isback = true;
        }else{
            isback = true;
            Toast.makeText(ReleaseMicroVideoActivity.this,APP.getContext().getString(R.string.l_jiemacuowu),Toast.LENGTH_SHORT).show();

        }

    }



    /**
     * Expects at least one frame path, because piclist.get(0) becomes the initial cover and the
     * only item marked as chosen.
     */
    public void getzhen (){
        for (int i=0;i<imgPathList.size();i++){
            Picmode picmode = new Picmode();
            picmode.setPath(imgPathList.get(i));
            picmode.setIschoice(0);
            piclist.add(picmode);
        }
        adapter1 = new PicListAdapter(piclist,this);
        picviewlist.setAdapter(adapter1);
        imgPath = piclist.get(0).getPath();
        GlideUtil.setImgUrl(mActivity, imgPath, ivFm);
        piclist.get(0).setIschoice(1);
        // A tap sets the cover path, hides the cover panel with the out animation and marks only
        // the tapped frame as chosen before refreshing the strip.
        picviewlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imgPath = piclist.get(position).getPath();
                GlideUtil.setImgUrl(mActivity, imgPath, ivFm);
                rlFm.setVisibility(View.GONE);
                rlFm.setAnimation(AnimUitls.outAnimation());
                for(int i =0;i<piclist.size();i++){
                    if(i == position){
                        piclist.get(i).setIschoice(1);
                    }else{
                        piclist.get(i).setIschoice(0);
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });

    }

    /*高德*/
    private void getLocalData() {
        // Continuous high-accuracy updates with address lookup, mock locations refused and no
        // cache; each fix goes to MyAMapLocationListener until the client is destroyed.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new MyAMapLocationListener());

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否为单次定位
        mLocationOption.setOnceLocation(false);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置是否开启网络定位缓存
        mLocationOption.setLocationCacheEnable(false);


        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void initListener() {
        // Tapping a popular-topic label appends its trimmed name and a space, then moves the
        // cursor to the end.
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                HotTopicBean.ObjBean objBean = (HotTopicBean.ObjBean) data;
                editEditText.appendText(objBean.getTopicName().trim() + " ");
                editEditText.setSelection(editEditText.getText().toString().length());
            }
        });
        // TagEditText reports a topic search with its term, which triggers a remote fuzzy lookup,
        // or reports that no search is active, which clears the suggestions.
        editEditText.setSearchTopicListener(new TagEditText.searchTopicListerner() {
            @Override
            public void search(String str) {
                getRealTimeTopicData(str);
            }

            @Override
            public void noSearch() {
                if (topicListAdapter != null) {
                    if (topicList.size() >= 0) {
                        topicList.clear();
                        topicListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Dismissing the type menu resets the window alpha to fully opaque.
        popMenu = new ReleaseTypeMenu(this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        }, 150, 120);
        // Picking a type only updates the text of tvType, using the entry at the same position in
        // typeList.
        popMenu.setOnItemClickListener(new ReleaseTypeMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvType.setText(typeList.get(position).getName());
                popMenu.dismiss();
            }
        });
    }

    /**
     * 根据词语模糊查找话题
     * @param str
     */
    private void getRealTimeTopicData(String str) {
        // The topic name is the only request field; any status other than "200", or a failed
        // request, clears the list so no stale suggestions stay on screen.
        Map<String, Object> params = new HashMap<>();
        params.put("topicName", str);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        final Observable<HotTopicBean> vagueTopic = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getVagueTopic(requestBody);
        HttpManager.get().subscriber(vagueTopic, new SimpleObserver<HotTopicBean>() {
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

    @OnClick({R.id.tv_type, R.id.topic_bt, R.id.rl_cover, R.id.topic_gsco_bt, R.id.layout_address, R.id.btn_cancel, R.id.tv_fm_bj,R.id.btn_release, R.id.btn_draft})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // This local variable hides the field of the same name, so the address branch uses
        // this.intent to reach the field.
        Intent intent;
        switch (view.getId()) {
            case R.id.topic_gsco_bt://#gsco
                editEditText.appendText("#GSCO ");
                editEditText.setSelection(editEditText.getText().toString().length());
                break;
            case R.id.topic_bt://话题
                editEditText.appendText("#");
                editEditText.setSelection(editEditText.getText().toString().length());
                // Queries with "#" right away so suggestions show as soon as the marker is
                // inserted.
                getRealTimeTopicData("#");
                break;
            case R.id.tv_type://视频类型
                // The first tap fetches the types, and getTypeData then opens the menu; later taps
                // reuse the cached typeList.
                if (typeList.size() == 0) {
                    getTypeData();
                } else {
                    popMenu.showAsDropDown(tvType);
                }
                break;

            case R.id.tv_fm_bj://封面编辑
                // Reopens the frame picker panel only if a frame tap had hidden it.
                if(rlFm.getVisibility() ==View.GONE){
                    rlFm.setVisibility(View.VISIBLE);
                    rlFm.setAnimation(AnimUitls.inAnimation());
                }

                break;
            case R.id.btn_cancel:
                // Deletes the video and every frame file before closing, so nothing of this
                // recording stays on disk.
                deleteFile();
                finish();
                break;
            case R.id.layout_address://地址
                this.intent = new Intent();
                this.intent.setClass(this, ChooseAddressActivity.class);
                startActivityForResult(this.intent, REQUEST_LOCATION);
                break;
            case R.id.btn_release://发布
                // An empty description blocks release with a toast; otherwise the permission and
                // location checks run.
                if(TextUtils.isEmpty(editEditText.getText().toString())){
                    MyToast.show(this, APP.getContext().getString(R.string.l_vidoedes));
                    return;
                }
                permissionInfo();
                break;

            case R.id.btn_draft://草稿
                // Asks the media scanner to index the video file so it can be found later as a
                // draft.
                Intent intent1 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent1.setData(Uri.fromFile(new File(path)));
                sendBroadcast(intent1);

                // Mode 0 is private; the description is stored under a key equal to the video
                // path, next to "deviceid" holding the user id, and commit writes synchronously
                // before the screen closes. The files are not deleted on this path.
                SharedPreferences sp = getSharedPreferences("draftvideo", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(path, editEditText.getText().toString());
                editor.putString("deviceid", AccountUtils.getUerId());
                editor.commit();
                ToastUtils.showShort(APP.getContext().getString(R.string.l_isover));

                EventBus.getDefault().post(new VideoDraftEventObj(true));
                finish();
                break;
            case R.id.rl_cover://封面选择
                // Request code 0 marks the cover editor, whose "thumbnail" extra becomes imgPath
                // in onActivityResult.
                intent = new Intent(this, CoverEditActivity.class);
                intent.putExtra("vidseo_path", path);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Title comes from the credentials reply, description from the text box and cover URL from
     * imgPath; the category 1, priority 7 and processing flag are fixed.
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
     * 上传视频
     */
    public void upLoadVideo() {
        // The cover is decoded here only to record its size in width and height, which
        // onUploadSucceed later sends as both the video and icon dimensions.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap =  BitmapFactory.decodeFile(imgPath);
                height = bitmap.getHeight();
                width = bitmap.getWidth();

                if (isloading != null) {
                    isloading.setVisibility(View.VISIBLE);
                }
                if (uploader != null) {//阿里云视频上传
                    // Parts of 1048576 bytes, which is 1 MiB each; the upload starts right away
                    // and onUploadStarted supplies the credentials.
                    uploader.setPartSize(1048576L);
                    uploader.addFile(path, getVodInfo());
                    uploader.start();
                }
            }
        });
    }

    Map<String, String> map = new HashMap<>();
    AMapLocation MyaMapLocation;

    //上传封面成功后启动后台服务上传视频
    private void upLoadPic() {
        Log.e("anyudong", "result:======" + imgPath);
        List<String> list = new ArrayList<>();
        list.add(imgPath);
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                // Switches to the UI thread because the callback reads views and finishes the
                // activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The public cover URL is Constant.IMGURL followed by the first path that
                        // the uploader reports.
                        iconVideoUrl = Constant.IMGURL + utils.getSuccessPath().get(0);
                        BackGroundUploadVideoService backGroundUploadVideoService = new BackGroundUploadVideoService();
                        // Uses the bound text box when it and its text exist; otherwise the view
                        // is looked up again by id to read the description.
                        if (editEditText!=null && editEditText.getText()!=null) {
                            backGroundUploadVideoService.start(mActivity, path, editEditText.getText().toString(), iconVideoUrl,
                                    locationMessage.getLongitude(), locationMessage.getLatitude(),imgPath,imgPathList);
                        } else {
                            String name = ((TagEditText) findViewById(R.id.edit)).getText().toString();
                            backGroundUploadVideoService.start(mActivity, path, name, iconVideoUrl, locationMessage.getLongitude(), locationMessage.getLatitude(),imgPath,imgPathList);
                        }
                        // Closes the screen right after handing the work to the service, without
                        // waiting for the video upload.
                        finish();

                    }
                });
            }
        });

        utils.uploadFilesVideo("UserPhoto/" + AccountUtils.getUerId(), list);

    }


    /**
     * Set from the uploaded cover in upLoadPic and sent with the VOD metadata in onUploadSucceed.
     */
    private String iconVideoUrl;
    String content;
    String videoTitle;
    /**
     * Lifecycle of the VOD upload started by upLoadVideo; onUploadStarted must find uploadAuth and
     * uploadAddress already filled by loadData.
     */
    VODUploadCallback callback = new VODUploadCallback() {

        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            // Saves the uploaded video's metadata, using videoId from the credentials reply, the
            // description passed through StringUtils.switchSymbol, uploadWay 0, classifyId 0 and
            // the coordinate strings; the reply arrives in success or error.
            Map<String, Object> params = new HashMap<>();
            params.put("videoTitle", videoTitle);
            params.put("videoId", videoId);
            params.put("videoDescribe", StringUtils.switchSymbol(editEditText.getText().toString()));
            params.put("uploadWay", 0);
            params.put("userId", AccountUtils.getUerId());
            params.put("iconVideoUrl", iconVideoUrl);
            params.put("classifyId", 0);
            params.put("longitude", locationMessage.getLongitude());
            params.put("latitude", locationMessage.getLatitude());
            params.put("videoWidth", width);
            params.put("videoHeight", height);
            params.put("iconWidth", width);
            params.put("iconHeight", height);
            Map<String, Object> resultsMap = RequestUtil.getRequestData(params);
            UpLoadVideoPresentImpl upLoadVideoPresent = new UpLoadVideoPresentImpl(ReleaseMicroVideoActivity.this);
            upLoadVideoPresent.loadData(resultsMap);
        }


        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {

        }

        @Override
        public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
            // Integer percent: 3,000,000 of 10,000,000 bytes gives 3,000,000 × 100 / 10,000,000 =
            // 30.
            Log.d(TAG, "onUploadProgress" + uploadedSize * 100 / totalSize);
            String aaa = (uploadedSize * 100 / totalSize) + "";
            Log.e("xx", aaa);
            // Callbacks arrive off the UI thread, so the text and arc are updated through
            // runOnUiThread, and a NullPointerException from the views is swallowed.
            ReleaseMicroVideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        centertext.setText(aaa+"%");
                        mCircleProgressView.setProgress(Float.parseFloat(aaa));
                    }catch (NullPointerException e){

                    }
                }
            });


        }

        @Override
        public void onUploadTokenExpired() {
            // Starts a new credentials request and resumes the upload with the uploadAuth value
            // stored at this moment.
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
            // Attaches the stored credentials to the file as it starts.
            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        }

    };


    /**
     * Upload address, auth, video id and title all come from the same credentials reply in
     * loadData.
     */
    String uploadAddress;
    String uploadAuth;
    private VODUploadClientImpl uploader;
    String videoId;


    @Override
    public void loadData(AliLicence aliLicence) {
        // Closes the dialog that getLincese opened; status "200" with an object stores the
        // credentials, "5003" opens the login screen and any other status changes nothing.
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
                //登陆过期
                LoginUtils.showLogin(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * 根据uri得到绝对路径
     *
     * @param uri
     * @return 文件路径
     */
    public String uriToRealPath(Uri uri) {
        // Reads the DATA column from the first row that the resolver returns for the uri.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        return cursor.getString(column_index);
    }


    @Override
    public void success(String data) {

        // Result of the metadata save: status "200" shows success, hides the overlay, opens
        // PersonalInfoActivity, deletes the local video and closes; other statuses only toast, and
        // bad JSON is printed.
        CloseDialog();
        try {
            JSONObject dataJson = new JSONObject(data);
            if (dataJson.getString("status").equals("200")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.l_pushcucc));
                isloading.setVisibility(View.GONE);
                Intent intent = new Intent(this, PersonalInfoActivity.class);
                startActivity(intent);
                FileUtils.deleteFile(path);//删除缓存本地视频
                finish();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_raa_issue_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chosen goods followed by the "no" placeholder; holds at most three goods.
     */
    private List<Shopinggoods.DataBean> shopinglist = new ArrayList<>();

    //获取视频类别列表
    private void getTypeData() {
        // Asks for the "group_type" dictionary through the IM request helper with flag 1.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "group_type");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(new com.tencent.qcloud.uikit.util.RequestUtil(mContext).getRequestData(params, 1)));
        final Observable<SysDict> dataList = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ImServiceApi.class).getDataList(requestBody);
        HttpManager.get().subscriber(dataList, new SimpleObserver<SysDict>() {
            @Override
            public void onSuccess(SysDict sysDict) {
                // Only state "200" with a non-empty dictionary rebuilds typeList, mapping label to
                // name and value to id and skipping entries whose value is "4", then fills and
                // opens the menu under tvType; other states do nothing and a failure toasts its
                // message.
                switch (sysDict.getState()) {
                    case "200":
                        if (sysDict != null && sysDict.getSysDict().size() > 0) {
                            typeList.clear();
                            for (int i = 0; i < sysDict.getSysDict().size(); i++) {
                                com.video.yx.shoping.mode.Classify.ObjBean bean = new com.video.yx.shoping.mode.Classify.ObjBean();
                                bean.setName(sysDict.getSysDict().get(i).getLabel());
                                bean.setId(sysDict.getSysDict().get(i).getValue());
                                if(!"4".equals(sysDict.getSysDict().get(i).getValue())) {
                                    typeList.add(bean);
                                }
                            }
                            popMenu.setItems(typeList);
                            popMenu.showAsDropDown(tvType);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Posts scoreCode "105" for the current user; success toasts any non-empty message, and both
     * outcomes open MainActivity and close this screen.
     */
    private void postJF() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        //业务code
        params.put("scoreCode", "105");
        Map<String, Object> resultsMap = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(resultsMap));
        final Observable<StatusBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .inviteScore(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean statusBean) {
                if (!TextUtils.isEmpty(statusBean.getMsg())) {
                    ToastUtils.showShort(statusBean.getMsg());
                }
                Intent intent=new Intent(ReleaseMicroVideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                Intent intent=new Intent(ReleaseMicroVideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void error(String data) {
        // Closes the dialog and shows the error text sent back by the presenter.
        CloseDialog();
        MyToast.show(this, data);
    }

    @Override
    public void complete() {
        CloseDialog();

    }

    private void permissionInfo() {
        // Both coarse and fine location must be granted for the else branch.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
            // requestPermissions returns at once, so this check runs before the user answers:
            // either coordinate equal to "4.9E-324" stops with a hint to pick an address,
            // otherwise release goes on.
            if ("4.9E-324".equals(locationMessage.getLatitude()) || "4.9E-324".equals(locationMessage.getLongitude())) {
                ToastUtils.showShort(getString(R.string.str_choose_address));
                return;
            }
            releaseVideo();
        } else {
            // With permission held, either coordinate equal to "4.9E-324" opens the system
            // location settings under the shared request code instead of releasing.
            if ("4.9E-324".equals(locationMessage.getLatitude()) || "4.9E-324".equals(locationMessage.getLongitude())) {
                MyToast.show(this, APP.getContext().getString(R.string.str_open_loc_service));
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, BAIDU_READ_PHONE_STATE);
                return;
            }
            releaseVideo();
        }
    }


    private void releaseVideo() {
        // On API 23 and above, without overlay permission the overlay settings screen opens and
        // release stops; the user must tap release again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mActivity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                return;
            }
            upLoadPic();
        } else {
            upLoadPic();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result is checked, and the work is posted to the handler, which
                // runs the same coordinate check as the granted branch of permissionInfo.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getHandler().post(() -> {
                        if ("4.9E-324".equals(locationMessage.getLatitude()) || "4.9E-324".equals(locationMessage.getLongitude())) {
                            MyToast.show(this, APP.getContext().getString(R.string.str_open_loc_service));
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, BAIDU_READ_PHONE_STATE);
                            return;
                        }
                        releaseVideo();
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOCATION) {
                // Destroys the location client so later fixes can't overwrite the address the user
                // chose; the "LCOATION_MESSAGE" key must match the sender exactly.
                mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
                locationMessage = (LocationMessage) data.getSerializableExtra("LCOATION_MESSAGE");
                tvAddress.setText(locationMessage.getAddress());
            }
        }
        if (requestCode ==0 && resultCode == RESULT_OK){

            // Code 0 is the cover editor; its "thumbnail" path becomes the cover used by both
            // uploads.
            imgPath  = data.getStringExtra("thumbnail");

            // 启动异步任务显示缩略图
                new MyAsyncTask(this).execute(imgPath);
            }
    }






    @Override
    protected void onDestroy() {
        // Stops updates and destroys the client before the superclass runs its own teardown.
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        super.onDestroy();
    }


    public void showDialog() {
        // Show and close check that the dialog exists and its showing state first, so calling
        // either one twice does nothing extra.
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
     * Pixel size of the cover bitmap, set in upLoadVideo and zero until then.
     */
    private int width;
    private int height;

    @Override
    public void onBackPressed() {
          // super.onBackPressed is never called; when isback is false the user only sees a toast
          // and stays on the screen.
          if(isback) {
          deleteFile();
          finish();
        }else{
              Toast.makeText(ReleaseMicroVideoActivity.this,APP.getContext().getString(R.string.l_jiexishipin),Toast.LENGTH_SHORT).show();

          }
    }

    private void deleteFile() {
        // The video goes through FileUtils and each frame through FileUtil.Companion; a null or
        // empty frame list is skipped.
        if (!TextUtils.isEmpty(path)) {
            FileUtils.deleteFile(path);
        }
        if(imgPathList !=null && imgPathList.size()>0){
            for (String imagePath:imgPathList
                 ) {
                FileUtil.Companion.deleteFile(imagePath);
            }
        }

    }

    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is handled as a good fix: the address, the coordinates as decimal
                // strings and the city code go into locationMessage and the address label.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.e("位置：",amapLocation.getAddress());
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    locationMessage.setAddress(amapLocation.getAddress());
                    locationMessage.setLongitude("" + amapLocation.getLongitude());
                    locationMessage.setLatitude("" + amapLocation.getLatitude());
                    locationMessage.setDistrict_no(amapLocation.getCityCode());

                    MyaMapLocation = amapLocation;
                    tvAddress.setText(amapLocation.getAddress());


                } else {
                    //定位失败
                    Log.e("firefox+++","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Any other error code shows a prompt to choose the address by hand and leaves
                    // locationMessage as it was.
                    tvAddress.setText(APP.getContext().getString(R.string.l_shoudong));
                }
            }
        }
    }





    /**
     * Decodes the chosen cover off the UI thread and scales it so its longer side matches 240dp in
     * pixels, then shows it in image_video.
     */
    class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private WeakReference<Activity> ref;//弱引用持有Activity，避免内存泄漏
        /**
         * 240dp converted to pixels for this screen's density, truncated to an int.
         */
        private float maxWidth = 0;//缩略图的最大宽度

        MyAsyncTask(Activity activity) {
            this.ref = new WeakReference<>(activity);
            //不同分辨率下缩放大小一致
            this.maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, activity.getResources().getDisplayMetrics());
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String path = params[0];
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            //判断该文件路径是否存在
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true; //只计算宽高，避免OOM
            BitmapFactory.decodeFile(path, options);
            int rawWidth = options.outWidth;
            int rawHeight = options.outHeight;

            //是否需要缩放
            boolean isScale = false;

            //计算缩放比
            float scale = 1;
            // The longer side sets the ratio: at density 3 the target is 720 px, so a 1080×1920
            // image gives 1920 / 720 ≈ 2.67 and becomes about 405×720, while a 360×640 image gives
            // ≈ 0.89 and is enlarged.
            if (rawWidth > rawHeight) { //宽图
                scale = rawWidth / maxWidth;
            } else { //长图
                scale = rawHeight / maxWidth;
            }

            // Only an exact ratio of 1 skips the scaling step.
            if (scale != 1) {
                isScale = true;
            }

            //缩放图片
            options.inJustDecodeBounds = false;
            // The second decode loads the full image, because no sample size is set, and the
            // matrix then resizes it.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null && isScale) {
                bitmap = scaleBitmap(bitmap, scale);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            //Activity是否已被销毁
            if (bitmap != null && ref != null && ref.get() != null) {
                initThumbnail(bitmap);
            }
        }
    }
    /**
     * Video types loaded by getTypeData and indexed by position in the type menu's click handler;
     * while empty, a tap on the type field fetches again.
     */
    private List<com.video.yx.shoping.mode.Classify.ObjBean> typeList = new ArrayList<>();
    /**
     * 根据宽度进行等比例缩放
     */
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        // Scales both axes by 1/ratio, so a ratio of 2 halves each side; the source bitmap is
        // recycled, so callers must use only the returned one.
        Matrix matrix = new Matrix();
        matrix.setScale(1 / ratio, 1 / ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, false);
        origin.recycle();
        return newBM;
    }

    private void initThumbnail(Bitmap bitmap) {
        // The thumbnail goes to image_video, not to the cover view ivFm.
        image_video.setImageBitmap(bitmap);

    }


}
