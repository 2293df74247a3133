/*
 * Runs a phone-number login screen with two modes that the user switches between: phone plus
 * password, or phone plus SMS code. In password mode, tapping login first runs a behaviour
 * verification through one helper; its success callback then sends the password login request. In
 * code mode, the same label that opens "forgot password" instead asks a second helper to send a
 * code and starts a 60-second countdown; tapping login then sends the code login request. Every
 * successful login stores the IM signature, checks the account is a teacher when isTeacher is set,
 * and then saves the account data through loginSaveData. The host sets the teacher flag, the
 * agreement flag and the success callback through the public setters before the user taps login.
 */
package com.video.yx.edu.user.login.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.user.inner.RegisterSuccessInterface;
import com.video.yx.edu.user.login.activity.EduForgetPsdActivity;
import com.video.yx.edu.user.util.LKStringUtil;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.LoginIfoResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.BehaviorVerificationUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment state is loginType (0 for password, 1 for SMS code), the two flags set by the host, and
 * the countdown timer that drives the code label through the base handler.
 */
public class EduLoginFragment extends BaseFragment {

    @BindView(R.id.et_fel_inputTel)
    EditText etFelInputTel;
    @BindView(R.id.et_fel_inputPsd)
    EditText etFelInputPsd;
    @BindView(R.id.tv_fel_forgetPsd)
    TextView tvFelForgetPsd;
    @BindView(R.id.tv_fel_codeLogin)
    TextView tvFelCodeLogin;
    @BindView(R.id.tv_fel_login)
    TextView tvFelLogin;
    @BindView(R.id.tv_fel_loginType)
    TextView tvFelLoginType;

    @BindView(R.id.et_fel_inputCode)
    EditText etFelInputCode;


    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //验证码倒计时
    private CountDownTimer mCodeCountDownTimer;
    // 行为验证码
    private BehaviorVerificationUtils bvUtils;
    /**
     * Kept apart from bvUtils so that a successful code request starts the countdown instead of
     * sending a password login; each helper has its own listener set in initVer.
     */
    private BehaviorVerificationUtils bvUtilCode;
    /**
     * Called only after a confirmed teacher login; it may be null, and then a teacher login saves
     * data but leaves the screen open.
     */
    private RegisterSuccessInterface loginSuccessInterface;


    // 登录类型 0,账号密码登录  1,验证码功能
    private int loginType = 0;
    /**
     * When true, a status-200 login goes through isExistTeacher before anything is saved; when
     * false it is saved straight away as userType 0.
     */
    private boolean isTeacher = false;
    /**
     * Defaults to false, so the login button does nothing but show a toast until the host calls
     * setAgreeXY(true).
     */
    private boolean isAgreeXY = false;

    public void setTeacher(boolean teacher) {
        Log.e("chenqi","result登录是否老师=="+isTeacher);
        isTeacher = teacher;
    }

    public void setAgreeXY(boolean agreeXY) {
        isAgreeXY = agreeXY;
    }


    public void setLoginSuccessInterface(RegisterSuccessInterface loginSuccessInterface) {
        this.loginSuccessInterface = loginSuccessInterface;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_login;
    }

    @Override
    protected void initView() {
        // onClickView dereferences both verification helpers, so they have to exist before any of
        // the views can be clicked.
        initVer();
    }

