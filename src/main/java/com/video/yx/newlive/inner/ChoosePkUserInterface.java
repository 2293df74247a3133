/*
 * Callback that hands a chosen InviteFriendObj to whoever implements it.
 */
package com.video.yx.newlive.inner;

import com.video.yx.newlive.module.InviteFriendObj;

public interface ChoosePkUserInterface {

    void choosePkUser(InviteFriendObj userObj);
}
