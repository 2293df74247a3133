// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

/** One entry of the friend list. */
public class TIMFriend {
    private final TIMUserProfile profile;
    private final String remark;

    public TIMFriend(TIMUserProfile profile, String remark) {
        this.profile = profile;
        this.remark = remark;
    }

    public TIMUserProfile getTimUserProfile() {
        return profile;
    }
}
