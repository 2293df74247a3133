/*
 * Plays one video full-screen in landscape and, when the page is destroyed, reports the watched
 * seconds to the server. The video is described by the VideoIntentBean passed in the launching
 * Intent under "videoInfo". initView reads that bean and prepares the player from its URL.
 * initListener relies on that bean already being read, and registers static listener classes that
 * hold this activity through a WeakReference and forward player events to private methods.
 * Position events turn the duration stored at prepare time into a watch percentage. The control
 * view's "more" button opens a dialog for speed, brightness, volume, danmaku settings and casting,
 * and the danmaku slider values are kept in fields so each reopened dialog starts from them.
 */
package com.video.yx.edu.user.tsg.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.player.bean.LongVideoBean;
import com.video.yx.newlive.weight.player.util.AliyunScreenMode;
import com.video.yx.newlive.weight.player.util.ToastUtils;
import com.video.yx.newlive.weight.player.view.choice.AlivcShowMoreDialog;
import com.video.yx.newlive.weight.player.view.control.ControlView;
import com.video.yx.newlive.weight.player.view.dot.AlivcDotMsgDialogFragment;
import com.video.yx.newlive.weight.player.view.dot.DotView;
import com.video.yx.newlive.weight.player.view.gesturedialog.BrightnessDialog;
import com.video.yx.newlive.weight.player.view.more.AliyunShowMoreValue;
import com.video.yx.newlive.weight.player.view.more.DanmakuSettingView;
import com.video.yx.newlive.weight.player.view.more.ShowMoreView;
import com.video.yx.newlive.weight.player.view.more.SpeedValue;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

/**
 * Activity around a single AliyunVodPlayerView; every player call goes through that view, and the
 * dialogs it opens are recreated on each use.
 */
public class EduVideoActivity extends BaseActivity {


    /**
     * Bound from the layout by ButterKnife. onDestroy sets it to null, which is why the callbacks
     * and brightness paths check it before use.
     */
    @BindView(R.id.avp_aev_video)
    AliyunVodPlayerView mAliyunVodPlayerView;
    private boolean mIsSerier;//是否是连播
    private boolean mIsSingle;//是否是单播视频
    private boolean mIsVip;//是否开通了vip
    /**
     * Read when the orientation changes to Small (the page closes) and when casting is requested
     * (a toast is shown instead).
     */
    private boolean mIsLocal;//是否是本地视频
    /**
     * Replaced by a new fragment on each dot tap; hiding the control view dismisses whichever one
     * is stored here.
     */
    private AlivcDotMsgDialogFragment mAlivcDotMsgDialogFragment;//点击打点信息弹框

    /**
     * Reapplied to the player through setOperatorPlay on every onResume; it starts false.
     */
    private boolean mSettingSpUtilsOperatorPlay;//控制播放 开始 和暂停状态
    private boolean mSettingSpUtilsVip;//vip打开状态
    private boolean mSettingSpUtilsOperatorDownload;//控制下载视频状态
    private boolean mSettingSpUtilsHardDecoding;//控制硬件解码的

    /**
     * Holds the duration as a string, stored in onPlayerPrepared, plus the last whole watch
     * percent and the position at which that percent last changed.
     */
    private LongVideoBean mLongVideoBean; // 长视频bean
    /**
     * All three dialogs are rebuilt each time they are opened, and switching to Small mode
     * dismisses each one that exists.
     */
    private AlivcShowMoreDialog showMoreDialog;//更多的dialog
    private AlivcShowMoreDialog danmakuShowMoreDialog;//弹幕dialog
    private AlivcShowMoreDialog screenShowMoreDialog;//投屏dialog

    /**
     * These three values seed DanmakuSettingView each time it opens and are updated while its
     * sliders move, so settings persist only for this activity's lifetime.
     */
    private int mAlphProgress = 0; // 弹幕透明度
    private int mRegionProgress = 0; // 弹幕显示范围
    private int mSpeedProgress = 30; // 弹幕滚动速度


    /**
     * A "more" click counts only if it comes more than 1000 ms after the last accepted one. The
     * field starts at 0, so the first click always passes.
     */
    private long oldTime;//上次打开更多的时间，用于防止重复点击
    /**
     * Null after initView means the Intent had no usable bean; in that case the activity finishes
     * and initListener registers nothing.
     */
    private VideoIntentBean videoBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_video;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hides the status and navigation bars for immersive playback once the base class has set
        // up the activity.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected void initView() {
        // Playback is locked to landscape from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A fresh bean per session collects only progress statistics; the title is a fixed
        // placeholder.
        mLongVideoBean = new LongVideoBean();
        mLongVideoBean.setTitle("title");

