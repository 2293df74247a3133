// Stand-in for AMap search/geocoding (not served; a server service): only what this app calls.
package com.amap.api.services.geocoder;

import android.content.Context;

import java.util.ArrayList;

/**
 * There is no geocoding server: getFromLocationNameAsyn answers the listener at once with an empty
 * result and code NO_SERVER (the app acts only on 1000, success).
 */
public class GeocodeSearch {
    /** Result code of every answer: the server can't be reached. */
    public static final int NO_SERVER = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        if (listener != null) {
            listener.onGeocodeSearched(new GeocodeResult(query, new ArrayList<GeocodeAddress>()), NO_SERVER);
        }
    }
}
