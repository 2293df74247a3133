/*
 * Receives the loaded video categories, or an error message.
 */
package com.video.yx.video.present;

import com.video.yx.video.bean.Classify;

public interface VideoClassifyView {
    void loadData(Classify classify);

    void onError(String msg);
}
