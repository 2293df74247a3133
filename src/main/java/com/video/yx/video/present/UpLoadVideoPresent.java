/*
 * Sends upload parameters and passes back the result string or an error.
 */
package com.video.yx.video.present;

import java.util.Map;

public interface UpLoadVideoPresent {
    void loadData(Map<String, Object> map);

    void success(String result);

    void error(String msg);
}
