/*
 * Checks a live room's status for a PK. pkCheckLiveRoomStatusHttp puts liveRecId and roomId into a
 * map, turns it into a UTF-8 JSON body, and posts it through the checkLiveRoomStatus call on
 * Constant.newbaseUrl with the shared headers. HttpManager subscribes to the Observable. The
 * anonymous SimpleObserver logs success and failure under the liveHttp tag, then passes the raw
 * response, the error message or the completion signal to the callback set in the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.PKCheckLiveRoomStatusHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PKCheckLiveRoomStatusHttpImpl {
    /**
     * May be null. Each handler tests it before use, so the request and its log lines still happen
     * without it.
     */
    private PKCheckLiveRoomStatusHttpCallback checkLiveRoomStatusHttpCallback;
    public PKCheckLiveRoomStatusHttpImpl(PKCheckLiveRoomStatusHttpCallback checkLiveRoomStatusHttpCallback){
        this.checkLiveRoomStatusHttpCallback = checkLiveRoomStatusHttpCallback;
    }
    public void pkCheckLiveRoomStatusHttp(String liveRecId,String roomId){
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("liveRecId", liveRecId);
        parameters.put("roomId", roomId);
        // The media type names the charset, so OkHttp encodes the JSON string as UTF-8 bytes and
        // non-ASCII values keep their characters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(parameters));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).checkLiveRoomStatus(RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                // The log call runs before the null check, so the full response is logged even
                // when no callback is set.
                Log.e("liveHttp","result---success-pkCheckLiveRoomStatusHttp=="+o);
                if (checkLiveRoomStatusHttpCallback!=null){
                    checkLiveRoomStatusHttpCallback.checkLiveRoomStatusHttpSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("liveHttp","result---fail-pkCheckLiveRoomStatusHttp=="+errorMsg);
                if (checkLiveRoomStatusHttpCallback!=null){
                    checkLiveRoomStatusHttpCallback.checkLiveRoomStatusHttpFail(errorMsg);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                if (checkLiveRoomStatusHttpCallback!=null){
                    checkLiveRoomStatusHttpCallback.complete();
                }
            }
        });
    }

}
