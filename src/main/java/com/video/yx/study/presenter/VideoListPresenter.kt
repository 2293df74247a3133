/*
 * Drives the lesson video screen and reports each outcome to VideoListView. It loads a lesson's
 * videos from two endpoints, deletes a video, buys lessons, checks a purchase, fetches a video URL
 * and joins a group. Every method builds its request on Constant.newbaseUrl with headers from
 * RequestUtil and subscribes it through HttpManager. The two list loaders use SimpleObserver, and
 * the rest use ProgressObserver built from the stored Context. Calls that take a map serialize it
 * to a JSON body with FireGsonUtil.mapToJson.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.VideoListView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 获取视频列表
 */
class VideoListPresenter(var context: Context, var view: VideoListView) {


    /**
     * This differs from getVideoList only in the StudyApi endpoint it calls. Both feed the same
     * getLessonSuccess and getLessonErro callbacks, so the view cannot tell which variant
     * answered.
     */
    fun getVideoListNoPwdUrl(lessonId: String) {
        val videoListNoPwdUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(StudyApi::class.java)
                .getVideoListNoPwdUrl(RequestUtil.getHeaders(), lessonId)
        HttpManager.get().subscriber(videoListNoPwdUrl, object : SimpleObserver<BaseResp<List<StudyAddVideoBean>>>() {
                    override fun onSuccess(t: BaseResp<List<StudyAddVideoBean>>?) {
                        if (t != null && t.status == 200) {
                            // toMutableList hands the view a MutableList. A null obj reaches the
                            // view as null, not as an empty list.
                            view.getLessonSuccess(t.obj?.toMutableList())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getLessonErro(msg)
                    }
                })
    }

    fun getVideoList(lessonId: String) {
        val videoList = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(StudyApi::class.java)
                .getVideoList(RequestUtil.getHeaders(), lessonId)
        HttpManager.get().subscriber(videoList, object : SimpleObserver<BaseResp<List<StudyAddVideoBean>>>() {
                    override fun onSuccess(t: BaseResp<List<StudyAddVideoBean>>?) {
                        if (t != null && t.status == 200) {
                            view.getLessonSuccess(t.obj?.toMutableList())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getLessonErro(msg)
                    }
                })
    }

    /**
     * Deletion failures go through getLessonErro, the same callback used by a failed list load, so
     * the view has one error path for both.
     */
    fun detelteVideo(id: String) {
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).detelteVideo(RequestUtil.getHeaders(), id)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
                    override fun onSuccess(t: BaseResp<String>?) {
                        // The reply's obj is not read, so success carries no data.
                        if (t != null && t.status == 200) {
                            view.deleteVideoSuccess()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getLessonErro(msg)
                    }
                })
    }


    fun buyLessons(map: Map<String, Any>) {
        // The map is serialized to JSON and sent as the body with an explicit UTF-8 JSON media
        // type. Its keys are whatever the caller supplies and are not checked here.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(StudyApi::class.java)
                .buyLessons(RequestUtil.getHeaders(), body)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
                    override fun onSuccess(t: BaseResp<String>?) {
                        // Unlike the list loaders, a non-200 reply is not dropped. buyLessonsErro
                        // receives the server's msg, or null when the response itself is null.
                        if (t != null && t.status == 200) {
                            view.buyLessonsSuccess()
                        }else{
                            view.buyLessonsErro(t?.msg)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.buyLessonsErro(msg)
                    }
                })
    }


    fun isBuyLessons(lessonId: String?, type: String,chapterId:String?) {
        // lessonId and chapterId are nullable and are forwarded as given, along with type. Which
        // item is checked therefore depends on the combination the caller passes.
        val buyLessons = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).isBuyLessons(RequestUtil.getHeaders(), lessonId, type,chapterId)
        HttpManager.get().subscriber(buyLessons, object : ProgressObserver<BaseResp<String>>(context) {
                    override fun onSuccess(t: BaseResp<String>?) {
                        if (t != null && t.status == 200) {
                            // A 200 whose obj is null throws here. Failures below are shown
                            // as a toast directly, bypassing the view.
                            view.isBuyLessonsSuccess(t.obj!!)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                })
    }


    fun getVideoUrl(map: Map<String, Any>) {
        // Builds the same kind of JSON body as buyLessons. The URL arrives in obj, which is
        // asserted non-null on status 200.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        val videoUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getVideoUrl(RequestUtil.getHeaders(), body)
        HttpManager.get().subscriber(videoUrl, object : ProgressObserver<BaseResp<String>>(context) {
                    override fun onSuccess(t: BaseResp<String>?) {
                        if (t != null && t.status == 200) {
                            view.getVideoUrlSuccess(t.obj!!)
                        }else{
                            // Server-side rejections reach getVideoUrlErro, with a null
                            // message when the response itself is null. Transport failures below
                            // reach it too.
                            view.getVideoUrlErro(t?.msg)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getVideoUrlErro(msg)
                    }
                })
    }


    fun joinGroup(map: Map<String, Any>) {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        val observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).joinGroup(RequestUtil.getHeaders(), body)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
                override fun onSuccess(t: BaseResp<String>?) {
                    // Results split across two channels. A non-200 reply is shown as a toast with
                    // the server message, while onFailure goes to joinGroupErro.
                    if (t != null && t.status == 200) {
                        view.joinGroupSuccess()
                    }else{
                        ToastUtils.showShort(t?.msg)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    view.joinGroupErro(msg)
                }
            })
    }

}
