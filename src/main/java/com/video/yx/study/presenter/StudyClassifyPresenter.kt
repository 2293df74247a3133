/*
 * Loads the list of study classifications and hands it to the StudyClassifyView as a mutable list,
 * with transport failures sent to erro.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.StudyClassifyBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.StudyClassifyView
import com.video.yx.util.RequestUtil

import io.reactivex.Observable

class StudyClassifyPresenter(var view:StudyClassifyView) {

    fun getClassify() {
        var observable: Observable<BaseResp<List<StudyClassifyBean>>> = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getClassifyList(RequestUtil.getHeaders())
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<List<StudyClassifyBean>>>() {
            override fun onSuccess(t: BaseResp<List<StudyClassifyBean>>?) {
                if (t != null && t.status == 200)
                    // Only a non-null reply with status 200 reaches success, and the safe call
                    // means a null obj arrives as null; a non-200 reply reaches neither method,
                    // and onFailure passes its message, which may be null, to erro.
                    view.success(t.obj?.toMutableList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.erro(msg)
            }

        })
    }

}
