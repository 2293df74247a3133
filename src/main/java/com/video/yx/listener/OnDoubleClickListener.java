package com.video.yx.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports two taps within DOUBLE_TIME ms as a double click. It never consumes the
 * touch, so the view's own click still happens.
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private static final long DOUBLE_TIME = 300;
    private final DoubleClickCallback callback;
    private long lastDownTime;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            if (lastDownTime != 0 && now - lastDownTime < DOUBLE_TIME) {
                lastDownTime = 0;
                if (callback != null) callback.onDoubleClick();
            } else {
                lastDownTime = now;
            }
        }
        return false;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
