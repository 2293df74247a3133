/*
 * Requests the unread message list, or changes a message's state, using parameter maps.
 */
package com.video.yx.video.present;

import android.content.Context;
import java.util.Map;

public interface UnReadMsgPresent {
    void UnReadMsgList(Map map, Context context);

    void UnReadMsgChangeState(Map map, Context context);
}
