/*
 * Serves the ClassifySecondView with two independent server calls: loading the second-level
 * classify list, and creating a teacher from a string map. The list load subscribes with a
 * SimpleObserver, while createTeacher uses a ProgressObserver bound to the context. Both calls
 * build their service through HttpManager against Constant.newbaseUrl with RequestUtil headers.
 * They share no state, so they may be called in either order.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.StudyClassifyTwoBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.ClassifySecondView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class ClassifySecondPresenter(var context:Context,var view:ClassifySecondView){

    /**
     * Only a non-null response with status 200 reaches the view. Any other response is dropped
     * without a callback.
     */
    fun getClassify(){
        val service = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
        val observable = service.getClassifySecondList(RequestUtil.getHeaders())
        HttpManager.get().subscriber(observable,object :SimpleObserver<BaseResp<List<StudyClassifyTwoBean>>>(){
            override fun onSuccess(t: BaseResp<List<StudyClassifyTwoBean>>?) {
               if (t!=null){
                   if(t.status==200){
                       // toMutableList hands the view a new mutable copy of the list. A null obj
                       // stays null through the safe call.
                       view.getClassifySuccess(t.obj?.toMutableList())
                   }
               }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getClassifyErro(msg)
            }
        })
    }


    /**
     * The map is serialized to a JSON string by FireGsonUtil.mapToJson and posted as a UTF-8 JSON
     * body.
     */
    fun createTeacher(map: Map<String, String>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(map)
        )
        val service = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(
            StudyApi::class.java)
        val observable = service.createTeacher(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                // Unlike getClassify, a null response or a non-200 status is not silent here,
                // because it falls through to a toast.
                if (t != null && t.status == 200) {
                    view.createTeacherSuccess()
                } else {
                    // When t is null, t?.msg yields null, so showShort receives null rather than
                    // throwing.
                    ToastUtils.showShort(t?.msg)
                }

            }

            // Transport failures go to the view instead of a toast, so the two error paths surface
            // to the user differently.
            override fun onFailure(errorCode: Int, msg: String?) {
                view.createTeacherErro(msg)
            }
        })

    }
}
