package com.video.yx.newlive.inner;

import com.video.yx.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.yx.newlive.module.InviteFriendObj;

/**
 * PK 主播  和 伙伴主播 双重身份的回调
 */
public interface PkOperationInterface {
    /** 邀请方
     * @param type  身份类型
     * @param operateMode 操作类型
     * @param myInfo            我的信息
     */
    void operationType(int type, int operateMode, AnchorInfo myInfo);

    /**
     * 邀请用户 PK
     * @param userId  观众端的用户id
     * @param userObj  被邀请的用户
     */
    void inviteUserPk(String userId , InviteFriendObj.FriendListObj userObj);


    /**
     * pk 应战方 或连麦同意对方请求
     * @param userId  邀请方用户id
     * @param myInfo  应战方
     */
    void pkAccept(String userId, AnchorInfo myInfo);


    /**
     * pk 应战方 或 连麦 拒绝请求
     * @param userId  邀请方用户id
     * @param myInfo 应战方 或 连麦用户
     */
    void pkReject(String userId ,AnchorInfo myInfo);
}
