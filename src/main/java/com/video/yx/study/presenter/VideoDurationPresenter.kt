/*
 * Sends one request per call to record viewing for a lesson id, and tells VideoDurationView when
 * the server answers with status 200.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.VideoDurationView
import com.video.yx.util.RequestUtil

/**
 * 保存视频观看时长
 */
class VideoDurationPresenter(var view: VideoDurationView) {


    fun saveVideoDuration(lessonId: String) {
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(StudyApi::class.java)
                .saveVideoDuration(RequestUtil.getHeaders(), lessonId)
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<String>>() {
                    override fun onSuccess(t: BaseResp<String>?) {
                        // Only a 200 reply reaches the view, with obj asserted non-null. Other
                        // statuses and onFailure make no view call.
                        if (t != null && t.status == 200) {
                            view.saveVideoDurationSuccess(t.obj!!)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                    }
                })
    }

}
