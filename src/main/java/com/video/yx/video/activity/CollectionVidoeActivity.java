/*
 * Plays a vertically paged list of short videos handed in through the Intent and handles the
 * viewer's actions on the item on screen: likes, comments, gifts, reports, visibility changes,
 * live-room jumps, downloads and duet recording. initView reads the extras, builds the paging
 * filter objMap and binds the list to the adapter. The ViewPagerLayoutManager callbacks then drive
 * startPlay, which moves one shared IjkVideoView into whichever page is showing. Pull-to-refresh
 * and load-more go through VideoListPresentImpl and come back in loadVideoList1, which replaces or
 * extends the same list the adapter reads. Most callbacks index that list with currentPosition,
 * and onBackPressed hands the possibly changed list back to the caller.
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.shoping.FireShopingDialog;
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
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoListView;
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
import com.video.yx.live.Content;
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
 * Acts as the adapter's click target, the view for several presenters (comments, likes, list
 * pages, video state, play count, reward score), the gift dialog's send callback, the refresh and
 * load-more listener, and the download-progress listener of UpdateAppReceiver.
 */
public class CollectionVidoeActivity extends BaseActivity implements OldOtherVidoeAdapter.Click, VideoListView, GiftDialog.SendCallBack, CommendDialog.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener, UpdateAppReceiver.GenerateListener {
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows one item per screen and reports init-complete, page-selected and page-released events,
     * which initListener turns into play and release calls.
     */
    private ViewPagerLayoutManager layoutManager;
    private OldOtherVidoeAdapter adapter;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;

    /**
     * Index into list of the item being played or acted on. It is set by onPageSelected, commend,
     * thumb, onLoadMore and onRefresh, and read by the gift, comment and like result handlers.
     */
    private int currentPosition;
    private TikTokController mTikTokController;
    /**
     * A single player instance for the whole screen; startPlay detaches it from the previous
     * page's container and adds it to the current one, so only one video plays at a time.
     */
    private IjkVideoView mIjkVideoView;
    private CommendDialog commendDialog;
    private Map<String, Object> map;
    /**
     * Holds only the comment text put in by sendMsg; the rest of the request comes from
     * RequestUtil with the item's page.
     */
    private Map<String, Object> commendMap;
    private CommendPresentImpl commendPresent;
    private ThumbPresentImpl thumbPresent;
    private String userId;
    private VideoListPresentImpl videoListPresent;
    private PlayerConfig config;
    private VideoPlaIyImpl videoPlaIy;
    /**
     * Status requested by the last changeState call; modifyResult reads it to decide how to update
     * the item: 1, 2 or 3.
     */
    private int videoType;
    /**
     * Index of the item whose status was last changed, paired with videoType.
     */
    private int videoPosition;
    /**
     * Play overlay of the page last bound by startPlay; it stays null until startPlay finds a
     * laid-out child, which is why the callbacks check it before use.
     */
    private ImageView imgPlay;
    /**
     * Half the screen width, the distance each loading line slides left or right in
     * setLoadingLineAnmi.
     */
    private int width = 0;
    private SilkyAnimation silkyAnimation;
    /**
     * Keeps the loading-line loop going: startPlay sets it, and it is cleared when the player
     * reports play state 3.
     */
    private boolean is_continue = false;
    private FireShopingDialog fireShopingDialog;
    /**
     * Reused across getInfo calls; it is cleared and refilled on each successful response.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    /**
     * Bitmaps for the like particles; Provider looks them up by index, so the list needs at least
     * as many entries as the indexes it is asked for.
     */
    private ArrayList<Bitmap> likemList = new ArrayList<>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<>();
    /**
     * Raw display width and height, used by startPlay to choose the scale mode from their ratio.
     */
    private double tellwith, tellheight;
    /**
     * Proxied URL of the video last passed to startPlay; both the plain download (xiazai) and the
     * duet download (startRecord) fetch this URL.
     */
    private String proxyUrl;
    /**
     * The value "task" switches off paging and marks gifts sent on the adapter.
     */
    public String from;
    /**
     * Sent with every gift order and to the gift dialog; initView sets it to "0" when the extra is
     * missing or empty.
     */
    private String taskCode;
    /**
     * Gift from the last sendGift call; onEventMainThread replays its animation later.
     */
    private Gift.ListBean currentGift;
    private int num;
    /**
     * Page number of the last list request. It starts from the "page" extra unless the screen was
     * opened in task mode.
     */
    private int page = 1;
    /**
     * The same list object is given to the adapter, so changing it and calling
     * notifyDataSetChanged is how pages on screen are refreshed.
     */
    private List<VideoInfoBean> list;
    /**
     * Starting index from the Intent; onInitComplete plays this index, and onLoadMore/onRefresh
     * move it.
     */
    private int position;
    private Intent intent;
    private int sellerShow;
    /**
     * Filter sent with every page request: district and category, user id, latitude and longitude.
     */
    private Map<String, Object> objMap;
    /**
     * Whether another page may exist. It turns false once a page, or the initial list, holds fewer
     * than 20 items, and onRefresh turns it back on.
     */
    private boolean isReload = true;
    private String personId;
    private String type, lat, lng, adcode, search;
    long time;
    /**
     * Registered once on the shared player; startPlay checks it so repeated calls don't add more
     * listeners.
     */
    private OnVideoViewStateChangeListener mStateListener;

    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(this, proxyUrl, System.currentTimeMillis() + "huo.mp4", APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hepai() {
        permissionInfo();
    }

    //订阅处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEventObj event) {
        // Only SEARCH_VIDEO events are handled; the event's user id selects whose goods to load.
        if (event.getType() == Content.SEARCH_VIDEO) {
            getInfo(event.getUserid());
        }
    }

