/*
 * Lists one teacher's lessons, filtered by a search word and paged. It reports them through the
 * same HighQualityView callbacks that HighQualityPresenter uses, so either presenter can feed that
 * view.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.LessonsBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.HighQualityView
import com.video.yx.util.RequestUtil

class HisLessonsPresenter (var view: HighQualityView) {

    /**
     * teacherId, searchWord and page are forwarded to the API in that order without checks, and no
     * page counter is kept here.
     */
    fun getTeacherLessonsList(teacherId: String,searchWord: String,page: Int) {
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .getTeacherLessonsList(RequestUtil.getHeaders(), teacherId,searchWord,page)
        HttpManager.get().subscriber(
            responseObservable, object :
                SimpleObserver<BaseResp<List<LessonsBean>>>() {
                override fun onSuccess(t: BaseResp<List<LessonsBean>>?) {
                    if (t != null) {
                        if (t.status?.equals(200) == true) {
                            // As in HighQualityPresenter, obj goes through unasserted and may be
                            // null, and a non-200 status calls neither view method.
                            view.getLessonSuccess(t.obj)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.getLessonErro(msg)
                }
            }
        )
    }
}
