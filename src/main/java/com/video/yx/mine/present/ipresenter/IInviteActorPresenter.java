/*
 * Invite-actor contract: recommended artists for an activity id, and a user's activity list.
 */
package com.video.yx.mine.present.ipresenter;


public interface IInviteActorPresenter {

    void queryArtistRecommendList(String activeId);


    void queryActiveList(String userId);
}
