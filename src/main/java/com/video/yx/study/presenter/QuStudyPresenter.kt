/*
 * Fetches the study home screen's banner list and its home data as two independent requests, each
 * reporting to the QuStudyView. Both send failures to getDataErro, with a null message replaced by
 * an empty string, so the view cannot tell from the callback which request failed. A non-200 reply
 * to either request calls no view method.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BannerBean
import com.video.yx.bean.BaseResp
import com.video.yx.bean.StudyHomeBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.QuStudyView
import com.video.yx.util.RequestUtil

import io.reactivex.Observable

class QuStudyPresenter(var view:QuStudyView) {

    fun getBanner() {
        // The banner request always sends the fixed string "1" as its second argument.
        var observable: Observable<BaseResp<List<BannerBean>>> = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getBanner(RequestUtil.getHeaders(), "1")
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<List<BannerBean>>>() {
            override fun onSuccess(t: BaseResp<List<BannerBean>>?) {
                if (t != null && t.status == 200)
                    view.getBannerSuccess(t.obj!!.toMutableList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getDataErro(msg ?: "")
            }

        })
    }

    fun getStudyHome() {
        var observable: Observable<BaseResp<StudyHomeBean>> = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getStudyHome(RequestUtil.getHeaders())
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<StudyHomeBean>>() {
            override fun onSuccess(t: BaseResp<StudyHomeBean>?) {
                if (t != null && t.status == 200)
                    // Only a non-null reply with status 200 reaches getDataSuccess; the two
                    // requests are not ordered, so either callback may arrive first.
                    view.getDataSuccess(t.obj!!)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getDataErro(msg ?: "")
            }

        })
    }

}
