/*
 * Fetches, checks and deletes the user's watch records through the study API and reports the
 * outcomes to a WatchRecordListView. Each method builds a request against Constant.newbaseUrl with
 * RequestUtil.headers and passes the observable to HttpManager.subscriber. It then branches on the
 * response: status 200 goes to a view callback, and any other status shows the server message as a
 * toast. The three calls are independent and share only the view reference.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.WatchRecordListBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.WatchRecordListView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class WatchRecordPresenter(var view: WatchRecordListView) {

    /**
     * Passes searchWord and page through unchanged. On success the list is copied into a mutable
     * list, or null is passed when obj is null. A non-200 response both notifies the view and
     * shows msg as a toast, while a transport failure only notifies the view.
     */
    fun getWatchRecordList(searchWord: String, page: Int) {
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getWatchRecordList(RequestUtil.headers, searchWord, page)

        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<List<WatchRecordListBean>>>() {
            override fun onSuccess(t: BaseResp<List<WatchRecordListBean>>?) {
                if (t != null && t.status == 200) {
                    view.getDataSuccess(t.obj?.toMutableList())
                } else {
                    view.getDataErro(t?.msg)
                    ToastUtils.showShort(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.getDataErro(msg)
            }

        })
    }

    fun checkLessonHave(id: String) {
        val map = HashMap<String, Any>()
        map["id"] = id
        // The id travels as a JSON object body, so id "42" becomes {"id":"42"}, whereas the other
        // calls pass their parameters directly to the API method.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).checkLessonHave(RequestUtil.headers, body)

        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<String>>() {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200) {
                    // Inside this branch the status passed to the view is always 200.
                    view.checkLessonHave(t.status)
                } else {
                    ToastUtils.showShort(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {

            }

        })
    }

    fun deleteWatch(lessonId: String) {
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).deleteWatch(RequestUtil.headers, lessonId)

        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<String>>() {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200) {
                    view.deleteWatchSuccess()
                } else {
                    ToastUtils.showShort(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {

            }

        })
    }

}
