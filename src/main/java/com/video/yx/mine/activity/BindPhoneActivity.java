/*
 * A screen for verifying a phone number with an SMS code. The user enters a phone number and taps
 * btn_code. After a format check, this starts a 60-second countdown on the button and asks
 * ChangePresentImpl for a code of type "3". The user then enters the code and taps btn_commit,
 * which sends the phone, the code and the same type "3" to checkPhone. The presenter reports back
 * through the ChangePwdView methods: successCode turns statuses into toasts. successCheckPhone
 * returns the phone to the calling screen with RESULT_OK on "200". The phone field is shared
 * between the click handler and that result.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.ChangePresentImpl;
import com.video.yx.mine.present.ipresenter.ChangePwdView;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeCountUtil;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseBannerActivity implements ChangePwdView {
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_code)
    EditText tv_code;
    @BindView(R.id.btn_code)
    Button btn_code;

    /**
     * Built in onCreate with this activity as its ChangePwdView, so the presenter's results arrive
     * in successCode and successCheckPhone.
     */
    ChangePresentImpl changePresent;

    /**
     * Overwritten on each tap of either button. successCheckPhone returns whichever value was read
     * last.
     */
    private String phone;
    private String code;
    /**
     * Reused for every code request. put overwrites the same two keys, so each request carries the
     * latest phone and type "3".
     */
    Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_bindphone);
        setColumnText(APP.getContext().getString(R.string.str_bpa_verify_tel));

        changePresent = new ChangePresentImpl(this);
        map = new HashMap<>();
    }

    @OnClick({R.id.btn_code, R.id.btn_commit})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code://获取验证码
                phone = tv_phone.getText().toString();
                // Sends only a non-empty phone that passes RegexUtils.isMobileExact. Anything else
                // gets the "enter a correct number" toast and starts no countdown.
                if (!phone.isEmpty() && RegexUtils.isMobileExact(phone)) {
                    // 60000 ms total in 1000 ms steps gives 60 ticks. The countdown starts before
                    // the server has replied, whatever that reply turns out to be.
                    TimeCountUtil.countDown(BindPhoneActivity.this, btn_code, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));

                    map.put("phone", phone);
                    map.put("type", "3");
                    changePresent.getCode(RequestUtil.getRequestData(map), BindPhoneActivity.this);
                } else {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_input_right_tel));
                }
                // The keyboard is hidden after either branch, valid or not.
                if (KeyboardUtils.isSoftInputVisible(BindPhoneActivity.this)) {
                    KeyboardUtils.hideSoftInput(BindPhoneActivity.this);
                }
                break;
            case R.id.btn_commit:
                phone = tv_phone.getText().toString();
                code = tv_code.getText().toString();
                // Emptiness is checked before format. An empty phone or code gets the "not empty"
                // toast, while a filled but malformed phone gets the "correct number" toast.
                if (!phone.isEmpty() && !code.isEmpty()) {
                    if (RegexUtils.isMobileExact(phone)) {
                        changePresent.checkPhone(phone, code, "3", BindPhoneActivity.this);
                    } else {
                        MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_input_right_tel));
                    }
                } else {
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_or_code_not_empty));
                }
                break;
        }
    }

    /**
     * Required by ChangePwdView but does nothing on this screen.
     */
    @Override
    public void commitPwd(StatusBean bean) {

    }

    /**
     * Only "200" reports that a code was sent. Each listed error status has its own toast, and any
     * other status gets the generic send-failure toast.
     */
    @Override
    public void successCode(StatusBean bean) {
        switch (bean.getStatus()) {
            case "200"://code发送成功
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                break;
            case "201"://手机号不存在 电话错误
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                break;
            case "202"://非法手机号
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
                break;
            case "203"://发送失败
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_send_fail));
                break;
            case "300"://本手机号已绑定
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_tel_already_bind));
                break;
            case "500":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_asa_server_error));
                break;
            default:
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_send_fail));
                break;
        }
    }


    /**
     * Errors from the presenter are ignored here, so no message is shown.
     */
    @Override
    public void error(String msg) {

    }

    @Override
    public void successCheckPhone(StatusBean loginClient) {
        switch (loginClient.getStatus()) {
            case "200"://绑定手机号成功
                // The caller receives the number under the extra key "phone" together with
                // RESULT_OK, and the screen closes.
                Intent mIntent = new Intent();
                mIntent.putExtra("phone", phone);
                BindPhoneActivity.this.setResult(RESULT_OK, mIntent);
                BindPhoneActivity.this.finish();
                break;
            default:
                // Every status other than "200" shows the same code-does-not-match message and
                // keeps the screen open.
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_code_not_pp_tel));
                break;
        }
    }


}
