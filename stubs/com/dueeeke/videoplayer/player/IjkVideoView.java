// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer), written for this app.
// Decodes nothing: it keeps the url, config and scale, walks the playback states
// (preparing -> prepared -> playing <-> paused, idle after release), keeps a play clock for
// getCurrentPosition and reports every change to its listeners and controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /** Called once playback has started, when the cover over the video can go. */
    public interface CloseViewInterface {
        void closeView();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private CloseViewInterface closeViewInterface;
    private PlayerConfig config = new PlayerConfig.Builder().build();
    private String url;
    private int screenScale = SCREEN_SCALE_DEFAULT;
    private int playState = STATE_IDLE;
    private long playedMillis;   // position accumulated before the current playing stretch
    private long playingSince;   // uptime when the current playing stretch began

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayerConfig(PlayerConfig config) {
        if (config != null) this.config = config;
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        requestLayout();
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            ViewGroup parent = (ViewGroup) controller.getParent();
            if (parent != null) parent.removeView(controller);
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(playState);
        }
    }

    public void setCloseViewInterface(CloseViewInterface closeViewInterface) {
        this.closeViewInterface = closeViewInterface;
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** Starts the current url from the beginning; an empty url is an error. */
    public void start() {
        handler.removeCallbacksAndMessages(null);
        playedMillis = 0;
        if (url == null || url.trim().isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        handler.post(() -> {
            setPlayState(STATE_PREPARED);
            playingSince = SystemClock.uptimeMillis();
            setPlayState(STATE_PLAYING);
            if (closeViewInterface != null) closeViewInterface.closeView();
        });
    }

    public void pause() {
        if (playState != STATE_PLAYING) return;
        playedMillis += SystemClock.uptimeMillis() - playingSince;
        setPlayState(STATE_PAUSED);
    }

    /** Continues after pause(); a prepared but never played video is started. */
    public void resume() {
        if (playState == STATE_PAUSED || playState == STATE_PREPARED) {
            playingSince = SystemClock.uptimeMillis();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playedMillis = 0;
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /** Length of the video in ms; unknown (0) because nothing is decoded. */
    public long getDuration() {
        return 0;
    }

    /** Milliseconds played since start(), not counting paused time. */
    public long getCurrentPosition() {
        if (playState == STATE_PLAYING) return playedMillis + SystemClock.uptimeMillis() - playingSince;
        if (playState == STATE_PAUSED) return playedMillis;
        return 0;
    }

    private void setPlayState(int state) {
        if (playState == state) return;
        playState = state;
        if (controller != null) controller.setPlayState(state);
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(state);
    }
}
