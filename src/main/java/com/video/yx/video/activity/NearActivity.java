/*
 * Presents a vertically paged, full-screen video feed read from NearDao, in which each page holds
 * one item and a single IjkVideoView is moved into whichever page is current. initView reads the
 * intent extras, builds the player and its TikTokController, loads and positions the list, and
 * starts the first video. initListener then routes page changes to startPlay and to a delayed
 * live-status query. Taps on the adapter and results from presenters, dialogs and HTTP calls all
 * act on the shared list at currentPosition and update the single visible child view. Handler
 * message 2 drives the loading-line loop and message 1000 fires the live-status request.
 */
package com.video.yx.video.activity;

import android.Manifest;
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
import com.video.yx.base.BaseActivity;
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
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.fragment.NearFragment;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoListPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoListView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.video.view.ProgressHelp;
import com.video.yx.view.CommendDialog1;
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
 * Implements the adapter, dialog, presenter, refresh and download-receiver callback interfaces, so
 * all of these call back into this one instance; most of those callbacks index the shared list
 * with currentPosition.
 */
public class NearActivity extends BaseActivity implements NearAdapter.Click,
        VideoListView, GiftDialog.SendCallBack, CommendDialog1.CallBack, CommendView,
        ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener, UpdateAppReceiver.GenerateListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    /**
     * Target of svga(), which plays a downloaded SVGA gift animation once.
     */
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    /**
     * Shows "+score" after a successful score award and is hidden again one second later by
     * startPlayGold.
     */
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    /**
     * This line and mTvLine2 are animated outward by setLoadingLineAnmi for as long as is_continue
     * stays true.
     */
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Download overlay made visible by xiazai and hidden again in onComplete when the download
     * finishes.
     */
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    /**
     * Drawing surface for SilkyAnimation frame gifts; initView hides it, and showGiftView and
     * success() make it visible before animating.
     */
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    /**
     * Playback progress bar; startPlay hides it and the state listener shows it again once play
     * state 3 arrives.
     */
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NearAdapter adapter;
    /**
     * One player instance shared by every page; startPlay detaches it from the previous page's
     * container and attaches it to the current one.
     */
    private IjkVideoView mIjkVideoView;
    private CommendDialog1 commendDialog;
    private PlayerConfig config;
    /**
     * Five copies of the same like bitmap, looked up by index through Provider; likemList1 holds
     * the sun-style bitmap for Provider1.
     */
    private ArrayList<Bitmap> likemList = new ArrayList<Bitmap>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<Bitmap>();
    /**
     * Copied from currentPosition in initView and reset to 0 on refresh; thumb(String) sends it as
     * the index in collection and search update events.
     */
    private int position;
    /**
     * Last gift handed to sendGift; onEventMainThread replays its animation, so a gift has to be
     * sent before that event is useful.
     */
    private Gift.ListBean currentGift;
    private String userId;
    private String personId;
    private CommendPresentImpl commendPresent;
    private ThumbPresentImpl thumbPresent;
    /**
     * Rebuilt on every tap in thumb(int) as the like request body.
     */
    private Map<String, Object> map;
    private TikTokController mTikTokController;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Comment request built in commend(); sendMsg adds the typed text and submits it.
     */
    private Map<String, Object> commendMap;
    /**
     * Half the screen width, used as the horizontal distance each loading line travels.
     */
    private int width = 0;
    /**
     * Keeps the message-2 animation loop alive; startPlay sets it, and play state 3 clears it,
     * which ends the loop.
     */
    private boolean is_continue = false;
    private int num = 0;
    /**
     * videoType and videoPosition are saved by changeState so that modifyResult knows which item
     * and which state the server answer refers to.
     */
    private int videoType = 0;
    private int videoPosition = 0;
    private VideoListPresentImpl videoListPresent;
    /**
     * Page number for the feed request; it starts from the "page" extra, and a value of 1 makes
     * loadVideoList clear the list before adding results.
     */
    private int page = 1;
    /**
     * Index of the item now playing; page selection, comment and like taps update it, and most
     * result callbacks read it.
     */
    private int currentPosition;
    /**
     * Filled from NearDao and handed to NearAdapter as the same instance, so changes made here
     * need an adapter notify before they show.
     */
    private List<HotVideo.DataBean> list;

    private SilkyAnimation silkyAnimation;
    /**
     * Fixed request body for refresh and load-more, holding the user id, device id and city.
     */
    private Map<String, Object> objMap;
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    private FireShopingDialog fireShopingDialog;
    private String lat;
    private String lng;
    private String adcode;
    private String search;
    private String proxyUrl;
    private String taskCode;
    private String type;
    /**
     * The value "task" switches off refresh and load-more and makes a successful gift call
     * adapter.setshang(1).
     */
    public String from;
    /**
     * Play overlay on the current page; startPlay fetches it again for each page, and it shows
     * while playback is paused by a tap.
     */
    private ImageView imgPlay;
    /**
     * Display height and width in pixels, compared in startPlay to choose a scale mode for tall
     * screens.
     */
    private double tellheight;
    private double tellwith;
    /**
     * Set once the player's state listener is attached, because the same player is reused for
     * every page and would otherwise collect duplicate listeners.
     */
    private boolean mStateListenerAdded;

    /**
     * Message 2 re-runs the loading-line animation and message 1000 runs the delayed live-status
     * request for the position stored by httpPullLiveState.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // setLoadingLineAnmi queues another message 2 after 600 ms, so this check is what stops
        // the loop once is_continue turns false.
        if (msg.what == 2) {
            if (is_continue) {
                if (mTvLine1 != null) {
                    setLoadingLineAnmi();
                }
            }
        } else if (msg.what == 1000) {
            // livePos and liveUserId are read at delivery time, so a later httpPullLiveState call
            // replaces the target before this runs.
            getPullLiveHttp(livePos, liveUserId);
        }
    }

    // 下载视频
    @Override
    public void xiazai() {
        // proxyUrl is the URL of the video most recently started by startPlay, so the download
        // always targets the current page; the file name is the current millisecond time plus a
        // fixed suffix, and progress arrives later through onProgress and onComplete.
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(
                    this,
                    proxyUrl,
                    "" + System.currentTimeMillis() + "huo.mp4",
                    APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(this,
                    APP.getContext().getString(R.string.str_maf_error_download_link),
                    Toast.LENGTH_SHORT).show();
        }

    }

    // 合拍
    @Override
    public void hepai() {
        // Recording the duet requires camera and storage permissions; permissionInfo either starts
        // the download at once or asks for them.
        permissionInfo();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            // 返回键
            finish();
        }
    }

    //初始化
    @Override
    protected void initView() {
        // Any exception thrown during setup is caught at the end, which leaves the screen without
        // an adapter or a playing video.
        try {
            // Registers this instance as the receiver's static listener so that download progress
            // reaches onProgress and onComplete; onDestroy clears it only if it still points here.
            UpdateAppReceiver.mListener = this;
            // Android versions above 25 get INVISIBLE and older ones GONE; either way the surface
            // stays hidden until a frame gift shows it.
            if (Build.VERSION.SDK_INT > 25) {
                mSurfaceView.setVisibility(View.INVISIBLE);
            } else {
                mSurfaceView.setVisibility(View.GONE);
            }
            WindowManager wm = this.getWindowManager();
            // Pixel size of the default display; for example 1080 by 2340 gives a ratio of about
            // 2.17, which later passes the 1.7 tall-screen test in startPlay.
            tellwith = wm.getDefaultDisplay().getWidth();
            tellheight = wm.getDefaultDisplay().getHeight();

            width = ScreenUtils.getScreenWidth() / 2;
            addlike();
            addlike1();
            // Callers must pass "from", because the next checks call equals on it directly.
            from = getIntent().getStringExtra("from");
            taskCode = getIntent().getStringExtra("taskCode");
            // A missing taskCode becomes "0"; the value is passed to GiftDialog and sent with each
            // gift order.
            if (TextUtils.isEmpty(taskCode)) {
                taskCode = "0";
            }
            type = getIntent().getStringExtra("type");
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
            adcode = getIntent().getStringExtra("district_no");
            search = getIntent().getStringExtra("search");
            // Outside task mode a "page" extra holding digits is required, and for example "3"
            // resumes paging at page 3.
            if (!from.equals("task")) {
                String pageS = getIntent().getStringExtra("page");
                page = Integer.parseInt(pageS);
            }

            videoListPresent = new VideoListPresentImpl(NearActivity.this);

            // In task mode no paging listeners are set and load-more is marked as having no more
            // data.
            if (!from.equals("task")) {
                this.refreshLayout.setOnRefreshListener(this);
                this.refreshLayout.setOnLoadMoreListener(this);
            } else {
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            objMap = new HashMap<>();
            String city = AccountUtils.getcity();
            // A fixed default city stands in when the account has none stored.
            if (TextUtils.isEmpty(city)) {
                city = "西安市";
            }
            objMap.put("userId", AccountUtils.getUerId());
            objMap.put("deviceId", DeviceUtils.getDeviceId());
            objMap.put("city", city);

            mIjkVideoView = new IjkVideoView(this);
            config = new PlayerConfig.Builder().setLooping().build();
            mIjkVideoView.setPlayerConfig(config);
            mTikTokController = new TikTokController(this);
            // Maps player time onto the bar's range: with current 9900 ms, total 10000 ms and max
            // 1000 the value is 990, which is above 980 and so snaps to 1000. A total of 0 skips
            // the update, and the current position is returned to the controller.
            mTikTokController.setShowPregress(() -> {
                int currentPosition = (int) mIjkVideoView.getCurrentPosition();
                int totalPosition = (int) mIjkVideoView.getDuration();
                if (progressBar != null) {
                    int max = progressBar.getMax();
                    //接近结尾时因精度问题直接设为最大值
                    if (totalPosition > 0) {
                        int pregress = (int) ((currentPosition * 1.0 / totalPosition) * max);
                        if (pregress > max - 20) {
                            progressBar.setProgress(max);
                        } else {
                            progressBar.setProgress(pregress);
                        }
                    }
                }
                return currentPosition;
            });
            //设置视频状态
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


            //加载视频列表适配器
            list = NearDao.getInstance().queryAllAttentionList();
            // An empty list returns before the layout manager exists, so initListener then skips
            // its setup.
            if (list.size() == 0)
                return;
            currentPosition = getIntent().getIntExtra("position", 0);
            // Clamps the requested index, so a position of 8 with 5 items becomes 4.
            if (currentPosition >= list.size()) {
                currentPosition = list.size() - 1;
            }
            // When the item at the requested index does not have the id in the "itemId" extra, a
            // linear search picks the first item with that id; with no match the clamped index is
            // kept, and errors such as a null id are swallowed.
            final String itemId = getIntent().getStringExtra("itemId");
            try {
                HotVideo.DataBean data = list.get(currentPosition);
                String id = data.getId();
                if (!id.equals(itemId)) {
                    for (int i = 0; i < list.size(); i++) {
                        String id1 = list.get(i).getId();
                        if (id1.equals(itemId)) {
                            currentPosition = i;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            position = currentPosition;
            personId = getIntent().getStringExtra("userId");
            // Vertical pager layout with one item per page; because of this, getChildAt(0)
            // elsewhere is taken to be the visible page.
            layoutManager = new ViewPagerLayoutManager(
                    this, OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NearAdapter(this, list, personId, this);
            recyclerView.setAdapter(adapter);
            // startPlay returns early when no child has been laid out yet; onInitComplete later
            // calls startPlay for the same index.
            recyclerView.scrollToPosition(currentPosition);
            startPlay(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared player on return and hides the paused overlay so the two stay in
        // step.
        if (mIjkVideoView != null) {
            //继续播放
            mIjkVideoView.resume();
            if (imgPlay != null) {
                imgPlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            videoListPresent.loadVideoListNoLoadDialog(objMap);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshlayout.finishRefresh();
        } else {
            if (list.size() > 0) {
                position = 0;
                currentPosition = position;
            }

            page = 1;
            videoListPresent.loadVideoListNoLoadDialog(objMap);
        }
    }

    @Override
    public void loadVideoList(List<HotVideo.DataBean> listVideo) {
        if (listVideo == null) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
            return;
        }
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // An empty response with an empty adapter is treated as end of data; any other
            // response clears the list only when page is 1, then appends the new items and
            // refreshes the adapter.
            if (listVideo.size() == 0 && adapter.getItemCount() <= 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (page == 1) {
                    list.clear();
                }

                adapter.cleanAll();
                list.addAll(listVideo);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DivergeView asks for a bitmap by Integer index; showGiftView always passes 0, and valid
     * indexes are 0 to 4 because addlike fills five entries.
     */
    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object index) {
            return likemList == null ? null : likemList.get((Integer) index);
        }

    }

    /**
     * Same lookup as Provider but backed by likemList1 and used by divergeView1.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object index) {
            return likemList1 == null ? null : likemList1.get((Integer) index);
        }

    }

    /**
     * Refills the list so repeated calls do not grow it, then posts the setup so the view has been
     * measured: a view 200 px wide gets its end point at (100, 0), top centre.
     */
    public void addlike() {
        try {
            likemList.clear();
            likemList.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
            if (divergeView == null)
                return;
            divergeView.post(new Runnable() {
                @Override
                public void run() {
                    // The view may be unbound by the time the posted runnable runs, hence the
                    // second null check.
                    if (divergeView == null)
                        return;
                    divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                    divergeView.setDivergeViewProvider(new Provider());
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as addlike, using the sun bitmap and divergeView1.
     */
    public void addlike1() {
        try {
            likemList1.clear();
            likemList1.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            likemList1.add(((BitmapDrawable) ResourcesCompat
                    .getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
            if (divergeView1 == null)
                return;
            divergeView1.post(new Runnable() {
                @Override
                public void run() {
                    if (divergeView1 == null)
                        return;
                    divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth() / 2, 0));
                    divergeView1.setDivergeViewProvider(new Provider1());
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the gift's SVGA file from its URL in the background and plays it once on donghua; an
     * empty URL does nothing, a malformed URL is caught, and a parse error leaves the view
     * unchanged.
     */
    private void svga(Gift.ListBean bean) {
        if (bean == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(bean.getCartoonUrlSvga())) {
                new SVGAParser(NearActivity.this).parse(new URL(bean.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        donghua.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        donghua.setImageDrawable(drawable);
                        donghua.setLoops(1);
                        donghua.startAnimation();
                    }
                });
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two lightweight gift names each fire five diverge bursts from index 0; every other name
     * is mapped to a frame asset played on mSurfaceView.
     */
    private void showGiftView(Gift.ListBean bean) {
        if (bean.getName().equals("点赞")) {
            for (int i = 0; i < 5; i++) {
                divergeView.startDiverges(0);
            }
        } else if (bean.getName().equals("小太阳")) {
            for (int i = 0; i < 5; i++) {
                divergeView1.startDiverges(0);
            }
        } else {
            // Built once with the same settings that success() uses, whichever of the two runs
            // first.
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView).setCacheCount(5).setFrameInterval(80)
                        .setScaleType(3).build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            mSurfaceView.setVisibility(View.VISIBLE);
            // Two-step lookup from gift name to index to asset name; adding a gift needs a case in
            // both switches. A name with no case keeps -1, so the surface is shown but nothing
            // starts.
            int type = -1;
            switch (bean.getName()) {
                case "小红帽":
                    type = 0;
                    break;
                case "玫瑰花":
                    type = 1;
                    break;
                case "水晶鞋":
                    type = 2;
                    break;
                case "烟花":
                    type = 3;
                    break;
                case "海洋之心":
                    type = 4;
                    break;
                case "跑车":
                    type = 5;
                    break;
                case "游艇":
                    type = 6;
                    break;
                case "火箭":
                    type = 7;
                    break;
                case "抱抱熊":
                    type = 8;
                    break;
                case "蛋糕":
                    type = 9;
                    break;
                case "棒棒糖":
                    type = 10;
                    break;
                case "气球":
                    type = 11;
                    break;
                case "比心":
                    type = 12;
                    break;
                case "天使":
                    type = 13;
                    break;
                case "香吻":
                    type = 14;
                    break;
                case "音乐盒":
                    type = 15;
                    break;
                case "鸡尾酒":
                    type = 16;
                    break;
                case "彩虹":
                    type = 17;
                    break;
                case "魔法棒":
                    type = 18;
                    break;
                case "城堡":
                    type = 19;
                    break;
                case "战斗机":
                    type = 20;
                    break;
                case "墨镜":
                    type = 21;
                    break;
                case "香水":
                    type = 22;
                    break;
                case "金币":
                    type = 23;
                    break;
                case "凤凰在世":
                    type = 24;
                    break;
                case "阅享女神":
                    type = 25;
                    break;
            }
            // Each index starts the matching asset folder on the shared SilkyAnimation.
            switch (type) {
                case 0:
                    silkyAnimation.start("xiaohongmao");
                    break;
                case 1:
                    silkyAnimation.start("meigui");
                    break;
                case 2:
                    silkyAnimation.start("shuijingxie");
                    break;
                case 3:
                    silkyAnimation.start("yanhua");
                    break;
                case 4:
                    silkyAnimation.start("jiezhi");
                    break;
                case 5:
                    silkyAnimation.start("paoche");
                    break;
                case 6:
                    silkyAnimation.start("youting");
                    break;
                case 7:
                    silkyAnimation.start("huojian");
                    break;
                case 8:
                    silkyAnimation.start("baobaoxiong");
                    break;
                case 9:
                    silkyAnimation.start("dangao");
                    break;
                case 10:
                    silkyAnimation.start("bangbangtang");
                    break;
                case 11:
                    silkyAnimation.start("qiqiu");
                    break;
                case 12:
                    silkyAnimation.start("bixin");
                    break;
                case 13:
                    silkyAnimation.start("tianshi");
                    break;
                case 14:
                    silkyAnimation.start("xiangwen");
                    break;
                case 15:
                    silkyAnimation.start("yinyuehe");
                    break;
                case 16:
                    silkyAnimation.start("jiweijiu");
                    break;
                case 17:
                    silkyAnimation.start("caihong");
                    break;
                case 18:
                    silkyAnimation.start("mofabang");
                    break;
                case 19:
                    silkyAnimation.start("chengbao");
                    break;
                case 20:
                    silkyAnimation.start("zhandouji");
                    break;
                case 21:
                    silkyAnimation.start("mojing");
                    break;
                case 22:
                    silkyAnimation.start("xiangshui");
                    break;
                case 23:
                    silkyAnimation.start("jinbi");
                    break;
                case 24:
                    silkyAnimation.start("fenghuangzaishi");
                    break;
                case 25:
                    silkyAnimation.start("aishangnvshen");
                    break;
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A MessageEvent carrying true replays the last sent gift, with the same name split as
        // sendGift uses.
        if (event.isaBoolean()) {
            if (currentGift.getName().equals("凤凰在世")) {
                showGiftView(currentGift);
            } else {
                svga(currentGift);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        // Only events of type Content.FUJIN open the shop window for the user id they carry.
        if (event.getType() == Content.FUJIN) {
            getInfo(event.getUserid());
        }
    }

    //获取橱窗数据
    private void getInfo(final String userid) {
        // Requests the user's goods with delFlag "0", wrapped by RequestUtil.getRequestData with
        // mode 1, against Constant.baseUrl; success shows the goods dialog and failure toasts the
        // server message.
        Map<String, Object> map0 = new HashMap<>();
        map0.put("userId", userid);
        map0.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map0, 1)));
        Observable<String> shoping = HttpManager.get().localBaseUrl(Constant.baseUrl).
                getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(shoping, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    GoodsList goodsList = new Gson().fromJson(s, GoodsList.class);
                    if (goodsList != null && goodsList.getObj() != null) {
                        // Replaces rather than appends, so the dialog lists only the latest user's
                        // goods.
                        if (shopinglist.size() > 0) {
                            shopinglist.clear();
                        }
                        shopinglist.addAll(goodsList.getObj());
                        // A new dialog is created for every response, so the isShow check is made
                        // on that fresh instance.
                        fireShopingDialog = new FireShopingDialog(NearActivity.this, shopinglist);
                        if (!fireShopingDialog.isShow()) {
                            fireShopingDialog.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });

    }

    @Override
    public void videoJuBao(int position) {
        // A non-empty stored user id counts as logged in; otherwise the login screen is shown.
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(this, ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, list.get(position).getId());
            startActivity(intent);
        } else {
            //去登录
            LoginUtils.showLogin(this);
        }
    }

    @Override
    public void giftList(int position) {
        //礼物列表
        GiftDialog giftDialog = new GiftDialog(this, AccountUtils.getVipType(), 1,
                list.get(currentPosition).getUserId(), taskCode);
        giftDialog.showDialog();
        giftDialog.setSendCallBack(this);
    }

    @Override
    public void commend(int position, boolean isCommend) {
        //点评
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            // Ignores the tap while the existing comment dialog is still playing.
            if (commendDialog != null && commendDialog.isPlaying()) {
                return;
            }
            // Fills every field the comment request needs: the video owner as parent and
            // re-comment target, the viewer as author, and empty classify and district values;
            // commentContent stays empty until sendMsg fills it.
            commendMap.put("parentId", list.get(position).getUserId());
            commendMap.put("commentUserId", userId);
            commendMap.put("commentUserIcon", AccountUtils.getUserPhotoString());
            commendMap.put("userNickName", AccountUtils.getUserNickName());
            commendMap.put("commentContent", "");
            commendMap.put("resourceId", list.get(position).getId());
            commendMap.put("reCommentUserId", list.get(position).getUserId());
            commendMap.put("reCommentUserIcon", list.get(position).getPhoto());
            commendMap.put("reCommentUserNickName", list.get(position).getNickName());
            commendMap.put("classify_id", "");
            commendMap.put("district_no", "");
            commendMap.put("videoType", Constant.recommend);
            commendDialog = new CommendDialog1(this, commendMap, list.get(position));
            commendDialog.showDialog(isCommend);
            commendDialog.setCallBack(this);
        } else {
            LoginUtils.showLogin(this);
        }
    }

    @Override
    public void thumb(int position) {
        //点赞
        currentPosition = position;
        // Builds a fresh request each tap with videoType "1"; the server answer arrives in
        // thumb(String), which updates the item at currentPosition.
        map = new HashMap<>();
        map.put("videoId", list.get(position).getId());
        map.put("userId", userId);
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", list.get(position).getUserId());
        thumbPresent.loadData(RequestUtil.getRequestData(map));
    }

    @Override
    public void shareSuccessCallBack() {
        // Share counts are stored as strings, so "12" becomes "13"; the visible page's share label
        // is then rewritten.
        list.get(currentPosition).setToNum("" + (Integer.parseInt(list.get(currentPosition).getToNum()) + 1));
        ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_share))
                .setText("" + Integer.parseInt(list.get(currentPosition).getToNum()));
    }

    @Override
    public void changeState(int position, int state) {
        //我的作品点击 状态回调
        videoType = state;
        videoPosition = position;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(position).getId());
        map.put("status", state);
        VideoStatePresentImpl presenter = new VideoStatePresentImpl(this);
        presenter.modifyVideoState(RequestUtil.getRequestData(map), this);
    }

    @Override
    public void click() {
        //暂停播放
        mIjkVideoView.pause();
    }

    @Override
    public void one() {
        //单击屏幕
        if (mIjkVideoView.isPlaying()) {
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

    @Override
    public void gotoLive(int position) {
        try {
            // Uses the owner of the tapped page to ask whether that user is broadcasting.
            getLiveObjById(list.get(position).getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * userId         查询该用户是否在直播状态
     */
    public void getLiveObjById(String userId) {
        Observable<String> roomDTOByUserId =
                HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                        .getApiService(LiveService.class)
                        .getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(roomDTOByUserId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                RoomStutasBean obj = new Gson().fromJson(s, RoomStutasBean.class);
                if (obj.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(NearActivity.this, ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", obj.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(obj.getMsg());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * 页面切换监听
     */
    @Override
    protected void initListener() {
        // The layout manager exists only when initView found items, so an empty feed gets no
        // paging listener.
        if (layoutManager != null) {
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    //自动播放当前视频
                    httpPullLiveState(currentPosition);
                    startPlay(currentPosition);
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    // Releases the player only when the page leaving the screen is the one
                    // playing, then resets the progress bar and hides the overlay.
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

                @Override
                public void onPageSelected(int position, boolean isNext) {
                    // Reselecting the same page is ignored; otherwise the new page starts first
                    // and currentPosition is updated after it.
                    if (currentPosition == position) {
                        return;
                    }
                    if (imgPlay != null) {
                        imgPlay.setVisibility(View.GONE);
                    }
                    httpPullLiveState(position);
                    startPlay(position);
                    currentPosition = position;

                }
            });

        }
    }

    /**
     * Attaches the shared player to the page now at child 0, chooses its scale, loads the cover,
     * starts playback and restarts the loading-line loop; an index past the list end or an empty
     * layout returns without playing.
     */
    private void startPlay(int position) {
        try {
            View itemView = recyclerView.getChildAt(0);
            if (itemView == null || position >= list.size()) {
                return;
            }
            FrameLayout fl_container = itemView.findViewById(R.id.fl_container);
            imgPlay = itemView.findViewById(R.id.img_play);
            ViewParent parent = mIjkVideoView.getParent();
            // A view can have only one parent, so the player is detached from the previous page
            // before being added to this one.
            if (parent != null && parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(mIjkVideoView);
            }
            fl_container.addView(mIjkVideoView);
            //长屏设备按视频宽高比选择缩放方式
            if (tellheight / tellwith > 1.7) {
                if (TextUtils.isEmpty(list.get(position).getIconWidth())
                        || TextUtils.isEmpty(list.get(position).getIconHeight())) {
                } else {
                    if (Integer.parseInt(list.get(position).getIconWidth()) <
                            Integer.parseInt(list.get(position).getIconHeight())) {
                        mIjkVideoView.setScreenScale(5);
                        mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        mIjkVideoView.setScreenScale(0);
                        mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            } else {
                mIjkVideoView.setScreenScale(0);
            }

            // Both thumbnail views show the cover image while the video loads.
            GlideUtil.setImgUrl2(NearActivity.this, list.get(position).getIconVideoUrl(), mTikTokController.getThumb());
            GlideUtil.setImgUrl2(NearActivity.this, list.get(position).getIconVideoUrl(), mTikTokController.getThumb1());
            // The proxied URL also serves as the source for xiazai and startRecord; when it is
            // empty, setUrl is skipped and start() runs with whatever URL the player already has.
            proxyUrl = APP.getProxy(this).getProxyUrl(list.get(position).getVideoUrl());
            if (!TextUtils.isEmpty(proxyUrl)) {
                mIjkVideoView.setUrl(proxyUrl);
            }
            mIjkVideoView.start();

            // Shows the loading line and starts the message-2 loop, which keeps running until play
            // state 3 clears is_continue.
            if (mViewLine != null) {
                mViewLine.setVisibility(View.VISIBLE);
            }
            getHandler().sendEmptyMessage(2);
            is_continue = true;

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            if (imgPlay != null) {
                // Reassigned on every start because imgPlay now points at this page's overlay.
                imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imgPlay != null) {
                            imgPlay.setVisibility(View.GONE);
                        }
                        mIjkVideoView.resume();
                    }
                });
            }

            // The listener reads fields rather than captured views, so one registration keeps
            // working across pages.
            if (!mStateListenerAdded) {
            mStateListenerAdded = true;
            mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Play state 3 switches from the loading line to the progress bar and ends the
                    // animation loop.
                    if (playState == 3) {
                        progressBar.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.GONE);
                        is_continue = false;
                    }
                }
            });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLoadingLineAnmi() {
        AnimationSet aset1 = new AnimationSet(false);
        AnimationSet aset2 = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(600);

        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.0f, 2.0f, 1.0f);
        scale.setDuration(600);

        TranslateAnimation toLeft = new TranslateAnimation(0, -width, 0, 0);
        toLeft.setDuration(600);

        TranslateAnimation toRight = new TranslateAnimation(0, width, 0, 0);
        toRight.setDuration(600);

        aset1.addAnimation(alphaAnimation);
        aset1.addAnimation(scale);
        aset1.addAnimation(toLeft);
        if (mTvLine1 != null) {
            mTvLine1.startAnimation(aset1);
        }

        // The same alpha and scale objects are shared by both sets, so both lines follow one
        // timing.
        aset2.addAnimation(alphaAnimation);
        aset2.addAnimation(scale);
        aset2.addAnimation(toRight);
        if (mTvLine2 != null) {
            mTvLine2.startAnimation(aset2);
        }

        getHandler().sendEmptyMessageDelayed(2, 600);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_full_info;
    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> list) {

    }

    //支付结果
    @Override
    public void payResultCallBack(boolean status) {

    }

    //发送礼物
    @Override
    public void sendGift(Gift.ListBean gift, int num, double freeBalance) {
        currentGift = gift;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", gift.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", num);
        map.put("receiverUserid", list.get(currentPosition).getUserId());
        map.put("resourceId", list.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        map.put("taskCode", taskCode);
        map.put("buyType", gift.getBuyType());
        // Total price is the unit amount times the count, for example 2.5 times 3 gives 7.5.
        map.put("price", freeBalance * num);
        map.put("attach", "giftOrder");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        String s = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable<String> reWardOrder2 =
                HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                        .getApiService(ApiService.class).getReWardOrder2(body);
        HttpManager.get().subscriber(reWardOrder2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.getString("status");
                    // Status is compared as a string; a missing field throws, and the catch block
                    // drops that response.
                    if ("200".equals(status)) {
                        if (gift.getName().equals("凤凰在世")) {
                            showGiftView(gift);
                        } else {
                            svga(gift);
                        }
                        if (from.equals("task")) {
                            adapter.setshang(1);
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    @Override
    public void sendMsg(String s) {
        // Relies on commend() having filled commendMap first; only the text is replaced here.
        commendMap.put("commentContent", s);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap));
    }


    //评论返回
    @Override
    public void writeResult(String jsonResult) {
        // On status "200" the string comment count of the current item goes up by one (for example
        // "7" becomes "8"), the visible label is rewritten and the dialog is told the send
        // succeeded; any status shows the server message.
        try {
            JSONObject object = new JSONObject(jsonResult);
            if (object.getString("status").equals("200")) {
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                if (recyclerView != null) {
                    ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_commend))
                            .setText(list.get(currentPosition).getCommentNum());
                }
                commendDialog.setSendSuccessData();
                MyToast.show(NearActivity.this, object.getString("msg"));
            } else {
                MyToast.show(NearActivity.this, object.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //评论失败
    @Override
    public void error(String msg) {

    }

    @Override
    public void commend(Commend commend) {

    }

    @Override
    public void thumbOrCancel(StatusBean bean) {

    }

    //点赞结果
    @Override
    public void thumb(String jsonData) {
        // A success message sets the like and any other message clears it; either way the item is
        // saved to NearDao, and when no "type" extra was given one update event goes out. That
        // event goes to the nearby list by video id when adcode is set, otherwise to the
        // collection list by position when from is set, otherwise to the search list; 1 means
        // liked and 0 not liked.
        Log.i("thumb", jsonData);
        try {
            JSONObject object = new JSONObject(jsonData);
            String msg = object.getString("msg");
            // Two success texts are accepted, the shared constant and a literal, so either server
            // wording marks the like.
            if (msg.equals(Constant.THUMB_SUCCESS) || msg.equals("点赞成功")) {
                list.get(currentPosition).setLike(true);
                // The tap (NearAdapter) changed the count; the entry is saved back to NearDao so
                // other screens reading it agree.
                try {
                    NearDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 1));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(position, 1));
                    } else if (!TextUtils.isEmpty(search)) {
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(position, 1));
                    }
                }
            } else {
                list.get(currentPosition).setLike(false);
                try {
                    NearDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 0));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(position, 0));
                    } else if (!TextUtils.isEmpty(search)) {
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(position, 0));
                    }
                }
            }
            // The visible page shows either the still icon or the running like animation, and the
            // static UserVideoAdapter.isThumb flag is set to match; the count shown is the stored
            // likeNum, which this method does not change.
            if (recyclerView != null) {
                View childView = recyclerView.getChildAt(0);
                ImageView iv_thumb = childView.findViewById(R.id.iv_thumb);
                TextView tv_thumb = (TextView) childView.findViewById(R.id.tv_thumb);
                if (!(list.get(currentPosition).isLike())) {
                    iv_thumb.setBackgroundResource(R.drawable.dx_00000);
                    UserVideoAdapter.isThumb = false;
                } else {
                    iv_thumb.setBackgroundResource(R.drawable.animalist);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_thumb.getBackground();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                    UserVideoAdapter.isThumb = true;
                }
                tv_thumb.setText(String.valueOf(list.get(currentPosition).getLikeNum()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //点赞失败
    @Override
    public void fail(String msg) {

    }

    @Override
    public void onError(String msg) {
        // Errors are only logged.
        Log.i("", msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player in the background; onResume resumes it.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listener only when it still points here, so a newer screen that
        // registered itself keeps its callbacks.
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        try {
            mIjkVideoView.release();
            adapter.cleanAll();

            if (getHandler() != null) {
                // Passing null removes every pending message and runnable, which stops the
                // loading-line loop, the delayed live query and the coin-label hide.
                getHandler().removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void modifyResult(StatusBean status) {
        try {
            if (status.getStatus().equals("200")) {
                if (videoType == 1) {

                } else if (videoType == 2) {

                } else if (videoType == 3) {
                    list.remove(list.get(videoPosition));
                    adapter.notifyDataSetChanged();
                    onBackPressed();
                }
                View childView = recyclerView.getChildAt(0);
                ImageView img_public = (ImageView) childView.findViewById(R.id.img_public);
            } else {
                ToastUtils.showShort(status.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoPlayCount(StatusBean status) {
        Log.i("videoCount", status.toString());
    }

    @Override
    public void success(StatusBean status) {
        // On status "200" the coin frame animation plays, built with the same settings as in
        // showGiftView if it does not exist yet, and the awarded score is shown.
        if (status.getStatus().equals("200")) {
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView).setCacheCount(5).setFrameInterval(80)
                        .setScaleType(3).build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            if (mSurfaceView != null) {
                mSurfaceView.setVisibility(View.VISIBLE);
            }
            if (silkyAnimation != null) {
                silkyAnimation.start("jinbi");
            }

            startPlayGold(status.getScore());
        }
    }

    /**
     * Shows the score, for example 15 as "+15", and hides it after 1000 ms; the delayed hide is
     * skipped when the screen is finishing.
     */
    private void startPlayGold(final int score) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }
        if (!isFinishing()) {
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

    //请求权限
    private void permissionInfo() {
        // All three permissions must be granted before the download starts; otherwise they are
        // requested together with request code 110.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有权限
            startRecord();
        } else {
            //没有权限，向系统申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        }
    }

    /**
     * Downloads the current video with CDownload, showing a progress dialog, and when the file is
     * saved reads its frame rate, sample rate and duration to open the recorder; each UI step is
     * run through runOnUiThread.
     */
    private void startRecord() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(NearActivity.this);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(error);
                        }
                    });
                }

                @Override
                public void onProgress(long progress, long max) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete(String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the downloaded file's properties before opening the recorder,
                            // then closes the progress dialog.
                            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path);
                            startRecordActivity(path, (int) videoInfo.fps, videoInfo.audioSampleRate, videoInfo.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }
            });
            // The listener is registered by create before start is called for the same URL.
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(this,
                    APP.getContext().getString(R.string.str_maf_error_download_link),
                    Toast.LENGTH_SHORT).show();
        }
    }

    //开始录制
    private void startRecordActivity(String path, int fps, int audioSampleRate, long duration) {
        // A frame rate of 0 or less falls back to 20.
        if (fps <= 0) {
            fps = 20;
        }

        int sampleRate;
        // The listed rates pass through unchanged and any other rate becomes 48000, so 22050
        // becomes 48000.
        switch (audioSampleRate) {
            case 8000:
                sampleRate = 8000;
                break;
            case 16000:
                sampleRate = 16000;
                break;
            case 32000:
                sampleRate = 32000;
                break;
            case 44100:
                sampleRate = 44100;
                break;
            default:
                sampleRate = 48000;
                break;
        }

        // Type 5 with the file path opens the recorder; the duration is divided by 1000, so 15300
        // becomes 15.3.
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);//路径
        intent.putExtra("duration", duration / 1000f);//时长
        intent.putExtra("audio_sample_rate", sampleRate);//采样率
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    @Override
    public void onProgress(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int pro = (int) (100 * progress);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    if (mCircleProgressView != null) {
                        mCircleProgressView.setProgress(pro);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onComplete() {
        runOnUiThread(new Runnable() {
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
     * Snapshot of the page and owner for the delayed live query; each new page overwrites it.
     */
    private String liveUserId;
    private int livePos;

    /**
     * 延时查询该位置用户的直播状态
     *
     * @param i 当前位置
     */
    private void httpPullLiveState(int i) {
        try {
            getHandler().removeMessages(1000);
            livePos = i;
            liveUserId = list.get(livePos).getUserId();
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHandler().sendEmptyMessage(1000);
                }
            }, Content.HTTP_LIVE_VIDEO);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询该用户是否在直播状态
     */
    private void getPullLiveHttp(final int position, String userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable<String> livePull =
                HttpManager.get().localBaseUrl(Constant.LiveUserListUrl)
                        .getApiService(LiveApiService.class).userLiveStart(body);
        HttpManager.get().subscriber(livePull, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        String status = object.optString("status");
                        // optInt defaults to 0, so a missing field counts as not live.
                        int userStart = object.optInt("userStart", 0);
                        if ("200".equals(status)) {
                            if (1 == userStart) {
                                adapter.setUserLiveState(true, position);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }
}
