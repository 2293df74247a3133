/*
 * Drives a HotPowerView through five independent server calls: scale list, cheer messages, a
 * config value by key, buying hot power, and checking whether a push already has hot power. Each
 * method builds a HotPowerApi call against Constant.newbaseUrl with the shared headers and
 * subscribes an observer whose reply lands in one matching view method. A reply is treated as
 * successful only when it is non-null and its status is 200; in the other cases that report
 * errors, msg goes to view.error. No state is kept between calls, so they can be made in any
 * order.
 */
package com.video.yx.hotpower.presenter

import android.content.Context

import com.v8090.dev.http.HttpManager
import com.v8090.dev.http.callback.ProgressObserver
import com.v8090.dev.http.callback.SimpleObserver
import com.video.yx.Constant
import com.video.yx.bean.BaseResp
import com.video.yx.hotpower.api.HotPowerApi
import com.video.yx.hotpower.bean.HotMsg
import com.video.yx.hotpower.bean.HotScale
import com.video.yx.hotpower.view.HotPowerView
import com.video.yx.util.FireGsonUtil
import com.video.yx.util.RequestUtil

import okhttp3.MediaType
import okhttp3.RequestBody

class HotPowerPresenter(var view: HotPowerView, var context: Context) {

    fun getScaleList() {
        val ob = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .getScaleList(RequestUtil.getHeaders())

        // SimpleObserver is built without the context, unlike the ProgressObserver used by
        // buyHotPower and getHasHot.
        HttpManager.get().subscriber(ob, object : SimpleObserver<BaseResp<List<HotScale>>>() {
            override fun onSuccess(
                    t: BaseResp<List<HotScale>>?
            ) {
                if (t != null && t.status == 200) {
                    // The list is copied into a mutable list, and a null obj is passed on as null.
                    view.getScaleList(t.obj?.toMutableList())
                } else {
                    view.error(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.error(msg)
            }

        })
    }

    fun getMsgList() {
        val ob = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .getCheerMessage(RequestUtil.getHeaders())

        HttpManager.get().subscriber(ob, object : SimpleObserver<BaseResp<List<HotMsg>>>() {
            override fun onSuccess(t: BaseResp<List<HotMsg>>?) {
                if (t != null && t.status == 200) {
                    view.getMsgList(t.obj?.toMutableList())
                } else {
                    view.error(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.error(msg)
            }

        })
    }

    /**
     * key is forwarded unchanged to select which config entry the server returns.
     */
    fun getDataConfig(key: String) {
        val ob = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .getDataConfig(RequestUtil.getHeaders(), key)

        HttpManager.get().subscriber(ob, object : SimpleObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>?) {
                if (t != null && t.status == 200) {
                    // obj has no fixed type here, so it is turned into text; a null obj reaches
                    // the view as the text "null".
                    view.getDataConfig(t.obj.toString())
                } else {
                    view.error(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.error(msg)
            }

        })
    }


    fun buyHotPower(map: Map<String, Any?>) {
        // The map is serialized to JSON and sent as the request body with a UTF-8 JSON media type,
        // so every value must be serializable by FireGsonUtil.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map))

        val ob = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .buyHotPower(RequestUtil.getHeaders(), body)

        HttpManager.get().subscriber(ob, object : ProgressObserver<BaseResp<String>>(context) {
            override fun onSuccess(t: BaseResp<String>?) {
                if (t != null && t.status == 200) {
                    // On success the view receives the server's msg text rather than obj.
                    view.buyHotPower(t.msg!!)
                } else {
                    view.error(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
            }
        })
    }


    fun getHasHot(pushDataId: String) {
        val ob = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(HotPowerApi::class.java)
                .getHashot(RequestUtil.getHeaders(), pushDataId)

        // obj is the server's integer answer for this pushDataId and is passed to the view
        // unchanged.
        HttpManager.get().subscriber(ob, object : ProgressObserver<BaseResp<Int>>(context) {
            override fun onSuccess(t: BaseResp<Int>?) {
                if (t != null && t.status == 200) {
                    view.getHasHot(t.obj)
                } else {
                    view.error(t?.msg)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                view.error(msg)
            }

        })
    }
}
