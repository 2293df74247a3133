/*
 * Serves the teacher list with two independent requests: a paged, keyword-filtered list of
 * teachers, and a check of whether the current user is a teacher. Each result goes to its own pair
 * of TeacherListView callbacks, so the two calls can run in any order or overlap. Both use
 * SimpleObserver, so no Context is held.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.TeacherBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.TeacherListView
import com.video.yx.util.RequestUtil

/**
 * 成为老师的资格
 */
class TeacherListPresenter(var view: TeacherListView ) {



    /**
     * searchWord and page are passed through unchanged. The presenter keeps no page counter, so
     * the caller tracks which page to request next.
     */
    fun getTeacherList(searchWord:String,page:Int) {

        val teacherList = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).getTeacherList(RequestUtil.getHeaders(),searchWord,page)
        HttpManager.get().subscriber(teacherList, object : SimpleObserver<BaseResp<List<TeacherBean>>>() {
                    override fun onSuccess(t: BaseResp<List<TeacherBean>>?) {
                        if (t != null && t.status == 200) {
                            // When obj is null, the view receives null instead of an empty list.
                            view.getTeacherSuccess(t.obj?.toMutableList())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getTeacherErro(msg)
                    }
                })
    }

    fun getIsTeacher() {

        val teacher = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java).isTeacher(RequestUtil.getHeaders())
        HttpManager.get().subscriber(teacher, object : SimpleObserver<BaseResp<String>>() {
                    override fun onSuccess(t: BaseResp<String>?) {
                        if (t != null && t.status == 200) {
                            view.getisTeacherSuccess(t.obj)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        view.getisTeacherErro(msg)
                    }
                })
    }
}
