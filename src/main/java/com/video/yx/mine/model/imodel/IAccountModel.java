/*
 * Account operations of two kinds: synchronous input checks that return a status code string, and
 * network calls that return RxJava Observables for login, registration, verification code requests
 * and code checks. The check methods need no network and can run before the matching request is
 * built.
 */
package com.video.yx.mine.model.imodel;

import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface IAccountModel {

    String LoginInformationJudgment(String phone,String pwd);

    Observable<ResponseBody> login(String phone,String pwd,String registrationID,String sdkVersion);

    String RegistrationInformationJudgment(String phone,String pwd,String identifyingCode);

    Observable<StatusBean> executeRegister(String userPhone,String pwd,
                                           String identifyingCode, String nickName,String recommendedInvitationCode);

    Observable<GetIdentifyingCodeResultBean> getIdentifyingCode(String type, String areaCode, String userPhone);

    Observable<StatusBean> identifying(String UserId, String verCode, String account);
}
