/*
 * Fetches one page of live rooms for a LiveListView, filtered by a search word and a room type.
 * getLiveList sends these three values with the common headers to StudyApi on Constant.newbaseUrl.
 * It then passes the result list or the failure message to the view.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.LiveRoomBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.LiveListView
import com.video.yx.util.RequestUtil

class LiveListPresenter(var view: LiveListView) {
    fun getLiveList(searchWord: String, roomType: String, page: Int) {
        val params = RequestUtil.getHeaders()
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getLiveList(params,searchWord,roomType,page)
        HttpManager.get().subscriber(observable,object : SimpleObserver<BaseResp<List<LiveRoomBean>>>() {
            override fun onSuccess(t: BaseResp<List<LiveRoomBean>>?) {
                if(t!=null &&t.status==200){
                    // A missing list reaches the view as null, not as an empty list.
                    view.getLessonSuccess(t.obj?.toMutableList())
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                // The message may be null and is passed on as it is.
                view.getLessonErro(msg)
            }
        })
    }
}
