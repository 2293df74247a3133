/*
 * Opens a live room on the server from the caller's room settings and reports the outcome to a
 * StartLiveHttpCallback. startLiveHttp collects seven string settings into a map and serialises it
 * with FireGsonUtil into a UTF-8 JSON body. It sends that body with the shared headers from
 * RequestUtil. The subscribed observer then forwards the raw success text, the failure message and
 * completion to the callback.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.StartLiveHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StartLiveHttpImpl {
    /**
     * Set once in the constructor. Null is tolerated, because each of the three hooks checks it
     * first.
     */
    private StartLiveHttpCallback startLiveHttpCallback;

    public StartLiveHttpImpl(StartLiveHttpCallback startLiveHttpCallback1) {
        this.startLiveHttpCallback = startLiveHttpCallback1;
    }

    /**
     * All settings go out as the Strings given, so liveMoney "0" stays the text "0"; none is
     * checked or defaulted before sending.
     */
    public void startLiveHttp(String liveKindId, String liveMoney, String livePassword, String roomDescribe, String roomPicUrl, String roomType, String tfTeach) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveKindId", liveKindId);
        map.put("liveMoney", liveMoney);
        map.put("livePassword", livePassword);
        map.put("roomDescribe", roomDescribe);
        map.put("roomPicUrl", roomPicUrl);
        map.put("roomType", roomType);
        map.put("tfTeach", tfTeach);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map)
        );
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .startLive(RequestUtil.getHeaders(), body);


        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                        // Success is not logged, so the response appears only through the
                        // callback.
                        if (null != startLiveHttpCallback) {
                            startLiveHttpCallback.startLiveSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // The failure is logged before the callback hears of it, and the numeric
                        // status is not passed on.
                        Log.e("LiveHttp", "result----fail--startLiveHttp==" + message);

                        if (null != startLiveHttpCallback) {
                            startLiveHttpCallback.startLiveFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // complete() is sent only after the base completion has run.
                        if (null != startLiveHttpCallback) {
                            startLiveHttpCallback.complete();
                        }
                    }
                });
    }

}
