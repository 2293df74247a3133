/*
 * System message contract with the same shape as PrivateMsgPresent: list, details by Map, and
 * changing unread state with a Context.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface SystemMsgPresent {

    void systemMsgList(Map map);

    void systemMsgListInfo(Map map);

    void UnReadMsgChangeState(Map map, Context context);
}
