/*
 * Asks the server for the status of a PK. pkAudienceGetStatusHttp passes id and pkId as arguments
 * to the getLivePkStatus call on Constant.newbaseUrl with the shared headers, and HttpManager
 * subscribes to the Observable. The anonymous SimpleObserver passes the raw response string, the
 * error message or the completion signal to the callback from the constructor, and skips each one
 * when that callback is null.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.PKAudienceGetStatusCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class PKAudienceGetStatusHttpImpl {
    private PKAudienceGetStatusCallback pkAudienceGetStatusCallback;
    public PKAudienceGetStatusHttpImpl(PKAudienceGetStatusCallback pkAudienceGetStatusCallback){
        this.pkAudienceGetStatusCallback = pkAudienceGetStatusCallback;
    }

    public void pkAudienceGetStatusHttp(String id,String pkId){
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLivePkStatus(RequestUtil.getHeaders(),id,pkId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (pkAudienceGetStatusCallback!=null){
                    pkAudienceGetStatusCallback.audienceGetStatusSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // The numeric code is dropped. Callers see only the message text.
                if (pkAudienceGetStatusCallback!=null){
                    pkAudienceGetStatusCallback.audienceGetStatusFail(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (pkAudienceGetStatusCallback!=null){
                    pkAudienceGetStatusCallback.complete();
                }
            }
        });
    }
}
