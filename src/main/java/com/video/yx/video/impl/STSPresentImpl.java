/*
 * Presenter that requests an AliLicence. loadData posts the caller's map as JSON to the licence
 * endpoint of the ApiService for Constant.baseUrl. The observer sends the result through the
 * public success or error methods, which forward to stsView.loadData or stsView.onError.
 */
package com.video.yx.video.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.AliLicence;
import com.video.yx.video.present.STSPresent;
import com.video.yx.video.present.STSView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class STSPresentImpl implements STSPresent{
    
    STSView stsView;

    public STSPresentImpl(STSView stsView) {
        this.stsView = stsView;
    }

    @Override
    public void loadData(Map<String,Object> map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
               .getApiService(ApiService.class).getLicence(requestBody);
        // Typed AliLicence, so the reply arrives parsed and is passed on as that bean.
        HttpManager.get().subscriber(observable, new SimpleObserver<AliLicence>() {
            @Override
            public void onSuccess(AliLicence aliLicence) {
                // the licence carries STS credentials, so its content is not logged
                Log.i("success", "licence received");
                success(aliLicence);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Failures are logged with their message, unlike the licence, and only the message
                // reaches the view.
                error(msg);
            }
        });
    }

    /**
     * Forwards without a null check, so stsView must be non-null by the time the reply comes back.
     */
    @Override
    public void success(AliLicence aliLicence) {
        stsView.loadData(aliLicence);
    }

    @Override
    public void error(String msg) {
        stsView.onError(msg);
    }
}
