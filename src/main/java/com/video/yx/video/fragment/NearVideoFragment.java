/*
 * Plays a vertically paged feed of nearby videos read from a local store, moving one shared
 * IjkVideoView into whichever page is selected. initView reads the intent extras, builds the
 * player and its controller, loads the list from NearDao, works out the start index and starts
 * playback. initListener then hooks page changes: each change moves the player through startPlay
 * and schedules a delayed live-status check through handler message 1000. Pull-to-refresh and
 * load-more request more pages through the list presenter, and its loadVideoList callback changes
 * the shared list and the adapter. Row actions such as like, comment, gift, report, live, status
 * change, save and duet come back through NearAdapter.Click, and their results return through the
 * presenter and dialog callbacks, several of which act on currentPosition. Handler message 2
 * drives the loading-line animation loop for as long as is_continue is true.
 */
package com.video.yx.video.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.eralp.circleprogressview.CircleProgressView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.animutils.SilkyAnimation;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.db.dao.NearDao;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.adapter.NearAdapter;
import com.video.yx.mine.adapter.UserVideoAdapter;
import com.video.yx.mine.fragment.CollectionVideoFragment;
import com.video.yx.mine.fragment.SearchVideoFragment;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.VideoStatePresentImpl;
import com.video.yx.mine.present.ipresenter.InviteScoreView;
import com.video.yx.mine.present.ipresenter.VideoStateView;
import com.video.yx.receiver.UpdateAppReceiver;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoListPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoListView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.video.view.ProgressHelp;
import com.video.yx.view.CommendDialog1;
import com.video.yx.view.CommendNewDialog;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.GiftPayDialog;
import com.video.yx.view.OnViewPagerListener;
import com.video.yx.view.ViewPagerLayoutManager;
import com.video.yx.widget.TikTokController;
import com.video.yx.wxapi.MessageEvent;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the callback target for the adapter's row clicks, the gift, comment and
 * pay dialogs, the comment, like, list, video-state, score and play presenters, the refresh layout
 * and the download receiver. Each of those reports back through a method below rather than through
 * separate listener objects.
 */
