/*
 * Shows a vertically paged feed of videos fetched page by page from the server and plays the
 * visible row through one AliListPlayer whose view is moved into whichever row is selected.
 * uploadData fills the shared videos list and the player's URL list together, keyed by a random
 * uuid per row, and the ViewPagerLayoutManager listener calls startPlay or, on every tenth row,
 * getwebview to show a draw-video ad instead. Playback progress drives one-shot reports to the
 * server at 10%, 50% and 80%. Callbacks from the adapter, dialogs and presenters update the row at
 * mCurrentPosition, so that index must point at the row the user acted on before a server reply
 * arrives.
 */
package com.video.yx.video.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.eralp.circleprogressview.CircleProgressView;
import com.google.gson.Gson;
import com.linkin.adsdk.AdSdk;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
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
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.activity.FireWebActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.NoticeBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.mine.present.ipresenter.InviteScoreView;
import com.video.yx.mine.view.dialog.NoticeDialog;
import com.video.yx.receiver.UpdateAppReceiver;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.adapter.TikTokAdapter;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoListView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.video.view.BufferLineView;
import com.video.yx.video.view.ProgressHelp;
import com.video.yx.video.view.bean.VideoQuality;
import com.video.yx.view.CommendDialog1;
import com.video.yx.view.CommendNewDialog;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.GiftPayDialog;
import com.video.yx.view.OnViewPagerListener;
import com.video.yx.view.ViewPagerLayoutManager;
import com.video.yx.wxapi.MessageEvent;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.config.CDownloadConfig;
import com.zero.cdownload.config.ConnectConfig;
import com.zero.cdownload.config.ThreadPoolConfig;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click callbacks, dialog callbacks and presenter views, so most replies
 * from the network land back in this fragment and are written into videos at mCurrentPosition.
 */
