/*
 * Drives a lesson detail screen. It loads a lesson, fetches a replay video URL, buys a lesson, and
 * checks whether a lesson or chapter can be played. Each method adds the common headers, calls the
 * matching StudyApi endpoint on Constant.newbaseUrl, and subscribes with a ProgressObserver built
 * from the stored context. Results go to paired success and error callbacks on the one
 * LessonsDetailView. The playability check is the exception: its failures only show a toast.
 */
package com.video.yx.study.presenter

import android.content.Context
import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.LiveBackUrlBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.LessonsDetailView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * In the shown code, context is used only to build each request's ProgressObserver.
 */
class LessonsDetailPresenter(var context: Context, var view: LessonsDetailView){
    fun getLessonsDetail(id: String) {
        val params = RequestUtil.getHeaders()
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getLessonsDetail(params,id)
        HttpManager.get().subscriber(observable,object : ProgressObserver<BaseResp<LessonsDetailBean>>(context) {
            override fun onSuccess(t: BaseResp<LessonsDetailBean>?) {
                // Only status 200 is handled, and a 200 reply with a null payload throws
                // NullPointerException.
                if (t != null && t.status == 200) {
                    val obj = t.obj
                    if (obj != null) {
                        view.getLessonsDetailSuccess(obj)
                    } else {
                        throw NullPointerException()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getLessonsDetailErro(msg)
            }

        })
    }
    fun getLiveBackVideoUrl(id: String, password: String){
        val params = RequestUtil.getHeaders()
        // The password is sent as a request parameter along with the lesson id.
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getLiveBackVideoUrl(params,id,password)
        HttpManager.get().subscriber(observable,object : ProgressObserver<BaseResp<LiveBackUrlBean>>(context) {
            override fun onSuccess(t: BaseResp<LiveBackUrlBean>?) {
                if (t != null && t.status == 200) {
                    val obj = t.obj
                    if (obj != null) {
                        view.getVideoUrlSuccess(obj)
                    } else {
                        throw NullPointerException()
                    }
                } else {
                    // Unlike getLessonsDetail, a null reply or a non-200 status is reported to the
                    // view with the server's message.
                    view.getVideoUrlErro(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getVideoUrlErro(msg)
            }
        })
    }
    fun buyLessons(map: Map<String, Any>){
        // The purchase map may hold values of any type, and all of them are serialized to one JSON
        // body.
        val body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),FireGsonUtil.mapToJson(map))
        val params = RequestUtil.getHeaders()
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).buyLessons(params,body)
        HttpManager.get().subscriber(observable,object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status==200){
                    // Status 200 alone means success, and the String payload is ignored.
                    view.buyVideoSuccess()
                }else{
                    view.buyVideoErro(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.buyVideoErro(msg)
            }
        })
    }
    /**
     * 判断是否可以点播
     */
    fun isBuyLessons(lessonId: String, type: String, chapterId: String){
        val params = RequestUtil.getHeaders()
        // The three values are sent together. The String payload of a 200 reply goes to
        // isBuyLessonsSuccess for the view to interpret.
        val observable=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).isBuyLessons(params,lessonId,type,chapterId)
        HttpManager.get().subscriber(observable,object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200) {
                    val obj = t.obj
                    if (obj != null) {
                        view.isBuyLessonsSuccess(obj)
                    } else {
                        throw NullPointerException()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Network failures here show a toast only, and the view gets no error callback.
                ToastUtils.showShort(msg)
            }

        })
    }

}
