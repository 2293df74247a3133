/*
 * Settings hub that opens one screen per row and logs the user out. The phone number shown is read
 * from AccountUtils in onResume. It is updated when a screen started for a result returns OK with
 * a "phone" extra. Logout sends the user id through ExitPresentImpl. A "200" answer clears the
 * stored token and user id, opens login and closes this screen; other answers and failures are
 * toasted.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.ExitPresentImpl;
import com.video.yx.mine.present.ipresenter.ExitView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置：修改密码、绑定手机、支付密码、实名认证、网页授权管理、切换语言、客服工单、服务协议、退出登录
 */
public class SettingActivity extends BaseActivity implements ExitView {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;

    /**
     * Created in initView with this activity as its view; its answers arrive in success, fail and
     * complete.
     */
    private ExitPresentImpl exitPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_setting_title));
        exitPresent = new ExitPresentImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a number stored while another screen was on top shows when this
        // one returns.
        tvSettingPhone.setText(AccountUtils.getPhone());
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.rl_setting_pwd, R.id.rl_setting_phone, R.id.rl_setting_second_pwd, R.id.rl_setting_verified,
            R.id.rl_setting_authorize, R.id.rl_setting_language, R.id.rl_setting_work_order, R.id.rl_setting_agreement, R.id.tv_setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_setting_pwd:
                // A non-empty "xiu" opens the phone check in change-password mode.
                Intent intent = new Intent(this, PhoneVerifyActivity.class);
                intent.putExtra("xiu", "xiu");
                startActivity(intent);
                break;
            case R.id.rl_setting_phone:
                // Started for a result with request code 1 so the new number can come back through
                // onActivityResult.
                startActivityForResult(new Intent(this, BindPhoneActivity.class), 1);
                break;
            case R.id.rl_setting_second_pwd:
                startActivity(new Intent(this, SecondPasswordActivity.class));
                break;
            case R.id.rl_setting_verified:
                startActivity(new Intent(this, VerifiedInternationActivity.class));
                break;
            case R.id.rl_setting_authorize:
                startActivity(new Intent(this, AuthorizeManagerActivity.class));
                break;
            case R.id.rl_setting_language:
                startActivity(new Intent(this, SwitchLanguageActivity.class));
                break;
            case R.id.rl_setting_work_order:
                startActivity(new Intent(this, CustomServiceActivity.class));
                break;
            case R.id.rl_setting_agreement:
                startActivity(new Intent(this, FuwuActivity.class));
                break;
            case R.id.tv_setting_exit:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", AccountUtils.getUerId());
                // The request carries only the user id, wrapped by RequestUtil.getRequestData.
                exitPresent.exit(RequestUtil.getRequestData(map));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 绑定成功返回的新手机号
        if (resultCode == RESULT_OK) {
            AccountUtils.putPhone(data.getStringExtra("phone"));
            tvSettingPhone.setText(AccountUtils.getPhone());
        }
    }

    @Override
    public void success(StatusBean statusBean) {
        if ("200".equals(statusBean.getStatus())) {
            // The stored sign-in goes first, so the login screen opens signed out.
            AccountUtils.putToken("");
            AccountUtils.putUserId("");
            LoginUtils.showLogin(this);
            finish();
        } else {
            // On any status but "200" the stored sign-in stays as it was.
            ToastUtils.showShort(statusBean.getMsg());
        }
    }

    @Override
    public void fail(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void complete() {
    }
}
