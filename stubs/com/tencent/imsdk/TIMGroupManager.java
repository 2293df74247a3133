// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the groups this user has joined. Groups are created by the app's own server, so any
 * non-empty group id can be joined; joining again is accepted (as a live chat room does).
 * Applications other users send to join a group this user manages wait in the pendency list
 * until they are accepted or refused.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_HANDLED = 10013;
    private final Set<String> joinedGroups = new LinkedHashSet<>();
    private final List<TIMGroupPendencyItem> pendencies = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callBack) {
        final boolean ok = !TextUtils.isEmpty(groupId);
        if (ok) {
            synchronized (this) {
                joinedGroups.add(groupId);
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess();
                else callBack.onError(ERR_INVALID_PARAMETERS, "invalid group id");
            }
        });
    }

    /** The join applications waiting in the groups this user manages, oldest first. */
    public void getGroupPendencyList(final TIMValueCallBack<List<TIMGroupPendencyItem>> callBack) {
        final List<TIMGroupPendencyItem> list;
        synchronized (this) {
            list = new ArrayList<>(pendencies);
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
            ok = item != null && pendencies.remove(item);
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
        pendencies.add(new TIMGroupPendencyItem(groupId, fromUser, nickname, wording, System.currentTimeMillis() / 1000));
    }
}
