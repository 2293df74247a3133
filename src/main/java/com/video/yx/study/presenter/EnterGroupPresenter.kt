/*
 * Fetches the group list for a given type and passes it to a GroupListView. The call goes to
 * StudyApi at Constant.newbaseUrl with the RequestUtil headers, through a SimpleObserver, which
 * needs no Context.
 */
package com.video.yx.study.presenter

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.GroupListBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.GroupListView
import com.video.yx.util.RequestUtil

class EnterGroupPresenter(var view: GroupListView) {

    fun getGroupList(type: String) {
        val responseObservable =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(StudyApi::class.java)
                .getGroupList(RequestUtil.getHeaders(), type)
        HttpManager.get().subscriber(
            responseObservable, object :
                SimpleObserver<BaseResp<List<GroupListBean>>>() {
                override fun onSuccess(t: BaseResp<List<GroupListBean>>?) {
                    if (t != null) {
                        if (t.status?.equals(200) == true) {
                            // Only a non-null response with status 200 delivers the list, and obj
                            // must be set then; other statuses reach neither the success nor the
                            // error callback.
                            view.getGroupListSuccess(t.obj!!)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    view.getGroupListErro(msg)
                }
            }
        )
    }
}