public class FireVideoFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, VideoListView,
        TikTokAdapter.Click, FollowView, GiftDialog.SendCallBack,
        CommendDialog1.CallBack, ThumbView, CommendView, GiftPayDialog.PayResultCallBack,
        InviteScoreView, VideoPlayView, UpdateAppReceiver.GenerateListener {
    /**
     * Built lazily on the first successful gold reward in success and reused for later rewards.
     */
    private SilkyAnimation silkyAnimation;
    protected Unbinder unbinder;
    /**
     * Compared in startPlay with the number of rows left after the new current row.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.bff_loading_line)
    BufferLineView bffLoadingLine;
    /**
     * One-based page number passed to uploadData; page 1 replaces the list, onLoadMore increments
     * it and a failed load steps it back down.
     */
    private int page_ = 1;
    /**
     * Lets jump open only one web page until onResume sets it back to true.
     */
    public boolean isJump = true;
    /**
     * The same list instance is handed to TikTokAdapter, so every change here must be followed by
     * a notify call on the adapter.
     */
    private List<HotVideo.DataBean> videos;
    /**
     * The TextureView inside mPlayerViewContainer; its surface listener hands each new surface to
     * mListPlayer.
     */
    private TextureView mTextureView;
    /**
     * The single player view, inflated once and moved between rows by startPlay, getwebview and
     * stopPlay.
     */
    private View mPlayerViewContainer;
    private TikTokAdapter adapter;
    private ViewPagerLayoutManager pagerLayoutManager;
    /**
     * Set to false once a page has been loaded and read by startPlay when checking how many rows
     * remain.
     */
    private boolean isLoadingData;
    /**
     * Thumbnail of the row that startPlay or getwebview last set up; hidden when the first frame
     * renders.
     */
    private ImageView mThumb;
    /**
     * Play icon of the current row, shown when paused and hidden while playing.
     */
    private ImageView imgPlay;
    private AnimationSet animationSet;
    /**
     * Follow button of the first attached row, looked up again on each follow reply before
     * startRun animates it.
     */
    private RelativeLayout addRl;
    private GestureDetector gestureDetector;
    private boolean isReload = true;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.iv_xcrds)
    ImageView ivXcrds;
    /**
     * Kept by sendGift so that payResultCallBack and the MessageEvent subscriber can replay the
     * animation for the same gift.
     */
    private Gift.ListBean currentGift;

    /**
     * One-shot flags for the 50%, 10% and 80% playback marks of the current video. They are set
     * back to true only when startPlay moves forward.
     */
    private boolean istan = true;
    /**
     * True when the latest forward move reached a row beyond Position, the furthest row reached so
     * far; the milestone reports in onInfo fire only while it is true, so revisited rows are not
     * reported again.
     */
    private boolean isshang = true;
    /**
     * Highest row index reached by a forward move in startPlay.
     */
    private int Position = 0;
    /**
     * Draw-video ads from getguanggao; the whole list is replaced on each load, element 0 is the
     * one rendered, and startPlay drops it on forward steps while more than one remain.
     */
    List<AdSdk.DrawVideoAd> guanggaolist = new ArrayList<>();
    /**
     * Inflated ad layout; only its web_view child, frameLayout, is moved into ad rows.
     */
    private View guanggaoview;
    /**
     * Container the first ad renders into; getwebview puts it into the ad row and startPlay takes
     * it out again.
     */
    private FrameLayout frameLayout;
    /**
     * Row index and user id recorded by httpPullLiveState just before it schedules message 1000.
     */
    private int livePos;
    private String liveUserId;
    /**
     * Request fields for sendMsg; in this class only commentContent is put into it.
     */
    private Map<String, Object> commendMap;
    /**
     * True after pausePlay, false after startPlay or resumePlay; onPrepared reads it so a video
     * that finishes preparing while paused is not started, and one toggles on it.
     */
    private boolean isPause;
    /**
     * Set from setUserVisibleHint; onPrepared does not start playback while the fragment is
     * hidden.
     */
    private boolean isOnBackground;
    /**
     * One-shot guard for the 10% mark, which posts expose and, for show types 6 and 7, a cheer
     * event too.
     */
    private boolean isbaoguan = true;
    /**
     * One-shot guard for the 80% mark, which posts complete.
     */
    private boolean ifwanbo = true;
    /**
     * Display width and height in pixels, read once in initView.
     */
    private int tellwith;
    private int tellheight;

    /**
     * Own pool so up to 50 recycled rows of view type 0 are kept instead of the default.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    /**
     * Video URL of the row last passed to startPlay; xiazai and startRecord download from it and
     * show an error toast when it is empty.
     */
    private String proxyUrl;
    @BindView(R.id.iv_fudai)
    ImageView fudai;
    @BindView(R.id.tv_raiders)
    TextView mTvRaiders;
    @BindView(R.id.donghua)
    SVGAImageView donghua;


    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        int what = msg.what;


    }


    /**************************************************播放器工作流(播放器配置+player创建+释放player)*********************************************************/
    private AliListPlayer mListPlayer;
    /**
     * Index in videos of the row being played; thumb and follow also overwrite it so that their
     * replies update the row the user tapped.
     */
    private int mCurrentPosition;

    /**
     * Must run before uploadData, because the page callback calls clear and addUrl on mListPlayer,
     * and before initListener starts the first video.
     */
    private void initPlayer() {
        // Inflated with no parent so startPlay can add it to any row's root_view.
        mPlayerViewContainer = View.inflate(getContext(), R.layout.layout_player_view, null);
        mTextureView = mPlayerViewContainer.findViewById(R.id.video_textureview);
        // onDown returns true so the detector receives the rest of each gesture from the touch
        // listener below; the container then consumes the touches it gets.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;

            }
        });
        mPlayerViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // The TextureView is detached and reattached whenever the player view moves between rows,
        // so a fresh Surface is created each time a texture becomes available.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // The previous Surface is released before being replaced, so at most one is held
                // at a time.
                Surface surface = new Surface(surfaceTexture);
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = surface;
                if (mListPlayer != null) {
                    mListPlayer.setSurface(surface);
                    // redraw repaints the current frame on the new surface, which matters when the
                    // video is paused.
                    mListPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                if (mListPlayer != null) {
                    mListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The player lets go of the surface before it is released; returning true lets the
                // TextureView release its SurfaceTexture.
                if (mListPlayer != null) {
                    mListPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        // 1.初始化列表播放器
        mListPlayer = AliPlayerFactory.createAliListPlayer(mContext);
        mListPlayer.enableLog(true);
        // 2.设置缓存
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长
        cacheConfig.mMaxDurationS = 100;
        //缓存目录的位置
        cacheConfig.mDir = Environment.getExternalStorageDirectory() + "/XSP/8090/VIDEO";
        //缓存目录的最大大小
        cacheConfig.mMaxSizeMB = 100;
        mListPlayer.setCacheConfig(cacheConfig);

        // 3.配置播放器
        PlayerConfig config = mListPlayer.getConfig();
        // Stopping clears the last frame, so when the view is moved into a new row it does not
        // show the previous video's picture.
        config.mClearFrameWhenStop = true;
        mListPlayer.setConfig(config);

        mListPlayer.enableLog(true);

        // With looping on, a finished video starts again, and the completion listener has nothing
        // to do.
        mListPlayer.setLoop(true);
        mListPlayer.setAutoPlay(true);
        // 4.设置预加载个数
        mListPlayer.setPreloadCount(1);
        // 5. 设置当前的清晰度
        mListPlayer.setDefinition(VideoQuality.PLAY.getValue());

        // 7. 添加播放事件回调监听
        mListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            // Portrait sources fill the view and others fit: icon size 720 by 1280 gives
            // SCALE_ASPECT_FILL, 1920 by 1080 gives SCALE_ASPECT_FIT. When either size is empty
            // the previous scale mode stays.
            @Override
            public void onPrepared() {
                if (!TextUtils.isEmpty(videos.get(mCurrentPosition).getIconWidth()) && !TextUtils.isEmpty(videos.get(mCurrentPosition).getIconHeight())) {
                    if (Integer.parseInt(videos.get(mCurrentPosition).getIconWidth()) < Integer.parseInt(videos.get(mCurrentPosition).getIconHeight())) {
                        mListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                    } else {
                        mListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                    }
                }
                // Autoplay is on, but an explicit start is made only when the fragment is neither
                // paused nor hidden.
                if (!isPause && !isOnBackground) {
                    mListPlayer.start();
                }
            }
        });
        mListPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });
        mListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });
        // Hides the thumbnail and the buffering line only once a real frame is on screen, so the
        // row never shows blank between them.
        mListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (mThumb != null)
                    mThumb.setVisibility(View.GONE);
                if (bffLoadingLine != null) {
                    bffLoadingLine.setVisibility(View.GONE);
                    bffLoadingLine.endAnimate();
                }
            }
        });
        mListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The bottom progress bar is reset to zero whenever buffering starts, and the
                // buffering line runs until onLoadingEnd or onRenderingStart.
                if (bffLoadingLine != null) {
                    if (progressBar != null) {
                        progressBar.setProgress(0);
                    }
                    bffLoadingLine.setVisibility(View.VISIBLE);
                    bffLoadingLine.startAnimate();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                if (bffLoadingLine != null) {
                    bffLoadingLine.setVisibility(View.GONE);
                    bffLoadingLine.endAnimate();
                }
            }
        });
        mListPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                InfoCode code = infoBean.getCode();
                InfoCode infoCode = InfoCode.NetworkRetry;
                // Both duration and position are divided by 100 before use. Duration 15000 gives
                // max 150; position 7600 gives 76, which passes the 10% mark (15) and the 50% mark
                // (75) but not the 80% mark (120). A zero duration is treated as 1000, making the
                // marks 100, 500 and 800.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    if (progressBar != null) {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        int Duration = (int) (mListPlayer.getDuration() / 100);
                        if (Duration == 0) {
                            Duration = 1000;
                        }
                        int pro = (int) (infoBean.getExtraValue() / 100);
                        progressBar.setProgress(pro);
                        progressBar.setMax(Duration);
                        // Each mark fires once per forward-reached row: the flag is cleared here
                        // and set again only by a forward move in startPlay, and isshang must also
                        // be true.
                        if (pro > 0.1 * Duration && isbaoguan && isshang) {
                            isbaoguan = false;
                            PostVidoe("expose");
                            switch (videos.get(mCurrentPosition).getShowType()) {
                                case "6":
                                    PostVidoe2("Charging");
                                    break;
                                case "7":
                                    PostVidoe2("ChargingLive");
                                    break;
                            }
                        }
                        // At the halfway mark getjinbi is called only for a signed-in user;
                        // signed-out viewers just clear the flag.
                        if (pro > 0.5 * Duration && istan && isshang) {
                            istan = false;
                            if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                                getjinbi();
                            }
                        }
                        if (pro > 0.8 * Duration && ifwanbo && isshang) {
                            ifwanbo = false;
                            PostVidoe("complete");
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts a viewing event of type s for the row at mCurrentPosition with user and device ids;
     * the reply is ignored either way.
     */
    private void PostVidoe(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videos.get(mCurrentPosition).getId());
        map.put("userId", AccountUtils.getUerId());
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("type", s);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.VidoeUrl).getApiService(MineServiceApi.class).updateBehavior(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data1) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Like PostVidoe, but adds the cheer buyer number and posts to the cheer behaviour endpoint.
     */
    private void PostVidoe2(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videos.get(mCurrentPosition).getId());
        // A null cheer buyer number is sent as an empty string so the field is always present.
        map.put("buyCheerUserNo", videos.get(mCurrentPosition).getBuyCheerUserNo() == null ? "" : videos.get(mCurrentPosition).getBuyCheerUserNo());
        map.put("userId", AccountUtils.getUerId());
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("type", s);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.VidoeUrl).getApiService(MineServiceApi.class).updateCheerBehavior(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {


            @Override
            public void onSuccess(String data1) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Fills in defaults before opening the recording screen in mode 5. fps of 0 or less becomes
     * 20. A sample rate of 8000, 16000, 32000 or 44100 is kept, any other value becomes 48000, so
     * 22050 or 0 both give 48000. Duration goes from milliseconds to seconds, 15300 becoming 15.3.
     */
    private void startRecordActivity(String path, int fps, int AudioSampleRate, long duration) {
        if (fps <= 0)
            fps = 20;
        int sampleRate = 44100;
        if (AudioSampleRate == 8000) {
            sampleRate = 8000;
        } else if (AudioSampleRate == 16000) {
            sampleRate = 16000;
        } else if (AudioSampleRate == 32000) {
            sampleRate = 32000;
        } else if (AudioSampleRate != 44100) {
            sampleRate = 48000;
        }
        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("duration", duration / 1000.0f);
        intent.putExtra("audio_sample_rate", sampleRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    /**
     * Downloads the current row's video under a name made of the current time plus "huo.mp4" and
     * shows the isloading overlay, which onProgress updates and onComplete hides.
     */
    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(getActivity(), proxyUrl, System.currentTimeMillis() + "huo.mp4", APP.getContext().getString(R.string.str_maf_video));// 下载
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Goes through the permission check; startRecord runs once camera and storage are granted.
     */
    @Override
    public void hepai() {
        permissionInfo();
    }

    /**
     * Opens the web page every time, unlike jump.
     */
    @Override
    public void tuijianGg(String url, String uuid) {
        Intent intent = new Intent(getActivity(), FireWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", "vidoe");
        intent.putExtra("id", uuid);
        startActivity(intent);
    }

    /**
     * Opens the web page only while isJump is true and then clears it, so repeated taps before
     * onResume open one page.
     */
    @Override
    public void jump(String url, String uuid) {
        if (isJump) {
            Intent intent = new Intent(getActivity(), FireWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("from", "vidoe");
            intent.putExtra("id", uuid);
            startActivity(intent);
            isJump = false;
        }
    }

    /**
     * Downloads the current video with CDownload and then opens the recording screen with that
     * local file. The listener is registered by create before start begins the transfer, and each
     * callback switches to the UI thread before touching dialogs or views.
     */
    private void startRecord() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(getActivity());
                        }
                    });
                }

                @Override
                public void onProgress(long currentLength, long countLength) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String errMsg) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(errMsg);
                        }
                    });
                }

                @Override
                public void onComplete(final String localFilePath) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Frame rate, audio sample rate and duration are read from the
                            // downloaded file and normalised by startRecordActivity.
                            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(localFilePath);
                            startRecordActivity(localFilePath, (int) videoInfo.fps, videoInfo.audioSampleRate, videoInfo.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the external storage root as CDownload's cache, a 10 s connect and 20 s read timeout,
     * and an IO pool of 4 core threads growing to 100 with a 60 keep-alive.
     */
    private void initDownload() {
        String local = Environment.getExternalStorageDirectory().getAbsolutePath();
        CDownloadConfig cDownloadConfig =
                CDownloadConfig.build()
                        .setDiskCachePath(local)
                        .setConnectConfig(
                                ConnectConfig.build()
                                        .setConnectTimeOut(10000)
                                        .setReadTimeOut(20000))
                        .setIoThreadPoolConfig(
                                ThreadPoolConfig.build()
                                        .setCorePoolSize(4)
                                        .setMaximumPoolSize(100)
                                        .setKeepAliveTime(60)
                        );
        CDownload.getInstance().init(cDownloadConfig);
    }

    /**
     * Returns a fresh fragment for each host, so none keeps an earlier activity's list and player.
     */
    public static synchronized FireVideoFragment newInstance() {
        return new FireVideoFragment();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment;
    }

    /**
     * Order matters here: videos is created before initPlayer and the adapter so both share it,
     * and the player exists before uploadData fills it.
     */
    @Override
    protected void initView() {
        guanggaoview = getActivity().getLayoutInflater().inflate(R.layout.guanggaowebview, null);
        frameLayout = guanggaoview.findViewById(R.id.web_view);
        // Keeps the screen on and dismisses the keyguard while the host window shows the feed.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        videos = new ArrayList<>();
        // A new list starts on its first row.
        mCurrentPosition = 0;
        // Registers as the single static listener for download progress; onDestroyView removes it
        // only if it is still this fragment.
        UpdateAppReceiver.mListener = this;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The SurfaceView is hidden until success makes it visible for the gold animation:
        // INVISIBLE above API 25, GONE on older versions.
        if (Build.VERSION.SDK_INT > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        WindowManager wm = getActivity().getWindowManager();
        tellwith = wm.getDefaultDisplay().getWidth();
        tellheight = wm.getDefaultDisplay().getHeight();
        setStatusBarTransparent();
        initPlayer();
        commendMap = new HashMap<>();
        adapter = new TikTokAdapter(videos, getActivity(), this);
        mRecyclerView.setHasFixedSize(true);
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        mRecycledViewPool.setMaxRecycledViews(0, 50);
        mRecyclerView.setRecycledViewPool(mRecycledViewPool);
        // The vertical paging manager reports page init, release and selection; initListener
        // connects those to playback.
        pagerLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        pagerLayoutManager.setItemPrefetchEnabled(true);
        mRecyclerView.setLayoutManager(pagerLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Requests page page_, which is 1 at this point, so the first reply replaces the empty
        // list.
        uploadData();
        mIvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks a signed-out user to log in; no user id stored means signed out throughout
                // this class.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(getActivity());
                }
            }
        });
        ivXcrds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The topic screen opens only for a signed-in user, with the topic id taken from
                // Constant.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), TopicParticipationActivity.class);
                    intent.putExtra("topicid", Constant.gscoTopicId);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Requests the notice and the first batch of ads in parallel with the video page.
        getNotice();
        getguanggao();
    }

    /**
     * Detaches the shared player view from its row and stops the player; startPlay later
     * reattaches the view and gives it a new surface through the texture listener.
     */
    private void stopPlay() {
        ViewParent parent = mPlayerViewContainer.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            FrameLayout vp = (FrameLayout) parent;
            vp.removeView(mPlayerViewContainer);
        }
        mListPlayer.stop();
        mListPlayer.setSurface(null);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                int currentPos = pagerLayoutManager.findFirstVisibleItemPosition();
                if (currentPos != -1) {
                    mCurrentPosition = currentPos;
                }
                startPlay(mCurrentPosition);
                mLastStopPosition = -1;
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurrentPosition == position) {
                    mLastStopPosition = position;
                    stopPlay();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                    ImageView mThumb = itemView.findViewById(R.id.thumb_);
                    ImageView imgPlay = itemView.findViewById(R.id.img_play);
                    if (mThumb != null)
                        mThumb.setVisibility(View.VISIBLE);
                    if (imgPlay != null)
                        imgPlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the playing row is ignored unless that row was released in between,
                // in which case it is played again.
                if (mCurrentPosition == position && mLastStopPosition != position)
                    return;
                adapter.setnum(guanggaolist.size());

                // 每第10条展示广告
                if (position != 0 && (position + 1) % 10 == 0 && guanggaolist.size() > 0) {
                    if (guanggaolist.size() < 3) {
                        getguanggao();
                    }
                    getwebview(position);
                } else {
                    startPlay(position);
                    // mCurrentPosition is updated only after startPlay, which compares the new row
                    // with the old value to choose how the player moves.
                    mCurrentPosition = position;
                }
            }
        });
    }

    /**
     * Shows the first loaded ad in the row at position instead of the player. The local
     * mPlayerViewContainer is the row's root_view, while this.mPlayerViewContainer is the shared
     * player view that gets taken out of its old row.
     */
    public void getwebview(int position) {
        guanggaolist.get(0).render(frameLayout);
        View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
        ViewGroup mPlayerViewContainer = ((ViewGroup) view.findViewById(R.id.root_view));
        ViewParent vpp = frameLayout.getParent();
        mThumb = view.findViewById(R.id.thumb_);
        imgPlay = view.findViewById(R.id.img_play);
        if (imgPlay != null) {
            // The thumbnail is hidden only when the play icon was found too.
            mThumb.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
        }
        if (this.mPlayerViewContainer != null) {
            //如果以前有试图加载改视频删除，防止一个视频出现两个视频试图
            ViewParent parent = this.mPlayerViewContainer.getParent();
            if (parent != null && parent instanceof FrameLayout) {
                FrameLayout vp = (FrameLayout) parent;
                vp.removeView(this.mPlayerViewContainer);
            }
        }
        if (vpp != null && vpp instanceof FrameLayout) {
            FrameLayout vp = (FrameLayout) vpp;
            vp.removeView(frameLayout);
        }
        // The ad frame goes in at index 0, beneath the row's other children, the same slot the
        // player view uses.
        if (mPlayerViewContainer != null)
            mPlayerViewContainer.addView(frameLayout, 0);

    }

    /**
     * Requests up to 10 draw-video ads for slot "dv1"; a successful load replaces guanggaolist,
     * and the other callbacks take no action.
     */
    public void getguanggao() {
        AdSdk.getInstance().loadDrawVideoAd(getActivity(), "dv1", 10, new AdSdk.DrawVideoAdListener() {
            @Override
            public void onAdLoad(List<AdSdk.DrawVideoAd> list) {
                guanggaolist = list;
            }

            @Override
            public void onError(String code, int code1, String message) {

            }

            @Override
            public void onVideoStart(String id) {

            }

            @Override
            public void onVideoResume(String id) {

            }

            @Override
            public void onVideoPause(String id) {

            }

            @Override
            public void onVideoComplete(String id) {

            }


            @Override
            public void onAdShow(String id) {

            }

            @Override
            public void onAdClick(String id) {

            }
        });
    }


    /**
     * Row most recently released while it was playing, or -1 right after init; onPageSelected uses
     * it to tell a return to that row from a duplicate selection.
     */
    private int mLastStopPosition;

    /**
     * 播放指定位置的视频
     */
    private void startPlay(int mCurrentPosition) {
        // The parameter shadows the field: mCurrentPosition here is the new row and
        // this.mCurrentPosition is still the previous one until onPageSelected assigns it after
        // this returns.
        if (mCurrentPosition < 0 || mCurrentPosition > videos.size()) {
            return;
        }
        if (progressBar != null)
            progressBar.setProgress(0);
        HotVideo.DataBean mVideoBean = videos.get(mCurrentPosition);
        // proxyUrl follows the row being played so download and record use its video.
        proxyUrl = mVideoBean.getVideoUrl();
        isPause = false;
        // The row must already be laid out, since its view is looked up by position.
        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentPosition);
        ViewGroup mPlayerViewContainer = itemView.findViewById(R.id.root_view);
        mThumb = itemView.findViewById(R.id.thumb_);
        imgPlay = itemView.findViewById(R.id.img_play);
        if (imgPlay != null) {
            imgPlay.setVisibility(View.GONE);
        }
        //如果以前有试图加载改视频删除，防止一个视频出现两个视频试图
        ViewParent parent = this.mPlayerViewContainer.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            FrameLayout vp = (FrameLayout) parent;
            vp.removeView(this.mPlayerViewContainer);
        }
        if (frameLayout != null) {
            ViewParent vpp = this.frameLayout.getParent();
            if (vpp != null && vpp instanceof FrameLayout) {
                FrameLayout vp = (FrameLayout) vpp;
                vp.removeView(this.frameLayout);
            }
        }

        // 把播放器视图添加到当前条目中
        if (mPlayerViewContainer != null)
            mPlayerViewContainer.addView(this.mPlayerViewContainer, 0);
        // One step forward: drops the oldest ad if another remains and moves the player on. If the
        // user reached row 5, went back to 4 and forward to 5 again, isshang is false and row 5
        // reports nothing again; moving on to 6 sets it true and Position to 6. The milestone
        // flags are reset in either case.
        if (mCurrentPosition - this.mCurrentPosition == 1) {
            if (guanggaolist.size() > 1) {
                guanggaolist.get(0).destroy();
                guanggaolist.remove(0);
            }
            mListPlayer.moveToNext();
            isshang = mCurrentPosition > Position ? true : false;
            if (isshang) {
                Position = mCurrentPosition;
            }
            istan = true;
            isbaoguan = true;
            ifwanbo = true;
            if (videos.size() - mCurrentPosition < DEFAULT_PRELOAD_NUMBER && !isLoadingData) {
            }
        } else if (mCurrentPosition - this.mCurrentPosition == -1) {
            mListPlayer.moveToPrev();
        } else {
            mListPlayer.moveTo(mVideoBean.getUuId());
            if (mCurrentPosition > this.mCurrentPosition) {
                isshang = mCurrentPosition > Position;
                if (isshang) {
                    Position = mCurrentPosition;
                }
                istan = true;
                isbaoguan = true;
                ifwanbo = true;
            }
        }
    }

    /**
     * 拉流直播状态
     */
    private void getPullLiveHttp(final int pos, String userId) {
        Map<String, Object> mapQ = new HashMap<>();
        mapQ.put("userId", userId);
        Map<String, Object> requestData = RequestUtil.getRequestData(mapQ);
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson
                (requestData));
        Observable<String> stringObservable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService
                (LiveApiService.class).userLiveStart(create);
        HttpManager.get().subscriber(stringObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String status = jsonObject.optString("status");
                        int userStart = jsonObject.optInt("userStart", 0);
                        "200".equals(status);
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
     * Cancels every pending callback and message on the fragment's handler, so only the latest
     * call's message survives, then records the row and its user and sends message 1000 after
     * Content.HTTP_LIVE_VIDEO milliseconds. Positions at or past the end are ignored.
     */
    private void httpPullLiveState(int pos) {
        try {
            if (pos >= videos.size()) return;
            getHandler().removeCallbacksAndMessages(null);
            livePos = pos;
            liveUserId = videos.get(livePos).getUserId();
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


    private VideoPlaIyImpl videoPlaIy;

    /**
     * Reports a play for the row at page, which is a row index; the presenter's reply arrives in
     * videoPlayCount.
     */
    private void playCount(int page) {

        if (page >= videos.size())
            return;

        videoPlaIy = new VideoPlaIyImpl(this);
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videos.get(page).getId());
        map.put("haveVideo", videos.get(page).getUserId());
        videoPlaIy.videoPlayCount(RequestUtil.getRequestData(map));
    }

    /**
     * 上传城市 经纬
     */
    private void uploadData() {
        // A city name from resources is sent when none has been stored.
        String city = AccountUtils.getcity();
        if (TextUtils.isEmpty(city)) {
            city = APP.getContext().getString(R.string.l_city);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("city", city);
        map.put("userId", AccountUtils.getUerId());
        map.put("lat", AccountUtils.getCityLat());
        map.put("lon", AccountUtils.getCityLng());
        // page_ is put into the request here, so onLoadMore and onRefresh must set it before
        // calling.
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page_);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.VidoeUrl).getApiService(MineServiceApi.class).hotVideoV1(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("chenqi", "result数据啊---==" + data);
                // The refresh and load-more spinners are stopped before parsing, so they stop even
                // when the body is empty or bad.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                try {
                    if (TextUtils.isEmpty(data))
                        return;
                    Log.e("xx", "这里是崩溃的地方看下接口返回的值" + data);
                    HotVideo result = new Gson().fromJson(data, HotVideo.class);
                    if (result.getStatus() == 200) {
                        // Page 1 clears both the player's URL list and videos, keeping the two in
                        // the same order.
                        if (page_ == 1) {
                            mListPlayer.clear();
                            videos.clear();
                        }
                        if (result.getData() != null) {
                            List<HotVideo.DataBean> newVideoData = new ArrayList<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                // Each row gets a random uuid used as its key in the player, so
                                // startPlay's moveTo finds it even if two rows share a URL.
                                String uuid = UUID.randomUUID().toString();
                                HotVideo.DataBean bean = result.getData().get(i);
                                bean.setUuId(uuid);
                                newVideoData.add(bean);
                                mListPlayer.addUrl(bean.getVideoUrl(), bean.getUuId());
                            }
                            videos.addAll(newVideoData);
                            // A page with fewer than 10 rows, or none, turns off further
                            // load-more.
                            if (newVideoData.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        isLoadingData = false;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed page is undone so the next load-more asks for it again: page_ 3 fails,
                // drops to 2, and the next onLoadMore requests 3 once more. Page 1 stays at 1.
                if (page_ > 1) {
                    page_--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void loadVideoList(List<HotVideo.DataBean> videos) {

    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> videos) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isOnBackground = false;
            resumePlay();
        } else {
            isOnBackground = true;
            pausePlay();
        }
    }

    @Override
    public void onResume() {//周期
        super.onResume();
        isJump = true;
        if (isStartVideo)
            resumePlay();


    }

    /**
     * Pauses and shows the play icon without setting isPause, so one() still treats the video as
     * playing.
     */
    public void setqiehuan() {
        if (mListPlayer != null) {
            mListPlayer.pause();
            if (imgPlay != null) {
                imgPlay.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Starts only when the fragment is visible and both Content flags are true; the play icon is
     * hidden either way.
     */
    public void setjixu() {
        if (mListPlayer != null) {
            if (getUserVisibleHint() && Content.ISshou && Content.ISMAIN) {
                mListPlayer.start();
            }
            if (imgPlay != null) {
                imgPlay.setVisibility(View.GONE);
            }
        }

    }

    public void setStartVideo(boolean mIsStartVideo) {
        isStartVideo = mIsStartVideo;
    }

    private boolean isStartVideo;

    @Override
    public void onPause() {//周期
        super.onPause();
        pausePlay();
    }

    /**
     * Row types other than "7" show the play icon on pause; a type "7" row keeps it hidden.
     */
    private void pausePlay() {
        isPause = true;
        isStartVideo = false;
        if (mListPlayer != null) {
            mListPlayer.pause();
        }
        if (videos != null && videos.size() > 0 && videos.get(mCurrentPosition).getShowType().equals("7")) {
            return;
        }
        if (imgPlay != null) {
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always hides the play icon and starts the player, setting isStartVideo so a later onResume
     * resumes too.
     */
    private void resumePlay() {
        isPause = false;
        if (imgPlay != null) {
            imgPlay.setVisibility(View.GONE);
        }
        if (mListPlayer != null) {
            isStartVideo = true;
            mListPlayer.start();
        }
    }

    @Override
    public void onDestroy() {//周期
        super.onDestroy();
        try {
            if (progressBar != null)
                progressBar.setProgress(0);
            if (mViewLine != null)
                mViewLine.setVisibility(View.GONE);
            if (mListPlayer != null)
                mListPlayer.setSurface(null);
            if (mListPlayer != null)
                mListPlayer.release();
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
            getHandler().removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The static listener is cleared only if it still points at this fragment, so a newer
        // instance's registration stays.
        super.onDestroyView();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page_ = 1;
        isReload = true;
        uploadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page_++;
        uploadData();
    }

    /**************************************************各种点击事件(关注式，转发，评论，送礼等)*********************************************************/
    @Override
    public void insertFollow(StatusBean statusBean) {
        // Status "200" animates the follow button; "300" means already followed and only swaps the
        // icons and shows a toast. Both use the first attached child of the RecyclerView as the
        // current row.
        if (statusBean.getStatus().contains("200")) {
            addRl = (RelativeLayout) mRecyclerView.getChildAt(0).findViewById(R.id.menu_add);
            startRun();
        }
        if (statusBean.getStatus().contains("300")) {
            addRl = (RelativeLayout) mRecyclerView.getChildAt(0).findViewById(R.id.menu_add);
            ImageView imgAdd = addRl.findViewById(R.id.menu_add_iv);
            ImageView imgAdded = addRl.findViewById(R.id.menu_added_iv);
            imgAdd.setVisibility(View.GONE);
            imgAdded.setVisibility(View.VISIBLE);
            ToastUtils.showShort(APP.getContext().getString(R.string.yiguanzhu));
        }
    }

    @Override
    public void cancelFollow(StatusBean statusBean) {

    }

    @Override
    public void juBao(int pos) {
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, videos.get(pos).getId());
            getActivity().startActivity(intent);
        } else {
            LoginUtils.showLogin(getActivity());
        }
    }

    @Override
    public void giftList(int pos) {
        if (mCurrentPosition >= videos.size())
            return;
        String vipType = AccountUtils.getVipType();
        GiftDialog dialog = new GiftDialog(getActivity(), vipType, 1,videos.get(mCurrentPosition).getUserId());
        dialog.showDialog();
        dialog.setSendCallBack(this);
    }

    @Override
    public void commend(int pos) {
        if (pos >= videos.size())
            return;
        final CommendNewDialog dialog = new CommendNewDialog(getActivity(), videos.get(pos).getId(), videos.get(pos).getUserId(), videos.get(pos).getVideoUrl(), Integer.parseInt(videos.get(pos).getCommentNum()));
        dialog.showDialog();
        dialog.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String msg) {
                int currentNum = Integer.parseInt(videos.get(mCurrentPosition).getCommentNum());
                videos.get(mCurrentPosition).setCommentNum(String.valueOf(currentNum + 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void thumb(int pos) {
        if (pos >= videos.size())
            return;
        mCurrentPosition = pos;
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videos.get(pos).getId());
        map.put("userId", AccountUtils.getUerId());
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", videos.get(pos).getUserId());
        new ThumbPresentImpl(this).loadData(RequestUtil.getRequestData(map));
    }

    @Override
    public void thumb1(int pos, AnimationDrawable animationDrawable) {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public void follow(int pos) {
        mCurrentPosition = pos;
        if (mCurrentPosition >= videos.size())
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", videos.get(mCurrentPosition).getUserId());
        new FollowPresentImpl(this).insertFollow(RequestUtil.getRequestData(map,Constant.default_page));
    }

    @Override
    public void shareCallBack() {
        pausePlay();
    }

    @Override
    public void shareSuccessCallBack() {
        if (mCurrentPosition >= videos.size())
            return;
        videos.get(mCurrentPosition).setToNum("" + (Integer.parseInt(videos.get(mCurrentPosition).getToNum()) + 1));
        ((TextView) (mRecyclerView.getChildAt(0).findViewById(R.id.tv_share))).setText("" + Integer.parseInt(videos.get(mCurrentPosition).getToNum()));
    }

    @Override
    public void one() {
        if (isPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    @Override
    public void gotoLive(int pos) {
        final HotVideo.DataBean bean = videos.get(pos);
        if (bean == null)
            return;
        getLiveRoomData(bean.getUserId(), pos);
    }

    private void getLiveRoomData(String userId, final int position) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                    RoomStutasBean room = new Gson().fromJson(data, RoomStutasBean.class);
                    // On status 200 the room gets the row's show type before being passed to the
                    // live screen; any other status shows the server's message.
                    if (room.getStatus() == 200) {
                        room.getObj().setShowType(videos.get(position).getShowType());
                        Intent intent = new Intent(getActivity(), ScrollSingleLiveActivity.class);
                        intent.putExtra("infor", room.getObj());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(room.getMsg());
                    }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void commend(Commend data) {
    }

    /**************************************************送礼******************************************/
    @Override
    public void error(String msg) {

    }

    @Override
    public void fail(String msg) {
    }

    @Override
    public void sendGift(final Gift.ListBean gift, int count, double currencyNum) {
        currentGift = gift;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", gift.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", count);
        map.put("receiverUserid", videos.get(mCurrentPosition).getUserId());
        map.put("resourceId", videos.get(mCurrentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        map.put("price", count * currencyNum);
        map.put("buyType", gift.getBuyType());
        map.put("attach", "giftOrder");
        Map<String, Object> mapQ = RequestUtil.getRequestData(map);
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson
                (mapQ));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(create);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        svga(gift);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(msg);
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

    /**************************************************评论***************************************/
    @Override
    public void sendMsg(String msg) {
        commendMap.put("commentContent", msg);
        new CommendPresentImpl(FireVideoFragment.this).commendStr(RequestUtil.getRequestData(commendMap));
    }

    @Override
    public void thumb(String data) {
        Log.i("thumb", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = jsonObject.getString("msg");
            // Either success message marks the item liked. Anything else is treated as an unlike.
            // The count was changed by the tap (TikTokAdapter).
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                videos.get(mCurrentPosition).setLike(true);
            } else {
                videos.get(mCurrentPosition).setLike(false);
            }
            // The like state is applied to the first attached row, and TikTokAdapter.isThumb is
            // set to match for the adapter to read.
            View view = mRecyclerView.getChildAt(0);
            ImageView ivThumb = view.findViewById(R.id.iv_thumb);
            TextView tvThumb = view.findViewById(R.id.tv_thumb);
            if (!videos.get(mCurrentPosition).isLike()) {
                ivThumb.setBackgroundResource(R.drawable.dx_00000);
                TikTokAdapter.isThumb = false;
            } else {
                ivThumb.setBackgroundResource(R.drawable.animalist);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivThumb.getBackground();
                if (null != animationDrawable) {
                    animationDrawable.start();
                }
                TikTokAdapter.isThumb = true;
            }
            // The label shows the row's like count through NumberFormatUtil, not a value from this
            // reply.
            tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(mCurrentPosition).getLikeNum())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**************************************************公告***************************************/
    private void getNotice() {
        Map<String, Object> requestData = RequestUtil.getRequestData(-1);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getNotice(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean data) {
                Log.d("notice", data.toString());
                if (data.getStatus() == 200 && null != data.getData()) {
                    if (data.getData().getId().equals(AccountUtils.getNoticeId()))
                        return;
                    AccountUtils.setNoticeId("");
                    AccountUtils.setNoticeId(data.getData().getId());
                    showNotice(data.getData());
                }
                data.getStatus();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void showNotice(NoticeBean.DataBean data) {
        new NoticeDialog(getActivity(), 1.0f, Gravity.CENTER, data).show();
    }

    @Override
    public void writeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            switch (status) {
                case "200":
                    int currentNum = Integer.parseInt(videos.get(mCurrentPosition).getCommentNum());
                    videos.get(mCurrentPosition).setCommentNum(String.valueOf(currentNum + 1));
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_comment_success));
                    break;
                case "5003":
                    LoginUtils.showLogin(getActivity());
                    ToastUtils.showShort(jsonObject.getString("msg"));
                    break;
                default:
                    ToastUtils.showShort(jsonObject.getString("msg"));
            }
            ((TextView) (mRecyclerView.getChildAt(0).findViewById(R.id.tv_commend))).setText(videos.get(mCurrentPosition).getCommentNum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payResultCallBack(boolean success) {
        if (success) {
            svga(currentGift);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {

        // A true event replays the animation for the last gift chosen; currentGift may be null,
        // which svga ignores.
        if (messageEvent.isaBoolean()) {
            svga(currentGift);
        }
    }

    /**
     * Event carrying a user id and whether the viewer now follows that user.
     */
    public static class UpdateFllowMessageEvent {
        private String userID;
        private boolean isRelateState;

        public UpdateFllowMessageEvent(String userID, boolean isRelateState) {
            this.userID = userID;
            this.isRelateState = isRelateState;
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered on
     * registration. Every row by that user gets the new follow state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFllowMessageEvent updateEvent) {
        for (int i = 0; i < videos.size(); i++) {
            HotVideo.DataBean bean = videos.get(i);
            if (bean.getUserId().equals(updateEvent.userID))
                adapter.getItem(i).setRelate(updateEvent.isRelateState);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Plays the bundled hongbaozz.svga once with sua drawn in the "zhanweitu" slot at text size
     * 60.
     */
    private void svgayuanbao(String sua) {
        SVGAParser parser = new SVGAParser(getActivity());
        parser.parse("hongbaozz.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                donghua.setVisibility(View.VISIBLE);
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(60);
                textPaint.setARGB(0xff, 0xff, 0x42, 0x76);
                dynamicEntity.setDynamicText(sua, textPaint, "zhanweitu");
                donghua.setImageDrawable(drawable);
                donghua.setLoops(1);
                donghua.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Plays the gift's SVGA animation once; a null gift or empty URL does nothing, and a malformed
     * URL is caught and printed.
     */
    private void svga(Gift.ListBean gift) {

        if (gift == null) {
            return;
        }
        if (!TextUtils.isEmpty(gift.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(getActivity());
            try {
                parser.parse(new URL(gift.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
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
            mSurfaceView.setVisibility(View.VISIBLE);
            silkyAnimation.start("jinbi");
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + statusBean.getScore());
            // The hide is scheduled only while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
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
     * Swaps the follow icons and spins the button one full turn about its centre in 500 ms.
     */
    private void startRun() {
        ImageView imgAdd = addRl.findViewById(R.id.menu_add_iv);
        ImageView imgAdded = addRl.findViewById(R.id.menu_added_iv);
        imgAdd.setVisibility(View.GONE);
        imgAdded.setVisibility(View.VISIBLE);
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        animationSet.addAnimation(rotateAnimation);
        addRl.startAnimation(rotateAnimation);
    }

    @Override
    public void videoPlayCount(StatusBean statusBean) {
        Log.i("videoCount", statusBean.toString());
    }

    /**
     * On API 21 and above the top system inset is set to zero while left, right and bottom are
     * kept, so the feed draws under a transparent status bar.
     */
    private void setStatusBarTransparent() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }
    }

    @Override
    public void onProgress(float progress) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int progresss = (int) (progress * 100);
                centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                mCircleProgressView.setProgress(progresss);
            }
        });
    }

    @Override
    public void onComplete() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isloading.setVisibility(View.GONE);
                mCircleProgressView.setProgress(0);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
            }
        });
    }

    /**
     * Asks for one group at a time, camera (11), then storage and phone (22), then audio (33), and
     * returns true only when all are already granted.
     */
    private boolean requestPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    11);
        } else if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE},
                    22);

        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    33);
        } else {
            // 所需权限都已授予
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 110, sent by permissionInfo, with every permission granted, leads to
        // startRecord. Codes 11, 22 and 33 are not handled here.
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
     * With camera and both storage permissions granted, recording starts at once; otherwise they
     * are requested with code 110 and onRequestPermissionsResult continues.
     */
    private void permissionInfo() {
        String Permission[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(getActivity(), Permission[0])
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Permission[1])
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Permission[2])
                == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(getActivity(), Permission, 110);
        }
    }

    public void refreshFragment() {
        // Scrolls to the top and reloads from page 1, which replaces the list.
        pagerLayoutManager.scrollToPositionWithOffset(0, 0);
        page_ = 1;
        uploadData();
    }

    @Override
    public void isFocus(String str) {
    }

    @Override
    public void thumbOrCancel(StatusBean statusBean) {
    }

    private void getjinbi() {
    }
}
