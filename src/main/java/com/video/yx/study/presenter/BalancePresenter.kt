/*
 * Fetches the signed-in user's balance (peas) by posting the user id as a JSON body to
 * findUserPeas, and passes the result to the given BalanceView. Each getBalance call sends its own
 * request, and the presenter keeps no state between calls.
 */
package com.video.yx.study.presenter

import android.content.Context
import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BalanceBean
import com.video.yx.study.api.StudyApi
import com.video.yx.study.view.BalanceView
import com.video.yx.util.AccountUtils
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 获取当前用户的书币余额（findUserPeas），结果交给 BalanceView
 */
class BalancePresenter {

    fun getBalance(context: Context?, view: BalanceView) {
        val map = HashMap<String, String>()
        map["userId"] = AccountUtils.getUerId()
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            FireGsonUtil.mapToJson(RequestUtil.getRequestData(map))
        )
        val observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
            .getApiService(StudyApi::class.java).findUserPeas(body)
        HttpManager.get().subscriber(observable, object : SimpleObserver<BalanceBean>() {
            override fun onSuccess(t: BalanceBean?) {
                // A null reply, or one without peas, counts as an error and is reported with a
                // null message.
                if (t?.peas != null) {
                    view.getBalanceSuccess(t)
                } else {
                    view.getBalanceErro(null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Network and server errors pass their message through unchanged.
                view.getBalanceErro(msg)
            }
        })
    }
}
