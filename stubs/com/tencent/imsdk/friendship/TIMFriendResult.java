// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk.friendship;

/** Outcome of one friend request or answer: 0 done, 30539 waiting for the other user, 30001 already friends. */
public class TIMFriendResult {
    private final String identifier;
    private final int resultCode;

    public TIMFriendResult(String identifier, int resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
