/*
 * Stands in for the DK ad platform: showDkAd answers at once with onAdFailed, code "-1" and
 * message "no ad".
 */
package com.welvaria.show.dk;

import android.app.Activity;

import com.welvaria.show.callback.QDDADCallback;

/**
 * DK 广告平台。它的 SDK 不在本应用中，所以每次都回报没有广告。
 */
public class DkPlatform {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final DkPlatform instance = new DkPlatform();

    public static DkPlatform getInstance() {
        return instance;
    }

    public void showDkAd(Activity activity, QDDADCallback callback) {
        if (callback != null) {
            // A null callback means nothing is reported.
            callback.onAdFailed("quads日志", "", "-1", "no ad");
        }
    }
}
