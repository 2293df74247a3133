/*
 * Plays a vertical, page-by-page list of videos handed in through the launching intent, moving one
 * shared IjkVideoView into whichever page is current. initView reads the intent extras, builds the
 * list request map and the adapter, then starts playback; the pager callbacks in initListener call
 * startPlay and release the player as pages change. Refresh and load-more go through
 * VideoListPresentImpl and come back in loadVideoList1, while the adapter's click callbacks send
 * like, comment, gift, visibility and live-room requests whose responses update list and the first
 * attached child view. list and currentPosition are the shared state almost every handler indexes
 * into, and onBackPressed returns list to the caller.
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.video.yx.mine.present.impl.InviteActorScorePresentImpl;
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
 * Screen that implements the adapter's click interface, the presenter views, the dialog callbacks,
 * the refresh listeners and the download-progress listener, so each request started here reports
 * back to a method of this class.
 */
public class OldOthterVidoeActivity extends BaseActivity implements OldOtherVidoeAdapter.Click,
        VideoListView, GiftDialog.SendCallBack, CommendDialog.CallBack, CommendView, ThumbView,
        GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener,
        OnLoadMoreListener, UpdateAppReceiver.GenerateListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.centertext)
    TextView centertext;
    /**
     * Page index to open. It starts from the "position" extra, is moved to 0 by refresh or to the
     * last index by load-more, and is what onInitComplete plays.
     */
    private int position;
    private OldOtherVidoeAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Comes from the "video" extra and is the same list instance given to the adapter, so every
     * change here must be followed by notifyDataSetChanged. It is also the result returned on
     * back.
     */
    private List<VideoInfoBean> list;
    /**
     * The only player instance. startPlay detaches it from the previous page's container and adds
     * it to the new one.
     */
    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;
    /**
     * True when the last page change moved to a lower index, false when it moved to a higher one.
     */
    private boolean isDown;
    /**
     * 换行线过度动画 是否继续
     */
    private boolean is_continue = false;
    /**
     * Holds only the comment text; sendMsg overwrites it for each new comment.
     */
    private Map<String, Object> commendMap;
    private CommendDialog commendDialog;
    /**
     * Request map for the latest like toggle, rebuilt on each thumb call.
     */
    private Map<String, Object> map;
    /**
     * Position and requested status saved by changeState, so modifyResult knows which item to
     * update when the response arrives later.
     */
    private int videoPosition;
    private int videoType;
    private CommendPresentImpl commendPresent;
    private ThumbPresentImpl thumbPresent;
    private String personId;
    /**
     * Gift from the last sendGift call; onEventMainThread replays its animation, so it is null
     * until a gift has been sent.
     */
    private Gift.ListBean currentGift;
    private String userId;
    private int currentVideoPosition;
    /**
     * Half the screen width in pixels, used as the distance each loading line slides in
     * setLoadingLineAnmi.
     */
    private int width = 0;
    /**
     * Value of the "from" extra. "task" turns off paging and "pinglun" opens the comment dialog on
     * start.
     */
    public String from;
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    private FireShopingDialog fireShopingDialog;
    /**
     * Display size in pixels; their ratio decides in startPlay whether the video may be scaled to
     * fill the screen.
     */
    private double tellheight;
    private double tellwith;
    /**
     * Five bitmaps for each burst view. The providers index these lists with the model passed to
     * startDiverges, so that model must be 0–4.
     */
    private ArrayList<Bitmap> likemList = new ArrayList<>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<>();
    /**
     * Index of the item the like, comment and gift responses apply to. Page changes set it, and so
     * do commend and thumb, before their requests go out.
     */
    private int currentPosition;
    private String lat;
    private String lng;
    private String taskCode;
    private PlayerConfig config;
    private int num;
    private SilkyAnimation silkyAnimation;
    /**
     * Page number of the last list request; the "page" extra sets it unless from is "task".
     */
    private int page = 1;
    private Intent intent;
    private String type;
    private VideoListPresentImpl videoListPresent;
    /**
     * Whether another page may exist. It goes false once a page comes back with fewer than 20
     * items and is reset by refresh.
     */
    private boolean isReload = true;
    /**
     * Message 2 drives the loading-line loop. setLoadingLineAnmi queues another 2 after 600 ms,
     * and the loop ends on the first message that finds is_continue false.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 2:
                    if (is_continue && mTvLine1 != null) {
                        setLoadingLineAnmi();
                    }


                    break;
            }
        }
    };
    /**
     * Filter fields for the list request, built once in initView; the page number is supplied
     * separately on each call to RequestUtil.getRequestData.
     */
    private Map<String, Object> objMap;
    private String search;
    private int sellerShow;
    private String adcode;
    /**
     * Play button of the page now current, looked up again by each startPlay.
     */
    private ImageView imgPlay;
    private VideoPlaIyImpl videoPlaIy;
    private boolean isStop;//Activity没有退出
    private String currentId;
    /**
     * Proxy URL of the video now playing; both the plain download and the record-with flow
     * download from it.
     */
    private String proxyUrl;
    private boolean isShow;
    /**
     * Created only once, so the shared player never collects a second copy of this listener across
     * page changes.
     */
    private OnVideoViewStateChangeListener mStateListener;
    long time;

    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(this, proxyUrl,
                    System.currentTimeMillis() + "huo.mp4",
                    APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hepai() {
        permissionInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj messageEvent) {
        if (messageEvent.getType() == Content.SEARCH_VIDEO) {
            String userid = messageEvent.getUserid();
            getInfo(userid);
        }
    }

    /**
     * Posts a JSON body of userId with delFlag "0" as page 1 to the goods endpoint. On a parsable
     * reply with a non-null obj it replaces shopinglist and shows a new FireShopingDialog;
     * malformed JSON is printed and nothing is shown.
     */
    private void getInfo(String userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> userGoods = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(userGoods, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {

                try {

                    GoodsList shopingList = new Gson().fromJson(s, GoodsList.class);
                    if (shopingList != null && shopingList.getObj() != null) {

                        // The same list instance is cleared and refilled, not replaced by a new
                        // one.
                        if (shopinglist.size() > 0) {
                            shopinglist.clear();
                        }

                        shopinglist.addAll(shopingList.getObj());
                        // A new dialog is built on every reply, so the isShow check is made on
                        // that fresh instance.
                        fireShopingDialog =
                                new FireShopingDialog(OldOthterVidoeActivity.this, shopinglist);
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
        return R.layout.activity_old_other_vidoe;
    }

    @Override
    protected void initView() {
        // Registers this screen as the static download listener; onDestroy clears it only if it
        // still points here.
        UpdateAppReceiver.mListener = this;

        // Hides the frame-animation surface in both cases. Above API 25 it is INVISIBLE, so it
        // keeps its place in the layout; otherwise it is GONE.
        if (Build.VERSION.SDK_INT > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        //获取屏幕的宽高
        WindowManager wm = this.getWindowManager();

        // Display size in pixels from the deprecated Display getters.
        tellwith = wm.getDefaultDisplay().getWidth();
        tellheight = wm.getDefaultDisplay().getHeight();
        width = ScreenUtils.getScreenWidth() / 2;

        addlike();
        addlike1();


        from = getIntent().getStringExtra("from");

        // In "pinglun" mode the comment dialog for the first video opens at once. Its callback
        // runs only after the user sends, by which time initView has assigned adapter, and it
        // bumps the count string, e.g. "4" becomes "5".
        if ("pinglun".equals(from)) {
            ArrayList<VideoInfoBean> video = (ArrayList<VideoInfoBean>) getIntent().getSerializableExtra("video");
            VideoInfoBean videobean = video.get(0);
            if (videobean != null) {
                // The comment count must be a numeric string, or Integer.parseInt throws here.
                CommendNewDialog commendDialog = new CommendNewDialog(this, videobean.getId(), videobean.getUserId(), videobean.getVideoUrl(), Integer.parseInt(videobean.getCommentNum()));
                commendDialog.showDialog();
                commendDialog.setFrom("pinglun");
                commendDialog.setCallBack(new CommendNewDialog.CallBack() {
                    @Override
                    public void sendMsg(String content) {
                        int aa = Integer.parseInt(video.get(0).getCommentNum()) + 1;
                        video.get(0).setCommentNum(String.valueOf(aa));
                        adapter.notifyDataSetChanged();

                    }
                });

            }
        }

        // Defaults to "0" when absent; it is sent with every gift order.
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


        // The "from" extra must be present, because it is dereferenced here without a null check.
        // Outside task mode, "page" must also be a numeric string.
        if (!from.equals("task")) {
            page = Integer.parseInt(getIntent().getStringExtra("page"));
        }
        videoListPresent = new VideoListPresentImpl(this);

        // Task mode shows a fixed list: no refresh listener, and load-more is closed at once as
        // having no more data.
        if (!from.equals("task")) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }


        objMap = new HashMap<>();
        // With no type, the list is filtered by district: the "district_no" extra if given, else
        // the account's ad code, with an empty classify_id. With a type, classify_id is the type
        // and district_no is empty.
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
        objMap.put("userId", AccountUtils.getUerId());
        objMap.put("latitude", lat);
        objMap.put("longitude", lng);


        mIjkVideoView = new IjkVideoView(this);
        // The player is set to loop, so one video repeats until the page changes.
        config = new PlayerConfig.Builder().setLooping().build();
        mIjkVideoView.setPlayerConfig(config);

        mTikTokController = new TikTokController(this);
        // Returns the play position in ms and maps it onto the progress bar. Example: 30000 of
        // 60000 ms with max 100 gives 50; a value above max − 20 (here above 80) fills the bar. It
        // does nothing while the duration is still 0.
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {

                int ijagPosition = (int) mIjkVideoView.getCurrentPosition();
                int duration = (int) mIjkVideoView.getDuration();
                int maxp = progressBar.getMax();
                int p = 0;
                if (duration > 0) {
                    p = (int) (1.0 * ijagPosition / duration * maxp);
                    if (p > maxp - 20) {
                        progressBar.setProgress(maxp);
                    } else {
                        progressBar.setProgress(p);
                    }

                }
                return ijagPosition;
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
        userId = AccountUtils.getUerId();

        // A first batch of fewer than 20 items means the server has no further page, so load-more
        // will stop.
        list = (List<VideoInfoBean>) getIntent().getSerializableExtra("video");
        if (list.size() < 20) {
            isReload = false;
        }

        // 拿到传过来的第几个
        position = getIntent().getIntExtra("position", 0);
        personId = getIntent().getStringExtra("userId");

        // The layout manager shows one page at a time, which startPlay relies on when it reads
        // child 0.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OldOtherVidoeAdapter(this, list, personId, this);
        recyclerView.setAdapter(adapter);
        // The page may not be laid out yet, in which case startPlay returns early; onInitComplete
        // plays position again once layout finishes.
        recyclerView.scrollToPosition(position);
        currentPosition = position;
        startPlay(currentPosition);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mIjkVideoView) {
            mIjkVideoView.resume();
            if (null != imgPlay) {
                imgPlay.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void initListener() {
        // The pager callbacks keep the one player on the visible page.
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Uses the field position, the initial index or the one set by refresh and
                // load-more, not currentPosition.
                startPlay(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the player only when the page leaving is the one it plays, because the
                // player is shared.
                if (currentPosition == position) {
                    mIjkVideoView.release();
                    progressBar.setProgress(0);
                    if (null != imgPlay) {
                        imgPlay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Reselecting the current page keeps playback running.
                if (currentPosition == position) return;

                if (currentPosition > position) {
                    isDown = true;
                } else if (currentPosition < position) {
                    isDown = false;
                }
                if (null != imgPlay) {
                    imgPlay.setVisibility(View.GONE);
                }

                // currentPosition is updated only after startPlay, so the next onPageRelease
                // compares against the new page.
                startPlay(position);
                currentPosition = position;


            }
        });
    }

    /**
     * Attaches the player to the page now shown, chooses the scale from the screen and video
     * shape, loads both thumbnails, sets the proxy URL, starts playing and starts the loading-line
     * loop. The listener stops that loop once the play state reaches 3.
     */
    private void startPlay(int position) {
        isStop = false;
        // Relies on the first attached child being the page for position; with nothing laid out
        // yet it returns and waits for onInitComplete.
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }

        FrameLayout mPlayerContainer = itemView.findViewById(R.id.player_container);
        imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout layoutContent = itemView.findViewById(R.id.layout_content);

        // A view may have only one parent, so the player is removed from the previous page's
        // container before it is added to the new one.
        ViewParent cover = mIjkVideoView.getParent();
        if (cover != null && cover instanceof FrameLayout) {
            ((FrameLayout) cover).removeView(mIjkVideoView);
        }
        mPlayerContainer.addView(mIjkVideoView);
        // Tall screens only: 1080×2340 gives 2.17 and goes in, 1200×1920 gives 1.6 and falls to
        // scale 0. A portrait video (width < height) gets scale 5 with a center-cropped thumbnail,
        // any other gets 0 with a fitted thumbnail. If either size is empty, the scale from the
        // previous video stays.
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

        // The URL is routed through the app's proxy; startRecord and xiazai download this same URL
        // later.
        proxyUrl = APP.getProxy(this).getProxyUrl(list.get(position).getVideoUrl());

        if (!TextUtils.isEmpty(proxyUrl)) {
            mIjkVideoView.setUrl(proxyUrl);
        }

        mIjkVideoView.start();

        mViewLine.setVisibility(View.VISIBLE);
        // The message is handled only after this method returns on the main thread, so is_continue
        // is already true when the first animation tick checks it.
        myHandler.sendEmptyMessage(2);
        is_continue = true;

        // 加在底部
        progressBar.setVisibility(View.GONE);

        // Tapping the paused page's play button hides the button and resumes.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPlay.setVisibility(View.GONE);
                mIjkVideoView.resume();
            }
        });
        // playState 3 shows the bottom progress bar, hides the loading lines and clears
        // is_continue so the next handler tick ends the loop.
        if (mStateListener == null) {
            mStateListener = new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshLayout.finishLoadMoreWithNoMoreData();

        } else {


            if (list.size() > 0) {
                position = list.size() - 1;
                currentPosition = position;
            }


            if (isReload) {
                page++;
                videoListPresent.loadVideoListNoLoadDialog1(RequestUtil.getRequestData(objMap, page));

            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }


        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (!TextUtils.isEmpty(from) && from.equals("task")) {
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
    public void loadVideoList1(List<VideoInfoBean> videoBean) {
        if(videoBean == null){
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
        try {

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Only when both the new page and the adapter are empty is the end reported; an empty
            // later page leaves isReload as it was.
            if ((videoBean.size() == 0) && (adapter.getItemCount() <= 0)) {
                refreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                if (page == 1) {
                    list.clear();
                }

                list.addAll(videoBean);

                // Every item, old ones included, is tagged with the latest page number, e.g. all
                // 40 items carry 2 after page 2. The tag is sent with like and comment requests.
                for (VideoInfoBean bean : list) {
                    bean.setPage(page);
                }

                adapter.notifyDataSetChanged();

                // A short page, e.g. 13 of 20, is taken as the last one.
                if (videoBean.size() < 20) {
                    isReload = false;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //第一条线
    public void addlike() {
        // Fills the first burst view with five copies of the same mipmap. Setting the provider is
        // posted so it runs after layout, when the measured width is known; the end point is the
        // top centre.
        likemList.clear();

        Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap();
        likemList.add(bitmap);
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

    //第二条线
    public void addlike1() {
        // Same as addlike, but for the second burst view and its own mipmap.
        likemList1.clear();
        Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap();
        likemList1.add(bitmap);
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
     * Picks the bitmap for a burst item. The model is cast to int and used as an index, so only
     * 0–4 are valid.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object model) {

            if (likemList1 == null) {
                return null;
            }
            int type = (int) model;
            Bitmap bitmap = likemList1.get(type);
            return bitmap;
        }
    }

    /**
     * Same lookup as Provider1, but over likemList for the first burst view.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object model) {
            if (likemList == null) {
                return null;
            }
            int type = (int) model;
            Bitmap bitmap = likemList.get(type);
            return bitmap;
        }


    }

    /**
     * Downloads and parses the gift's SVGA file, then plays it once in donghua. A gift with no
     * SVGA URL does nothing, a malformed URL is only printed, and a parse error is ignored.
     */
    private void svga(Gift.ListBean listBean) {
        if (listBean == null) return;

        if (!TextUtils.isEmpty(listBean.getCartoonUrlSvga())) {


            SVGAParser parser = new SVGAParser(this);
            try {
                parser.parse(new URL(listBean.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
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
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * The gift name must be non-null. The two name literals each launch five bursts of item 0 on
     * their own burst view; any other name plays the "fenghuangzaishi" frame sequence on the
     * surface view.
     */
    private void showGiftView(Gift.ListBean listBean) {
        if (listBean.getName().equals("点赞")) {
            for (int i = 0; i < 5; i++) {
                Integer type = 0;
                divergeView.startDiverges(type);
            }
        } else if (listBean.getName().equals("小太阳")) {
            for (int i = 0; i < 5; i++) {
                Integer type = 0;
                divergeView1.startDiverges(type);
            }
        } else {
            // Built lazily and shared with success(): 5 cached frames at 80 ms each, which is 12.5
            // frames per second.
            if (silkyAnimation == null) {
                SilkyAnimation.Builder builder = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80) // 设置帧间隔。也就是播放速度
                        .setScaleType(3);
                silkyAnimation = builder.build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }


            mSurfaceView.setVisibility(View.VISIBLE);
            silkyAnimation.start("fenghuangzaishi");

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        boolean aBoolean = messageEvent.isaBoolean();
        if (aBoolean) {
            if (currentGift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || currentGift.getName().equals("凤凰在世")) {
                showGiftView(currentGift);
            } else {
                svga(currentGift);
            }
        }

    }

    @Override
    public void topicJuBao(int pos) {
        if(!TextUtils.isEmpty(AccountUtils.getUerId())){
            Intent intent = new Intent();
            intent.setClass(this, ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, list.get(pos).getId());
            startActivity(intent);
        }else{
            LoginUtils.showLogin(this);
        }
    }

    @Override
    public void giftList(int position) {
        GiftDialog giftDialog = new GiftDialog(this, AccountUtils.getVipType(), 1, list.get(currentPosition).getUserId(), taskCode);
        giftDialog.showDialog();
        giftDialog.setSendCallBack(this);
    }

    @Override
    public void commend(int pos, boolean falg) {
        currentPosition = pos;
        CommendNewDialog commendDialog = new CommendNewDialog(this, list.get(pos).getId(), list.get(pos).getUserId(), list.get(pos).getVideoUrl(), Integer.parseInt(list.get(pos).getCommentNum()));
        commendDialog.showDialog();
        commendDialog.setFrom("commend");
        commendDialog.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String content) {
                int aa = Integer.parseInt(list.get(pos).getCommentNum()) + 1;
                list.get(pos).setCommentNum(String.valueOf(aa));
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

    @Override
    public void changeState(int position, int openFlag) {
        videoType = openFlag;
        videoPosition = position;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(position).getId());
        map.put("status", openFlag);
        VideoStatePresentImpl videoState = new VideoStatePresentImpl(this);
        videoState.modifyVideoState(RequestUtil.getRequestData(map), this);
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
    public void gotoLive(int pos) {
        getLiveObjById(list.get(pos).getUserId());
    }

    /**
     * Looks up the anchor's live room. A status of 200 opens the live screen in a new task, left
     * out of recents, with the room object; any other status shows the server message.
     */
    public void getLiveObjById(String anchorId) {
        Observable<String> liveRoom = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), anchorId);
        HttpManager.get().subscriber(liveRoom, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                RoomStutasBean roomStatus = new Gson().fromJson(s, RoomStutasBean.class);
                if (roomStatus.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(OldOthterVidoeActivity.this, ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", roomStatus.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(roomStatus.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void sendGift(Gift.ListBean listBean, int giftCount, double giftPrice) {
        currentGift = listBean;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", listBean.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", giftCount);
        map.put("receiverUserid", list.get(currentPosition).getUserId());
        map.put("resourceId", list.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        map.put("taskCode", taskCode);
        map.put("buyType", listBean.getBuyType());
        map.put("price", giftCount * giftPrice);
        map.put("attach", "giftOrder");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> reWardOrder2 = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(body);
        HttpManager.get().subscriber(reWardOrder2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject object = new JSONObject(o);
                    // The status field is compared as a string, so a reply must carry it as "200".
                    if ("200".equals(object.getString("status"))) {
                        if (listBean.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || listBean.getName().equals("凤凰在世")) {
                            showGiftView(listBean);
                        } else {
                            svga(listBean);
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
            public void onFailure(int code, String msg) {

                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    @Override
    public void payResultCallBack(boolean isSuccess) {
    }

    @Override
    public void sendMsg(String content) {
        commendMap.put("commentContent", content);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap, list.get(currentPosition).getPage()));
    }

    @Override
    public void writeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("status").equals("200")) {
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                if (recyclerView != null) {
                    View viewById1 = recyclerView.getChildAt(0);
                    TextView textView2 = viewById1.findViewById(R.id.tv_commend);
                    String aaa = list.get(currentPosition).getCommentNum();

                    textView2.setText(aaa);
                }
                commendDialog.setSendSuccessData();
                MyToast.show(this, object.getString("msg"));
            } else {
                MyToast.show(this, object.getString("msg"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    点赞成功
    @Override
    public void thumb(String result) {
        Log.i("thumb", result);
        try {
            JSONObject object = new JSONObject(result);
            String msg = object.getString("msg");
            // Only the success message counts as a like. Any other message is taken as an unlike.
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                list.get(currentPosition).setIsLike(1);
                //联动两个tab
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

            // Redraws the like icon of the first attached page from the new flag and shows the
            // item's stored like count; the count itself is not changed here.
            // UserVideoAdapter.isThumb is a static flag mirroring the result.
            if (recyclerView != null) {
                View viewById = recyclerView.getChildAt(0);
                ImageView imageView1 = viewById.findViewById(R.id.iv_thumb);

                TextView textView1 = viewById.findViewById(R.id.tv_thumb);

                if (list.get(currentPosition).getIsLike() == 0) {
                    imageView1.setImageResource(R.mipmap.thumb);
                    UserVideoAdapter.isThumb = false;
                } else {
                    imageView1.setImageResource(R.mipmap.thumb_focus);
                    UserVideoAdapter.isThumb = true;
                }
                textView1.setText(String.valueOf(list.get(currentPosition).getLikeNum()));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        Log.i("", msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIjkVideoView.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIjkVideoView.release();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }

    }

    @Override
    public void onBackPressed() {

        Log.i("xxxx", list.toString());
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("list", (Serializable) list);
        //设置返回数据
        this.setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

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
                View view = recyclerView.getChildAt(0);
                ImageView imgPublic = view.findViewById(R.id.img_public);
                if (list.get(videoPosition).getAuditFlag() == 0) {
                    GlideUtil.setLocalImgUrl(this, R.mipmap.eyes_open, imgPublic);
                } else {
                    GlideUtil.setLocalImgUrl(this, R.mipmap.eyes_close, imgPublic);
                }
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports one play of the item with its id and owner; the reply is only logged in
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
    public void videoPlayCount(StatusBean bean) {
        Log.i("videoCount", bean.toString());
    }

    @Override
    public void fail(String msg) {
        Log.i("fail", msg);
    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void loadVideoList(List<HotVideo.DataBean> dataBeans) {

    }

    @Override
    public void commend(Commend commend) {
    }


    /**
     * Asks for a score with code "1003" for the resource in currentId; the reply arrives in
     * success.
     */
    private void getScore() {
        Map<String, Object> map = new HashMap<>();
        map.put("resourceId", currentId);
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "1003");
        InviteActorScorePresentImpl inviteActorScorePresent = new InviteActorScorePresentImpl(this);
        inviteActorScorePresent.inviteScore(map, this);

    }

    @Override
    public void success(StatusBean bean) {
        if (bean.getStatus().equals("200")) {
            if (silkyAnimation == null) {
                SilkyAnimation.Builder builder = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80) // 设置帧间隔。也就是播放速度
                        .setScaleType(3);
                silkyAnimation = builder.build();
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
     * Shows "+" and the score, e.g. 5 becomes "+5", and hides it 1000 ms later. If the activity is
     * finishing, no hide is scheduled.
     */
    private void startPlayGold(final int score) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }
        if (this.isFinishing()) {
            return;
        }

        // The delayed hide is wrapped in runOnUiThread, and it checks mGoldTv again because the
        // screen may be gone by then.
        new Handler().postDelayed(new Runnable() {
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

    /**
     * Two lines fade from 1 to 0, shrink from double height to normal and slide apart by width
     * over 600 ms. It then queues message 2 after the same 600 ms, so the loop repeats as long as
     * is_continue stays true.
     */
    private void setLoadingLineAnmi() {
        AnimationSet animationSet = new AnimationSet(false);
        AnimationSet animationSet2 = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(600);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 2, 1);
        scaleAnimation.setDuration(600);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -width, 0, 0);
        translateAnimation.setDuration(600);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, width, 0, 0);
        translateAnimation1.setDuration(600);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        mTvLine1.startAnimation(animationSet);

        // The alpha and scale instances are shared by both sets; only the slide direction differs.
        animationSet2.addAnimation(alphaAnimation);
        animationSet2.addAnimation(scaleAnimation);
        animationSet2.addAnimation(translateAnimation1);
        mTvLine2.startAnimation(animationSet2);
        myHandler.sendEmptyMessageDelayed(2, 600);
    }

    /**
     * Starts recording only when camera, write-storage and read-storage are all granted; otherwise
     * it asks for all three with request code 110.
     */
    private void permissionInfo() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        }
    }

    /**
     * Downloads the current proxy URL with CDownload and shows a progress dialog. Every callback
     * posts its UI work to the main thread with runOnUiThread. On completion it reads the file's
     * fps, sample rate and duration and opens the recorder.
     */
    private void startRecord() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(OldOthterVidoeActivity.this);
                        }
                    });
                }

                @Override
                public void onProgress(long finish, long total) {

                }

                @Override
                public void onComplete(final String localPath) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the downloaded file's properties, which startRecordActivity
                            // needs for the record setup.
                            TXVideoEditConstants.TXVideoInfo sss = TXVideoInfoReader.getInstance().getVideoFileInfo(localPath);
                            startRecordActivity(localPath, (int) sss.fps, sss.audioSampleRate, sss.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onCancel() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onError(final String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(message);
                        }
                    });
                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }

    }


    /*
        开始合拍录制
     */
    private void startRecordActivity(String videoPath, int videoFps, int audioSampleRate, long videoDuration) {
        if (videoFps <= 0) {
            videoFps = 20;
        }
        int sampleRate;
        // Sample rates of 8000, 16000, 32000 and 44100 pass through; any other, e.g. 22050,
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
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", videoPath);
        // The duration is divided by 1000 as a float, e.g. 15000 becomes 15.0.
        intent.putExtra("duration", videoDuration / 1000f);
        //source sample rate.
        intent.putExtra("audio_sample_rate", sampleRate);
        //source video fps.
        intent.putExtra("record_config_fps", videoFps);
        startActivity(intent);
    }

    @Override
    public void onProgress(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    float sd = progress * 100;
                    int num = (int) sd;
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }

                    mCircleProgressView.setProgress(num);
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
}
