/*
 * Runs the phone-number sign-up screen. It checks the phone number and both password fields on the
 * device, asks for a verification code through a behaviour-verification helper, and submits the
 * sign-up through an account presenter. Every button click goes into onViewClicked. Server replies
 * come back two ways: through the helper's listener set up in initVer, and through the presenter
 * callbacks registerResult and getCheckNum. initView must run before any click, because it creates
 * the presenter and the helper those clicks call. The IRegisterView getters expose the raw text of
 * the phone, password, code and referrer fields.
 */
package com.video.yx.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.AccountPresenterImpl;
import com.video.yx.mine.present.ipresenter.IAccountPresenter;
import com.video.yx.mine.view.iview.IRegisterView;
import com.video.yx.util.BehaviorVerificationUtils;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeCountUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;
import com.video.yx.view.VerificationCodeDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 *
 * 注册
 *
 */
public class RegistActivity extends BaseActivity implements IRegisterView, VerificationCodeDialog.ImgCodeCallBack {
    @BindView(R.id.et_phone)
    EditClearText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;



    /**
     * True while the first password is shown as plain text. It starts false, so the text starts
     * hidden, and only the click_eye branch of onViewClicked flips it.
     */
    boolean isShowPwd = false;



    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.img_again_eye)
    ImageView imgAgainEye;
    /**
     * The same flag for the confirmation field, toggled on its own through click_again_eye.
     */
    boolean isAgainShowPwd = false;
    @BindView(R.id.et_code)
    EditClearText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    RegistCallback registCallback;

    private IAccountPresenter mAccountPresenter;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.issall)
    RelativeLayout issall;
    @BindView(R.id.et_recommend)
    EditClearText et_recommend;
    @BindView(R.id.introduction)
    ImageView introduction;
    @BindView(R.id.btn_recommend)
    Button btn_recommend;
    /**
     * Both code-reply handlers dismiss this on status 200, and each checks it for null first.
     */
    private VerificationCodeDialog verificationCodeDialog;
    /**
     * Behaviour-verification helper built in initVer. The btn_code branch calls customVerity on
     * it, and the reply arrives in the listener registered there.
     */
    private BehaviorVerificationUtils bvUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The presenter is built with this activity as its view, so it has to exist before any
        // button can reach register or getIdentifyingCode.
        mAccountPresenter = new AccountPresenterImpl(this);
        // Tapping the issall container closes the soft keyboard, so the user can dismiss it by
        // tapping outside the fields.
        issall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手动隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        initVer();
    }

    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(this);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                // Status codes are compared as strings. Status 200 means the code went out, and
                // any status not listed falls to the generic server-error toast.
                if (StringUtils.equals(statusBean.getStatus(), "200")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                    if (verificationCodeDialog != null) {
                        verificationCodeDialog.dismiss();
                    }
                    //让获取验证码的按钮不可点
                    TimeCountUtil.countDown(RegistActivity.this, btnCode, 60000L, 1000L, APP.getContext().getString(R.string.str_bpa_again_get_code));
                } else if (StringUtils.equals(statusBean.getStatus(), "201")) { //手机号没有注册
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                } else if (StringUtils.equals(statusBean.getStatus(), "202")) {//非法手机号
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
                } else if (StringUtils.equals(statusBean.getStatus(), "203")) {//发送失败
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
                } else if (StringUtils.equals(statusBean.getStatus(), "300")) { //该手机号已注册
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                } else if (StringUtils.equals(statusBean.getStatus(), "500")) { //服务器异常
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
                } else {
                    ToastUtils.showShort(R.string.server_error);
                }
            }

            // Nothing happens here on this screen.
            @Override
            public void loginSuccess(String userName) {

            }
        });
    }

    /**
     * Every alternative in the group is three characters, and eight more digits follow, so only
     * 11-digit strings can match. Example: 13912345678 passes through 13[0-9] plus eight digits.
     * 14612345678 fails, because after 14 only 5, 7 or 9 are allowed. The pattern is compiled
     * again on every call.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void returnCode(String randStr, String ticket) {
        // The image-code dialog calls this with its two result strings, and they go unchanged to
        // the presenter together with mActivity.
        mAccountPresenter.getIdentifyingCode(mActivity, randStr, ticket);
    }


    @Override
    protected void initListener() {

    }

    public interface RegistCallback {
        void regist();
    }

    public void setRegistCallback(RegistCallback registCallback) {
        this.registCallback = registCallback;
    }

    /**
     * One handler for the eight ids wired in RegistActivity_ViewBinding. It branches on the
     * clicked view's id.
     */
    @OnClick({R.id.title_back, R.id.click_eye, R.id.click_again_eye, R.id.btn_commit, R.id.btn_code, R.id.introduction, R.id.btn_recommend, R.id.reg_agment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // The keyboard is hidden first, when it is showing, and then the screen closes.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                finish();
                break;
            case R.id.click_eye:
                // Changing the transformation method redraws the text, so setSelection afterwards
                // puts the caret back at the end of what was typed.
                if (isShowPwd) {
                    isShowPwd = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye_close);
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    isShowPwd = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye);
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.click_again_eye:
                if (isAgainShowPwd) {
                    isAgainShowPwd = false;
                    etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgAgainEye.setImageResource(R.mipmap.eye_close);
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().length());
                } else {
                    isAgainShowPwd = true;
                    etAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgAgainEye.setImageResource(R.mipmap.eye);
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().length());
                }
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order, and each failure shows one toast and stops. The
                // order is: agreement box ticked, untrimmed length over 5, trimmed text accepted
                // by RegexUtils.isPwd, then both fields equal. Example: a 5-character password
                // fails the length test before the pattern is tried, while 6 characters passes it.
                if (checkBox.isChecked()) {
                    if (etPwd.getText().toString().length() > 5) {
                        if (RegexUtils.isPwd(etPwd.getText().toString().trim())) {
                            if (StringUtils.equals(etPwd.getText().toString(), etAgainPwd.getText().toString())) {
                                // The keyboard is hidden only once the request has started. Every
                                // failed check leaves it open.
                                mAccountPresenter.register();
                                if (KeyboardUtils.isSoftInputVisible(this)) {
                                    KeyboardUtils.hideSoftInput(this);
                                }
                            } else {
                                MyToast.show(this, APP.getContext().getString(R.string.str_spa_two_psd_not));
                            }
                        } else {
                            MyToast.show(this, APP.getContext().getString(R.string.str_spa_psd_need_zm));
                        }
                    } else {
                        MyToast.show(this, APP.getContext().getString(R.string.str_spa_psd_input_psd));
                    }

                } else {
                    MyToast.show(this, APP.getContext().getString(R.string.str_order_agree_xy));
                }

                break;
            case R.id.btn_code:
                // Before a code is requested, the phone must be non-empty and pass
                // isChinaPhoneLegal, and the passwords must pass RegexUtils.isPwd and match. This
                // branch has no length check and no trim, and it does not look at the agreement
                // box.
                if (StringUtils.isEmpty(getRegisterAccount())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                } else if (!isChinaPhoneLegal(getRegisterAccount())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                    return;
                } else if (!RegexUtils.isPwd(etPwd.getText().toString())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_spa_psd_need_zm));
                    return;
                } else if (!etPwd.getText().toString().equals(etAgainPwd.getText().toString())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_two_psd_not));
                    return;
                }
                // The outcome comes back through the listener registered in initVer, not through
                // this method.
                bvUtils.customVerity(getRegisterAccount(), "1", "", "");

                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.introduction:
                // Tapping the overlay image hides it again. The btn_recommend branch below is what
                // shows it, with the agreement drawable.
                introduction.setVisibility(View.GONE);
                break;
            case R.id.btn_recommend:
                introduction.setVisibility(View.VISIBLE);
                introduction.setImageResource(R.drawable.agreement);
                break;
            case R.id.reg_agment:
                Intent intent = new Intent(RegistActivity.this, WebAcitivity.class);
                // WebAcitivity receives the user-agreement address from Constant under the
                // INTENT_KEY_URL extra.
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCAL_USER);
                RegistActivity.this.startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public String getRegisterAccount() {
        // The getters return field text as typed, without trimming, so leading or trailing spaces
        // reach whatever reads them.
        return etPhone.getText().toString();
    }

    @Override
    public String getRegisterPassword() {
        return etPwd.getText().toString();
    }

    @Override
    public String getIdentifyingCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getReferrerStr() {
        return et_recommend.getText().toString();
    }

    @Override
    public void registerResult(StatusBean statusBean) {
        // On 200 the screen closes after the toast. Status 300 and unknown statuses show the
        // server's own msg, and only 500 uses a local message.
        if (StringUtils.equals(statusBean.getStatus(), "200")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_ac_register_success));
            finish();
        } else if (StringUtils.equals(statusBean.getStatus(), "300")) {
            ToastUtils.showShort(statusBean.getMsg());
        } else if (StringUtils.equals(statusBean.getStatus(), "500")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
        } else {
            ToastUtils.showShort(statusBean.getMsg());
        }


    }

    @Override
    public void getCheckNum(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
        // The same status table as the helper's listener in initVer. Both start the same 60-second
        // countdown on 200.
        if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "200")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
            if (verificationCodeDialog!=null){
                verificationCodeDialog.dismiss();
            }
             //让获取验证码的按钮不可点
            TimeCountUtil.countDown(this, btnCode, 60000L, 1000L, APP.getContext().getString(R.string.str_bpa_again_get_code));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "201")) { //手机号没有注册
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "202")) {//非法手机号
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "203")) {//发送失败
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
        }else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "300")) { //该手机号已注册
            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
        }else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "500")) { //服务器异常
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
        } else {
            ToastUtils.showShort(R.string.server_error);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
