/*
 * Sets the user's payment password (second password) after an SMS check. The code button sends the
 * phone and CODE_TYPE through ChangePresentImpl, whose answer reaches successCode, where the
 * button counts down on success. commit checks the code and the two password entries locally, then
 * posts the data straight to setSecondPwd through HttpManager instead of the presenter. Name and
 * id number are added only when needIdentity was set in initView. A "200" status finishes the
 * screen; other outcomes are toasted.
 */
package com.video.yx.mine.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.ChangePresentImpl;
import com.video.yx.mine.present.ipresenter.ChangePwdView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeCountUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 支付密码（二级密码）：绑定手机收验证码；已实名的用户另填姓名与身份证号；6 位数字密码输两遍
 */
public class SecondPasswordActivity extends BaseActivity implements ChangePwdView {

    /** 短信验证码类型：支付密码 */
    private static final String CODE_TYPE = "4";

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_name)
    EditClearText personName;
    @BindView(R.id.et_card_number)
    EditClearText cardNumber;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.et_password3)
    EditText et_password3;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.issall)
    LinearLayout issall;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_see3)
    ImageView image_see3;
    @BindView(R.id.image_see2)
    ImageView image_see2;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.defaultLayout)
    LinearLayout defaultLayout;
    @BindView(R.id.identify)
    LinearLayout identify;
    @BindView(R.id.et_code)
    EditClearText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;

    /**
     * Used only to send the SMS code; the other presenter callbacks are empty on this screen.
     */
    private ChangePresentImpl changePresent;
    /**
     * Fixed once in initView from the stored identification. It decides both whether the identity
     * rows show and whether commit sends them, so the two stay in step.
     */
    private boolean needIdentity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_password;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_second_pwd_title));
        changePresent = new ChangePresentImpl(this);
        tv_phone.setText(AccountUtils.getPhone());
        // A real-name verified user confirms the name and id number on record as well.
        needIdentity = !TextUtils.isEmpty(AccountUtils.getIdentification());
        identify.setVisibility(needIdentity ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.image_see2, R.id.image_see3, R.id.btn_code, R.id.btn_commit, R.id.iv_left, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both back icons close the screen without sending anything.
            case R.id.iv_left:
                finish();
                break;
            case R.id.image_see2:
                togglePassword(et_password2, image_see2);
                break;
            case R.id.image_see3:
                togglePassword(et_password3, image_see3);
                break;
            case R.id.btn_code:
                Map<String, Object> map = new HashMap<>();
                map.put("phone", AccountUtils.getPhone());
                map.put("type", CODE_TYPE);
                // The phone comes from the stored account, not from an input, so the code goes to
                // the bound number.
                changePresent.getCode(RequestUtil.getRequestData(map), this);
                break;
            case R.id.btn_commit:
            // The button and the text action run the same commit.
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void togglePassword(EditText editText, ImageView eye) {
        // The current transformation decides the direction: a masked field becomes plain text and
        // a plain one is masked again.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // The eye icon is selected while the text is visible.
        eye.setSelected(hidden);
        // Puts the cursor back at the end of the text after the switch.
        editText.setSelection(editText.getText().length());
    }

    private void commit() {
        // All three inputs are trimmed first, so spaces around a password are dropped before the
        // checks.
        String code = et_code.getText().toString().trim();
        String pwd = et_password2.getText().toString().trim();
        String again = et_password3.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_second_pwd_code_empty));
            return;
        }
        // The pattern must match the whole string: "123456" passes, while "12345", "1234567" and
        // "12a456" fail.
        if (!pwd.matches("\\d{6}")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_second_pwd_six_digits));
            return;
        }
        // Runs only after the format check passes; for example "123456" and "123465" stop here.
        if (!pwd.equals(again)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_second_pwd_not_same));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("phone", AccountUtils.getPhone());
        map.put("checkNum", code);
        map.put("secondPwd", pwd);
        // Name and id number are sent only for users who have an identification on record.
        if (needIdentity) {
            map.put("realName", personName.getText().toString().trim());
            map.put("idNumber", cardNumber.getText().toString().trim());
        }
        // The map is wrapped by RequestUtil.getRequestData and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).setSecondPwd(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean result) {
                ToastUtils.showShort(result.getMsg());
                // The server message is toasted in every case, and only status "200" closes the
                // screen.
                if ("200".equals(result.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows the message, and the form keeps its input for another try.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void successCode(StatusBean statusBean) {
        if ("200".equals(statusBean.getStatus())) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
            // Passes 60000 ms in all with a 1000 ms step, which is sixty one-second steps, and the
            // get-again text for the button.
            TimeCountUtil.countDown(this, btn_code, 60000, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
        } else {
            ToastUtils.showShort(statusBean.getMsg());
        }
    }

    @Override
    public void error(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void successCheckPhone(StatusBean statusBean) {
    }

    @Override
    public void commitPwd(StatusBean statusBean) {
    }
}
