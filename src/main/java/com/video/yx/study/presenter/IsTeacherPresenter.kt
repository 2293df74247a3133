/*
 * Asks the server whether the current user is a teacher and runs an isCipher check, reporting both
 * to an IsTeacherView. isCipher differs from the other calls: it targets Constant.baseUrlF, sends
 * no header map and wraps its map with RequestUtil.getRequestData before serializing. It also
 * reads a bare IsCipherBean through a ProgressObserver. isTeacher follows the usual pattern of
 * headers, a SimpleObserver and a BaseResp whose status must be 200. Both failure paths call
 * getIsTeacherErro without the message.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.IsCipherBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.IsTeacherView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil

import okhttp3.MediaType
import okhttp3.RequestBody

class IsTeacherPresenter(var context: Context,
    var view: IsTeacherView
) {
    fun isCipher(map: Map<String, String>){
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1))
        )
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(StudyApi::class.java)
                .isCipher(body)
        HttpManager.get().subscriber(
            responseObservable, object : ProgressObserver<IsCipherBean>(context) {
                override fun onSuccess(t: IsCipherBean?) {
                    // There is no status field to test, so any decoded IsCipherBean goes to the
                    // view, and a null body throws on the assertion.
                    view.isCipherSuccess(t!!)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.getIsTeacherErro()
                }
            }
        )
    }
    fun isTeacher() {
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .isTeacher(RequestUtil.getHeaders())
        HttpManager.get().subscriber(
            responseObservable, object :
                SimpleObserver<BaseResp<String>>() {
                override fun onSuccess(t: BaseResp<String>?) {
                    if (t != null) {
                        if (t.status?.equals(200) == true) {
                            // obj is expected on every 200 reply; other statuses reach neither the
                            // success nor the error callback.
                            view.getIsTeacherSuccess(t.obj!!)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.getIsTeacherErro()
                }
            }
        )
    }

}
