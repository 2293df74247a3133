/*
 * Has no layout of its own. onCreate launches the system content picker for images, and
 * onActivityResult turns the returned URIs into file paths, adds them after the preselected ones,
 * caps the list at the requested count and returns it.
 */
package com.video.yx;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.video.yx.util.PhotoUtils;

import java.util.ArrayList;

/**
 * The picking screen behind MultiImageSelector: opens the system image picker (several images in
 * multi mode) and returns up to EXTRA_SELECT_COUNT file paths, after the ones passed in
 * EXTRA_DEFAULT_SELECTED_LIST, as EXTRA_RESULT. Cancelling returns RESULT_CANCELED.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_PICK = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has already launched the picker, so it only waits for that result
        // instead of opening a second picker.
        if (savedInstanceState != null) return;
        boolean multi = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is offered only in multi mode with a limit above 1; single mode or
        // count(1) gets one image.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi && getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9) > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        // A cancelled or empty pick returns RESULT_CANCELED with no data, so the preselected list
        // is not returned either.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> origin = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths go first and count toward max: with 2 preselected and max 3, only one
        // new path fits.
        if (origin != null) result.addAll(origin);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // A multi-select result arrives as ClipData and a single pick through getData(); either
        // way every URI is collected.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            String path = PhotoUtils.getImageAbsolutePath(this, uri);
            // A URI that cannot be resolved to a path, or a path already in the list, is skipped
            // and does not use a slot.
            if (path != null && !result.contains(path)) result.add(path);
        }
        Intent out = new Intent();
        out.putStringArrayListExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, out);
        finish();
    }
}
