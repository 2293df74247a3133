// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import java.util.List;

/** Receives the messages the server pushes to this user (TIMManager.addMessageListener). */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
