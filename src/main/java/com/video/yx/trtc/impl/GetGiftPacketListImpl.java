/*
 * Requests the gift packet list from the live service at Constant.newbaseUrl and forwards the raw
 * reply string to a GetGiftPacketListCallball. getGiftPacketList builds the observable with the
 * current request headers and subscribes an observer. That observer's three handlers log and relay
 * success, failure and completion to the one callback passed to the constructor.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetGiftPacketListCallball;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//礼包列表
public class GetGiftPacketListImpl {
    /**
     * Null is accepted. Every handler checks it, so a null callback still sends the request but
     * drops its results.
     */
    private GetGiftPacketListCallball packetListCallball;

    public GetGiftPacketListImpl(GetGiftPacketListCallball callball) {
        this.packetListCallball = callball;
    }

    public void getGiftPacketList() {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getGiftPacketList(RequestUtil.getHeaders());
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Logs the whole body at error level, then passes it on unparsed, leaving
                        // JSON decoding to the callback.
                        Log.e("RxAndroid", " === getGiftPacketList == onSuccess ===" + result);
                        if (packetListCallball != null) {
                            packetListCallball.getGiftPacketListSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("RxAndroid", " === getGiftPacketList == onFailure ===" + msg);
                        if (packetListCallball != null) {
                            packetListCallball.getGiftPacketListFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The base observer's completion runs first, and then the callback's
                        // complete() is called.
                        super.onComplete();
                        if (packetListCallball != null) {
                            packetListCallball.complete();
                        }
                    }
                });
    }
}
