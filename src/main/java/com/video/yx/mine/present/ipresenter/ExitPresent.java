/*
 * Logout contract; its single call takes the request parameters as a raw Map.
 */
package com.video.yx.mine.present.ipresenter;

import java.util.Map;

public interface ExitPresent {

    void exit(Map map);
}
