/*
 * Sends lesson create and edit requests and passes the results to a CreateLessonsView. Each method
 * turns its string map into a JSON request body and builds a StudyApi call against
 * Constant.newbaseUrl with the headers from RequestUtil. It then subscribes through HttpManager
 * with a ProgressObserver bound to the stored context. Only a response whose status equals 200
 * reaches the view's success callback, carrying the response obj, while failures go to
 * createLessonsErro.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.CreateLessonsView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 *    Description: 创建课程 Presenter
 */
class CreateLessonsPresenter(var context: Context,
                             var view: CreateLessonsView
) {
    /**
     * A null response, or a status that is null or not 200, calls neither view method, so the
     * screen gets no callback at all in that case.
     */
    fun createLessons(map: Map<String, String>) {
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(map)
        )
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .createLessons(RequestUtil.getHeaders(), body)
        HttpManager.get().subscriber(
            responseObservable, object : ProgressObserver<BaseResp<String>>(context) {
                override fun onSuccess(t: BaseResp<String>?) {
                    if (t != null && t.status?.equals(200) == true) {
                        // Expects obj to be set on every 200 reply; a null obj throws here instead
                        // of reaching the view.
                        view.createLessonsSuccess(t.obj!!)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.createLessonsErro(msg)
                }
            }
        )
    }

    /**
     * Works like createLessons but calls the editLessons endpoint, and its failure path reuses
     * createLessonsErro, so the view reports both kinds of failure through one callback.
     */
    fun editLessons(map: Map<String, String>) {
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(map)
        )
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .editLessons(RequestUtil.getHeaders(), body)
        HttpManager.get().subscriber(
            responseObservable, object : ProgressObserver<BaseResp<String>>(context) {
                override fun onSuccess(t: BaseResp<String>?) {
                    if (t != null && t.status?.equals(200) == true) {
                        view.editLessonsSuccess(t.obj!!)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.createLessonsErro(msg)
                }
            }
        )
    }
}
