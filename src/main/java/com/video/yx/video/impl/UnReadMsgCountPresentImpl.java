/*
 * Presenter that fetches the unread message count. UnReadMsgCount posts the caller's map as JSON
 * to the unread endpoint. It then passes the raw String reply, unparsed, to the view's
 * UnReadMsgCount, or the failure message to its fail.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.present.UnReadMsgNumPresent;
import com.video.yx.video.present.UnReadMsgNumView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UnReadMsgCountPresentImpl implements UnReadMsgNumPresent {
    
    UnReadMsgNumView view;

    public UnReadMsgCountPresentImpl(UnReadMsgNumView view) {
        this.view = view;
    }

    @Override
    public void UnReadMsgCount(Map map, Context context) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).unReadMsg(requestBody);
        // Typed String, so the view must parse the count itself; an empty or non-numeric body is
        // passed on as it is.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("resultBean", s);
                view.UnReadMsgCount(s);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Only the message text is forwarded; the failure code is dropped.
                view.fail(msg);
            }
        });
    }
}
