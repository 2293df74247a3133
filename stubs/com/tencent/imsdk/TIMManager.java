// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the logged-in user and each user's conversation list: getConversation creates or returns
 * one of the user last logged in, deleteConversation removes it. login with an empty identifier or
 * signature fails (70001).
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    static final int ERR_USER_SIG_EXPIRED = 70001;
    /** user -> that user's conversations */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String loginUser = "";
    /** the user last logged in, whose conversations, friends and groups this device shows */
    private String owner = "";
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();

    private TIMManager() {
        TIMServer.device = this;
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up here: the config is not read back. */
    public int init(android.content.Context context, TIMSdkConfig config) {
        return 0;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final boolean ok = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        synchronized (this) {
            if (ok) {
                owner = identifier;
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

    /** The user last logged in ("" before any login). */
    synchronized String owner() {
        return owner;
    }

    private Map<String, TIMConversation> mine() {
        return of(owner);
    }

    private Map<String, TIMConversation> of(String user) {
        Map<String, TIMConversation> m = conversations.get(user);
        if (m == null) conversations.put(user, m = new LinkedHashMap<>());
        return m;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(owner, type, peer);
    }

    private TIMConversation conversation(String user, TIMConversationType type, String peer) {
        String k = key(type, peer);
        TIMConversation c = of(user).get(k);
        if (c == null) {
            c = new TIMConversation(type, peer);
            of(user).put(k, c);
        }
        return c;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(mine().values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return mine().remove(key(type, peer)) != null;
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
        deliver(owner(), type, peer, sender, msg);
    }

    /** The same for a message to any user: kept in that user's conversation, handed to the listeners if that user is this device's. */
    void deliver(String user, TIMConversationType type, String peer, String sender, final TIMMessage msg) {
        final List<TIMMessageListener> ls;
        synchronized (this) {
            TIMConversation c = conversation(user, type, peer);
            msg.markReceived(c, sender);
            c.keep(msg);
            ls = user.equals(owner) ? new ArrayList<>(messageListeners) : new ArrayList<TIMMessageListener>();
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
