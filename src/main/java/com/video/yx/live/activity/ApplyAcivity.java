/*
 * Collects a real name, an ID card number and a phone number, checks them locally in that order,
 * and posts them with the user id to createRoom. Each failing check shows a toast and stops before
 * any request is made. A response with status "200" opens AnchorPushStreamActivity and finishes
 * this screen, so going back does not return to the form. Any other status shows the server
 * message and leaves the form filled in.
 */
package com.video.yx.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 申请开通直播间：还没有直播间的用户填写真实姓名、身份证号和手机号提交（创建房间），
 * 通过后进入开播页 AnchorPushStreamActivity。
 */
public class ApplyAcivity extends BaseActivity {

    private EditText etName;
    private EditText etIdCard;
    private EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_live;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(APP.getContext().getString(R.string.str_apply_title));
        etName = findViewById(R.id.et_apply_name);
        etIdCard = findViewById(R.id.et_apply_idcard);
        etPhone = findViewById(R.id.et_apply_phone);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_apply_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // All three inputs are trimmed, so surrounding spaces neither fail the checks nor reach
        // the server.
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_apply_input_name));
            return;
        }
        // The ID must be exactly 18 characters: 17 digits, then a digit or X in either case.
        // Seventeen 1s followed by x passes, while a 15-digit number fails.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_apply_input_idcard));
            return;
        }
        // The phone rules live in RegexUtils.isMobileExact; only its true or false result is used
        // here.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("realName", name);
        map.put("idCard", idCard);
        map.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // This request goes to Constant.newbaseUrl and carries RequestUtil.getHeaders(), unlike
        // the recharge and shop screens, which post only a body to baseUrlF.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).createRoom(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if ("200".equals(json.optString("status"))) {
                        startActivity(new Intent(ApplyAcivity.this, AnchorPushStreamActivity.class));
                        finish();
                    } else {
                        ToastUtils.showShort(json.optString("msg"));
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON is only logged, so the user sees no message
                    // and stays on the form.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
