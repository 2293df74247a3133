/*
 * Shows a single video, fetched by the id passed in the launching intent, in a vertical
 * one-page-at-a-time RecyclerView, and lets the viewer like, follow, comment, gift, report, share,
 * download or record alongside it. One IjkVideoView with a TikTokController is created once and
 * moved into the player container of whichever page is current by startPlay, driven by the layout
 * manager's page callbacks. Adapter clicks call back into this activity, which sends requests
 * through presenters or HttpManager; their replies return through the implemented view interfaces
 * and update both the videos list and the page at child index 0. On leaving, the current page
 * index and a result code go back to the caller.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.OrientationHelper;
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

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.eralp.circleprogressview.CircleProgressView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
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
import com.video.yx.http.ApiService;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.PushMessageBean;
import com.video.yx.mine.adapter.PersonalVideoDetailAdapter;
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
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.adapter.AttentionDetailAdapter;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's Click callbacks and the result interfaces of the presenters, dialogs
 * and receiver it hands itself to, so user actions and server replies both arrive as method calls
 * here.
 */
public class PersonalVideoDetailActivity extends BaseActivity implements VideoListView, PersonalVideoDetailAdapter.Click, FollowView, GiftDialog.SendCallBack, CommendDialog1.CallBack, ThumbView, CommendView, GiftPayDialog.PayResultCallBack, InviteScoreView, VideoPlayView, UpdateAppReceiver.GenerateListener {

    /**
     * Code throughout treats getChildAt(0) of this list as the page currently on screen.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Target of the SilkyAnimation played by success(); kept hidden until then.
     */
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    /**
     * Loading indicator shown by startPlay and hidden once the play state reaches 3.
     */
    @BindView(R.id.view_linear_loading)
    LinearLayout mViewLine;
    /**
     * Shows "+score" from a successful success() reply for one second.
     */
    @BindView(R.id.gold_tv)
    TextView mGoldTv;

    /**
     * Download progress of the UpdateAppReceiver flow, set from onProgress as 0 to 100.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    /**
     * Wraps the same list object as videos, so changing an entry and calling notifyDataSetChanged
     * redraws the pages.
     */
    private PersonalVideoDetailAdapter adapter;
    /**
     * Starts empty and receives one entry when getVideoObjById succeeds; most handlers index it
     * with currentPosition.
     */
    private List<PushMessageBean.ObjBean> videos = new ArrayList<>();
    private ViewPagerLayoutManager layoutManager;
    private PlayerConfig config;
    private TikTokController mTikTokController;
    /**
     * The single player instance, reparented into each page's player_container rather than created
     * per page.
     */
    public IjkVideoView mIjkVideoView;
    /**
     * Play icon of the current page, looked up in startPlay; null until startPlay has run on a
     * laid-out page.
     */
    private ImageView imgPlay;
    private int page = 1;
    /**
     * Index in videos of the page on screen; set by onPageSelected, thumb(int) and follow(int),
     * and returned as "currentPos".
     */
    private int currentPosition = 0;
    private int pageResultCode = 302;
    /**
     * Reused for each comment; sendMsg only ever puts "commentContent" into it.
     */
    private Map<String, Object> commendMap;
    private CommendDialog1 commendDialog;
    /**
     * Gift from the last sendGift, replayed by svga when payment or an event reports success.
     */
    private Gift.ListBean currentGift;
    private String videoId;
    /**
     * Built on the first successful success() reply and reused afterwards.
     */
    private SilkyAnimation silkyAnimation;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    /**
     * Display height and width in pixels, read once in initView; their ratio picks the scaling in
     * startPlay.
     */
    private double tellheight;
    private double tellwith;
    /**
     * Highest page index reached so far; onPageSelected compares new positions against it to set
     * isshang.
     */
    private int Position = 0;
    /**
     * Overlay shown while xiazai's download runs and hidden by onComplete.
     */
    @BindView(R.id.isloading)
    RelativeLayout isloading;

