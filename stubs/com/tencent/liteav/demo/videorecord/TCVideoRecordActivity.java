// Stand-in for the Tencent liteav UGC demo record module (not served; a camera device): only what this app calls.
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The record screen. The camera is a device that is not here: "record" writes the clip file
 * (the duet source when "key_video_editer_path" names one, else an empty clip) and one cover
 * frame, then opens the app's publish screen with "crop_path" and "imagePath" (a duet, type 5,
 * opens ReleaseVideoActivity, any other ReleaseVideomainActivity). "music" opens the app's music
 * picker (MusicActivity) for the background track; the picked track is kept in musicPath.
 */
public class TCVideoRecordActivity extends Activity {
    public static TCVideoRecordActivity instance;
    static final String PUBLISH_MAIN = "com.video.yx.video.activity.ReleaseVideomainActivity";
    static final String PUBLISH_DUET = "com.video.yx.video.activity.ReleaseVideoActivity";

    static final String MUSIC = "com.video.yx.video.activity.MusicActivity";
    static final int PICK_MUSIC = 1;

    public Button recordButton;
    public Button musicButton;
    public String musicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        recordButton = new Button(this);
        recordButton.setText("录制");
        recordButton.setOnClickListener(v -> record());
        musicButton = new Button(this);
        musicButton.setText("配乐");
        musicButton.setOnClickListener(v -> {
            Intent music = new Intent().setClassName(this, MUSIC);
            music.putExtra("record_time", getIntent().getIntExtra("record_config_max_duration", 15000));
            startActivityForResult(music, PICK_MUSIC);
        });
        root.addView(recordButton);
        root.addView(musicButton);
        setContentView(root);
    }

    private File writeClip(File dir) {
        File clip = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        String source = getIntent().getStringExtra("key_video_editer_path");
        try (OutputStream os = new FileOutputStream(clip)) {
            if (source != null && new File(source).isFile()) {
                java.nio.file.Files.copy(new File(source).toPath(), os);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clip;
    }

    private void record() {
        File clip = writeClip(getCacheDir());
        File cover = new File(getCacheDir(), clip.getName() + ".png");
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        try (OutputStream os = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> frames = new ArrayList<>();
        frames.add(cover.getAbsolutePath());
        Intent publish = new Intent().setClassName(this,
                getIntent().getIntExtra("type", 0) == 5 ? PUBLISH_DUET : PUBLISH_MAIN);
        publish.putExtra("crop_path", clip.getAbsolutePath());
        publish.putStringArrayListExtra("imagePath", frames);
        startActivity(publish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_MUSIC && resultCode == RESULT_OK && data != null) {
            musicPath = data.getStringExtra("music_path");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
