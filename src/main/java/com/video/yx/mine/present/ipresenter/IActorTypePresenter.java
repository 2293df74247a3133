/*
 * Contract that loads actor types for the given user id.
 */
package com.video.yx.mine.present.ipresenter;

public interface IActorTypePresenter {

    void getActorTypes(String userId);
}
