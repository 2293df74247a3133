// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the groups each user has joined and the join applications waiting for each group owner.
 * Groups are made by the app's server (TIMServer answers for them): a chat room (a live room's) is
 * entered at once, joining again is accepted; a group with an owner takes an application that waits
 * in the owner's pendency list until the owner accepts or refuses it (the app's server then adds
 * the member); an unknown group id gets 10010.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_HANDLED = 10013;
    /** user -> groups joined; owner -> applications waiting */
    private final Map<String, Set<String>> joinedGroups = new HashMap<>();
    private final Map<String, List<TIMGroupPendencyItem>> pendencies = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        String me = TIMManager.getInstance().owner();
        String owner = TextUtils.isEmpty(groupId) ? null : TIMServer.owner(groupId);
        final int error = TextUtils.isEmpty(groupId) ? ERR_INVALID_PARAMETERS : owner == null ? ERR_GROUP_NOT_FOUND : 0;
        if (error == 0) {
            if (owner.isEmpty()) {
                synchronized (this) {
                    of(joinedGroups, me, new LinkedHashSet<String>()).add(groupId);
                }
            } else {
                file(groupId, owner, me, TIMFriendshipManager.getInstance().nickName(me), reason);
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error == 0) callBack.onSuccess();
                else callBack.onError(error, error == ERR_GROUP_NOT_FOUND ? "group not found" : "invalid group id");
            }
        });
    }

    /** Files the user's application in the owner's pendency list, once. */
    synchronized void file(String groupId, String owner, String user, String nick, String reason) {
        List<TIMGroupPendencyItem> waiting = of(pendencies, owner, new ArrayList<TIMGroupPendencyItem>());
        boolean again = false;
        for (TIMGroupPendencyItem p : waiting) again |= p.getGroupId().equals(groupId) && p.getFromUser().equals(user);
        if (!again) waiting.add(new TIMGroupPendencyItem(groupId, user, nick, reason, System.currentTimeMillis() / 1000));
    }

    private static <V> V of(Map<String, V> byUser, String user, V empty) {
        V v = byUser.get(user);
        if (v == null) byUser.put(user, v = empty);
        return v;
    }

    /** Whether this user has joined this group. */
    synchronized boolean joined(String user, String groupId) {
        Set<String> groups = joinedGroups.get(user);
        return groups != null && groups.contains(groupId);
    }

    /** Whether this user's application to join this group waits for an answer. */
    synchronized boolean waiting(String groupId, String user) {
        for (List<TIMGroupPendencyItem> waiting : pendencies.values()) {
            for (TIMGroupPendencyItem p : waiting) if (p.getGroupId().equals(groupId) && p.getFromUser().equals(user)) return true;
        }
        return false;
    }

    /** The join applications waiting in the groups this user manages, oldest first. */
    public void getGroupPendencyList(final TIMValueCallBack<List<TIMGroupPendencyItem>> callBack) {
        final List<TIMGroupPendencyItem> list;
        synchronized (this) {
            list = new ArrayList<>(of(pendencies, TIMManager.getInstance().owner(), new ArrayList<TIMGroupPendencyItem>()));
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(list);
            }
        });
    }

    /** Answers a waiting application (accept or refuse); 10013 when it was answered already. */
    public void handleGroupPendency(TIMGroupPendencyItem item, boolean accept, final TIMCallBack callBack) {
        final boolean ok;
        synchronized (this) {
            ok = item != null && of(pendencies, TIMManager.getInstance().owner(), new ArrayList<TIMGroupPendencyItem>()).remove(item);
            if (ok) item.setHandled(accept ? TIMGroupPendencyItem.ACCEPTED : TIMGroupPendencyItem.REFUSED);
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess();
                else callBack.onError(ERR_HANDLED, "already handled");
            }
        });
    }

    /** What the IM server does when another user applies to join a group this user manages. */
    public synchronized void receiveJoinApply(String groupId, String fromUser, String nickname, String wording) {
        of(pendencies, TIMManager.getInstance().owner(), new ArrayList<TIMGroupPendencyItem>()).add(new TIMGroupPendencyItem(groupId, fromUser, nickname, wording, System.currentTimeMillis() / 1000));
    }
}
