/*
 * Starts a PK match between the caller's live room and a rival's, and reports the outcome to a
 * StartPKHttpCallback. startPKHttp puts the own and rival record, room and user ids, plus the PK
 * type, into a map. It serialises the map with FireGsonUtil into a UTF-8 JSON body and sends it
 * with the shared headers. The observer forwards the success text, the failure message and
 * completion.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.StartPKHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StartPKImpl {

    private StartPKHttpCallback startPKHttpCallback;

    /**
     * Leaves the callback null, so the null checks in all three hooks keep the request's outcome
     * from the caller.
     */
    public StartPKImpl() {}
    public StartPKImpl(StartPKHttpCallback startPKHttpCallback){
        this.startPKHttpCallback = startPKHttpCallback;
    }
    /**
     * Each own-side argument pairs with a rival-side one under matching keys, such as ownRoomId
     * with rivalRoomId. Swapping the two sides in a call swaps their roles in the body.
     */
    public void startPKHttp(String ownLiveRecId,String ownRoomId,String ownUserId,String pkType,String rivalLiveRecId,String rivalRoomId,String rivalUserId){
        Map<String, Object> map = new HashMap<>();
        map.put("ownLiveRecId",ownLiveRecId);
        map.put("ownRoomId",ownRoomId);
        map.put("ownUserId",ownUserId);
        map.put("pkType",pkType);
        map.put("rivalLiveRecId",rivalLiveRecId);
        map.put("rivalRoomId",rivalRoomId);
        map.put("rivalUserId",rivalUserId);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map)
        );
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .startPk(RequestUtil.getHeaders(), body);


        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                        if (null != startPKHttpCallback) {
                            startPKHttpCallback.startPKSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // Only the message is logged and forwarded; the numeric status is dropped.
                        Log.e("LiveHttp", "result----fail--startLiveHttp==" + message);

                        if (null != startPKHttpCallback) {
                            startPKHttpCallback.startPKFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // complete() is reached only through the completion hook, after the base
                        // handling.
                        if (null != startPKHttpCallback) {
                            startPKHttpCallback.complete();
                        }
                    }
                });
    }
}
