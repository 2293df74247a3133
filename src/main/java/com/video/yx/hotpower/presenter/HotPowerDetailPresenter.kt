/*
 * Requests the real-time cheer data for one push record within one live record and delivers it to
 * a HotPowerDetailView. getHotDetail builds the call with the shared headers and base URL, then a
 * ProgressObserver bound to the context routes the reply to either getHotDetail or error.
 */
package com.video.yx.hotpower.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.hotpower.api.HotPowerApi
import com.video.yx.hotpower.bean.HotPowerBean
import com.video.yx.hotpower.view.HotPowerDetailView
import com.video.yx.util.RequestUtil

class HotPowerDetailPresenter (var  view :HotPowerDetailView
                                ,var context:Context){



    fun getHotDetail(pushDataId:String,liveRecordId:String)
    {
        val ob=HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .getCheerRealTimeData(RequestUtil.getHeaders(),pushDataId,liveRecordId)

        HttpManager.get()
                .subscriber(ob, object :ProgressObserver<BaseResp<HotPowerBean>>(context){
                    override fun onSuccess(t: BaseResp<HotPowerBean>?) {
                   // Success needs both a non-null reply and status 200; obj is passed on as is
                   // and may still be null.
                   if (t!=null&&t.status==200)
                   {
                       view.getHotDetail(t.obj)
                   }
                        else
                   {
                       // Here the error text is the status code rather than msg, so a 500 reply
                       // shows "500" and a null reply shows the text "null".
                       view.error(t?.status.toString())
                   }
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                   view.error(msg)
                    }

                })
    }
}
