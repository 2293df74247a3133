// Stand-in for linkin ad SDK (not served; an ad service): only what this app calls.
package com.linkin.adsdk;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

/** No ad is ever served: loadDrawVideoAd answers the listener's onError at once. */
public class AdSdk {
    public static final int NO_AD = -1;

    private static final AdSdk INSTANCE = new AdSdk();

    public interface DrawVideoAd {
        void render(ViewGroup container);

        void destroy();
    }

    public interface DrawVideoAdListener {
        void onAdLoad(List<DrawVideoAd> ads);

        void onError(String id, int code, String message);

        void onVideoStart(String id);

        void onVideoResume(String id);

        void onVideoPause(String id);

        void onVideoComplete(String id);

        void onAdShow(String id);

        void onAdClick(String id);
    }

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void loadDrawVideoAd(Activity activity, String posId, int count, DrawVideoAdListener listener) {
        if (listener != null) listener.onError(posId, NO_AD, "no ad");
    }
}
