/*
 * Queries how many red packets have been sent for a live record and reports that count as an int
 * to a RedPacketExistCallback. On success, redPacketExistHttp parses the JSON body itself and
 * calls back only when status reads "200". On transport failure it reports zero.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketExistHttpImpl {
    private RedPacketExistCallback callback;

    public RedPacketExistHttpImpl(RedPacketExistCallback callback) {
        this.callback = callback;
    }

    public void redPacketExistHttp(String liveId) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getRpSendCountByRecordId(RequestUtil.getHeaders(), liveId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("LiveHttp", "result红包" + "==" + result);
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // optString turns a numeric status into text as well, so both {"status":200}
                    // and {"status":"200"} pass the check below.
                    String resultStatus = resultObject.optString("status");
                    // optInt gives 0 when obj is absent or not numeric. For example,
                    // {"status":"200"} reports 0, while {"status":"200","obj":3} reports 3.
                    int existNum = resultObject.optInt("obj", 0);
                    // A non-200 status such as "500" leaves the callback uncalled.
                    if ("200".equals(resultStatus)) {
                        if (null != callback) {
                            callback.redPacketExistNum(existNum);
                        }
                    }
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, for a body that is not a
                    // JSON object, and the callback is then not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String message) {
                if (null != callback) {
                    callback.redPacketExistNum(0);
                }
            }
        });
    }
}
