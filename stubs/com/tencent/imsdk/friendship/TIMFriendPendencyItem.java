// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk.friendship;

/** A friend request another user sent to this one, waiting for an answer. */
public class TIMFriendPendencyItem {
    private final String identifier;
    private final String nickname;
    private final String addWording;
    private final long addTime;

    public TIMFriendPendencyItem(String identifier, String nickname, String addWording, long addTime) {
        this.identifier = identifier;
        this.nickname = nickname;
        this.addWording = addWording;
        this.addTime = addTime;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddWording() {
        return addWording;
    }

    /** seconds */
    public long getAddTime() {
        return addTime;
    }
}
