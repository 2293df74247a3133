/*
 * Loads a ranking list. matchRankDataHttpList passes rankType to the getEduTeacherRankList call on
 * Constant.newbaseUrl and lets HttpManager subscribe to it. The raw response string or the error
 * message goes to the callback from the constructor.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.MatchRankDataCallback;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

public class MatchRankDataHttpImpl {
    private MatchRankDataCallback callback;
    public MatchRankDataHttpImpl(MatchRankDataCallback callback){
        this.callback = callback;
    }

    public void matchRankDataHttpList(String rankType){
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getEduTeacherRankList(RequestUtil.getHeaders(),rankType);
        // Only success and failure are overridden, so this callback gets no completion notice from
        // this class. The success or failure call is the last thing it hears.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (callback!=null){
                    callback.matchRankSuccess(o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callback!=null){
                    callback.matchRankFail(errorMsg);
                }
            }
        });
    }
}