        try {
            // A missing extra makes toString throw a NullPointerException, and a wrong type makes
            // the cast throw. Both are caught here and leave videoBean null for the check below.
            videoBean = (VideoIntentBean) getIntent().getSerializableExtra("videoInfo");
            Log.e("EduVideo", "result==" + videoBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a bean there is nothing to play, so the method returns before any player call.
        if (videoBean == null) {
            finish();
            return;
        }

        mAliyunVodPlayerView.setVideoModel(1);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);

        //设置自动播放。
        mAliyunVodPlayerView.setAutoPlay(!mAliyunVodPlayerView.getIsCreenCosting());
        // The intent's URL is wrapped in a UrlSource and prepared. Autoplay was turned off above
        // while casting is active, so prepare alone does not start local playback then.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoBean.getVideoUrl());
        mAliyunVodPlayerView.prepareLocalSource(urlSource);
        // With looping off, the player reaches completion at the end instead of restarting.
        mAliyunVodPlayerView.setLoop(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mAliyunVodPlayerView){
            // Resumes the player first, then restores the stored play/pause control flag.
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.setOperatorPlay(mSettingSpUtilsOperatorPlay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAliyunVodPlayerView){
            // Playback pauses whenever the activity leaves the foreground.
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            // A record is sent only when both lesson id and chapter id are present. It is sent
            // before the player is destroyed because getHmTime reads from it. The value is divided
            // into whole seconds, e.g. 95400 / 1000 = 95. The last argument is "1" when the
            // ROLE_TEACHER preference is true and "2" otherwise.
            if (videoBean!=null&&!TextUtils.isEmpty(videoBean.getLessonId())&&!TextUtils.isEmpty(videoBean.getLessonChapterId())){
                //获取播放的时间，秒数。
                int hmTime = mAliyunVodPlayerView.getHmTime()/1000;
                if (LKPrefUtil.getBoolean("ROLE_TEACHER",false)){
                    saveWatchRecord(videoBean.getLessonId(),hmTime,videoBean.getLessonChapterId(),"1");
                }else {
                    saveWatchRecord(videoBean.getLessonId(),hmTime,videoBean.getLessonChapterId(),"2");
                }
            }
            mAliyunVodPlayerView.onDestroy();
            // Nulling the field makes the later null checks in brightness and dialog callbacks
            // skip the released player.
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }


    /**
     * Posts one watch record to Constant.newbaseUrl with the common request headers. id is the
     * lesson id, playTime is in whole seconds, videoId is the chapter id and proType is the role
     * code. A success is only logged and a failure is ignored, so nothing waits on the result.
     */
    private void saveWatchRecord(String id,int playTime,String videoId,String proType) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .saveWatchRecord(RequestUtil.getHeaders(),id,playTime,videoId,proType);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("EduVideo","保存数据呀=="+data);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

        });

    }
    @Override
    protected void initListener() {
        // Returns early when there is no URL, so the player is left without any of these
        // listeners.
        if (videoBean == null || TextUtils.isEmpty(videoBean.getVideoUrl())) {
            return;
        }

        //准备成功事件
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));
        // Each listener holds the activity weakly and drops the event once the activity has been
        // collected, so the player's references do not keep the page alive.
        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));

        // Starts the player's brightness value at the window's current brightness, so the
        // brightness slider opens at the level the user already sees.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

    }

    /**
     * Stores the media duration for the percent calculation; until this runs the duration is empty
     * and the percent stays 0. If casting is active, the cast is stopped and started again so it
     * picks up the newly prepared media.
     */
    private void onPlayerPrepared() {
        int videoDuration = mAliyunVodPlayerView.getMediaInfo().getDuration();

        // 获取视频总时长
        mLongVideoBean.setDuration(videoDuration + "");
        //如果是投屏中，停止并重新开始投屏播放
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
            mAliyunVodPlayerView.screenCostStop();
            mAliyunVodPlayerView.screenCostPlay();
        }
    }

    /**
     * 播放进度变化，记录观看百分比和观看时长
     */
    private void onPlayerCurrentPositionChanged(long position) {
        // Example: a duration of "120000" and position 30000 give 25.0, stored as 25. A position
        // at or past the duration gives 100. A duration of "0" sends any non-negative position to
        // the 100 branch, so the division never runs with a zero divisor.
        String duration = mLongVideoBean.getDuration();
        double percent;
        if (!TextUtils.isEmpty(duration)) {
            double current = position;
            if (current >= Double.valueOf(duration)) {
                percent = 100.0;
            } else {
                percent = 100.0 * (current * 1.0 / Double.valueOf(duration));
            }
        } else {
            percent = 0.0;
        }
        // The cast truncates, so 24.9 becomes 24. Both fields change only when the whole percent
        // changes, so watchDuration is the position at which the percent last moved, not the
        // latest position.
        int watchPercent = (int) percent;
        if (watchPercent != mLongVideoBean.getWatchPercent()) {
            mLongVideoBean.setWatchPercent(watchPercent);
            mLongVideoBean.setWatchDuration("" + position);
        }
    }


    /**
     * 监听器
     * PrepareListener
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {

        /**
         * A weak reference, so a late player callback cannot keep a finished activity in memory.
         */
        private WeakReference<EduVideoActivity> mWeakReference;
        public PlayerPreparedListener(EduVideoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void onPrepared() {
            EduVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerPrepared();
            }
        }
    }

    /**
     * Holds the player view rather than the activity. The flag chosen at construction decides
     * whether a rendering start goes to the ad player's handler or the source player's handler.
     */
    private static class VideoPlayerRenderingStartListener implements IPlayer.OnRenderingStartListener {

        private WeakReference<AliyunVodPlayerView>  weakReference;
        private boolean isAdvPlayer;

        public VideoPlayerRenderingStartListener(AliyunVodPlayerView view, boolean isAdvPlayer) {
            weakReference = new WeakReference<>(view);
            this.isAdvPlayer = isAdvPlayer;
        }

        @Override
        public void onRenderingStart() {
            AliyunVodPlayerView view = weakReference.get();
            if (view != null) {
                if (isAdvPlayer) {
                    view.advVideoPlayerOnVideoRenderingStart();
                } else {
                    view.sourceVideoPlayerOnVideoRenderingStart();
                }
            }
        }
    }


    /**
     * 监听器
     * InfoListener
     */
    public static class PlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<EduVideoActivity> mWeakReference;

        public PlayerInfoListener(EduVideoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            // Only CurrentPosition info is used, and its extra value is passed on as the playback
            // position; every other info code is ignored.
            EduVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    activity.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                }
            }
        }
    }

    /**
     * 监听器
     * CompletionListener
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<EduVideoActivity> mWeakReference;

        public PlayerCompletionListener(EduVideoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            // Forwards the end of local playback to onPlayerCompletion, the same method used when
            // a cast video ends.
            EduVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerCompletion();
            }
        }
    }

    /**
     * 监听器
     * ControlViewHideListener
     */
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
        private WeakReference<EduVideoActivity> weakReference;

        public PlayerControlViewHideListener(EduVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onControlViewHide() {
            EduVideoActivity activity = weakReference.get();
            if (activity != null) {
                // When the player controls hide, an open dot-info dialog is dismissed with them.
                if (activity.mAlivcDotMsgDialogFragment != null) {
                    activity.mAlivcDotMsgDialogFragment.dismiss();

                }
            }
        }
    }

    /**
     * 监听器
     * OrientationChangeListener
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {

        private WeakReference<EduVideoActivity> weakReference;

        public PlayerOrientationChangeListner(EduVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            // Logs the direction flag and the new screen mode on each orientation change.
            Log.e("EduVideo", "result4444444444444444==" + from);
            Log.e("EduVideo", "result555555555555555==" + currentMode);

            EduVideoActivity activity = weakReference.get();
            if (activity != null) {
                // 本地视频切回小屏时直接关闭页面
                if (activity.mIsLocal && currentMode == AliyunScreenMode.Small) {
                    // This is a non-static inner class, so finish() acts on the enclosing
                    // activity, the same instance the weak reference points to.
                    finish();
                } else {
                    // Each of these dismisses its dialog only when the new mode is Small.
                    activity.hideShowMoreDialog(from, currentMode);
                    activity.hideDanmakuSettingDialog(from, currentMode);
                    activity.hideScreenSostDialog(from, currentMode);

                    // Full mode fills the parent. Small mode keeps full width and uses a third of
                    // the screen height, e.g. 1920 / 3 = 640 px. Any other mode reapplies the
                    // parameters unchanged.
                    ViewGroup.LayoutParams layoutParams = mAliyunVodPlayerView.getLayoutParams();
                    if (currentMode == AliyunScreenMode.Full) {
                        //设置view的布局，宽高之类
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    } else if (currentMode == AliyunScreenMode.Small) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = LKScreenUtil.getScreenHeight() / 3;
                    }
                    mAliyunVodPlayerView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Forwards the end of a cast video to the activity, if it still exists, through
     * screenCostingVideoCompletion.
     */
    private static class OnScreenCostingVideoCompletionListener implements AliyunVodPlayerView.OnScreenCostingVideoCompletionListener {

        private WeakReference<EduVideoActivity> weakReference;
        public OnScreenCostingVideoCompletionListener(EduVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenCostingVideoCompletion() {
            EduVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.screenCostingVideoCompletion();
            }
        }
    }

    private void screenCostingVideoCompletion() {
        // The end of a cast video takes the same completion path as local playback.
        onPlayerCompletion();
    }

    /**
     * 隐藏showMoreDialog键
     * @param mode
     */
    private void hideShowMoreDialog(boolean from, AliyunScreenMode mode) {
        // Only a change to Small dismisses the dialog; the direction flag does not affect the
        // decision.
        if (null != showMoreDialog && mode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * 隐藏弹幕框
     * @param mode
     */
    private void hideDanmakuSettingDialog(boolean from, AliyunScreenMode mode) {
        // Dismisses the danmaku dialog under the same Small-only rule as the more dialog.
        if (null != danmakuShowMoreDialog && mode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog.dismiss();
        }
    }

    /**
     * 隐藏投屏框
     * @param mode
     */
    private void hideScreenSostDialog(boolean from, AliyunScreenMode mode) {
        // Dismisses the cast dialog under the same Small-only rule as the more dialog.
        if (null != screenShowMoreDialog && mode == AliyunScreenMode.Small) {
            screenShowMoreDialog.dismiss();
        }
    }
    /**
     * Forwards brightness changes from the player's gesture controls to onScreenBrightness.
     */
    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<EduVideoActivity> weakReference;

        public PlayerControlViewScreenBrightnessListener(EduVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int value) {
            EduVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onScreenBrightness(value);
            }
        }
    }

    public static class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {

        private WeakReference<EduVideoActivity> weakReference;

        public PlayerControlViewShowMoreClickListener(EduVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            EduVideoActivity activity = weakReference.get();
            if (activity != null) {
                long newtime = System.currentTimeMillis();
                // Example: with oldTime at 10000, a click at 10600 (a 600 ms gap) is ignored, and
                // a click at 11200 is accepted and becomes the new oldTime.
                if (newtime - activity.oldTime > 1000) {
                    activity.oldTime = newtime;
                    activity.showMore(activity);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Keeps the player's own brightness value and the real window brightness in step. It does
     * nothing once the player has been released.
     */
    private void onScreenBrightness(int brightness) {
        if (null != mAliyunVodPlayerView) {
            mAliyunVodPlayerView.setScreenBrightness(brightness);
            //同时调整window亮度
            setWindowBrightness(brightness);
        }
    }

    private void onOpenVipClick() {
    }

    /**
     * Forwards a tapped dot marker and its screen position to showDotViewMsgDialogFragment.
     */
    public static class PlayerDotViewClickListener implements ControlView.OnDotViewClickListener {

        private WeakReference<EduVideoActivity> weakReference;

        public PlayerDotViewClickListener(EduVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDotViewClick(int x, int y, DotView dotView) {
            EduVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.showDotViewMsgDialogFragment(x, y, dotView);
            }
        }
    }

    /**
     * 显示打点信息
     */
    private void showDotViewMsgDialogFragment(int x, int y, DotView dotView) {
        // Each tap builds a new fragment positioned at the tap and stores it, so only the latest
        // one can be dismissed from elsewhere.
        mAlivcDotMsgDialogFragment = new AlivcDotMsgDialogFragment();
        mAlivcDotMsgDialogFragment.setX(x);
        mAlivcDotMsgDialogFragment.setY(y);
        mAlivcDotMsgDialogFragment.setDotView(dotView);
        mAlivcDotMsgDialogFragment.setOnDotViewMsgClickListener(new AlivcDotMsgDialogFragment.OnDotViewMsgClickListener() {
            @Override
            public void onDotViewMsgClick() {
                if (mAlivcDotMsgDialogFragment != null) {
                    mAlivcDotMsgDialogFragment.dismiss();
                    DotView dot = mAlivcDotMsgDialogFragment.getDotView();
                    if (dot != null && !TextUtils.isEmpty(dot.getDotTime())) {
                        // The dot's time must be a whole number of seconds, which is converted to
                        // milliseconds for seekTo, e.g. "90" becomes 90000.
                        mAliyunVodPlayerView.seekTo(Integer.valueOf(dot.getDotTime()) * 1000);

                    }
                }
            }
        });
        mAlivcDotMsgDialogFragment.show(getSupportFragmentManager(), "AlivcDotMsgDialogFragment");
    }

    /**
     * 显示更多
     *
     * @param activity
     */
    private void showMore(EduVideoActivity activity) {

        // Seeds the dialog with the player's current speed and volume, with the volume cast to
        // int. The listeners are attached after show(), so they take effect while the dialog is
        // open.
        showMoreDialog = new AlivcShowMoreDialog(activity);
        final AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        moreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(activity, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        //设置下载监听
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {

            }
        });

        //设置切换速度回调
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {

                // Maps each speed radio button to a SpeedValue; any checked id not listed here
                // leaves the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    //切换速度
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    //切换速度
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {//1.5倍速
                    //切换速度
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {//2倍速播放
                    //切换速度
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        if (mAliyunVodPlayerView != null) {
            // The brightness slider starts at the player's stored brightness, which initListener
            // took from the window.
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        //亮度调节监听
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The same slider value drives the window brightness and the player's stored
                // brightness, so later dialogs reopen at it.
                setWindowBrightness(progress);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        if (mAliyunVodPlayerView != null) {
            // The volume slider starts from the player's current float volume.
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        //声音调节监听
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps slider progress to the player's volume by dividing by 100, e.g. 50 becomes
                // 0.5.
                mAliyunVodPlayerView.setCurrentVolume(progress / 100.0f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        //弹幕视图显示
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // Closes the more dialog before opening the danmaku dialog so only one of them is
                // on screen.
                if (null != showMoreDialog && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });

        //投屏按钮监听
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {

            @Override
            public void onScreenCastClick() {
                // Local videos refuse casting with a toast and leave the more dialog open.
                // Otherwise the dialog closes and the cast view opens.
                if (mIsLocal) {
                    ToastUtils.show(EduVideoActivity.this, getString(R.string.alivc_player_local_not_support_screencost));
                    return;
                }
                if (null != showMoreDialog && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showScreenCastView();
            }
        });
    }

    /**
     * 设置window亮度
     *
     * @param value
     */
    private void setWindowBrightness(int value) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness is a fraction of 255, e.g. 128 becomes about 0.502.
        float f = value / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * 更多界面弹幕设置
     */
    private void showDanmakuSettingView() {
        // Each slider writes its value both to the matching field and to the player, so the next
        // dialog opens at the last chosen positions.
        danmakuShowMoreDialog = new AlivcShowMoreDialog(this);
        DanmakuSettingView settingView = new DanmakuSettingView(this);
        settingView.setAlphaProgress(mAlphProgress);
        settingView.setSpeedProgress(mSpeedProgress);
        settingView.setRegionProgress(mRegionProgress);
        danmakuShowMoreDialog.setContentView(settingView);
        danmakuShowMoreDialog.show();

        //设置透明度进度监听
        settingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAlphProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuAlpha(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //设置显示区域进度监听
        settingView.setOnRegionSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRegionProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuRegion(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //设置滚动速度进度监听
        settingView.setOnSpeedSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeedProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuSpeed(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //默认设置恢复监听
        settingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            @Override
            public void onDefaultClick() {
                if (mAliyunVodPlayerView != null) {
                    // Only the player's danmaku settings are reset here; the three progress fields
                    // keep their current values.
                    mAliyunVodPlayerView.setDanmakuDefault();
                }
            }
        });
    }

    /**
     * 显示投屏
     */
    private void showScreenCastView() {

    }

    /**
     * 播放完成回调
     */
    private void onPlayerCompletion() {
    }
}
