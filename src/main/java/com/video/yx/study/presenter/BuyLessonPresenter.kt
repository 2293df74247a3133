/*
 * Requests a page of BuyLesson records filtered by a name and hands the list to the
 * BuyLessonsView. The call goes through HttpManager against Constant.newbaseUrl with RequestUtil
 * headers, using a ProgressObserver bound to the context.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.BuyLesson
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.BuyLessonsView
import com.video.yx.util.RequestUtil

class BuyLessonPresenter(var view:BuyLessonsView,val context: Context) {

    /**
     * page and name are passed unchanged to getEduLessonBuyrecordList and are not checked here.
     */
    fun getLessonList(page:Int, name:String){
        val service = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(
                StudyApi::class.java)
        val observable = service.getEduLessonBuyrecordList(RequestUtil.getHeaders(), page,name)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<List<BuyLesson>>>(context) {
            override fun onSuccess(t: BaseResp<List<BuyLesson>>?) {
               if(t!=null){
                   if(t?.status==200)
                       // obj is force-unwrapped, so when status is 200 and obj is null, a
                       // NullPointerException is thrown before the view is called.
                       view.getLessonListSuccess(t!!.obj!!)
               }

            }
            // Errors reach view.error with the message only.
            override fun onFailure(errorCode: Int, msg: String?) {
                view.error(msg)
            }
        })
    }
}
