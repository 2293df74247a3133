/*
 * Fetches the hot search word list for a HotSearchView by passing the fixed argument
 * "edu_hot_word" to StudyApi at Constant.newbaseUrl with the RequestUtil headers.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.SearchHotBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.HotSearchView
import com.video.yx.util.RequestUtil

class HotSearchPresenter(var view: HotSearchView) {
    fun getHotSearchList() {
        val responseObservable =
                HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                        .getHotSearchList(RequestUtil.getHeaders(), "edu_hot_word")
        HttpManager.get().subscriber(
                responseObservable, object : SimpleObserver<BaseResp<List<SearchHotBean>>>() {
            // The response parameter is declared non-null here, so status is read without a null
            // check on the response; obj must be set on a 200 reply.
            override fun onSuccess(t: BaseResp<List<SearchHotBean>>) {
                if (t.status?.equals(200) == true) {
                    view.getSuccess(t.obj!!)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // A missing failure message becomes an empty string, so the view always receives a
                // String and never null.
                view.getErro(msg ?: "")
            }
        }
        )
    }
}
