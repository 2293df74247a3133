// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk.ext.group;

/** An application to join a group, waiting for its manager's answer. */
public class TIMGroupPendencyItem {
    public static final int PENDING = 0;
    public static final int ACCEPTED = 1;
    public static final int REFUSED = 2;

    private final String groupId;
    private final String fromUser;
    private final String nickname;
    private final String requestMsg;
    private final long addTime;
    private int handled = PENDING;

    public TIMGroupPendencyItem(String groupId, String fromUser, String nickname, String requestMsg, long addTime) {
        this.groupId = groupId;
        this.fromUser = fromUser;
        this.nickname = nickname;
        this.requestMsg = requestMsg;
        this.addTime = addTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    /** seconds */
    public long getAddTime() {
        return addTime;
    }

    public int getHandled() {
        return handled;
    }

    public void setHandled(int handled) {
        this.handled = handled;
    }
}
