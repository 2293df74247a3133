// Stand-in for Aliyun Player SDK (not served; a renderer service): only what this app calls.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Decodes and draws nothing. It keeps the url, settings and playback state
 * (idle -> preparing -> prepared -> started <-> paused, stopped, released) and calls the
 * listeners: preparing a url posts onPrepared to the main looper (then starts if autoPlay), and
 * the first start after a prepare reports onRenderingStart. Duration and video size are 0 (no
 * media is read).
 */
public class AliPlayer implements IPlayer {
    static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5, RELEASED = 6;

    protected final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    protected String url;
    protected int state = IDLE;
    private int generation;
    private boolean rendered;
    private boolean autoPlay;
    private boolean loop;
    private boolean log;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;
    private CacheConfig cacheConfig;
    private PlayerConfig config = new PlayerConfig();

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnRenderingStartListener onRenderingStart;
    private OnLoadingStatusListener onLoadingStatus;
    private OnInfoListener onInfo;

    AliPlayer(Context context) {
        this.context = context;
    }

    /** Takes url as the current media and posts the prepared report for it. */
    protected void prepareUrl(String url) {
        if (state == RELEASED) return;
        this.url = url;
        state = PREPARING;
        rendered = false;
        final int gen = ++generation;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || state != PREPARING) return;
                state = PREPARED;
                if (onPrepared != null) onPrepared.onPrepared();
                if (autoPlay && state == PREPARED) start();
            }
        });
    }

    public void start() {
        if (state != PREPARED && state != PAUSED) return;
        state = STARTED;
        if (!rendered) {
            rendered = true;
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
        }
    }

    public void pause() {
        if (state == STARTED) state = PAUSED;
    }

    public void stop() {
        if (state == RELEASED) return;
        generation++;
        if (state != IDLE) state = STOPPED;
    }

    public void release() {
        generation++;
        state = RELEASED;
    }

    public void redraw() {
    }

    public long getDuration() { return 0; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void setLoop(boolean loop) { this.loop = loop; }
    public void enableLog(boolean enable) { this.log = enable; }
    public void setScaleMode(ScaleMode mode) { this.scaleMode = mode; }
    public void setSurface(Surface surface) { this.surface = surface; }
    public void setCacheConfig(CacheConfig cacheConfig) { this.cacheConfig = cacheConfig; }
    public PlayerConfig getConfig() { return config; }
    public void setConfig(PlayerConfig config) { this.config = config; }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }
    public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoadingStatus = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    // A single URL source (AliPlayerFactory.createAliPlayer): set, prepare, seek, speed, volume.
    private UrlSource dataSource;
    private long position;
    private float speed = 1.0f;
    private float volume = 1.0f;

    public void setDataSource(UrlSource source) { this.dataSource = source; }

    /** Prepares the source set by setDataSource (OnPrepared follows on the main thread). */
    public void prepare() {
        if (dataSource != null) prepareUrl(dataSource.getUri());
    }

    public void seekTo(long positionMs) { this.position = Math.max(0, positionMs); }
    public long getCurrentPosition() { return position; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getSpeed() { return speed; }
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }
    public boolean isPlaying() { return state == STARTED; }

    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.setDuration((int) getDuration());
        return info;
    }
}
