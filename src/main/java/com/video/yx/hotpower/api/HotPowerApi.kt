/*
 * Retrofit interface declaring the HTTP endpoints for cheer packages, cheer messages, purchases,
 * real-time cheer data, record checks, paged history and a data config lookup. Every method takes
 * a header map from the caller and returns an RxJava Observable whose payload is wrapped in
 * BaseResp. The paths are relative, so they resolve against the Retrofit base URL.
 */
package com.video.yx.hotpower.api

import com.video.yx.bean.BaseResp
import com.video.yx.hotpower.bean.HotHistoryList
import com.video.yx.hotpower.bean.HotMsg
import com.video.yx.hotpower.bean.HotPowerBean
import com.video.yx.hotpower.bean.HotScale
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface HotPowerApi {

    @GET("fang/huoqu/cheer/setmeal/getCheerSetmeal")
    fun getScaleList(@HeaderMap header: MutableMap<String, String>): Observable<BaseResp<List<HotScale>>>

    @GET("fang/huoqu/cheer/message/getCheerMessage")
    fun getCheerMessage(@HeaderMap header: MutableMap<String, String>): Observable<BaseResp<List<HotMsg>>>

    /**
     * The RequestBody is sent unchanged, so the caller sets its content type and encoding.
     */
    @POST("fang/huoqu/cheer/setmeal/saveBuyCheerSetmeal")
    fun buyHotPower(@HeaderMap header: MutableMap<String, String>,
                    @Body req: RequestBody) : Observable<BaseResp<String>>

    /**
     * Both ids go out as query parameters, and both are required.
     */
    @GET("fang/huoqu/cheer/record/getCheerRealTimeData")
    fun getCheerRealTimeData(@HeaderMap header: MutableMap<String, String>,
                             @Query("pushDataId") pushDataId: String,
                             @Query("liveRecordId") liveRecordId: String) : Observable<BaseResp<HotPowerBean>>

    /**
     * The Kotlin name id maps to the pushDataId query parameter.
     */
    @GET("fang/huoqu/cheer/record/checkUserTFCheerRecord")
    fun getHashot(@HeaderMap header: MutableMap<String, String>,
                  @Query("pushDataId") id: String) : Observable<BaseResp<Int>>

    /**
     * This returns a plain List of HotHistoryListItem rather than the HotHistoryList subclass.
     */
    @GET("fang/huoqu/cheer/record/getCheerRecord")
    fun getHistoryList(@HeaderMap header: MutableMap<String, String>,
                       @Query("page") page: Int) : Observable<BaseResp<List<HotHistoryList.HotHistoryListItem>>>

    /**
     * The payload is typed Any, so callers must check its runtime type before use.
     */
    @GET("fang/huoqu/data/config/getDataConfig")
    fun getDataConfig(@HeaderMap header: MutableMap<String, String>,
                      @Query("key") id: String) : Observable<BaseResp<Any>>
}
