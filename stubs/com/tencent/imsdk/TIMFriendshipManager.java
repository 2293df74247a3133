// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's own profile fields and friend list (those of the user last logged in, see
 * TIMManager). A friend request waits in the other user's pendency list (result 30539) until that
 * user's doResponse agrees (both become friends, in getFriendList) or refuses (neither); asking a
 * friend again gives 30001 (already friends).
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int RESULT_OK = 0;
    private static final int RESULT_ALREADY_FRIEND = 30001;
    private static final int RESULT_PENDING = 30539;
    private static final int RESULT_NO_PENDENCY = 30614;

    /** user -> profile fields, friends, friend requests waiting */
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    private final Map<String, Map<String, TIMFriend>> friendsOf = new HashMap<>();
    private final Map<String, Map<String, TIMFriendPendencyItem>> pendenciesOf = new HashMap<>();
    /** "sender/receiver" -> the remark the sender gave the receiver, until the receiver answers */
    private final Map<String, String> remarks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private static <V> V of(Map<String, V> byUser, String user, V empty) {
        V v = byUser.get(user);
        if (v == null) byUser.put(user, v = empty);
        return v;
    }

    /** The nickname a user set in the profile, or the user id. */
    synchronized String nickName(String user) {
        Object nick = of(profiles, user, new HashMap<String, Object>()).get("Tag_Profile_IM_Nick");
        return nick == null ? user : String.valueOf(nick);
    }

    public void modifySelfProfile(HashMap<String, Object> profile, final TIMCallBack callBack) {
        final boolean ok = profile != null && !profile.isEmpty();
        if (ok) {
            synchronized (this) {
                of(profiles, TIMManager.getInstance().owner(), new HashMap<String, Object>()).putAll(profile);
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
            list = new ArrayList<>(friends().values());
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
                String me = TIMManager.getInstance().owner();
                if (friends().containsKey(id)) {
                    result = new TIMFriendResult(id, RESULT_ALREADY_FRIEND);
                } else {
                    of(pendenciesOf, id, new LinkedHashMap<String, TIMFriendPendencyItem>()).put(me,
                            new TIMFriendPendencyItem(me, nickName(me), request.getAddWording(), System.currentTimeMillis() / 1000));
                    remarks.put(me + "/" + id, request.getRemark());
                    result = new TIMFriendResult(id, RESULT_PENDING);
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

    /** The friend requests other users sent to this one, oldest first. */
    public void getPendencyList(final TIMValueCallBack<List<TIMFriendPendencyItem>> callBack) {
        final List<TIMFriendPendencyItem> list;
        synchronized (this) {
            list = new ArrayList<>(pendencies().values());
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(list);
            }
        });
    }

    /** Agrees to (this user and the sender become friends) or refuses a waiting request; 30614 when there is none. */
    public void doResponse(TIMFriendResponse response, final TIMValueCallBack<TIMFriendResult> callBack) {
        final String id = response == null ? null : response.getIdentifier();
        final TIMFriendResult result;
        synchronized (this) {
            String me = TIMManager.getInstance().owner();
            TIMFriendPendencyItem item = id == null ? null : pendencies().remove(id);
            if (item == null) {
                result = new TIMFriendResult(id, RESULT_NO_PENDENCY);
            } else {
                String remark = remarks.remove(id + "/" + me);
                if (response.getResponseType() == TIMFriendResponse.TIM_FRIEND_RESPONSE_AGREE_AND_ADD) {
                    TIMUserProfile profile = new TIMUserProfile(id);
                    profile.setNickName(item.getNickname());
                    friends().put(id, new TIMFriend(profile, item.getNickname()));
                    TIMUserProfile mine = new TIMUserProfile(me);
                    mine.setNickName(remark);
                    of(friendsOf, id, new LinkedHashMap<String, TIMFriend>()).put(me, new TIMFriend(mine, remark));
                }
                result = new TIMFriendResult(id, RESULT_OK);
            }
        }
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    /** Whether b is in a's friend list. */
    synchronized boolean friends(String a, String b) {
        return of(friendsOf, a, new LinkedHashMap<String, TIMFriend>()).containsKey(b);
    }

    private Map<String, TIMFriend> friends() {
        return of(friendsOf, TIMManager.getInstance().owner(), new LinkedHashMap<String, TIMFriend>());
    }

    private Map<String, TIMFriendPendencyItem> pendencies() {
        return of(pendenciesOf, TIMManager.getInstance().owner(), new LinkedHashMap<String, TIMFriendPendencyItem>());
    }
}
