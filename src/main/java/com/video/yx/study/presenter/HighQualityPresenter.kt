/*
 * Searches the full lesson catalogue by keyword, kind id and page and passes the resulting
 * LessonsBean list to a HighQualityView. It calls StudyApi at Constant.newbaseUrl with the
 * RequestUtil headers and a SimpleObserver.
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

class HighQualityPresenter(var view: HighQualityView) {

    fun getAllCurriculumList(searchWord: String,kindId: String,page: Int) {
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .getAllCurriculumList(RequestUtil.getHeaders(), searchWord,kindId,page)
        HttpManager.get().subscriber(
            responseObservable, object :
                SimpleObserver<BaseResp<List<LessonsBean>>>() {
                override fun onSuccess(t: BaseResp<List<LessonsBean>>?) {
                    if (t != null) {
                        if (t.status?.equals(200) == true) {
                            // obj is passed without a non-null assertion, so getLessonSuccess may
                            // receive null when a 200 reply carries no list; a non-200 status
                            // produces no callback.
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
