package com.video.yx.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Controller of the full-screen video feeds: two cover images (getThumb: fitted, getThumb1: the
 * blurred/cropped background) that show until the video plays, and while it plays the page's
 * ShowPregress is asked every PROGRESS_INTERVAL ms so it can move its progress bar.
 */
public class TikTokController extends BaseVideoController {

    private static final long PROGRESS_INTERVAL = 100;

    private ImageView thumb;
    private ImageView thumb1;
    private ShowPregress showPregress;
    private VideoPlayingState videoPlayingState;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (showPregress != null) showPregress.onSetShowPregress();
            if (mCurrentPlayState == IjkVideoView.STATE_PLAYING) postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public TikTokController(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TikTokController(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        thumb1 = new ImageView(context);
        thumb1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumb, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The cover shown fitted until the video plays. */
    public ImageView getThumb() {
        return thumb;
    }

    /** The full-size cover behind getThumb. */
    public ImageView getThumb1() {
        return thumb1;
    }

    public void setShowPregress(ShowPregress showPregress) {
        this.showPregress = showPregress;
    }

    public void setVideoPlayingState(VideoPlayingState videoPlayingState) {
        this.videoPlayingState = videoPlayingState;
    }

    @Override
    protected boolean isVideoPlaying() {
        if (videoPlayingState != null) return videoPlayingState.onSetVideoPlayingState();
        return super.isVideoPlaying();
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
            case IjkVideoView.STATE_PREPARING:
                thumb.setVisibility(View.VISIBLE);
                thumb1.setVisibility(View.VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                thumb.setVisibility(View.GONE);
                thumb1.setVisibility(View.GONE);
                removeCallbacks(progressTask);
                post(progressTask);
                break;
            default:
                removeCallbacks(progressTask);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTask);
    }

    /** Asked while playing; moves the page's progress bar and returns the position (ms). */
    public interface ShowPregress {
        int onSetShowPregress();
    }

    /** Tells the controller whether the page's video is playing. */
    public interface VideoPlayingState {
        boolean onSetVideoPlayingState();
    }
}
