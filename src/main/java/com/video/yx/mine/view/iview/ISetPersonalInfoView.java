/*
 * Callbacks a personal-info screen implements to receive the save status, the actor-type
 * dictionary and the loaded user info.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfoResult;

public interface ISetPersonalInfoView {

    void storePersonalInfo(StatusBean status);

    void queryActorTypes(DataDictionaryResult dataDictionaryResult);

    void getPersonalInfo(UserInfoResult userInfoResult);
}
