/*
 * Runs the screen that resets a forgotten password or changes the current one, choosing the mode
 * by whether the "xiu" intent extra is non-empty. Tapping the code button starts the
 * behaviour-verification helper for the phone, and a "200" status starts a 60-second countdown on
 * that button. The image-code dialog callback asks the presenter for a code instead. Tapping
 * submit checks the inputs in a fixed order, builds a request map and sends it through the
 * presenter, whose results come back through the ChangePwdView callbacks. The click handler and
 * those callbacks share the phone, mode and map fields.
 */
package com.video.yx.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.login.activity.EduLoginActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.ChangePresentImpl;
import com.video.yx.mine.present.ipresenter.ChangePwdView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.BehaviorVerificationUtils;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeCountUtil;
import com.video.yx.view.EditClearText;
import com.video.yx.view.VerificationCodeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view and as the image-code dialog's callback, so presenter results and
 * dialog input both land on this instance.
 */
public class PhoneVerifyActivity extends BaseActivity implements ChangePwdView, VerificationCodeDialog.ImgCodeCallBack {
    @BindView(R.id.et_phone)
    EditClearText etPhone;
    @BindView(R.id.et_code)
    EditClearText etCode;
    @BindView(R.id.et_pwd)
    EditClearText etPwd;
    @BindView(R.id.et_again_pwd)
    EditClearText etAgainPwd;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.issall)
    LinearLayout issall;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.img_again_eye)
    ImageView imgAgainEye;
    /**
     * Each flag tracks whether its password field is currently shown as plain text; both start
     * hidden and flip on every tap of their eye view.
     */
    boolean isShowPwd = false;
    boolean isAgainShowPwd = false;

    /**
     * Mode flag read from the intent: non-empty means change-password mode (type "3", xiugai);
     * null or empty means forgot-password mode (type "2", setPwd).
     */
    private String xiu;
    ChangePresentImpl changePresent;
    String code;
    /**
     * Last phone taken by the click handler; successCheckPhone forwards this value, so it holds
     * whatever the latest code or submit tap set.
     */
    String phone;
    /**
     * Request body shared by returnCode and the submit path; submit replaces it with a fresh map,
     * while returnCode adds keys to the current one.
     */
    Map<String, Object> map;
    private BehaviorVerificationUtils bvUtils;
    private VerificationCodeDialog verificationCodeDialog;

    @Override
    protected void initView() {
        xiu = getIntent().getStringExtra("xiu");
        changePresent = new ChangePresentImpl(this);
        map = new HashMap<>();
        // In change-password mode the phone comes from the stored account and the field is made
        // non-focusable, so the user cannot edit it.
        if (!TextUtils.isEmpty(xiu)) {
            etPhone.setText(AccountUtils.getPhone());
            etPhone.setFocusable(false);
            tvTitleName.setText(getString(R.string.str_update_password));
        } else {
            tvTitleName.setText(getString(R.string.str_forget_password));
        }

        // Tapping the root layout hides the soft keyboard. Passing 0 as flags means no special
        // hide conditions.
        issall.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });
        initVer();
    }

    /**
     * Builds the verification helper once per screen; onDestroy relies on bvUtils being non-null,
     * so this has to run during initView.
     */
    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(PhoneVerifyActivity.this);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean s) {
                // Only the string "200" counts as success here; any other status shows the
                // server's own message rather than a mapped string.
                switch (s.getStatus()) {
                    case "200":
                        MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                        if (verificationCodeDialog != null) {
                            verificationCodeDialog.dismiss();
                        }
                        // Turns btnCode into a countdown: 60000 ms in total with a 1000 ms tick
                        // gives 60 ticks, after which the button shows the "get code again" text.
                        TimeCountUtil.countDown(PhoneVerifyActivity.this, btnCode, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
                        break;
                    default:
                        MyToast.show(getApplicationContext(), s.getMsg());
                        break;
                }

            }

            @Override
            public void loginSuccess(String status) {

            }

        });
    }

    /**
     * One handler for all five bound views, with the view id picking the branch; pwd and againPwd
     * are used only by the submit branch.
     */
    @OnClick({R.id.iv_back, R.id.btn_code, R.id.btn_commit,R.id.click_eye, R.id.click_again_eye})
    public void onViewClicked(View v) {
        String pwd;
        String againPwd;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_code://发送验证码
                // In change-password mode the phone is re-read from the account rather than from
                // the field, even though initView already copied it there.
                if (!TextUtils.isEmpty(xiu)) {
                    phone = AccountUtils.getPhone();
                } else {
                    phone = etPhone.getText().toString();
                }
                if (phone.isEmpty()) {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                }

                // The type string tells the server which flow the code is for; returnCode sends
                // the same "3"/"2" pair, so the two paths must stay in step.
                if (!TextUtils.isEmpty(xiu)) {
                    //修改密码，type为3
                    bvUtils.customVerity(phone, "3", "", "");
                } else {
                    //忘记密码，type为2
                    bvUtils.customVerity(phone, "2", "", "");
                }

                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.btn_commit://提交
                // In change-password mode this field still holds the account phone set in
                // initView, so both modes read it here.
                phone = etPhone.getText().toString();
                code = etCode.getText().toString();
                // Both passwords are trimmed but the code is not, so a pasted code with spaces is
                // sent as typed.
                pwd = etPwd.getText().toString().trim();
                againPwd = etAgainPwd.getText().toString().trim();
                // The checks run in order and the first failure shows its toast and stops. For
                // example, an empty code with an empty password reports only the code.
                if (phone.isEmpty()) {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                }
                if (code.isEmpty()) {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_input_code));
                    return;
                }
                if (pwd.isEmpty()) {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_ac_psd_not_empty));
                    return;
                }
                // Length is counted after trimming: " abc12 " becomes "abc12" (5 characters) and
                // is rejected before the pattern check.
                if (pwd.length() < 6) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_spa_psd_input_psd));
                    return;
                }
                if (!RegexUtils.isPwd(pwd)) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_spa_psd_need_zm));
                    return;
                }
                // Compared after trimming both, so "abc123" and "abc123 " count as equal.
                if (!StringUtils.equals(pwd, againPwd)) {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_two_psd_not));
                    return;
                }
                // A fresh map means keys added earlier by returnCode (type, imgcode) are not sent
                // with the password request.
                map = new HashMap<>();
                map.put("phone", phone);
                map.put("userPassword", pwd);
                map.put("userId", AccountUtils.getUerId());
                map.put("checkNum", code);
                // Both branches report back through commitPwd. The mode picks which presenter
                // endpoint receives the same four keys.
                if (!TextUtils.isEmpty(xiu)) {
                    changePresent.xiugai(RequestUtil.getRequestData(map), this);
                } else {
                    changePresent.setPwd(RequestUtil.getRequestData(map), this);
                }
                break;
            case R.id.click_eye:
                if (isShowPwd) {
                    isShowPwd = false;
                    // Changing the transformation method can move the cursor, so the selection is
                    // put back at the end of the text after each toggle.
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye_close);
                    etPwd.setSelection(etPwd.getText().toString().length());//定位光标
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
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Presenter callback for the code request started by returnCode; each known status maps to its
     * own string and any other status gets a generic failure toast.
     */
    @Override
    public void successCode(StatusBean bean) {
        Log.i("code", bean.toString());
        switch (bean.getStatus()) {
            case "200":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                if (verificationCodeDialog != null) {
                    verificationCodeDialog.dismiss();
                }

                // Same countdown as the verification success path: 60 ticks of 1000 ms on btnCode.
                TimeCountUtil.countDown(this, btnCode, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
                break;
            case "201":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                break;
            case "202":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
                break;
            case "203":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_send_fail));
                break;
            case "300":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_already_bind));
                break;
            case "500":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_pda_app_exception));
                break;
            default:
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_send_fail));
                break;
        }
    }

    Intent intent;

    /**
     * On "200" it opens SetPwdActivity with the phone and mode, then finishes so Back does not
     * return here; any other status keeps the user on this screen.
     */
    @Override
    public void successCheckPhone(StatusBean bean) {
        Log.i("code", bean.toString());
        switch (bean.getStatus()) {
            case "200":
                intent = new Intent(getApplicationContext(), SetPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("from", xiu);
                startActivity(intent);
                finish();
                break;
            default:
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_not_pp_tel));
                break;
        }
    }

    @Override
    public void commitPwd(StatusBean bean) {
        Log.i("pwd", bean.toString());
        switch (bean.getStatus()) {
            case "200":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_change_success));
                AccountUtils.putToken("");
                AccountUtils.putUserId("");
                AccountUtils.setVipType("");
                AccountUtils.putUserNo("");
                // Clears this stored one-time flag along with the session values, so it will apply
                // again after the next login.
                AccountUtils.putDisplayApplyStoreOnece(false);
                Intent intent = new Intent(this, EduLoginActivity.class);
                // Passes the "exit" extra to the login screen along with the start request.
                intent.putExtra("exit", "exit");
                startActivity(intent);
                finish();
                break;
            default:
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_tj_fail));
                break;
        }
    }

    /**
     * Failures are only logged; the user sees no toast, and the countdown and inputs are left as
     * they were.
     */
    @Override
    public void error(String error) {
        Log.e("error", "verifyCode:" + error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; views are only reachable
        // through those fields after this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void returnCode(String s, String data) {
        map.put("phone", s);
        if (!TextUtils.isEmpty(xiu)) {
            map.put("type", "3");
        } else {
            map.put("type", "2");
        }
        map.put("imgcode", data);
        changePresent.getCode(RequestUtil.getRequestData(map), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the helper built in initVer; with no initVer call, bvUtils would be null
        // here and this line would throw.
        bvUtils.removeGt3Geetest();
    }

}
