/*
 * Loads one page of the user's evaluation list from the study API and hands it to the
 * MineEvluateListView, with transport failures sent to its error method.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.MineEvaluateListBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.MineEvluateListView
import com.video.yx.util.RequestUtil

import io.reactivex.Observable

class MineEvaluatePresenter(var view:MineEvluateListView) {

    fun getMineEvaluateList(page:Int) {
        var observable: Observable<BaseResp<List<MineEvaluateListBean>>> = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getMineEvaluateList(RequestUtil.getHeaders(), page)
        HttpManager.get().subscriber(observable,object : SimpleObserver<BaseResp<List<MineEvaluateListBean>>>() {
            override fun onSuccess(t: BaseResp<List<MineEvaluateListBean>>?) {
                // The safe call copies t.obj into a mutable list, so a null obj reaches the view
                // as null; a non-200 reply calls neither view method, and only onFailure reports
                // an error.
                if (t != null && t.status == 200)
                    view.getEvaleateSuccess(t.obj?.toMutableList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getEvaleateErro(msg)
            }

        })
    }

}
