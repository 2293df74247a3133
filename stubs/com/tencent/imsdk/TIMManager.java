// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the conversation list: getConversation creates or returns it, deleteConversation removes it. */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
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

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(key(type, peer)) != null;
    }
}
