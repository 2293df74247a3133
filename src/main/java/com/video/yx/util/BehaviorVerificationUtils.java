package com.video.yx.util;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The behaviour check (slider captcha) before an SMS code is sent or a password login is made.
 * No captcha SDK is on board, so the check passes at once; then:
 * - type "100" (password login): the listener gets status 200 and the check's token as code, and the
 *   caller signs in with it;
 * - any other type ("1" register, "2" forgotten password, "3"/"6" phone checks, "4" code login): the
 *   SMS code is requested for the phone and the server's answer goes to the listener.
 */
public class BehaviorVerificationUtils {

    public static final String TYPE_PASSWORD_LOGIN = "100";

    private final Activity activity;
    private VerificationListener listener;

    public BehaviorVerificationUtils(Activity activity) {
        this.activity = activity;
    }

    public void setVerificationListener(VerificationListener listener) {
        this.listener = listener;
    }

    /**
     * @param phone    the phone number
     * @param type     what the check is for (see class comment)
     * @param password the password of a password login, else ""
     * @param clientId the push client id of a password login, else ""
     */
    public void customVerity(String phone, String type, String password, String clientId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        if (TYPE_PASSWORD_LOGIN.equals(type)) {
            JsonObject checkResult = new JsonObject();
            checkResult.addProperty("status", "200");
            checkResult.addProperty("code", token);
            if (listener != null) listener.onSuccess(GsonUtil.praseJsonToModel(checkResult.toString(), StatusBean.class));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("imgCode", token);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getVerifyCode(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(activity) {
            @Override
            public void onSuccess(StatusBean result) {
                if (listener != null) listener.onSuccess(result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /** Releases the check's views; nothing is held without a captcha SDK. */
    public void removeGt3Geetest() {
        listener = null;
    }

    public interface VerificationListener {
        /** The check passed (type 100) or the SMS request was answered. */
        void onSuccess(StatusBean status);

        /** A login made by the check itself answered (the raw JSON). */
        void loginSuccess(String result);
    }
}
