/*
 * Backs a lesson complaint screen by fetching the complaint categories and submitting a complaint.
 * Both methods add the common headers, call StudyApi on Constant.newbaseUrl and deliver results to
 * the same LessonReportView. Network failures from either call go to its erro callback. The two
 * calls are independent: nothing here links a submission to a fetched category.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.ReportType
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.LessonReportView
import com.video.yx.util.RequestUtil

class LessonReportPresenter(var view: LessonReportView){
    fun getReportList(){
        val params = RequestUtil.getHeaders()
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getLessonComplainKind(params)
        HttpManager.get().subscriber(observable,object : SimpleObserver<BaseResp<List<ReportType>>>() {
            override fun onSuccess(t: BaseResp<List<ReportType>>?) {
                if(t!=null && t.status==200){
                    val list = t.obj
                    if (list != null){
                        // toMutableList copies the reply's list, so the view gets a list it can
                        // change.
                        view.getReportType(list.toMutableList())
                    }else{
                        // A 200 reply without a list throws NullPointerException inside the
                        // callback.
                        throw NullPointerException()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.erro(msg)
            }
        })
    }
    fun submitReport(map: Map<String, String?>){
        val params = RequestUtil.getHeaders()
        // Unlike the comment and purchase requests, this map goes straight to
        // saveEduLessonComplain and is not serialized to a JSON body first.
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).saveEduLessonComplain(params,map)
        HttpManager.get().subscriber(observable,object : SimpleObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>?) {
                if(t!=null && t.status==200){
                    // The view receives the server's message text, which may be null.
                    view.submitReport(t.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.erro(msg)
            }
        })
    }
}