    @Override
    protected void initListener() {
        etFelInputTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // These watchers only swap the login button's background. The click handler does
                // its own validation. The button shows as active when the trimmed phone has
                // exactly 11 characters and the visible password or code input is filled in.
                String tel = s.toString().trim();
                String psd = loginType == 1 ? etFelInputCode.getText().toString().trim() : etFelInputPsd.getText().toString().trim();

                // Example in code mode: phone "13800000000" with code "123" gives length 3, so the
                // button stays inactive; code "1234" makes it active.
                if (TextUtils.isEmpty(tel) || tel.length() != 11 || TextUtils.isEmpty(psd) || (loginType == 1 && psd.length() <= 3)) {
                    loginSuccess(false);
                } else {
                    loginSuccess(true);
                }

            }
        });

        // This watcher ignores loginType, because the password field is hidden and cleared in code
        // mode. When setLoginStr clears this field, the watcher fires with empty text and turns
        // the button inactive.
        etFelInputPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String psd = s.toString().trim();
                String tel = etFelInputTel.getText().toString().trim();

                if (TextUtils.isEmpty(tel) || tel.length() != 11 || TextUtils.isEmpty(psd)) {
                    loginSuccess(false);
                } else {
                    loginSuccess(true);
                }

            }
        });

        // A code must be longer than 3 characters to count. Clearing this field when switching to
        // password mode fires the watcher and turns the button inactive.
        etFelInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String code = s.toString().trim();
                String tel = etFelInputTel.getText().toString().trim();

                if (TextUtils.isEmpty(tel) || tel.length() != 11 || TextUtils.isEmpty(code) || code.length() <= 3) {
                    loginSuccess(false);
                } else {
                    loginSuccess(true);
                }

            }
        });
    }

    @OnClick({R.id.tv_fel_forgetPsd, R.id.tv_fel_codeLogin, R.id.tv_fel_login})
    public void onClickView(View view) {
        switch (view.getId()) {
            // The same label does two jobs: in password mode it opens the forgot-password screen,
            // and in code mode (text "获取验证码") it requests an SMS code.
            case R.id.tv_fel_forgetPsd:
                if (loginType == 0){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), EduForgetPsdActivity.class);
                    startActivity(intent);
                }else if (loginType == 1){

                    String tel = etFelInputTel.getText().toString();
                    if (!LKStringUtil.isPhoneNumber(tel)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }
                    // Type "4" matches the type that login() sends with the code. The countdown
                    // starts only from bvUtilCode's onSuccess, after the server answers status
                    // "200".
                    bvUtilCode.customVerity(tel,"4","" , " ");
                }



                break;
            case R.id.tv_fel_codeLogin:
                // The label's current text picks the target mode; see setLoginStr.
                String loginText = tvFelCodeLogin.getText().toString();
                setLoginStr(loginText);
                break;

            case R.id.tv_fel_login:

                // The agreement gate comes before any input check, so no request of either kind is
                // made without it.
                if(!isAgreeXY){
                    ToastUtils.showShort( "请阅读并同意用户协议和隐私条款");
                   return;
                }

                String tel = etFelInputTel.getText().toString();
                // In password mode only the phone is checked here. The login request itself goes
                // out from bvUtils' onSuccess, which reads both fields again at that moment.
                if (loginType == 0) {
                    String psd = etFelInputPsd.getText().toString();
                    if (!LKStringUtil.isPhoneNumber(tel)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }
                    // Type "100" is the same value that loginServerHttp puts in the password login
                    // body.
                    bvUtils.customVerity(tel, "100", psd, AccountUtils.getClientId());
                } else {
                    String code = etFelInputCode.getText().toString();
                    // In code mode the phone is checked later, in checkLoginData, with
                    // RegexUtils.isMobileExact instead of LKStringUtil.isPhoneNumber.
                    if(!LKAppUtil.getInstance().isNumeric(code)){
                        ToastUtils.showShort("请输入正确的验证码");
                        return;
                    }
                    checkLoginData(tel, code);
                }


                break;

        }
    }


    //验证码初始化
    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(mActivity);
        bvUtilCode = new BehaviorVerificationUtils(mActivity);

        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean code) {
                // Only status "200" continues. The code returned by the verification is sent as
                // imgCode with the password request, and the phone and password are read from the
                // fields as they are now.
                if (code.getStatus().equals("200")) {
                    String tel = etFelInputTel.getText().toString();
                    String psd = etFelInputPsd.getText().toString();
                    loginServerHttp(tel, psd, AccountUtils.getClientId(), code.getCode());
                } else {
                    ToastUtils.showShort(code.getMsg());
                }
            }

            @Override
            public void loginSuccess(String result) {
                try {
                    LoginIfoResult loginInfoResult = GsonUtil.praseJsonToModel(result, LoginIfoResult.class);
                    switch (loginInfoResult.getStatus()) {
                        case "200":
                            loginInfoResult.getUser().getId();
                            // The IM signature is stored before the teacher check, so it is kept
                            // even when that check later rejects the account.
                            AccountUtils.putUserImSig(loginInfoResult.getUser().getUserImSig());
                                if (isTeacher) {
                                    isExistTeacher(loginInfoResult);
                                } else {
                                    loginSaveData(loginInfoResult, 0);
                                }
                            break;
                        default:
                            ToastUtils.showShort(loginInfoResult.getMsg());
                            break;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // loginSuccess is left empty here because this helper is used only to send codes.
        bvUtilCode.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean code) {
                if (code.getStatus().equals("200")){
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                    // 60000 ms gives a 60-second countdown with one tick per second.
                    startCountTime(60000);
                }else{
                    MyToast.show(getActivity(), code.getMsg());
                }
            }

            @Override
            public void loginSuccess(String result) {
            }
        });
    }


    /**
     * Checks run in order: empty phone, exact mobile pattern, empty code. The first failure shows
     * its toast and returns before any request.
     */
    private void checkLoginData(String tel, String code) {
        if (tel.isEmpty()) {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(tel)) {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_input_right_tel));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_spa_input_code));
            return;
        }
        login(tel,code);
    }

    /**
     * Sends the SMS-code login. The fields are wrapped by RequestUtil.getRequestData with
     * Constant.defPage and sent as a JSON body; the typed response is handled here.
     */
    private void login(String tel,String code) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("phone", tel);
        parmas.put("checkNum", code);
        parmas.put("type","4");
        parmas.put("logWay", "1");
        parmas.put("logDevice", "2");
        parmas.put("clientId", AccountUtils.getClientId());
        Map<String, Object> map = RequestUtil.getRequestData(parmas, Constant.defPage);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<LoginIfoResult> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).codeLogin(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<LoginIfoResult>() {
            @Override
            public void onSuccess(LoginIfoResult loginInfoResult) {

                try {
                    // Each of "400", "201", "300" and "500" shows its own message. Any other
                    // status matches no case, so nothing is shown and nothing is saved.
                    switch (loginInfoResult.getStatus()) {
                        case "200":
                            loginInfoResult.getUser().getId();
                            AccountUtils.putUserImSig(loginInfoResult.getUser().getUserImSig());
                            if (isTeacher) {
                                isExistTeacher(loginInfoResult);
                            } else {
                                loginSaveData(loginInfoResult, 0);
                            }
                            break;
                        case "400":
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_not_get_code));
                            break;
                        case "201":
                            //该用户账号已经经禁用
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_account_jy));
                            break;
                        case "300":
                            //验证码错误
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_code_error));
                            break;
                        case "500":
                            ToastUtils.showShort(R.string.server_error);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or HTTP failure: the observer's message is shown as given.
                MyToast.show(getActivity(),msg);
            }
        });

    }

    /**
     * Asks the teacher service whether the just-logged-in account is a teacher. It passes the
     * token from the fresh response in the headers, because that token is stored only later, in
     * loginSaveData.
     */
    private void isExistTeacher(LoginIfoResult loginInfoResult){
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant. newbaseUrl).getApiService(TeacherApiService.class)
                .existsTeacher(RequestUtil.getHeadersHaveToken(loginInfoResult.getToken()));
                HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

                    @Override
            public void onSuccess(String result) {
        Log.e("chenqi","result=="+result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 for a missing status, so a malformed reply goes to the rejection
            // toast.
            int status = jsonObject.optInt("status");
            String obj = jsonObject.optString("obj");

            // Only status 200 with obj "1" saves the login as a teacher (userType 1). Example:
            // {"status":200,"obj":"0"} shows the rejection toast, saves nothing, and the user
            // stays on this screen.
            if (200 == status){
                if ("1".equals(obj)){
                    loginSaveData(loginInfoResult,1);
                }else{
                    ToastUtils.showShort("你不是老师或者还未审核通过");
                }
            }else{
                ToastUtils.showShort("你不是老师或者还未审核通过");
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * Logs into TUIKit with the given id and signature, then updates the IM profile. Only when
     * both succeed does it store the account fields and call setnickname, which finishes the
     * activity. It never sets ROLE_TEACHER or calls loginSuccessInterface.
     */
    private void loginIM(LoginIfoResult loginInfoResult, String userId, String userSign) {
        TUIKit.login(userId, userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                HashMap<String, Object> profileMap = new HashMap<>();
                profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
                // 需要身份验证
                profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                        // When the profile update fails, none of the account fields are stored.
                        ToastUtils.showShort(R.string.server_error);
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            AccountUtils.putToken(loginInfoResult.getToken());
                            AccountUtils.putUserId(loginInfoResult.getUser().getId());
                            AccountUtils.putUserNickName(loginInfoResult.getUser().getNickname());
                            com.tencent.qcloud.uikit.business.chat.util.SpUtils.put(mContext, "chat","userMame",loginInfoResult.getUser().getNickname());
                            com.tencent.qcloud.uikit.business.chat.util.SpUtils.put(mContext, "chat","userIcon",loginInfoResult.getUser().getPhoto());
                            com.tencent.qcloud.uikit.business.chat.util.SpUtils.put(mContext, "chat","userNo",loginInfoResult.getUser().getUserNo());
                            AccountUtils.putUserPhotoString(loginInfoResult.getUser().getPhoto());
                            AccountUtils.putIsActor(String.valueOf(loginInfoResult.getUser().getIsActor()));
                            AccountUtils.putNobleLive(loginInfoResult.getUser().getNobleLevel());
                            AccountUtils.putVipLive(loginInfoResult.getUser().getVipLevel());

                            //会员升级
                            AccountUtils.putUpgradeLevel(loginInfoResult.getUser().getUpgradeLevel());
                            //是不是会员
                            if (!TextUtils.isEmpty(loginInfoResult.getUser().getIsVip()) && "1".equals(loginInfoResult.getUser().getIsVip())) {
                                AccountUtils.setIsVip(true);
                            } else {
                                AccountUtils.setIsVip(false);
                            }
                            AccountUtils.setVipType(loginInfoResult.getUser().getVipType());
                            AccountUtils.putUserNo(loginInfoResult.getUser().getUserNo());
                            AccountUtils.setPeas(loginInfoResult.getUser().getPeas());
                            AccountUtils.putPhone(loginInfoResult.getUser().getPhone());
                            UserInfo user_ = loginInfoResult.getUser();
                            AccountUtils.setSex(user_.getSex() + "");
                            AccountUtils.putUserTotalMoney(user_.getTotalMoney());
                            AccountUtils.putUserMoneyLevel(user_.getMoneyLevel());
                            AccountUtils.putUserMoneyGrade(user_.getMoneyGrade());
                            AccountUtils.putUserTotalExp(user_.getTotalExper());
                            AccountUtils.putUserExpLevel(user_.getExperLevel());
                            AccountUtils.putUserExpGrade(user_.getExperGrade());
                            AccountUtils.putIsSuperAdmin(user_.getIsLive());
                            AccountUtils.putRealNameAuthentication(user_.getActivityPersonnelId());
                            AccountUtils.putImLogin("true");
                            // setnickname reads the nickname and photo just stored above, so it
                            // has to come after those puts.
                            setnickname();
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_not_common_use));
            }
        });

    }

    /**
     * 保存登录信息
     *
     * @param loginInfoResult
     */
    private void loginSaveData(LoginIfoResult loginInfoResult,int	  userType) {
        // Copies the token and user fields into AccountUtils and the "chat" SpUtils group.
        // Everything is inside one try, so an exception, for example from a null user, skips the
        // remaining steps, including the role flag and closing the screen.
        try {
            AccountUtils.putToken(loginInfoResult.getToken());
            AccountUtils.putUserId(loginInfoResult.getUser().getId());
            AccountUtils.putUserNickName(loginInfoResult.getUser().getNickname());
            // These three "chat" entries store the nickname, photo and userNo under the keys
            // exactly as written.
            com.tencent.qcloud.uikit.business.chat.util.SpUtils.put(mContext, "chat","userMame",loginInfoResult.getUser().getNickname());
            com.tencent.qcloud.uikit.business.chat.util.SpUtils.put(mContext, "chat","userIcon",loginInfoResult.getUser().getPhoto());
            com.tencent.qcloud.uikit.business.chat.util.SpUtils.put(mContext, "chat","userNo",loginInfoResult.getUser().getUserNo());
            AccountUtils.putUserPhotoString(loginInfoResult.getUser().getPhoto());
            AccountUtils.putIsActor(String.valueOf(loginInfoResult.getUser().getIsActor()));
            AccountUtils.putNobleLive(loginInfoResult.getUser().getNobleLevel());
            AccountUtils.putVipLive(loginInfoResult.getUser().getVipLevel());
            //会员升级
            AccountUtils.putUpgradeLevel(loginInfoResult.getUser().getUpgradeLevel());
            //是不是会员
            if (!TextUtils.isEmpty(loginInfoResult.getUser().getIsVip()) && "1".equals(loginInfoResult.getUser().getIsVip())) {
                AccountUtils.setIsVip(true);
            } else {
                AccountUtils.setIsVip(false);
            }

            AccountUtils.setVipType(loginInfoResult.getUser().getVipType());
            AccountUtils.putUserNo(loginInfoResult.getUser().getUserNo());
            AccountUtils.setPeas(loginInfoResult.getUser().getPeas());
            AccountUtils.putPhone(loginInfoResult.getUser().getPhone());
            UserInfo user_ = loginInfoResult.getUser();
            AccountUtils.setSex(user_.getSex() + "");
            AccountUtils.putUserTotalMoney(user_.getTotalMoney());
            AccountUtils.putUserMoneyLevel(user_.getMoneyLevel());
            AccountUtils.putUserMoneyGrade(user_.getMoneyGrade());
            AccountUtils.putUserTotalExp(user_.getTotalExper());
            AccountUtils.putUserExpLevel(user_.getExperLevel());
            AccountUtils.putUserExpGrade(user_.getExperGrade());
            AccountUtils.putIsSuperAdmin(user_.getIsLive());
            AccountUtils.putRealNameAuthentication(user_.getActivityPersonnelId());
            AccountUtils.putImLogin("true");
            ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
            // Set before the branch, so both the teacher and the student path mark the login page
            // as passed.
            Content.LOGIN_PAGE_BACK = true;
            // userType 1 comes only from a confirmed isExistTeacher. That path leaves closing the
            // screen to loginSuccessInterface; the student path finishes the host activity itself.
            if(1==userType){
                //老师
                LKPrefUtil.putBoolean("ROLE_TEACHER", true);
                if(loginSuccessInterface !=null){
                    loginSuccessInterface.loginSuccess();
                }

            }else{
                LKPrefUtil.putBoolean("ROLE_TEACHER", false);
                getActivity().finish();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the password login. imgCode carries the code from the behaviour verification, and type
     * "100" matches the value bvUtils was given. The body is built without a page argument and
     * serialized with a new Gson.
     */
    private void loginServerHttp(String phoneNum, String userPassword, String clientId, String code) {
        Map<String, Object> parmas1 = new HashMap<>();
        parmas1.put("phone", phoneNum);
        parmas1.put("userPassword", userPassword);
        parmas1.put("type", "100");
        parmas1.put("clientId", clientId);
        parmas1.put("imgCode", code); // 二次验证码
        parmas1.put("logWay", "1");
        parmas1.put("logDevice", "2");
        Map<String, Object> map = RequestUtil.getRequestData(parmas1);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The response comes back as a String and is parsed by hand below.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).loginV1(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                LoginIfoResult loginIfoResult = GsonUtil.praseJsonToModel(result, LoginIfoResult.class);
                if ("200".equals(loginIfoResult.getStatus())) {
                    loginIfoResult.getUser().getId();
                    AccountUtils.putUserImSig(loginIfoResult.getUser().getUserImSig());
                    if (isTeacher) {
                        isExistTeacher(loginIfoResult);
                    } else {
                        loginSaveData(loginIfoResult, 0);
                    }
                } else {
                    // A non-200 status shows the server's msg through showErrorCode; nothing is
                    // saved.
                    ToastUtils.showErrorCode(loginIfoResult.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.show(getActivity(), msg);
            }
        });
    }

    /**
     * Pushes the stored nickname and photo to the IM profile, then finishes the activity on
     * success or error alike, so it must run after AccountUtils holds the new values.
     */
    public void setnickname() {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // The activity may already be gone when this callback arrives, so it is finished
                // only while still attached.
                if(getActivity() !=null){
                    Content.LOGIN_PAGE_BACK = true;
                    getActivity().finish();
                }
            }

            @Override
            public void onSuccess() {
                // The callback can arrive after the fragment is detached, so the activity is
                // finished only while one is attached. onError finishes it too.
                if(getActivity() !=null){
                    Content.LOGIN_PAGE_BACK = true;
                    getActivity().finish();
                }

            }
        });
    }

    private void setLoginStr(String loginStr) {
        // The switch label names the mode in use (the layout starts it at "账号密码登录", password
        // mode), so its current text decides the target.
        // "短信验证码登录" switches to password mode (0), and "账号密码登录" switches to code mode (1). Any
        // other text changes nothing. Both branches stop the countdown and clear the input being
        // hidden.
        if ("短信验证码登录".equals(loginStr)) {
            // Stopping the timer does not post message 13, so the label text and colour are reset
            // here directly instead.
            stopCountTimer();
            loginType = 0;
            tvFelCodeLogin.setText("账号密码登录");
            tvFelLoginType.setText("密码");
            tvFelForgetPsd.setText("忘记密码？");
            // The countdown paints this label orange, so switching modes restores the grey colour.
            tvFelForgetPsd.setTextColor(Color.parseColor("#999999"));
            etFelInputPsd.setVisibility(View.VISIBLE);
            etFelInputCode.setVisibility(View.GONE);
            // Clearing the hidden code field fires its watcher with empty text, which makes the
            // login button inactive for the new mode.
            etFelInputCode.setText("");
            etFelInputCode.setHint("请输入验证码");
        } else if ("账号密码登录".equals(loginStr)) {
            stopCountTimer();
            loginType = 1;
            tvFelCodeLogin.setText("短信验证码登录");
            tvFelLoginType.setText("验证码");
            tvFelForgetPsd.setText("获取验证码");
            tvFelForgetPsd.setTextColor(Color.parseColor("#999999"));

            etFelInputPsd.setVisibility(View.GONE);
            // Clearing the hidden password field fires its watcher, which makes the login button
            // inactive until a code is typed.
            etFelInputPsd.setText("");
            etFelInputPsd.setHint("请输入密码");
            etFelInputCode.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields are bound to the view returned by the base class; they are used
        // only after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling here keeps the timer from posting more ticks for a view that no longer
        // exists.
        stopCountTimer();
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // 12 carries the seconds left as a boxed Long from onTick; 13 marks the end and is mapped
        // to -1 so the label resets.
        switch (msg.what) {
            case 12:
                setSecondTime((Long) msg.obj);
                break;

            case 13:
                setSecondTime(-1);
                break;
        }
    }

    private void setSecondTime(long second) {
        // Zero or less restores the grey "获取验证码" label; a positive value shows orange seconds, for
        // example 59 gives "59 S".
        if (second <= 0) {
            tvFelForgetPsd.setTextColor(Color.parseColor("#999999"));
            tvFelForgetPsd.setText("获取验证码");
        } else {
            tvFelForgetPsd.setTextColor(Color.parseColor("#ffaf4a"));
            tvFelForgetPsd.setText(String.format("%s S", String.valueOf(second)));
        }
    }

    /**
     * Only swaps the login button's background; it has no effect on whether a click is accepted.
     */
    private void loginSuccess(boolean isSuccess) {
        if (isSuccess) {
            tvFelLogin.setBackground(getResources().getDrawable(R.drawable.shape_edu_btn_login_succ));
        } else {
            tvFelLogin.setBackground(getResources().getDrawable(R.drawable.shape_edu_btn_login));
        }
    }

    /**
     * 计时器
     */
    private void startCountTime(long second) {
        // A running countdown is never restarted, so a second successful code request during it
        // leaves the current count as it is.
        if (mCodeCountDownTimer != null) {
            return;
        }
        // Ticks every 1000 ms. The seconds are found by integer division, so 59500 ms left shows
        // as 59.
        mCodeCountDownTimer = new CountDownTimer(second, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = new Message();
                msg.what = 12;
                msg.obj = millisUntilFinished / 1000;
                // Ticks go through the base handler, and onHandleMsg updates the label from there.
                getHandler().sendMessage(msg);
            }

            @Override
            public void onFinish() {
                getHandler().sendEmptyMessage(13);
                // Clearing the field lets the next successful code request start a new countdown.
                stopCountTimer();
            }
        };

        mCodeCountDownTimer.start();
    }

    /**
     * Does nothing when no timer exists, so mode switches and onDestroyView can call it at any
     * time.
     */
    private void stopCountTimer() {
        if (mCodeCountDownTimer != null) {
            mCodeCountDownTimer.cancel();
            mCodeCountDownTimer = null;
        }
    }
}
