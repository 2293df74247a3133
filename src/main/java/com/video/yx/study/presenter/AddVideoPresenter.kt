/*
 * Sends a map to the server as a JSON body and reports the outcome to the EditVideoView. Each call
 * builds a fresh service through HttpManager against Constant.newbaseUrl, attaches headers from
 * RequestUtil, and subscribes with a ProgressObserver bound to the given context. addVideoSuccess
 * is called only for a non-null response with status 200. A response with any other status gives
 * no callback.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.EditVideoView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil

import okhttp3.MediaType
import okhttp3.RequestBody

class AddVideoPresenter(var context:Context,var view:EditVideoView) {
    fun addVideo(map: Map<String, Any>) {
        // The whole map is turned into one JSON string by FireGsonUtil.mapToJson and sent with a
        // UTF-8 JSON media type.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(map)
        )
        val service = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(
            StudyApi::class.java)
        val observable = service.addVideo(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null) {
                    if (t.status == 200) {
                        view.addVideoSuccess()
                    }
                }

            }

            // Only the message reaches the view, and errorCode is not passed on.
            override fun onFailure(errorCode: Int, msg: String?) {
                view.addVideoErro(msg)
            }
        })

    }
}
