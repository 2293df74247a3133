/*
 * Declares the Retrofit endpoints for lessons, chapters, teachers, playback, evaluations and
 * orders, and each method returns an RxJava Observable that makes its request only once
 * subscribed. Most methods take the caller's headers as a @HeaderMap parameter and wrap their
 * payload in BaseResp. findUserPeas and isCipher differ: they carry fixed JSON Content-Type and
 * Accept headers and return their beans unwrapped. POST methods send a prebuilt okhttp3
 * RequestBody that the caller must encode, while GET methods pass their arguments as query
 * parameters. Paths without a leading slash resolve under the base URL's path, but findUserPeas
 * starts with a slash and so resolves from the host root.
 */
package com.video.yx.study.api

import com.video.yx.bean.BalanceBean
import com.video.yx.bean.BannerBean
import com.video.yx.bean.BaseResp
import com.video.yx.bean.BuyLesson
import com.video.yx.bean.EvaluateListBean
import com.video.yx.bean.GroupListBean
import com.video.yx.bean.IsCipherBean
import com.video.yx.bean.LessonOrderDetail
import com.video.yx.bean.LessonsBean
import com.video.yx.bean.LessonsDetailBean
import com.video.yx.bean.LiveBackBean
import com.video.yx.bean.LiveBackUrlBean
import com.video.yx.bean.LiveRoomBean
import com.video.yx.bean.MineEvaluateListBean
import com.video.yx.bean.ReportType
import com.video.yx.bean.SearchHotBean
import com.video.yx.bean.StudyAddVideoBean
import com.video.yx.bean.StudyClassifyBean
import com.video.yx.bean.StudyClassifyTwoBean
import com.video.yx.bean.StudyHomeBean
import com.video.yx.bean.TeacherBean
import com.video.yx.bean.TeacherInfoBean
import com.video.yx.bean.WatchRecordListBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StudyApi {

    //获取学习模块首页数据
    @GET("fang/yuexiang/edu/teacher/getIndexList")
    fun getStudyHome(@HeaderMap headers: Map<String, String>): Observable<BaseResp<StudyHomeBean>>

    //获取当前学习首页轮播图
    @GET("fang/yuexiang/data/banner/getBannerList")
    fun getBanner(@HeaderMap headers: Map<String, String>,
                  @Query("type") type: String): Observable<BaseResp<List<BannerBean>>>

    //获取课程搜索热搜词
    @GET("fang/yuexiang/data/dict/getDictList")
    fun getHotSearchList(@HeaderMap headers: Map<String, String>,
                  @Query("key") key: String): Observable<BaseResp<List<SearchHotBean>>>

    //判断是否是老师
    @GET("fang/yuexiang/edu/teacher/existsTeacher")
    fun isTeacher(@HeaderMap headers: Map<String, String>) : Observable<BaseResp<String>>

    //获取所有分类
    @GET("fang/yuexiang/edu/kind/getEduKindList")
    fun getClassifyList(@HeaderMap headers: Map<String, String>) : Observable<BaseResp<List<StudyClassifyBean>>>

    //获取课程二级分类
    @GET("fang/yuexiang/edu/kind/getEduTagList")
    fun getClassifySecondList(@HeaderMap headers: Map<String, String>) : Observable<BaseResp<List<StudyClassifyTwoBean>>>

    //创建老师信息
    @POST("fang/yuexiang/edu/teacher/saveEduTeacher")
    fun createTeacher(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取老师信息
    @GET("fang/yuexiang/edu/teacher/getMineEduTeacher")
    fun getTeacherInfo(@HeaderMap headers: Map<String, String>) : Observable<BaseResp<TeacherInfoBean>>

    //获取老师信息
    @GET("fang/yuexiang/edu/teacher/getEduTeacher")
    fun getTeacherDetail(@HeaderMap headers: Map<String, String>, @Query("id") id: String) : Observable<BaseResp<TeacherInfoBean>>

    //通过userId获取老师信息
    @GET("fang/yuexiang/edu/teacher/getEduTeacherByUserId")
    fun getTeacherDetailByUserId(@HeaderMap headers: Map<String, String>, @Query("userId") userId: String) : Observable<BaseResp<TeacherInfoBean>>

    //获取老师列表
    @GET("fang/yuexiang/edu/teacher/getEduTeacherList")
    fun getTeacherList(@HeaderMap headers: Map<String, String>,
                        @Query("searchWord") searchWord: String,
                        @Query("page") page: Int) : Observable<BaseResp<List<TeacherBean>>>

    //获取老师课程列表
    @GET("fang/yuexiang/edu/lessona/getEduLessonByTeacherIdList")
    fun getTeacherLessonsList(@HeaderMap headers: Map<String, String>,
                       @Query("teacherId") teacherId: String,
                       @Query("searchWord") searchWord: String,
                       @Query("page") page: Int) : Observable<BaseResp<List<LessonsBean>>>

    //创建课程信息
    @POST("fang/yuexiang/edu/lessona/saveEduLesson")
    fun createLessons(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //检查课程是否存在
    @POST("fang/yuexiang/edu/lessona/checkLessonHave")
    fun checkLessonHave(@HeaderMap headers: Map<String, String>,
                        @Body req : RequestBody) : Observable<BaseResp<String>>

    //编辑课程信息
    @POST("fang/yuexiang/edu/lessona/updateEduLesson")
    fun editLessons(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取课程
    @GET("fang/yuexiang/edu/lessona/getEduLessonListByStatus")
    fun getMineLessonsList(@HeaderMap headers: Map<String, String>,
                       @Query("lessonStatus") lessonStatus: String,
                       @Query("page") page: Int) : Observable<BaseResp<List<LessonsBean>>>

    //获取所有课程
    @GET("fang/yuexiang/edu/lessona/getEduLessonList")
    fun getAllCurriculumList(@HeaderMap headers: Map<String, String>,
                           @Query("searchWord") searchWord: String,
                           @Query("kindId") kindId: String,
                           @Query("page") page: Int) : Observable<BaseResp<List<LessonsBean>>>

    //上下架课程
    @GET("fang/yuexiang/edu/lessona/updateLessonStatus")
    fun groundingLessons(@HeaderMap headers: Map<String, String>,
                           @Query("id") id: String,
                           @Query("lessonStatus") lessonStatus: String) : Observable<BaseResp<String>>

    //删除课程
    @POST("fang/yuexiang/edu/lessona/deleteEduLesson")
    fun deleteLessons(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取课程详情
    @GET("fang/yuexiang/edu/lessona/getEduLesson")
    fun getLessonsDetail(@HeaderMap headers: Map<String, String>,
                         @Query("id") id: String) : Observable<BaseResp<LessonsDetailBean>>


    //获取课程章节
    @GET("fang/yuexiang/edu/chapter/getEduLessonChapterListByLessonId")
    fun getVideoList(@HeaderMap headers: Map<String, String>,
                     @Query("lessonId") lessonId: String) : Observable<BaseResp<List<StudyAddVideoBean>>>
    //获取课程章节(不返回带密码的地址)
    @GET("fang/yuexiang/edu/chapter/getEduLessonChapterListByLessonIdToUser")
    fun getVideoListNoPwdUrl(@HeaderMap headers: Map<String, String>,
                     @Query("lessonId") lessonId: String) : Observable<BaseResp<List<StudyAddVideoBean>>>

    //获取章节详情
    @GET("fang/yuexiang/edu/chapter/getEduLessonChapterById")
    fun getVideoDetail(@HeaderMap headers: Map<String, String>,
                     @Query("id") id: String) : Observable<BaseResp<StudyAddVideoBean>>

    //上传章节
    @POST("fang/yuexiang/edu/chapter/saveEduLessonChapter")
    fun addVideo(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //删除章节
    @GET("fang/yuexiang/edu/chapter/removeEduLessonChapter")
    fun detelteVideo(@HeaderMap headers: Map<String, String>,
                     @Query("id") id: String) : Observable<BaseResp<String>>

    //编辑章节
    @POST("fang/yuexiang/edu/chapter/updateEduLessonChapter")
    fun editVideo(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取课程章节播放地址
    @POST("fang/yuexiang/edu/chapter/getChapterAddress")
    fun getVideoUrl(@HeaderMap headers: Map<String, String>,
                      @Body req : RequestBody) : Observable<BaseResp<String>>

    //保存播放完成时长
    @GET("fang/yuexiang/edu/watchRecord/saveWatchRecord")
    fun saveVideoDuration(@HeaderMap headers: Map<String, String>,
                          @Query("lessonId") lessonId: String) : Observable<BaseResp<String>>

    //购买课程
    @POST("fang/yuexiang/edu/lessona/saveBuyLesson")
    fun buyLessons(@HeaderMap headers: Map<String, String>,
                           @Body req : RequestBody) : Observable<BaseResp<String>>

    //是否购买课程
    @GET("fang/yuexiang/edu/lessona/checkTFBuyLesson")
    fun isBuyLessons(@HeaderMap headers: Map<String, String>,
                     @Query("lessonId") lessonId: String?,
                      @Query("type") type: String,
                     @Query("chapterId") chapterId: String?) : Observable<BaseResp<String>>

    //获取课程购买列表
    @GET("fang/yuexiang/edu/order/getEduLessonBuyrecordList")
    fun getEduLessonBuyrecordList(@HeaderMap headers: Map<String, String>,
                                  @Query("page") page: Int,
                                  @Query("name") name: String) : Observable<BaseResp<List<BuyLesson>>>

    //加入群聊
    @POST("fang/yuexiang/edu/lessona/addGroup")
    fun joinGroup(@HeaderMap headers: Map<String, String>,
                       @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取回放播放地址
    @GET("fang/yuexiang/edu/chapter/getAddress")
    fun getLiveBackVideoUrl(@HeaderMap headers: Map<String, String>,
                       @Query("lessonId") lessonId: String,
                       @Query("password") password: String) : Observable<BaseResp<LiveBackUrlBean>>

    //编辑回放状态
    @POST("fang/yuexiang/edu/chapter/updateChapterStatus")
    fun liveBackStatus(@HeaderMap headers: Map<String, String>,
                        @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取网页上传地址
    @GET("fang/yuexiang/edu/chapter/getComputerUploadAddress")
    fun getWebUploadUrl(@HeaderMap headers: Map<String, String>) : Observable<BaseResp<String>>

    //设置回放价格
    @POST("fang/yuexiang/edu/lessona/savePlayBackPrice")
    fun setLiveBackPrice(@HeaderMap headers: Map<String, String>,
                          @Body req : RequestBody) : Observable<BaseResp<String>>

    //设置回放密码
    @POST("fang/yuexiang/edu/lessona/savePlayBackPassword")
    fun setLiveBackPwd(@HeaderMap headers: Map<String, String>,
                       @Body req : RequestBody) : Observable<BaseResp<String>>
    //取消回放密码
    @POST("fang/yuexiang/edu/lessona/cancelPlayBackPriceAndPassWord")
    fun cancelLiveBackPwd(@HeaderMap headers: Map<String, String>,
                       @Body req : RequestBody) : Observable<BaseResp<String>>

    //删除回放
    @POST("fang/yuexiang/edu/lessona/removePlayBack")
    fun deleteLiveBack(@HeaderMap headers: Map<String, String>,
                       @Body req : RequestBody) : Observable<BaseResp<String>>

    //获取群组列表
    @GET("fang/yuexiang/im/group/getGroupListByType")
    fun getGroupList(@HeaderMap headers: Map<String, String>,
                          @Query("type") type: String) : Observable<BaseResp<List<GroupListBean>>>

    //获取直播间列表
    @GET("fang/yuexiang/live/room/getLiveRoomList")
    fun getLiveList(@HeaderMap headers: Map<String, String>,
                       @Query("searchWord") searchWord: String,
                       @Query("roomType") roomType: String,
                        @Query("page") page: Int) : Observable<BaseResp<List<LiveRoomBean>>>

    //删除我的观看记录
    @GET("fang/yuexiang/edu/watchRecord/removeWatchRecord")
    fun deleteWatch(@HeaderMap headers: Map<String, String>,
                       @Query("lessonId") lessonId: String) : Observable<BaseResp<String>>


    //获取观看记录列表
    @GET("fang/yuexiang/edu/watchRecord/getWatchRecordList")
    fun getWatchRecordList(@HeaderMap headers: Map<String, String>,
                           @Query("searchWord") searchWord: String,
                           @Query("page") page: Int) : Observable<BaseResp<List<WatchRecordListBean>>>

    //获取用户余额
    @Headers("Content-Type: application/json","Accept: application/json")//需要添加头
    @POST("/api/group/findUserPeas")
    fun findUserPeas(@Body body : RequestBody): Observable<BalanceBean>

    //查询 cipher 状态
    @Headers("Content-Type: application/json","Accept: application/json")//需要添加头
    @POST("api/cipher/isCipher")
    fun isCipher(@Body requestBody: RequestBody): Observable<IsCipherBean>

    //获取回放课程列表
    @GET("fang/yuexiang/edu/lessona/getPlayBackList")
    fun getLivePlayBackList(@HeaderMap headers: Map<String, String>,
                        @Query("id") id: String,
                        @Query("page") page: Int) : Observable<BaseResp<List<LiveBackBean>>>


    //投诉课程
    @GET("fang/yuexiang/edu/lessoncomplain/saveEduLessonComplain")
    fun saveEduLessonComplain(@HeaderMap headers: Map<String, String>?, @QueryMap map: Map<String, String?>): Observable<BaseResp<Any>>

    //获取投诉类型
    @GET("fang/yuexiang/edu/lessoncomplainkind/getLessonComplainKind")
    fun getLessonComplainKind(@HeaderMap headers: Map<String, String>?) :
            Observable<BaseResp<List<ReportType>>>

    //获取当前课程的是否可以打分
    @GET("fang/yuexiang/edu/lessonscore/getLessonScore")
    fun getEvaluate(@HeaderMap headers: Map<String, String>?,
                    @Query("lessonId") lessonId: String) :
            Observable<BaseResp<String>>

    //打分
    @POST("fang/yuexiang/edu/lessonscore/saveLessonScore")
    fun saveLessonScore(@HeaderMap headers: Map<String, String>, @Body req: RequestBody) :
            Observable<BaseResp<Any>>


    //获取当前课程评论列表
    @GET("fang/yuexiang/edu/lessonscore/getLessonScreListByLessonId")
    fun getEvaluateList(@HeaderMap headers: Map<String, String>?,
                        @Query("lessonId") lessonId: String,
                        @Query("page") page: Int) :
            Observable<BaseResp<List<EvaluateListBean>>>


    //获取我的评论列表
    @GET("fang/yuexiang/edu/lessonscore/getLessonScoreList")
    fun getMineEvaluateList(@HeaderMap headers: Map<String, String>?,
                            @Query("page") page: Int) :
            Observable<BaseResp<List<MineEvaluateListBean>>>

    //课程订单列表
    @GET("fang/yuexiang/edu/order/getEduOrderList")
    fun getEduOrderList(@HeaderMap headers: Map<String, String>?,
                            @Query("page") page: Int,
                            @Query("search") search: String) :
            Observable<BaseResp<List<BuyLesson>>>

    //课程订单详情
    @GET("fang/yuexiang/edu/order/getEduOrderDetail")
    fun getEduOrderDetail(@HeaderMap headers: Map<String, String>?,
                        @Query("id") orderId: String) :
            Observable<BaseResp<LessonOrderDetail>>
}
