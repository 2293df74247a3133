/*
 * Loads the second-level classify list and hands it to the ClassifyListView. It subscribes with a
 * SimpleObserver, so this presenter is built without a Context. A null response or a non-200
 * status produces no callback.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.StudyClassifyTwoBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.ClassifyListView
import com.video.yx.util.RequestUtil

class ClassifyListPresenter(var view:ClassifyListView) {
    fun getClassifyList(){
        val service = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(
                StudyApi::class.java)
        val observable = service.getClassifySecondList(RequestUtil.getHeaders())
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<List<StudyClassifyTwoBean>>>(){
            override fun onSuccess(t: BaseResp<List<StudyClassifyTwoBean>>?) {
               if (t!=null){
                   if(t.status==200){
                       // obj is passed on as-is without a null check.
                       view.getDataSuccess(t.obj)
                   }
               }
            }

            // Failures pass only the message to getDataErro, and errorCode is not passed on.
            override fun onFailure(errorCode: Int, msg: String?) {
                view.getDataErro(msg)
            }

        })
    }
}
