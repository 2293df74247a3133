/*
 * Wraps one AliPlayer in a view built from a SurfaceView, a ControlView pinned to the bottom and a
 * centred start button. The surface callbacks attach and detach the player's output. The control
 * buttons call start/pause or change the screen mode. The player's prepared event updates the time
 * text before calling the outer prepared listener. The pay flag gates playback: while it is set,
 * start() does nothing, the player's auto-play is off, and both play buttons call the start-button
 * callback instead.
 */
package com.video.yx.newlive.weight.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.video.yx.R;
import com.video.yx.newlive.weight.player.listener.OnAutoPlayListener;
import com.video.yx.newlive.weight.player.util.AliyunScreenMode;
import com.video.yx.newlive.weight.player.view.control.ControlView;
import com.video.yx.newlive.weight.player.view.more.SpeedValue;

/**
 * 点播播放器控件：一块画面（SurfaceView）加底部控制条，内部持有一个阿里云播放器（AliPlayer），
 * 负责准备地址、播放/暂停、倍速、音量、亮度、全屏切换，并把播放器与控制条的事件转给调用方。
 * 设为“需付费”（setGoToPay）时画面上盖一个开始按钮，点它回调 OnClickStartBtnInterface，不直接播放。
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /**
     * Created once in the constructor and released in onDestroy; the final field cannot be
     * replaced.
     */
    private final AliPlayer mAliPlayer;
    private final SurfaceView mSurfaceView;
    private final ControlView mControlView;
    private final ImageView mStartBtn;

    /**
     * Changed by the screen-mode and back buttons and by setScreenMode.
     */
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    private int mVideoModel;
    /**
     * Kept apart from the player's own auto-play flag, so the flag can be restored when the pay
     * flag is cleared.
     */
    private boolean mAutoPlay;
    /**
     * While true, playback is blocked; see setGoToPay.
     */
    private boolean mGoToPay;
    private boolean mOperatorPlay;
    private boolean mEnableHardwareDecoder;
    /**
     * Set only when onStop paused a playing video, so onResume does not start a video the user had
     * paused.
     */
    private boolean mPausedByStop;
    private int mScreenBrightness;
    private int mDanmakuAlpha;
    private int mDanmakuRegion;
    /**
     * Default of 30 matches DanmakuSettingView's reset value.
     */
    private int mDanmakuSpeed = 30;

    /**
     * Called from the internal prepared listener; see setOnPreparedListener.
     */
    private IPlayer.OnPreparedListener mOutPreparedListener;
    private OnAutoPlayListener mOnAutoPlayListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private ControlView.OnShowMoreClickListener mOnShowMoreClickListener;
    private OnClickBackBtnListener mOnClickBackBtnListener;
    private OnClickStartBtnInterface mOnClickStartBtnInterface;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Uses the application context when available, so the player does not hold the activity.
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext() != null ? context.getApplicationContext() : context);

        mSurfaceView = new SurfaceView(context);
        // The player only renders while a surface exists: the surface is attached on create,
        // redrawn on size change and detached on destroy.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mAliPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mAliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliPlayer.setSurface(null);
            }
        });
        // Added first, so the control bar and start button are drawn on top of the video.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mControlView = new ControlView(context);
        LayoutParams controlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlView, controlParams);

        mStartBtn = new ImageView(context);
        mStartBtn.setId(R.id.alivc_player_start);
        mStartBtn.setImageResource(R.mipmap.alivc_playstate_play);
        LayoutParams startParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startParams.addRule(CENTER_IN_PARENT);
        addView(mStartBtn, startParams);
        // Hidden until setGoToPay(true).
        mStartBtn.setVisibility(GONE);
        mStartBtn.setOnClickListener(v -> {
            if (mOnClickStartBtnInterface != null) {
                mOnClickStartBtnInterface.onClickStartBtn();
            }
        });

        // Sets the time text from the freshly prepared player, then notifies the caller. The play
        // icon and the auto-play callback follow only when auto-play is on and no payment is
        // pending. Playback itself starts from the player's own auto-play setting, not from here.
        mAliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mControlView.setPosition(mAliPlayer.getCurrentPosition(), mAliPlayer.getDuration());
                if (mOutPreparedListener != null) {
                    mOutPreparedListener.onPrepared();
                }
                if (mAutoPlay && !mGoToPay) {
                    mControlView.setPlayState(true);
                    if (mOnAutoPlayListener != null) {
                        mOnAutoPlayListener.onAutoPlayStarted();
                    }
                }
            }
        });

        // The pay flag is checked first: while it is set, the click goes to the start-button
        // callback and the player is untouched.
        mControlView.getPlayStateBtn().setOnClickListener(v -> {
            if (mGoToPay) {
                if (mOnClickStartBtnInterface != null) {
                    mOnClickStartBtnInterface.onClickStartBtn();
                }
                return;
            }
            if (mAliPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
            if (mOnPlayStateBtnClickListener != null) {
                // Reports the state read after the toggle: 1 if the player now says it is playing,
                // otherwise 0.
                mOnPlayStateBtnClickListener.onPlayBtnClick(mAliPlayer.isPlaying() ? 1 : 0);
            }
        });
        mControlView.getMoreBtn().setOnClickListener(v -> {
            if (mOnShowMoreClickListener != null) {
                mOnShowMoreClickListener.showMore();
            }
        });
        // Flips between Small and Full and tells the orientation listener; this view changes no
        // layout itself.
        mControlView.getScreenModeBtn().setOnClickListener(v ->
                changeScreenMode(mScreenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small));
        mControlView.getBackBtn().setOnClickListener(v -> {
            // In full screen, back returns to small screen; only in small screen is the back
            // listener called.
            if (mScreenMode == AliyunScreenMode.Full) {
                changeScreenMode(AliyunScreenMode.Small);
            } else if (mOnClickBackBtnListener != null) {
                mOnClickBackBtnListener.onClickBackBtn();
            }
        });
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnScreenCostingVideoCompletionListener {
        void onScreenCostingVideoCompletion();
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnClickBackBtnListener {
        void onClickBackBtn();
    }

    public interface OnClickStartBtnInterface {
        void onClickStartBtn();
    }

    public interface OnPlayStateBtnClickListener {
        /**
         * @param playerState 1 正在播放，0 已暂停
         */
        void onPlayBtnClick(int playerState);
    }

    // ---------------- 数据源与播放 ----------------

    public AliPlayer getAliPlayer() {
        return mAliPlayer;
    }

    /**
     * 设置地址并开始准备；自动播放时准备好即播放。
     */
    public void prepareLocalSource(UrlSource source) {
        // The prepared listener set in the constructor runs when preparation finishes.
        mAliPlayer.setDataSource(source);
        mAliPlayer.prepare();
    }

    public void setLocalSource(UrlSource source) {
        // Same as prepareLocalSource.
        prepareLocalSource(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        // The player's own flag stays off while payment is pending. setGoToPay recomputes it, so
        // the two calls can come in either order.
        mAutoPlay = autoPlay;
        mAliPlayer.setAutoPlay(autoPlay && !mGoToPay);
    }

    public void setLoop(boolean loop) {
        mAliPlayer.setLoop(loop);
    }

    public void start() {
        // Does nothing while payment is pending.
        if (mGoToPay) {
            return;
        }
        mAliPlayer.start();
        // The icon follows what the player reports right after start, not the request itself.
        mControlView.setPlayState(mAliPlayer.isPlaying());
    }

    public void pause() {
        mAliPlayer.pause();
        mControlView.setPlayState(false);
    }

    public boolean isPlaying() {
        return mAliPlayer.isPlaying();
    }

    public void seekTo(int position) {
        // Position in milliseconds. The text shows the target at once rather than waiting for the
        // player.
        mAliPlayer.seekTo(position);
        mControlView.setPosition(position, mAliPlayer.getDuration());
    }

    /** 当前播放位置（毫秒） */
    public int getHmTime() {
        // Narrows the player's long position to int.
        return (int) mAliPlayer.getCurrentPosition();
    }

    public MediaInfo getMediaInfo() {
        return mAliPlayer.getMediaInfo();
    }

    public void reset() {
        mAliPlayer.stop();
        // Stops playback and resets the icon to play.
        mControlView.setPlayState(false);
    }

    public void clearAllSource() {
        mAliPlayer.setDataSource(null);
    }

    public void onResume() {
        // Only resumes playback that onStop paused. start() still does nothing while payment is
        // pending, and the flag is cleared either way.
        if (mPausedByStop) {
            mPausedByStop = false;
            start();
        }
    }

    public void onStop() {
        // Records the pause only when something was playing.
        if (mAliPlayer.isPlaying()) {
            mPausedByStop = true;
            pause();
        }
    }

    public void onDestroy() {
        // Stops, then releases. The final player field cannot be replaced, so this view cannot
        // play again afterwards.
        mAliPlayer.stop();
        mAliPlayer.release();
    }

    // ---------------- 设置 ----------------

    public void setVideoModel(int videoModel) {
        mVideoModel = videoModel;
    }

    public void setEnableHardwareDecoder(boolean enable) {
        mEnableHardwareDecoder = enable;
    }

    /** 移动网络下是否直接播放 */
    public void setOperatorPlay(boolean operatorPlay) {
        mOperatorPlay = operatorPlay;
    }

    /**
     * 需付费时盖上开始按钮，点击交给 OnClickStartBtnInterface；付费后设为 false 再 start()。
     */
    public void setGoToPay(boolean goToPay) {
        // Turning the flag on pauses playback, shows the start button and turns off the player's
        // auto-play. Turning it off hides the button and restores auto-play, but does not start
        // playback; callers call start() themselves.
        mGoToPay = goToPay;
        mStartBtn.setVisibility(goToPay ? VISIBLE : GONE);
        mAliPlayer.setAutoPlay(mAutoPlay && !goToPay);
        if (goToPay) {
            pause();
        }
    }

    public void changeSpeed(SpeedValue speedValue) {
        // Applies the enum's float, e.g. OneHalf sets 1.5.
        mAliPlayer.setSpeed(speedValue.getValue());
    }

    public float getCurrentSpeed() {
        return mAliPlayer.getSpeed();
    }

    /** 音量 0-1 */
    public float getCurrentVolume() {
        return mAliPlayer.getVolume();
    }

    public void setCurrentVolume(float volume) {
        mAliPlayer.setVolume(volume);
    }

    /** 亮度 0-255 */
    public void setScreenBrightness(int brightness) {
        // Only stored and returned; the window brightness is not changed here.
        mScreenBrightness = brightness;
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    public void setDanmakuAlpha(int alpha) {
        mDanmakuAlpha = alpha;
    }

    public void setDanmakuRegion(int region) {
        mDanmakuRegion = region;
    }

    public void setDanmakuSpeed(int speed) {
        mDanmakuSpeed = speed;
    }

    public void setDanmakuDefault() {
        // The same values the DanmakuSettingView reset text puts on its bars.
        mDanmakuAlpha = 0;
        mDanmakuRegion = 0;
        mDanmakuSpeed = 30;
    }

    /** 投屏：本机不支持，始终为 false */
    public boolean getIsCreenCosting() {
        return false;
    }

    public void screenCostPlay() {
    }

    public void screenCostStop() {
    }

    // ---------------- 全屏 ----------------

    public void setScreenMode(boolean full, OnClickBackBtnListener listener) {
        // Sets the mode and the back listener without calling the orientation listener, unlike the
        // screen-mode button. This is the only place the back listener is set.
        mOnClickBackBtnListener = listener;
        mScreenMode = full ? AliyunScreenMode.Full : AliyunScreenMode.Small;
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public void showBackBtnState(boolean show) {
        // Uses GONE, so the remaining items in the control row shift left.
        mControlView.getBackBtn().setVisibility(show ? VISIBLE : GONE);
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        // The first argument is true when entering full screen.
        mScreenMode = mode;
        if (mOrientationChangeListener != null) {
            mOrientationChangeListener.orientationChange(mode == AliyunScreenMode.Full, mode);
        }
    }

    /**
     * 广告视频首帧已渲染（本视图不插播广告，只把播放按钮置为播放中）。
     */
    public void advVideoPlayerOnVideoRenderingStart() {
        // Updates only the icon.
        mControlView.setPlayState(true);
    }

    /**
     * 正片首帧已渲染：收起中间的开始按钮，播放按钮置为播放中。
     */
    public void sourceVideoPlayerOnVideoRenderingStart() {
        mStartBtn.setVisibility(GONE);
        mControlView.setPlayState(true);
    }

    // ---------------- 监听 ----------------

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        // Stored rather than set on the player, because the player's prepared listener is the
        // internal one from the constructor and setting another would replace it.
        mOutPreparedListener = l;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        // Set directly on the player, replacing any earlier listener of that kind.
        mAliPlayer.setOnCompletionListener(l);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        mAliPlayer.setOnInfoListener(l);
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener l) {
        mAliPlayer.setOnRenderingStartListener(l);
    }

    public void setOnAutoPlayListener(OnAutoPlayListener l) {
        mOnAutoPlayListener = l;
    }

    public void setOnControlViewHideListener(ControlView.OnControlViewHideListener l) {
        // Passed through to the control bar, which calls it from hide().
        mControlView.setOnControlViewHideListener(l);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener l) {
        mOrientationChangeListener = l;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener l) {
        mOnScreenBrightnessListener = l;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener l) {
        mOnShowMoreClickListener = l;
    }

    public void setOnClickStartBtnInterface(OnClickStartBtnInterface l) {
        mOnClickStartBtnInterface = l;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener l) {
        mOnPlayStateBtnClickListener = l;
    }
}
