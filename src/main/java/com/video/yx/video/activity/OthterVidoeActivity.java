package com.video.yx.video.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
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
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.animutils.SilkyAnimation;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.db.dao.TopicDao;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.adapter.OtherVidoeAdapter;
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
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.fragment.NearFragment;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.video.view.ProgressHelp;
import com.video.yx.view.CommendDialog;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.GiftPayDialog;
import com.video.yx.view.OnViewPagerListener;
import com.video.yx.view.ViewPagerLayoutManager;
import com.video.yx.widget.TikTokController;
import com.video.yx.wxapi.MessageEvent;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;

import java.io.Serializable;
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
 * 别人的视频
 */

public class OthterVidoeActivity extends BaseActivity implements OtherVidoeAdapter.Click,
        GiftDialog.SendCallBack, CommendDialog.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener, UpdateAppReceiver.GenerateListener {
    /**
     * Vertical pager of video items; each item view holds the video_container that the shared
     * player is moved into by startPlay.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Overlay shown while xiazai downloads the current video and hidden again by onComplete.
     */
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    /**
     * Download progress circle; onProgress sets it to the reported fraction times 100, and
     * onComplete resets it to 0.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.centertext)
    TextView centertext;
    /**
     * Pull-to-refresh and load-more container; its listeners are attached only when the activity
     * was not opened in "task" mode.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)  ImageView back;
    /**
     * Playback progress bar. The controller's progress callback fills it, startPlay hides it for
     * each new page, and it is shown again when the player reports play state 3.
     */
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    /**
     * Most recent comment dialog. commend() refuses to open another while this one reports
     * isPlaying, and writeResult tells it that a send succeeded.
     */
    private CommendDialog commendDialog;
    /**
     * Request fields reused for every comment; commend() fills them for the selected video, and
     * sendMsg adds the text just before posting.
     */
    private Map<String, Object> commendMap;
    private OtherVidoeAdapter adapter;
    /**
     * Backing list shared with the adapter; every position index in this class points into it.
     * After initView it is only changed in place (clear, addAll, remove), so the adapter keeps
     * seeing the same instance.
     */
    private List<VideoInfoBean> list;
    /**
     * Index of the video that gift, comment and like results apply to; set by page selection and
     * by the commend and thumb adapter callbacks.
     */
    private int currentPosition;
    /**
     * videoPosition and videoType remember the item and requested state from changeState, so
     * modifyResult can apply the reply to the right entry once it arrives.
     */
    private int videoPosition;
    private int videoType;
    /**
     * Gift chosen in sendGift; read again when the order reply or a MessageEvent arrives, to pick
     * which effect to play.
     */
    private Gift.ListBean currentGift;
    private Map<String, Object> map;
    private String topicId;
    /**
     * type, adcode, from and search are intent extras; thumb(String) uses them to pick which
     * fragment to notify about a like change.
     */
    private String type;
    private String personId;
    private String adcode;
    private String lat;
    private String lng;
    /**
     * The value "task" turns off refresh and paging and makes a successful gift call
     * adapter.setshang(1).
     */
    public String from;
    /**
     * Task code forwarded to the gift dialog and the gift order; set to "0" when the intent
     * carries none.
     */
    private String taskCode;
    private int sellerShow;

    /**
     * The back button goes through onBackPressed, so the list is returned as the activity result
     * here too.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void thumbOrCancel(StatusBean bean) {

    }

    @Override
    public void commend(Commend commend) {

    }

    private ThumbPresentImpl thumbPresent;
    private CommendPresentImpl commendPresent;
    /**
     * Controller attached to the shared player; it supplies the two thumbnail views and calls back
     * for progress and playing state.
     */
    private TikTokController mTikTokController;
    /**
     * The one player reused for every page; startPlay removes it from its previous FrameLayout
     * parent before adding it to the new page.
     */
    private IjkVideoView mIjkVideoView;
    private PlayerConfig config;
    /**
     * While true, each handled message 2 runs the loading-line animation again; startPlay sets it
     * and play state 3 clears it.
     */
    private boolean is_continue = false;
    private FireShopingDialog fireShopingDialog;
    /**
     * Goods shown in the shopping dialog; cleared and refilled on each successful goods reply.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    /**
     * Play icon of the current page, looked up again by startPlay; one() shows it when pausing,
     * and resume or a page change hides it.
     */
    private ImageView imgPlay;
    /**
     * Created and added to the player only once, because the same player serves all pages and
     * adding it per page would stack duplicate listeners.
     */
    private OnVideoViewStateChangeListener mStateListener;
    /**
     * tellheight and tellwith hold the display size in pixels; their ratio chooses the video
     * scaling in startPlay.
     */
    private double tellheight;
    private double tellwith;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_full_info;
    }

    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    /**
     * likemList and likemList1 each hold five copies of one bitmap; the providers return the entry
     * at the index passed to startDiverges, which showGiftView sets to 0.
     */
    private ArrayList<Bitmap> likemList = new ArrayList();
    private ArrayList<Bitmap> likemList1 = new ArrayList();
    /**
     * User whose live status is fetched when message 1000 is handled; httpPullLiveState sets it
     * from the page being shown.
     */
    private String liveUserId;
    /**
     * Proxy URL of the video last started by startPlay; the download and recording paths read it,
     * and both stop with a toast when it is empty.
     */
    private String proxyUrl;

    /**
     * Saves the current video through DownloadAppUtils with a file name made of the current
     * millisecond count followed by "huo.mp4", so repeated downloads get distinct names. Progress
     * and completion come back through onProgress and onComplete, because initView registered this
     * activity as UpdateAppReceiver's listener.
     */
    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(OthterVidoeActivity.this, proxyUrl, System.currentTimeMillis() + "huo.mp4", APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hepai() {
        permissionInfo();
    }


    @BindView(R.id.donghua)
    SVGAImageView donghua;

    @BindView(R.id.view_linear_loading)
    View mViewLine;

    @BindView(R.id.line1)
    TextView mTvLine1;

    @BindView(R.id.line2)
    TextView mTvLine2;

    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;

    @BindView(R.id.gold_tv)
    TextView mGoldTv;

    /**
     * Frame animator drawing on mSurfaceView, built on first use by either the phoenix gift or the
     * gold reward, with the same settings in both places.
     */
    private SilkyAnimation silkyAnimation;

    /**
     * The order matters: metrics and like bitmaps first, then intent extras, then player and
     * controller, and only then the list and the first startPlay, which needs all of them.
     */
    @Override
    protected void initView() {
        // Static listener slot for download progress; onDestroy clears it only while it still
        // points at this instance.
        UpdateAppReceiver.mListener = this;
        int currentVersionCode = Build.VERSION.SDK_INT;
        // Above API level 25 the surface stays in the layout but invisible; at 25 and below it is
        // removed from layout. Both gift and gold effects set it visible before drawing.
        if (currentVersionCode > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }

        WindowManager manager = getWindowManager();
        tellwith = manager.getDefaultDisplay().getWidth();
        tellheight = manager.getDefaultDisplay().getHeight();
        // Half the screen width, used as the sideways travel distance of the two loading lines in
        // setLoadingLineAnmi.
        width = ScreenUtils.getScreenWidth() / 2;
        addlike();
        addlike1();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        taskCode = getIntent().getStringExtra("taskCode");
        if (TextUtils.isEmpty(taskCode)) {
            taskCode = "0";
        }
        topicId = intent.getStringExtra("topicId");
        type = intent.getStringExtra("type");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");
        adcode = intent.getStringExtra("district_no");
        search = intent.getStringExtra("search");
        sellerShow = intent.getIntExtra("sellerShow", 0);
        // The starting page number arrives as a string extra and is parsed to an int; in task mode
        // it is not read and page stays at 1.
        if (!"task".equals(from)) {
            page = Integer.parseInt(getIntent().getStringExtra("page"));
        }
        //判断是不是任务视频
        if (!"task".equals(from)) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        } else {//不需要刷新
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        mIjkVideoView = new IjkVideoView(this);
        // Looping is set so each video restarts by itself until the page changes.
        config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(this);
        // Maps playback position onto the bar's range. Example: position 30000 ms, duration 60000
        // ms, max 100 gives pos 50; once pos passes max minus 20 (above 80 here) the bar jumps to
        // full. With duration 0 the bar is left alone. The current position is returned in both
        // cases.
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {
                int currentPosition = (int) mIjkVideoView.getCurrentPosition();
                int duration = (int) mIjkVideoView.getDuration();
                int maxPregress = progressBar.getMax();
                if (duration > 0) {
                    int pos = (int) (currentPosition * 1.0 / duration * maxPregress);
                    if (pos > maxPregress - 20) {
                        progressBar.setProgress(maxPregress);
                    } else {
                        progressBar.setProgress(pos);

                    }
                    return currentPosition;
                }
                return currentPosition;
            }
        });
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
        // Vertical pager layout manager; initListener attaches the page callbacks that drive
        // playback.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        personId = getIntent().getStringExtra("userId");
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OtherVidoeAdapter(OthterVidoeActivity.this, list, personId, this);
        recyclerView.setAdapter(adapter);


        // The adapter is built again around the list loaded from TopicDao; with an empty list no
        // page is chosen and nothing plays.
        list = TopicDao.getInstance().queryAllAttentionList();
        adapter = new OtherVidoeAdapter(OthterVidoeActivity.this, list, personId, this);
        recyclerView.setAdapter(adapter);
        if (list.size() == 0) {
            return;
        }
        // The requested start index is clamped to the last item; for example, position 7 with 5
        // items becomes 4.
        currentPosition = getIntent().getIntExtra("position", 0);
        if (currentPosition >= list.size()) {
            currentPosition = list.size() - 1;
        }
        // A list shorter than 20 items means there is no further page, so load-more will report no
        // more data.
        if (list.size() < 20) {
            isReload = false;
        }
        // startPlay returns early if no item is laid out yet; the pager's onInitComplete also
        // starts playback at currentPosition.
        recyclerView.scrollToPosition(currentPosition);
        startPlay(currentPosition);
    }


    /**
     * Resumes the shared player on return and hides the paused-state play icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIjkVideoView != null) {
            mIjkVideoView.resume();
            if (imgPlay != null) {
                imgPlay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Page number for the topic request: reset to 1 on refresh and raised by one before each
     * load-more request.
     */
    private int page = 1;
    private String search;
    /**
     * Whether another page may exist; getTopicDetailVideo sets it from the size of each reply.
     */
    private boolean isReload = true;


    /**
     * Loads the next page only outside task mode and while isReload is true; otherwise it ends
     * load-more with the no-more-data state.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (isReload) {
                page++;
                getTopicDetailVideo(topicId);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * Refresh starts over from page 1 and allows paging again; in task mode it only closes the
     * refresh indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            page = 1;
            isReload = true;
            getTopicDetailVideo(topicId);
        }

    }


    /**
     * Sends the topic id, the user id and the current page as JSON. On success page 1 replaces the
     * list contents and later pages are appended, in place, so the adapter's reference stays
     * valid. A reply of 20 items leaves paging on; 7 items turns it off. On failure the indicators
     * close and the server message is shown.
     */
    private void getTopicDetailVideo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", id);
        params.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(params, page);
        //转化为json
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable<SearchTopVideoBean> topicVidepList = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .getTopicVidepList(requestBody);
        HttpManager.
                get().
                subscriber(topicVidepList, new ProgressObserver<SearchTopVideoBean>(APP.getContext()) {

                    @Override
                    public void onSuccess(SearchTopVideoBean model) {
                        // The same callback serves refresh and load-more, so both indicators are
                        // closed whichever started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (page == 1) {
                            list.clear();
                            list.addAll(model.getList());
                        } else {
                            list.addAll(model.getList());
                        }
                        if (model.getList().size() < 20) {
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
                        ToastUtils.showShort(msg);
                    }
                });

    }


    /**
     * Fills the like bitmaps, then posts the provider setup so the view's measured width is
     * available; the particle end point is the top edge's centre, for example (150, 0) for a
     * 300-pixel-wide view.
     */
    public void addlike() {
        likemList.clear();
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new Provider());
            }
        });
    }

    /**
     * Same setup as addlike, but with the sun bitmap and the second DivergeView.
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
                divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth() / 2, 0));
                divergeView1.setDivergeViewProvider(new Provider1());
            }
        });
    }

    /**
     * Returns the sun bitmap stored at the index given to startDiverges; the Object is unboxed to
     * int.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object o) {
            if (likemList1 == null)
                return null;
            return likemList1.get((int) o);
        }

    }

    /**
     * Returns the like bitmap stored at the index given to startDiverges; the Object is unboxed to
     * int.
     */
    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object o) {
            if (likemList == null)
                return null;
            return likemList.get((int) o);
        }

    }

    /**
     * Fetches and parses the gift's remote SVGA animation and plays it once on the donghua view. A
     * null gift, an empty URL, a malformed URL (stack trace only) or a parse error leave the
     * screen unchanged.
     */
    private void svga(Gift.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        String url = listBean.getCartoonUrlSvga();
        if (!TextUtils.isEmpty(url)) {
            SVGAParser parser = new SVGAParser(OthterVidoeActivity.this);
            try {
                parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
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
     * Picks the effect by gift name: the like gift sends five particles from divergeView, the
     * small-sun gift five from divergeView1, and every other name plays the frame animation named
     * "fenghuangzaishi" on the surface view.
     */
    private void showGiftView(Gift.ListBean listBean) {
        //点赞、太阳
        if (listBean.getName().equals("点赞")) {
            Integer intger = 0;
            for (int i = 0; i < 5; i++) {
                divergeView.startDiverges(intger);
            }
        } else if (listBean.getName().equals("小太阳")) {
            Integer intger = 0;
            for (int i = 0; i < 5; i++) {
                divergeView1.startDiverges(intger);
            }
        } else {
            //凤凰在世
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80)
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            mSurfaceView.setVisibility(View.VISIBLE);
            silkyAnimation.start("fenghuangzaishi");

        }

    }

    /**
     * When the event's flag is set, the last sent gift's effect is played again, using the same
     * name test as the order reply in sendGift.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.isaBoolean()) {
            if (currentGift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || currentGift.getName().equals("凤凰在世")) {
                showGiftView(currentGift);
            } else {
                svga(currentGift);
            }
        }
    }

    //商品购买改变状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEvent) {
        if (messageEvent.getType() == Content.SEARCH_VIDEO) {
            getInfo(messageEvent.getUserid());
        }
    }

    /**
     * Requests page 1 of the user's goods with delFlag "0". A reply with goods replaces
     * shopinglist and opens a new FireShopingDialog; a null body or null goods does nothing, and
     * malformed JSON is only logged.
     */
    private void getInfo(String userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        map.put("delFlag", "0");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> userGoods = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getUserGoods(requestBody);
        HttpManager.
                get().
                subscriber(userGoods,
                        new SimpleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {

                                try {
                                    GoodsList goodsList = new Gson().fromJson(response, GoodsList.class);
                                    if (goodsList != null) {
                                        if (goodsList.getObj() != null) {
                                            if (shopinglist.size() > 0) {
                                                shopinglist.clear();
                                            }
                                            shopinglist.addAll(goodsList.getObj());

                                            fireShopingDialog = new FireShopingDialog(OthterVidoeActivity.this, shopinglist);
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
     * Reporting needs a logged-in user (non-empty id); otherwise the login prompt is shown instead
     * of ReportActivity.
     */
    @Override
    public void topicJuBao(int position) {
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(this, ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, list.get(position).getId());
            startActivity(intent);
        } else {
            LoginUtils.showLogin(this);


        }
    }

    /**
     * The receiver is taken from currentPosition, not from the position argument.
     */
    @Override
    public void giftList(int position) {
        GiftDialog giftDialog = new GiftDialog(this, AccountUtils.getVipType(), 1, list.get(currentPosition).getUserId(), taskCode);
        giftDialog.showDialog();
        giftDialog.setSendCallBack(this);
    }

    /**
     * Stores the position so writeResult updates the same item, then fills the shared comment
     * fields for that video. The empty commentContent is replaced by sendMsg. Without a login only
     * the login prompt opens.
     */
    @Override
    public void commend(int position, boolean isMatch) {
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            if (commendDialog != null && commendDialog.isPlaying())
                return;
            commendMap.put("parentId", list.get(position).getUserId());
            commendMap.put("commentUserId", AccountUtils.getUerId());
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
            commendDialog = new CommendDialog(this, commendMap, list.get(position));
            commendDialog.showDialog(isMatch);
            commendDialog.setCallBack(this);
        } else {
            LoginUtils.showLogin(this);
        }
    }

    /**
     * Sets currentPosition first, because the reply handler thumb(String) updates the item at that
     * index; the request is paged with the item's own page value.
     */
    @Override
    public void thumb(int position) {
        currentPosition = position;
        map = new HashMap<>();
        map.put("videoId", list.get(position).getId());
        map.put("userId", AccountUtils.getUerId());
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", list.get(position).getUserId());
        thumbPresent.loadData(RequestUtil.getRequestData(map, list.get(position).getPage()));
    }


    private VideoPlaIyImpl videoPlaIy;

    /**
     * Keeps state and position in fields because modifyResult gets only the server status and must
     * know what was asked for.
     */
    @Override
    public void changeState(int position, int state) {
        videoType = state;
        videoPosition = position;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(position).getId());
        map.put("status", state);
        VideoStatePresentImpl presentImpl = new VideoStatePresentImpl(this);
        presentImpl.modifyVideoState(RequestUtil.getRequestData(map), this);
    }

    /**
     * Pauses without showing the play icon.
     */
    @Override
    public void click() {
        mIjkVideoView.pause();
    }

    /**
     * Pauses only a playing video, and shows the play icon so a tap on it resumes playback.
     */
    @Override
    public void one() {
        if (mIjkVideoView.isPlaying()) {
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

    /**
     * Looks up the live room of the user who owns the video at this position.
     */
    @Override
    public void gotoLive(int position) {
        getLiveObjById(list.get(position).getUserId());
    }

    /**
     * 拉取单个直播间
     *
     * @param userid
     */
    public void getLiveObjById(String userid) {
        Observable<String> getLiveRoomDTOByUserId = HttpManager
                .get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userid);
        HttpManager.
                get().
                subscriber(getLiveRoomDTOByUserId,
                        new SimpleObserver<String>() {
                            @Override
                            public void onSuccess(String response) {
                                RoomStutasBean bean = new Gson().fromJson(response, RoomStutasBean.class);
                                if (bean.getStatus() == 200) {
                                    Intent intent = new Intent();
                                    intent.setClass(OthterVidoeActivity.this, ScrollSingleLiveActivity.class);
                                    intent.putExtra("infor", bean.getObj());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(bean.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
    }

    /**
     * Play-count replies are only logged.
     */
    @Override
    public void videoPlayCount(StatusBean bean) {
        Log.i("videoCount", bean.toString());
    }


    /**
     * Asks whether the user has started a live stream. Only status "200" with userStart 1 shows
     * the "your live" label on the visible page; "200" with any other userStart hides it, and
     * other replies or JSON errors change nothing.
     */
    private void getPullLiveHttp(String userId) {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        //转化为json
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));

        Observable<String> userLiveStart = HttpManager
                .get()
                .localBaseUrl(Constant.LiveUserListUrl)
                .getApiService(LiveApiService.class)
                .userLiveStart(requestBody);
        HttpManager
                .get()
                .subscriber(userLiveStart, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String model) {
                        if (!TextUtils.isEmpty(model)) {
                            try {
                                JSONObject jsonObject = new JSONObject(model);
                                String status = jsonObject.optString("status");
                                int userStart = jsonObject.optInt("userStart", 0);
                                if ("200".equals(status)) {
                                    if (recyclerView != null) {
                                        TextView tvYourLive = recyclerView.getChildAt(0).findViewById(R.id.tv_your_live);
                                        if (1 == userStart) {
                                            tvYourLive.setVisibility(View.VISIBLE);
                                        } else {
                                            tvYourLive.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });

    }

    /**
     * onInitComplete starts the first page. onPageRelease stops the player only when the released
     * page is the current one. onPageSelected ignores the page already current and updates
     * currentPosition only after startPlay.
     */
    @Override
    protected void initListener() {
        if (layoutManager != null) {
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    httpPullLiveState(currentPosition);
                    startPlay(currentPosition);
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    if (currentPosition == position) {
                        mIjkVideoView.release();
                        progressBar.setProgress(0);
                        if (imgPlay != null) {
                            imgPlay.setVisibility(View.GONE);
                        }
                    }
                }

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
    }

    /**
     * Drops every pending handler callback and message, then queues message 1000 after
     * Content.HTTP_LIVE_VIDEO, so fast swipes only query the last page reached. An out-of-range
     * index is caught and logged.
     */
    private void httpPullLiveState(int index) {
        try {
            getHandler().removeCallbacksAndMessages(null);
            this.liveUserId = list.get(index).getUserId();
            getHandler().postDelayed(() -> {
                getHandler().sendEmptyMessage(1000);
            }, Content.HTTP_LIVE_VIDEO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 2 runs the next round of the loading-line animation while loading is still flagged
     * and the views are bound; message 1000 sends the live-status request.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 2:
                if (is_continue) {
                    if (mTvLine1 != null){
                        setLoadingLineAnmi();
                    }
                }
                break;
            case 1000:
                getPullLiveHttp(this.liveUserId);
                break;
        }
    }


    private ViewPagerLayoutManager layoutManager;

    /**
     * Moves the shared player into the visible item, chooses scaling, loads the thumbnails, sets
     * the proxied URL and starts playback, then shows the loading line until play state 3 arrives.
     * It returns at once when no item view is laid out.
     */
    private void startPlay(int position) {
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) return;
        FrameLayout frameLayout = itemView.findViewById(R.id.video_container);
        imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout layoutContent = itemView.findViewById(R.id.layout_content);
        ViewParent parent1 = mIjkVideoView.getParent();
        if (parent1 != null && parent1 instanceof FrameLayout) {
            ((FrameLayout) parent1).removeView(mIjkVideoView);
        }
        frameLayout.addView(mIjkVideoView);


        // Example: a 2340×1080 display gives about 2.17, above 1.7, so a video taller than wide
        // uses scale 5 with a centre-cropped thumbnail and any other video uses scale 0 with a
        // fitted one; a 1280×800 display gives 1.6 and always uses 0. Missing size strings leave
        // the previous page's scaling in place.
        if (tellheight / tellwith > 1.7) {
            if (!TextUtils.isEmpty(list.get(position).getIconWidth()) && !TextUtils.isEmpty(list.get(position).getIconHeight())) {
                if (Integer.parseInt(list.get(position).getIconWidth()) < Integer.parseInt(
                        list.get(position).getIconHeight())) {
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
        GlideUtil.setImgUrl2(this, list.get(position).getIconVideoUrl(), mTikTokController.getThumb());
        GlideUtil.setImgUrl2(this, list.get(position).getIconVideoUrl(), mTikTokController.getThumb1());

        // The video is played through the app's caching proxy; when the proxy returns an empty
        // URL, setUrl is skipped.
        proxyUrl = APP.getProxy(this).getProxyUrl(list.get(position).getVideoUrl());

        if (!TextUtils.isEmpty(proxyUrl)){
            mIjkVideoView.setUrl(proxyUrl);
        }
        mIjkVideoView.start();
        mViewLine.setVisibility(View.VISIBLE);
        // The message is handled later on this same thread, so is_continue is already true when
        // the first animation round checks it.
        getHandler().sendEmptyMessage(2);
        is_continue = true;
        progressBar.setVisibility(View.GONE);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPlay.setVisibility(View.GONE);
                mIjkVideoView.resume();
            }
        });
        //添加播放状态监听
        if (mStateListener == null) {
        mStateListener = new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {

                // Play state 3 ends the loading phase: the line is hidden, the progress bar shown
                // and the animation loop stopped.
                if (playState == 3) {
                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                    is_continue = false;
                }

            }
        };
        mIjkVideoView.addOnVideoViewStateChangeListener(mStateListener);
        }

    }


    /**
     * Set in initView to half the screen width.
     */
    private int width = 0;

    /**
     * Over 600 ms, each line fades from 1 to 0 and shrinks vertically from double height to
     * normal, while the first slides left and the second right by width. It then queues message 2
     * after another 600 ms, so rounds repeat while is_continue holds.
     */
    private void setLoadingLineAnmi() {
        AnimationSet anim1 = new AnimationSet(false);
        AnimationSet anim2 = new AnimationSet(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(600);

        ScaleAnimation scale = new ScaleAnimation(1, 1, 2, 1);
        scale.setDuration(600);

        TranslateAnimation animation = new TranslateAnimation(0, -width, 0, 0);
        animation.setDuration(600);

        TranslateAnimation animation2 = new TranslateAnimation(0, width, 0, 0);
        animation2.setDuration(600);

        anim1.addAnimation(alphaAnimation);
        anim1.addAnimation(scale);
        anim1.addAnimation(animation);
        mTvLine1.startAnimation(anim1);

        anim2.addAnimation(alphaAnimation);
        anim2.addAnimation(scale);
        anim2.addAnimation(animation2);
        mTvLine2.startAnimation(anim2);
        getHandler().sendEmptyMessageDelayed(2, 600);

    }


    /**
     * Creates a gift order for the current video with the total price, for example 2.5 × 4 = 10.0.
     * Status "200" plays the gift effect and, in task mode, calls adapter.setshang(1); another
     * status shows the server message; a network failure shows the payment-failed text.
     */
    @Override
    public void sendGift(Gift.ListBean listBean, int num, double price) {
        currentGift = listBean;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", listBean.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", num);
        map.put("receiverUserid", list.get(currentPosition).getUserId());
        map.put("resourceId", list.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        map.put("taskCode", taskCode);
        map.put("buyType", listBean.getBuyType());
        map.put("price", price * num);
        map.put("attach", "giftOrder");
        Map<String, Object> objectMap = RequestUtil.getRequestData(map);
        //转成json字符串
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(objectMap));
        //获取接口
        Observable<String> payStr = HttpManager.
                get().
                localBaseUrl(Constant.newbaseUrl).
                getApiService(ApiService.class).
                getReWardOrder2(requestBody);
        //发送请求
        HttpManager.
                get().
                subscriber(payStr, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String model) {
                        try {
                            JSONObject jsonObject = new JSONObject(model);
                            if ("200".equals(jsonObject.getString("status"))) {
                                if (currentGift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || currentGift.getName().equals("凤凰在世")) {
                                    showGiftView(currentGift);
                                } else {
                                    svga(currentGift);
                                }
                                if (from.equals("task")) {
                                    adapter.setshang(1);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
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
     * Adds the typed text to the fields prepared by commend() and posts them with the current
     * item's page.
     */
    @Override
    public void sendMsg(String msg) {
        commendMap.put("commentContent", msg);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap, list.get(currentPosition).getPage()));
    }

    /**
     * On status "200" the item's comment count string goes up by one, for example "12" to "13".
     * The item is saved to the database, the visible page's label and the dialog are updated, and
     * the server message is shown in both branches.
     */
    @Override
    public void writeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("status").equals("200")) {
                int commendNum = Integer.parseInt(list.get(currentPosition).getCommentNum());
                commendNum++;
                list.get(currentPosition).setCommentNum(commendNum + "");
                //保存到数据库
                try {
                    TopicDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (recyclerView != null) {
                    View childAt = recyclerView.getChildAt(0);
                    TextView commendBtn = childAt.findViewById(R.id.tv_commend);
                    commendBtn.setText(list.get(currentPosition).getCommentNum());
                }
                commendDialog.setSendSuccessData();

                MyToast.show(OthterVidoeActivity.this, jsonObject.getString("msg"));
            } else {
                MyToast.show(OthterVidoeActivity.this, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success is decided by the message text matching Constant.THUMB_SUCCESS or the literal
     * Chinese message. A success sets isLike 1 and saves the item; otherwise isLike is set to 0
     * without saving. Only when type is empty is exactly one fragment notified, checked in order:
     * adcode (by video id), then from, then search (both by position).
     */
    @Override
    public void thumb(String result) {
        Log.i("thumb", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                list.get(currentPosition).setIsLike(1);
                try {
                    TopicDao.getInstance().insertOrUpdate(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 1));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition, 1));
                    } else if (!TextUtils.isEmpty(search)) {
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition, 1));
                    }
                }
            } else {
                list.get(currentPosition).setIsLike(0);
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 0));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition, 0));
                    } else if (!TextUtils.isEmpty(search)) {
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition, 0));
                    }
                }
            }
            // The visible page's icon and the static UserVideoAdapter.isThumb follow isLike; the
            // count label shows likeNum, which this method does not change.
            if (recyclerView != null) {
                View childAt = recyclerView.getChildAt(0);
                ImageView icon = childAt.findViewById(R.id.iv_thumb);
                TextView thumb = childAt.findViewById(R.id.tv_thumb);
                if (list.get(currentPosition).getIsLike() == 0) {
                    icon.setImageResource(R.mipmap.thumb);
                    UserVideoAdapter.isThumb = false;
                } else {
                    icon.setImageResource(R.mipmap.thumb_focus);
                    UserVideoAdapter.isThumb = true;
                }

                thumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(list.get(currentPosition).getLikeNum())));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String text) {

    }

    @Override
    public void payResultCallBack(boolean isSuccess) {

    }

    /**
     * Pauses the shared player while the activity is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIjkVideoView.pause();
    }


    /**
     * Releases the player and clears the static download listener only if it still refers to this
     * instance, so a newer activity's registration is kept.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIjkVideoView.release();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
    }

    /**
     * Hands the possibly updated list back to the caller with result code -1 (Activity.RESULT_OK);
     * the list is cast to Serializable to fit in the intent.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) list);
        setResult(-1, intent);
        super.onBackPressed();
    }

    /**
     * A status "200" reward plays the "jinbi" frame animation on the surface view and shows the
     * score; other statuses are ignored.
     */
    @Override
    public void success(StatusBean bean) {
        if (bean.getStatus().equals("200")) {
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
            startPlayGold(bean.getScore());
        }
    }

    /**
     * Shows the reward as text, for example score 5 becomes "+5", and hides it after 1000 ms; no
     * hide is scheduled when the activity is finishing.
     */
    private void startPlayGold(int goldNum) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + goldNum);
        }
        if (!isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mGoldTv == null) return;
                            mGoldTv.setVisibility(View.GONE);
                        }
                    });
                }
            }, 1000l);
        }
    }

    /**
     * Reward failures are only logged.
     */
    @Override
    public void fail(String msg) {
        Log.i("fail", msg);
    }

    /**
     * State 1 sets auditFlag 0, state 2 sets 1, and state 3 removes the video and leaves the
     * activity. The visible page then shows the open-eye icon for flag 0 and the closed-eye icon
     * otherwise. Exceptions, such as a bad index, are caught and logged.
     */
    @Override
    public void modifyResult(StatusBean bean) {
        try {
            if (bean.getStatus().equals("200")) {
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
                View childAt = recyclerView.getChildAt(0);
                ImageView publicImg = childAt.findViewById(R.id.img_public);
                if (list.get(videoPosition).getAuditFlag() == 0) {
                    GlideUtil.setLocalImgUrl(this, R.mipmap.eyes_open, publicImg);
                } else {
                    GlideUtil.setLocalImgUrl(this, R.mipmap.eyes_close, publicImg);

                }
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限申请
     */
    private void permissionInfo() {
        // Any of camera, write storage or read storage not granted (0 means granted) requests all
        // three with request code 110; if all are granted, recording starts at once.
        int permisson = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if ((permisson != 0) || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        } else {
            startRecord();
        }
    }

    /**
     * Uses the URL of the video currently playing; with no URL only the download-link error toast
     * is shown.
     */
    private void startRecord() {
        if (!TextUtils.isEmpty(proxyUrl)) {

            // Downloads the current video so it can be used for recording. Listener callbacks that
            // touch views or start an activity are posted to the UI thread. Cancel and progress
            // are ignored; an error dismisses the progress dialog and shows the message.
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(OthterVidoeActivity.this);
                        }
                    });
                }

                @Override
                public void onComplete(String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Frame rate, audio sample rate and duration read from the downloaded
                            // file are passed on to the recording screen.
                            TXVideoEditConstants.TXVideoInfo videoFileInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path);
                            startRecordActivity(path, (int) videoFileInfo.fps, videoFileInfo.audioSampleRate, videoFileInfo.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onProgress(long progress, long total) {
                }

                @Override
                public void onError(String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(message);
                        }
                    });
                }
            });

            // The listener is registered by create before start begins the download for the same
            // URL.
            CDownload.getInstance().start(proxyUrl);

        } else {
            Toast.makeText(OthterVidoeActivity.this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Normalises the source values: a frame rate of 0 or below becomes 20, a sample rate outside
     * 8000, 16000, 32000 and 44100 becomes 48000 (for example 22050 becomes 48000), and the
     * duration is turned from milliseconds to seconds (15000 becomes 15.0).
     */
    private void startRecordActivity(String path, int fps, int audioSampleRate, long duration) {
        // 启动短视频录制功能
        Intent intent = null;

        if (fps <= 0) {
            fps = 20;
        }
        int realAudioSapleRate = 44100;
        switch (audioSampleRate) {
            case 8000:
                realAudioSapleRate = 8000;
                break;
            case 16000:
                realAudioSapleRate = 16000;
                break;
            case 32000:
                realAudioSapleRate = 32000;
                break;
            case 44100:
                realAudioSapleRate = 44100;
                break;
            default:
                realAudioSapleRate = 48000;
                break;

        }

        intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("duration", duration / 1000f);
        intent.putExtra("audio_sample_rate", realAudioSapleRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    /**
     * Called by the download receiver, possibly off the UI thread, so the views are updated on the
     * UI thread; a progress of 0.456 becomes 45 after truncation.
     */
    @Override
    public void onProgress(float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //float类型精确度会丢失
                    int millions = (int) (progress * 100);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    mCircleProgressView.setProgress(millions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the download overlay, resets the circle to 0 and shows the download-complete message,
     * on the UI thread.
     */
    @Override
    public void onComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isloading != null){
                    isloading.setVisibility(View.GONE);
                }
                mCircleProgressView.setProgress(0);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
            }
        });
    }

}
