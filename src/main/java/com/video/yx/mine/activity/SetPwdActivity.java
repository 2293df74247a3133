/*
 * Lets the user set or change the password for a phone account. onCreate makes the window full
 * screen, binds the views, reads the phone, verification code and an optional "from" marker from
 * the intent, and makes tapping the issall container hide the keyboard. On commit the two entries
 * are checked and sent through ChangePresentImpl, using xiugai when "from" is present and setPwd
 * otherwise. A "200" reply in commitPwd clears the stored login data and opens EduLoginActivity.
 * The two eye buttons each toggle whether their field shows its text.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.edu.user.login.activity.EduLoginActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.ChangePresentImpl;
import com.video.yx.mine.present.ipresenter.ChangePwdView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

//设置密码
public class SetPwdActivity extends AppCompatActivity implements ChangePwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.img_again_eye)
    ImageView imgAgainEye;
    @BindView(R.id.issall)
    LinearLayout issall;
    /**
     * Current visibility of each password field; false means masked, which matches the eye_close
     * icon.
     */
    boolean isShowPwd = false;
    boolean isAgainShowPwd = false;
    /**
     * One map reused for every submit; its four keys are overwritten each time.
     */
    Map<String, Object> map;
    String phone;
    private String code;
    ChangePresentImpl changePresent;
    String pwd;
    String pwdAgain;
    Intent intent;
    /**
     * A non-empty "from" extra selects the change call (xiugai) over the first-time set call
     * (setPwd).
     */
    private String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // features can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        // Must follow setContentView so the @BindView ids exist in the view tree.
        ButterKnife.bind(this);
        map = new HashMap<>();
        phone = getIntent().getStringExtra("phone");
        from = getIntent().getStringExtra("from");

        code = getIntent().getStringExtra("code");
        Log.i("phone", phone);
        changePresent = new ChangePresentImpl(this);
        //收键盘
        issall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.chick_eye, R.id.click_again_eye, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Both entries are trimmed, so surrounding spaces neither count toward the length
                // nor cause a mismatch.
                pwd = etPwd.getText().toString().trim();
                pwdAgain = etAgainPwd.getText().toString().trim();
                if (KeyboardUtils.isSoftInputVisible(SetPwdActivity.this)) {
                    KeyboardUtils.hideSoftInput(SetPwdActivity.this);
                }
                // Checks run in order and stop at the first failure: at least 6 characters, then
                // RegexUtils.isPwd, then equality with the second entry. For example, "abc12" (5
                // characters) gets the enter-password toast, while "abc123" goes on to the pattern
                // check.
                if (pwd.length() > 5) {
                    boolean isPwd = RegexUtils.isPwd(pwd);
                    if (isPwd) {
                        if (!pwd.isEmpty()) {
                            // StringUtils.equals compares the two trimmed entries; on a mismatch a
                            // toast is shown and nothing is sent.
                            if (StringUtils.equals(pwd, pwdAgain)) {
                                map.put("phone", phone);
                                map.put("userPassword", pwd.trim());
                                map.put("userId", AccountUtils.getUerId());
                                // checkNum carries the verification code passed in by the
                                // launching screen.
                                map.put("checkNum", code);
                                if (!TextUtils.isEmpty(from)){
                                    changePresent.xiugai(RequestUtil.getRequestData(map),SetPwdActivity.this);

                                }else {
                                    changePresent.setPwd(RequestUtil.getRequestData(map), SetPwdActivity.this);

                                }
                            } else {
                                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_two_psd_not));
                            }

                        } else {
                            MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_ac_psd_not_empty));
                        }

                    } else {
                        MyToast.show(SetPwdActivity.this,APP.getContext().getString(R.string.str_spa_psd_need_zm));
                    }

                } else {
                    MyToast.show(SetPwdActivity.this, APP.getContext().getString(R.string.str_spa_psd_input_psd));
                }

                break;
            case R.id.chick_eye:
                // Each toggle flips its flag, switches between masked and plain text, and swaps
                // the icon. It then moves the cursor to the end, because changing the
                // transformation method resets the cursor.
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
        }
    }

    @Override
    public void commitPwd(StatusBean statusBean) {
        Log.i("pwd", statusBean.toString());
        // Only "200" counts as success; any other status shows the submit-failure toast and leaves
        // the screen open.
        switch (statusBean.getStatus()) {
            case "200":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_change_success));
                // The stored token, user id, VIP type and user number are blanked and the
                // store-apply flag is reset, so the user must sign in again with the new password
                // before returning.
                AccountUtils.putToken("");
                AccountUtils.putUserId("");
                AccountUtils.setVipType("");
                AccountUtils.putUserNo("");
                AccountUtils.putDisplayApplyStoreOnece(false);
                Intent intent = new Intent(SetPwdActivity.this, EduLoginActivity.class);
                intent.putExtra("exit","exit");
                startActivity(intent);
                finish();
                break;
            default:
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_tj_fail));
                break;
        }

    }

    @Override
    public void error(String errorMsg) {
        // Errors are logged and the user sees the failure message.
        Log.e("error", "pwd:" + errorMsg);
        MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_tj_fail));
    }

    @Override
    public void successCode(StatusBean statusBean) {

    }

    @Override
    public void successCheckPhone(StatusBean statusBean) {

    }
}
