/*
 * Loads the video categories from a parameter map and hands back the Classify result or an error.
 */
package com.video.yx.video.present;

import java.util.Map;
import com.video.yx.video.bean.Classify;

public interface VideoClassifyPresent {
    void loadData(Map map);

    void success(Classify classify);

    void error(String msg);
}
