/*
 * Completes an account registration for a user who arrives with WeChat profile data in the
 * fragment arguments, asking for a phone number, an SMS code and a password. The send-code button
 * validates the phone and starts behavior verification, whose listener either starts a 60-second
 * countdown or shows a status message; returnCode offers a second path through getIdentifyingCode
 * and getCheckNum. Submitting validates the form and posts it, and getCheckLoginResultStatus hands
 * a "200" result to loginIM, which logs into IM, updates the IM profile and stores the account;
 * setnickname then finishes the activity with result 100. The progress dialog opened at submit is
 * closed on each failing branch shown.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.LoginIfoResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.BehaviorVerificationUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.LogUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeCountUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;
import com.video.yx.view.VerificationCodeDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 微信注册
 */

public class WeichatRegistFragment extends BaseFragment implements VerificationCodeDialog.ImgCodeCallBack {


    @BindView(R.id.et_phone)
    EditClearText mEtPhone;
    @BindView(R.id.et_recommend)
    EditClearText mEtRecommend;
    @BindView(R.id.layout_code)
    RelativeLayout mLayoutCode;
    @BindView(R.id.layout_pwd)
    RelativeLayout mLayoutPwd;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.reg_agment)
    TextView mRegAgment;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    Intent intent;
    /**
     * Assigned in onCreateView and released in onDestroyView, so these two calls must stay paired.
     */
    Unbinder unbinder;

    @BindView(R.id.et_pwd)
    EditClearText mEtPwd;
    @BindView(R.id.et_again_pwd)
    EditClearText mEtPwdAgain;
    @BindView(R.id.et_code)
    EditClearText mEtCode;
    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.introduction)
    ImageView mIntroduction;

    /**
     * Created in initVer; its listener, not the click handler, receives the outcome of the code
     * request started from the send-code button.
     */
    private BehaviorVerificationUtils bvUtils;

    /**
     * Filled from the fragment arguments in initView and sent unchanged in the registration
     * request; they stay null, and sex stays 0, when no arguments are set.
     */
    private String wechatOpenId;
    private String nickname;
    private String headimgurl;
    private int sex;
    private VerificationCodeDialog mVerificationCodeDialog;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_wechat_register;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Arguments are read here, so they must be set before the view is built; a missing "sex"
        // key gives 0 from getInt.
        Bundle bundle = getArguments();
        if (bundle != null) {
            wechatOpenId = bundle.getString("wechatOpenId");
            nickname = bundle.getString("nickname");
            headimgurl = bundle.getString("headimgurl");
            sex = bundle.getInt("sex");
        }
        // Must run before any click on the send-code button, since that click calls bvUtils
        // directly.
        initVer();
    }

    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(mActivity);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean bean) {
                // Status strings map to messages: "200" means the code was sent and locks mBtnCode
                // for a 60000 ms countdown ticking every 1000 ms, which is 60 ticks; "300" reports
                // the phone as already registered; any unlisted status falls to the generic server
                // error.
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    TimeCountUtil.countDowntwo(getActivity(), mBtnCode, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                } else if (StringUtils.equals(bean.getStatus(), "201")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                } else if (StringUtils.equals(bean.getStatus(), "202")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
                } else if (StringUtils.equals(bean.getStatus(), "203")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
                } else if (StringUtils.equals(bean.getStatus(), "300")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                } else if (StringUtils.equals(bean.getStatus(), "500")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
                } else {
                    ToastUtils.showShort(R.string.server_error);
                }
            }

            @Override
            public void loginSuccess(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; after this the bound view fields must not be
        // used.
        unbinder.unbind();
    }

    /**
     * Ids without a matching case below reach default and do nothing.
     */
    @OnClick({2131297255, 2131297215, 2131296640, 2131296828, 2131296641, 2131299593})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // The empty check comes first so that an empty field gets its own message rather
                // than the format error from isMobileExact.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                }
                if (!RegexUtils.isMobileExact(mEtPhone.getText().toString())) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                    return;
                }
                // Passes type "1" and two empty strings; the result arrives later through the
                // listener set in initVer, so the countdown starts only after a success status.
                bvUtils.customVerity(mEtPhone.getText().toString(), "1", "", "");
                // The keyboard is hidden only once a valid phone has started verification; the
                // early returns leave it open.
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
                break;
            case R.id.btn_commit:
                // The agreement checkbox gates the whole submit: when unchecked no field is
                // validated and only the agree prompt shows.
                if (mCheckbox.isChecked()) {
                    // Order decides which message the user sees: phone empty, code empty, phone
                    // format, password rule, then password match; the first failure returns.
                    if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                        MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                        return;
                    }

                    if (StringUtils.isEmpty(mEtCode.getText().toString())) {
                        MyToast.show(getActivity(), APP.getContext().getString(R.string.str_ac_code_not_empty));
                        return;
                    }

                    if (!RegexUtils.isMobileExact(mEtPhone.getText().toString())) {
                        MyToast.show(getActivity(), APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                        return;
                    }

                    if (!RegexUtils.isPwd(mEtPwd.getText().toString())) {
                        MyToast.show(getActivity(), APP.getContext().getString(R.string.str_spa_psd_need_zm));
                        return;
                    }

                    // Compared exactly with equals, so a trailing space in either field counts as
                    // a mismatch.
                    if (!mEtPwd.getText().toString().equals(mEtPwdAgain.getText().toString())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_two_psd_not));
                        return;
                    }

                    if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    }
                    // Reached only when all five checks pass; the request reads the fields again,
                    // so they must not be cleared before this call.
                    getWeChatRegister();
                } else {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_order_agree_xy));
                }
                break;
            case R.id.reg_agment:
                // This local intent shadows the intent field.
                Intent intent = new Intent(getActivity(), WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCAL_USER);
                startActivity(intent);
                break;
            case R.id.introduction:
                // Tapping the introduction image hides it, and no code in this class makes it
                // visible again.
                mIntroduction.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Logs into IM, updates the IM profile, and only then persists the account data. The progress
     * dialog is dismissed on every path. If the profile update fails, nothing is stored and an
     * error is shown.
     */
    private void loginIM(final LoginIfoResult loginInfoResult, String id, String userImSig) {
        // id and userImSig come from the "200" registration result; the progress dialog opened in
        // getWeChatRegister is still showing here, and each callback below closes it.
        TUIKit.login(id, userImSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_not_common_use));
            }

            @Override
            public void onSuccess(Object data) {
                HashMap<String, Object> profileParam = new HashMap<>();
                profileParam.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                profileParam.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
                profileParam.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
                //将上面的资料传给腾讯的服务器，要跟登录的同步
                TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(R.string.server_error);
                    }

                    @Override
                    public void onSuccess() {

                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
                        // The user fields below assume getUser() is non-null, which
                        // getCheckLoginResultStatus already relied on when it read the id.
                        AccountUtils.putToken(loginInfoResult.getToken());
                        AccountUtils.putUserId(loginInfoResult.getUser().getId());
                        AccountUtils.putUserNickName(loginInfoResult.getUser().getNickname());
                        AccountUtils.putUserPhotoString(loginInfoResult.getUser().getPhoto());
                        // The keys "userMame", "userIcon" and "userNo" are written under "chat"
                        // exactly as spelled; readers must use the same spelling.
                        SpUtils.put(mContext, "chat", "userMame", loginInfoResult.getUser().getNickname());
                        SpUtils.put(mContext, "chat", "userIcon", loginInfoResult.getUser().getPhoto());
                        SpUtils.put(mContext, "chat", "userNo", loginInfoResult.getUser().getUserNo());
                        AccountUtils.putIsActor(String.valueOf(loginInfoResult.getUser().getIsActor()));
                        AccountUtils.putNobleLive(loginInfoResult.getUser().getNobleLevel());
                        AccountUtils.putVipLive(loginInfoResult.getUser().getVipLevel());
                        AccountUtils.putUpgradeLevel(loginInfoResult.getUser().getUpgradeLevel());
                        // isVip is a string flag: only exactly "1" sets VIP, while null, empty or
                        // any other value clears it, so "0" and "true" both give false.
                        if (!TextUtils.isEmpty(loginInfoResult.getUser().getIsVip()) && "1".equals(loginInfoResult.getUser().getIsVip())) {
                            AccountUtils.setIsVip(true);
                        } else {
                            AccountUtils.setIsVip(false);
                        }
                        AccountUtils.setVipType(loginInfoResult.getUser().getVipType());
                        AccountUtils.putUserNo(loginInfoResult.getUser().getUserNo());
                        AccountUtils.setPeas(loginInfoResult.getUser().getPeas());
                        AccountUtils.putPhone(loginInfoResult.getUser().getPhone());
                        UserInfo userInfo = loginInfoResult.getUser();
                        // Concatenation with "" turns the value into text, so a sex of 2 is stored
                        // as "2".
                        AccountUtils.setSex(userInfo.getSex() + "");
                        AccountUtils.putUserTotalMoney(userInfo.getTotalMoney());
                        AccountUtils.putUserMoneyLevel(userInfo.getMoneyLevel());
                        AccountUtils.putUserMoneyGrade(userInfo.getMoneyGrade());
                        AccountUtils.putUserTotalExp(userInfo.getTotalExper());
                        AccountUtils.putUserExpLevel(userInfo.getExperLevel());
                        AccountUtils.putUserExpGrade(userInfo.getExperGrade());
                        // The IM login flag is written last, after all of the user data above.
                        AccountUtils.putImLogin("true");
                        // The activity is finished inside setnickname, so all the stored data
                        // above is written before the screen closes.
                        setnickname();
                        Log.e("tag", "modifySelfProfile success");
                    }
                });
            }
        });
    }

    /**
     * Sends nickname, photo and friend-request mode to the IM profile. On failure it logs, and the
     * activity still finishes since login data is stored.
     */
    public void setnickname() {
        HashMap<String, Object> profileParam = new HashMap<>();
        profileParam.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileParam.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
        profileParam.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        //将上面的资料传给腾讯的服务器，要跟登录的同步
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                // The fragment may be detached by the time this async callback fires, and the null
                // check then skips setResult and finish. Both callbacks return result code 100
                // with an empty Intent, so the caller gets the same result either way.
                if (getActivity() != null) {
                    getActivity().setResult(100, new Intent());
                    getActivity().finish();
                }
            }

            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    getActivity().setResult(100, intent);
                    getActivity().finish();
                }

                Log.e("tag", "modifySelfProfile success");
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view; unbinder must be set here
        // because onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 手机账号注册
     */
    private void getWeChatRegister() {
        // The dialog shown here is closed by whichever later branch ends the flow: onFailure
        // below, a non-"200" status, or a callback in loginIM.
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        // The WeChat fields may be null; the map is wrapped by RequestUtil.getRequestData and sent
        // as a JSON body.
        params.put("wechatOpenId", wechatOpenId);
        params.put("userPassword", mEtPwd.getText().toString());
        params.put("nickname", nickname);
        params.put("checkNum", mEtCode.getText().toString());
        params.put("headimgurl", headimgurl);
        params.put("type", 1);
        params.put("sex", sex);
        params.put("longitude", AccountUtils.getCityLng());
        params.put("dimensional", AccountUtils.getCityLat());
        params.put("areaCode", AccountUtils.getAdCode());
        params.put("logWay", "1");
        params.put("logDevice", "1");
        params.put("clientId", AccountUtils.getClientId());
        params.put("referrer", "");
        params.put("phone", mEtPhone.getText().toString());
        Map<String, Object> data = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(data));
        Observable userRegister = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserWeChatRegister(body);
        HttpManager.get().subscriber(userRegister, new SimpleObserver<LoginIfoResult>() {
            @Override
            public void onSuccess(LoginIfoResult result) {
                // the result carries the login token and IM signature, so only the status is logged
                LogUtils.e("wechat", result == null ? "null" : String.valueOf(result.getStatus()));
                // Status handling, including a null result, is left to getCheckLoginResultStatus,
                // which catches the resulting exceptions.
                getCheckLoginResultStatus(result);
            }
            @Override
            public void onFailure(int errCode, String msg) {
                // A failed request never reaches the status switch, so the dialog has to be closed
                // here.
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 登录返回状态判断
     *
     * @param result
     */
    private void getCheckLoginResultStatus(LoginIfoResult result) {
        try {
            // Switching on a null status throws. That exception, like one from a null result or
            // user, is caught below, which closes the dialog and shows an error. Only "200" leaves the progress dialog open,
            // handing it on to loginIM.
            switch (result.getStatus()) {
                case "200":
                    String id = result.getUser().getId();
                    String userImSig = result.getUser().getUserImSig();
                    AccountUtils.putUserImSig(userImSig);
                    loginIM(result, id, userImSig);
                    break;
                // Here "300" means a missing referrer, while in the code-request statuses it means
                // the phone is already registered; in this switch that message comes from "204".
                case "300":
                    ProgressHelp.get().dismissDialog();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tjr_not_exist));
                    break;
                case "204":
                    ProgressHelp.get().dismissDialog();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                    break;
                case "500":
                    ProgressHelp.get().dismissDialog();
                    ToastUtils.showShort(R.string.server_error);
                    break;
                default:
                    ProgressHelp.get().dismissDialog();
                    // Any other status shows the server's own msg text through showErrorCode.
                    ToastUtils.showErrorCode(result.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ProgressHelp.get().dismissDialog();
            ToastUtils.showShort(R.string.server_error);
        }
    }

    /**
     * 验证码获取输出
     */
    public void getCheckNum(GetIdentifyingCodeResultBean bean){
            // Uses the same status-to-message mapping as the listener in initVer, for codes
            // requested through the image-code path; "200" locks the button for 60 seconds.
            if (StringUtils.equals(bean.getStatus(), "200")) {
                TimeCountUtil.countDowntwo(getActivity(), mBtnCode, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
            } else if (StringUtils.equals(bean.getStatus(), "201")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
            } else if (StringUtils.equals(bean.getStatus(), "202")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
            } else if (StringUtils.equals(bean.getStatus(), "203")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
            } else if (StringUtils.equals(bean.getStatus(), "300")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
            } else if (StringUtils.equals(bean.getStatus(), "500")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
            } else {
                ToastUtils.showShort(R.string.server_error);
            }
    }

    /**
     * 验证码
     */
    private void getIdentifyingCode(String imgCode) {
        // Type "1" matches the type that the send-code button passes to customVerity; imgcode
        // carries the value handed to returnCode.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("type", "1");
        map.put("imgcode", imgCode);
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(data));
        Observable identifyingCode = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getIdentifyingCode(body);
        HttpManager.get().subscriber(identifyingCode, new SimpleObserver<GetIdentifyingCodeResultBean>() {
            @Override
            public void onSuccess(GetIdentifyingCodeResultBean result) {
                // If an image-code dialog is held, it is closed only on success; on failure it
                // stays open and only the message shows.
                if (mVerificationCodeDialog != null) {
                    mVerificationCodeDialog.dismiss();
                }
                getCheckNum(result);

            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void returnCode(String startYkm, String imgCode) {
        // Receives the image code from the VerificationCodeDialog callback; startYkm is not used
        // by this method.
        getIdentifyingCode(imgCode);
    }
}
