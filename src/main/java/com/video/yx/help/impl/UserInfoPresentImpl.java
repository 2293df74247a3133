/*
 * Loads the user's profile through MineServiceApi.getPersonalInfo and passes it to a UserInfoView.
 * The shared HttpManager points at Constant.baseUrl, builds the service proxy and subscribes a
 * SimpleObserver. Its onSuccess forwards the parsed UserInfoResult, and its onFailure forwards
 * just the message.
 */
package com.video.yx.help.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.help.present.UserInfoView;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.UserInfoResult;

import okhttp3.RequestBody;

/**
 * 取用户资料（MineServiceApi.getPersonalInfo），交给 UserInfoView
 */
public class UserInfoPresentImpl {

    /**
     * Kept for the presenter's whole life; every callback goes to this one view.
     */
    private final UserInfoView view;

    public UserInfoPresentImpl(UserInfoView view) {
        this.view = view;
    }

    public void loadData(RequestBody body) {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPersonalInfo(body),
                new SimpleObserver<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        view.success(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.error(msg);
                    }
                });
    }
}
