// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk.friendship;

/** The answer to a friend request: agree and add the sender, or refuse. */
public class TIMFriendResponse {
    public static final int TIM_FRIEND_RESPONSE_AGREE_AND_ADD = 1;
    public static final int TIM_FRIEND_RESPONSE_REJECT = 2;

    private String identifier;
    private int responseType;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public int getResponseType() {
        return responseType;
    }
}
