/*
 * Loads the details of one lesson order for a LessonOrderDetailView. getOrderDetail sends the
 * order ID with the common headers to getEduOrderDetail on Constant.newbaseUrl. The observer
 * passes a status-200 payload to getLessonDetailSuccess and any failure message to error.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.LessonOrderDetail
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.LessonOrderDetailView
import com.video.yx.util.RequestUtil

class LessonOrderPresenter(var view: LessonOrderDetailView) {
    fun getOrderDetail(orderID: String) {
        val params = RequestUtil.getHeaders()
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getEduOrderDetail(params,orderID)
        HttpManager.get().subscriber(observable,object : SimpleObserver<BaseResp<LessonOrderDetail>>() {
            override fun onSuccess(t: BaseResp<LessonOrderDetail>?) {
                if (t != null && t.status == 200) {
                    val obj = t.obj
                    // A 200 reply without a payload throws NullPointerException inside the
                    // callback rather than reaching the view.
                    if (obj != null) {
                        view.getLessonDetailSuccess(obj)
                    } else {
                        throw NullPointerException()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // The message may be null and is passed on as it is.
                view.error(msg)
            }

        })
    }
}
