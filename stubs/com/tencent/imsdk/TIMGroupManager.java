// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the groups this user has joined. Groups are created by the app's own server, so any
 * non-empty group id can be joined; joining again is accepted (as a live chat room does).
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private final Set<String> joinedGroups = new LinkedHashSet<>();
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
}
