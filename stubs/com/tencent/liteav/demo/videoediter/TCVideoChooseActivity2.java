// Stand-in for the Tencent liteav UGC demo edit module (not served): only what this app calls.
package com.tencent.liteav.demo.videoediter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a video from the device (the system picker) and hands its local copy to the app's
 * publish screen as "crop_path".
 */
public class TCVideoChooseActivity2 extends Activity {
    private static final int PICK = 1;
    static final String PUBLISH = "com.video.yx.video.activity.ReleaseMicroVideoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("video/*");
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File out = new File(getCacheDir(), "choose_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while (in != null && (n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                Intent publish = new Intent().setClassName(this, PUBLISH);
                publish.putExtra("crop_path", out.getAbsolutePath());
                startActivity(publish);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
