/*
 * Fetches the teacher info for the current request headers, taking no id, and passes it to
 * TeacherInfoView. It holds no Context because it subscribes a SimpleObserver instead of a
 * ProgressObserver.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.TeacherInfoBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.TeacherInfoView
import com.video.yx.util.RequestUtil

/**
 * 老师信息
 */
class TeacherInfoPresenter(var view: TeacherInfoView ) {



    fun getTeacherInfo() {

        val teacherInfo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getTeacherInfo(RequestUtil.getHeaders())
        HttpManager.get().subscriber(teacherInfo, object : SimpleObserver<BaseResp<TeacherInfoBean>>() {
                    override fun onSuccess(t: BaseResp<TeacherInfoBean>?) {
                        // A non-200 reply is ignored, so only onFailure reaches
                        // getTeacherInfoErro.
                        if (t != null && t.status == 200) {
                            view.getTeacherInfoSuccess(t.obj!!)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getTeacherInfoErro(msg)
                    }
                })
    }

}
