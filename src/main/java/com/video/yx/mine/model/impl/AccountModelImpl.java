/*
 * Builds the account JSON requests and the local input checks for login and registration. Each
 * network method wraps its fields in a request bean, logs that JSON with LogUtils, and posts it
 * through MineServiceApi as a body of type mJsonType, returning the reply Observable. The API
 * instance is set in initData, which the constructor calls, so it exists before any request method
 * runs. The two judgment methods return an AccountConstants code for the first failed check, or a
 * fixed success string.
 */
package com.video.yx.mine.model.impl;

import android.text.TextUtils;

import com.video.yx.Constant;
import com.video.yx.base.BaseModel;
import com.video.yx.constant.AccountConstants;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.BaseRequestBean;
import com.video.yx.mine.model.bean.request.CheckNumRequest;
import com.video.yx.mine.model.bean.request.GetIdentifyingCodeInfoRequest;
import com.video.yx.mine.model.bean.request.LoginRequest;
import com.video.yx.mine.model.bean.request.RegisterInfoBean;
import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.IAccountModel;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.StringUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 账号处理相关
 */
public class AccountModelImpl extends BaseModel implements IAccountModel {

    /**
     * 注册用API类
     */
    private MineServiceApi mRequestApiService;

    /**
     * initData runs here so mRequestApiService is set; any request method reached without it would
     * throw NullPointerException.
     */
    public AccountModelImpl(){
        initData();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Base setup runs first, then the API service is read from the inherited mRequest.
        super.initData();
        //获取请求api类的实例
        mRequestApiService = mRequest.getApiService(MineServiceApi.class);
    }

    /**
     * 登录
     * @param phone 账号
     * @param pwd 密码
     * @param registrationID 设备注册号
     * @param sdkVersion SDK版本号
     */
    @Override
    public Observable<ResponseBody> login(String phone, String pwd, String registrationID, String sdkVersion) {
        // The login payload is wrapped in BaseRequestBean, and the fixed values "1" and "2" are
        // sent between the password and the registration id.
        BaseRequestBean bean = new BaseRequestBean(new LoginRequest(phone,pwd,"1","2",registrationID,sdkVersion));
        LogUtils.json(GsonUtil.toJson(bean));
        // Returns the raw ResponseBody, so the caller parses the login reply itself.
        return mRequestApiService.loginV(RequestBody.create(mJsonType,GsonUtil.toJson(bean)));
    }

    /**
     * 用户注册资料信息判定 - 账号、密码、验证码
     * @param account 账号
     * @param pwd 密码
     * @param identifyingCode 验证码
     */
    @Override
    public String RegistrationInformationJudgment(String account, String pwd,String identifyingCode) {
        // Checks run in a fixed order and stop at the first failure: empty account, empty
        // password, empty code, then phone format, then password length. Blank input counts as
        // empty, so an account of only spaces gives ACCOUNT_IS_NULL, not ACCOUNT_NOT_PHONE_NUM.
        if (StringUtils.isTrimEmpty(account)) {
            return AccountConstants.ACCOUNT_IS_NULL;
        }
        if (StringUtils.isTrimEmpty(pwd)) {
            return AccountConstants.PASSWORD_IS_NULL;
        }
        if (StringUtils.isTrimEmpty(identifyingCode)) {
            return AccountConstants.IDENTIFYING_CODE_IS_NULL;
        }

        // Registration uses isMobileExact here, while LoginInformationJudgment uses
        // isMobileSimple; changing one check does not change the other.
        if (!RegexUtils.isMobileExact(account)){
            return AccountConstants.ACCOUNT_NOT_PHONE_NUM;
        }

        // Length is counted on the untrimmed password, so 4 to 16 characters pass: "abc" gives
        // PASSWORD_IS_TOO_SHORT, a 17-character password gives PASSWORD_IS_TOO_LONG, and spaces
        // count toward the length.
        if (pwd.length() < 4){
            return AccountConstants.PASSWORD_IS_TOO_SHORT;
        }

        if (pwd.length() > 16){
            return AccountConstants.PASSWORD_IS_TOO_LONG;
        }

        // Success code for registration input; the login check returns "100" instead, so the two
        // results can be told apart.
        return "101";
    }

