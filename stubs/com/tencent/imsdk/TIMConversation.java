// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

/** One conversation (C2C peer or group), kept by TIMManager so the same peer gives the same object. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /** No messages are stored locally by this stand-in, so clearing them just reports success on the main thread. */
    public void deleteLocalMessage(final TIMCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }
}
