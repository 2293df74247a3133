/*
 * Friend list callbacks: a Friend object on success, a message string on error.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.Friend;

public interface MyFriendView {

    void friendData(Friend friend);

    void error(String data);
}
