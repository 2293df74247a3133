// Stand-in for ByteDance Pangle ad SDK (not served; an ad service): only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad (never produced here: no ad is ever served). */
public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);
}
