/*
 * Shows a vertically paged, full-screen feed of followed users' videos read from the
 * AttentionDetailDao cache, starting at the "currentPos" extra, and plays one page at a time in a
 * single IjkVideoView that startPlay moves into the fl_container of the selected page. Page events
 * from ViewPagerLayoutManager call startPlay and a delayed live-status lookup that is routed
 * through the activity handler, while pull-to-refresh and load-more replace or extend the same
 * videos list and the cache. Row actions from AttentionDetailAdapter fill request maps from videos
 * at currentPosition, and their presenter, HTTP or EventBus callbacks update that list, the cache
 * and the views of the RecyclerView's first child, which the code treats as the visible page.
 * proxyUrl, set by startPlay, is the source for both the download and the record flow. Leaving by
 * the back button or back key returns currentPosition with result code 302.
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.video.yx.db.dao.AttentionDetailDao;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.activity.FireWebActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.mine.present.ipresenter.InviteScoreView;
import com.video.yx.receiver.UpdateAppReceiver;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.adapter.AttentionDetailAdapter;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.bean.VideoPositionObj;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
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
import com.zero.cdownload.config.CDownloadConfig;
import com.zero.cdownload.config.ConnectConfig;
import com.zero.cdownload.config.ThreadPoolConfig;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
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
 * 关注详情
 */
public class AttentionDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, VideoListView, AttentionDetailAdapter.Click, FollowView, GiftDialog.SendCallBack, CommendDialog1.CallBack, ThumbView, CommendView, GiftPayDialog.PayResultCallBack, InviteScoreView, VideoPlayView, UpdateAppReceiver.GenerateListener {

    /**
     * Bottom playback bar, filled by the controller's progress callback; startPlay hides it and
     * the play-state listener shows it again once playback starts.
     */
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The one player shared by every page; it is created in initView, not inflated, and startPlay
     * re-parents it into whichever page is current.
     */
    public IjkVideoView mIjkVideoView;
    /**
     * Controller whose progress and playing-state callbacks read back from mIjkVideoView; it also
     * owns the two cover images that startPlay fills.
     */
    private TikTokController mTikTokController;
    private AttentionDetailAdapter adapter;
    //当前分页
    private int page = 1;
    //当前视频位置
    private int currentPosition;
    /**
     * Pager-style layout manager that shows one page at a time; its page callbacks are wired in
     * initListener.
     */
    private ViewPagerLayoutManager layoutManager;
    //所有视频信息
    private List<HotVideo.DataBean> videos;
    /**
     * Gift picked in the last sendGift call, kept so payResultCallBack and the MessageEvent
     * handler can replay its animation after payment.
     */
    private Gift.ListBean currentGift;
    /**
     * SVGA view that plays a gift's cartoon once when playGiftAnimation succeeds.
     */
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    /**
     * Surface that silkyAnimation draws the "jinbi" frames on after a like succeeds; initView
     * hides it and success makes it visible.
     */
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    /**
     * Shows "+score" from a like result for one second.
     */
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    /**
     * Built lazily on the first successful like result and reused afterwards.
     */
    private SilkyAnimation silkyAnimation;
    /**
     * Follow button container of the first RecyclerView child, looked up again on each
     * insertFollow result.
     */
    private RelativeLayout addRl;

