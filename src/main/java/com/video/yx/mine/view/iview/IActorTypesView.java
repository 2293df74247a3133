/*
 * View callback that receives actor types as a DataDictionaryResult.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.DataDictionaryResult;

public interface IActorTypesView {

    void getActorTypes(DataDictionaryResult actorTypeResult);
}
