/*
 * Contract with one Map-based call that sends a message.
 */
package com.video.yx.mine.present.ipresenter;

import java.util.Map;

public interface SendMsgPresent {

    void sendMsg(Map map);
}
