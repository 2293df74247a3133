/*
 * Reads one page of the user's lessons filtered by status and runs two lesson writes, reporting
 * every result to a HighQualityView. Only list replies are filtered through the mListAsks counter,
 * so a stale list reply never reaches the view, while the delete and status-change writes are not
 * counted. Both writes share deleteLessonSuccess and deleteLessonErro, so the view gets the same
 * callbacks after either, and a non-200 write reply is shown as a toast instead.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.LessonsBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.HighQualityView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import com.video.yx.util.ToastUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class MineLessonsPresenter(var context: Context,var view:HighQualityView) {
    // The list is asked for again (onResume, then after 下架/上架) while an earlier ask may still be
    // under way, and answers can arrive out of order: only the latest ask's answer is shown.
    private var mListAsks = 0

    fun getMineLessonsList(lessonStatus:String,page:Int) {
        // Each call takes the next number. If a first call gets 1 and a second call gets 2 before
        // the first returns, then when reply 1 lands the check is 1 == 2, which is false, so it is
        // dropped and only reply 2 reaches the view.
        val ask = ++mListAsks
        var observable: Observable<BaseResp<List<LessonsBean>>> = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getMineLessonsList(RequestUtil.getHeaders(), lessonStatus, page)
        HttpManager.get().subscriber(observable,object : SimpleObserver<BaseResp<List<LessonsBean>>>() {
            override fun onSuccess(t: BaseResp<List<LessonsBean>>?) {
                // A current but non-200 reply calls neither getLessonSuccess nor getLessonErro.
                if (t != null && t.status == 200 && ask == mListAsks)
                    view.getLessonSuccess(t.obj)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                if (ask == mListAsks)
                    view.getLessonErro(msg)
            }

        })
    }

    /**
     * The map is sent as a JSON body. A non-200 reply is toasted with the server msg and not
     * passed to deleteLessonErro.
     */
    fun detelteLessons(map:Map<String,String>) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map))
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).deleteLessons(RequestUtil.getHeaders(), requestBody)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.deleteLessonSuccess()
                else
                    ToastUtils.showShort(t?.msg)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.deleteLessonErro(msg)
            }
        })
    }

    /**
     * Unlike the delete, id and lessonStatus are passed to the API as separate arguments rather
     * than as a JSON body, but the same delete callbacks are reused.
     */
    fun groundingLessons(id:String, lessonStatus:String) {
        var observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).groundingLessons(RequestUtil.getHeaders(),id,lessonStatus)
        HttpManager.get().subscriber(observable, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200)
                    view.deleteLessonSuccess()
                else
                    ToastUtils.showShort(t?.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                view.deleteLessonErro(msg)
            }
        })
    }

}
