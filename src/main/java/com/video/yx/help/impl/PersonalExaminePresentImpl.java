/*
 * Submits a real-name verification through HelpServiceApi.realNameExamine and reports to an
 * ExamineView. The request runs on Constant.baseUrl through the shared HttpManager, observed by a
 * ProgressObserver built from the caller's Context. Success forwards the parsed
 * CertificationInfoBean, and failure forwards only the message text.
 */
package com.video.yx.help.impl;

import android.content.Context;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.help.http.HelpServiceApi;
import com.video.yx.help.present.ExamineView;
import com.video.yx.mine.model.bean.CertificationInfoBean;

import okhttp3.RequestBody;

/**
 * 提交实名认证（姓名、身份证号），结果交给 ExamineView
 */
public class PersonalExaminePresentImpl {

    private final ExamineView view;

    public PersonalExaminePresentImpl(ExamineView view) {
        this.view = view;
    }

    /**
     * The body is sent exactly as the caller built it; this class adds no fields.
     */
    public void loadData(RequestBody body, Context context) {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(HelpServiceApi.class).realNameExamine(body),
                new ProgressObserver<CertificationInfoBean>(context) {
                    @Override
                    public void onSuccess(CertificationInfoBean result) {
                        view.success(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.error(msg);
                    }
                });
    }
}
