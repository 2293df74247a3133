// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

/** A user's profile; other users' nick and face are not known to this stand-in, so they are empty. */
public class TIMUserProfile {
    private final String identifier;
    private String nickName = "";
    private String faceUrl = "";

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    /** The name this user gave the friend (its remark) or the one a request came with. */
    void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
