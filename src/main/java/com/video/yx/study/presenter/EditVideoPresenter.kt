/*
 * Loads one video's details and submits video edits for an EditVideoView. getVideoDetail passes
 * the id straight into the StudyApi call, while editVideo turns its map into a JSON body. Both use
 * Constant.newbaseUrl, the RequestUtil headers and a ProgressObserver tied to the stored context,
 * and both failure paths report through addVideoErro.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.EditVideoView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil

import okhttp3.MediaType
import okhttp3.RequestBody

class EditVideoPresenter(var context: Context,
                         var view: EditVideoView
) {
    fun getVideoDetail(id: String){
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .getVideoDetail(RequestUtil.getHeaders(), id)
        HttpManager.get().subscriber(
            responseObservable, object : ProgressObserver<BaseResp<StudyAddVideoBean>>(context) {
                override fun onSuccess(t: BaseResp<StudyAddVideoBean>?) {
                    if (t != null && t.status?.equals(200) == true) {
                        // A 200 reply hands the decoded StudyAddVideoBean to editVideoSuccess; obj
                        // must be present or this assertion throws.
                        view.editVideoSuccess(t.obj!!)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.addVideoErro(msg)
                }
            }
        )
    }

    /**
     * Values are typed Any?, so the map can hold non-string and null entries; how nulls appear in
     * the JSON depends on FireGsonUtil.
     */
    fun editVideo(map: Map<String, Any?>) {
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(map)
        )
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .editVideo(RequestUtil.getHeaders(), body)
        HttpManager.get().subscriber(
            responseObservable, object : ProgressObserver<BaseResp<String>>(context) {
                override fun onSuccess(t: BaseResp<String>?) {
                    if (t != null && t.status?.equals(200) == true) {
                        // The reply's obj is ignored: a 200 status alone signals success, and the
                        // view gets no data back.
                        view.addVideoSuccess()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.addVideoErro(msg)
                }
            }
        )
    }

}
