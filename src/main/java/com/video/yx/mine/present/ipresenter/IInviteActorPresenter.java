package com.video.yx.mine.present.ipresenter;

import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;

public interface IInviteActorPresenter {

    void queryArtistRecommendList(String activeId);


    void queryActiveList(String userId);
}
