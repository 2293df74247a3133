/*
 * Sends the verification-code, phone-check, password-reset and password-change requests for the
 * change-password screen. It does not extend BasePresenter: every call builds its own JSON body,
 * gets MineServiceApi from HttpManager with Constant.baseUrl, and subscribes through HttpManager
 * with a ProgressObserver bound to the given context. Each success goes to a per-request view
 * callback, and every failure goes to the single error callback with the server message.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.request.CheckNumRequest;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.ChangePwdPresent;
import com.video.yx.mine.present.ipresenter.ChangePwdView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePresentImpl implements ChangePwdPresent {

    /**
     * Package-visible view that receives every success and error; it is set once in the
     * constructor and used without null checks.
     */
    ChangePwdView changePwdView;

    public ChangePresentImpl(ChangePwdView changePwdView) {
        this.changePwdView = changePwdView;
    }

    @Override
    public void getCode(Map map, Context context) {
        // The map is serialized as is, so its keys must already match the field names the endpoint
        // expects.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable getCode = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getVerifyCode(body);
        HttpManager.get().subscriber(getCode, new ProgressObserver<StatusBean>(context) {

            @Override
            public void onSuccess(StatusBean result) {
                Log.i("success", result.toString());
                changePwdView.successCode(result);
            }



            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                changePwdView.error(errorMsg);
            }
        });
    }

    @Override
    public void checkPhone(String code, String mobile, String password, Context context) {
        // Unlike the map-based calls, this request is built from typed beans carrying the current
        // token, the device id and the default page and message constants.
        CheckNumRequest.ObjBean objBean = new CheckNumRequest.ObjBean(code, mobile, password);
        CheckNumRequest request = new CheckNumRequest(AccountUtils.getToken(), DeviceUtils.getDeviceId(), objBean, Constant.defPage, Constant.defMsg);
        Log.i("checkPhone", "submit");
        // This body is sent as "application/json" without the utf-8 charset the other requests
        // declare.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(request));
        Observable submit = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).identifyingResult(body);
        HttpManager.get().subscriber(submit, new ProgressObserver<StatusBean>(context) {

            @Override
            public void onSuccess(StatusBean result) {
                Log.i("success", result.toString());
                changePwdView.successCheckPhone(result);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                changePwdView.error(errorMsg);
            }
        });
    }

    @Override
    public void setPwd(Map map, Context context) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // Same flow as getCode, but against the forgetPwd endpoint.
        Observable setPwd = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).forgetPwd(body);
        HttpManager.get().subscriber(setPwd, new ProgressObserver<StatusBean>(context) {

            @Override
            public void onSuccess(StatusBean result) {
                Log.i("success", result.toString());
                // Reports through commitPwd, the same callback xiugai uses, so the view cannot
                // tell from the callback alone which of the two calls finished.
                changePwdView.commitPwd(result);
            }



            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                changePwdView.error(errorMsg);
            }
        });
    }

    @Override
    public void xiugai(Map map, Context context) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        // Posts to changePwd; the local name setPwd is reused, but it holds a separate request.
        Observable setPwd = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).changePwd(body);
        HttpManager.get().subscriber(setPwd, new ProgressObserver<StatusBean>(context) {

            @Override
            public void onSuccess(StatusBean result) {
                Log.i("success", result.toString());
                changePwdView.commitPwd(result);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                changePwdView.error(errorMsg);
            }
        });
    }
}
