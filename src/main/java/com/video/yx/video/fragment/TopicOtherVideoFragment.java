/*
 * Plays a vertically paged list of topic videos and handles the social actions on each one. A
 * single IjkVideoView is moved into whichever RecyclerView page is current. The list starts from
 * TopicDao rows and is then refilled or extended from the topic video API in pages of 20, unless
 * the intent's from extra is "task". ViewPagerLayoutManager page events drive startPlay, a delayed
 * live-status check, and a handler message loop that animates two loading lines until the player
 * reports play state 3. Adapter callbacks lead to comment, like, gift, report, visibility and
 * live-room requests, whose results update list items, child 0 of the RecyclerView and, for likes,
 * other screens through EventBus.
 */
package com.video.yx.video.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.animutils.SilkyAnimation;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.db.dao.TopicDao;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.adapter.OldOtherVidoeAdapter;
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
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.video.view.ProgressHelp;
import com.video.yx.view.CommendDialog;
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
 * The fragment is the callback target for the adapter, gift and comment dialogs, presenters,
 * refresh layout and download receiver. Most callbacks act on list.get(currentPosition), so
 * currentPosition must point at the page the user is on when a callback's result arrives.
 */
public class TopicOtherVideoFragment extends BaseFragment implements OldOtherVidoeAdapter.Click, GiftDialog.SendCallBack, CommendDialog.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener, UpdateAppReceiver.GenerateListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Play button of the page last passed to startPlay: shown while paused and hidden on resume.
     * It stays null until startPlay has found an attached page, hence the null checks around it.
     */
    private ImageView imgPlay;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //视频播放组件
    private IjkVideoView mIjkVideoView;
    /**
     * Remembers which player already carries the state listener, so startPlay, which runs on every
     * page change, attaches it once per player instance.
     */
    private IjkVideoView mListenedVideoView;
    //视频播放配置
    private PlayerConfig config;
    /**
     * Controller shared by every page; startPlay sets its two thumbnails and their scale types for
     * each video.
     */
    private TikTokController mTikTokController;
    private ViewPagerLayoutManager layoutManager;
    private OldOtherVidoeAdapter adapter;
    private List<VideoInfoBean> list;
    /**
     * currentPosition is the page now playing and the item most callbacks act on; videoPosition
     * and videoType hold the changeState arguments until modifyResult reads them.
     */
    private int currentPosition, videoPosition, videoType;
    private CommendDialog commendDialog;
    /**
     * commendMap is reused for every comment sent through sendMsg; map holds the last like request
     * built by thumb(int).
     */
    private Map<String, Object> commendMap, map;
    private CommendPresentImpl commendPresent;
    private ThumbPresentImpl thumbPresent;
    /**
     * proxyUrl is the proxied URL of the video startPlay last started, and is what xiazai and
     * startRecord download; liveUserId is the owner that the pending live check will query.
     */
    private String personId, proxyUrl, lat, lng, topicId, liveUserId, type, adcode, taskCode;
    /**
     * Half the screen width, set in initView; each loading-line animation slides by this distance,
     * e.g. 540 pixels on a 1080-pixel-wide screen.
     */
    private int width = 0;
    /**
     * True while the loading-line animation should keep looping; startPlay sets it and the
     * play-state listener clears it.
     */
    private boolean is_continue = false;
    /**
     * Built lazily by showGiftView or success and then reused by both.
     */
    private SilkyAnimation silkyAnimation;
    private Gift.ListBean currentGift;
    /**
     * Display width and height held as doubles, so startPlay's height/width comparison is done in
     * floating point.
     */
    private double tellwith, tellheight;
    /**
     * Reused by getInfo: emptied and refilled for each goods response before a dialog is built
     * from it.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    private FireShopingDialog fireShopingDialog;
    /**
     * Five copies of one bitmap each; the Provider classes index them 0 to 4 for the two
     * DivergeViews.
     */
    private ArrayList<Bitmap> likemList = new ArrayList<>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<>();
    private VideoPlaIyImpl videoPlaIy;
    public String from;
    private String search;
    private int sellerShow;
    /**
     * One shared instance for every caller. It is held in a static field until that fragment is
     * destroyed.
     */
    public static synchronized TopicOtherVideoFragment newInstance() {
        // Synchronized on the class, the same lock onDestroy takes when clearing instance, so
        // creating and clearing the shared fragment cannot interleave.
        if (instance == null) {
            instance = new TopicOtherVideoFragment();
        }
        return instance;
    }

    private static TopicOtherVideoFragment instance;

    /**
     * Next page for the topic video API; initView takes it from the intent's page extra unless
     * from is "task".
     */
    private int page = 1;
    /**
     * Whether a load-more may request another page; it is cleared when the initial list or a
     * fetched page has fewer than 20 items.
     */
    private boolean isReload = true;

    /**
     * The back button does not finish anything itself; it posts the string event
     * finish_video_topic_fragment on EventBus and leaves the reaction to its subscriber.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post("finish_video_topic_fragment");
                break;
        }
    }

    @Override
    public void xiazai() {
        // Downloads the current video through the app download helper, naming the file from the
        // current time in milliseconds plus huo.mp4, and shows the isloading overlay that
        // onComplete hides again. Needs startPlay to have set proxyUrl; otherwise only an error
        // toast appears.
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(APP.getContext(), proxyUrl, System.currentTimeMillis() + "huo.mp4", APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(APP.getContext(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hepai() {
        // startRecord runs from this path only when all three permissions are already granted.
        permissionInfo();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_video_full_info;
    }

    /**
     * Order matters: the player, controller, presenters and layout manager are built before the
     * adapter is attached, and startPlay comes last because it needs all of them plus an attached
     * page.
     */
    @Override
    protected void initView() {
        // Registers as the receiver's static listener so download progress can reach onProgress
        // and onComplete. onDestroyView clears it only if it still points here.
        UpdateAppReceiver.mListener = TopicOtherVideoFragment.this;
        if (Build.VERSION.SDK_INT > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        WindowManager wm = getActivity().getWindowManager();
        int defaultwith = wm.getDefaultDisplay().getWidth();
        int defaultheight = wm.getDefaultDisplay().getHeight();
        // Kept for the aspect-ratio test in startPlay; for example, 1080 x 2340 gives 2340 / 1080
        // = 2.17, which is above 1.7.
        tellwith = defaultwith;
        tellheight = defaultheight;

        //计算出初始跳转进入页第一个视频加载动画偏移量
        width = ScreenUtils.getScreenWidth() / 2;

        addlike();
        addlike1();

        from = getActivity().getIntent().getStringExtra("from");
        taskCode = getActivity().getIntent().getStringExtra("taskCode");
        // A missing taskCode becomes "0", which giftList and sendGift forward to the server.
        if (TextUtils.isEmpty(taskCode)) {
            taskCode = "0";
        }

        topicId = getActivity().getIntent().getStringExtra("topicId");
        type = getActivity().getIntent().getStringExtra("type");
        lat = getActivity().getIntent().getStringExtra("lat");
        lng = getActivity().getIntent().getStringExtra("lng");
        adcode = getActivity().getIntent().getStringExtra("district_no");
        search = getActivity().getIntent().getStringExtra("search");

        sellerShow = getActivity().getIntent().getIntExtra("sellerShow", 0);

        // Outside task mode the intent must carry page as a numeric string, because it is parsed
        // directly.
        if (!"task".equals(from)) {
            page = Integer.parseInt(getActivity().getIntent().getStringExtra("page"));
        }

        // In task mode no refresh or load-more listener is set and the footer starts in its
        // no-more-data state, so the list stays as loaded from the database.
        if (!"task".equals(from)) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // One player for the whole screen, created from the application context; startPlay moves
        // it between pages instead of creating one per page.
        mIjkVideoView = new IjkVideoView(APP.getContext());

        // Looping is on, so a video restarts at its end instead of moving to the next page.
        config = new PlayerConfig.Builder().setLooping().build();
        mIjkVideoView.setPlayerConfig(config);

        mTikTokController = new TikTokController(APP.getContext());

        //自定义控制器显示，主要功能是获取播放进度，更新进度条
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {
                // Returns the player position to the controller and, as a side effect, moves the
                // bottom progress bar.
                int currentPosition = (int) mIjkVideoView.getCurrentPosition();
                int duration = (int) mIjkVideoView.getDuration();
                int max = progressBar.getMax();
                // Duration is 0 before the media is prepared; this check keeps the division from
                // running then and leaves the bar unchanged.
                if (duration > 0) {
                    int i = (int) ((currentPosition * 1.0 / duration) * max);
                    // Within 20 units of the end the bar snaps to full. Example: 30000 of 60000 ms
                    // with max 1000 gives 500; 59000 of 60000 gives 983, above 980, so the bar is
                    // set to 1000.
                    if (i > max - 20) {
                        progressBar.setProgress(max);
                    } else {
                        progressBar.setProgress(i);
                    }
                }
                return currentPosition;
            }
        });

        //控制器播放状态监听
        mTikTokController.setVideoPlayingState(new BaseVideoController.VideoPlaying() {
            @Override
            public boolean onIsvideoPlaying() {
                return mIjkVideoView.isPlaying();
            }
        });

        mIjkVideoView.setVideoController(mTikTokController);
        // Both presenters report back to this fragment: comment results arrive in writeResult and
        // like results in thumb(String).
        commendPresent = new CommendPresentImpl(this);
        thumbPresent = new ThumbPresentImpl(this);

        commendMap = new HashMap<>();
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        personId = getActivity().getIntent().getStringExtra("userId");
        recyclerView.setLayoutManager(layoutManager);

        // The first pages come from the local TopicDao table, not the network. The adapter is
        // given this same list object, so the later clear and addAll calls in getTopicDetailVideo
        // change what it shows.
        list = TopicDao.getInstance().queryAllAttentionList();
        adapter = new OldOtherVidoeAdapter(getActivity(), list, personId, this);
        recyclerView.setAdapter(adapter);
        // With an empty list nothing is positioned or played.
        if (list.size() == 0) {
            return;
        }
        currentPosition = getActivity().getIntent().getIntExtra("position", 0);
        // Clamps the requested page to the last item: position 25 with 20 items becomes 19.
        if (currentPosition >= list.size()) {
            currentPosition = list.size() - 1;
        }
        // A first batch under 20 items means there is no next page, so the first load-more only
        // reports no more data.
        if (list.size() < 20) {
            isReload = false;
        }
        // startPlay needs the target page attached as child 0. If it is not laid out yet,
        // startPlay returns early, and onInitComplete in initListener starts playback later.
        recyclerView.scrollToPosition(currentPosition);
        startPlay(currentPosition);
    }

    /**
     * Can run before initView has created the player, hence the null check. Becoming visible
     * resumes playback and hides the play button; becoming hidden pauses and shows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // fragment可见时调用
            if (mIjkVideoView != null) {
                mIjkVideoView.resume();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
            }
        }else{
            // fragment不可见时调用
            if (mIjkVideoView != null) {
                mIjkVideoView.pause();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Task mode never pages. Otherwise page is incremented before the request, and onFailure in
     * getTopicDetailVideo steps it back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")){
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (isReload) {
            page++;
            getTopicDetailVideo(topicId);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Resets to page 1 with paging re-enabled, so the success callback replaces the list rather
     * than appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        if (!TextUtils.isEmpty(from) && from.equals("task")){
            if (refreshLayout != null){
                refreshLayout.finishRefresh();
            }
            return;
        }
        page = 1;
        isReload = true;

        getTopicDetailVideo(topicId);
    }

    /**
     * Requests one page of topic videos for the logged-in user id, using the page field as it is
     * at call time. Both callbacks stop the refresh and load-more indicators.
     */
    private void getTopicDetailVideo(String topicId) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topicId); // 话题id
        params.put("userId", AccountUtils.getUerId()); // 登录id
        Map<String, Object> requestData = RequestUtil.getRequestData(params, page);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<SearchTopVideoBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getTopicVidepList(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<SearchTopVideoBean>(APP.getContext()) {

            @Override
            public void onSuccess(SearchTopVideoBean result) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Page 1 replaces the list contents in place; later pages append.
                if (page == 1) {
                    list.clear();
                    list.addAll(result.getList());
                } else {
                    list.addAll(result.getList());
                }
                // A full page of 20 allows another load-more; a page of 7 items, for example, ends
                // paging.
                if (result.getList().size() < 20) {
                    isReload = false;
                } else {
                    isReload = true;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Undoes onLoadMore's increment: a failed page 3 request leaves page at 2, so the
                // next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Fills likemList with five bitmaps of the same drawable, then configures divergeView once it
     * has been laid out.
     */
    public void addlike() {
        likemList.clear();
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        // Posted so it runs after layout; before measurement getMeasuredWidth returns 0, and the
        // end point would sit at the left edge instead of the top centre.
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                PointF pointF = new PointF(divergeView.getMeasuredWidth() / 2, 0);
                divergeView.setEndPoint(pointF);
                divergeView.setDivergeViewProvider(new Provider());//设置绘制的图
            }
        });
    }

    /**
     * Same setup as addlike, for divergeView1 and likemList1.
     */
    public void addlike1() {
        likemList1.clear();
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        divergeView1.post(new Runnable() {
            @Override
            public void run() {
                PointF pointF = new PointF(divergeView1.getMeasuredWidth() / 2, 0);
                divergeView1.setEndPoint(pointF);
                divergeView1.setDivergeViewProvider(new Provider1());//设置绘制的图
            }
        });
    }

    /**
     * Plays a gift's SVGA animation once in donghua. Nothing happens for a null gift, an empty or
     * malformed URL, or a parse error.
     */
    private void svga(Gift.ListBean data) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(APP.getContext());
            try {
                URL url = new URL(data.getCartoonUrlSvga());
                // Parsing is asynchronous; donghua is made visible and started only in onComplete,
                // so a failed load leaves it as it was.
                parser.parse(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        donghua.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        donghua.setImageDrawable(drawable);
                        donghua.setLoops(1);
                        donghua.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Supplies bitmaps to divergeView: the object passed to startDiverges is cast to Integer and
     * used as an index into likemList, so valid values are 0 to 4.
     */
    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object obj) {
            if (likemList == null) {
                return null;
            }
            Bitmap bitmap = likemList.get((Integer) obj);
            return bitmap;
        }
    }

    /**
     * Same as Provider, for divergeView1 and likemList1.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object obj) {
            if (likemList1 == null) {
                return null;
            }
            Bitmap bitmap = likemList1.get((Integer) obj);
            return bitmap;
        }
    }

    /**
     * Chooses an effect by the gift's display name. Either of two literal names launches five
     * diverge items on the matching view, each with index 0. Any other name builds silkyAnimation
     * on first use and hides the surface view.
     */
    private void showGiftView(Gift.ListBean data) {
        if (data.getName().equals("点赞")) {
            for (int i = 0; i < 5; i++) {
                divergeView.startDiverges(0);
            }
        } else if (data.getName().equals("小太阳")) {
            for (int i = 0; i < 5; i++) {
                divergeView1.startDiverges(0);
            }

        } else {
            // Created on first need and kept, so success can reuse the same instance.
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80)
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            mSurfaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Replays the effect of currentGift using the same name test as sendGift; currentGift must
     * already have been set by sendGift before such an event arrives. Events whose flag is false
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.isaBoolean()) {
            if (!currentGift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) && !currentGift.getName().equals("凤凰在世")) {
                svga(currentGift);
            } else {
                showGiftView(currentGift);
            }
        }
    }

    /**
     * Only Content.SEARCH_VIDEO events are handled; they open the goods dialog for the user id
     * carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj mo) {
        switch (mo.getType()) {
            case Content.SEARCH_VIDEO:
                getInfo(mo.getUserid());
                break;
        }
    }

    //热点标记查询热点跳转的用户信息
    private void getInfo(String userids) {
        // Requests page 1 of the given user's goods with delFlag 0. On success, shopinglist is
        // emptied and refilled, and a new FireShopingDialog is built and shown for every response.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userids);
        map.put("delFlag", "0");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    GoodsList datas = gson.fromJson(result, GoodsList.class);
                    if (datas != null) {
                        if (datas.getObj() != null) {
                            if (shopinglist.size() > 0) {
                                shopinglist.clear();
                            }
                            shopinglist.addAll(datas.getObj());
                            fireShopingDialog = new FireShopingDialog(getActivity(), shopinglist);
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

    /**
     * Reporting needs a logged-in user id; without one, the login prompt is shown instead of the
     * report screen.
     */
    @Override
    public void topicJuBao(int position) {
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
     * Opens the gift dialog for the owner of the video at currentPosition and passes taskCode; the
     * chosen gift comes back through sendGift.
     */
    @Override
    public void giftList(int position) {
        GiftDialog giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 1, list.get(currentPosition).getUserId(), taskCode);
        giftDialog.showDialog();
        giftDialog.setSendCallBack(this);
    }

    /**
     * Opens the comment dialog with the item's id, owner, video URL and comment count parsed from
     * its string field. A sent comment only raises the local count, e.g. "12" becomes "13", and
     * redraws the whole adapter.
     */
    @Override
    public void commend(int position, boolean isLiked) {
        currentPosition = position;
        CommendNewDialog commendDialog = new CommendNewDialog(getActivity(), list.get(position).getId(), list.get(position).getUserId(), list.get(position).getVideoUrl(), Integer.parseInt(list.get(position).getCommentNum()));
        commendDialog.showDialog();
        commendDialog.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String commendStr) {
                int integer = Integer.parseInt(list.get(position).getCommentNum());
                list.get(position).setCommentNum(String.valueOf(integer + 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the position so thumb(String) updates the same item, then sends a like toggle for
     * this video with the item's own page number. classify_id and district_no are sent empty, and
     * videoType is sent as "1".
     */
    @Override
    public void thumb(int currentPos) {
        currentPosition = currentPos;
        map = new HashMap<>();
        map.put("videoId", list.get(currentPos).getId());
        map.put("userId", AccountUtils.getUerId());
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", 1 + "");
        map.put("haveVideo", list.get(currentPos).getUserId());
        thumbPresent.loadData(RequestUtil.getRequestData(map, list.get(currentPos).getPage()));
    }

    /**
     * Keeps the requested status and position for modifyResult, which reads them when the
     * presenter answers.
     */
    @Override
    public void changeState(int position, int musicTitle) {
        videoType = musicTitle;
        videoPosition = position;
        Map<String, Object> map2 = new HashMap<>();
        map2.put("userId", AccountUtils.getUerId());
        map2.put("videoId", list.get(position).getId());
        map2.put("status", musicTitle);
        new VideoStatePresentImpl(this).modifyVideoState(RequestUtil.getRequestData(map2), APP.getContext());
    }

    /**
     * Pauses without touching the play button, unlike one().
     */
    @Override
    public void click() {
        mIjkVideoView.pause();
    }

    /**
     * Shows the play button and pauses only while playing, so a tap on an already paused video
     * does nothing here; the button's own listener set in startPlay resumes.
     */
    @Override
    public void one() {
        if (mIjkVideoView.isPlaying()) {
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

    /**
     * Looks up the live room of this video's owner and opens it when one is found.
     */
    @Override
    public void gotoLive(int postiton) {
        getLiveObjById(list.get(postiton).getUserId());
    }

    public void getLiveObjById(String userId) {
        // A status of 200 opens the live activity with the returned room object as the infor
        // extra, in a new task excluded from recents; any other status shows the server message.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                RoomStutasBean roomStutasBean = new Gson().fromJson(result, RoomStutasBean.class);
                if (roomStutasBean.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", roomStutasBean.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(roomStutasBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    // 延时查询当前视频用户的直播状态
    private void httpPullLiveState(int position) {
        // Cancels every pending handler message and callback, including loading-line message 2 and
        // the gold-label hide, then sends message 1000 after Content.HTTP_LIVE_VIDEO ms. Callers
        // run startPlay right after this, which queues message 2 again. Fast swipes therefore
        // query only the owner of the last page reached, stored in liveUserId.
        try {
            getHandler().removeCallbacksAndMessages(null);
            liveUserId = list.get(position).getUserId();
            getHandler().postDelayed(() -> {
                getHandler().sendEmptyMessage(1000);
            }, Content.HTTP_LIVE_VIDEO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查询用户是否正在直播
    private void getPullLiveHttp(String userId) {
        // Marks the current page as live only when the response has status "200" and userStart 1.
        // An empty response, other values or a failure leave the page unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).userLiveStart(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject nJsonObject = new JSONObject(result);
                    String status = nJsonObject.optString("status");
                    int userStart = nJsonObject.optInt("userStart", 0);
                    if (!"200".equals(status) || userStart != 1) {
                        return;
                    }
                    // The live badge goes on child 0, taken to be the page still shown when the
                    // response arrives.
                    if (recyclerView != null) {
                        ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_your_live)).setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Wires page events to playback; currentPosition is the only record of which page holds the
     * player.
     */
    @Override
    protected void initListener() {
        if (layoutManager != null) {
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    // Runs once the first page is laid out, so a startPlay that returned early in
                    // initView gets another try here.
                    httpPullLiveState(currentPosition);
                    startPlay(currentPosition);
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    // Only releasing the page that holds the player stops it and resets the bar;
                    // releases of neighbouring pages are ignored.
                    if (currentPosition == position) {
                        mIjkVideoView.release();
                        progressBar.setProgress(0);
                        if (imgPlay != null) {
                            imgPlay.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean isNext) {
                    // Selecting the page already playing would restart it, so that case is
                    // skipped. currentPosition is updated only after startPlay.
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
     * Message 1000 sends the live check for liveUserId. Message 2 runs one cycle of the
     * loading-line animation, which re-queues message 2 after 600 ms, and is dropped once
     * is_continue is false.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 1000:
                getPullLiveHttp(liveUserId);
                break;
            case 2:
                if (!is_continue) {
                    return;
                }
                if (mTvLine1 != null) {
                    setLoadingLineAnmi();
                }
                break;
        }
    }

    /**
     * Plays the item at position inside the page that is child 0 of the RecyclerView. It moves the
     * shared player into that page's container, picks a scale mode, loads thumbnails, sets the
     * proxied URL, and starts playback and the loading animation. Out-of-range positions and a
     * RecyclerView without children are ignored.
     */
    private void startPlay(int position) {
        if (position >= list.size()) {
            return;
        }

        // Records the owner of the video about to play through AccountUtils before any view work.
        AccountUtils.putCurUserId(list.get(position).getUserId());
        View itemView = null;

        itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        FrameLayout container = itemView.findViewById(R.id.layout_container);
        imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout playerContainer = itemView.findViewById(R.id.layout_content);

        // A View may have only one parent, and addView throws if it already has one, so the player
        // is detached from its previous page first.
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {//查看IjkVideoView是否被加入，有则移除
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }

        //第二步，将IjkVideoView加入
        container.addView(mIjkVideoView);

        // Applies only on screens taller than 1.7 times their width, and only when both item
        // dimensions are present. Portrait videos (width below height) get scale mode 5 with a
        // centre-crop thumbnail; others get mode 0 with a fit-centre thumbnail. Example: a 720 x
        // 1280 video on a 1080 x 2340 screen gets mode 5. Shorter screens always use mode 0.
        if (tellheight / tellwith > 1.7) {
            if (!TextUtils.isEmpty(list.get(position).getIconWidth()) && !TextUtils.isEmpty(list.get(position).getIconHeight())) {
                int iconwidth = Integer.parseInt(list.get(position).getIconWidth());
                int iconheight = Integer.parseInt(list.get(position).getIconHeight());
                if (iconwidth < iconheight) {
                    mIjkVideoView.setScreenScale(5);
                    mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    mIjkVideoView.setScreenScale(0);
                    mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }else{
            mIjkVideoView.setScreenScale(0);
        }
        GlideUtil.setImgUrl2(getActivity(), list.get(position).getIconVideoUrl(), mTikTokController.getThumb());
        GlideUtil.setImgUrl2(getActivity(), list.get(position).getIconVideoUrl(), mTikTokController.getThumb1());

        // The video URL goes through the app's proxy, and the result is also what xiazai and
        // startRecord download.
        proxyUrl = APP.getProxy(APP.getContext()).getProxyUrl(list.get(position).getVideoUrl());

        if (!TextUtils.isEmpty(proxyUrl)) {
            mIjkVideoView.setUrl(proxyUrl);
        }
        mIjkVideoView.start();
        // The loading line is shown and its animation loop started here; the bottom progress bar
        // stays hidden until the player reports play state 3.
        mViewLine.setVisibility(View.VISIBLE);
        getHandler().sendEmptyMessage(2);
        is_continue = true;
        progressBar.setVisibility(View.GONE);
        // Each call sets a new listener on the current page's button: a tap hides the button and
        // resumes playback.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPlay.setVisibility(View.GONE);
                mIjkVideoView.resume();
            }
        });
        // Because mIjkVideoView is created once per initView, this listener is added on the first
        // startPlay for that player and not again on later pages.
        if (mListenedVideoView != mIjkVideoView) {
        mListenedVideoView = mIjkVideoView;
        mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Play state 3 ends the loading phase: the progress bar is shown, the loading line
                // is hidden and the animation loop is stopped.
                if (playState == 3) {
                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                    is_continue = false;
                }
            }
        });
        }
    }

    // 视频加载动画
    private void setLoadingLineAnmi() {
        AnimationSet set1 = new AnimationSet(false);
        AnimationSet set2 = new AnimationSet(false);

        //透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
        alphaAnimation.setDuration(600);

        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 2.0f, 1);
        scaleAnimation.setDuration(600);

        //平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -(width), 0, 0);
        translateAnimation.setDuration(600);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, width, 0, 0);
        translateAnimation2.setDuration(600);

        set1.addAnimation(alphaAnimation);
        set1.addAnimation(scaleAnimation);
        set1.addAnimation(translateAnimation);
        mTvLine1.startAnimation(set1);

        set2.addAnimation(alphaAnimation);
        set2.addAnimation(scaleAnimation);
        set2.addAnimation(translateAnimation2);
        mTvLine2.startAnimation(set2);

        // Queues the next cycle to start as this one ends; the loop continues while onHandleMsg
        // finds is_continue true.
        getHandler().sendEmptyMessageDelayed(2, 600);
    }


    /**
     * Buys a gift for the current video's owner. Price is count times unit price, e.g. 3 gifts at
     * 2.5 give 7.5, and resourceType 3 with the video id marks the target. currentGift is set
     * first so a later EventBus MessageEvent can replay its effect.
     */
    @Override
    public void sendGift(Gift.ListBean data, int congestNub, double pDouble) {
        currentGift = data;

        Map<String, Object> params = new HashMap<>();
        params.put("giftId", data.getId());
        params.put("sender", AccountUtils.getUerId());
        params.put("giftNum", congestNub);
        params.put("receiverUserid", list.get(currentPosition).getUserId());
        params.put("resourceId", list.get(currentPosition).getId());
        params.put("resourceType", 3);
        params.put("recordId", "");
        params.put("taskCode", taskCode);
        params.put("buyType", data.getBuyType());
        params.put("price", congestNub * pDouble);
        params.put("attach", "giftOrder");
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // On status 200 the gift effect plays: a name equal to the ayd_fhzs string or
                    // its literal counterpart goes to showGiftView, and every other name goes to
                    // the SVGA player. In task mode the adapter is also told through setshang(1).
                    // Any other status shows the server message, and exceptions while parsing are
                    // only printed.
                    if ("200".equals(object.getString("status"))) {
                        if (!data.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) && !data.getName().equals("凤凰在世")) {
                            svga(data);
                        } else {
                            showGiftView(data);
                        }
                        if (from.equals("task")){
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
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    /**
     * Submits the text from CommendDialog using the shared commendMap and the current item's page
     * number; the answer arrives in writeResult.
     */
    @Override
    public void sendMsg(String commendStr) {
        commendMap.put("commentContent", commendStr);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap, list.get(currentPosition).getPage()));
    }

    /**
     * On status 200, the current item's comment count goes up by one, the item is written to
     * TopicDao, child 0's comment counter is updated and the server message is toasted. Otherwise
     * only the message is toasted.
     */
    @Override
    public void writeResult(String str) {
        try {
            JSONObject object = new JSONObject(str);
            if (object.getString("status").equals("200")) {
                int integer = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(integer + 1));
                //评论成功
                //浏览记录 插入数据库
                try {
                    TopicDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (recyclerView != null) {
                    ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_commend)).setText(list.get(currentPosition).getCommentNum());
                }
                if (commendDialog != null) {
                    commendDialog.setSendSuccessData();
                }
                MyToast.show(getActivity(), object.getString("msg"));
            } else {
                MyToast.show(getActivity(), object.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of a like toggle for the item at currentPosition, which thumb(int) set before
     * sending.
     */
    @Override
    public void thumb(String str) {
        Log.i("thumb", str);
        try {
            JSONObject object = new JSONObject(str);
            String msg = object.getString("msg");
            // Only the success message, either the constant or the literal text, counts as liked.
            // Any other message is treated as an unlike.
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(object.getString("msg"))) {
                // 我标记了喜欢
                list.get(currentPosition).setIsLike(1);
                //点赞 插入数据库
                try {
                    TopicDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Other screens are told only when the intent had no type extra. The first present
                // extra among district_no, from and search decides which screen: the near list is
                // keyed by video id, the collection and search lists by position.
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 1));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition, 1));
                    } else if (!TextUtils.isEmpty(search)){
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition, 1));
                    }
                }
            } else {
                // 我标记了不喜欢
                list.get(currentPosition).setIsLike(0);
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 0));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition, 0));
                    } else if (!TextUtils.isEmpty(search)){
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition, 0));
                    }
                }
            }
            // Updates child 0's icon and the static UserVideoAdapter.isThumb flag from isLike. The
            // count text shows the like number as the item holds it, because this method does not
            // change it.
            if (recyclerView != null) {
                View itemView = recyclerView.getChildAt(0);
                ImageView mIvThumb = itemView.findViewById(R.id.iv_thumb);
                TextView mTvThumb = itemView.findViewById(R.id.tv_thumb);

                if (list.get(currentPosition).getIsLike() == 0) {
                    mIvThumb.setImageResource(R.mipmap.thumb);
                    UserVideoAdapter.isThumb = false;
                } else {
                    mIvThumb.setImageResource(R.mipmap.thumb_focus);
                    UserVideoAdapter.isThumb = true;
                }
                mTvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(list.get(currentPosition).getLikeNum())));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void thumbOrCancel(StatusBean statusBean) {

    }

    /**
     * Pausing here stops playback while the fragment is in the background; setUserVisibleHint
     * resumes it when the fragment is shown again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    /**
     * Unregisters only if the static listener still points here, so a newer fragment's
     * registration is kept, then releases the player.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }

    /**
     * Clears the shared instance under the same lock as newInstance, and only if it is this
     * object, so a newer instance stays in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (TopicOtherVideoFragment.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void payResultCallBack(boolean isPaid) {

    }

    /**
     * Applies the status sent by changeState once the server returns 200: status 1 sets auditFlag
     * 0, status 2 sets 1, and status 3 removes the item, refreshes the adapter and calls
     * onBackPressed. The eye icon on child 0 then follows auditFlag, with 0 showing the open eye.
     * Other server statuses show the message, and exceptions are only printed.
     */
    @Override
    public void modifyResult(StatusBean mStatusBean) {
        try {
            if (mStatusBean.getStatus().equals("200")) {
                switch (videoType) {
                    case 1:
                        list.get(videoPosition).setAuditFlag(0);
                        break;
                    case 2:
                        list.get(videoPosition).setAuditFlag(1);
                        break;
                    case 3:
                        list.remove(list.get(videoPosition));
                        adapter.notifyDataSetChanged();
                        onBackPressed();
                        break;
                }
                ImageView mTvPublish = recyclerView.getChildAt(0).findViewById(R.id.img_public);
                if (list.get(videoPosition).getAuditFlag()==0) {
                    GlideUtil.setLocalImgUrl(APP.getContext(), R.mipmap.eyes_open, mTvPublish);
                } else {
                    GlideUtil.setLocalImgUrl(APP.getContext(), R.mipmap.eyes_close, mTvPublish);
                }
            } else {
                ToastUtils.showShort(mStatusBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoPlayCount(StatusBean statusBean) {
        Log.i("videoCount", statusBean.toString());
    }

    @Override
    public void onError(String code) {
    }

    @Override
    public void commend(Commend commend) {

    }

    @Override
    public void fail(String  code) {
        Log.i("fail", code);
    }

    /**
     * On status 200, plays the jinbi frame animation on the surface view, building silkyAnimation
     * on first use, and shows the returned score in the gold label.
     */
    @Override
    public void success(StatusBean mStatusBean) {
        if (mStatusBean.getStatus().equals("200")) {
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80)
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            if (mSurfaceView != null) {
                mSurfaceView.setVisibility(View.VISIBLE);
            }
            silkyAnimation.start("jinbi");
            startPlayGold(mStatusBean.getScore());
        }
    }

    private void startPlayGold(int score) {
        // Shows "+score", e.g. "+5", and hides it after 1000 ms unless the activity is already
        // destroyed.
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }

        if (!getActivity().isDestroyed()) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mGoldTv == null) {
                        return;
                    }
                    mGoldTv.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    // ########################### 开始下载任务 #############################

    /**
     * 申请动态权限
     */
    private void permissionInfo() {
        // Recording starts only if camera, write-storage and read-storage permissions are all
        // granted. Otherwise the three are requested with code 110, and startRecord is not called
        // from this method.
        if (ActivityCompat.checkSelfPermission(APP.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(APP.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(APP.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        }
    }

    private void startRecord() {
        // Downloads the video at proxyUrl, then opens the recorder with that file. Download
        // callbacks are posted to the fragment handler because they touch dialogs and toasts; the
        // progress dialog is shown at start and dismissed on error or completion.
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(APP.getContext());
                        }
                    });
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String content) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(content);
                        }
                    });
                }

                @Override
                public void onComplete(final String localFilePath) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the frame rate, audio sample rate and duration of the
                            // downloaded file to configure the recorder.
                            TXVideoEditConstants.TXVideoInfo fileInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(localFilePath);
                            startRecordActivity(localFilePath, (int) fileInfo.fps, fileInfo.audioSampleRate, fileInfo.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onProgress(long l, long l1) {

                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(APP.getContext(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    private void startRecordActivity(String localFilePath, int fps, int sampleRate, long duration) {
        // A frame rate of 0 or less is replaced by 20 fps.
        if (fps <= 0) {
            fps = 20;
        }
        int ass = 0;
        // Sample rates 8000, 16000, 32000, 44100 and 48000 pass through unchanged; any other, e.g.
        // 22050, becomes 48000.
        if (sampleRate == 8000) {
            ass = 8000;
        } else if (sampleRate == 16000) {
            ass = 16000;
        } else if (sampleRate == 32000) {
            ass = 32000;
        } else if (sampleRate == 44100) {
            ass = 44100;
        } else if (sampleRate == 48000) {
            ass = 48000;
        } else {
            ass = 48000;
        }

        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", localFilePath);
        // Duration is passed divided by 1000 as a float, so 15000 becomes 15.0.
        intent.putExtra("duration", duration / 1000f);
        intent.putExtra("audio_sample_rate", ass);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    /**
     * Download progress from the receiver is posted to the handler: a fraction of 0.42 shows 42 on
     * the circle view and sets the progress label text.
     */
    @Override
    public void onProgress(final float progress) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {

                    final int progress1 = (int) (progress * 100);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    mCircleProgressView.setProgress(progress1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Hides the overlay that xiazai showed, resets the circle to 0 and toasts completion, all on
     * the handler's thread.
     */
    @Override
    public void onComplete() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isloading != null) {
                    isloading.setVisibility(View.GONE);
                }
                mCircleProgressView.setProgress(0f);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
            }
        });
    }

}
