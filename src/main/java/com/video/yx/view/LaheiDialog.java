/*
 * Builds and shows, on each showDialog call, a bottom sheet with a report row and a cancel row.
 * Both rows close the dialog; only the report row then calls the listener set by setClickListener,
 * and nothing is called if no listener was set.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "more" sheet of a personal home page: report (举报) the user, or cancel.
 */
public class LaheiDialog {

    private final Activity activity;
    private LaheiOrJubaoListener listener;

    public LaheiDialog(Activity activity) {
        this.activity = activity;
    }

    public void setClickListener(LaheiOrJubaoListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity);
        // The title feature is removed before any content is set, as Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView report = item("举报");
        TextView cancel = item("取消");
        root.addView(report);
        root.addView(cancel);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.juBao();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window attributes are set after setContentView and before show, pinning the sheet to
            // the bottom at full screen width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside closes it without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private TextView item(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        // 14dp of padding on every side, converted to pixels for the current density.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public interface LaheiOrJubaoListener {
        void juBao();
    }
}
