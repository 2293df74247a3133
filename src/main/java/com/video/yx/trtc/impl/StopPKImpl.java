/*
 * Ends a PK match between the caller's room and a rival's and reports the outcome to a
 * StopPKHttpCallback. stopPKHttp puts both sides' room and user ids and two flag strings into a
 * map. It serialises the map with FireGsonUtil into a UTF-8 JSON body and sends it with the shared
 * headers. The observer forwards the success text, the failure message and completion.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.StopPKHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StopPKImpl {
    private StopPKHttpCallback stopPKHttpCallback;

    /**
     * With this constructor the callback stays null, and the guarded hooks then report nothing to
     * the caller.
     */
    public StopPKImpl() {
    }

    public StopPKImpl(StopPKHttpCallback stopPKHttpCallback) {
        this.stopPKHttpCallback = stopPKHttpCallback;
    }

    /**
     * tfEarlyStop and tfForceQuitPk pass through as Strings. This code gives them no meaning or
     * default, so whatever flag text the caller picks is what gets sent.
     */
    public void stopPKHttp(String ownRoomId, String ownUserId, String rivalRoomId, String rivalUserId, String tfEarlyStop, String tfForceQuitPk){
        Map<String, Object> map = new HashMap<>();
        map.put("ownRoomId",ownRoomId);
        map.put("ownUserId",ownUserId);
        map.put("rivalRoomId",rivalRoomId);
        map.put("rivalUserId",rivalUserId);
        map.put("tfEarlyStop",tfEarlyStop);
        map.put("tfForceQuitPk",tfForceQuitPk);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map)
        );
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .stopPk(RequestUtil.getHeaders(), body);


        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                        if (null != stopPKHttpCallback) {
                            stopPKHttpCallback.stopPKSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // Only the message is logged and forwarded; the numeric status is dropped.
                        Log.e("LiveHttp", "result----fail--startLiveHttp==" + message);

                        if (null != stopPKHttpCallback) {
                            stopPKHttpCallback.stopPKFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null != stopPKHttpCallback) {
                            // complete() is reached only from the completion hook, after the base
                            // class's handling.
                            stopPKHttpCallback.complete();
                        }
                    }
                });
    }
}
