// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the logged-in user and the conversation list: getConversation creates or returns it,
 * deleteConversation removes it. login with an empty identifier or signature fails (70001).
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    static final int ERR_USER_SIG_EXPIRED = 70001;
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String loginUser = "";
    /** the user whose conversations are kept; another user logging in starts with none */
    private String owner = "";
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final boolean ok = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        synchronized (this) {
            if (ok) {
                if (!identifier.equals(owner)) {
                    conversations.clear();
                    owner = identifier;
                }
                loginUser = identifier;
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess();
                else callBack.onError(ERR_USER_SIG_EXPIRED, "invalid identifier or usersig");
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        synchronized (this) {
            loginUser = "";
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    /** The identifier of the logged-in user, "" when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String k = key(type, peer);
        TIMConversation c = conversations.get(k);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(k, c);
        }
        return c;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(key(type, peer)) != null;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * What the IM server does when another user sends to this one (a C2C peer or a group this
     * user is in): the message is stored in that conversation and handed to the listeners on the
     * main thread.
     */
    public void pushMessage(TIMConversationType type, String peer, String sender, final TIMMessage msg) {
        final List<TIMMessageListener> ls;
        synchronized (this) {
            TIMConversation c = getConversation(type, peer);
            msg.markReceived(c, sender);
            c.keep(msg);
            ls = new ArrayList<>(messageListeners);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> one = new ArrayList<>();
                one.add(msg);
                for (TIMMessageListener l : ls) {
                    if (l.onNewMessages(one)) break;
                }
            }
        });
    }
}
