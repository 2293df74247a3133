/*
 * Builds personal-profile requests and posts them through MineServiceApi, returning the reply
 * Observables. Profile saves add the current longitude, latitude and area code from LocationUtils
 * to the user's fields. Every request except the dictionary query wraps its payload with the
 * token, device id and default page and message; the dictionary query wraps a
 * DataDictionaryRequest in BaseRequestBean. initData, called from the constructor, sets
 * mApiService before any request is built.
 */
package com.video.yx.mine.model.impl;

import com.video.yx.Constant;
import com.video.yx.base.BaseModel;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.BaseRequestBean;
import com.video.yx.mine.model.bean.request.AuthenticationRequest;
import com.video.yx.mine.model.bean.request.DataDictionaryRequest;
import com.video.yx.mine.model.bean.request.GetUserInfoBean;
import com.video.yx.mine.model.bean.request.StorePersonalInfoRequest;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.model.imodel.IPersonalInfoModel;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LocationUtils;
import com.video.yx.util.LogUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PersonalInfoModelImpl extends BaseModel implements IPersonalInfoModel {

    /**
     * 个人信息功能用API类
     */
    private MineServiceApi mApiService;

    /**
     * Calls initData so mApiService is ready; each request method depends on it.
     */
    public PersonalInfoModelImpl(){
        initData();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Base setup runs first, then the API instance is read from the inherited mRequest.
        super.initData();
        //获取请求api类的实例
        mApiService = mRequest.getApiService(MineServiceApi.class);
    }


    /**
     *  保存用户个人资料
     * @param nickname 昵称
     * @param gender 性别
     * @param birthday 生日
     * @param hometown 家乡
     * @param homeland  家园(乡)
     * @param signature 个性签名
     * @param actorType 主播类型
     */
    @Override
    public Observable<StatusBean> storePersonalInfo(String nickname,
                                    String gender,
                                    String birthday,
                                    String hometown,
                                    String homeland,
                                    String signature,
                                    String actorType) {

        // Longitude is passed as LocationUtils returns it while latitude is converted with
        // String.valueOf, and the area code comes from LocationUtils, not from AccountUtils as in
        // registration; actorType sits between the location and the area code.
        StorePersonalInfoRequest.ObjBean objBean = new StorePersonalInfoRequest.ObjBean(nickname,
                gender,
                birthday,
                hometown,
                homeland,
                signature,
                LocationUtils.getLongitude(),
                String.valueOf(LocationUtils.getDimensional()),
                actorType,
                LocationUtils.getAreaCode());
        // The JSON is logged before sending, unlike the other methods in this class.
        StorePersonalInfoRequest request = new StorePersonalInfoRequest(AccountUtils.getToken(), DeviceUtils.getDeviceId(), objBean, Constant.defPage, Constant.defMsg);
        LogUtils.json(GsonUtil.toJson(request));
        return mApiService.storePersonalInfo(RequestBody.create(mJsonType, GsonUtil.toJson(request)));
    }

    @Override
    public Observable<UserInfoResult> getPersonalInfo(String token, String UserId) {
        // Only UserId goes in the payload; the envelope token is read from AccountUtils.
        GetUserInfoBean.ObjBean objBean = new GetUserInfoBean.ObjBean(UserId);
        GetUserInfoBean getUserInfoBean = new GetUserInfoBean(AccountUtils.getToken(),
                DeviceUtils.getDeviceId(),
                objBean,
                Constant.defPage,
                Constant.defMsg);
        return mApiService.getPersonalInfo(RequestBody.create(mJsonType,GsonUtil.toJson(getUserInfoBean)));
    }

    @Override
    public Observable<StatusBean> Indentification(String realName, String idNumber,
                                               List<AuthenticationRequest.ObjBean.JsonPhotosBean> photoList) {
        // Real name, id number and the photo list form the payload, and the list is serialised
        // along with it by GsonUtil.
        AuthenticationRequest.ObjBean objBean = new AuthenticationRequest.ObjBean(realName,
                idNumber,
                photoList);

        // Here the device id is passed before the token.
        AuthenticationRequest request = new AuthenticationRequest(DeviceUtils.getDeviceId(),
                AccountUtils.getToken(),
                objBean,
                Constant.defPage,
                Constant.defMsg);
        return mApiService.Indentification(RequestBody.create(mJsonType,GsonUtil.toJson(request)));
    }

    @Override
    public Observable<DataDictionaryResult> queryActorTypes() {
        // Asks the data dictionary for the entries under Constant.ActorType, wrapped in
        // BaseRequestBean as in login, with no token or device id added here.
        BaseRequestBean requestBean = new BaseRequestBean(new DataDictionaryRequest(Constant.ActorType));
        return mApiService.queryDataDictionary(RequestBody.create(mJsonType,GsonUtil.toJson(requestBean)));
    }

    /**
     * Joins the array with commas and no spaces: {"a","b","c"} gives "a,b,c", a single element
     * gives that element alone, an empty array gives an empty string, and a null array throws
     * NullPointerException.
     */
    private String getActorType(String[] actorType) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < actorType.length; i++) {
            // The last element is appended without a trailing comma.
            if (i == actorType.length - 1){
                builder.append(actorType[i]);
            }else {
                builder.append(actorType[i]);
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
