/*
 * Binds a WeChat account, identified by an openId from the fragment arguments, to a phone number
 * verified by SMS code. It then logs the returned user into the IM service and stores the account
 * data. Codes are requested through BehaviorVerificationUtils, or through getIdentifyingCode when
 * the image-code dialog calls back; both show a toast for the status and start a 60-second
 * countdown on "200". Submitting shows a progress dialog and runs getWeChatBind,
 * getCheckLoginResultStatus, loginIM and setnickname in turn. Each failure dismisses the dialog,
 * and the last step finishes the activity with result code 100.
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
import com.v8090.dev.http.callback.ProgressObserver;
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
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeCountUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.view.EditClearText;
import com.video.yx.view.VerificationCodeDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 微信绑定手机号及注册
 */

public class WeichatBindFragment extends BaseFragment implements VerificationCodeDialog.ImgCodeCallBack {

    @BindView(R.id.et_phone)
    EditClearText mEtPhone;

    @BindView(R.id.et_code)
    EditClearText mEtCode;

    @BindView(R.id.btn_recommend)
    Button mBtnRecommend;
    @BindView(R.id.layout_code)
    RelativeLayout mLayoutCode;

    @BindView(R.id.et_recommend)
    EditClearText mEtRecommend;

    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.reg_agment)
    TextView mRegAgment;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.introduction)
    ImageView mIntroduction;
    @BindView(R.id.issall)
    RelativeLayout mIssall;

    /**
     * Created in initVer. Its listener reports the outcome of the code request started from the
     * get-code button.
     */
    private BehaviorVerificationUtils bvUtils;
    /**
     * Read from the arguments in initView. It stays null if no arguments were supplied, and is
     * sent as it is in the bind request.
     */
    private String wechatOpenId;
    Intent intent;
    /**
     * Set in onCreateView and released in onDestroyView, so those two calls have to come as a
     * pair.
     */
    Unbinder unbinder;
    private VerificationCodeDialog mVerificationCodeDialog;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            wechatOpenId = bundle.getString("wechatOpenId");
        }
        // initVer has to run before the get-code button is used, because the click handler calls
        // bvUtils without a null check.
        initVer();
    }

    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(mActivity);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean bean) {
                // Only status "200" starts the countdown: 60 * 1000L ms in steps of 1000 ms, which
                // is 60 ticks, with the again-get-code label. Every other listed status only shows
                // its toast. Any status not listed gets the generic server error toast.
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    TimeCountUtil.countDowntwo(getActivity(), mBtnCode, 60 * 1000L, 1000L, APP.getContext()
                            .getString(R.string.str_bpa_again_get_code));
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
            public void loginSuccess(String id) {

            }
        });
    }

    @Override
    protected void initListener() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_code, R.id.btn_recommend, R.id.introduction, R.id.btn_commit, R.id.reg_agment, R.id.issall, 2131296828})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_code://获取验证码
                // The phone text is checked without trimming: first for empty, then against the
                // exact mobile pattern. Only a valid number reaches customVerity with type "6",
                // after which the keyboard is hidden.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                } else if (!RegexUtils.isMobileExact(mEtPhone.getText().toString())) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                } else {
                    bvUtils.customVerity(mEtPhone.getText().toString(), "6", "", "");
                    if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    }
                }
                break;

            case R.id.btn_commit://提交
                // Clicks that FastClickUtil reports as too fast are dropped. The agreement
                // checkbox is checked before any field, so an unchecked box shows the agreement
                // toast even when the fields are empty.
                if(!FastClickUtil.isFastClick()){
                    if (mCheckbox.isChecked()) {
                        if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                        } else if (StringUtils.isEmpty(mEtCode.getText().toString())) {
                            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_ac_code_not_empty));
                        } else if (!RegexUtils.isMobileExact(mEtPhone.getText().toString())) {
                            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                        } else {
                            // The keyboard is hidden before getWeChatBind opens its progress
                            // dialog.
                            if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                                KeyboardUtils.hideSoftInput(getActivity());
                            }
                            getWeChatBind();
                        }
                    } else {
                        MyToast.show(getActivity(), APP.getContext().getString(R.string.str_order_agree_xy));
                    }
                }
                break;

            case R.id.btn_recommend:
                // Shows the agreement image. Tapping that image, the introduction case, hides it
                // again.
                mIntroduction.setVisibility(View.VISIBLE);
                mIntroduction.setImageResource(R.drawable.agreement);
                break;

            case R.id.introduction:
                mIntroduction.setVisibility(View.GONE);
                break;

            case R.id.reg_agment: {// 显示协议
                Intent intent = new Intent(getActivity(), WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCAL_USER);
                startActivity(intent);
                break;
            }

        }
    }

    private void loginIM(final LoginIfoResult loginInfoResult, String id, String userSig) {
        // Logs into the IM service with the user id and signature from the bind result. The
        // progress dialog opened in getWeChatBind stays up until one of the nested callbacks
        // dismisses it.
        TUIKit.login(id, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                HashMap<String, Object> profileMap = new HashMap<>();
                // This first profile update reads the nickname and photo from AccountUtils before
                // the new user's values are stored below, so it sends whatever was stored before.
                // setnickname repeats the update after the values are stored.
                profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
                profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // If this profile update fails, nothing from the login result is stored
                        // and the activity stays open.
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(R.string.server_error);
                    }

                    @Override
                    public void onSuccess() {
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
                        // Copies the token, ids, levels, VIP state, balances and experience from
                        // the bind result into AccountUtils and the chat preferences. Only after
                        // that is the IM login marked as done.
                        AccountUtils.putToken(loginInfoResult.getToken());
                        AccountUtils.putUserId(loginInfoResult.getUser().getId());
                        AccountUtils.putUserNickName(loginInfoResult.getUser().getNickname());
                        AccountUtils.putUserPhotoString(loginInfoResult.getUser().getPhoto());
                        SpUtils.put(mContext, "chat", "userMame", loginInfoResult.getUser().getNickname());
                        SpUtils.put(mContext, "chat", "userIcon", loginInfoResult.getUser().getPhoto());
                        SpUtils.put(mContext, "chat", "userNo", loginInfoResult.getUser().getUserNo());
                        AccountUtils.putIsActor(String.valueOf(loginInfoResult.getUser().getIsActor()));
                        AccountUtils.putNobleLive(loginInfoResult.getUser().getNobleLevel());
                        AccountUtils.putVipLive(loginInfoResult.getUser().getVipLevel());
                        AccountUtils.putUpgradeLevel(loginInfoResult.getUser().getUpgradeLevel());
                        // isVip becomes true only for the exact string "1". Null, empty or any
                        // other value gives false.
                        if (!TextUtils.isEmpty(loginInfoResult.getUser().getIsVip()) && "1".equals(loginInfoResult.getUser().getIsVip())) {
                            AccountUtils.setIsVip(true);
                        } else {
                            AccountUtils.setIsVip(false);
                        }
                        AccountUtils.setVipType(loginInfoResult.getUser().getVipType());
                        AccountUtils.putUserNo(loginInfoResult.getUser().getUserNo());
                        AccountUtils.setPeas(loginInfoResult.getUser().getPeas());
                        AccountUtils.putPhone(loginInfoResult.getUser().getPhone());
                        UserInfo user = loginInfoResult.getUser();
                        AccountUtils.setSex(user.getSex() + "");
                        AccountUtils.putUserTotalMoney(user.getTotalMoney());
                        AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                        AccountUtils.putUserMoneyGrade(user.getMoneyGrade());
                        AccountUtils.putUserTotalExp(user.getTotalExper());
                        AccountUtils.putUserExpLevel(user.getExperLevel());
                        AccountUtils.putUserExpGrade(user.getExperGrade());
                        AccountUtils.putIsSuperAdmin(user.getIsLive());
                        AccountUtils.putImLogin("true");
                        // Runs after every value above is stored, so its profile update carries
                        // the new nickname and photo.
                        setnickname();
                    }
                });
            }

            @Override
            public void onError(String module, int code, String errMsg) {
                //错误回调
                ProgressHelp.get().dismissDialog();
                // When the IM login fails, the dialog is dismissed, no account data is stored and
                // the activity stays open.
                Log.e("imlogin fail", errMsg);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_not_common_use));
            }
        });
    }

    /**
     * Sends the stored nickname, the photo and the need-confirm allow type to the IM profile. It
     * then finishes the host activity with result code 100 whether the update succeeds or fails.
     */
    public void setnickname() {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On failure this logs, and the activity still finishes since login data is stored.
                Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                // getActivity returns null once the fragment is detached, so the result is set and
                // the activity finished only while a host is present.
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
            }
        });

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_wechat_bind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the ButterKnife unbinder for this view, which onDestroyView relies on being set
        // here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void getWeChatBind() {
        // The dialog opened here is closed by the failure branches below or by the callbacks in
        // loginIM.
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> maps = new HashMap<>();
        // The request carries the openId, the SMS code, type 6, fixed logWay and logDevice
        // strings, the client id and the untrimmed phone. RequestUtil wraps the map before it is
        // serialised to JSON.
        maps.put("wechatOpenId", wechatOpenId);//  用户的唯一标识
        maps.put("checkNum", mEtCode.getText().toString());//短信验证码
        maps.put("type", 6);// 6 微信绑定
        maps.put("logWay", 1 + "");
        maps.put("logDevice", 2 + "");
        maps.put("clientId", AccountUtils.getClientId());
        maps.put("phone", mEtPhone.getText().toString());
        Map<String, Object> requestData = RequestUtil.getRequestData(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable getUserWeChatBind = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserWeChatBind(body);

        // A successful response goes to getCheckLoginResultStatus. A failure dismisses the dialog
        // and shows the failure message.
        HttpManager.get().subscriber(getUserWeChatBind, new SimpleObserver<LoginIfoResult>() {
            @Override
            public void onSuccess(LoginIfoResult result) {
                getCheckLoginResultStatus(result);
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    private void getCheckLoginResultStatus(LoginIfoResult result) {
        try {
            // Switching on a null status, or reading a null user, throws. The catch below prints
            // the stack trace, dismisses the dialog and shows an error.
            switch (result.getStatus()) {
                // Only "200" continues the flow: the IM signature is stored and loginIM is called
                // with the user id. Any other status ends the flow with the server's message.
                case "200":
                    String id = result.getUser().getId();
                    String sig = result.getUser().getUserImSig();
                    AccountUtils.putUserImSig(sig);
                    loginIM(result, id, sig);
                    break;
                default:
                    ProgressHelp.get().dismissDialog();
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
     * Applies the same status-to-toast mapping as the BehaviorVerificationUtils listener to the
     * image-code request. For example, "300" shows the already-registered message and starts no
     * countdown.
     */
    public void getCheckNum(GetIdentifyingCodeResultBean result) {
        if (StringUtils.equals(result.getStatus(), "200")) {
            TimeCountUtil.countDowntwo(getActivity(), mBtnCode, 60 * 1000L, 1000L, APP.getContext()
                    .getString(R.string.str_bpa_again_get_code));
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
        } else if (StringUtils.equals(result.getStatus(), "201")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
        } else if (StringUtils.equals(result.getStatus(), "202")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
        } else if (StringUtils.equals(result.getStatus(), "203")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));

        } else if (StringUtils.equals(result.getStatus(), "300")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
        } else if (StringUtils.equals(result.getStatus(), "500")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
        } else {
            ToastUtils.showShort(R.string.server_error);
        }

    }

    @Override
    public void returnCode(String code, String data) {
        // Called back by the verification dialog. Only data, the entered image code, is used; code
        // is ignored.
        getIdentifyingCode(data);
    }

    /**
     * 获取验证码
     */
    private void getIdentifyingCode(String data) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", mEtPhone.getText().toString());
        // Type is the string "6" here, the same value passed to customVerity.
        maps.put("type", "6");
        maps.put("imgcode", data);
        Map<String, Object> requestData = RequestUtil.getRequestData(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable identifyingCode = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getIdentifyingCode(body);
        HttpManager.get().subscriber(identifyingCode, new ProgressObserver<GetIdentifyingCodeResultBean>(mActivity) {

            @Override
            public void onSuccess(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
                // Any verification dialog held here is dismissed before the status is evaluated.
                if (mVerificationCodeDialog != null) {
                    mVerificationCodeDialog.dismiss();
                }
                getCheckNum(getIdentifyingCodeResultBean);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the message is shown, and a held verification dialog stays open.
                ToastUtils.showShort(message);
            }
        });

    }

}
