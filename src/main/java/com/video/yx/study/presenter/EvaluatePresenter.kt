/*
 * Loads evaluation data for a lesson into an EvaluateView through two independent StudyApi calls
 * at Constant.newbaseUrl, each with the RequestUtil headers and a SimpleObserver. getEvaluate
 * delivers a single string through the view's teacher-info callbacks. getEvaluateList delivers one
 * page of EvaluateListBean items through the list callbacks.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.EvaluateListBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.EvaluateView
import com.video.yx.util.RequestUtil

class EvaluatePresenter(var view: EvaluateView) {

    fun getEvaluate(lessonId: String){
        val responseResponse =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .getEvaluate(RequestUtil.getHeaders(),lessonId)
        HttpManager.get().subscriber(
            responseResponse, object: SimpleObserver<BaseResp<String>>(){
                override fun onSuccess(t: BaseResp<String>?) {
                    // The ?. chain turns a null response or a null status into false, so only
                    // status 200 gets through, and obj must be non-null then.
                    if (t?.status?.equals(200) == true){
                        view.getTeacherInfoSuccess(t.obj!!)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.getTeacherInfoErro(msg)
                }

            }
        )
    }


    /**
     * page is forwarded unchanged to the API; the presenter keeps no paging state, so the caller
     * tracks which page to request next.
     */
    fun getEvaluateList(lessonId: String,page: Int){
        val responseResponse =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .getEvaluateList(RequestUtil.getHeaders(),lessonId,page)
        HttpManager.get().subscriber(
            responseResponse, object: SimpleObserver<BaseResp<List<EvaluateListBean>>>(){
                override fun onSuccess(t: BaseResp<List<EvaluateListBean>>?) {
                    if (t?.status?.equals(200) == true){
                        view.getEvaluateListSuccess(t.obj!!)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.getEvaluateListErro(msg)
                }

            }
        )
    }
}
