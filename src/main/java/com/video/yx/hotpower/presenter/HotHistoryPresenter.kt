/*
 * Fetches one page of hot-power history and hands the result to a HotHistoryView. getHistoryList
 * builds the API call with the shared headers and base URL, then subscribes a ProgressObserver
 * bound to the stored context, which ends in the list callback or the error callback.
 */
package com.video.yx.hotpower.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.hotpower.api.HotPowerApi
import com.video.yx.hotpower.bean.HotHistoryList
import com.video.yx.hotpower.view.HotHistoryView
import com.video.yx.util.RequestUtil

class HotHistoryPresenter(var view: HotHistoryView, var context: Context) {

    fun getHistoryList(
            page:Int
    )
    {
        val  observable=HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .getHistoryList(RequestUtil.getHeaders(),page)

        HttpManager.get()
                .subscriber(observable, object :ProgressObserver<BaseResp<List<HotHistoryList.HotHistoryListItem>>>(context){
                    override fun onSuccess(t: BaseResp<List<HotHistoryList.HotHistoryListItem>>?) {
                      // Only a non-null reply with status 200 counts as success; a null reply or
                      // any other status, such as 401, falls through to view.error.
                      if (t!=null&&t.status==200)
                      {
                          // The items are copied into a new mutable list, and a null obj reaches
                          // the view as null rather than as an empty list.
                          view.getHistoryList(t.obj?.toMutableList())
                      }
                        else
                        {
                            view.error(t?.msg)
                      }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                 view.error(msg)
                    }

                })
    }
}
