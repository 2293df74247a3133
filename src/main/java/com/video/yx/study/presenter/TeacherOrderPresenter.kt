/*
 * Requests one page of lesson orders filtered by a name and hands the list to TeacherOrderView. It
 * subscribes with a ProgressObserver built from the Context given at construction.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.BuyLesson
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.TeacherOrderView
import com.video.yx.util.RequestUtil

class TeacherOrderPresenter(var view: TeacherOrderView, val context: Context) {


    fun getOrderList(page: Int,name:String) {

        val eduOrderList = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getEduOrderList(RequestUtil.getHeaders(), page,name)
        HttpManager.get().subscriber(eduOrderList, object : ProgressObserver<BaseResp<List<BuyLesson>>>(context) {
                    override fun onSuccess(t: BaseResp<List<BuyLesson>>?) {
                        // A 200 passes obj to getLessonListSuccess as non-null. Any other status
                        // calls no view method. onFailure reaches the view's generic error
                        // callback with only the message text, and errorCode is dropped.
                        if (t != null && t.status == 200) {
                            view.getLessonListSuccess(t.obj!!)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.error(msg)
                    }
                })
    }
}
