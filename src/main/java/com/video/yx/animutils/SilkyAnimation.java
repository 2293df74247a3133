/*
 * Plays a folder of asset images as an animation on a SurfaceView. start lists and sorts the file
 * names, then starts a HandlerThread whose FrameTask fills a shared cache, draws one frame and
 * posts the next task after the rest of the interval. The thread ends through stop, at the end of
 * a MODE_ONCE run, or when start is called again; the cache has its own lock because stop clears
 * it from the caller's thread.
 */
package com.video.yx.animutils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Plays a frame animation (the gift effects) on a transparent SurfaceView: the frames are the images
 * of one assets folder, in name order, drawn every frameInterval ms on a worker thread; at most
 * cacheCount frames are decoded ahead.
 */
public class SilkyAnimation {

    /** Play the frames once. */
    public static final int MODE_ONCE = 1;
    /** Loop until stop(). */
    public static final int MODE_INFINITE = 2;

    public static final int SCALE_TYPE_FIT_XY = 0;
    public static final int SCALE_TYPE_FIT_START = 1;
    public static final int SCALE_TYPE_FIT_END = 2;
    public static final int SCALE_TYPE_FIT_CENTER = 3;
    public static final int SCALE_TYPE_CENTER_CROP = 4;

    private final SurfaceView surfaceView;
    private final int cacheCount;
    private final int frameInterval;
    private final int scaleType;
    private int repeatMode = MODE_ONCE;
    private boolean supportInBitmap = true;

    private HandlerThread thread;
    private Handler handler;
    /**
     * This is volatile because start and stop set it on the caller's thread while FrameTask reads
     * it on the worker thread.
     */
    private volatile boolean running;
    private String[] frames;
    private String folder;
    /**
     * Holds decoded frames in order, with the next frame to draw at the head; it is used only
     * under its own lock.
     */
    private final LinkedList<Bitmap> cache = new LinkedList<>();

    private SilkyAnimation(Builder b) {
        this.surfaceView = b.surfaceView;
        // Both values are clamped to at least 1, so a zero or negative builder value still caches
        // one frame and keeps a positive interval.
        this.cacheCount = Math.max(1, b.cacheCount);
        this.frameInterval = Math.max(1, b.frameInterval);
        this.scaleType = b.scaleType;
        this.repeatMode = b.repeatMode;
        // Puts the surface above the window with a translucent format, so cleared pixels let the
        // views below show through.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(android.graphics.PixelFormat.TRANSLUCENT);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Whether decoded frames may reuse each other's memory (kept for the callers; frames are decoded fresh). */
    public void setSupportInBitmap(boolean supportInBitmap) {
        this.supportInBitmap = supportInBitmap;
    }

    public boolean isRunning() {
        return running;
    }

    /** Plays the frames of assets/<assetsFolder>; a running animation is stopped first. */
    public void start(String assetsFolder) {
        // Stopping first ends any earlier thread and empties the cache, so frames from two folders
        // never mix.
        stop();
        AssetManager am = surfaceView.getContext().getAssets();
        try {
            String[] list = am.list(assetsFolder);
            frames = list == null ? new String[0] : list;
        } catch (IOException e) {
            frames = new String[0];
        }
        // An empty or unreadable folder starts nothing and leaves running false.
        if (frames.length == 0) return;
        // Sorting uses String order, so frame10 comes before frame2 unless the names are
        // zero-padded.
        Arrays.sort(frames);
        folder = assetsFolder;
        running = true;
        thread = new HandlerThread("SilkyAnimation");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new FrameTask(0));
    }

    public void stop() {
        running = false;
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        synchronized (cache) {
            cache.clear();
        }
    }

    private class FrameTask implements Runnable {
        private final int index;