    /**
     * Last comment count parsed in writeResult before it is incremented.
     */
    private int num;
    private AnimationSet animationSet;
    /**
     * One map reused for every comment: commend fills all fields with an empty commentContent, and
     * sendMsg writes the typed text into it before sending.
     */
    private Map<String, Object> commendMap;
    /**
     * Latest comment dialog; commend checks its isPlaying state before opening a new one.
     */
    private CommendDialog1 commendDialog;
    /**
     * Looping player config, so each video restarts by itself until the page changes.
     */
    private PlayerConfig config;
    /**
     * Circle and text of the isloading overlay that xiazai shows; onProgress and onComplete update
     * them.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    /**
     * Pause icon of the current page, reassigned by every startPlay; it stays null until the first
     * page has been played.
     */
    private ImageView imgPlay;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.view_linear_loading)
    LinearLayout mViewLine;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    /**
     * Proxied URL of the playing video, set in startPlay and read by xiazai and startRecord; empty
     * or null makes both show the download-link error.
     */
    private String proxyUrl;
    /**
     * Page index captured by httpPullLiveState and read when message 1000 is handled.
     */
    private int livePos;
    /**
     * Author id of the page in livePos, captured at the same time so the delayed request uses the
     * values from when it was scheduled.
     */
    private String liveUserId;
    /**
     * Kept so the next startPlay can remove it before adding a new one, leaving one state listener
     * on the player at a time.
     */
    private OnVideoViewStateChangeListener mStateListener;

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads the cached list, sets up the player, controller, adapter and pager, then scrolls to
     * the starting page; playback itself starts later in onInitComplete.
     */
    @Override
    protected void initView() {
        // Dismisses the base class's loading view straight away because the list comes from the
        // local cache.
        getLoading().closeLoading();
        // Starting page from the caller; 0 when the extra is absent.
        currentPosition = getIntent().getIntExtra("currentPos", 0);
        // The whole list comes from the local table; nothing is fetched over the network until a
        // refresh or load-more.
        videos = AttentionDetailDao.getInstance().queryAllAttentionList();
        //没有数据关闭当前页面
        if (videos.size() == 0) {
            // With an empty cache the method stops here, so the player, adapter, layout manager
            // and downloader below are not created.
            return;
        }
        // Clamps an out-of-range start to the last item, e.g. 5 cached videos and currentPos 7
        // gives index 4.
        if (currentPosition >= videos.size()) {
            currentPosition = videos.size() - 1;
        }
        // Logs the starting video serialized to JSON.
        Log.e("new", "--------" + new Gson().toJson(videos.get(currentPosition)));
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Above API 25 the surface stays in the layout but hidden; at 25 and below it is removed
        // from the layout; success makes it VISIBLE either way.
        if (Build.VERSION.SDK_INT > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        // Screen size feeds the aspect-ratio check in startPlay; if this fails both stay 0.0, the
        // ratio becomes NaN, the check is false and every video gets screen scale 0.
        try {
            WindowManager wm = this.getWindowManager();
            tellwith = wm.getDefaultDisplay().getWidth();
            tellheight = wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before the player is built so the content can draw under the status bar.
        setStatusBarTransparent();
        mIjkVideoView = new IjkVideoView(this);
        config = new PlayerConfig.Builder().setLooping().build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(this);
        // Maps the player position onto the bar's scale and returns the raw position; with
        // duration 60000, position 15000 and max 100 it sets 25.
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {//设置进度条
            @Override
            public int onSetShowPregress() {
                // Stays 0 if reading the position throws.
                int curPos = 0;
                try {
                    curPos = (int) mIjkVideoView.getCurrentPosition();
                    int duration = (int) mIjkVideoView.getDuration();
                    int max = progressBar.getMax();
                    // Until a positive duration is known the bar is left as it is, which avoids
                    // dividing by zero.
                    if (duration > 0) {
                        int cur = (int) ((curPos * 1.0 / duration) * max);
                        try {
                            progressBar.setProgress(cur);
                            // Near the end the bar snaps full: with max 100, anything above 80
                            // such as 81 is shown as 100.
                            if (cur > (max - 20)) {
                                progressBar.setProgress(max);
                            } else {
                                progressBar.setProgress(cur);
                            }
                            // Once past halfway on a page reached by moving forward, istan is
                            // cleared; onPageSelected sets it back to true.
                            if (cur > max / 2 && istan && isshang) {
                                istan = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return curPos;
            }
        });
        // Lets the controller ask the shared player whether it is playing.
        mTikTokController.setVideoPlayingState(new TikTokController.VideoPlayingState() {//设置全局播放器播放状态
            @Override
            public boolean onSetVideoPlayingState() {
                return mIjkVideoView.isPlaying();
            }
        });
        // The controller must be attached before startPlay calls getThumb and getThumb1 on it.
        mIjkVideoView.setVideoController(mTikTokController);
        commendMap = new HashMap<>();
        adapter = new AttentionDetailAdapter(videos, this, this);
        // Vertical paging; page release and selection events come through the listener set in
        // initListener.
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Jumps straight to the starting page; onInitComplete then starts it because
        // onPageSelected ignores the page already in currentPosition.
        mRecyclerView.scrollToPosition(currentPosition);

        //初始化下载器
        initDownload();
    }

    /**
     * Screen height in pixels from the default display; 0.0 if reading it failed.
     */
    private double tellheight;
    /**
     * Screen width in pixels from the default display; 0.0 if reading it failed.
     */
    private double tellwith;

    /**
     * Registers this activity as the static UpdateAppReceiver listener (cleared in onDestroy only
     * if still this) and wires refresh, load-more and page events.
     */
    @Override
    protected void initListener() {
        UpdateAppReceiver.mListener = AttentionDetailActivity.this;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // First layout done: the starting page gets its live check and playback here, since no
        // selection event arrives for it.
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                httpPullLiveState(currentPosition);
                startPlay(currentPosition);
            }

            // Only releasing the page that is current stops the shared player; releases of other
            // pages are ignored.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (currentPosition == position) {
                    mIjkVideoView.release();
                    //重置进度条
                    progressBar.setProgress(0);
                    // imgPlay was set by a previous startPlay, so this hides the pause icon of the
                    // page being left.
                    imgPlay.setVisibility(View.GONE);
                }
            }

            // Position holds the highest index reached so far; isshang is true only when a page
            // beyond it is selected, e.g. with Position 3, selecting 4 sets isshang true and
            // Position 4, then 3 or 4 again gives false.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (position > Position) {
                    isshang = true;
                    Position = position;
                } else {
                    isshang = false;
                }
                // Each selection re-arms istan for the progress callback.
                istan = true;
                // Re-selecting the current page does nothing, so playback is not restarted.
                if (currentPosition == position) {
                    return;
                }
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
                // Live check and playback use the new position before currentPosition is updated.
                httpPullLiveState(position);
                startPlay(position);
                currentPosition = position;
            }
        });
    }

    /**
     * Highest page index reached since this activity started; onPageSelected raises it and never
     * lowers it.
     */
    private int Position = 0;
    /**
     * Set false by jump after the first launch; nothing in this class sets it back to true, though
     * the field is public.
     */
    public boolean isJump = true;

    /**
     * Debounces the live-status lookup: earlier pending work is dropped, the new page and author
     * are stored, and message 1000 is sent after Content.HTTP_LIVE_VIDEO, so fast swiping only
     * queries the page that stays selected that long.
     */
    private void httpPullLiveState(int livePos) {
        try {
            // Clears every pending callback and message on the shared handler, including an
            // earlier unsent message 1000.
            getHandler().removeCallbacksAndMessages(null);
            this.livePos = livePos;
            liveUserId = videos.get(livePos).getUserId();
            // The runnable sends message 1000 instead of calling the request itself, so the
            // request runs from onHandleMsg with the stored fields.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHandler().sendEmptyMessage(1000);
                }
            }, Content.HTTP_LIVE_VIDEO);
        } catch (Exception e) {
            // An out-of-range index or null list lands here and no lookup is scheduled.
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 1000:
                getPullLiveHttp(livePos, liveUserId);
                break;
        }
    }

    /**
     * Asks the live service whether userId is streaming and, when the body has status "200" and
     * userStart 1, marks that page live in the adapter; any other answer, bad JSON or a failure
     * leaves the adapter unchanged.
     */
    private void getPullLiveHttp(final int position, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        // Common request fields from RequestUtil are added to the map, which is then sent as a
        // UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class)
                .userLiveStart(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String status2 = jsonObject.optString("status");
                        int userStart = jsonObject.optInt("userStart", 0);
                        if ("200".equals(status2)) {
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
            public void onFailure(int code, String foreMessage) {
            }
        });
    }

    /**
     * 视频关注或取消关注
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoPositionObj bean) {
        // The follow change is applied to every video by the author of the playing video, not only
        // one row: unfollowing an author who has 3 videos in the list sets relate to false on all
        // 3.
        try {
            HotVideo.DataBean currentVideo = videos.get(currentPosition);
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).getUserId().equals(currentVideo.getUserId())) {
                    if (bean.cancelGuanZhu) {
                        videos.get(i).setRelate(false);
                    } else {
                        videos.get(i).setRelate(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Saves the whole list so the cache matches what the adapter shows; any exception,
            // such as an empty list, is only logged.
            AttentionDetailDao.getInstance().insertOrUpdateAll(videos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands currentPosition back in the "currentPos" extra with result code 302, then finishes.
     */
    private void finishPage() {
        Intent intent = new Intent();
        intent.putExtra("currentPos", currentPosition);
        setResult(302, intent);
        finish();
    }

    /**
     * Back arrow; it follows the same exit path as the back key.
     */
    @OnClick({R.id.iv_ada_back})
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.iv_ada_back) {
            finishPage();
        }
    }

    /**
     * Back key runs finishPage and then still passes the event to the base class; other keys only
     * go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishPage();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    //--------------------------------------------    统一回调
    @Override
    public void jump(String url, String id) {
        // Opens the web page only while isJump is true, so the first call wins and later calls do
        // nothing.
        if (isJump) {
            Intent intent = new Intent(this, FireWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("from", "vidoe");
            intent.putExtra("id", id);
            startActivity(intent);
            isJump = false;
        }
    }

    /**
     * Same web page as jump, without the one-time guard.
     */
    @Override
    public void tuijianGg(String url, String id) {
        Intent intent = new Intent(this, FireWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", "vidoe");
        intent.putExtra("id", id);
        startActivity(intent);
    }

    //分享回调
    @Override
    public void shareCallBack() {
        // Sharing pauses playback; onResume resumes it when the activity returns to the front.
        mIjkVideoView.pause();
    }

    /**
     * Resumes the shared player and hides the pause icon; both are null-checked because initView
     * can return before creating them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mIjkVideoView != null) {
                mIjkVideoView.resume();
            }
            if (imgPlay != null) {
                imgPlay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the shared player while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    /**
     * Drops the static receiver listener only if it still points here, then resets the views,
     * releases the player, clears the adapter and removes pending handler work so a queued live
     * lookup does not fire.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        try {
            if (progressBar != null) {
                progressBar.setProgress(0);
            }
            if (mViewLine != null) {
                mViewLine.setVisibility(View.GONE);
            }
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
            }
            adapter.cleanAll();
            getHandler().removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the record flow, which first checks permissions.
     */
    @Override
    public void hepai() {
        permissionInfo();
    }

    /**
     * Downloads the playing video through DownloadAppUtils under a timestamped "huo.mp4" name and
     * shows the isloading overlay, which onProgress updates and onComplete hides; the shared
     * Constant.ISGENGXIN flag is set first.
     */
    @Override
    public void xiazai() {
        if (!android.text.TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(this, proxyUrl, System.currentTimeMillis() + "huo.mp4", APP.getContext().getString(R.string.str_maf_video));
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the playing video with CDownload and, once the file is on disk, reads its fps, audio
     * sample rate and duration with TXVideoInfoReader and opens the recorder with them; the
     * progress dialog is shown before the download and closed on completion or error.
     */
    private void startRecord() {
        if (!android.text.TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance()
                    .create(proxyUrl, new CDownloadListener() {  /*下载地址*/
                        @Override
                        public void onPreStart() {
                            // Listener work that touches dialogs or Toasts is posted with
                            // runOnUiThread, so it runs on the main thread whatever thread
                            // CDownload calls from.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    /*下载预加载,打开进度框*/
                                    ProgressHelp.get().showDialog(AttentionDetailActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onProgress(final long current, final long total) {
                        }

                        @Override
                        public void onComplete(final String localFilePath) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    /*下载完成*/
                                    TXVideoInfoReader reader = TXVideoInfoReader.getInstance();
                                    TXVideoEditConstants.TXVideoInfo vodVideoInfo = reader.getVideoFileInfo(localFilePath);
                                    int fps = (int) vodVideoInfo.fps;
                                    int sampleRate = vodVideoInfo.audioSampleRate;
                                    long duration = vodVideoInfo.duration;
                                    startRecordActivity(localFilePath, fps, sampleRate, duration);
                                    ProgressHelp.get().dismissDialog();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            /*下载取消*/
                        }

                        @Override
                        public void onError(final String message) {
                            /*下载错误 message：错误信息**/
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Closes the progress dialog and shows the error text only
                                    // when there is some.
                                    ProgressHelp.get().dismissDialog();
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.showShort(message);
                                    }
                                }
                            });
                        }
                    });
            // create only registers the listener for this URL; nothing is fetched until start is
            // called with the same URL.
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-armed on each page selection and cleared by the progress callback after the halfway
     * point.
     */
    private boolean istan = true;
    /**
     * True when the last selected page was beyond the highest index reached before.
     */
    private boolean isshang = true;

    /**
     * Request code 110 matches permissionInfo; recording starts only if all requested permissions
     * were granted, and an empty result array, as after a cancelled dialog, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 110 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            startRecord();
        }
    }

    /**
     * Camera and both storage permissions must all be granted to record straight away; otherwise
     * all three are requested and onRequestPermissionsResult continues.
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
     * Normalises the metadata for the recorder: fps at or below 0 becomes 20, a sample rate of
     * 8000, 16000, 32000 or 44100 is kept and any other value, e.g. 22050, becomes 48000, and
     * duration is divided by 1000 as a float, so 15500 becomes 15.5.
     */
    private void startRecordActivity(String path, int fps, int sampleRate, long duration) {
        if (fps <= 0) {
            fps = 20;
        }
        int VIDEO_SAMPLERATE = 44100;
        if (sampleRate == 8000)
            VIDEO_SAMPLERATE = 8000;
        else if (sampleRate == 16000)
            VIDEO_SAMPLERATE = 16000;
        else if (sampleRate == 32000)
            VIDEO_SAMPLERATE = 32000;
        else if (sampleRate == 44100)
            VIDEO_SAMPLERATE = 44100;
        else
            VIDEO_SAMPLERATE = 48000;
        // The "type" extra 5 and the key names are read by TCVideoRecordActivity.
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("duration", ((float) duration) / 1000);
        intent.putExtra("audio_sample_rate", VIDEO_SAMPLERATE);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    /**
     * Reporting needs a logged-in user id; without one the login prompt is shown instead.
     */
    @Override
    public void juBao(int position) {
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(this, ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, videos.get(position).getId());
            startActivity(intent);
        } else {
            LoginUtils.showLogin(this);
        }
    }

    /**
     * 初始化下载器
     */
    private void initDownload() {
        //配置全局设置参数
        CDownloadConfig config = CDownloadConfig.build()
                .setDiskCachePath(Environment.getExternalStorageDirectory().getAbsolutePath())  //配置磁盘缓存路径（可选）
                .setConnectConfig(ConnectConfig.build()  //配置连接参数（可选）
                        .setConnectTimeOut(10 * 1000)  //连接超时时长
                        .setReadTimeOut(20 * 1000))  //读取数据超时时长
                .setIoThreadPoolConfig(ThreadPoolConfig.build()  //配置IO线程池参数（可选）
                        .setCorePoolSize(4)  //线程池核心线程数
                        .setMaximumPoolSize(100)  //线程池最大线程数
                        .setKeepAliveTime(60));
        // Sets up the shared CDownload instance with the external storage root as disk cache,
        // 10000 ms connect and 20000 ms read timeouts, and an IO pool of 4 core and at most 100
        // threads; initView calls it on every creation.
        CDownload.getInstance().init(config); /*初始化下载器*/
    }

    /**
     * Looks up the live room of the author at the given page.
     */
    @Override
    public void gotoLive(int currentPosition) {
        getLiveObjById(videos.get(currentPosition).getUserId());
    }

    /**
     * Fetches the live room of userId with the request headers; status 200 opens
     * ScrollSingleLiveActivity with the returned object in "infor", any other status or a failure
     * shows the server message.
     */
    public void getLiveObjById(String userId) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                RoomStutasBean bean = new Gson().fromJson(data, RoomStutasBean.class);
                if (bean.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(APP.getContext(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", bean.getObj());
                    // NEW_TASK opens the live screen in its own task, and EXCLUDE_FROM_RECENTS
                    // keeps that task out of the recents list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String foreMessage) {
                ToastUtils.showShort(foreMessage);
            }
        });
    }

    /**
     * Follow-state callback from the follow presenter; nothing is done with it here.
     */
    @Override
    public void isFocus(String response) {

    }

    //-------------关注------------------
    @Override
    public void follow(int currentPosition) {
        // Stored so insertFollow, which gets only a status, knows which video's author was
        // followed.
        this.currentPosition = currentPosition;
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", videos.get(this.currentPosition).getUserId());
        // Adds the common request fields and Constant.default_page before sending the follow
        // request.
        new FollowPresentImpl(this).insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * The status is checked with contains, so any status string holding "200" marks every video by
     * that author as followed, while one holding "300" only switches the icon and shows a toast
     * without changing data.
     */
    @Override
    public void insertFollow(StatusBean response) {
        if (response.getStatus().contains("200")) {
            // The first RecyclerView child is taken as the visible page whose follow button is
            // animated.
            addRl = (RelativeLayout) mRecyclerView.getChildAt(0).findViewById(R.id.menu_add);
            // Icon swap and spin come before the data update, so they run even if the update below
            // throws.
            startRun();
            try {
                // Same author-wide update as the EventBus follow handler, then saved to the cache.
                HotVideo.DataBean currentVideo = videos.get(currentPosition);
                for (int i = 0; i < videos.size(); i++) {
                    if (videos.get(i).getUserId().equals(currentVideo.getUserId())) {
                        videos.get(i).setRelate(true);
                    }
                }
                adapter.notifyDataSetChanged();
                AttentionDetailDao.getInstance().insertOrUpdateAll(videos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.getStatus().contains("300")) {
            addRl = (RelativeLayout) mRecyclerView.getChildAt(0).findViewById(R.id.menu_add);
            final ImageView addImageView = addRl.findViewById(R.id.menu_add_iv);
            final ImageView addedImageView = addRl.findViewById(R.id.menu_added_iv);
            addImageView.setVisibility(View.GONE);
            addedImageView.setVisibility(View.VISIBLE);
            ToastUtils.showShort(APP.getContext().getString(R.string.l_guanguole));
        }
    }

    /**
     * Swaps the add icon for the added icon and spins the button a full turn about its centre over
     * 500 ms; a null addRl or missing view is caught and only logged.
     */
    private void startRun() {
        try {
            final ImageView addImageView = addRl.findViewById(R.id.menu_add_iv);
            final ImageView addedImageView = addRl.findViewById(R.id.menu_added_iv);
            addImageView.setVisibility(View.GONE);
            addedImageView.setVisibility(View.VISIBLE);
            animationSet = new AnimationSet(true);
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);
            animationSet.addAnimation(rotateAnimation);
            addRl.startAnimation(rotateAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unfollow result; nothing is done with it here.
     */
    @Override
    public void cancelFollow(StatusBean response) {

    }

    //-------------点赞------------------
    @Override
    public void thumb(int currentPosition) {
        // Stored so thumb(String) knows which video's like state to change.
        this.currentPosition = currentPosition;
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videos.get(currentPosition).getId());
        map.put("userId", AccountUtils.getUerId());
        map.put("classify_id", "");
        map.put("district_no", "");
        // Empty classify and district fields and videoType "1" are sent with every like from this
        // screen.
        map.put("videoType", "1");
        map.put("haveVideo", videos.get(currentPosition).getUserId());
        new ThumbPresentImpl(AttentionDetailActivity.this).loadData(RequestUtil.getRequestData(map));
    }

    /**
     * On status "200" plays the "jinbi" frame animation on mSurfaceView and shows "+score" for
     * 1000 ms; any other status shows nothing.
     */
    @Override
    public void success(StatusBean result) {
        if (result.getStatus().equals("200")) {
            // Built once with a cache of 5 frames and a frame interval of 80, then reused on later
            // likes.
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
            silkyAnimation.start("jinbi");
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + result.getScore());
            // A fresh Handler created here is tied to the main thread's looper, so hiding the text
            // runs on the UI thread; nothing is posted once the activity is finishing.
            if (!isFinishing()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGoldTv.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Error callback; nothing is done with it here.
     */
    @Override
    public void error(String result) {
    }

    /**
     * A msg equal to Constant.THUMB_SUCCESS or the literal success text marks the video liked, any
     * other msg marks it unliked; the state is saved, then the first child's icon and count are
     * redrawn.
     */
    @Override
    public void thumb(String response) {
        Log.i("thumb", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A body without "msg" throws JSONException, which is caught, so neither the list nor
            // the view changes.
            String msg = jsonObject.getString("msg");
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                //点赞成功
                videos.get(currentPosition).setLike(true);
            } else {
                //点赞取消
                videos.get(currentPosition).setLike(false);
            }
            //更新本地数据库
            AttentionDetailDao.getInstance().insertOrUpdate(videos.get(currentPosition));
            // The first RecyclerView child is taken as the visible page.
            View childView = mRecyclerView.getChildAt(0);
            ImageView thumbIv = childView.findViewById(R.id.iv_thumb);
            TextView thumbTv = childView.findViewById(R.id.tv_thumb);
            // Unliked shows the static frame; liked swaps in the animation list and starts it; the
            // static AttentionDetailAdapter.isThumb flag mirrors the result.
            if (!videos.get(currentPosition).isLike()) {
                thumbIv.setBackgroundResource(R.drawable.dx_00000);
                AttentionDetailAdapter.isThumb = false;
            } else {
                thumbIv.setBackgroundResource(R.drawable.animalist);
                AnimationDrawable animationDrawable = (AnimationDrawable) thumbIv.getBackground();
                if (null != animationDrawable) {
                    animationDrawable.start();
                }
                AttentionDetailAdapter.isThumb = true;
            }
            // Shows the stored like count through NumberFormatUtil.
            thumbTv.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(currentPosition).getLikeNum())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like-or-cancel result; nothing is done with it here.
     */
    @Override
    public void thumbOrCancel(StatusBean response) {

    }

    //-------------评论------------------
    @Override
    public void commend(int currentPosition) {
        // While the current dialog reports isPlaying, another comment request is ignored and
        // currentPosition is kept.
        if (commendDialog != null && commendDialog.isPlaying()) {
            return;
        }
        this.currentPosition = currentPosition;
        commendMap.put("parentId", videos.get(currentPosition).getUserId());
        commendMap.put("commentUserId", AccountUtils.getUerId());
        commendMap.put("commentUserIcon", AccountUtils.getUserPhotoString());
        commendMap.put("userNickName", AccountUtils.getUserNickName());
        // Empty until sendMsg puts in the typed text.
        commendMap.put("commentContent", "");
        commendMap.put("resourceId", videos.get(currentPosition).getId());
        commendMap.put("reCommentUserId", videos.get(currentPosition).getUserId());
        commendMap.put("reCommentUserIcon", videos.get(currentPosition).getPhoto());
        commendMap.put("reCommentUserNickName", videos.get(currentPosition).getNickName());
        commendMap.put("classify_id", "");
        commendMap.put("district_no", "");
        commendMap.put("videoType", Constant.recommend);
        // A new dialog is built for each request and told about the video, and this activity
        // receives its sendMsg callback.
        commendDialog = new CommendDialog1(this, commendMap, videos.get(currentPosition));
        commendDialog.showDialog(true);
        commendDialog.setCallBack(this);
    }

    /**
     * Sends the shared map, with the text just written into it, through the comment presenter; the
     * reply comes back in writeResult.
     */
    @Override
    public void sendMsg(String msg) {
        commendMap.put("commentContent", msg);
        new CommendPresentImpl(this).commendStr(RequestUtil.getRequestData(commendMap));
    }

    /**
     * Status "200" adds one to the stored comment count, e.g. "12" becomes "13", saves it and
     * resets the dialog; "5003" opens the login prompt; every other status shows the server
     * message; in all three cases the first child's count label is then refreshed.
     */
    @Override
    public void writeResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            switch (status) {
                case "200":
                    num = Integer.parseInt(videos.get(currentPosition).getCommentNum());
                    videos.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                    AttentionDetailDao.getInstance().insertOrUpdate(videos.get(currentPosition));
                    commendDialog.setSendSuccessData();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_comment_success));
                    break;
                case "5003":
                    LoginUtils.showLogin(this);
                    ToastUtils.showShort(object.getString("msg"));
                    break;
                default:
                    ToastUtils.showShort(object.getString("msg"));
                    break;
            }
            ((TextView) mRecyclerView.getChildAt(0).findViewById(R.id.tv_commend)).setText(videos.get(currentPosition).getCommentNum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Comment-list callback; only the number of entries is logged.
     */
    @Override
    public void commend(Commend result) {
        Log.e("devlog", "result评论数量---:" + result.getData().size());
    }


    //-------------礼物------------------
    @Override
    public void giftList(int currentPosition) {
        // Opens the gift dialog for the author of the video at currentPosition with the user's VIP
        // type; the chosen gift comes back through sendGift.
        GiftDialog dialog = new GiftDialog(AttentionDetailActivity.this, AccountUtils.getVipType(), 1, videos.get(this.currentPosition).getUserId());
        dialog.showDialog();
        dialog.setSendCallBack(this);
    }

    /**
     * Orders choose copies of a gift for the current video's author with price coins times choose,
     * e.g. 5.0 coins and 3 gifts give 15.0; status "200" plays the gift animation, other statuses
     * show the server message, and a network failure shows the payment-failed text.
     */
    @Override
    public void sendGift(final Gift.ListBean result, final int choose, double coins) {
        // Kept so payment callbacks that arrive later can replay this gift's animation.
        currentGift = result;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", result.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", choose);
        map.put("receiverUserid", videos.get(currentPosition).getUserId());
        map.put("resourceId", videos.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        map.put("price", coins * choose);
        map.put("buyType", result.getBuyType());
        map.put("attach", "giftOrder");
        Map<String, Object> maps = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(maps));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject object = new JSONObject(o);
                    if ("200".equals(object.getString("status"))) {
                        playGiftAnimation(result);
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String foreMessage) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    /**
     * Does nothing for a null gift or one without an SVGA URL; otherwise downloads and parses the
     * SVGA file and plays it once in donghua, while a bad URL is only logged and a parse error is
     * ignored.
     */
    private void playGiftAnimation(Gift.ListBean result) {
        if (result == null) return;
        if (!TextUtils.isEmpty(result.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(AttentionDetailActivity.this);
            try {
                parser.parse(new URL(result.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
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


//--------------------------------------------------------------------

    @Override
    public void shareSuccessCallBack() {
        //分享次数+1
        int shareNum = Integer.parseInt(videos.get(currentPosition).getToNum()) + 1;
        // The share count is parsed, increased by one and stored back as text, e.g. "7" becomes
        // "8", which is then written into the first child's share label.
        videos.get(currentPosition).setToNum(shareNum + "");
        ((TextView) mRecyclerView.getChildAt(0).findViewById(R.id.tv_share)).setText(shareNum + "");
    }

    /**
     * Pauses only if playing and shows the pause icon; tapping that icon resumes through the
     * listener set in startPlay.
     */
    @Override
    public void one() {
        if (mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    //-------------支付------------------

    @Override
    public void payResultCallBack(boolean result) {
        // A successful payment replays the animation of the gift chosen last.
        if (result) {
            playGiftAnimation(currentGift);
        }
    }

    /**
     * Failure callback; nothing is done with it here.
     */
    @Override
    public void fail(String data) {
    }

    /**
     * Video-list callbacks from the presenter interfaces are not used here; the list is loaded by
     * getAttentionDataHttp instead.
     */
    @Override
    public void loadVideoList(List<HotVideo.DataBean> result) {

    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> Result) {

    }

    @Override
    public void onError(String result) {

    }

    /**
     * Play-count result is only logged.
     */
    @Override
    public void videoPlayCount(StatusBean bean) {
        Log.i("videoCount", bean.toString());
    }

    /**
     * 接收EventBus支付消息
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A MessageEvent flagged true replays the gift animation of currentGift, as a successful
        // payment result does.
        if (event.isaBoolean()) {
            playGiftAnimation(currentGift);
        }
    }

    /**
     * Moves the shared player into the first child's container, picks its scale, loads the cover,
     * and starts playback of the proxied URL, with the loading line shown until the play state
     * reaches 3.
     */
    private void startPlay(final int position) {
        // With no laid-out child it returns before anything changes, so imgPlay keeps pointing at
        // the previous page's icon.
        View view = mRecyclerView.getChildAt(0);
        if (view == null) {
            return;
        }
        FrameLayout frameLayout = view.findViewById(R.id.fl_container);
        imgPlay = view.findViewById(R.id.img_play);

        // The player's current parent is read before any change so it can be detached below.
        ViewParent parent = mIjkVideoView.getParent();
        //屏幕适配,设置视频缩放类型
        if (tellheight / tellwith > 1.7) {
            // Reached only when height over width exceeds 1.7, e.g. 2340/1080 is about 2.17 while
            // 1280/800 is 1.6; a portrait video such as 720 by 1280 gets scale 5 with a
            // CENTER_CROP cover, others get scale 0 with FIT_CENTER, and missing sizes keep the
            // previous setting.
            if (!TextUtils.isEmpty(videos.get(position).getIconWidth()) && !TextUtils.isEmpty(videos.get(position).getIconHeight())) {
                if (Integer.parseInt(videos.get(position).getIconWidth()) < Integer.parseInt(videos.get(position).getIconHeight())) {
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
        // Both controller covers show the video's cover image while the stream loads.
        GlideUtil.setImgUrl2(this, videos.get(position).getIconVideoUrl(), mTikTokController.getThumb());
        GlideUtil.setImgUrl2(this, videos.get(position).getIconVideoUrl(), mTikTokController.getThumb1());
        // A view that still has a parent cannot be added to another ViewGroup, so the player is
        // detached from the previous page first.
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        frameLayout.addView(mIjkVideoView);

        // The proxied URL is both played and kept in proxyUrl for xiazai and startRecord.
        proxyUrl = APP.getProxy(this).getProxyUrl(videos.get(position).getVideoUrl());
        mIjkVideoView.setUrl(proxyUrl);
        mIjkVideoView.start();
        // The loading line replaces the progress bar until the state listener sees playback start.
        mViewLine.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The pause icon set here belongs to the new page; tapping it resumes the shared player.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消暂停，播放视频
                mIjkVideoView.resume();
                imgPlay.setVisibility(View.GONE);
            }
        });
        // Removes the previous page's listener so listeners do not pile up on the shared player.
        if (mStateListener != null) {
            mIjkVideoView.removeOnVideoViewStateChangeListener(mStateListener);
        }
        mStateListener = new OnVideoViewStateChangeListener() {
            // Only play-state changes are acted on; player-state changes are ignored.
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 3: playing
                if (playState == 3) {
                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                }
            }
        };
        mIjkVideoView.addOnVideoViewStateChangeListener(mStateListener);
    }

    /**
     * Loads followed users' videos after vId (empty for the first page); both refresh and
     * load-more spinners are stopped on every reply. A status 200 with data replaces the list and
     * clears the cache when page is 1 and appends otherwise, saving the new items, while any other
     * reply leaves the list as it is.
     */
    private void getAttentionDataHttp(String vId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("v_Id", vId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.VidoeUrl)
                .getApiService(MineServiceApi.class).relationVideo(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                try {
                    if (!TextUtils.isEmpty(str)) {
                        HotVideo hotVideo = new Gson().fromJson(str, HotVideo.class);
                        if (hotVideo.getStatus() == 200) {
                            if (hotVideo.getData() != null) {
                                // The first page removes the old items from both the list and the
                                // table before the new ones are added.
                                if (page == 1) {
                                    videos.clear();
                                    //清空缓存
                                    try {
                                        AttentionDetailDao.getInstance().removeAllData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                //存入数据库
                                try {
                                    AttentionDetailDao.getInstance().insertOrUpdateAll(hotVideo.getData());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Adapter state is cleared before the list grows, and the whole
                                // set is redrawn afterwards.
                                adapter.cleanAll();
                                videos.addAll(hotVideo.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String foreMessage) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Resets to the first page, which sends an empty id and replaces the whole list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getAttentionDataHttp("");
    }

    /**
     * page is only compared with 1, so any later value means append; the last loaded item's id is
     * the cursor, and with an empty list no request is sent.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        if (videos != null && videos.size() > 0) {
            getAttentionDataHttp(videos.get(videos.size() - 1).getId());
        }
    }

    /**
     * 设置状态栏透明
     */
    private void setStatusBarTransparent() {
        // From Lollipop on, the decor view's top system inset is replaced with 0 while left, right
        // and bottom are kept, so content draws under the now transparent status bar;
        // requestApplyInsets makes the listener run at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Download progress from UpdateAppReceiver, posted to the UI thread and scaled to a
     * percentage, e.g. 0.42 becomes 42; the views are null-checked because the activity may
     * already be gone.
     */
    @Override
    public void onProgress(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int progress1 = (int) (progress * 100);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    if (mCircleProgressView != null) {
                        mCircleProgressView.setProgress(progress1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Download finished: hides the overlay, resets the circle to 0 and shows the completion toast
     * on the UI thread.
     */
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