public class NearVideoFragment extends BaseFragment implements NearAdapter.Click, VideoListView, GiftDialog.SendCallBack, CommendDialog1.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener, UpdateAppReceiver.GenerateListener {
    /**
     * divergeView floats the likemList bitmaps and divergeView1 the likemList1 bitmaps; both are
     * wired up in addlike and addlike1.
     */
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    /**
     * Surface for frame-sequence gift effects. initView hides it, and only showGiftView or success
     * make it visible when they start a SilkyAnimation on it.
     */
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    /**
     * Loading-line container. startPlay shows it while a video buffers and hides it once the
     * player reports state 3; setLoadingLineAnmi animates mTvLine1 and mTvLine2 inside it.
     */
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    /**
     * Target for the SVGA gift animations parsed in svga. It is made visible only when a parse
     * completes.
     */
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centertext)
    TextView centertext;
    /**
     * The ring and the isloading overlay report the save started by xiazai. onProgress fills the
     * ring, and onComplete hides the overlay and sets the ring back to 0.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    /**
     * Built only after initView finds a non-empty list. When NearDao returns nothing it stays
     * null, and initListener then registers no page listener.
     */
    private ViewPagerLayoutManager layoutManager;
    private NearAdapter adapter;
    /**
     * Index in list of the page that holds the player. onPageSelected, commend, thumb and
     * onRefresh write it; giftList, sendGift, writeResult, the like result and
     * shareSuccessCallBack read it. Those callbacks act on whatever page is current when they run.
     */
    private int currentPosition;
    /**
     * Intent extra. The value task turns off refresh and paging and marks the adapter after a paid
     * gift. Any non-empty value sends like updates to CollectionVideoFragment when adcode is
     * empty.
     */
    public String from;
    private CommendPresentImpl commendPresent;
    private int num;
    /**
     * Request map for posting a comment; sendMsg puts the text under commentContent before each
     * call.
     */
    private Map<String, Object> commendMap;
    private CommendDialog1 commendDialog;
    private ThumbPresentImpl thumbPresent;
    /**
     * Intent extra; when it is non-empty, like results are not broadcast to other lists.
     */
    private String type;
    private String userId;
    private VideoListPresentImpl videoListPresent;
    /**
     * Videos shown by the pager. They are first read from NearDao and handed to the NearAdapter
     * constructor. loadVideoList, modifyResult and the count updates change this list in place and
     * then notify the adapter.
     */
    private List<HotVideo.DataBean> list;
    private String personId;
    private FireShopingDialog fireShopingDialog;
    /**
     * Reused buffer for the goods shown by FireShopingDialog. getInfo clears it and refills it
     * from each response before building a new dialog.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    private PlayerConfig config;
    /**
     * The only player instance. startPlay takes it out of the previous page's container and adds
     * it to the current one, so every page plays through the same player.
     */
    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;
    /**
     * Five bitmaps of the same drawable. Provider returns the entry at the index DivergeView
     * passes in, so indices 0 to 4 are valid.
     */
    private ArrayList<Bitmap> likemList = new ArrayList<>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<>();
    private ImageView imgPlay;
    /**
     * Display height and width in pixels from the default display. startPlay compares their ratio
     * with 1.7 to choose the video scale.
     */
    private double tellheight;
    private double tellwith;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    private SilkyAnimation silkyAnimation;

    /**
     * Half the screen width in pixels, which is the distance each loading line slides; a
     * 1080-pixel-wide screen gives 540.
     */
    private int width = 0;
    /**
     * True from startPlay until the player reports state 3. While it holds, each message 2 runs
     * setLoadingLineAnmi, and that method queues the next message 2.
     */
    private boolean is_continue = false;

    /**
     * Page index and owner id for the pending live-status check. httpPullLiveState sets them, and
     * message 1000 passes them to getPullLiveHttp.
     */
    private int livePos;
    private String liveUserId;
    /**
     * Location extras for the nearby query. lat and lng go into objMap, and a non-empty adcode
     * sends like updates to NearFragment.
     */
    private String lat;
    private String lng;
    private String adcode;
    private Map<String, Object> map;
    /**
     * Status and row index from the last changeState call, kept for modifyResult, which acts only
     * when the status was 3.
     */
    private int videoType;
    private int videoPosition;
    private String search;
    private int position;
    /**
     * Page counter for the nearby query. It starts from the page intent extra unless from is task;
     * onRefresh sets it to 1 and onLoadMore adds 1.
     */
    private int page=1;
    /**
     * Handler dispatch shared with startPlay, setLoadingLineAnmi and httpPullLiveState. Message 2
     * advances the loading-line loop only while is_continue is true and the line view is still
     * bound. Message 1000 runs the live-status request for the page stored in livePos and
     * liveUserId.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        if (msg.what == 2) {
            if (is_continue && mTvLine1 != null) {
                setLoadingLineAnmi();
            }
        } else if (msg.what == 1000) {
            getPullLiveHttp(livePos, liveUserId);
        }
    }

    /**
     * Proxy URL of the video most recently started by startPlay. xiazai saves it and startRecord
     * downloads it; an empty value shows the download-link error instead.
     */
    private String proxyUrl;
    /**
     * Task code sent with each gift; initView stores 0 when the extra is absent.
     */
    private String taskCode;

    /**
     * Saves the current video. It sets Constant.ISGENGXIN, shows the isloading overlay and hands
     * the URL to DownloadAppUtils with a file name made of the current millisecond time followed
     * by huo.mp4. The overlay stays until onComplete hides it.
     */
    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(getActivity(), proxyUrl, System.currentTimeMillis()+"huo.mp4", APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Duet entry point from the adapter. It goes through the permission check, which starts the
     * download and the recorder only when all three permissions are already granted.
     */
    @Override
    public void hepai() {
        permissionInfo();
    }

    /**
     * The order of steps matters. Intent extras and objMap are set before the list is read, and
     * the player and controller exist before startPlay runs. The whole body sits in one try, so an
     * exception at any step, such as a non-numeric page extra, skips every later step with only a
     * stack trace.
     */
    @Override
    protected void initView() {
        try {

            // Static listener slot on the receiver. onDestroyView clears it only if it still
            // points at this fragment, so a newer fragment's registration is kept.
            UpdateAppReceiver.mListener=this;

            // The gift surface starts hidden. Above API 25 it is INVISIBLE and keeps its layout;
            // otherwise it is GONE until showGiftView or success shows it.
            if (Build.VERSION.SDK_INT > 25) {
                mSurfaceView.setVisibility(View.INVISIBLE);
            } else {
                mSurfaceView.setVisibility(View.GONE);
            }
            WindowManager wm = getActivity().getWindowManager();
            tellwith = wm.getDefaultDisplay().getWidth();
            tellheight = wm.getDefaultDisplay().getHeight();
            width = ScreenUtils.getScreenWidth() / 2;
            // Both bitmap lists must be filled before any gift can start a diverge animation.
            addlike();
            addlike1();


            from = getActivity().getIntent().getStringExtra("from");
            taskCode = getActivity().getIntent().getStringExtra("taskCode");

            if(TextUtils.isEmpty(taskCode))
                taskCode="0";
            type = getActivity().getIntent().getStringExtra("type");
            lat=getActivity().getIntent().getStringExtra("lat");
            lng=getActivity().getIntent().getStringExtra("lng");
            adcode=getActivity().getIntent().getStringExtra("district_no");
            search=getActivity().getIntent().getStringExtra("search");
            // Outside task mode the page extra is required and must be numeric. Otherwise parseInt
            // throws and the outer catch ends initView.
            if(!from.equals("task")){
                page= Integer.parseInt(getActivity().getIntent().getStringExtra("page"));
            }
            videoListPresent=new VideoListPresentImpl(this);
            // Task mode gets no refresh or load-more listeners and is marked as having no more
            // data, so the refresh layout never asks for another page.
            if(!from.equals("task")){
                refreshLayout.setOnRefreshListener((OnRefreshListener) this);
                refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Base request for refresh and load-more. The fields set here stay fixed, and
            // onRefresh and onLoadMore only overwrite videoId.
            objMap=new HashMap<>();
            String city = AccountUtils.getcity();
            // A fixed city name is used when none is stored.
            if (TextUtils.isEmpty(city)) {
                city = "西安市";
            }
            objMap.put("userId", AccountUtils.getUerId());
            objMap.put("deviceId", DeviceUtils.getDeviceId());
            objMap.put("city", city);
            // The location the nearby list was loaded for, which orders the pages.
            objMap.put("lat", lat);
            objMap.put("lon", lng);

            mIjkVideoView = new IjkVideoView(getActivity());
            // Looping playback, so a finished video starts over instead of stopping on its last
            // frame.
            config = new PlayerConfig.Builder()
                    .setLooping().build();
            mIjkVideoView.setPlayerConfig(config);


            mTikTokController = new TikTokController(getActivity());
            // The controller calls this to drive the bottom bar and takes the returned position in
            // milliseconds. At 15000 of 60000 ms with max 1000, the bar shows 250. Any value past
            // max minus 20, such as 990, is drawn as full, so the bar does not stop just short of
            // the end.
            mTikTokController.setShowPregress(() -> {
                int cp = (int) mIjkVideoView.getCurrentPosition();
                int dur = (int) mIjkVideoView.getDuration();
                if (progressBar != null) {
                    int max = progressBar.getMax();
                    // A zero or unknown duration leaves the bar where it is, which also avoids
                    // dividing by zero.
                    if (dur > 0) {

                        // Multiplying by 1.0 first makes the division floating point; integer
                        // division would give 0 for any position before the end.
                        int pos = (int) (1.0 * cp / dur * max);


                            if (pos > (max - 20)) {
                                progressBar.setProgress(max);
                            } else {
                                progressBar.setProgress(pos);
                            }

                    }


                }

                return cp;
            });

            // The controller reads the current playing state from the player through this
            // callback.
            mTikTokController.setVideoPlayingState(new BaseVideoController.VideoPlaying() {
                @Override
                public boolean onIsvideoPlaying() {
                    return mIjkVideoView.isPlaying();
                }
            });


            mIjkVideoView.setVideoController(mTikTokController);
            commendPresent = new CommendPresentImpl(this);
            thumbPresent = new ThumbPresentImpl(this);
            commendMap = new HashMap<>();
            userId = AccountUtils.getUerId();
            // An empty store ends initView here, before the layout manager and adapter exist.
            list = NearDao.getInstance().queryAllAttentionList();
            if (list.size() == 0) return;
            Intent intent = getActivity().getIntent();
            currentPosition = intent.getIntExtra("position", 0);
            // Clamps an out-of-range start index to the last item; position 12 with 10 videos
            // becomes 9.
            if (currentPosition >= list.size()) {
                currentPosition = list.size() - 1;
            }

            // The itemId extra wins over the index when the two disagree: the list is searched for
            // that id and the first match becomes the start page. If nothing matches, or the extra
            // is null, the clamped index stays. A failure inside the search is caught here, so
            // setup goes on.
            String id = getActivity().getIntent().getStringExtra("itemId");
            try {
                if (!list.get(currentPosition).getId().equals(id)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(id)) {
                            currentPosition = i;
                            break;
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // Snapshot of the entry index. Swiping does not update it; only onRefresh resets it.
            position=currentPosition;

            personId = getActivity().getIntent().getStringExtra("userId");
            // Vertical paging layout whose page callbacks are attached later in initListener.
            layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NearAdapter(getActivity(), list, personId, this);
            recyclerView.setAdapter(adapter);
            // startPlay reads the recycler's first child as the current page, so it returns early
            // if no child is laid out yet. onInitComplete in initListener calls startPlay for
            // currentPosition again.
            recyclerView.scrollToPosition(currentPosition);
            startPlay(currentPosition);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Pauses the player and shows the play button when the fragment is hidden, and resumes it and
     * hides the button when shown. Before initView has built the player, both branches do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(mIjkVideoView!=null){
                mIjkVideoView.resume();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
            }
        } else {
            if(mIjkVideoView!=null) {
                mIjkVideoView.pause();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    private Map<String, Object> objMap;


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        // Task mode never pages, and the spinner is closed as having no more data.
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshlayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page above 1 makes loadVideoList append instead of replacing. The next page starts
        // after the id of the last video held, as in the nearby list.
        page++;
        // With an empty list, the videoId from the previous request stays in objMap and is sent
        // again.
        if (list.size() > 0) {
            objMap.put("videoId", list.get(list.size() - 1).getId());
        }
        videoListPresent.loadVideoListNoLoadDialog(objMap);
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshlayout.finishRefresh();
            return;
        }
        // The indices are reset only when there is a list to point into; with nothing held, both
        // keep their values.
        if(list.size()>0){
            position = 0;
            currentPosition=position;
        }
        // page 1 makes loadVideoList clear the list before adding; the empty cursor asks for the
        // first page.
        page = 1;
        objMap.put("videoId", "");
        videoListPresent.loadVideoListNoLoadDialog(objMap);
    }

    /**
     * Presenter callback for refresh and load-more. A null list closes both spinners and turns off
     * load-more. An empty result counts as the end only while the adapter shows nothing. Otherwise
     * it falls through, and on page 1 the old items are cleared with nothing to replace them.
     */
    @Override
    public void loadVideoList(List<HotVideo.DataBean> list) {
        if (list == null) {
            if(refreshLayout!=null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
            return;
        }
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (list.size() == 0&&adapter.getItemCount()<=0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if(page==1){
                this.list.clear();
            }
            adapter.cleanAll();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Fills likemList with five copies of the same drawable, so DivergeView indices 0 to 4 all
     * resolve. The end point is set inside post so the view has been measured; a 200-pixel-wide
     * view sends particles to (100, 0), the top centre. A missing drawable is caught and leaves
     * the list as far as it got.
     */
    public void addlike() {

        try {
            likemList.clear();
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            if (divergeView != null) {
                divergeView.post(() -> {
                    if (divergeView != null) {
                        divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                        divergeView.setDivergeViewProvider(new Provider());
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same setup as addlike for the second diverge view, using likemList1 and Provider1.
     */
    public void addlike1() {

        try {
            likemList1.clear();
            likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            if (divergeView1 != null) {
                divergeView1.post(() -> {
                    if (divergeView1 != null) {
                        divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth() / 2, 0));
                        divergeView1.setDivergeViewProvider(new Provider1());
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies particle bitmaps by index. The index object must be an Integer from 0 to 4, and a
     * null list yields no bitmap.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object i) {
            if (likemList == null) return null;
            return likemList.get((Integer) i);
        }
    }

    class Provider1 implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object i) {
            if (likemList1 == null) return null;
            return likemList1.get((Integer) i);
        }
    }

    /**
     * svga可以通过这条url直接获取文件
     */
    private void svga(Gift.ListBean bean) {
        // Parsing runs asynchronously from the URL; only on completion is the view shown and the
        // drawable played once. A parse error is ignored and a malformed URL is only logged, so in
        // both cases no animation appears. A gift without an SVGA URL is skipped.
        if (bean == null)
            return;
        try {
            if (!TextUtils.isEmpty(bean.getCartoonUrlSvga())) {
                SVGAParser parser = new SVGAParser(getActivity());
                parser.parse(new URL(bean.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        donghua.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        donghua.setImageDrawable(drawable);
                        donghua.setLoops(1);
                        donghua.startAnimation();

                    }

                    @Override
                    public void onError() {

                    }
                });
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Two gift names burst the diverge views. Every other name plays a frame sequence on the
     * surface view, chosen by the name passed to SilkyAnimation.start. A name with no case still
     * makes the surface visible but starts nothing.
     */
    private void showGiftView(Gift.ListBean bean) {
        if(bean.getName().equals("点赞")){
            // Five calls, each with index 0, so five copies of the first bitmap float up.
            for (Integer i = 0; i < 5; i++) {
                divergeView.startDiverges(0);
            }
        }else if(bean.getName().equals("小太阳")){
            for (Integer i = 0; i < 5; i++) {
                divergeView1.startDiverges(0);
            }
        }else{
            // Built once on first use with a cache of 5 frames and 80 ms per frame, which is 12.5
            // frames per second. success reuses it, or builds the same configuration if it runs
            // first.
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        //设置缓存数量
                        .setCacheCount(5)
                        //设置帧间隔
                        .setFrameInterval(80)
                        //设置渲染模式
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                //设置重复播放
                silkyAnimation.setRepeatMode(ValueAnimator.RESTART);
            }

            mSurfaceView.setVisibility(View.VISIBLE);
            switch (bean.getName()){
                case "小红帽":
                    silkyAnimation.start("xiaohongmao");
                    break;
                case "玫瑰花":
                    silkyAnimation.start("meigui");
                    break;
                case "水晶鞋":
                    silkyAnimation.start("shuijingxie");
                    break;
                case "烟花":
                    silkyAnimation.start("yanhua");
                    break;
                case "海洋之心":
                    silkyAnimation.start("jiezhi");
                    break;
                case "跑车":
                    silkyAnimation.start("paoche");
                    break;
                case "游艇":
                    silkyAnimation.start("youting");
                    break;
                case "火箭":
                    silkyAnimation.start("huojian");
                    break;
                case "抱抱熊":
                    silkyAnimation.start("baobaoxiong");
                    break;
                case "蛋糕":
                    silkyAnimation.start("dangao");
                    break;
                case "棒棒糖":
                    silkyAnimation.start("bangbangtang");
                    break;
                case "气球":
                    silkyAnimation.start("qiqiu");
                    break;
                case "比心":
                    silkyAnimation.start("bixin");
                    break;
                case "天使":
                    silkyAnimation.start("tianshi");
                    break;
                case "香吻":
                    silkyAnimation.start("xiangwen");
                    break;
                case "音乐盒":
                    silkyAnimation.start("yinyuehe");
                    break;
                case "鸡尾酒":
                    silkyAnimation.start("jiweijiu");
                    break;
                case "彩虹":
                    silkyAnimation.start("caihong");
                    break;
                case "魔法棒":
                    silkyAnimation.start("mofabang");
                    break;
                case "城堡":
                    silkyAnimation.start("chengbao");
                    break;
                case "战斗机":
                    silkyAnimation.start("zhandouji");
                    break;
                case "墨镜":
                    silkyAnimation.start("mojing");
                    break;
                case "香水":
                    silkyAnimation.start("xiangshui");
                    break;
                case "金币":
                    silkyAnimation.start("jinbi");
                    break;
                case "凤凰在世":
                    silkyAnimation.start("fenghuangzaishi");
                    break;
                case "阅享女神":
                    silkyAnimation.start("aishangnvshen");
                    break;
            }
        }
    }

    /**
     * 添加动效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent bean) {
        // Replays the effect of the last gift sent when the event flag is set. One gift name goes
        // through showGiftView and every other through svga. currentGift is set only by sendGift,
        // so the event relies on a gift having been sent from this fragment.
        if (bean.isaBoolean()) {
            if(currentGift.getName().equals("凤凰在世"))
                showGiftView(currentGift);
            else
                svga(currentGift);
        }
    }



    /**
     * Handles only events of type Content.FUJIN, which open the goods dialog for the user id the
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        if (event.getType() == Content.FUJIN) {
            String userid = event.getUserid();
            getInfo(userid);
        }
    }

    /**
     * Requests the user's goods with delFlag 0 as a JSON body. Each successful response replaces
     * the contents of shopinglist and builds a new FireShopingDialog over it, shown if it is not
     * already showing. A response without goods changes nothing, and a failure shows the server
     * message.
     */
    private void getInfo(String userid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userid);
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> goodslist = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(goodslist, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    GoodsList list = new com.google.gson.Gson().fromJson(body, GoodsList.class);
                    if (list != null && list.getObj() != null) {
                        if (shopinglist.size() > 0) {
                            shopinglist.clear();
                        }
                        shopinglist.addAll(list.getObj());
                        fireShopingDialog = new FireShopingDialog(getActivity(), shopinglist);
                        if (!fireShopingDialog.isShow())
                            fireShopingDialog.showDialog();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Opens the live room of the row's owner; an index outside the list is caught and nothing
     * happens.
     */
    @Override
    public void gotoLive(int position) {
        try {
            getLiveObjById(list.get(position).getUserId());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the report screen for the row's video when a user id is stored; otherwise it shows the
     * login prompt.
     */
    @Override
    public void videoJuBao(int position) {
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, list.get(position).getId());
            startActivity(intent);
        } else {
            LoginUtils.showLogin(getActivity());
        }
    }

    /**
     * 以下是各种人物操作需要的方法
     */
    @Override
    public void giftList(int position) {
            // Builds the gift dialog for the owner of the page at currentPosition and registers
            // this fragment as its send callback, so a chosen gift comes back through sendGift.
            GiftDialog giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 1, list.get(currentPosition).getUserId(),taskCode);
            giftDialog.showDialog();
            giftDialog.setSendCallBack(this);
    }

    /**
     * Moves currentPosition to the row and opens the comment dialog with the video id, owner, URL
     * and current count. The count string must parse as an integer, or parseInt throws here.
     */
    @Override
    public void commend(int position, boolean isGoVideoDetails) {

        currentPosition = position;
        CommendNewDialog commendNewDialog=new CommendNewDialog(getActivity(),list.get(position).getId(),list.get(position).getUserId(),list.get(position).getVideoUrl(),Integer.parseInt(list.get(position).getCommentNum()));
        commendNewDialog.showDialog();
        commendNewDialog.setCallBack(new CommendNewDialog.CallBack(){

            // After a comment is sent, the local count goes up by one (for example 7 becomes 8)
            // and the whole adapter is redrawn to show it. No server response is read here.
            @Override
            public void sendMsg(String msg) {
                int num = Integer.parseInt(list.get(position).getCommentNum());
                list.get(position).setCommentNum(String.valueOf(num+1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Like-toggle request for the row. currentPosition moves to the row first because the result
     * handler thumb(String) works on currentPosition. haveVideo carries the owner id, and
     * videoType is fixed at 1.
     */
    @Override
    public void thumb(int position) {
        currentPosition = position;
        map = new HashMap<>();
        map.put("videoId", list.get(currentPosition).getId());
        map.put("userId", userId);
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", list.get(currentPosition).getUserId());
        thumbPresent.loadData(RequestUtil.getRequestData(map));
    }

    /**
     * Adds one to the share count of the current page, for example 3 to 4, and writes it straight
     * into the tv_share view of the recycler's first child instead of redrawing the adapter. The
     * count must be an integer string.
     */
    @Override
    public void shareSuccessCallBack() {
        list.get(currentPosition).setToNum("" + (Integer.parseInt(list.get(currentPosition).getToNum()) + 1));
        TextView tv_share = recyclerView.getChildAt(0).findViewById(R.id.tv_share);
        tv_share.setText(Integer.parseInt(list.get(currentPosition).getToNum()) + "");
    }

    /**
     * 更新视频状态
     */
    @Override
    public void changeState(int position, int s) {

        // Sends the new status s for the row's video and stores s and the row, so modifyResult can
        // act once the server answers.
        videoType=s;
        videoPosition=position;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(position).getId());
        map.put("status", s);
        VideoStatePresentImpl present = new VideoStatePresentImpl(this);
        present.modifyVideoState(RequestUtil.getRequestData(map), getActivity());
    }

    /**
     * Pauses playback without changing the play button.
     */
    @Override
    public void click() {
        mIjkVideoView.pause();
    }

    /**
     * Pauses and shows the play button only while a video is playing, so a second call has no
     * effect.
     */
    @Override
    public void one() {
        if (mIjkVideoView.isPlaying()) {
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

    /**
     * 获取直播间信息根据id
     */
    public void getLiveObjById(String id) {
        // Looks up the live room for a user. Status 200 opens ScrollSingleLiveActivity with the
        // room object in a new task that is left out of recents; any other status shows the server
        // message.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                RoomStutasBean roomStutasBean = new Gson().fromJson(bean, RoomStutasBean.class);
                if (roomStutasBean.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", roomStutasBean.getObj());
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(roomStutasBean.getMsg());
                }

            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });


    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_video_full_info;
    }



    /**
     * layoutManager is null when initView stopped early, and then no page callbacks are
     * registered.
     */
    @Override
    protected void initListener() {
        if(layoutManager!=null)
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            // Initial page: checks the live status and starts the player for the index chosen in
            // initView.
            @Override
            public void onInitComplete() {
                httpPullLiveState(currentPosition);
                startPlay(currentPosition);
            }

            // Releases the player only when the page leaving is the one holding it, so releases of
            // neighbouring pages leave playback alone. The bar and play button are reset for the
            // next page.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (currentPosition == position) {
                    mIjkVideoView.release();
                    if (progressBar != null) {
                        progressBar.setProgress(0);
                    }
                    if (imgPlay != null) {
                        imgPlay.setVisibility(View.GONE);
                    }
                }
            }

            // A repeat selection of the playing page is ignored. Otherwise the live check is
            // rescheduled and the player moved to the new page before currentPosition is updated.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentPosition == position) return;
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
                httpPullLiveState(position);
                startPlay(position);
                currentPosition = position;
            }

        });
    }

    /**
     * Moves the shared player into the current page and starts it. It records the owner id, finds
     * the page view, re-parents the player, picks the scale, loads both thumbnails, sets the proxy
     * URL, starts, then shows the loading line and begins its loop. Any exception ends the method
     * early with only a stack trace.
     */
    private void startPlay(int position) {
        try {
            if(position>=list.size()){
                return;
            }
            // The owner of the page being started is stored through AccountUtils before any view
            // work, so it is set even if the page view is not ready.
            String curUserId=list.get(position).getUserId();
            AccountUtils.putCurUserId(curUserId);
            // The recycler's first child is taken as the current page's view; if the recycler has
            // none yet, nothing is played.
            View itemView = recyclerView.getChildAt(0);
            if (itemView == null) return;
            if (position >= list.size()) return;
            FrameLayout fl = (FrameLayout) itemView.findViewById(R.id.detailWidgetCollectionParent);
            imgPlay = itemView.findViewById(R.id.img_play);
            ViewParent viewParent = mIjkVideoView.getParent();
            // A view can have only one parent, so the player is removed from the previous page's
            // container before it is added here; otherwise addView would throw.
            if (viewParent != null && viewParent instanceof FrameLayout) {
                ((FrameLayout) viewParent).removeView(mIjkVideoView);
            }
            fl.addView(mIjkVideoView);

            // On tall screens the video's own size picks the scale. A 2340 by 1080 screen gives
            // about 2.17, above 1.7, so a 720 by 1280 video gets scale 5 with a cropped thumbnail
            // and a 1280 by 720 one gets scale 0 with a fitted thumbnail. Missing sizes leave the
            // previous scale. On a 1280 by 800 screen (ratio 1.6) the scale is 0.
            if (tellheight / tellwith > 1.7) {
                if(!TextUtils.isEmpty( list.get(position).getIconWidth())&&!TextUtils.isEmpty( list.get(position).getIconHeight())){
                    if(  Integer.parseInt( list.get(position).getIconWidth())<Integer.parseInt( list.get(position).getIconHeight())) {
                        mIjkVideoView.setScreenScale(5);
                        mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }else{
                        mIjkVideoView.setScreenScale(0);
                        mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            } else {
                mIjkVideoView.setScreenScale(0);
            }
            GlideUtil.setImgUrl2(getActivity(), list.get(position).getIconVideoUrl(), mTikTokController.getThumb());
            GlideUtil.setImgUrl2(getActivity(), list.get(position).getIconVideoUrl(), mTikTokController.getThumb1());
            // The playback URL comes from the app's proxy for the video URL and is also kept in
            // the field for xiazai and startRecord. If it is empty, no new URL is set before
            // start.
            String proxyUrl = APP.getProxy(getActivity()).getProxyUrl(list.get(position).getVideoUrl());
            this.proxyUrl=proxyUrl;
            if (!TextUtils.isEmpty(proxyUrl)) {
                mIjkVideoView.setUrl(proxyUrl);
            }
            mIjkVideoView.start();
            if(mViewLine!=null){
                mViewLine.setVisibility(View.VISIBLE);
            }
            // Queues the first loading-line step. is_continue is set right after, and onHandleMsg
            // checks it only when the message is handled.
            getHandler().sendEmptyMessage(2);
            is_continue = true;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (imgPlay != null) {
                // Tapping the play button hides it and resumes the player.
                imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgPlay != null) {
                            imgPlay.setVisibility(View.GONE);
                        }
                        mIjkVideoView.resume();
                    }
                });
            }
            mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    //播放器状态
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Player state 3 swaps the loading line for the progress bar and clears
                    // is_continue, so the loop stops at its next message.
                    if (playState == 3) {
                        progressBar.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.GONE);
                        is_continue = false;
                    }
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * One 600 ms step of the loading line. Each line fades from 1 to 0 and shrinks vertically from
     * double height while sliding width pixels outward, line1 to the left and line2 to the right;
     * with width 540, line1 ends at -540. Both sets share the same alpha and scale animations.
     */
    private void setLoadingLineAnmi() {
        AnimationSet animationSetLeft = new AnimationSet(false);
        AnimationSet animationSetRight = new AnimationSet(false);

        AlphaAnimation littleanimation = new AlphaAnimation(1.0f, 0f);
        littleanimation.setDuration(600);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 2.0f, 1.0f);
        scaleAnimation.setDuration(600);
        TranslateAnimation leftTranslate = new TranslateAnimation(0.0f, -width, 0.0f, 0.0f);
        leftTranslate.setDuration(600);
        TranslateAnimation rightTranslate = new TranslateAnimation(0.0f, width, 0.0f, 0.0f);
        rightTranslate.setDuration(600);


        animationSetLeft.addAnimation(littleanimation);
        animationSetLeft.addAnimation(scaleAnimation);
        animationSetLeft.addAnimation(leftTranslate);
        if (mTvLine1 != null) {
            mTvLine1.startAnimation(animationSetLeft);
        }


        animationSetRight.addAnimation(littleanimation);
        animationSetRight.addAnimation(scaleAnimation);
        animationSetRight.addAnimation(rightTranslate);
        if (mTvLine2 != null) {
            mTvLine2.startAnimation(animationSetRight);
        }

        // Queues the next step after the same 600 ms, so the steps run back to back until
        // is_continue turns false or onDestroyView clears the handler.
        getHandler().sendEmptyMessageDelayed(2, 600);


    }

    /**
     * Back closes nothing here; it posts the string finish_video_near_fragment on EventBus for a
     * subscriber to act on.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            EventBus.getDefault().post("finish_video_near_fragment");
        }
    }
    /**********************回调*******************/
    private Gift.ListBean currentGift;
    /**
     * Creates a paid gift order for the owner of the page at currentPosition with resource type 3.
     * The price is the total, so 3 gifts at 9.9 give 29.7 as a double. On status 200 the effect
     * plays and task mode marks the adapter with setshang(1). Other statuses show the server
     * message, and a network failure shows the pay-failure text.
     */
    @Override
    public void sendGift(Gift.ListBean giftBean, int num, double price) {
        // Stored before the request so onEventMainThread can replay this gift later.
        currentGift = giftBean;
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", currentGift.getId());
        params.put("sender", AccountUtils.getUerId());
        params.put("giftNum", num);
        params.put("receiverUserid", list.get(currentPosition).getUserId());
        params.put("resourceId", list.get(currentPosition).getId());
        params.put("resourceType", 3);
        params.put("recordId", "");
        params.put("taskCode", taskCode);
        params.put("buyType", giftBean.getBuyType());

        params.put("price", (num * price));

        params.put("attach", "giftOrder");//礼物填写giftOrder
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> wxPayObservable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(body);
        com.v8090.dev.http.HttpManager.get().subscriber(wxPayObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject obj = new JSONObject(body);
                    if("200".equals(obj.getString("status"))){
                        // One gift name plays through showGiftView, and every other name through
                        // svga.
                        if(giftBean.getName().equals("凤凰在世"))
                            showGiftView(giftBean);
                        else
                            svga(giftBean);

                        if(from.equals("task")){
                            adapter.setshang(1);
                        }
                    }else{
                        ToastUtils.showShort(obj.getString("msg"));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int errorCode, String message) {
               ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    /**
     * Posts comment text from CommendDialog1 through the comment presenter; the answer arrives in
     * writeResult.
     */
    @Override
    public void sendMsg(String msg) {
        commendMap.put("commentContent", msg);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap));
    }

    @Override
    public void commend(Commend bean) {

    }

    @Override
    public void error(String msg) {

    }

    /**
     * On status 200, the comment count of the current page goes up by one and the new value is
     * written into the tv_commend view of the recycler's first child. The server message is shown
     * in both cases.
     */
    @Override
    public void writeResult(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.getString("status").equals("200")) {
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum((num + 1) + "");
                if(recyclerView!=null) {
                    TextView commendnum = recyclerView.getChildAt(0).findViewById(R.id.tv_commend);
                    commendnum.setText(list.get(currentPosition).getCommentNum());
                }
                commendDialog.setSendSuccessData();
                MyToast.show(getActivity(), obj.getString("msg"));
            }else{
                MyToast.show(getActivity(), obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like result. The message text decides the new state: only the success constant or one fixed
     * text counts as liked, and any other message as not liked. The state is saved to NearDao,
     * broadcast to at most one other list and drawn on the first child.
     */
    @Override
    public void thumb(String str) {
        Log.i("thumb", str);

        try {
            JSONObject obj = new JSONObject(str);
            String msg = obj.getString("msg");
            if (msg.equals(Constant.THUMB_SUCCESS) || msg.equals("点赞成功")) {
                list.get(currentPosition).setLike(true);
                try {
                    // A storage failure is only logged, and the broadcast and screen update still
                    // run.
                    NearDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Other lists are told only when no type extra was given. The first non-empty of
                // adcode, from and search picks the listener. The near list is keyed by video id;
                // the other two by the current index.
                if(TextUtils.isEmpty(type)){
                    if(!TextUtils.isEmpty(adcode)){
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(),1));
                    }else if(!TextUtils.isEmpty(from)){
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition,1));
                    }else if(!TextUtils.isEmpty(search)){
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition,1));
                    }
                }

            } else{
                // Any other message, including an error text, is stored as not liked and broadcast
                // with 0.
                list.get(currentPosition).setLike(false);
                try {
                    NearDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(TextUtils.isEmpty(type)){
                    if(!TextUtils.isEmpty(adcode)){
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(),0));
                    }else if(!TextUtils.isEmpty(from)){
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition,0));
                    }else if(!TextUtils.isEmpty(search)){
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition,0));
                    }
                }
            }
            if(recyclerView!=null) {
                View childAt = recyclerView.getChildAt(0);
                ImageView iv_thumb = (ImageView) childAt.findViewById(R.id.iv_thumb);
                TextView tv_thumb_num = ((TextView) childAt.findViewById(R.id.tv_thumb));
                if (!list.get(currentPosition).isLike()) {
                    iv_thumb.setBackgroundResource(R.drawable.dx_00000);
                    // UserVideoAdapter.isThumb is static, so the state set here is seen by every
                    // user of that adapter class.
                    UserVideoAdapter.isThumb = false;
                } else {
                    // The liked icon is a frame animation; it is started after being set as the
                    // background, or only its first frame would show.
                    iv_thumb.setBackgroundResource(R.drawable.animalist);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_thumb.getBackground();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                    UserVideoAdapter.isThumb = true;
                }
                // The count text comes from the stored like number, which this handler does not
                // change.
                tv_thumb_num.setText(list.get(currentPosition).getLikeNum() + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void thumbOrCancel(StatusBean bean) {

    }

    @Override
    public void payResultCallBack(boolean success) {

    }

    /**
     * Score result. On status 200, the coin frame set plays on the gift surface, building
     * SilkyAnimation if showGiftView has not, and the score shows as +N for one second.
     */
    @Override
    public void success(StatusBean bean) {
        if(bean.getStatus().equals("200")){
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80)
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(ValueAnimator.RESTART);
            }

            if(mSurfaceView!=null) {
                mSurfaceView.setVisibility(View.VISIBLE);
            }
            if(silkyAnimation!=null) {
                silkyAnimation.start("jinbi");
            }

            startPlayGold(bean.getScore());
        }

    }

    @Override
    public void onError(String error) {
        Log.i("",error);
    }

    /**
     * On success, only status 3 changes the screen: the video at videoPosition is removed, the
     * adapter is redrawn and the screen is closed. Statuses 1 and 2 do nothing further, a failure
     * shows the message, and exceptions are only logged.
     */
    @Override
    public void modifyResult(StatusBean bean) {
        try {
            if (bean.getStatus().equals("200")) {
                if(videoType==1){

                } else if(videoType==2){

                }else if(videoType==3) {
                    // remove(Object) drops the first element equal to the one at videoPosition.
                    list.remove(list.get(videoPosition));
                    adapter.notifyDataSetChanged();
                    onBackPressed();
                }
                ImageView img = recyclerView.getChildAt(0).findViewById(R.id.img_public);
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void videoPlayCount(StatusBean body) {
        Log.i("videoCount", body.toString());
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> list) {

    }

    /**
     * Leaving the screen pauses playback; setUserVisibleHint or the play button resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    /**
     * Removing all handler messages and callbacks stops the loading-line loop, the delayed live
     * check and the gold-text timer from touching views after they are gone. The player is
     * released and the adapter emptied, and any exception is only logged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        try{
            mIjkVideoView.release();
            adapter.cleanAll();
            if (getHandler() != null) {
                getHandler().removeCallbacksAndMessages(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Shows the earned score as +N (for example +5) and hides it 1000 ms later; the hide is queued
     * only while the activity is not destroyed.
     */
    private void startPlayGold(int scoreNum) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+"+scoreNum);
        }

        if(!getActivity().isDestroyed()) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mGoldTv != null) {
                        mGoldTv.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }
    }

    /**
     * If camera, write storage or read storage is not granted, all three are requested with code
     * 110 and this call ends there. startRecord runs only when all three are already granted.
     */
    private void permissionInfo(){
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        } else {
            startRecord();
        }
    }
    /**
     * Downloads the current video with CDownload and opens the recorder on the file. Each listener
     * callback posts its UI work through the handler. onComplete reads the file's frame rate,
     * sample rate and duration and passes them on before closing the progress dialog. Errors close
     * the dialog and show any non-empty text; progress and cancel do nothing.
     */
    private void startRecord(){
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(getActivity());
                        }
                    });
                }

                @Override
                public void onProgress(long progress, long max) {

                }

                @Override
                public void onComplete(final String localFilePath) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            TXVideoEditConstants.TXVideoInfo infoForList = TXVideoInfoReader.getInstance().getVideoFileInfo(localFilePath);
                            startRecordActivity(localFilePath, (int) infoForList.fps, (int) infoForList.audioSampleRate, infoForList.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });

                }

                @Override
                public void onError(final String error) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.showShort(error);
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The frame rate defaults to 20 unless the file reports a positive one. The sample rate passes
     * through only when it is 8000, 16000, 32000, 44100 or 48000; anything else, such as 22050,
     * becomes 48000. The duration is divided by 1000, so 15300 becomes 15.3, and type 5 is passed
     * to the recorder.
     */
    private void startRecordActivity( String path, int fps, int samplerate, long duration) {
        int record_config_fps = 20;
        if(fps>0)
            record_config_fps=fps;
        int record_config_sample = 48000;
        if(samplerate == 8000) {
            record_config_sample = 8000;
        }else if(samplerate == 16000) {
            record_config_sample = 16000;
        }else if(samplerate == 32000) {
            record_config_sample = 32000;
        }else if(samplerate == 44100) {
            record_config_sample = 44100;
        }else if(samplerate == 48000) {
            record_config_sample = 48000;
        }

        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("duration", duration/1000f);
        intent.putExtra("audio_sample_rate", record_config_sample);
        intent.putExtra("record_config_fps", record_config_fps);
        startActivity(intent);
    }
    /**
     * Save progress arrives as a fraction, so 0.42 shows as 42 on the ring. The update is posted
     * through the handler, and each view is checked for null in case it is gone.
     */
    @Override
    public void onProgress(final float progress) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    int pro = (int) (progress * 100f);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    if (mCircleProgressView != null) {
                        mCircleProgressView.setProgress(pro);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Save finished: hides the overlay, sets the ring back to 0 and shows the completion text.
     */
    @Override
    public void onComplete() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isloading != null) {
                    isloading.setVisibility(View.GONE);
                }
                if (mCircleProgressView != null) {
                    mCircleProgressView.setProgress(0);
                }
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
            }
        });
    }
    /**
     * Schedules a live-status check for a page after Content.HTTP_LIVE_VIDEO milliseconds. The
     * delayed runnable only sends message 1000, and onHandleMsg then reads livePos and liveUserId,
     * so the request uses the values of the latest call at that moment. removeMessages drops a
     * message 1000 that is already queued.
     */
    private void httpPullLiveState(int position){
        try {
            getHandler().removeMessages(1000);
            livePos=position;
            liveUserId = list.get(position).getUserId();
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHandler().sendEmptyMessage(1000);
                }
            }, Content.HTTP_LIVE_VIDEO);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Marks the row as live only when status is 200 and userStart is 1, and only a live state of
     * true is ever sent to the adapter. A missing userStart counts as 0, and network failures are
     * ignored.
     */
    private void getPullLiveHttp(final int position,String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).userLiveStart(body);
        com.v8090.dev.http.HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String body) {
                if(!TextUtils.isEmpty(body)){
                    try {
                        JSONObject json = new JSONObject(body);
                        String status = json.optString("status");
                        //是否开播（0-未、1-已）
                        int userStart = json.optInt("userStart",0);
                        if("200".equals(status)){
                            if(1==userStart){
                                adapter.setUserLiveState(true,position);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }
}
