/*
 * Private message contract: fetch the list and one conversation by Map, and change unread state
 * with a Context.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;
import java.util.Map;

public interface PrivateMsgPresent {

    void getMsgList(Map map);

    void getMsgListInfo(Map map);

    void UnReadMsgChangeState(Map map, Context context);
}
