/*
 * Loads the user's real-name verification info and hands it to an ExamineInfoView. loadData builds
 * an ApiService proxy on Constant.baseUrl through the shared HttpManager and subscribes a
 * SimpleObserver to getExamineInfo. Its callbacks forward either the parsed UserAuthenticationInfo
 * or the failure text.
 */
package com.video.yx.help.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.help.bean.UserAuthenticationInfo;
import com.video.yx.help.present.ExamineInfoView;
import com.video.yx.http.ApiService;

import okhttp3.RequestBody;

/**
 * 取实名认证信息（ApiService.getExamineInfo），交给 ExamineInfoView
 */
public class ExaminePresentImpl {

    private final ExamineInfoView view;

    public ExaminePresentImpl(ExamineInfoView view) {
        this.view = view;
    }

    /**
     * The body passes through untouched, so the caller must build whatever fields the endpoint
     * needs.
     */
    public void loadData(RequestBody body) {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getExamineInfo(body),
                new SimpleObserver<UserAuthenticationInfo>() {
                    @Override
                    public void onSuccess(UserAuthenticationInfo result) {
                        view.success(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.error(msg);
                    }
                });
    }
}
