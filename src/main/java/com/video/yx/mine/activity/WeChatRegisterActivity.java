/*
 * Completes sign-up for a user who arrived with WeChat profile data in the launching Intent by
 * linking a phone number to that profile. initView copies the openId, nickname, avatar URL and sex
 * extras into fields, and onViewClicked validates the form and drives a chain of three JSON POSTs.
 * getIdentifyingCode asks for an SMS code, getIdentifyingResult checks the entered code, and only
 * a "200" status from that check calls getWeChatRegister, which sends the stored profile with the
 * phone, referrer and location. getCheckLoginResultStatus then saves the returned token and user
 * data through AccountUtils and SpUtils and closes the screen. Each request reads the text fields
 * at the moment it is built.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.LoginIfoResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeCountUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WeChatRegisterActivity  extends BaseActivity {
    /**
     * The views below are filled in by WeChatRegisterActivity_ViewBinding; every one except
     * etRecommend and llAgreement also sends its clicks to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditClearText etPhone;
    @BindView(R.id.et_code)
    EditClearText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_recommend)
    EditClearText etRecommend;
    @BindView(R.id.btn_recommend)
    Button btnRecommend;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.reg_agment)
    TextView regAgment;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.introduction)
    ImageView introduction;
    /**
     * These WeChat profile values are read from the Intent in initView and sent unchanged by
     * getWeChatRegister; without extras they stay null, and sex stays 0.
     */
    private String wechatOpenId;
    private String nickname;
    private String headimgurl;
    private int sex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before content is added to the window, so the
        // no-title and fullscreen settings are applied before super.onCreate runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_register;
    }

    @Override
    protected void initView() {
        // Extras are read only when a bundle exists; a missing "sex" key still yields the default
        // 0.
        if(getIntent()!=null&& getIntent().getExtras()!=null){
            wechatOpenId= getIntent().getStringExtra("wechatOpenId");
             nickname = getIntent().getStringExtra("nickname");
             headimgurl = getIntent().getStringExtra("headimgurl");
           sex=   getIntent().getIntExtra("sex",0);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles all nine ids listed. et_phone, et_code and checkbox have no case and fall to
     * default, so a tap on them does only what the view itself does, such as toggling the
     * checkbox.
     */
    @OnClick({R.id.iv_back, R.id.et_phone, R.id.et_code, R.id.btn_code, R.id.btn_recommend, R.id.checkbox, R.id.btn_commit, R.id.reg_agment, R.id.introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                finish();
                break;
            case R.id.btn_code:
                // The phone is checked for emptiness first and then with RegexUtils.isMobileExact;
                // each failure shows a toast and returns before any request is sent.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                    return;
                }
                // This only starts the request; the countdown on btnCode begins in getCheckNum,
                // and only after a "200" status comes back.
                getIdentifyingCode();
                //隐藏键盘
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.introduction:
                // Tapping the introduction image hides it; btn_recommend is what shows it again.
                introduction.setVisibility(View.GONE);
                break;
            case R.id.reg_agment:
                // Opens the user agreement page in WebAcitivity by passing Constant.PROTOCAL_USER
                // under the "INTENT_KEY_URL" extra.
                Intent intent = new Intent(this, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL",Constant.PROTOCAL_USER);
                startActivity(intent);
                break;
            case R.id.btn_recommend:
                introduction.setVisibility(View.VISIBLE);
                introduction.setImageResource(R.drawable.agreement);
                break;
            case R.id.btn_commit:
                // Nothing is validated or sent unless the agreement box is ticked. The checks then
                // run in order: phone empty, code empty, phone format. A blank phone therefore
                // reports the empty-phone message, not the format one.
                if (checkbox.isChecked()) {
                    if (StringUtils.isEmpty(etPhone.getText().toString())) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                        return;
                    }
                    if (StringUtils.isEmpty(etCode.getText().toString())) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_ac_code_not_empty));
                        return;
                    }
                    if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                        return;
                    }
                    //隐藏键盘
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    // Submitting starts with code verification, not registration;
                    // getWeChatRegister runs only from the "200" branch of that check.
                    getIdentifyingResult();
                } else {
                    MyToast.show(this, APP.getContext().getString(R.string.str_order_agree_xy));
                }
                break;
            default:
                break;
        }
    }
    /**
     * 发送手机验证码
     */
    private void getIdentifyingCode() {
        // The phone and a type value of "6" pass through RequestUtil.getRequestData and are
        // serialized by GsonUtil into a UTF-8 JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("type", "6");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<GetIdentifyingCodeResultBean> mCodeObservable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getIdentifyingCode(body);
        // HttpManager.subscriber passes the parsed response to onSuccess, where getCheckNum
        // branches on its status; onFailure only shows the message it receives.
        HttpManager.get().subscriber(mCodeObservable, new SimpleObserver<GetIdentifyingCodeResultBean>() {
            @Override
            public void onSuccess(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
                getCheckNum(getIdentifyingCodeResultBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
    /**
     * 校验验证码
     */
    private void getIdentifyingResult() {
        // This sends the same phone and type "6" as the send request, plus the typed code under
        // "checkNum".
        final Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("checkNum", etCode.getText().toString());
        map.put("type", "6");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<StatusBean> mBean = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).identifyingResult(body);
        HttpManager.get().subscriber(mBean, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean bean) {
                // The status is compared as a string. "200" moves on to registration, while "204",
                // "300" and "500" each show their own toast. Any other value leaves the switch
                // without action.
                String status = bean.getStatus();
                switch (status) {
                    case "200":
                        getWeChatRegister();
                        break;
                    case "204":
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_code_error));
                        break;
                    case "300":
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tjr_not_exist));
                        break;
                    case "500":
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
                        break;
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void getWeChatRegister() {
        // The payload combines the WeChat fields from the Intent with AccountUtils data: the city
        // longitude as "longitude", the city latitude as "dimensional", the area code and the
        // client id. It also carries the fixed logWay "1" and logDevice "2", the referrer text
        // (sent even when empty) and the phone.
        final Map<String, Object> map = new HashMap<>();
        map.put("wechatOpenId", wechatOpenId);
        map.put("nickname", nickname);
        map.put("headimgurl", headimgurl);
        map.put("sex", sex);
        map.put("longitude", AccountUtils.getCityLng());
        map.put("dimensional", AccountUtils.getCityLat());
        map.put("areaCode", AccountUtils.getAdCode());

        map.put("logWay", "1");
        map.put("logDevice", "2");
        map.put("clientId", AccountUtils.getClientId());
        map.put("referrer", etRecommend.getText().toString());
        map.put("phone", etPhone.getText().toString());
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<LoginIfoResult> mInfoResultBean = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getUserWeChatRegister(body);
        HttpManager.get().subscriber(mInfoResultBean, new SimpleObserver<LoginIfoResult>() {
            @Override
            public void onSuccess(LoginIfoResult loginIfoResult) {
                Log.e("wechat",loginIfoResult.toString());
                getCheckLoginResultStatus(loginIfoResult);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Status "200" stores the session and closes the screen. "204", "300" and "500" show fixed
     * messages, and any other status passes the server msg to ToastUtils.showErrorCode. The whole
     * body sits in a try block, so an exception, for example from a null status or user, is
     * printed and the activity stays open.
     */
    private void getCheckLoginResultStatus(LoginIfoResult loginIfoResult) {
        try {
            String status = loginIfoResult.getStatus();
            switch (status) {
                case "200":
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
                    //保存 信息
                    AccountUtils.putToken(loginIfoResult.getToken());
                    AccountUtils.putUserId(loginIfoResult.getUser().getId());
                    AccountUtils.putUserNickName(loginIfoResult.getUser().getNickname());
                    AccountUtils.putUserPhotoString(loginIfoResult.getUser().getPhoto());
                    SpUtils.put(mContext,"chat","userMame", loginIfoResult.getUser().getNickname());
                    SpUtils.put(mContext,"chat","userIcon", loginIfoResult.getUser().getPhoto());
                    SpUtils.put(mContext,"chat","userNo", loginIfoResult.getUser().getUserNo());
                    //主播状态
                    AccountUtils.putIsActor(String.valueOf(loginIfoResult.getUser().getIsActor()));

                    //保存用户号
                    AccountUtils.putUserNo(loginIfoResult.getUser().getUserNo());
                    //保存vip等级
                    AccountUtils.setVipType(loginIfoResult.getUser().getVipType());
                    // The user object is fetched once more into a local, and the remaining fields
                    // are read from it.
                    UserInfo user = loginIfoResult.getUser();
                    //保存性别
                    AccountUtils.setSex(user.getSex() + "");
                    //土豪榜等级信息
                    AccountUtils.putUserTotalMoney(user.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(user.getMoneyGrade());
                    //英雄榜等级信息
                    AccountUtils.putUserTotalExp(user.getTotalExper());
                    AccountUtils.putUserExpLevel(user.getExperLevel());
                    AccountUtils.putUserExpGrade(user.getExperGrade());
                    //判断是否是超管
                    AccountUtils.putIsSuperAdmin(user.getIsLive());
                    // finish is reached only after every value above is stored, so the screen
                    // closes only on this path.
                    finish();
                    break;
                case "204":
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                    break;
                case "300":
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tjr_not_exist));
                    break;
                case "500":
                    ToastUtils.showShort(APP.getContext().getString(R.string.server_error));
                    break;
                default:
                    ToastUtils.showErrorCode(loginIfoResult.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only status "200" starts TimeCountUtil.countDown on btnCode, with 60000 and 1000 and the
     * retry label, and confirms the send. "201", "202", "203", "300" and "500" each map to their
     * own message, and anything else shows the generic server error.
     */
    public void getCheckNum(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
        if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "200")) {
            TimeCountUtil.countDown(WeChatRegisterActivity.this, btnCode, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "201")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "202")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "203")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "300")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "500")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.server_error));
        }
    }
}
