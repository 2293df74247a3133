/*
 * Receives the unread count as a raw string, or a failure.
 */
package com.video.yx.video.present;

public interface UnReadMsgNumView {
    void UnReadMsgCount(String result);

    void fail(String msg);
}
