/*
 * Requests the number of unread messages with a parameter map and a Context.
 */
package com.video.yx.video.present;

import android.content.Context;
import java.util.Map;

public interface UnReadMsgNumPresent {
    void UnReadMsgCount(Map map, Context context);
}