    /**
     * Posts the user id with delFlag "0" as a JSON body built for page 1. On success, the goods
     * replace shopinglist and a new FireShopingDialog is built from them and shown.
     */
    private void getInfo(String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(param, 1)));
        Observable<String> courseObser = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(courseObser, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String value) {
                GoodsList response;
                try {
                    response = new Gson().fromJson(value, GoodsList.class);
                    // A null response or a missing obj leaves the previous list and dialog as they
                    // were.
                    if (response != null && response.getObj() != null) {
                        if (shopinglist.size() > 0) {
                            shopinglist.clear();
                        }
                        shopinglist.addAll(response.getObj());
                        fireShopingDialog = new FireShopingDialog(CollectionVidoeActivity.this, shopinglist);
                        if (!fireShopingDialog.isShow()) {
                            fireShopingDialog.showDialog();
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
    protected int getLayoutId() {
        return R.layout.activity_video_full_info;
    }

    @Override
    protected void initView() {
        // Makes this screen the static receiver of download progress. onDestroy clears it again,
        // but only if no other screen has replaced it.
        UpdateAppReceiver.mListener = this;
        // On API levels above 25 the surface stays laid out but hidden (INVISIBLE); on older ones
        // it is removed from layout (GONE). showGiftView and success make it VISIBLE when a frame
        // animation plays.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        WindowManager manager = this.getWindowManager();
        tellwith = manager.getDefaultDisplay().getWidth();//屏幕宽度
        tellheight = manager.getDefaultDisplay().getHeight();//屏幕高度
        width = ScreenUtils.getScreenWidth() / 2;
        // Loads the particle bitmaps up front so Provider and Provider1 have them before any gift
        // is sent.
        addlike();
        addlike1();
        from = getIntent().getStringExtra("from");
        taskCode = getIntent().getStringExtra("taskCode");
        if (TextUtils.isEmpty(taskCode)) {
            taskCode = "0";
        }
        type = getIntent().getStringExtra("type");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        adcode = getIntent().getStringExtra("district_no");
        search = getIntent().getStringExtra("search");
        sellerShow = getIntent().getIntExtra("sellerShow", 0);
        // The "page" extra arrives as a string and is parsed to int: "3" gives page 3, so the next
        // load-more asks for page 4.
        if (!from.equals("task")) {
            page = Integer.parseInt(getIntent().getStringExtra("page"));
        }
        videoListPresent = new VideoListPresentImpl(this);
        // In task mode no refresh or load-more listener is set, and load-more is marked as having
        // no more data.
        if (!(from.equals("task"))) {
            refreshLayout.setOnRefreshListener(this);//刷新
            refreshLayout.setOnLoadMoreListener(this);//加载
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        objMap = new HashMap();
        // Without a category the list is filtered by district (the Intent's district_no, or else
        // the account's code) with an empty classify_id. With a category, for example type "7",
        // classify_id is "7" and district_no is empty.
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(adcode)) {
                objMap.put("district_no", AccountUtils.getAdCode());
            } else {
                objMap.put("district_no", adcode);
            }
            objMap.put("classify_id", "");
        } else {
            objMap.put("district_no", "");
            objMap.put("classify_id", type);
        }
        // User id and coordinates are sent whichever filter was chosen; lat and lng may be null
        // when the extras are missing.
        objMap.put("userId", AccountUtils.getUerId());
        objMap.put("latitude", lat);
        objMap.put("longitude", lng);

        mIjkVideoView = new IjkVideoView(this);
        // Looping makes each video repeat until the page changes.
        config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(this);
        // Sets the bottom bar to position/duration scaled to its max and snaps to full within 20
        // of the end. With max 1000, duration 10000 and position 9850, progress is 985, which is
        // above 980, so the bar shows 1000. When duration is 0 the bar is left as it was.
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {
                int position = (int) mIjkVideoView.getCurrentPosition();
                int duration = (int) mIjkVideoView.getDuration();

                int max = progressBar.getMax();
                int progress = 0;
                if (duration > 0) {
                    progress = (int) (position * 1.0 / duration * max);
                    int value = max - 20;
                    if (progress > value) {
                        progressBar.setProgress(max);
                    } else {
                        progressBar.setProgress(progress);
                    }
                }
                return position;
            }
        });
        // Lets the controller ask the shared player whether it is playing.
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
        // The initial items come from the "video" extra. Fewer than 20 is taken to mean there is
        // no next page.
        list = (List<VideoInfoBean>) getIntent().getSerializableExtra("video");
        if (list.size() < 20) {
            isReload = false;
        }
        position = getIntent().getIntExtra("position", 0);
        personId = getIntent().getStringExtra("userId");
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OldOtherVidoeAdapter(this, list, personId, this);
        recyclerView.setAdapter(adapter);
        // Scrolls to the chosen item and tries to play it at once; if no child is laid out yet,
        // startPlay returns and onInitComplete plays it later.
        recyclerView.scrollToPosition(position);
        currentPosition = position;
        startPlay(currentPosition);  //初始化播放第一个视频
    }

    @Override
    protected void onResume() {
        // Resumes the shared player and hides the pause overlay so the screen matches the playing
        // state.
        super.onResume();
        if (mIjkVideoView != null) {
            mIjkVideoView.resume();
            if (imgPlay != null) {
                imgPlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && (from.equals("task"))) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (list.size() > 0) {
                position = list.size() - 1;
                currentPosition = position;
            }
            if (isReload) {
                page += 1;
                videoListPresent.loadVideoListNoLoadDialog1(RequestUtil.getRequestData(objMap, page));
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && (from.equals("task"))) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (list.size() > 0) {
                position = 0;
                currentPosition = position;
            }
            page = 1;
            isReload = true;
            videoListPresent.loadVideoListNoLoadDialog1(RequestUtil.getRequestData(objMap, page));
        }
    }

    @Override
    public void loadVideoList(List<HotVideo.DataBean> list) {

    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> currentList) {
        if (currentList == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            //数据回来了
            if (currentList.size() == 0 && adapter.getItemCount() <= 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Page 1 replaces the list and later pages append to it. Every item in the list is
                // then stamped with the current page number, which thumb and sendMsg later pass
                // with their requests.
                if (page == 1) {
                    this.list.clear();
                }
                this.list.addAll(currentList);
                for (VideoInfoBean bean : this.list) {
                    bean.setPage(page);
                }
                adapter.notifyDataSetChanged();
                // A short page stops paging: if page 3 returns 12 items, isReload turns false and
                // the next load-more reports no more data.
                if (currentList.size() < 20) {
                    isReload = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加粒子
    public void addlike() {
        // Fills likemList with five copies of the like bitmap. The end point needs the view's
        // measured width, which only exists after layout, so it and the provider are set in a
        // posted runnable.
        likemList.clear();
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                //设置终点位置
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new Provider());
            }
        });

    }

    /**
     * Same as addlike, for the second particle view and its sun bitmaps in likemList1.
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
                //设置终点位置
                divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth() / 2, 0));
                divergeView1.setDivergeViewProvider(new Provider1());
            }
        });

    }

    //帧动画
    private void svga(Gift.ListBean currentGift) {
        // Downloads and parses the gift's SVGA file from its URL and plays it once in donghua.
        // With no URL nothing happens; a malformed URL is only logged, and parse errors are
        // ignored.
        if (currentGift == null) {
            return;
        }
        if (!TextUtils.isEmpty(currentGift.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(this);
            try {
                //设置URL,并回调
                parser.parse(new URL(currentGift.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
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

    private void showGiftView(Gift.ListBean obj) {
        // Picks the effect by gift name. "点赞" sends five particles from divergeView and "小太阳" five
        // from divergeView1; any other name plays the "fenghuangzaishi" frame animation on the
        // surface.
        if (obj.getName().equals("点赞")) {
            for (int i = 0; i < 5; i++) {
                divergeView.startDiverges(0);
            }
        } else if (obj.getName().equals("小太阳")) {
            for (int i = 0; i < 5; i++) {
                divergeView1.startDiverges(0);
            }
        } else {
            // Built once on first use (5 cached frames, 80 ms per frame) and shared with
            // success(), which plays a different animation on the same surface.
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

    //订阅处理
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MessageEvent event) {
        // When the event's flag is set, replays the last sent gift: the phoenix gift, matched by
        // the string resource or the literal name, uses the frame animation, and all others use
        // SVGA. currentGift must already have been set by sendGift.
        if (event.isaBoolean()) {
            if (currentGift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || currentGift.getName().equals("凤凰在世")) {
                showGiftView(currentGift);
            } else {
                svga(currentGift);
            }
        }
    }

    @Override
    public void changeState(int videoPosition, int videoType) {
        this.videoType = videoType;
        this.videoPosition = videoPosition;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(videoPosition).getId());
        map.put("status", videoType);
        new VideoStatePresentImpl(this).modifyVideoState(RequestUtil.getRequestData(map), this);
    }

    @Override
    public void click() {
        mIjkVideoView.pause();
    }

    @Override
    public void one() {
        if (mIjkVideoView.isPlaying()) {
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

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

    @Override
    public void giftList(int position) {
        GiftDialog dialog = new GiftDialog(this, AccountUtils.getVipType(), 1, list.get(currentPosition).getUserId(), taskCode);
        dialog.showDialog();
        dialog.setSendCallBack(this);
    }

    @Override
    public void gotoLive(int position) {
        //查询用户直播间信息
        getLiveObjById(list.get(position).getUserId());
    }

    @Override
    public void commend(int position, boolean isCommendTask) {
        currentPosition = position;
        CommendNewDialog commendNewDialog = new CommendNewDialog(this, list.get(position).getId(), list.get(position).getUserId(), list.get(position).getVideoUrl(), Integer.parseInt(list.get(position).getCommentNum()));
        commendNewDialog.showDialog();
        commendNewDialog.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String msg) {
                int num = Integer.parseInt(list.get(position).getCommentNum());
                list.get(position).setCommentNum(String.valueOf(num + 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void thumb(int position) {
        currentPosition = position;
        map = new HashMap<>();
        map.put("videoId", list.get(position).getId());
        map.put("userId", userId);
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", list.get(position).getUserId());
        thumbPresent.loadData(RequestUtil.getRequestData(map, list.get(position).getPage()));
    }

    /**
     * Fetches the live room for a user id. Status 200 opens ScrollSingleLiveActivity with the room
     * object; any other status shows the server's msg.
     */
    public void getLiveObjById(String userId) {
        Observable<String> courseObser = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(courseObser, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String value) {
                RoomStutasBean response = new Gson().fromJson(value, RoomStutasBean.class);
                if (response.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(CollectionVidoeActivity.this, ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", response.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(response.getMsg());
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
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //初始化完成，播放第一个视频
                startPlay(position);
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
            public void onPageSelected(int position, boolean isNext) {
                // Selecting the page already playing does nothing, so the video isn't restarted.
                // currentPosition is updated after startPlay, which works from its own argument.
                if (currentPosition == position) {
                    return;
                }
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
                startPlay(position);
                currentPosition = position;
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        FrameLayout frameLayout = itemView.findViewById(R.id.container);
        imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.layout_content);
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        frameLayout.addView(mIjkVideoView);
        // Screens taller than 1.7 times their width, such as 2340x1080 (ratio 2.17), get screen
        // scale 5 and a cropped thumbnail for portrait videos, and 0 with fit-center for others.
        // Narrower screens, such as 1280x800, always use 0. When the video's size fields are
        // empty, the scale is left unchanged.
        if (tellheight / tellwith > 1.7) {
            if (!TextUtils.isEmpty(list.get(position).getIconWidth()) && !TextUtils.isEmpty(list.get(position).getIconHeight())) {
                if (Integer.parseInt(list.get(position).getIconWidth()) < Integer.parseInt(list.get(position).getIconHeight())) {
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
        // Playback goes through the app's caching proxy, and the same URL is kept for downloads.
        proxyUrl = APP.getProxy(this).getProxyUrl(list.get(position).getVideoUrl());
        if (!TextUtils.isEmpty(proxyUrl)) {
            mIjkVideoView.setUrl(proxyUrl);
        }
        mIjkVideoView.start();
        mViewLine.setVisibility(View.VISIBLE);
        // Starts the loading-line loop, which repeats through myHandler until is_continue is
        // cleared. The progress bar stays hidden until the player reports it is playing.
        myHandler.sendEmptyMessage(2);
        is_continue = true;
        progressBar.setVisibility(View.GONE);
        // Tapping the pause overlay hides it and resumes the same player.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPlay.setVisibility(View.GONE);
                mIjkVideoView.resume();
            }
        });

        // The player instance outlives page changes, so its state listener is added only on the
        // first call.
        if (mStateListener != null) {
            return;
        }
        mStateListener = new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 3: playing
                if (playState == 3) {
                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                    is_continue = false;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        };
        mIjkVideoView.addOnVideoViewStateChangeListener(mStateListener);
    }

    /**
     * Message 2 runs one round of the loading animation while loading is still flagged and the
     * views are bound. setLoadingLineAnmi sends 2 again after 600 ms, so the rounds repeat back to
     * back until playback starts.
     */
    private Handler myHandler = new Handler() {
        // 子类必须重写此方法,接受数据
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (is_continue) {
                    if (mTvLine1 != null) {
                        setLoadingLineAnmi();
                    }
                }
            }
        }
    };

    /**
     * 设置加载中动画
     */
    private void setLoadingLineAnmi() {
        AnimationSet animationSet1 = new AnimationSet(false);
        AnimationSet animationSet2 = new AnimationSet(false);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(600);
        ScaleAnimation scale = new ScaleAnimation(1, 1, 2, 1);
        scale.setDuration(600);
        TranslateAnimation translateLeft = new TranslateAnimation(0, (float) -width, 0, 0);
        translateLeft.setDuration(600);
        TranslateAnimation translateRight = new TranslateAnimation(0, (float) width, 0, 0);
        translateRight.setDuration(600);
        animationSet1.addAnimation(alpha);
        animationSet1.addAnimation(scale);
        animationSet1.addAnimation(translateLeft);
        mTvLine1.startAnimation(animationSet1);
        animationSet2.addAnimation(alpha);
        animationSet2.addAnimation(scale);
        animationSet2.addAnimation(translateRight);
        mTvLine2.startAnimation(animationSet2);
        myHandler.sendEmptyMessageDelayed(2, 600);
    }


    @OnClick({R.id.back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void sendGift(Gift.ListBean gift, int num, double price) {
        currentGift = gift;
        Map<String, Object> param = new HashMap<>();
        param.put("giftId", gift.getId());
        param.put("sender", AccountUtils.getUerId());
        param.put("giftNum", num);
        param.put("receiverUserid", list.get(currentPosition).getUserId());
        param.put("resourceId", list.get(currentPosition).getId());
        param.put("resourceType", 3);
        param.put("recordId", "");
        param.put("taskCode", taskCode);
        param.put("buyType", gift.getBuyType());
        param.put("price", price * num);
        param.put("attach", "giftOrder");
        String json = FireGsonUtil.mapToJson(RequestUtil.getRequestData(param));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable<String> courseObser = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(body);
        HttpManager.get().subscriber(courseObser, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // org.json's getString turns a numeric status into text, so both 200 and "200"
                    // match. A success plays the gift effect and, in task mode, marks the adapter
                    // with setshang(1).
                    if ("200".equals(jsonObject.getString("status"))) {
                        if (gift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || gift.getName().equals("凤凰在世")) {
                            showGiftView(gift);
                        } else {
                            svga(gift);
                        }
                        if (from.equals("task")) {
                            adapter.setshang(1);
                        }
                    } else {
                        ToastUtils.showErrorCode(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure always shows the payment-failed text, whatever the failure
                // message is.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });

    }


    @Override
    public void sendMsg(String msg) {
        commendMap.put("commentContent", msg);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap, list.get(currentPosition).getPage()));
    }

    @Override
    public void payResultCallBack(boolean succese) {

    }

    @Override
    public void writeResult(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("status").equals("200")) {    //评论成功
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                if (recyclerView != null) {
                    View view = recyclerView.getChildAt(0);
                    TextView tvCommend = view.findViewById(R.id.tv_commend);
                    tvCommend.setText(list.get(currentPosition).getCommentNum());
                }
                if (commendDialog != null) {
                    commendDialog.setSendSuccessData();
                }
            }
            ToastUtils.showErrorCode(object.optString("msg")
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commend(Commend commend) {

    }

    @Override
    public void thumb(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws when "msg" is missing; the catch below logs it and leaves the item
            // unchanged.
            String msg = object.getString("msg");
            // Only the success message counts as a like. Any other reply is treated as an unlike.
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                list.get(currentPosition).setIsLike(1);
                // The list screen that opened this one is notified only when no category was
                // given. Near is matched by video id. The collection and search lists are matched
                // by the index of the current item, `currentPosition`.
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
            // Redraws the visible page's like icon from the item's new state and writes the
            // matching flag into the static UserVideoAdapter.isThumb. The count shown is the
            // item's likeNum, which this method does not change.
            if (recyclerView != null) {
                View view = recyclerView.getChildAt(0);
                ImageView iv_thumb = view.findViewById(R.id.iv_thumb);
                TextView tv_thumb = view.findViewById(R.id.tv_thumb);
                if (list.get(currentPosition).getIsLike() == 0) {
                    iv_thumb.setImageResource(R.mipmap.thumb);
                    UserVideoAdapter.isThumb = false;
                } else {
                    iv_thumb.setImageResource(R.mipmap.thumb_focus);
                    UserVideoAdapter.isThumb = true;
                }
                tv_thumb.setText(String.valueOf(list.get(currentPosition).getLikeNum()));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void thumbOrCancel(StatusBean statusBean) {

    }

    @Override
    protected void onPause() {
        // Pauses the shared player so video doesn't keep playing while the screen is hidden.
        super.onPause();
        mIjkVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        mIjkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) list);
        setResult(-1, intent);
        super.onBackPressed();
    }

    @Override
    public void error(String message) {

    }

    @Override
    public void fail(String message) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void modifyResult(StatusBean statusBean) {
        try {
            if (statusBean.getStatus().equals("200")) {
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
                    default:
                        break;
                }
                View view1 = recyclerView.getChildAt(0);
                ImageView img_public = view1.findViewById(R.id.img_public);
                if (list.get(videoPosition).getAuditFlag() == 0) {
                    GlideUtil.setLocalImgUrl(this, R.mipmap.eyes_open, img_public);
                } else {
                    GlideUtil.setLocalImgUrl(this, R.mipmap.eyes_close, img_public);
                }
            } else {
                ToastUtils.showErrorCode(statusBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one view of the item to the server with its id and author; the result arrives in
     * videoPlayCount.
     */
    private void playCount(int position) {
        videoPlaIy = new VideoPlaIyImpl(this);
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", list.get(position).getId());
        map.put("haveVideo", list.get(position).getUserId());
        videoPlaIy.videoPlayCount(RequestUtil.getRequestData(map));
    }

    @Override
    public void success(StatusBean statusBean) {
        if (statusBean.getStatus().equals("200")) {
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
            startPlayGold(statusBean.getScore());
        }
    }

    @Override
    public void videoPlayCount(StatusBean statusBean) {

    }

    /**
     * Shows "+score" (15 becomes "+15") and hides it again after 1000 ms. The delayed hide is not
     * scheduled once the activity is finishing.
     */
    private void startPlayGold(int score) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }
        if (isFinishing()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mGoldTv == null) {
                            return;
                        }
                        mGoldTv.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    private void permissionInfo() {
        // Camera, write and read storage must all be granted. If any one is missing, all three are
        // requested with request code 110 and recording doesn't start on this call.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        } else {
            startRecord();
        }
    }

    /**
     * 开始录制短视频
     */
    private void startRecord() {
        // Downloads the video at proxyUrl with CDownload. A progress dialog opens when the
        // download begins. On success the file's fps, audio sample rate and duration go to
        // startRecordActivity; on error the dialog closes and the message is shown. Each UI step
        // is posted with runOnUiThread.
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(CollectionVidoeActivity.this);
                        }
                    });
                }

                @Override
                public void onProgress(long maxLength, long downladedLength) {

                }

                @Override
                public void onComplete(String filePath) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(filePath);
                            startRecordActivity(filePath, (int) info.fps, info.audioSampleRate, info.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onError(String errorMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(errorMsg);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the recorder in duet mode (type 5) on the downloaded file. An fps of 0 or less becomes
     * 20. The sample rate is kept when it is 8000, 16000, 32000 or 44100, and anything else, such
     * as 22050, becomes 48000.
     */
    private void startRecordActivity(String videoPath, int fps, int audioSampleRate, long duration) {
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        int realFps = fps;
        if (realFps <= 0) {
            realFps = 20;
        }

        int realSampleRate = 44100;
        if (audioSampleRate == 8000) {
            realSampleRate = 8000;
        } else if (audioSampleRate == 16000) {
            realSampleRate = 16000;
        } else if (audioSampleRate == 32000) {
            realSampleRate = 32000;
        } else if (audioSampleRate == 44100) {
            realSampleRate = 44100;
        } else {
            realSampleRate = 48000;
        }

        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", videoPath);
        // Duration is divided by 1000 as a float: 15300 becomes 15.3.
        intent.putExtra("duration", duration / 1000.f);
        intent.putExtra("audio_sample_rate", realSampleRate);
        intent.putExtra("record_config_fps", realFps);
        startActivity(intent);
    }

    @Override
    public void onProgress(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int pro = (int) (progress * 100);
                    if (centertext != null)
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    mCircleProgressView.setProgress(pro);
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
                if (isloading != null)
                    isloading.setVisibility(View.GONE);
                if (mCircleProgressView != null)
                    mCircleProgressView.setProgress(0);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
            }
        });

    }

    /**
     * Returns the sun bitmap whose index is given by the int in info; an index past the end of
     * likemList1 throws.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object info) {
            if (likemList1 == null) {
                return null;
            }
            return likemList1.get((int) info);
        }
    }

    /**
     * Same lookup as Provider1, for the like bitmaps in likemList.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object info) {
            if (likemList == null) {
                return null;
            }
            return likemList.get((int) info);
        }
    }

}
