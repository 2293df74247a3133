// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer), written for this app.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    /** Screen mode changes (normal / full screen); this stand-in stays in normal mode. */
    void onPlayerStateChanged(int playerState);

    /** Playback state changes, one of the IjkVideoView.STATE_* values. */
    void onPlayStateChanged(int playState);
}
