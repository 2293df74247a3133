// Stand-in for AMap location (not served; a device service): only what this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no positioning device. Each startLocation() posts one report to the main looper: the
 * position given to setTestLocation if test code set one, otherwise a failure (error code 13,
 * "no location") so the app's own fallback runs. stopLocation()/onDestroy() drop a pending report.
 */
public class AMapLocationClient {
    /** Error code of the report sent when no test position was set. */
    public static final int NO_LOCATION = 13;

    private static AMapLocation testLocation;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** Test hook: the fixed position later reports carry; null goes back to "no location". */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (destroyed) return;
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started || destroyed || listener == null) return;
                AMapLocation report = testLocation;
                if (report == null) {
                    report = new AMapLocation("none");
                    report.setErrorCode(NO_LOCATION);
                    report.setErrorInfo("no location");
                }
                listener.onLocationChanged(report);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        destroyed = true;
        listener = null;
    }
}
