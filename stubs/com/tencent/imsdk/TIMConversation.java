// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation (C2C peer or group), kept by TIMManager so the same peer gives the same object.
 * It keeps the messages sent in it; sending needs a logged-in user (else 6014).
 */
public class TIMConversation {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        final boolean ok = !TextUtils.isEmpty(user) && msg != null && msg.getElementCount() > 0;
        if (ok) {
            msg.markSent(this, user);
            synchronized (this) {
                messages.add(msg);
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess(msg);
                else callBack.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in or empty message");
            }
        });
    }

    /** Up to count messages older than lastMsg (all when null), newest first, as the SDK gives them. */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> list = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) end = messages.size();
            for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                list.add(messages.get(i));
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(list);
            }
        });
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** No read state is kept, so nothing counts as unread. */
    public long getUnreadMessageNum() {
        return 0;
    }

    /** Removes the messages kept for this conversation and reports success on the main thread. */
    public void deleteLocalMessage(final TIMCallBack callBack) {
        synchronized (this) {
            messages.clear();
        }
        if (callBack != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    synchronized void keep(TIMMessage msg) {
        messages.add(msg);
    }
}
