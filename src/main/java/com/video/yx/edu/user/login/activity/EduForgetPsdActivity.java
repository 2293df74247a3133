/*
 * A password reset screen: the user requests a verification code for a phone number, then submits
 * the number, the code and the new password entered twice. A code request first checks the number
 * and then hands it to BehaviorVerificationUtils. That utility's listener turns the returned
 * status into a toast and, on status 200, starts a 60 second countdown. The countdown updates the
 * get-code label only through handler messages 100 and 101, which onHandleMsg receives. Submitting
 * checks every field locally, posts them to forgetPwd, and on success clears the stored account
 * data and closes the screen.
 */
package com.video.yx.edu.user.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.util.LKStringUtil;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.BehaviorVerificationUtils;
import com.video.yx.util.GsonUtil;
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

public class EduForgetPsdActivity extends BaseActivity {


    @BindView(R.id.et_aefP_inputTel)
    EditText etAefPInputTel;
    @BindView(R.id.et_aefP_inputCode)
    EditText etAefPInputCode;
    @BindView(R.id.tv_aefP_getCode)
    TextView tvAefPGetCode;
    @BindView(R.id.et_aefP_inputPsd)
    EditText etAefPInputPsd;
    @BindView(R.id.et_aefP_conPsd)
    EditText etAefPConPsd;
    /**
     * Stays null until initVer runs from initView. The get-code branch of onClickView relies on
     * it.
     */
    private BehaviorVerificationUtils bvUtils;

    /**
     * Non-null exactly while a countdown is running, so it doubles as the running flag.
     */
    private CountDownTimer mCodeCountDownTimer;

