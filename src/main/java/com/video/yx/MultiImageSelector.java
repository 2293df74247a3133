/*
 * A builder for an image-picking request: each setter changes one option and returns this. start
 * packs the options into an Intent for MultiImageSelectorActivity and launches it for a result
 * from an activity or a fragment.
 */
package com.video.yx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Picks images for a screen: create(ctx).showCamera(..).count(n).multi()/single().origin(..).start(activity, requestCode).
 * The chosen file paths come back to onActivityResult as the string list extra EXTRA_RESULT ("select_result").
 */
public class MultiImageSelector {

    public static final String EXTRA_RESULT = MultiImageSelectorActivity.EXTRA_RESULT;

    private boolean showCamera = true;
    /**
     * Defaults are: camera shown, up to 9 images, multi mode, and no preselected paths.
     */
    private int maxCount = 9;
    private boolean multi = true;
    private ArrayList<String> origin;

    private MultiImageSelector() {
    }

    /**
     * The context is not used; both create methods return a builder with the defaults.
     */
    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /**
     * The count is passed on unchecked; the picking screen only allows several images when it is
     * above 1.
     */
    public MultiImageSelector count(int count) {
        maxCount = count;
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** Paths picked before, shown as chosen. */
    public MultiImageSelector origin(ArrayList<String> images) {
        // The list is passed on as given; its paths come first in the result and count toward the
        // limit.
        origin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        // The fragment's context builds the Intent, and the result comes back to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(createIntent(fragment.getContext()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount);
        // single() maps to MODE_SINGLE (0) and multi() to MODE_MULTI (1); for example,
        // count(3).single() sends 3 and 0.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, multi
                ? MultiImageSelectorActivity.MODE_MULTI : MultiImageSelectorActivity.MODE_SINGLE);
        // Without origin this extra is left out, and the picking screen then reads it as null.
        if (origin != null) intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        return intent;
    }
}
