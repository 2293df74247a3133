/*
 * Runs a CountDownTimer that disables a TextView and shows the remaining whole seconds on each
 * tick, then re-enables it with the given text. Both methods return the started timer so the
 * caller can cancel it. They differ only in whether the seconds are wrapped in parentheses.
 */
package com.video.yx.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on a "get code" button: disabled and showing the seconds left, then enabled again
 * with finishText.
 */
public final class TimeCountUtil {

    private TimeCountUtil() {
    }

    public static CountDownTimer countDown(final Activity activity, final TextView btn, long millisInFuture,
                                           long countDownInterval, final String finishText) {
        // The button is disabled before the first tick, so a quick second tap cannot start another
        // count-down.
        btn.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling once the activity is finishing stops further callbacks, onFinish
                // included, so the button is not touched after the screen closes.
                if (activity != null && activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Integer division drops the fraction, so 59 999 ms left shows "59s".
                btn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText(finishText);
            }
        };
        timer.start();
        return timer;
    }

    /** Same count-down; the text shows "(Ns)". */
    public static CountDownTimer countDowntwo(final Activity activity, final TextView btn, long millisInFuture,
                                             long countDownInterval, final String finishText) {
        btn.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity != null && activity.isFinishing()) {
                    cancel();
                    return;
                }
                btn.setText("(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText(finishText);
            }
        };
        timer.start();
        return timer;
    }
}
