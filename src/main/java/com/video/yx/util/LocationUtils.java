package com.video.yx.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * The last located place as MainActivity stores it in the "account" preferences (lat, lng, adCode),
 * and whether location services are on.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /** true when GPS or network location is switched on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 经度 as stored text. */
    public static String getLongitude() {
        return SPUtils.getInstance("account").getString("lng");
    }

    /** 纬度; 0 when nothing was located. */
    public static double getDimensional() {
        try {
            return Double.parseDouble(SPUtils.getInstance("account").getString("lat"));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** District code of the located place. */
    public static String getAreaCode() {
        return SPUtils.getInstance("account").getString("adCode");
    }
}
