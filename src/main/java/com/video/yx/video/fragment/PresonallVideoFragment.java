/*
 * Shows a full-screen, vertically paged list of videos read from the local database for one video
 * type, and plays the page on screen with a single shared IjkVideoView that is moved into
 * whichever item view is current. initView reads the launching intent, builds the player and its
 * controller, picks the start index and calls startPlay. initListener then hooks page changes, so
 * leaving the playing page releases the player, and each newly selected page schedules a
 * live-status check and restarts playback. The adapter's click callbacks drive likes, comments,
 * gifts, reports, state changes and live-room jumps; their network results come back through the
 * presenter callbacks, which update the list entry and the first attached child of the
 * RecyclerView. A handler loop on message 2 runs the loading-line animation until the player
 * reports state 3, and message 1000 fires the delayed live-status request.
 */
package com.video.yx.video.fragment;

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
import android.view.Display;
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
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.qcloud.uikit.greendao.PresonalVideoDaoUtil;
import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;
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
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.adapter.PresonalVideoListAdapter;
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
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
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
 * 个人视频
 */

public class PresonallVideoFragment extends BaseFragment implements PresonalVideoListAdapter.Click, GiftDialog.SendCallBack, CommendDialog1.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, UpdateAppReceiver.GenerateListener {

    /**
     * Values read from the launching intent, plus the current video's URL. type, adcode, from and
     * search decide which other list is told about like changes. proxyUrl is the proxied URL of
     * the video last started, and it is what xiazai and startRecord download. taskCode becomes "0"
     * when the intent has none.
     */
    private String type, lat, lng, adcode, search, personId, proxyUrl, taskCode;
    /**
     * currentPosition is the index of the page being shown; onPageSelected, commend and thumb
     * write it, and every result callback reads it. videoType and videoPosition are set only by
     * changeState so that modifyResult can act on that request. livePos is the index whose live
     * status is pending.
     */
    private int currentPosition, videoType, videoPosition, position, num, page = 1, livePos;
    private ViewPagerLayoutManager layoutManager;
    private PresonalVideoListAdapter adapter;
    private List<PresonalVideoIndfo> list;
    /**
     * While true, each handled message 2 runs one more cycle of the loading-line animation.
     * startPlay sets it, and play state 3 clears it.
     */
    private boolean is_continue = false;
    /**
     * Display width and height in pixels, used only for the aspect-ratio test in startPlay; for
     * example 1080 by 2340 gives 2.17.
     */
    private double tellwith;
    private double tellheight;
    /**
     * Gift last passed to sendGift. onEventMainThread replays its effect, so it is null until the
     * first gift is sent.
     */
    private Gift.ListBean currentGift;
    /**
     * map carries the like request, and commendMap carries only commentContent for sendMsg. objMap
     * is built in initView from the user id, device id and city.
     */
    private Map<String, Object> map, commendMap, objMap;
    private CommendPresentImpl commendPresent;
    private ThumbPresentImpl thumbPresent;
    private PlayerConfig config;
    /**
     * The one player instance for the whole pager. startPlay detaches it from the previous item
     * and attaches it to the current item's main_content frame.
     */
    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;
    private String userId;
    /**
     * Play overlay of the item view found by the last startPlay. It is shown while playback is
     * paused by the user or by visibility, and tapping it resumes.
     */
    private ImageView imgPlay;
    private FireShopingDialog fireShopingDialog;
    /**
     * Five equal bitmaps for the particle views. The providers index them with the integer passed
     * to startDiverges, which is always 0 in this class.
     */
    private ArrayList<Bitmap> likemList = new ArrayList<>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<>();
    /**
     * Frame-sequence player drawing on mSurfaceView. showGiftView or success builds it on first
     * use, and both then reuse the same instance.
     */
    private SilkyAnimation silkyAnimation;
    /**
     * Hidden at start in initView, and made visible only when a frame animation is about to play.
     */
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Author id for the pending live-status request; it is paired with livePos and both are read
     * when message 1000 is handled.
     */
    private String liveUserId;
    /**
     * Playback progress along the bottom. startPlay hides it, and it reappears on play state 3.
     */
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    /**
     * Half the screen width. Each loading line slides this far outward per cycle, for example 540
     * px on a 1080 px screen.
     */
    private int width = 0;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.centertext)
    TextView centertext;
    /**
     * Intent extra. The value "task" makes a successful gift call adapter.setshang(1), and any
     * non-empty value routes like changes to the collection list.
     */
    public String from;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    /**
     * One list reused across goods requests: it is cleared and refilled with each response before
     * a new dialog is built on it.
     */
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();
    private CommendDialog1 commendDialog;
    /**
     * Created once and added once, so later startPlay calls do not stack duplicate listeners on
     * the shared player.
     */
    private OnVideoViewStateChangeListener stateListener;

    /**
     * Two handler messages are used. Message 2 repeats the loading animation only while
     * is_continue holds and the views are still bound. Message 1000 sends the live-status request
     * for the index and user stored by httpPullLiveState.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        if (msg.what == 2) {
            if (is_continue && mTvLine1 != null) {
                setLoadingLineAnmi();
            }
        } else if (1000 == msg.what) {
            getPullLiveHttp(livePos, liveUserId);
        }
    }

    /**
     * Downloads the current proxied video under a timestamped name and shows the isloading
     * overlay. Progress and completion arrive through onProgress and onComplete, because initView
     * registered this fragment as UpdateAppReceiver.mListener. An empty proxyUrl only shows an
     * error toast.
     */
    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            // The file name is the current millisecond clock followed by "huo.mp4", so a clock
            // reading of 123 gives "123huo.mp4".
            DownloadAppUtils.downloadForAutoInstall(getActivity(), proxyUrl, System.currentTimeMillis() + "huo.mp4", APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Goes through permissionInfo, so the record flow starts only if camera and storage access are
     * already granted.
     */
    @Override
    public void hepai() {
        permissionInfo();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_video_full_info;
    }

    @Override
    protected void initView() {
        try {
            // A static hook, so download progress reaches whichever fragment registered last.
            // onDestroyView clears it only if it still points here.
            UpdateAppReceiver.mListener = this;
            // On API levels above 25 the gift surface stays in the layout but is invisible; on
            // older levels it is removed from the layout. In both cases showGiftView or success
            // makes it visible before animating.
            if (Build.VERSION.SDK_INT > 25) {
                mSurfaceView.setVisibility(View.INVISIBLE);
            } else {
                mSurfaceView.setVisibility(View.GONE);
            }
            // Raw display size through the deprecated Display getters; it is stored as doubles so
            // that startPlay divides without integer truncation.
            WindowManager manager = getActivity().getWindowManager();
            Display display = manager.getDefaultDisplay();
            tellwith = display.getWidth();
            tellheight = display.getHeight();
            width = ScreenUtils.getScreenWidth() / 2;
            addlike();
            addlike1();
            // The intent extras are read once here; later changes to the intent are not seen.
            from = getActivity().getIntent().getStringExtra("from");
            taskCode = getActivity().getIntent().getStringExtra("taskCode");
            if (TextUtils.isEmpty(taskCode)) {
                taskCode = "0";
            }
            type = getActivity().getIntent().getStringExtra("type");
            lat = getActivity().getIntent().getStringExtra("lat");
            lng = getActivity().getIntent().getStringExtra("lng");
            adcode = getActivity().getIntent().getStringExtra("district_no");
            search = getActivity().getIntent().getStringExtra("search");
            // A local, not the field, and it selects which stored videos are loaded; the default
            // is 0.
            int videoType = getActivity().getIntent().getIntExtra("videoType", 0);
            // Refresh and load-more are both turned off, so the pager holds exactly what the
            // database returned.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            objMap = new HashMap<>();
            // The saved city is sent in objMap, with a fixed city name used when none is stored.
            String city = AccountUtils.getcity();
            if (TextUtils.isEmpty(city)) {
                city = "西安市";
            }
            objMap.put("userId", AccountUtils.getUerId());
            objMap.put("deviceId", DeviceUtils.getDeviceId());
            objMap.put("city", city);

            mIjkVideoView = new IjkVideoView(getActivity());

            // The looping config makes each video restart at its end; playback stops only through
            // pause or release.
            config = new PlayerConfig.Builder()
                    .setLooping()
                    .build();
            mIjkVideoView.setPlayerConfig(config);

            mTikTokController = new TikTokController(getActivity());
            // Fills the bottom bar from the player position. For example, position 15000 ms of
            // 60000 ms with max 100 gives 25. Any value above max minus 20 snaps to max, so 85
            // shows as 100. With a duration of 0 the bar is left unchanged, and the current
            // position in ms is always returned to the controller.
            mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
                @Override
                public int onSetShowPregress() {
                    int curPosition = (int) mIjkVideoView.getCurrentPosition();
                    int duration = (int) mIjkVideoView.getDuration();
                    if (progressBar != null) {
                        int Max = progressBar.getMax();
                        if (duration > 0) {
                            double i = (double) curPosition;
                            int position = (int) (i * 1.0 / (double) duration * (double) Max);
                            if (position > Max - 20) {
                                progressBar.setProgress(Max);
                            } else {
                                progressBar.setProgress(position);
                            }
                        }
                    }
                    return curPosition;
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

            // When the query returns nothing, setup stops here before layoutManager exists, so
            // initListener attaches no page listener and nothing plays.
            list = PresonalVideoDaoUtil.getInstance(getActivity()).queryUserInfoByType(videoType);
            if (list.size() == 0) {
                return;
            }

            // An index past the end is clamped to the last item; for example 7 with 5 items
            // becomes 4.
            currentPosition = getActivity().getIntent().getIntExtra("position", 0);
            if (currentPosition >= list.size()) {
                currentPosition = list.size() - 1;
            }

            // The id extra overrides the index. If the entry at the clamped index has another id,
            // the first entry whose id matches is used. With no match, or a null itemId, the
            // clamped index stays. Exceptions here are only logged.
            String itemId = getActivity().getIntent().getStringExtra("itemId");
            try {
                if (!list.get(currentPosition).getId().equals(itemId)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(itemId)) {
                            currentPosition = i;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This keeps the start index.
            position = currentPosition;
            personId = getActivity().getIntent().getStringExtra("userId");
            layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new PresonalVideoListAdapter(getActivity(), list, personId, this);
            recyclerView.setAdapter(adapter);
            // Scrolling happens before startPlay. If no child is attached yet, startPlay only
            // stores the author id, and onInitComplete later starts the real playback.
            recyclerView.scrollToPosition(currentPosition);

            startPlay(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the fragment becomes visible the player resumes and the overlay hides. When it becomes
     * hidden the player pauses and the overlay shows, so a tap can resume it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mIjkVideoView != null) {
                mIjkVideoView.resume();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
            }
        } else {
            if (mIjkVideoView != null) {
                mIjkVideoView.pause();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Loads the like bitmaps and then, after layout, aims the particles at the top centre of
     * divergeView. Posting waits for the view to be measured so that getMeasuredWidth is not 0.
     * The null check is repeated inside because the view may be unbound before the runnable runs.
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
                divergeView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (divergeView != null) {
                            divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                            divergeView.setDivergeViewProvider(new Provider());
                        }
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Supplies a bitmap for each particle. The argument must be an Integer from 0 to 4, since
     * likemList holds five entries.
     */
    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object object) {
            return likemList == null ? null : likemList.get((Integer) object);
        }
    }

    /**
     * The same setup as addlike for the second particle view, using its own bitmap list and
     * Provider1.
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
                divergeView1.post(new Runnable() {
                    @Override
                    public void run() {
                        if (divergeView1 != null) {
                            divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth() / 2, 0));
                            divergeView1.setDivergeViewProvider(new PresonallVideoFragment.Provider1());
                        }
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bitmap source for divergeView1. The Integer argument indexes likemList1, which holds five
     * entries.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object object) {
            return likemList1 == null ? null : likemList1.get((Integer) object);
        }
    }

    /**
     * Downloads and parses the gift's SVGA file, then plays it once on the donghua view. Nothing
     * happens for a null gift or an empty URL. A malformed URL is only logged, and parse errors
     * are ignored.
     */
    private void svga(Gift.ListBean item) {
        if (item == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(item.getCartoonUrlSvga())) {
                SVGAParser parser = new SVGAParser(getActivity());
                parser.parse(new URL(item.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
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
     * Picks the effect by gift name. The first two names handled fire five particle bursts on
     * divergeView or divergeView1. Any other name shows the surface and plays the frame sequence
     * whose key the switch maps it to. A name not in the switch leaves the surface visible with
     * nothing started.
     */
    private void showGiftView(Gift.ListBean item) {
        if (item.getName().equals("点赞")) {
            for (int i = 0; i < 5; i++) {
                divergeView.startDiverges(0);
            }
        } else if (item.getName().equals("小太阳")) {
            for (int i = 0; i < 5; i++) {
                divergeView1.startDiverges(0);
            }

        } else {
            // The builder settings match those in success, because both methods share this one
            // instance.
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

            // Maps each gift's display name to the key of its frame sequence; the key is passed as
            // is to silkyAnimation.start.
            switch (item.getName()) {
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
                case "阅享女神":
                    silkyAnimation.start("aishangnvshen");
                    break;
                case "凤凰在世":
                    silkyAnimation.start("fenghuangzaishi");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replays the effect of the last sent gift when the event flag is true. The name handled by
     * showGiftView goes there, and every other gift goes to svga. currentGift must already be set
     * by sendGift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.isaBoolean()) {
            if (currentGift.getName().equals("凤凰在世")) {
                showGiftView(currentGift);
            } else {
                svga(currentGift);
            }
        }
    }

    /**
     * Only events of type Content.FUJIN are handled; they open the goods dialog for the user
     * carried in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        if (event.getType() == Content.FUJIN) {
            getInfo(event.getUserid());
        }
    }

    /**
     * Posts the user id with delFlag "0" as a JSON body to getUserGoods. On success it shows a new
     * goods dialog over the refreshed shopinglist, and failures show the server message.
     */
    private void getInfo(final String userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        map.put("delFlag", "0");
        String data = GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    GoodsList goodsList = new Gson().fromJson(data, GoodsList.class);
                    if (goodsList != null && goodsList.getObj() != null) {

                        // The old goods are cleared so that the dialog shows only this response.
                        if (shopinglist.size() > 0) {
                            shopinglist.clear();
                        }
                        shopinglist.addAll(goodsList.getObj());
                        // A fresh dialog is built on every response, so the isShow test below runs
                        // on the new instance.
                        fireShopingDialog = new FireShopingDialog(getActivity(), shopinglist);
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

    /**
     * Reporting needs a logged-in user; without one the login prompt opens. The report screen
     * receives the id of the video at the given index.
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
     * Opens the gift picker for the author of the video at currentPosition, passing the vip type
     * and taskCode. The chosen gift comes back through sendGift.
     */
    @Override
    public void giftList(int currentPosition) {
        GiftDialog giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 1, list.get(this.currentPosition).getUserId(), taskCode);
        giftDialog.showDialog();
        giftDialog.setSendCallBack(this);
    }

    /**
     * Records the index and opens the comment dialog with the video id, author, URL and comment
     * count. commentNum must parse as an int, or the dialog does not open. A comment sent from the
     * dialog raises the stored count by one, for example "12" to "13", and redraws the whole
     * adapter.
     */
    @Override
    public void commend(int currentPosition, boolean show) {
        this.currentPosition = currentPosition;
        CommendNewDialog commendNewDialog = new CommendNewDialog(getActivity(), list.get(currentPosition).getId(), list.get(currentPosition).getUserId(), list.get(currentPosition).getVideoUrl(), Integer.parseInt(list.get(currentPosition).getCommentNum()));
        commendNewDialog.showDialog();
        commendNewDialog.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String string) {
                int comment = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(comment + 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Records the index so that thumb(String) updates the right entry. The request carries the
     * video id, the viewer id and the author id under haveVideo.
     */
    @Override
    public void thumb(int currentPosition) {
        this.currentPosition = currentPosition;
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
     * Raises the stored share count by one, for example "4" to "5", and writes it into tv_share of
     * the first attached child, which is taken to be the page on screen.
     */
    @Override
    public void shareSuccessCallBack() {
        list.get(currentPosition).setToNum(Integer.parseInt(list.get(currentPosition).getToNum()) + 1 + "");
        TextView view = recyclerView.getChildAt(0).findViewById(R.id.tv_share);
        view.setText(Integer.parseInt(list.get(currentPosition).getToNum()) + "");
    }

    /**
     * Saves the requested status and index so that modifyResult knows what to apply. A new
     * presenter is built for each call.
     */
    @Override
    public void changeState(int position, int videoType) {
        this.videoType = videoType;
        this.videoPosition = position;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("videoId", list.get(position).getId());
        params.put("status", videoType);
        VideoStatePresentImpl videoStatePresent = new VideoStatePresentImpl(this);
        videoStatePresent.modifyVideoState(RequestUtil.getRequestData(params), getActivity());
    }

    /**
     * Pauses without showing the overlay; one pauses only while playing and shows the overlay so a
     * tap can resume.
     */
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

    /**
     * Looks up the live room of the author at the given index. An index out of range is caught and
     * logged.
     */
    @Override
    public void gotoLive(int currentPosition) {
        try {
            getLiveObjById(list.get(currentPosition).getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the room for the user. A status of 200 opens the live screen with the room object in
     * a new task that is excluded from recents. Any other status, and any request failure, shows a
     * short message.
     */
    public void getLiveObjById(String userid) {
        Observable liveRoomDTOByUserId = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userid);
        HttpManager.get().subscriber(liveRoomDTOByUserId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                RoomStutasBean roomstutasbean = new Gson().fromJson(data, RoomStutasBean.class);
                if (roomstutasbean.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", roomstutasbean.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(roomstutasbean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * The listener is attached only when initView got far enough to create layoutManager.
     */
    @Override
    protected void initListener() {
        if (layoutManager != null) {
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    // Runs after the first layout, when getChildAt(0) exists, so this is where
                    // playback really starts for the initial page.
                    httpPullLiveState(currentPosition);
                    startPlay(currentPosition);
                }


                @Override
                public void onPageRelease(boolean isNext, int position) {
                    // Acts only when the page leaving is the one playing. It frees the shared
                    // player, resets the bar and hides the overlay.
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
                public void onPageSelected(int position, boolean isBottom) {
                    // Re-selecting the current page does nothing, so playback is not restarted.
                    // startPlay uses its argument, and currentPosition is updated after it.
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
     * The player is paused with the fragment, but the overlay is not shown here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    /**
     * Moves the shared player into the current item and starts the video. Any exception is logged
     * and leaves playback as it was.
     */
    private void startPlay(int currentPosition) {
        try {
            if (currentPosition >= list.size()) {
                return;
            }
            // Stores the author id globally even when no item view is attached yet.
            AccountUtils.putCurUserId(list.get(currentPosition).getUserId());
            // Relies on the first attached child being the page at the given index.
            View itemView = recyclerView.getChildAt(0);
            if (itemView != null) {
                if (currentPosition >= list.size()) {
                    return;
                }
                FrameLayout frameLayout = itemView.findViewById(R.id.main_content);
                imgPlay = itemView.findViewById(R.id.img_play);
                // A view can have only one parent, so the player is removed from its old frame
                // before being added; adding it twice would throw.
                ViewParent parent = mIjkVideoView.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    FrameLayout frameLayout1 = (FrameLayout) parent;
                    frameLayout1.removeView(mIjkVideoView);
                }
                frameLayout.addView(mIjkVideoView);

                // On screens taller than 1.7 times their width, for example 2340/1080 = 2.17 or
                // 1920/1080 = 1.78, a portrait video such as 720 by 1280 uses scale 5 with a
                // centre-cropped thumbnail, and a landscape one uses scale 0 with a fit-centred
                // thumbnail. There is no change when either size is empty. Shorter screens, such
                // as 1280/800 = 1.6, always use scale 0.
                if (tellheight / tellwith > 1.7) {
                    if (!TextUtils.isEmpty(list.get(currentPosition).getIconWidth()) && !TextUtils.isEmpty(list.get(currentPosition).getIconHeight())) {
                        if (Integer.parseInt(list.get(currentPosition).getIconWidth()) < Integer.parseInt(list.get(currentPosition).getIconHeight())) {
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
                // Both controller thumbnails show the cover image while the video loads.
                GlideUtil.setImgUrl2(getActivity(), list.get(currentPosition).getIconVideoUrl(), mTikTokController.getThumb());
                GlideUtil.setImgUrl2(getActivity(), list.get(currentPosition).getIconVideoUrl(), mTikTokController.getThumb1());
                // The video URL goes through the app's proxy. The result is kept in proxyUrl for
                // downloads, and setUrl is skipped when it is empty.
                proxyUrl = APP.getProxy(getActivity()).getProxyUrl(list.get(currentPosition).getVideoUrl());
                if (!TextUtils.isEmpty(proxyUrl)) {
                    mIjkVideoView.setUrl(proxyUrl);
                }

                // Starts playback, shows the loading line and queues message 2. is_continue keeps
                // that animation loop going until the player reports state 3.
                mIjkVideoView.start();
                if (mViewLine != null) {
                    mViewLine.setVisibility(View.VISIBLE);
                }

                getHandler().sendEmptyMessage(2);
                is_continue = true;

                // The progress bar stays hidden until the listener below sees state 3.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (imgPlay != null){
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

                // The listener reads fields only, so one instance serves every later video on the
                // shared player.
                if (stateListener == null) {
                stateListener = new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        //监听VideoView播放过程中player状态的改变
                        if (playState == 3) {
                            // Once state 3 arrives, the bar replaces the loading line and the
                            // animation loop stops.
                            progressBar.setVisibility(View.VISIBLE);
                            mViewLine.setVisibility(View.GONE);
                            is_continue = false;
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }
                };
                mIjkVideoView.addOnVideoViewStateChangeListener(stateListener);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLoadingLineAnmi() {
        AnimationSet animationSet1 = new AnimationSet(false);
        AnimationSet animationSet2 = new AnimationSet(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(600);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 2.0f, 1.0f);
        scaleAnimation.setDuration(600);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, -width, 0, 0);
        translateAnimation1.setDuration(600);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, width, 0, 0);
        translateAnimation2.setDuration(600);

        animationSet1.addAnimation(alphaAnimation);
        animationSet1.addAnimation(scaleAnimation);
        animationSet1.addAnimation(translateAnimation1);
        if (mTvLine1 != null) {
            mTvLine1.startAnimation(animationSet1);
        }

        animationSet2.addAnimation(alphaAnimation);
        animationSet2.addAnimation(scaleAnimation);
        animationSet2.addAnimation(translateAnimation2);

        if (mTvLine2 != null) {
            mTvLine2.startAnimation(animationSet2);
        }

        getHandler().sendEmptyMessageDelayed(2, 600);
    }


    /**
     * The back button posts a string event and finishes nothing itself.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post("finish_video_near_fragment");
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the gift for replays, then orders it for the author and video at currentPosition. The
     * price is count times unit size, for example 3 × 1.5 = 4.5. Status "200" plays the effect
     * and, when from is "task", calls adapter.setshang(1); any other status shows the server
     * message, and a request failure shows the pay-failure text.
     */
    @Override
    public void sendGift(final Gift.ListBean entity, int selectNum, double size) {
        currentGift = entity;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", entity.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", selectNum);
        map.put("receiverUserid", list.get(currentPosition).getUserId());
        map.put("resourceId", list.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");

        map.put("taskCode", taskCode);
        map.put("buyType", entity.getBuyType());
        map.put("price", selectNum * size);
        map.put("attach", "giftOrder");
        final Map<String, Object> params = RequestUtil.getRequestData(map);

        String data = FireGsonUtil.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    if ("200".equals(object.getString("status"))) {
                        if (entity.getName().equals("凤凰在世")) {
                            showGiftView(entity);
                        } else {
                            svga(entity);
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

    /**
     * Left empty; gift results are handled in sendGift's own callback.
     */
    @Override
    public void payResultCallBack(boolean isSuccess) {
    }

    /**
     * Replaces commentContent in the reused commendMap and sends it; the result comes back through
     * writeResult.
     */
    @Override
    public void sendMsg(String string) {
        commendMap.put("commentContent", string);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap));
    }

    /**
     * On status "200", raises the comment count of the entry at currentPosition, for example "9"
     * to "10", shows it in tv_commend of the first attached child and notifies the dialog if one
     * is held. The server message is shown in both cases.
     */
    @Override
    public void writeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("status").equals("200")) {
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                if (recyclerView != null) {
                    TextView view = recyclerView.getChildAt(0).findViewById(R.id.tv_commend);
                    view.setText(list.get(currentPosition).getCommentNum());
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

    @Override
    public void thumbOrCancel(StatusBean bean) {

    }

    /**
     * Reads the like result. The msg text decides the new state: only Constant.THUMB_SUCCESS or
     * the one literal count as liked, and any other text counts as not liked. The entry is saved
     * back to the database in both cases, so the flag outlives this screen.
     */
    @Override
    public void thumb(String result) {
        Log.i("thumb", result);
        try {
            JSONObject object = new JSONObject(result);
            String s = object.getString("msg");
            // This comparison is exact, so a msg that differs in any character takes the unlike
            // path.
            if (s.equals(Constant.THUMB_SUCCESS) || s.equals("点赞成功")) {
                list.get(currentPosition).setIsLike(true);

                try {
                    PresonalVideoDaoUtil.getInstance(getActivity()).insertUserInfo(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The like change is sent only when no type extra was given. The first non-empty
                // source wins: adcode goes to the near list by video id, then from goes to the
                // collection list, then search goes to the search list, the last two by the
                // current page index.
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
                list.get(currentPosition).setIsLike(false);
                try {
                    PresonalVideoDaoUtil.getInstance(getActivity()).insertUserInfo(list.get(currentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same routing as the liked case, but each event carries 0 instead of 1.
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

            // Redraws the first attached child. Liked starts the frame animation on the icon, and
            // unliked shows the static frame. The shared UserVideoAdapter.isThumb flag is set to
            // match. The count shown is the stored likeNum, which this method does not change.
            if (recyclerView != null) {
                View itemView = recyclerView.getChildAt(0);
                ImageView thumbImg = itemView.findViewById(R.id.iv_thumb);
                TextView thumb = itemView.findViewById(R.id.tv_thumb);
                if (!list.get(currentPosition).getIsLike()) {
                    thumbImg.setBackgroundResource(R.drawable.dx_00000);
                    UserVideoAdapter.isThumb = false;
                } else {
                    thumbImg.setBackgroundResource(R.drawable.animalist);
                    AnimationDrawable animationDrawable = (AnimationDrawable) thumbImg.getBackground();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                    UserVideoAdapter.isThumb = true;
                }
                thumb.setText(String.valueOf(list.get(currentPosition).getLikeNum()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void commend(Commend result) {

    }

    /**
     * Errors are only logged, with an empty tag.
     */
    @Override
    public void onError(String error) {
        Log.i("", error);
    }

    /**
     * Clears the static download hook only if it still points at this fragment, so a newer
     * instance keeps its hook. It then frees the player and adapter and drops all queued messages
     * and runnables, including the message-2 loop and the pending live check, so none of them
     * touches unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        try {
            mIjkVideoView.release();
            adapter.cleanAll();
            if (getHandler() != null) {
                getHandler().removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "200", only status 3 acts: it removes the entry at videoPosition, redraws and
     * leaves the screen. Statuses 1 and 2 change nothing here. Any other status shows the server
     * message.
     */
    @Override
    public void modifyResult(StatusBean bean) {
        try {
            if (bean.getStatus().equals("200")) {
                if (videoType == 1) {

                } else if (videoType == 2) {

                } else if (videoType == 3) {
                    list.remove(list.get(videoPosition));
                    adapter.notifyDataSetChanged();
                    onBackPressed();
                }
                View itemView = recyclerView.getChildAt(0);
                ImageView img = itemView.findViewById(R.id.img_public);
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Play-count results are only logged.
     */
    @Override
    public void videoPlayCount(StatusBean bean) {
        Log.i("videoCount", bean.toString());
    }

    /**
     * On status "200", plays the coin frame sequence on the shared surface and shows the score,
     * for example "+5", for one second.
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
            if (silkyAnimation != null) {
                silkyAnimation.start("jinbi");
            }
            startPlayGold(bean.getScore());
        }
    }

    private void startPlayGold(int score) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }


        // The hide is scheduled only while the activity is not destroyed; the handler runs it 1000
        // ms later.
        if (!getActivity().isDestroyed()) {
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
     * startRecord runs only when camera, write and read storage are all granted. Otherwise the
     * three are requested with code 110, and this call ends there.
     */
    private void permissionInfo() {
        int CAMERA_request_code = 110;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_request_code);
        }
    }

    /**
     * Downloads the current proxied video, then opens the recorder with its frame rate, sample
     * rate and duration read from the file. Each download callback posts its UI work to the
     * fragment handler instead of touching views directly. An empty proxyUrl only shows an error
     * toast.
     */
    private void startRecord() {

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
                public void onError(final String errorMsg) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(errorMsg);
                        }
                    });
                }

                @Override
                public void onProgress(long progressLength, long totalLength) {
                }

                @Override
                public void onComplete(final String localFilePath) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(localFilePath);
                            startRecordActivity(localFilePath, (int) info.fps, info.audioSampleRate, info.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onCancel() {
                    //取消下载回调
                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Normalises the recorder inputs. A frame rate of 0 or less becomes 20. A sample rate equal to
     * one of the five listed values is kept, and any other value, such as 22050, becomes 48000.
     * The duration in ms is passed as float seconds, for example 15300 becomes 15.3.
     */
    private void startRecordActivity(String videoPath, int fps, int audioSampleRate, long duration) {
        if (fps <= 0) {
            fps = 20;
        }
        int mAudioSampleRate = 0;
        if (audioSampleRate == 8000) {
            mAudioSampleRate = 8000;
        } else if (audioSampleRate == 16000) {
            mAudioSampleRate = 16000;
        } else if (audioSampleRate == 32000) {
            mAudioSampleRate = 32000;
        } else if (audioSampleRate == 44100) {
            mAudioSampleRate = 44100;
        } else if (audioSampleRate == 48000) {
            mAudioSampleRate = 48000;
        } else {
            mAudioSampleRate = 48000;
        }
        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("duration", duration / 1000f);
        intent.putExtra("audio_sample_rate", mAudioSampleRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    /**
     * Turns the 0 to 1 fraction into a whole percent for the ring; 0.437 becomes 43. The centre
     * text is a fixed label, not the number.
     */
    @Override
    public void onProgress(final float progress) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    int i = (int) (progress * 100);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    if (mCircleProgressView != null) {
                        mCircleProgressView.setProgress(i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the download overlay and resets the ring, so the next download starts from 0.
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
     * 判断主播是否开启直播
     **/
    private void httpPullLiveState(int position) {
        // Debounces the live check. A queued message 1000 is dropped, the index and author are
        // stored, and a new one is sent after Content.HTTP_LIVE_VIDEO ms. The request reads
        // livePos and liveUserId when the message is handled, so it targets the most recently
        // selected page.
        try {
            getHandler().removeMessages(1000);
            livePos = position;
            liveUserId = list.get(position).getUserId();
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
     * Asks whether the user is live. Only status "200" with userStart 1 marks the page live in the
     * adapter; other answers and failures leave its state untouched.
     */
    private void getPullLiveHttp(final int position, String id) {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);

        final Map<String, Object> params2 = RequestUtil.getRequestData(params);
        String parmas = FireGsonUtil.mapToJson(params2);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmas);
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.LiveUserListUrl)
                .getApiService(LiveApiService.class)
                .userLiveStart(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        String status = object.optString("status");
                        // A local int, separate from the type field; it defaults to 0 when
                        // userStart is missing.
                        int type = object.optInt("userStart", 0);
                        if ("200".equals(status)) {
                            if (1 == type) {
                                adapter.setUserLiveState(true, position);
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
}
