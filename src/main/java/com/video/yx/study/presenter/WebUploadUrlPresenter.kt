/*
 * Requests an upload URL from the study API and hands the returned string to a WebUploadUrlView. A
 * 200 response delivers obj to getWebUploadUrlSuccess, and a transport failure delivers its
 * message to getWebUploadUrlErro.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.WebUploadUrlView
import com.video.yx.util.RequestUtil

class WebUploadUrlPresenter(var view: WebUploadUrlView) {

    fun getWebUploadUrl() {
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getWebUploadUrl(RequestUtil.headers)

        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<String>>() {
            override fun onSuccess(t: BaseResp<String>?) {
                // Any other status, or a null response, produces no view callback.
                if (t != null && t.status == 200) {
                    view.getWebUploadUrlSuccess(t.obj!!)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.getWebUploadUrlErro(msg)
            }

        })
    }

}
