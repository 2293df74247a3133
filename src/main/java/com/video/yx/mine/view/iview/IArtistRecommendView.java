/*
 * Callbacks receive the actor-type dictionary as DataDictionaryResult and the recommendations as
 * ArtistRecommendResult, the same type InviteActorView uses.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;

/**
 * 推荐艺人页面：演员类型字典与推荐列表
 */
public interface IArtistRecommendView {

    void queryDataDictionary(DataDictionaryResult dataDictionaryResult);

    void queryArtistRecommendList(ArtistRecommendResult artistRecommendResult);
}
