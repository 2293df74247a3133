/*
 * Fetches one member's details through the live service's getGroupMemberDetails endpoint and
 * passes the raw reply to a GetLoveGroupUserInfoCallback. getLoveGroupUserInfo sends uid and
 * loveGroupUid, in that order, with the current headers. The observer logs each outcome and relays
 * success, failure and completion to the callback stored at construction.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.GetLoveGroupUserInfoCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

//获取住持群用户信息
public class GetLoveGroupUserInfoImpl {
    /**
     * Nullable. All three handlers test it before calling, so results are dropped when it is null.
     */
    private GetLoveGroupUserInfoCallback loveGroupInfoCallback;

    public GetLoveGroupUserInfoImpl(GetLoveGroupUserInfoCallback callback) {
        this.loveGroupInfoCallback = callback;
    }

    /**
     * Argument order matters: uid comes before loveGroupUid. Swapping them would still compile
     * because both are strings.
     */
    public void getLoveGroupUserInfo(String uid, String loveGroupUid) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getGroupMemberDetails(RequestUtil.getHeaders(), uid, loveGroupUid);
        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("RxAndroid", " === getLoveGroupUserInfo == onSuccess ===" + result);
                        if (loveGroupInfoCallback != null) {
                            loveGroupInfoCallback.GetLoveGroupUserInfoSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg is forwarded; the numeric code is not.
                        Log.e("RxAndroid", " === getLoveGroupUserInfo == onFailure ===" + msg);
                        if (loveGroupInfoCallback != null) {
                            loveGroupInfoCallback.GetLoveGroupUserInfoFail(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // complete() follows the base completion handling.
                        super.onComplete();
                        if (loveGroupInfoCallback != null) {
                            loveGroupInfoCallback.complete();
                        }
                    }
                });
    }
}