    /**
     * Follow button container of the current page, captured by insertFollow before startRun uses
     * it.
     */
    private RelativeLayout addRl;
    @BindView(R.id.centertext)
    TextView centertext;
    private int num;
    /**
     * Player URL of the video now playing, set by startPlay; xiazai and startRecord show an error
     * toast while it is empty.
     */
    private String proxyUrl;
    /**
     * Lets jump open its page only once per activity instance; jump clears it.
     */
    public boolean isJump = true;
    /**
     * istan is reset to true on each page selection and cleared by the progress callback past
     * halfway, but only while isshang is true.
     */
    private boolean istan = true;
    /**
     * True when the last selected page had a higher index than Position.
     */
    private boolean isshang = true;
    /**
     * Keeps the play-state listener from being added again on every startPlay call, since the same
     * player object is reused.
     */
    private boolean mStateListenerAdded;
    private AnimationSet animationSet;

    /**
     * Shows the SVGA gift animation loaded by svga.
     */
    @BindView(R.id.donghua)
    SVGAImageView donghua;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_video_detail;
    }

    /**
     * Reads the video id, starts its fetch, and builds the player, controller, adapter and paging
     * layout manager; initListener later attaches the page callbacks to layoutManager.
     */
    @Override
    protected void initView() {

        videoId = getIntent().getStringExtra("videoId");
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Above API 25 the surface stays INVISIBLE and keeps its layout space; otherwise it is
        // GONE; success() makes it VISIBLE in both cases.
        if (Build.VERSION.SDK_INT > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        WindowManager wm = this.getWindowManager();

        // Example: a 1080 x 2340 display gives a height/width ratio of about 2.17, which is over
        // the 1.7 threshold in startPlay.
        tellwith = wm.getDefaultDisplay().getWidth();

        tellheight = wm.getDefaultDisplay().getHeight();

        setStatusBarTransparent();

        // The request's success callback uses adapter, which is assigned further down in this
        // method.
        getVideoObjById(videoId);

        mIjkVideoView = new IjkVideoView(this);

        // Looping makes the current video repeat until its page is released or another page
        // starts.
        config = new PlayerConfig.Builder()
                .setLooping()
                .build();

        mIjkVideoView.setPlayerConfig(config);

        mTikTokController = new TikTokController(this);
        // The controller polls this callback; it maps playback time onto the bottom bar and
        // returns the position in ms.
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {
                int position = (int) mIjkVideoView.getCurrentPosition();
                int duration = (int) mIjkVideoView.getDuration();
                int max = progressBar.getMax();
                // A zero or unknown duration skips the update, which also avoids dividing by zero.
                if (duration > 0) {
                    // 计算进度
                    int pos = (int) ((position * 1.0 / duration) * max);
                    progressBar.setProgress(pos);
                    // Snaps to full near the end: with max 100, a position of 81 of 100 seconds
                    // gives pos 81 and the bar shows 100.
                    if (pos > max - 20) {
                        progressBar.setProgress(max);
                    } else {
                        progressBar.setProgress(pos);
                    }
                    // Past halfway while moving forward (isshang), istan is cleared once until the
                    // next page selection resets it.
                    if (pos > max / 2) {
                        if (istan && isshang) {
                            istan = false;
                        }
                    }
                }
                return position;
            }
        });

        // Lets the controller ask the player whether it is playing.
        mTikTokController.setVideoPlayingState(new BaseVideoController.VideoPlaying() {
            @Override
            public boolean onIsvideoPlaying() {
                return mIjkVideoView.isPlaying();
            }
        });
        mIjkVideoView.setVideoController(mTikTokController);

        commendMap = new HashMap<>();

        adapter = new PersonalVideoDetailAdapter(videos, this, this);

        // Vertical paging: one item fills the screen and selection or release is reported through
        // OnViewPagerListener.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // currentPosition is still 0 here, so this shows the first page.
        mRecyclerView.scrollToPosition(currentPosition);
        // The CDownload singleton is configured here, before startRecord can ever use it.
        initDownload();
    }

    /**
     * Wires the page callbacks that drive playback and registers this activity as the static
     * UpdateAppReceiver listener, which onDestroy clears only if it still points here.
     */
    @Override
    protected void initListener() {
        UpdateAppReceiver.mListener = this;
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // After the first layout the page at currentPosition starts; startPlay returns
                // early when no page has been laid out yet.
                startPlay(currentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the page that is playing stops the shared player; releases of
                // neighbouring pages are ignored.
                if (currentPosition == position) {
                    mIjkVideoView.release();
                    progressBar.setProgress(0);
                    imgPlay.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                Log.e("chenqi", "result:" + position);
                // Example: with Position 2, selecting 3 sets isshang and Position to 3; selecting
                // 1 clears isshang and leaves Position at 2.
                if (position > Position) {
                    //向上滑动
                    isshang = true;
                    Position = position;
                } else {
                    // 向下滑动
                    isshang = false;
                }
                istan = true;
                // Reselecting the current page would restart the same video, so it returns early.
                if (currentPosition == position) {
                    return;
                }
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
                // startPlay indexes videos by its argument, so currentPosition is updated after
                // it.
                startPlay(position);
                currentPosition = position;
            }
        });
    }

    /**
     * Both the back arrow and the back key go through here, so the caller always gets the current
     * page index.
     */
    private void finishPage() {
        Intent intent = new Intent();
        intent.putExtra("currentPos", currentPosition);
        // Result code 302 carries the page index back to the caller, or 100 after a like.
        setResult(pageResultCode, intent);
        finish();
    }

    @OnClick({R.id.iv_ada_back})
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.iv_ada_back) {
            finishPage();
        }
    }

    /**
     * For the back key the result is set through finishPage before the default handling runs;
     * other keys go straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 当按下的是退回键时，进行退回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * These list and error callbacks are left empty; this screen gets its single video from
     * getVideoObjById.
     */
    @Override
    public void loadVideoList(List<HotVideo.DataBean> list) {

    }

    @Override
    public void loadVideoList1(List<VideoInfoBean> list) {

    }

    @Override
    public void error(String errorCode) {

    }

    @Override
    public void fail(String failMsg) {

    }

    @Override
    public void onError(String errorCode) {

    }
    // 合拍


    private void startRecordActivity(String path, int fps, int sampleRate, long duration) {
        // Launches TCVideoRecordActivity for the downloaded file; an fps of 0 or less, such as
        // from unreadable file info, falls back to 20.
        if (fps <= 0) {
            fps = 20;
        }
        int frame = 44100;
        // Rates of 8000, 16000, 32000 and 44100 pass through; any other, such as 22050, becomes
        // 48000.
        if (sampleRate == 8000) {
            frame = 8000;
        } else if (sampleRate == 16000) {
            frame = 16000;
        } else if (sampleRate == 32000) {
            frame = 32000;
        } else if (sampleRate == 44100) {
            frame = 44100;
        } else {
            frame = 48000;
        }

        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        // Duration arrives in milliseconds and is sent as float seconds: 15300 becomes 15.3.
        intent.putExtra("duration", duration / 1000.f);
        intent.putExtra("audio_sample_rate", frame);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    @Override
    public void commend(int position) {

        // commentNum is a decimal string; Integer.parseInt throws on anything else, here and in
        // the callback below.
        CommendNewDialog commendDialog1 = new CommendNewDialog(this, videos.get(position).getId(), videos.get(position).getUserId(), videos.get(position).getVideoUrl(), Integer.parseInt(videos.get(position).getCommentNum()));
        commendDialog1.showDialog();
        commendDialog1.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String str) {
                // Each sent message adds one to the stored count, for example "12" becomes "13",
                // then all pages are redrawn.
                int count = Integer.parseInt(videos.get(position).getCommentNum());
                videos.get(position).setCommentNum(String.valueOf(count + 1));
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void xiazai() {
        // proxyUrl is set only by startPlay, so nothing downloads before a video has started.
        if (TextUtils.isEmpty(proxyUrl)) {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        } else {
            Constant.ISGENGXIN = true;
            // The overlay stays up until the UpdateAppReceiver listener reaches onComplete; the
            // file name is the current time in milliseconds followed by "huo.mp4".
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(this, proxyUrl, System.currentTimeMillis() + "huo.mp4",
                    "视频");
        }


    }

    @Override
    public void hepai() {
        // Recording starts immediately when the three permissions are held, otherwise after
        // onRequestPermissionsResult grants them.
        permissionInfo();
    }

    //  跳转推荐广告
    @Override
    public void tuijianGg(String url, String id) {
        // Unlike jump, this opens the web page on every call.
        Intent intent = new Intent(this, FireWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", "vidoe");
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void jump(String url, String id) {
        // 引导点击
        if (isJump) {
            // Only the first call per activity opens the page; later calls do nothing because
            // isJump is then false.
            Intent intent = new Intent(this, FireWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("from", "vidoe");
            intent.putExtra("id", id);

            startActivity(intent);
            isJump = false;
        }
    }

    /**
     * Downloads the current video with CDownload, then reads its fps, sample rate and duration and
     * opens the recorder.
     */
    private void startRecord() {
        if (TextUtils.isEmpty(proxyUrl)) {
            Toast.makeText(this, APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        } else {
            // Each UI step in these callbacks is posted with runOnUiThread, since dialogs and
            // activity starts belong on the main thread.
            CDownload.getInstance()
                    .create(
                            proxyUrl,
                            new CDownloadListener() {
                                @Override
                                public void onPreStart() {
                                    PersonalVideoDetailActivity.this.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    ProgressHelp.get()
                                                            .showDialog(PersonalVideoDetailActivity.this);
                                                }
                                            });
                                }

                                @Override
                                public void onProgress(long l, long l1) {
                                }

                                @Override
                                public void onComplete(String s) {

                                    PersonalVideoDetailActivity.this.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // s is the local path of the finished download, from
                                                    // which the video info is read.
                                                    TXVideoInfoReader reader =
                                                            TXVideoInfoReader.getInstance();
                                                    TXVideoEditConstants.TXVideoInfo info =
                                                            reader.getVideoFileInfo(s);
                                                    startRecordActivity(
                                                            s,
                                                            (int) info.fps,
                                                            info.audioSampleRate,
                                                            info.duration);
                                                    // The progress dialog is dismissed on
                                                    // completion, and also by onCancel and onError.
                                                    ProgressHelp.get().dismissDialog();
                                                }
                                            });
                                }

                                @Override
                                public void onCancel() {
                                    PersonalVideoDetailActivity.this.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    ProgressHelp.get().dismissDialog();
                                                }
                                            });
                                }

                                @Override
                                public void onError(String s) {
                                    PersonalVideoDetailActivity.this.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    ProgressHelp.get().dismissDialog();
                                                    if (!TextUtils.isEmpty(s)) {
                                                        ToastUtils.showShort(s);
                                                    }
                                                }
                                            });
                                }
                            });
            // create registers the listener for this URL; start then begins the transfer for the
            // same URL.
            CDownload.getInstance().start(proxyUrl);
        }
    }


    /**
     * Caches downloads at the external storage root, with 10000 ms connect and 20000 ms read
     * timeouts and an IO pool of 4 core and up to 100 threads kept alive for 60.
     */
    private void initDownload() {
        CDownloadConfig config =
                CDownloadConfig.build()
                        .setDiskCachePath(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .setConnectConfig(
                                ConnectConfig.build().setConnectTimeOut(10000).setReadTimeOut(20000))
                        .setIoThreadPoolConfig(
                                ThreadPoolConfig.build()
                                        .setCorePoolSize(4)
                                        .setMaximumPoolSize(100)
                                        .setKeepAliveTime(60));
        CDownload.getInstance().init(config);
    }

    /**
     * Moves the shared player into the on-screen page, chooses scaling from screen and video
     * shape, loads the cover and starts the proxied URL.
     */
    private void startPlay(int position) {
        // Returns without playing when no page has been laid out, for example before the video has
        // been fetched.
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
        imgPlay = itemView.findViewById(R.id.img_play);
        ViewParent parent = mIjkVideoView.getParent();
        double i = tellheight / tellwith;

        // Example: on a 2340/1080 screen a 720 x 1280 video uses scale 5 with a CENTER_CROP cover,
        // while 1280 x 720 uses 0 and FIT_CENTER; at a ratio of 1.7 or less scale 0 is used and
        // the cover scale type is left as it was.
        if (i > 1.7) {
            if (videos.get(position).getIconWidth() < videos.get(position).getIconHeight()) {
                // 居中裁剪
                mIjkVideoView.setScreenScale(5);
                mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.CENTER_CROP);

            } else {
                // 默认缩放
                mIjkVideoView.setScreenScale(0);
                mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } else {
            mIjkVideoView.setScreenScale(0);
        }

        // Both controller thumbnails get the same cover image.
        GlideUtil.setImgUrl2(this, videos.get(position).getIconVideoUrl(), mTikTokController.getThumb());
        GlideUtil.setImgUrl2(this, videos.get(position).getIconVideoUrl(), mTikTokController.getThumb1());

        // A view that still has a parent cannot be added to another, so the player is detached
        // from the previous page first.
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        playerContainer.addView(mIjkVideoView);

        // Stored so xiazai and startRecord act on the video that is playing now.
        proxyUrl = APP.getProxy(this).getProxyUrl(videos.get(position).getVideoUrl());
        mIjkVideoView.setUrl(proxyUrl);
        mIjkVideoView.start();

        // The loading view replaces the bottom bar until the play-state listener sees state 3.
        mViewLine.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Re-set on every call because imgPlay now points to the new page's icon; resume continues
        // after one() paused.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIjkVideoView.resume();
                imgPlay.setVisibility(View.GONE);
            }
        });
        // Listeners stay attached to the reused player, so one added per startPlay would pile up.
        if (!mStateListenerAdded) {
        mStateListenerAdded = true;
        mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 3 为播放中
                if (playState == 3) {
                    //视频播放中,隐藏加载进度
                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                }
            }
        });
        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Pauses the shared player while the activity is in the background; onResume starts it again
     * in whatever page holds it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIjkVideoView != null) {
            mIjkVideoView.start();
        }
    }

    /**
     * Releases the player, unregisters from EventBus, and clears the static receiver listener only
     * if it still points here, leaving a newer instance's registration alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        if (mViewLine != null) {
            mViewLine.setVisibility(View.GONE);
        }

        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }

    }


    @Override
    public void isFocus(String status) {

    }

    @Override
    public void cancelFollow(StatusBean statusBean) {

    }

    /**
     * A status containing "200" swaps the icon with a spin in startRun; one containing "300" shows
     * the followed icon and an already-followed toast. Both use contains, so "2001" would also
     * match.
     */
    @Override
    public void insertFollow(StatusBean statusBean) {
        if (statusBean.getStatus().contains("200")) {

            addRl = (RelativeLayout) mRecyclerView.getChildAt(0).findViewById(R.id.menu_add);
            startRun();
        }
        if (statusBean.getStatus().contains("300")) {
            addRl = (RelativeLayout) mRecyclerView.getChildAt(0).findViewById(R.id.menu_add);

            ImageView addIv = addRl.findViewById(R.id.menu_add_iv);
            ImageView addedIv = addRl.findViewById(R.id.menu_added_iv);
            addIv.setVisibility(View.GONE);
            addedIv.setVisibility(View.VISIBLE);
            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
        }
    }

    @Override
    public void personVideoJuBao(String videoId) {

        // Reporting needs a signed-in user id; an empty one shows the login prompt instead.
        if(!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(this, ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, videoId);
            startActivity(intent);

        } else {
            LoginUtils.showLogin(this);
        }
    }

    @Override
    public void giftList(int position) {
        // The gift targets the author of the video at currentPosition; the position argument is
        // not read.
        GiftDialog giftDialog = new GiftDialog(this, AccountUtils.getVipType(), 1, videos.get(currentPosition).getUserId());
        giftDialog.showDialog();
        giftDialog.setSendCallBack(this);
    }

    @Override
    public void success(StatusBean statusBean) {
        // Requires a status of exactly "200", unlike the contains checks in insertFollow.
        if (statusBean.getStatus().equals("200")) {
            if (silkyAnimation == null) {
                // Frames are cached 5 at a time and shown 80 ms apart.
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
            if (mGoldTv != null) {
                mGoldTv.setVisibility(View.VISIBLE);
                mGoldTv.setText("+" + statusBean.getScore());
            }
            // The score text is hidden 1000 ms later; no delay is posted once the activity is
            // finishing.
            if (!isFinishing()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mGoldTv != null) {
                            mGoldTv.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void sendGift(Gift.ListBean listBean, int giftItemNum, double price) {
        // Kept so payResultCallBack and the MessageEvent handler can replay this gift's animation
        // after payment.
        currentGift = listBean;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", listBean.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", giftItemNum);
        map.put("receiverUserid", videos.get(currentPosition).getUserId());
        map.put("resourceId", videos.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        // The total price is sent: 3 gifts at 2.0 each send 6.0.
        map.put("price", giftItemNum * price);
        map.put("buyType", listBean.getBuyType());
        map.put("attach", "giftOrder");

        // RequestUtil.getRequestData wraps the fields before they are serialized to the JSON body.
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));

        Observable<String> reWardOrder2 = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(ApiService.class)
                .getReWardOrder2(jsonBody);
        HttpManager.get().subscriber(reWardOrder2, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A "200" status plays the gift animation; any other shows the server msg, and
                    // an unparsable reply is only printed.
                    if ("200".equals(jsonObject.getString("status"))) {
                        //请求成功,表示打赏成功,播放svga动画
                        svga(listBean);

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

    @Override
    public void sendMsg(String msg) {
        // The presenter replies through writeResult.
        commendMap.put("commentContent", msg);
        CommendPresentImpl commendPresent = new CommendPresentImpl(this);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap));
    }

    @Override
    public void thumb(final int position) {

        // 100 is set at once and also stored in pageResultCode, so a later finishPage still
        // returns 100 with the page index.
        setResult(100, new Intent());
        pageResultCode = 100;
        // thumb(String) updates the entry at currentPosition, so it is moved to the tapped page
        // before the request.
        this.currentPosition = position;
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videos.get(position).getId());
        map.put("userId", AccountUtils.getUerId());
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", videos.get(position).getUserId());
        ThumbPresentImpl thumbPresent = new ThumbPresentImpl(this);
        thumbPresent.loadData(RequestUtil.getRequestData(map));
    }

    @Override
    public void commend(Commend result) {

    }

    @Override
    public void thumb(String result) {
        Log.i("thumb", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            // Either success message counts as liked. Any other msg is treated as unliked. The
            // count was changed by the tap (PersonalVideoDetailAdapter).
            if (msg.equals(Constant.THUMB_SUCCESS) || ("点赞成功").equals(msg)) {
                videos.get(currentPosition).setLike(true);
            } else {
                videos.get(currentPosition).setLike(false);
            }


            View childAt = mRecyclerView.getChildAt(0);
            ImageView thumbIv = childAt.findViewById(R.id.iv_thumb);
            TextView thumbTv = childAt.findViewById(R.id.tv_thumb);
            if (!videos.get(currentPosition).isLike()) {
                thumbIv.setBackgroundResource(R.drawable.dx_00000);
                AttentionDetailAdapter.isThumb = false;
            } else {
                thumbIv.setBackgroundResource(R.drawable.animalist);
                // The like animation starts only when the background is an AnimationDrawable.
                AnimationDrawable anim = (AnimationDrawable) thumbIv.getBackground();
                if (anim != null) {
                    anim.start();
                }
                AttentionDetailAdapter.isThumb = true;
            }
            // The like count is shown from the stored value and is not changed by this reply.
            thumbTv.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(currentPosition).getLikeNum())));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void follow(int position) {
        // insertFollow later reads child 0, so the request is made for the current page.
        this.currentPosition = position;
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", videos.get(currentPosition).getUserId());
        FollowPresentImpl followPresent = new FollowPresentImpl(this);
        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    @Override
    public void shareCallBack() {
        // Pauses playback while the share flow is shown.
        mIjkVideoView.pause();
    }

    @Override
    public void shareSuccessCallBack() {
        // Adds one to the share count and writes it straight into child 0 without a full redraw.
        videos.get(currentPosition).setToNum(videos.get(currentPosition).getToNum() + 1);
        TextView shareTv = mRecyclerView.getChildAt(0).findViewById(R.id.tv_share);
        shareTv.setText(videos.get(currentPosition).getToNum() + "");
    }

    @Override
    public void one() {
        // Tapping a playing video pauses it and shows the play icon; a tap while paused does
        // nothing here.
        if (mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gotoLive(int position) {
        getLiveObjById(videos.get(position).getUserId());
    }

    /**
     * Looks up the user's live room; status 200 opens ScrollSingleLiveActivity in a new task
     * excluded from recents, and any other status or failure shows the message.
     */
    public void getLiveObjById(String userid) {

        Observable<String> liveRoomDTOByUserId = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userid);

        HttpManager.get().subscriber(liveRoomDTOByUserId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String object) {
                Gson gson = new Gson();
                RoomStutasBean roomStutasBean = gson.fromJson(object, RoomStutasBean.class);
                if (roomStutasBean.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(PersonalVideoDetailActivity.this, ScrollSingleLiveActivity.class);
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

    @Override
    public void writeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            // "200" adds one to the comment count, for example "7" becomes "8"; "5003" shows the
            // login prompt with the server msg; other statuses show the msg.
            switch (status) {
                case "200":
                    num = Integer.parseInt(videos.get(currentPosition).getCommentNum());

                    videos.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                    commendDialog.setSendSuccessData();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_comment_success));
                    break;
                case "5003":
                    LoginUtils.showLogin(this);
                    ToastUtils.showShort(jsonObject.getString("msg"));
                    break;
                default:
                    ToastUtils.showShort(jsonObject.getString("msg"));
                    break;
            }
            // Runs for every status, so the page shows the stored count even after a failed send.
            TextView commend_tv = mRecyclerView.getChildAt(0).findViewById(R.id.tv_commend);
            commend_tv.setText(videos.get(currentPosition).getCommentNum());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoPlayCount(StatusBean statusBean) {

    }

    @Override
    public void thumbOrCancel(StatusBean statusBean) {
    }

    @Override
    public void payResultCallBack(boolean isPaySuccess) {
        // A failed payment plays no animation.
        if (isPaySuccess) {
            //支付成功,开始播放svga动画

            svga(currentGift);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    @Override
    public void onEventMainThread(MessageEvent event) {
        // Replays the last gift's animation when the event reports success; svga ignores a null
        // gift.
        if (event.isaBoolean()) {
            //处理成功,播放svga动画
            svga(currentGift);
        }
    }

    /**
     * Sticky, so an event posted before register in initView is still delivered; every entry by
     * that user gets the new follow state before one redraw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(UpdateFllowMessageEvent event) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getUserId().equals(event.userID)) {
                adapter.getItem(i).setRelate(event.isRelateState);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Plays a gift's SVGA animation once; gifts without an SVGA URL are skipped, and parse errors
     * and malformed URLs are only printed.
     */
    private void svga(Gift.ListBean data) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getCartoonUrlSvga())) {
            // svg 送礼物
            SVGAParser parser = new SVGAParser(this);

            try {
                parser.parse(new URL(data.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (donghua != null) {

                            donghua.setVisibility(View.VISIBLE);

                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                            donghua.setImageDrawable(svgaDrawable);
                            donghua.setLoops(1);
                            donghua.startAnimation();
                        }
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
     * Event carrying a user id and that user's follow state; the outer class reads its private
     * fields directly, which Java allows for nested classes.
     */
    public static class UpdateFllowMessageEvent {
        private boolean isRelateState;
        private String userID;

        public UpdateFllowMessageEvent(String userID, boolean isRelateState) {
            this.userID = userID;
            this.isRelateState = isRelateState;

        }
    }

    /**
     * Swaps the add icon for the followed icon and spins the container once, 360 degrees about its
     * centre over 500 ms.
     */
    private void startRun() {
        ImageView addIv = addRl.findViewById(R.id.menu_add_iv);
        ImageView addedIv = addRl.findViewById(R.id.menu_added_iv);
        addIv.setVisibility(View.GONE);
        addedIv.setVisibility(View.VISIBLE);

        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, +360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        animationSet.addAnimation(rotateAnimation);
        addRl.startAnimation(rotateAnimation);


    }

    /**
     * 设置沉浸式透明状态栏
     */
    private void setStatusBarTransparent() {
        // On API 21 and later the top system inset is replaced with 0 while left, right and bottom
        // are kept, so content extends under the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            // Asks the decor view to dispatch insets again so the listener above takes effect.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Receiver progress as a fraction, shown as a percent: 0.425 becomes 42; work is posted to the
     * main thread and views that are not bound are skipped.
     */
    @Override
    public void onProgress(final float progress) {
        runOnUiThread(new Runnable() {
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
     * Ends the download shown by xiazai: hides the overlay, resets the ring to 0 and shows the
     * completion toast.
     */
    @Override
    public void onComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isloading != null) {
                        isloading.setVisibility(View.GONE);
                    }

                    if (mCircleProgressView != null) {
                        mCircleProgressView.setProgress(0);
                    }

                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 110 is the request code used by permissionInfo. The grant counts only when results are
        // present and every one is granted, so an empty result from a cancelled request starts
        // nothing.
        if (requestCode == 110) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                startRecord();
            }
        }
    }


    private void permissionInfo() {

        // If any of camera, storage write or storage read is missing, all three are requested
        // together.
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionExternalCardWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionExternalCardRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED ||
                permissionExternalCardWrite != PackageManager.PERMISSION_GRANTED ||
                permissionExternalCardRead != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 110);

        } else {
            startRecord();
        }
    }


    /**
     * Fetches the video by id; on status "200" its object is appended and the pages redraw. Other
     * statuses and failures leave the list empty, so no page appears.
     */
    private void getVideoObjById(String videoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoId);
        map.put("type", "6");
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));

        Observable<PushMessageBean> inFollowVideo = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .getLiveObjById(jsonBody);
        HttpManager.get().subscriber(inFollowVideo, new ProgressObserver<PushMessageBean>(this) {
            @Override
            public void onSuccess(PushMessageBean data) {
                if (data.getStatus().equals("200")) {
                    videos.add(data.getObj());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


}
