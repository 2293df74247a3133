/*
 * Requests the details of one video with a parameter map.
 */
package com.video.yx.video.present;

import java.util.Map;

public interface VideoInfoPresent {
    void videoInfo(Map map);
}
