/*
 * Loads a teacher's details by one of two keys, a teacher id or a user id, and passes the result
 * to the TeacherInfoView it was built with. Both methods build a request on Constant.newbaseUrl
 * with headers from RequestUtil.getHeaders(). Each subscribes a ProgressObserver created from the
 * stored context. Both lookups report through the same getTeacherInfoSuccess and
 * getTeacherInfoErro callbacks, so the view cannot tell which lookup produced a result.
 */
package com.video.yx.study.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.TeacherInfoBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.TeacherInfoView
import com.video.yx.util.RequestUtil

/**
 * 老师详情
 */
class TeacherDetailPresenter(var context: Context, var view: TeacherInfoView ) {

    /**
     * 获取老师详情
     */
    fun getTeacherDetail(id: String) {

        val teacherDetail = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getTeacherDetail(RequestUtil.getHeaders(), id)
        HttpManager.get().subscriber(teacherDetail, object : ProgressObserver<BaseResp<TeacherInfoBean>>(context) {
                    override fun onSuccess(t: BaseResp<TeacherInfoBean>?) {
                        // Only status 200 reaches the view, and obj is then taken as non-null. A
                        // response with any other status calls neither callback.
                        if (t != null && t.status == 200) {
                            view.getTeacherInfoSuccess(t.obj!!)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getTeacherInfoErro(msg)
                    }
                })
    }

    fun getTeacherDetailByUserId(userId:String){
        val teacherDetailByUserId = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getTeacherDetailByUserId(RequestUtil.getHeaders(), userId)
        HttpManager.get().subscriber(teacherDetailByUserId, object : ProgressObserver<BaseResp<TeacherInfoBean>>(context) {
                    override fun onSuccess(t: BaseResp<TeacherInfoBean>?) {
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
