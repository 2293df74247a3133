// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps this user's own profile fields and the friend list. A friend request is accepted at once
 * (result 0) and the friend then appears in getFriendList; asking again gives 30001 (already friends).
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int RESULT_OK = 0;
    private static final int RESULT_ALREADY_FRIEND = 30001;

    private final Map<String, Object> selfProfile = new HashMap<>();
    private final Map<String, TIMFriend> friends = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, final TIMCallBack callBack) {
        final boolean ok = profile != null && !profile.isEmpty();
        if (ok) {
            synchronized (this) {
                selfProfile.putAll(profile);
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess();
                else callBack.onError(ERR_INVALID_PARAMETERS, "empty profile");
            }
        });
    }

    public void getFriendList(final TIMValueCallBack<List<TIMFriend>> callBack) {
        final List<TIMFriend> list;
        synchronized (this) {
            list = new ArrayList<>(friends.values());
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(list);
            }
        });
    }

    public void addFriend(TIMFriendRequest request, final TIMValueCallBack<TIMFriendResult> callBack) {
        final String id = request == null ? null : request.getIdentifier();
        final TIMFriendResult result;
        if (TextUtils.isEmpty(id)) {
            result = null;
        } else {
            synchronized (this) {
                if (friends.containsKey(id)) {
                    result = new TIMFriendResult(id, RESULT_ALREADY_FRIEND);
                } else {
                    friends.put(id, new TIMFriend(new TIMUserProfile(id), request.getRemark()));
                    result = new TIMFriendResult(id, RESULT_OK);
                }
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) callBack.onSuccess(result);
                else callBack.onError(ERR_INVALID_PARAMETERS, "invalid identifier");
            }
        });
    }
}