    /**
     * 执行注册
     * @param userPhone 手机号（账号）
     * @param pwd 密码
     * @param identifyingCode 验证码
     * @param nickName 昵称
     * @param recommendedInvitationCode 推荐邀请码
     */
    @Override
    public Observable<StatusBean> executeRegister(String userPhone, String pwd, String identifyingCode,String nickName, String recommendedInvitationCode) {
        // Location, token and device id are added by getRegisterInfo, so callers pass only the
        // form fields.
        RegisterInfoBean infoBean = getRegisterInfo(userPhone, pwd, identifyingCode, nickName, recommendedInvitationCode);
        LogUtils.json(GsonUtil.toJson(infoBean));
        return mRequestApiService.register(RequestBody.create(mJsonType,GsonUtil.toJson(infoBean)));
    }

    private RegisterInfoBean getRegisterInfo(String userPhone, String pwd, String identifyingCode, String nickName, String recommendedInvitationCode) {
        // Longitude and latitude are taken from AccountUtils as they are, with no empty check;
        // only the area code gets a fallback.
        String longitude = AccountUtils.getCityLng();
        String dimensional = AccountUtils.getCityLat();
        String adCode = AccountUtils.getAdCode();

        // A non-empty stored area code is read again from AccountUtils; an empty or null one is
        // replaced by Constant.AD_CODE.
        if (!TextUtils.isEmpty(adCode)){
            adCode = AccountUtils.getAdCode();
        }else {
            adCode = Constant.AD_CODE;
        }

        RegisterInfoBean.ObjBean objBean = new RegisterInfoBean.ObjBean(userPhone, pwd, longitude, dimensional,
                adCode, identifyingCode, nickName, recommendedInvitationCode);

        // The outer bean wraps the payload with the token, device id and default page and message
        // values, the same envelope that getIdentifyingCode and identifying build.
        RegisterInfoBean infoBean = new RegisterInfoBean(AccountUtils.getToken(), DeviceUtils.getDeviceId(),
                objBean,
                Constant.defPage,Constant.defMsg);
        return infoBean;
    }

    /**
     * Checks login input before any request: empty account, then empty password, then the simple
     * phone pattern, returning the matching AccountConstants code or "100" when all pass. Unlike
     * registration, there is no password length check here.
     */
    @Override
    public String LoginInformationJudgment(String account, String pwd) {

        //如果输入框内容为空
        if (StringUtils.isTrimEmpty(account)) {
            return AccountConstants.ACCOUNT_IS_NULL;
        }
        if (StringUtils.isTrimEmpty(pwd)) {
            return AccountConstants.PASSWORD_IS_NULL;
        }

        //输入框 - 手机号判定
        if (!RegexUtils.isMobileSimple(account)){
            return AccountConstants.ACCOUNT_NOT_PHONE_NUM;
        }
        return "100";
    }


    /**
     *  获取验证码
     * @param type 验证码类型
     * @param areaCode 区号
     * @param userPhone 用户手机号
     */
    @Override
    public Observable<GetIdentifyingCodeResultBean> getIdentifyingCode(String type, String areaCode, String userPhone) {
        // Type, area code and phone form the payload, wrapped in the same token, device id and
        // default page and message envelope.
        GetIdentifyingCodeInfoRequest.ObjBean objBean = new GetIdentifyingCodeInfoRequest.ObjBean(type, areaCode, userPhone);
        GetIdentifyingCodeInfoRequest infoRequest = new GetIdentifyingCodeInfoRequest(AccountUtils.getToken(), DeviceUtils.getDeviceId(),
                objBean,
                Constant.defPage,Constant.defMsg);
        LogUtils.json(GsonUtil.toJson(infoRequest));
        return mRequestApiService.getIdentifyingCode(RequestBody.create(mJsonType,GsonUtil.toJson(infoRequest)));
    }

    @Override
    public Observable<StatusBean> identifying(String UserId, String verCode, String account) {
        // Sends the user id, the entered code and the account for the server to check; the reply
        // comes back as a StatusBean.
        CheckNumRequest.ObjBean objBean=new CheckNumRequest.ObjBean( UserId,  verCode,  account);
        CheckNumRequest request=new CheckNumRequest(AccountUtils.getToken(),DeviceUtils.getDeviceId(),objBean,Constant.defPage,Constant.defMsg);
        LogUtils.json(GsonUtil.toJson(request));
        return mRequestApiService.identifyingResult(RequestBody.create(mJsonType,GsonUtil.toJson(request)));
    }
}