    /**
     * The call is ignored while a countdown is already running, so a repeated code request cannot
     * restart the timer or stack a second one.
     */
    private void startCountTime(long finishTime) {
        if (mCodeCountDownTimer != null) {
            return;
        }
        mCodeCountDownTimer = new CountDownTimer(finishTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds, so 59400ms
                // shows as 59. obj carries a boxed Long, which onHandleMsg unboxes with its long
                // cast.
                Message message = new Message();
                message.what = 100;
                message.obj = millisUntilFinished / 1000;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                // Message 101 resets the label. Stopping the timer clears the field so that the
                // next code request can start a fresh countdown.
                getHandler().sendEmptyMessage(101);
                stopPkCountTimer();
            }
        };
        mCodeCountDownTimer.start();
    }

    /**
     * Cancels the timer and forgets it. It does nothing when no timer is running, so both onFinish
     * and onDestroy may call it.
     */
    private void stopPkCountTimer() {
        if (mCodeCountDownTimer != null) {
            mCodeCountDownTimer.cancel();
            mCodeCountDownTimer = null;
        }
    }



    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Message 100 carries the remaining seconds. Message 101 means the countdown has finished,
        // so it passes -1 to force the reset branch.
        switch (msg.what) {
            case 100:
                setSecondTime((long) msg.obj);
                break;
            case 101:
                setSecondTime(-1);
                break;
        }
    }

    private void setSecondTime(long time) {
        // A value of zero or less restores the grey request label. A positive count shows the
        // seconds in orange, for example 42 S.
        if (time <= 0) {
            tvAefPGetCode.setTextColor(Color.parseColor("#999999"));
            tvAefPGetCode.setText("获取验证码");
        } else {
            tvAefPGetCode.setTextColor(Color.parseColor("#ffaf4a"));
            tvAefPGetCode.setText(String.format("%s S", String.valueOf(time)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Gives the status bar dark icons on a white background and sets fitsSystemWindows. The
        // second init call adds a white navigation bar.
        immersionBar.statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        immersionBar.navigationBarColor(R.color.white).init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_forget_psd;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from posting tick messages after the activity is
        // destroyed.
        stopPkCountTimer();
    }

    @Override
    protected void initView() {
        initVer();
    }

    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(this);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean status) {
                // Only status 200 starts the countdown, which runs for 60 * 1000 = 60000ms. Any
                // status not listed falls through to the generic server error toast.
                if (StringUtils.equals(status.getStatus(), "200")) {//验证码发送成功
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                    startCountTime(60*1000);
                } else if (StringUtils.equals(status.getStatus(), "201")) {//该手机号未注册
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                } else if (StringUtils.equals(status.getStatus(), "202")) {//手机号非法
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
                } else if (StringUtils.equals(status.getStatus(), "203")) {//验证码发送失败
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
                } else if (StringUtils.equals(status.getStatus(), "300")) {//手机号已被注册
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                } else if (StringUtils.equals(status.getStatus(), "500")) {//程序异常
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
                } else {//服务异常
                    ToastUtils.showShort(R.string.server_error);
                }
            }

            @Override
            public void loginSuccess(String token) {

            }
        });
    }

    @OnClick({R.id.iv_aefP_close, R.id.tv_aefP_login, R.id.tv_aefP_getCode})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aefP_close:
                finish();
                break;
            case R.id.tv_aefP_login://提交新密码
                //获取输入的手机号
                String tel = etAefPInputTel.getText().toString();
                //获取新密码
                String psd = etAefPInputPsd.getText().toString().trim();
                // The checks run in order, and the first one that fails shows its toast and stops:
                // phone format, then the rule for the trimmed password, then a match with the
                // trimmed confirmation, then a numeric code. The phone number and the code are
                // read without trimming.
                if (!LKStringUtil.isPhoneNumber(tel)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (!RegexUtils.isPwd(psd)) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_spa_psd_need_zm));
                    return;
                }
                if (!psd.equals(etAefPConPsd.getText().toString().trim())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_two_psd_not));
                    return;
                }
                //获取验证码
                String code = etAefPInputCode.getText().toString();
                if (!LKAppUtil.getInstance().isNumeric(code)) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                upDataHttp(tel, psd, code);
                break;
            case R.id.tv_aefP_getCode://获取验证码
                //获取输入的手机号
                String telR = etAefPInputTel.getText().toString();
                if (!LKStringUtil.isPhoneNumber(telR)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // Only the phone number is checked before a code is requested, so the other fields
                // may still be empty at this point.
                bvUtils.customVerity(telR, "2", "", "");
                break;
        }
    }

    /**
     * RequestUtil.getRequestData wraps the three inputs together with Constant.defPage. The result
     * is serialized to a JSON body and posted through MineServiceApi.forgetPwd against
     * Constant.baseUrl.
     */
    private void upDataHttp(String telR, String psdR, String codeR) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("phone", telR);
        requestMap.put("userPassword", psdR);
        requestMap.put("checkNum", codeR);
        Map<String, Object> map = RequestUtil.getRequestData(requestMap,
                Constant.defPage);
        RequestBody requestData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).forgetPwd(requestData);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean status) {
                try {
                    // Switching on a null status string throws NullPointerException. The catch
                    // below only logs it, so no toast appears in that case.
                    switch (status.getStatus()) {
                        case "200":
                            MyToast.show(EduForgetPsdActivity.this.getApplicationContext(), APP.getContext().getString(R.string.str_spa_change_success));
                            // Resets the stored token, user id, VIP type, user number and the
                            // store-apply display flag before the screen closes, so none of the
                            // previous session's values remain.
                            AccountUtils.putToken("");
                            AccountUtils.putUserId("");
                            AccountUtils.setVipType("");
                            AccountUtils.putUserNo("");
                            AccountUtils.putDisplayApplyStoreOnece(false);
                            finish();
                            break;
                        default:
                            // Any other status shows the server's own message.
                            ToastUtils.showShort(status.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code_, String msg_) {
                // Failures reported to the observer show the message they carry.
                MyToast.show(EduForgetPsdActivity.this, msg_);
            }
        });
    }
}
