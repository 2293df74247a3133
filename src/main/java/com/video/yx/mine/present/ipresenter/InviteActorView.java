/*
 * Invite-actor callbacks: the activity list as MyPublishActiveResultBean, recommended actors as
 * ArtistRecommendResult, the invitation result as InviteActor, and fail with an error string.
 */
package com.video.yx.mine.present.ipresenter;

import com.video.yx.help.bean.InviteActor;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;

public interface InviteActorView {

    void getActiveList(MyPublishActiveResultBean myPublishActiveResultBean);

    void fail(String error);

    void queryRecomAdtor(ArtistRecommendResult result);

    void InviteActor(InviteActor bean);
}