        FrameTask(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            if (!running) return;
            int i = index;
            // Past the last frame, MODE_INFINITE restarts at 0; any other mode clears the surface,
            // marks the run as over and quits this thread's looper.
            if (i >= frames.length) {
                if (repeatMode == MODE_INFINITE) {
                    i = 0;
                } else {
                    clear();
                    running = false;
                    Looper.myLooper().quitSafely();
                    return;
                }
            }
            long start = System.currentTimeMillis();
            // fill tops up the cache before the head is taken, so the bitmap polled next is frame
            // i.
            fill(i);
            Bitmap bmp;
            synchronized (cache) {
                bmp = cache.poll();
            }
            draw(bmp);
            // Time spent decoding and drawing comes off the interval: at 100 ms with 30 ms spent,
            // the next task waits 70 ms; with 130 ms spent, it runs at once.
            long wait = frameInterval - (System.currentTimeMillis() - start);
            Handler h = handler;
            // The looper check stops a task from an earlier run from posting onto the handler of a
            // newer start, since start replaces handler.
            if (running && h != null && h.getLooper() == Looper.myLooper()) h.postDelayed(new FrameTask(i + 1), Math.max(0, wait));
        }
    }

    /** Decodes frames from index on until cacheCount are waiting. */
    private void fill(int index) {
        synchronized (cache) {
            // The cache already holds frames index through index+size-1, so decoding resumes after
            // them: with cacheCount 5 and frames 1 to 4 waiting, fill(1) decodes only frame 5.
            int next = index + cache.size();
            AssetManager am = surfaceView.getContext().getAssets();
            while (cache.size() < cacheCount && next < frames.length) {
                try (InputStream in = am.open(folder + "/" + frames[next])) {
                    cache.add(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    // A frame that fails to open still takes its slot as null, so later frames
                    // keep their positions; draw then shows an empty surface for it.
                    cache.add(null);
                }
                next++;
            }
        }
    }

    private void draw(Bitmap bmp) {
        SurfaceHolder holder = surfaceView.getHolder();
        // lockCanvas returns null while the surface is not ready, and that frame is then skipped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;
        try {
            // Clearing in CLEAR mode wipes the previous frame to transparent, so frames with
            // transparent parts do not pile up.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (bmp != null) canvas.drawBitmap(bmp, matrix(bmp, canvas.getWidth(), canvas.getHeight()), null);
        } finally {
            // This is in finally so the canvas is posted back even after a drawing error, which
            // keeps the surface usable.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void clear() {
        draw(null);
    }

    private Matrix matrix(Bitmap bmp, int w, int h) {
        Matrix m = new Matrix();
        RectF src = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
        RectF dst = new RectF(0, 0, w, h);
        switch (scaleType) {
            case SCALE_TYPE_FIT_XY:
                m.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case SCALE_TYPE_FIT_START:
                m.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case SCALE_TYPE_FIT_END:
                m.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            // Scales by the larger ratio and centres the image, cropping the overflow: a 100x200
            // bitmap on a 300x300 canvas gets scale 3 and is shifted up by 150.
            case SCALE_TYPE_CENTER_CROP: {
                float s = Math.max((float) w / bmp.getWidth(), (float) h / bmp.getHeight());
                m.setScale(s, s);
                m.postTranslate((w - bmp.getWidth() * s) / 2, (h - bmp.getHeight() * s) / 2);
                break;
            }
            default:
                m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        return m;
    }

    public static class Builder {
        private final SurfaceView surfaceView;
        /**
         * Defaults are 5 frames decoded ahead, 100 ms per frame, FIT_CENTER, and a single play.
         */
        private int cacheCount = 5;
        private int frameInterval = 100;
        private int scaleType = SCALE_TYPE_FIT_CENTER;
        private int repeatMode = MODE_ONCE;

        public Builder(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
        }

        public Builder setCacheCount(int cacheCount) {
            this.cacheCount = cacheCount;
            return this;
        }

        public Builder setFrameInterval(int frameInterval) {
            this.frameInterval = frameInterval;
            return this;
        }

        public Builder setScaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
            return this;
        }

        public SilkyAnimation build() {
            return new SilkyAnimation(this);
        }
    }
}
