/*
 * Receives the activity list as the same MyPublishActiveResultBean used by the published-activity
 * list.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;

/**
 * 邀请演员页面：我发布的活动
 */
public interface IInviteActorView {

    void queryActiveList(MyPublishActiveResultBean myPublishActiveResultBean);
}
