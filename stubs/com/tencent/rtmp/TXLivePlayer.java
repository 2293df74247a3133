// Stand-in for Tencent LiteAV live player (not served; a renderer): only what this app calls, keeping the state it reads back.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Remembers the URL it was told to play and whether it is playing. On startPlay it reports, on the
 * main thread, that playback began (2004) and the stream size (2009), and again the size each time
 * the stream's changes while it plays. No stream is decoded: the size is the one the stream goes
 * out at as its anchor set it (LiveStreams: the camera's 368 x 640, or a PK mix's).
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private int renderMode;
    private String playUrl;
    private String stream;
    private int playType;
    private boolean playing;
    private int session;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when playback starts, -1 for an empty URL. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playType = type;
        stream = LiveStreams.streamOf(url);
        playing = true;
        LiveStreams.playing(this, true);
        final int mySession = ++session;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!playing || mySession != session || listener == null) return;
                Bundle begin = new Bundle();
                begin.putString("EVT_MSG", "play begin");
                listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, begin);
                reportSize(mySession);
            }
        });
        return 0;
    }

    /** The stream's size changed (on the anchor's side): reported if this player plays it. */
    void sizeChanged(String changed) {
        final int mySession = session;
        if (!playing || !changed.equals(stream)) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                reportSize(mySession);
            }
        });
    }

    private void reportSize(int mySession) {
        if (!playing || mySession != session || listener == null) return;
        int[] wh = LiveStreams.size(stream);
        Bundle size = new Bundle();
        size.putInt("EVT_PARAM1", wh[0]);
        size.putInt("EVT_PARAM2", wh[1]);
        size.putString("EVT_MSG", "resolution changed");
        listener.onPlayEvent(PLAY_EVT_CHANGE_RESOLUTION, size);
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        session++;
        LiveStreams.playing(this, false);
        return 0;
    }
}
