package com.video.yx.loading;

import android.app.Activity;

/**
 * A loading indicator laid over a screen: set up once per screen, then shown and closed around requests.
 */
public interface InterLoading {

    void initLoadingView(Activity activity);

    void showLoading();

    void closeLoading();
}
