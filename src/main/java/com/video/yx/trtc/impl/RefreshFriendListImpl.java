/*
 * Asks the server to refresh the current user's friend list and ignores the outcome apart from a
 * log line. There is no callback. refreshFriendListInfo sends only the headers from RequestUtil,
 * and the observer logs onSuccess or onFailure without reading the result or the message.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//刷新好友列表
public class RefreshFriendListImpl {
    /**
     * Callers receive no result, because the response body and failure message are never used
     * beyond the log.
     */
    public void refreshFriendListInfo() {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .refreshFriendList(RequestUtil.getHeaders());
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("LiveHttp", "result==" + "onSuccess--refreshFriendListInfo");
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        Log.e("LiveHttp", "result==" + "onFailure--refreshFriendListInfo");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

}
