/*
 * Friend list contract: friendList sends a Map request, and two further methods accept a Friend
 * result or a failure message.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.Friend;
import java.util.Map;

public interface MyFriendPresent {

    void friendList(Map map);

    void friendResult(Friend friend);

    void onFailResult(String msg);
}
