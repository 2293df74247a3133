/*
 * Fetches the server's current time. pkCheckLiveRoomStatusHttp sends only the shared headers to
 * the getSystemCurrenctTime call on Constant.newbaseUrl and lets HttpManager subscribe. The
 * anonymous SimpleObserver logs success and failure under the liveHttp tag, then passes the raw
 * response, the error message or completion to the callback from the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.PKGetSysTemCurrentTimeCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class PKGetSystemCurrentTimeHttpImpl {
    private PKGetSysTemCurrentTimeCallback getSysTemCurrentTimeCallback;
    public PKGetSystemCurrentTimeHttpImpl(PKGetSysTemCurrentTimeCallback getSysTemCurrentTimeCallback){
        this.getSysTemCurrentTimeCallback = getSysTemCurrentTimeCallback;
    }
    /**
     * Takes no arguments and sends no body. The response string is passed on unparsed, so any
     * reading of the time is left to the callback.
     */
    public void pkCheckLiveRoomStatusHttp(){
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getSystemCurrenctTime(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                // The log text reuses the room-status label, so these entries look like
                // PKCheckLiveRoomStatusHttpImpl's when filtering on the liveHttp tag.
                Log.e("liveHttp","result---success-pkCheckLiveRoomStatusHttp=="+o);
                if (getSysTemCurrentTimeCallback!=null){
                    getSysTemCurrentTimeCallback.getTimeHttpSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("liveHttp","result---fail-pkCheckLiveRoomStatusHttp=="+errorMsg);
                if (getSysTemCurrentTimeCallback!=null){
                    getSysTemCurrentTimeCallback.getTimeHttpFail(errorMsg);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if (getSysTemCurrentTimeCallback!=null){
                    getSysTemCurrentTimeCallback.complete();
                }
            }
        });
    }
}
