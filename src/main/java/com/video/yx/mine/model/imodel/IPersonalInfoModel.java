/*
 * Personal profile operations, each returning an RxJava Observable of the server reply: save
 * profile fields, fetch a user's info, submit real-name identification with a photo list, and read
 * the actor types from the data dictionary.
 */
package com.video.yx.mine.model.imodel;

import com.video.yx.mine.model.bean.request.AuthenticationRequest;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfoResult;

import io.reactivex.Observable;

import java.util.List;

public interface IPersonalInfoModel {

    /**
     * In the implementation the last argument is sent as the actor type.
     */
    Observable<StatusBean> storePersonalInfo(String nickName,String gender,String birthday,String hometown,
                                             String homeLand,String personalSignature,String talent);

    Observable<UserInfoResult> getPersonalInfo(String token, String UserId);

    Observable<StatusBean> Indentification(String realName, String idNumber,
                                           List<AuthenticationRequest.ObjBean.JsonPhotosBean> photoList);

    /**
     * 从字典项中，查询主播类型
     */
    Observable<DataDictionaryResult> queryActorTypes();

}
