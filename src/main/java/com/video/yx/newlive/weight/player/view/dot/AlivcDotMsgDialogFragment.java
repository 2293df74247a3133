/*
 * Shows a dot's message as a small clickable dialog at a given screen position. The caller sets x,
 * y and the DotView before the dialog is shown. onCreateView reads the dot's message text, and
 * onStart places the window using x and y. A tap on the text only forwards to the listener; the
 * fragment itself does not dismiss on tap.
 */
package com.video.yx.newlive.weight.player.view.dot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 点击进度条打点后，在打点位置弹出的说明；点击说明回调 OnDotViewMsgClickListener（跳到该时间）。
 */
public class AlivcDotMsgDialogFragment extends DialogFragment {

    /**
     * Window offsets in pixels from the top-left corner, applied in onStart; both default to 0.
     */
    private int x;
    private int y;
    /**
     * Source of the message text, kept so the caller can read it back through getDotView.
     */
    private DotView dotView;
    /**
     * Optional; a tap with no listener set does nothing.
     */
    private OnDotViewMsgClickListener mListener;

    public interface OnDotViewMsgClickListener {
        void onDotViewMsgClick();
    }

    /**
     * Must be called before the dialog starts; later changes take effect only the next time
     * onStart runs.
     */
    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDotView(DotView dotView) {
        this.dotView = dotView;
    }

    public DotView getDotView() {
        return dotView;
    }

    public void setOnDotViewMsgClickListener(OnDotViewMsgClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        // 8dp of padding on every side, converted to pixels.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // With no DotView set, the dialog shows empty text.
        textView.setText(dotView == null ? "" : dotView.getDotMsg());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDotViewMsgClick();
                }
            }
        });
        return textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so placement is skipped
        // in that case.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // TOP|START gravity makes x and y offsets from the screen's top-left corner rather
            // than from the centre.
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
    }
}
