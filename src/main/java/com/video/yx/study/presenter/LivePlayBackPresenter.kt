/*
 * Sends the study API's playback requests for one screen and turns each answer into a call on the
 * LivePlayBackView passed in. The list read takes an id and a page, while the five write
 * operations first serialize a caller-supplied string map into a JSON request body. Every request
 * goes to Constant.newbaseUrl with headers from RequestUtil and is handed to
 * HttpManager.subscriber, whose observer routes the outcome. A reply counts as successful only
 * when it is non-null and its status is 200, and all five writes report success through the same
 * view method, liveBackStatusSuccess.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.LiveBackBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.LivePlayBackView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The context is used only to build the ProgressObserver of each write call; the list read uses a
 * SimpleObserver, which takes no context.
 */
class LivePlayBackPresenter(var context: Context,var view:LivePlayBackView) {

    /**
     * A 200 reply passes t.obj to getLivePlayBackSuccess; a null or non-200 reply sends the server
     * msg (or null when t is null) to getLivePlayBackErro, the same method that onFailure uses.
     */
    fun getLivePlayBackList(id:String,page:Int) {
        var observable: Observable<BaseResp<List<LiveBackBean>>> = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getLivePlayBackList(RequestUtil.getHeaders(), id, page)
        HttpManager.get().subscriber(observable, object : SimpleObserver<BaseResp<List<LiveBackBean>>>() {
            override fun onSuccess(t: BaseResp<List<LiveBackBean>>?) {
                if (t != null && t.status == 200)
                    view.getLivePlayBackSuccess(t.obj)
                else
                    view.getLivePlayBackErro(t?.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.getLivePlayBackErro(msg)
            }

        })
    }

    fun liveBackStatus(map:Map<String,String>) {
        // FireGsonUtil turns the whole map into JSON, and the result is sent as the body with a
        // UTF-8 JSON media type; every write call except the list read builds its body this way.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).liveBackStatus(RequestUtil.getHeaders(), requestBody)
        // A non-200 reply is only shown as a short toast and the view is not told;
        // liveBackStatusErro is reached only through onFailure.
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.liveBackStatusSuccess()
                else
                    ToastUtils.showShort(t?.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.liveBackStatusErro(msg)
            }
        })
    }

    /**
     * Follows the same flow as liveBackStatus against the setLiveBackPwd endpoint, so from its
     * callbacks alone the view cannot tell which write call finished.
     */
    fun setLiveBackPwd(map:Map<String,String>) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).setLiveBackPwd(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.liveBackStatusSuccess()
                else
                    ToastUtils.showShort(t?.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.liveBackStatusErro(msg)
            }
        })
    }

    /**
     * Follows the same flow as liveBackStatus against the setLiveBackPrice endpoint, ending in the
     * same shared success and error methods.
     */
    fun setLiveBackPrice(map:Map<String,String>) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).setLiveBackPrice(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.liveBackStatusSuccess()
                else
                    ToastUtils.showShort(t?.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.liveBackStatusErro(msg)
            }
        })
    }

    /**
     * Follows the same flow as liveBackStatus against the cancelLiveBackPwd endpoint.
     */
    fun cancelLiveBackPwd(map:Map<String,String>) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).cancelLiveBackPwd(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.liveBackStatusSuccess()
                else
                    ToastUtils.showShort(t?.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.liveBackStatusErro(msg)
            }
        })
    }

    /**
     * Unlike the other writes, a non-200 reply here produces neither a toast nor a view call, so
     * only a 200 reply or onFailure leads to anything the user can see.
     */
    fun deleteLiveBack(map:Map<String,String>) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).deleteLiveBack(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.liveBackStatusSuccess()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.liveBackStatusErro(msg)
            }
        })
    }

}
