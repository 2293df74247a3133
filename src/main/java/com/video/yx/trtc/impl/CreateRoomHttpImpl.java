/*
 * Checks through the existLiveRoom endpoint whether the user already has a live room, and passes
 * the raw response to a CreateRoomHttpCallback. The callback's createRoomSuccess receives the
 * unparsed body, and createRoomFail receives the failure message. complete() follows from
 * onComplete. Every outcome is also logged, and a null callback is tolerated.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.CreateRoomHttpCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

// 房间存在接口
public class CreateRoomHttpImpl {

    /**
     * Set once in the constructor; it may be null, and then results are only logged.
     */
    private CreateRoomHttpCallback createRoomHttpCallback;

    public CreateRoomHttpImpl(CreateRoomHttpCallback createRoomHttpCallback) {
        this.createRoomHttpCallback = createRoomHttpCallback;
    }

    /**
     * Sends only the headers. Whether a room exists is decided by the callback from the body,
     * since no status is read here.
     */
    public void existLiveRoomHttp(){
        Observable<String> existLiveRoom = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).existLiveRoom(RequestUtil.getHeaders());
        HttpManager.get().subscriber(existLiveRoom, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("LiveHttp", "result---success-createRoomHttp==" + result);
                if (createRoomHttpCallback != null) {
                    createRoomHttpCallback.createRoomSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("LiveHttp", "result---fail-createRoomHttp==" + msg);
                if (createRoomHttpCallback != null) {
                    createRoomHttpCallback.createRoomFail(msg);
                }
            }

            // The superclass onComplete runs before the callback's complete().
            @Override
            public void onComplete() {
                super.onComplete();
                if (createRoomHttpCallback != null) {
                    createRoomHttpCallback.complete();
                }
            }
        });
    }

}
