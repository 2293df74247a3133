/*
 * Reads the brightness in effect for an activity on a 0-255 scale. It tries the window override
 * first and the system setting second.
 */
package com.video.yx.newlive.weight.player.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 亮度：读取当前界面的亮度（0-255）。
 */
public class BrightnessDialog {

    /**
     * 窗口设了亮度时用窗口的，否则用系统设置的亮度。
     */
    public static int getActivityBrightness(Activity activity) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // A negative value means the window has no override. Otherwise the 0-1 float is
            // scaled, e.g. 0.5f maps to 127.
            if (lp.screenBrightness >= 0) {
                return (int) (lp.screenBrightness * 255);
            }
            try {
                // The system setting is already on a 0-255 scale.
                return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Mid-scale fallback for a null activity or a missing system setting.
        return 127;
    }
}
