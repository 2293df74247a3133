/*
 * Declares the Retrofit endpoints as suspend functions: each call sends one HTTP request and
 * returns the decoded body, or throws when the request fails. POST methods take a RequestBody that
 * the caller builds, and GET methods pass query parameters.
 */
package com.video.yx.xb_part.http

import com.video.yx.live.mode.PushVideoInfoBean
import com.video.yx.mine.model.bean.MyFansBean
import com.video.yx.trtc.bean.StartLiveSuccessInfo
import com.video.yx.xb_part.common.BaseNetBean
import com.video.yx.xb_part.common.CommentsBean
import com.video.yx.xb_part.common.ReadItem
import com.video.yx.xb_part.common.UnreadItem
import com.video.yx.xb_part.common.ZanItem
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IApiService {
    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path; the paths
     * below that start with a slash replace that path and keep only the host.
     */
    @POST("api/relate-person/queryMyFansV1")
    suspend fun getFansList(@Body params: RequestBody): MyFansBean

    @POST("api/relate-person/insertTbRelatePerson")
    suspend fun subScribe(@Body params: RequestBody): BaseNetBean

    @POST("api/relate-person/unFollow")
    suspend fun unSubScribe(@Body params: RequestBody): BaseNetBean

    @GET("/fang/huoqu/comments/video/getListByCommentsUserId")
    suspend fun getCommentsList(@Query("page") page: Int): CommentsBean

    @GET("/fang/huoqu/uc/msg/getUserMessage")
    suspend fun getUnreadMessageCount(): UnreadItem

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("/fang/huoqu/uc/msg/readMessage")
    suspend fun readMessage(@QueryMap type: HashMap<String, String>): ReadItem

    @GET("/fang/huoqu/uc/msg/getLikeList")
    suspend fun getZanList(@Query("page") page: Int): ZanItem

    /**
     * Returns the raw body as a String, so the Retrofit instance needs a converter for String;
     * anchorId is sent under the query name viewId.
     */
    @GET("/fang/huoqu/live/room/getRoomUserInfo")
    suspend fun getLiveUserInfo(
        @Query("roomId") roomId: String,
        @Query("viewId") anchorId: String
    ): String

    @POST("/guest/gt/getObjById")
    suspend fun getVideoInfo(@Body params: RequestBody): PushVideoInfoBean

    @POST("/fang/huoqu/live/record/startLive")
    suspend fun startLive(@Body params: RequestBody): StartLiveSuccessInfo
}
