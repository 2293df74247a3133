package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;

/**
 * Detail sheet of a 商圈 (business-circle) item: id, whether it is the user's own (or free), and
 * the screen it was opened from ("fromsq"). Only uncalled methods of the main screens open it.
 */
public class SqDetailDialog {

    private final Activity activity;
    private final String id;
    private final boolean isOwn;
    private final String from;
    private Dialog dialog;

    public SqDetailDialog(Activity activity, String id, boolean isOwn, String from) {
        this.activity = activity;
        this.id = id;
        this.isOwn = isOwn;
        this.from = from;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }
}
