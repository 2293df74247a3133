// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer), written for this app.
// Draws nothing of its own; it runs the timeline of the SVGADrawable it holds (fps x frames,
// repeated `loops` times, 0 = forever) and reports onStep/onRepeat/onFinished to its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private int loops;
    private boolean animating;
    private int frame;
    private int loopCount;
    private int frames = SVGAVideoEntity.DEFAULT_FRAMES;
    private long frameMillis = 1000L / SVGAVideoEntity.DEFAULT_FPS;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!animating) return;
            frame++;
            if (callback != null) callback.onStep(frame, frame / (double) frames);
            if (frame >= frames) {
                loopCount++;
                if (loops > 0 && loopCount >= loops) {
                    animating = false;
                    if (callback != null) callback.onFinished();
                    return;
                }
                frame = 0;
                if (callback != null) callback.onRepeat();
            }
            handler.postDelayed(this, frameMillis);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Number of loops to play; 0 means loop forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Plays the SVGADrawable set with setImageDrawable from its first frame. */
    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) return;
        SVGAVideoEntity item = ((SVGADrawable) d).getVideoItem();
        if (item != null) {
            frames = Math.max(1, item.getFrames());
            frameMillis = 1000L / Math.max(1, item.getFPS());
        }
        handler.removeCallbacks(tick);
        frame = 0;
        loopCount = 0;
        animating = true;
        handler.postDelayed(tick, frameMillis);
    }

    /** Stops playback; with clear the drawable is removed too. */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        animating = false;
        if (clear) setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        animating = false;
    }
}
