/*
 * Lets the user pick a cover frame from a video. initView opens the intent's vidseo_path in one
 * MediaMetadataRetriever and reads the duration. Each seek bar move maps 0..100 onto that duration
 * and decodes a frame into the preview and into the frame field. The done button writes the last
 * shown frame as a PNG in the cache dir and returns its path. The retriever stays open for the
 * whole activity and is released in onDestroy.
 */
package com.video.yx.video.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选封面：拖动进度条取视频（intent：vidseo_path）某一时刻的画面，确定后存成图片以 thumbnail 返回。
 */
public class CoverEditActivity extends BaseActivity {

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.iv_cover_preview)
    ImageView ivCoverPreview;
    @BindView(R.id.sb_cover_time)
    SeekBar sbCoverTime;

    /**
     * One retriever is kept open across seeks, so a frame grab does not reopen the file each time.
     */
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Holds the bitmap currently on screen. Done saves exactly this, so if no frame could be
     * decoded it saves the black placeholder.
     */
    private Bitmap frame;
    private long durationMs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_edit;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getString(R.string.str_cea_title));
        String path = getIntent().getStringExtra("vidseo_path");
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing or unparsable duration leaves 0, which makes every seek position ask for
            // time 0.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            durationMs = 0;
        }
        sbCoverTime.setMax(100);
        // Shows a frame before any drag, so frame is already non-null when done is pressed.
        showFrame(0);
    }

    @Override
    protected void initListener() {
        sbCoverTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic progress changes as well as user drags, since fromUser is
                // not checked.
                showFrame(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** progress 0..100 对应视频时长上的位置；取不到画面时用黑色底图 */
    private void showFrame(int progress) {
        Bitmap bitmap = null;
        try {
            // Multiplies before dividing because integer division truncates. Example: duration
            // 12000 ms at progress 50 gives 12000*50/100 = 6000 ms, then *1000 = 6,000,000,
            // because getFrameAtTime takes microseconds. OPTION_CLOSEST_SYNC picks a nearby key
            // frame, so the cover may sit slightly off that time.
            bitmap = retriever.getFrameAtTime(durationMs * progress / 100 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
        }
        frame = bitmap;
        ivCoverPreview.setImageBitmap(frame);
    }

    @OnClick({R.id.ivBack, R.id.tv_cover_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_cover_done:
                // The timestamp in the name keeps repeated picks from overwriting a cover file the
                // caller may still hold.
                File out = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".png");
                try (OutputStream os = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, os);
                    Intent data = new Intent();
                    data.putExtra("thumbnail", out.getAbsolutePath());
                    // The result is set only after compress returns. If opening or writing throws,
                    // finish() still runs and the caller gets the default canceled result.
                    setResult(RESULT_OK, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any error from release is swallowed, since the activity is already being torn down.
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
