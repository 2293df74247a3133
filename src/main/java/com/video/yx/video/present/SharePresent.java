/*
 * Reports a share to the server using a parameter map.
 */
package com.video.yx.video.present;

import java.util.Map;

public interface SharePresent {
    void shareCount(Map map);
}
