/*
 * Holds the IM login data; MLVBLiveRoom.login reads userID and userSig.
 */
package com.video.yx.live.myliveroom.roomutil.commondef;

/**
 * 登录直播间（IM）所用的信息。
 */
public class LoginInfo {

    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
