/*
 * Sets a label on a group on the server and reports the outcome to a setGroupLableCallback.
 * setGroupLable puts the group id and the label into a map and serialises it with FireGsonUtil
 * into a UTF-8 JSON body. It sends that body with the shared headers from RequestUtil. The
 * observer logs success and failure, then forwards the result text, the failure message and
 * completion to the callback.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.setGroupLableCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//设置群标签
public class setGroupLableImpl {
    /**
     * May be null. Each of the three hooks checks it, so with a null callback only the log lines
     * remain.
     */
    private setGroupLableCallback groupLableCallback;

    public setGroupLableImpl(setGroupLableCallback groupLableCallback) {
        this.groupLableCallback = groupLableCallback;
    }

    /**
     * The label is sent as given, with no trimming or length check here.
     */
    public void setGroupLable(
            String groupId,
            String groupLable
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("groupLable", groupLable);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map)
        );

        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .setGroupLable(RequestUtil.getHeaders(), body);

        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("RxAndroid", " === setGroupLable == onSuccess ===" + result);

                        if (null != groupLableCallback) {
                            groupLableCallback.setGroupLableSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // The numeric status is neither logged nor passed on; only the message is.
                        Log.e("RxAndroid", " === setGroupLable == onFailure ===" + message);
                        if (null != groupLableCallback) {
                            groupLableCallback.setGroupLableFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null != groupLableCallback) {
                            // complete() is sent only after the base class's onComplete has run.
                            groupLableCallback.complete();
                        }
                    }
                });
    }
}
