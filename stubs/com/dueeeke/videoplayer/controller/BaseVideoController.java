// Stand-in for the DKVideoPlayer library (com.dueeeke.videoplayer), written for this app.
// A layer placed over the video view; subclasses supply a layout and react to state changes.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {
    /** Lets the page tell the controller whether its video is playing. */
    public interface VideoPlaying {
        boolean onIsvideoPlaying();
    }

    protected IjkVideoView mMediaPlayer;
    protected int mCurrentPlayState = IjkVideoView.STATE_IDLE;
    protected VideoPlaying mVideoPlaying;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /** Layout inflated into the controller; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        this.mMediaPlayer = mediaPlayer;
    }

    public void setVideoPlayingState(VideoPlaying videoPlaying) {
        this.mVideoPlaying = videoPlaying;
    }

    /** Asks the page first, then the attached player. */
    protected boolean isVideoPlaying() {
        if (mVideoPlaying != null) return mVideoPlaying.onIsvideoPlaying();
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /** Called by the video view whenever its playback state changes. */
    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }
}
