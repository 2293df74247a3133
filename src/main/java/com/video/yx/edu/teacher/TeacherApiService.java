/*
 * Declares the Retrofit endpoints for the teacher side of an education module. These cover teacher
 * verification and profile, the class list and class addresses, lesson replay listing, saving and
 * querying watch records, homework listing, detail, finished and unfinished lists, and publishing,
 * plus user registration. Every method takes a header map, which the homework screen fills from
 * RequestUtil.getHeaders(), and returns an RxJava Observable that callers pass to HttpManager to
 * subscribe. All methods except userRegister return the raw response body as a String, so each
 * caller parses the JSON itself; userRegister is typed as StatusBean.
 */
package com.video.yx.edu.teacher;

import com.video.yx.mine.model.bean.respond.StatusBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * GET methods send their arguments as query parameters, while the two POST methods send a
 * RequestBody the caller has already built. Retrofit leaves out a query parameter whose value is
 * null, so a null searchWord, kindId or type is not sent. Most paths start with a slash, which
 * Retrofit resolves against the host root of the base URL. getEduLessonList has no leading slash,
 * so it resolves against the base URL's own path; the two forms only give the same URL when the
 * base URL has no path.
 */
public interface TeacherApiService {
    /**
     * 判断老师是否已经认证
     */
    @GET("/fang/yuexiang/edu/teacher/existsTeacher")
    Observable<String> existsTeacher(@HeaderMap Map<String, String> map);
    /**
     * 获取老师信息
     */
    @GET("/fang/yuexiang/edu/teacher/getMineEduTeacher")
    Observable<String> getMineEduTeacher(@HeaderMap Map<String, String> map);

    /**
     * 获取老师班级列表
     */
    @GET("/fang/yuexiang/edu/teacher/getTeacherClassList")
    Observable<String> getTeacherClassList(@HeaderMap Map<String, String> map);

    /**
     * 上课日期和地址
     */
    @GET("/fang/yuexiang/edu/teacher/getClassAddressList")
    Observable<String> getClassAddressList(@HeaderMap Map<String, String> map,
                                           @Query("classId") String classId);

    /**
     * @param searchWord
     * @param kindId
     * @param page
     * @param type
     */
    //回看
    @GET("fang/yuexiang/edu/lessona/getEduLessonList")
    Observable<String> getEduLessonList(@HeaderMap Map<String, String> map, @Query("searchWord") String searchWord,
                                        @Query("kindId") String kindId, @Query("page") int page,
                                        @Query("type") String type);

    /**
     * 保存观看记录
     *
     * @param lessonId
     */
    @GET("/fang/yuexiang/edu/watchRecord/saveWatchRecord")
    Observable<String> saveWatchRecord(@HeaderMap Map<String, String> map, @Query("lessonId") String lessonId,
                                       @Query("time") int time, @Query("lessonChapterId") String lessonChapterId,
                                       @Query("type") String type);

    /**
     * 回看记录列表
     *
     * @param searchWord
     * @param page
     * @param type
     */
    @GET("/fang/yuexiang/edu/watchRecord/getWatchRecordList")
    Observable<String> getWatchRecordList(@HeaderMap Map<String, String> map, @Query("searchWord") String searchWord,
                                          @Query("page") int page, @Query("type") String type);


    /**
     * 回看记录详情
     *
     * @param searchWord
     * @param page
     * @param type
     */
    @GET("/fang/yuexiang/edu/watchRecord/getChapterWatchRecordList")
    Observable<String> getChapterWatchRecordList(@HeaderMap Map<String, String> map, @Query("searchWord") String searchWord,
                                                 @Query("page") int page, @Query("type") String type);

    /**
     * 获取总的回看时长
     *
     * @param type
     */
    @GET("/fang/yuexiang/edu/watchRecord/getUserWatchTime")
    Observable<String> getUserWatchTime(@HeaderMap Map<String, String> map, @Query("type") String type);


    /**
     * 老师端获取作业
     *
     * @param pageNo
     */
    @GET("/fang/yuexiang/edu/homework/getTeacherHomework")
    Observable<String> getTeacherHomework(@HeaderMap Map<String, String> map, @Query("pageNo") int pageNo);

    /**
     * 老师端获取作业详情
     *
     * @param homeworkId
     */
    @GET("/fang/yuexiang/edu/homework/getTeacherHomeworkDetail")
    Observable<String> getTeacherHomeworkDetail(@HeaderMap Map<String, String> map, @Query("homeworkId") String homeworkId);

    /**
     * 老师端获取已做作业列表
     *
     * @param homeworkId
     */
    @GET("/fang/yuexiang/edu/homework/getFinishHomework")
    Observable<String> getFinishHomework(@HeaderMap Map<String, String> map, @Query("homeworkId") String homeworkId);

    /**
     * 老师端获取未做作业列表
     *
     * @param homeworkId
     */
    @GET("/fang/yuexiang/edu/homework/getUnFinishHomework")
    Observable<String> getUnFinishHomework(@HeaderMap Map<String, String> map, @Query("homeworkId") String homeworkId);

    /**
     * 老师发布作业
     *
     * @param body
     */
    @POST("/fang/yuexiang/edu/homework/saveHomework")
    Observable<String> saveHomework(@HeaderMap Map<String, String> map, @Body RequestBody body);


    /**
     * 老师注册
     */
    @POST("/fang/yuexiang/uc/register/userRegister")
    Observable<StatusBean> userRegister(@HeaderMap Map<String, String> map, @Body RequestBody body);

}
