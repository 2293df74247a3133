/*
 * Opens the camera only when both conditions hold: the surface exists and the camera permission is
 * granted. Each of surfaceCreated and onRequestPermissionsResult can be the one that completes the
 * pair. Preview frames go to a single background thread, one frame at a time. The first text
 * decoded from a frame is sent on the main thread to the role's main screen, and the scanner then
 * finishes. The camera is released when the surface is destroyed and again in onDestroy.
 */
package com.video.yx.zixing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.video.yx.MainActivity;
import com.video.yx.edu.teacher.TeacherMainActivity;
import com.video.yx.util.LKPrefUtil;

/**
 * The QR scanner ("扫一扫"): shows the camera and decodes its frames with zxing. A scanned code is
 * one of the app's share links, so it goes to the main screen as its "uri" extra, where the app's
 * deep-link routing opens the book, video or live room it names. The "from" extra names the screen
 * that started the scan (e.g. "tsgScan", the library home).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Matched in onRequestPermissionsResult so that results for other requests are ignored.
     */
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView surfaceView;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set on the preview thread and cleared on the decode thread. It is volatile so each thread
     * sees the other's write. While it is true, new frames are dropped rather than queued.
     */
    private volatile boolean decoding;
    /**
     * Only the single decode thread checks and sets this, so onScanned is posted at most once.
     */
    private volatile boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        // Decoding is slow enough to be kept off the main thread. The looper of this thread runs
        // every decode task in order.
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // When permission is missing, the camera is opened later from the permission result.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the surface doesn't exist yet, surfaceCreated opens the camera instead. The
            // camera != null guard in openCamera stops a second open when both paths run.
            if (surfaceView.getHolder().getSurface().isValid()) openCamera(surfaceView.getHolder());
        } else {
            // Without permission the scanner can't work, so it closes.
            Toast.makeText(this, "需要相机权限才能扫码", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview has nowhere to draw, so the camera is released. It reopens if surfaceCreated
        // runs again.
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Guards against opening twice when both the permission and surface paths run.
        if (camera != null) return;
        try {
            camera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera.
            if (camera == null) return;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases a camera that opened but failed a later step, so it isn't held.
            closeCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so that no frame arrives for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames arriving while a decode is running, or after a code was found, are skipped.
        if (decoding || done || data == null) return;
        Camera.Size size;
        try {
            // Any failure reading the preview size skips this frame.
            size = cam.getParameters().getPreviewSize();
        } catch (Exception e) {
            return;
        }
        final int w = size.width;
        final int h = size.height;
        // Set before posting, so frames that arrive while the task is queued are dropped too.
        decoding = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                String text = decode(data, w, h);
                // Cleared whether or not a code was found, so the next frame can be tried.
                decoding = false;
                if (text != null && !done) {
                    done = true;
                    // onScanned starts an activity, so it is moved back to the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onScanned(text);
                        }
                    });
                }
            }
        });
    }

    /** The text of the QR code in a camera frame (NV21), or null. */
    String decode(byte[] yuv, int width, int height) {
        try {
            // Only the luminance bytes at the start of the NV21 buffer are read, width × height of
            // them. The crop covers the whole frame, and false means no horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Clears the reader's state after every frame, whether it succeeded or not, before the
            // next frame is decoded.
            reader.reset();
        }
    }

    /** Hands the scanned link to the main screen's deep-link routing. */
    void onScanned(String text) {
        // A stored teacher role flag sends the result to the teacher main screen; otherwise it
        // goes to the regular one.
        Class<?> main = LKPrefUtil.getBoolean("ROLE_TEACHER", false) ? TeacherMainActivity.class : MainActivity.class;
        Intent intent = new Intent(this, main);
        intent.putExtra("uri", text);
        // Passes on the caller's "from" extra unchanged. It may be null.
        intent.putExtra("from", getIntent().getStringExtra("from"));
        // If the target screen is already in the task, the activities above it are closed so that
        // it receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeCamera();
        // Lets any decode task already posted finish, then stops the thread's looper.
        decodeThread.quitSafely();
    }
}
