/*
 * Requests one page of BuyLesson records from MineServiceApi against Constant.newbaseUrl and
 * reports the outcome to a CollectMicroView: the list when the reply has status 200 and a non-null
 * obj, the message on failure.
 */
package com.video.yx.mine.present

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.bean.BuyLesson
import com.video.yx.mine.http.MineServiceApi
import com.video.yx.util.RequestUtil

class CollectMicroPresenter(val view: CollectMicroView, val context: Context) {

    fun getMicroList(page: Int) {
        val call =
            HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(MineServiceApi::class.java)
                .getMicroList(RequestUtil.getHeaders(), page, "")
        // A successful reply whose status is not 200, or whose obj is null, reaches the view as
        // nothing: neither callback fires.
        HttpManager.get().subscriber(call, object : ProgressObserver<BaseResp<List<BuyLesson>>>(context) {
            override fun onSuccess(t: BaseResp<List<BuyLesson>>?) {
                if (t != null && t.status == 200) {
                    var list = t.obj
                    if(list != null) {
                        view.getListSuccess(list)
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.error(msg)
            }
        })
    }

}
