/*
 * Profile page callbacks: actor types as DataDictionaryResult, and the profile as UserInfoResult,
 * which wraps UserInfo.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.UserInfoResult;

public interface IGetPersonalIfoVIew {

    void queryActorTypes(DataDictionaryResult result);

    void getPersonalInfo(UserInfoResult result);
}
