/*
 * Sends a lesson comment to the study service and reports the result to a LessonCommentView.
 * submitComment turns the map into a JSON body, calls saveLessonScore on Constant.newbaseUrl with
 * the common headers, and routes the reply to the view or a toast.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.LessonCommentView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class LessonCommentPresenter(var view: LessonCommentView) {
    fun submitComment(map: Map<String, String?>) {
        // Entries with null values are passed to FireGsonUtil.mapToJson as they are.
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),FireGsonUtil.mapToJson(map))
        val params = RequestUtil.getHeaders()
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).saveLessonScore(params, body)
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>?) {
                if(t!=null &&t.status==200){
                    // Only status 200 gets here, so the view always receives the text "200".
                    view.submitComment(t.status.toString())
                }else{
                    // A null reply or any other status shows the server message, and the view is
                    // not called.
                    ToastUtils.showErrorCode(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // A null failure message reaches the view as an empty string.
                view.erro(msg ?: "")
            }

        })
    }
}
