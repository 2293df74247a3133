/*
 * Declares the Retrofit HTTP endpoints for the library, baby profile, homework, comment, gift pack
 * and payment features. Each method maps to one request whose verb, path and query keys come from
 * its annotations. Each returns an RxJava Observable that yields the raw response body as a String
 * for the caller to parse. Every call takes a header map, so callers build the headers for each
 * request. A request is sent only when its Observable is subscribed, and each new subscription
 * sends it again.
 */
package com.video.yx.edu.user.tsg;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations at runtime; a path with a leading
 * slash resolves against the host root of the base URL and drops any path the base URL carries;
 * the header map, its keys and its values must not be null.
 */
public interface TsgApiService {
    /**
     * bookId and page become query parameters; a null bookId is left out of the URL rather than
     * sent empty, while page, a primitive int, is always sent.
     */
    @GET("/fang/yuexiang/sys/config/getPractice")
    Observable<String> getPractice(@HeaderMap Map<String, String> headers, @Query("bookId") String bookId, @Query("page") int page);

    /**
     * The code string selects which configuration entry the server returns; Retrofit
     * percent-encodes it, so callers pass it unencoded.
     */
    @GET("/fang/yuexiang/sys/config/getConfigByCode")
    Observable<String> getConfigByCode(@HeaderMap Map<String, String> headers, @Query("code") String code);

    /**
     * getCity, getDistrict and getSchool each take one parent id as their only query value, under
     * the keys provinceId, cityId and districtId.
     */
    @GET("/fang/yuexiang/sys/config/getCity")
    Observable<String> getCity(@HeaderMap Map<String, String> headers, @Query("provinceId") String provinceId);

    @GET("/fang/yuexiang/sys/config/getPracticeContent")
    Observable<String> getPracticeContent(@HeaderMap Map<String, String> headers, @Query("practiceId") String practiceId);

    @GET("/fang/yuexiang/sys/config/getDistrict")
    Observable<String> getDistrict(@HeaderMap Map<String, String> headers, @Query("cityId") String cityId);
    /**
     * Unlike the other location calls, this one sends no query values, only the headers.
     */
    @GET("/fang/yuexiang/sys/config/getArovince")
    Observable<String> getArovince(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/uc/bigGiftPack/findBigGiftPackGoodsList")
    Observable<String> findBigGiftPackGoodsList(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/uc/bigGiftPack/findOrderInfo")
    Observable<String> findOrderInfo(@HeaderMap Map<String, String> headers,
                                     @Query("outTradeNo") String outTradeNo);

    @GET("/fang/yuexiang/book/book/getLikeBookListById")
    Observable<String> getLikeBookListById(@HeaderMap Map<String, String> headers, @Query("bookId") String bookId, @Query("page") int page);

    @GET("/fang/yuexiang/uc/bigGiftPack/bigGiftPackOrderList")
    Observable<String> bigGiftPackOrderList(@HeaderMap Map<String, String> headers);

    /**
     * Four String query values plus page; any null among them is dropped from the URL, so a
     * missing kindergartenId produces a request without that key.
     */
    @GET("/fang/yuexiang/book/book/getLikeBookMoreListById")
    Observable<String> getLikeBookMoreListById(@HeaderMap Map<String, String> headers, @Query("labelType") String labelType,
                                               @Query("bookId") String bookId, @Query("kindergartenId") String kindergartenId, @Query("page") int page);

    @GET("/fang/yuexiang/book/book/getLabelType")
    Observable<String> getLabelType(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/book/book/getBookManageById")
    Observable<String> getBookManageById(@HeaderMap Map<String, String> headers, @Query("bookId") String bookId,
                                         @Query("babyId") String babyId,
                                         @Query("kindergartenId") String kindergartenId);

    @GET("/fang/yuexiang/book/book/getBookLabelByTypeId")
    Observable<String> getBookLabelByTypeId(@HeaderMap Map<String, String> headers, @Query("labelTypeId") String labelTypeId);

    /**
     * The Java parameter id is sent under the query key bookLabelId; the server sees the
     * annotation key, not the parameter name.
     */
    @GET("/fang/yuexiang/book/book/getBookListByBookLabelId")
    Observable<String> getBookListByBookLabelId(@HeaderMap Map<String, String> headers,
                                                @Query("bookLabelId") String id,
                                                @Query("labelType") String labelType,
                                                @Query("kindergartenId") String kindergartenId,
                                                @Query("page") int page);

    @GET("/fang/yuexiang/order/orderDetail/getOrderList")

    Observable<String> getOrderList(@HeaderMap Map<String, String> headers, @Query("page") int page);

    @GET("/fang/yuexiang/library/reportloss/getBabyReportLossList")
    Observable<String> getBabyReportLossList(@HeaderMap Map<String, String> headers, @Query("babyId") String babyId,
                                             @Query("page") int page);

    @GET("/fang/yuexiang/baby/info/getOpeningHours")
    Observable<String> getOpeningHours(@HeaderMap Map<String, String> headers);

    /**
     * The value passed as id reaches the server as the babyId query parameter.
     */
    @GET("/fang/yuexiang/baby/info/openBabyService")
    Observable<String> openBabyService(@HeaderMap Map<String, String> headers, @Query("babyId") String id);

    /**
     * POST calls take a prebuilt OkHttp RequestBody, so the caller sets both the content and its
     * media type; this interface imposes no field layout.
     */
    @POST("/fang/yuexiang/baby/info/insertBaby")
    Observable<String> insertBaby(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("/fang/yuexiang/baby/info/getSchool")
    Observable<String> getSchool(@HeaderMap Map<String, String> headers, @Query("districtId") String districtId);

    /**
     * Whatever is passed as districtId is sent under the query key kindergartenId.
     */
    @GET("/fang/yuexiang/baby/info/getClasses")
    Observable<String> getClasses(@HeaderMap Map<String, String> headers, @Query("kindergartenId") String districtId);

    @POST("/fang/yuexiang/baby/info/updateBaby")
    Observable<String> updateBaby(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("/fang/yuexiang/baby/info/getBabyInfo")
    Observable<String> getBabyInfo(@HeaderMap Map<String, String> headers, @Query("babyId") String babyId);
    @GET("/fang/yuexiang/baby/info/getmyBabyInfo")
    Observable<String> getmyBabyInfo(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/edu/homeworkNotice/getBabyHomeworkNoticeNew")
    Observable<String> getBabyHomeworkNoticeNew(@HeaderMap Map<String, String> headers);

    /**
     * noticeId goes in the URL of a GET; every subscription to the returned Observable sends the
     * request again.
     */
    @GET("/fang/yuexiang/edu/homeworkNotice/updateHomeworkNotice")
    Observable<String> updateHomeworkNotice(@HeaderMap Map<String, String> headers, @Query("noticeId") String noticeId);

    /**
     * Paged with the query key pageNo rather than page, the key the other paged calls here use, so
     * each endpoint's key must match exactly.
     */
    @GET("/fang/yuexiang/edu/homework/getBabyHomework")
    Observable<String> getBabyHomework(@HeaderMap Map<String, String> headers, @Query("babyId") String babyId,
                                       @Query("pageNo") int pageNo);

    @POST("/fang/yuexiang/edu/homework/saveUserHomework")
    Observable<String> saveUserHomework(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root, unlike the other endpoints here.
     */
    @GET("fang/yuexiang/edu/teacher/getIndexList")
    Observable<String> getIndexList(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/sys/advetise/getAdvetiseByType")
    Observable<String> getAdvetiseByType(@HeaderMap Map<String, String> headers, @Query("type") String type);

    @GET("/fang/yuexiang/uc/bigGiftPack/bigGiftPackPlaceAnOrder")
    Observable<String> bigGiftPackPlaceAnOrder(@HeaderMap Map<String, String> headers, @Query("bgpId") String bgpId);

    @GET("/fang/yuexiang/order/orderDetail/getOrderDetail")
    Observable<String> getOrderDetail(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId);

    @GET("/fang/yuexiang/library/reportloss/getReportLossMoney")
    Observable<String> getReportLossMoney(@HeaderMap Map<String, String> headers, @Query("babyId") String babyId);

    @GET("/fang/yuexiang/library/reportloss/openBabyReportLossMoney")
    Observable<String> openBabyReportLossMoney(@HeaderMap Map<String, String> headers, @Query("babyId") String babyId);

    @GET("/fang/yuexiang/uc/user/isWatchVideo")
    Observable<String> isWatchVideo(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/book/book/getBookCode")
    Observable<String> getBookCode(@HeaderMap Map<String, String> headers);

    /**
     * Retrofit percent-encodes name, so search text with spaces or non-ASCII characters can be
     * passed as is; encoding it first would encode it twice.
     */
    @GET("/fang/yuexiang/book/book/getBookListByName")
    Observable<String> getBookListByName(@HeaderMap Map<String, String> headers, @Query("labelType") String labelType,
                                         @Query("name") String name, @Query("kindergartenId") String kindergartenId, @Query("page") int page);

    @GET("/fang/yuexiang/book/book/getBookListByIsbn")
    Observable<String> getBookListByIsbn(@HeaderMap Map<String, String> headers, @Query("labelType") String labelType,
                                         @Query("isbn") String isbn, @Query("kindergartenId") String kindergartenId);

    @GET("/fang/yuexiang/book/recomlable/getRecomLable")
    Observable<String> getRecomLable(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/book/book/getBookListByRecomLableId")
    Observable<String> getBookListByRecomLableId(@HeaderMap Map<String, String> headers, @Query("recommendLableId") String recommendLableId);

    @GET("/fang/yuexiang/book/bookshelf/getBorrowRankList")
    Observable<String> getBorrowRankList(@HeaderMap Map<String, String> headers);

    @GET("/fang/yuexiang/book/bookshelf/getMyAppointmentBook")
    Observable<String> getMyAppointmentBook(@HeaderMap Map<String, String> headers, @Query("page") int page);

    @GET("/fang/yuexiang/book/bookshelf/getMyCollectionBook")
    Observable<String> getMyCollectionBook(@HeaderMap Map<String, String> headers, @Query("page") int page);

    @GET("/fang/yuexiang/book/bookshelf/getMyLoanBook")
    Observable<String> getMyLoanBook(@HeaderMap Map<String, String> headers, @Query("page") int page);

    @GET("/fang/yuexiang/book/bookvideo/getBookVideo")
    Observable<String> getBookVideo(@HeaderMap Map<String, String> headers, @Query("bookId") String bookId);

    /**
     * All four values, the amount included, go in the query string of a GET; totalAmount is an
     * int, so it is always sent and holds no fraction.
     */
    @GET("/fang/yuexiang/order/aliPay/doPay")
    Observable<String> aliPayDoPay(@HeaderMap Map<String, String> headers,
                                   @Query("body") String body, @Query("recordId") String recordId,
                                   @Query("subject") String subject,
                                   @Query("totalAmount") int totalAmount);

    /**
     * Same parameters and request shape as aliPayDoPay, with only the path different; keep the two
     * in step when changing either.
     */
    @GET("/fang/yuexiang/order/wechatpay/doPay")
    Observable<String> wechatpayDoPay(@HeaderMap Map<String, String> headers,
                                      @Query("body") String body, @Query("recordId") String recordId,
                                      @Query("subject") String subject,
                                      @Query("totalAmount") int totalAmount);
    /**
     * Sends both the book id and the video id as query values, with the key bookVideoId spelled
     * with a capital V.
     */
    @GET("/fang/yuexiang/book/bookvideo/addBookVideoPlayNum")
    Observable<String> addBookVideoPlayNum(@HeaderMap Map<String, String> headers ,@Query("bookId") String bookId,@Query("bookVideoId") String bookVideoId);
    /**
     * The query key here is bookvideoId, all lower case after book, unlike addBookVideoPlayNum;
     * keys must match the server exactly.
     */
    @GET("/fang/yuexiang/book/bookvideo/addBookVideoCollection")
    Observable<String> addBookVideoCollection(@HeaderMap Map<String, String> headers ,@Query("bookvideoId") String bookvideoId);
    /**
     * Uses the same bookvideoId key as addBookVideoCollection.
     */
    @GET("/fang/yuexiang/book/bookvideo/cancelBookVideoCollection")
    Observable<String> cancelBookVideoCollection(@HeaderMap Map<String, String> headers ,@Query("bookvideoId") String bookvideoId);
    @POST("/fang/yuexiang/book/book/delBookMake")
    Observable<String> delBookMake(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/book/delBookCollect")
    Observable<String> delBookCollect(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/book/addBookCollect")
    Observable<String> addBookCollect(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/book/addBookMake")
    Observable<String> addBookMake(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @GET("/fang/yuexiang/book/book/getBookAffixByBookId")
    Observable<String> getBookAffixByBookId(@HeaderMap Map<String, String> headers , @Query("bookId") String bookId,@Query("kindergartenId") String kindergartenId);
    @POST("/fang/yuexiang/book/comments/addBookCommentsInfo")
    Observable<String> addBookCommentsInfo(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @GET("/fang/yuexiang/book/comments/like/saveBookComments")
    Observable<String> saveBookComments(@HeaderMap Map<String, String> headers ,@Query("commentId") String commentId);
    @GET("/fang/yuexiang/book/bookvideocomments/like/saveBookVideoComments")
    Observable<String> saveBookVideoComments(@HeaderMap Map<String, String> headers ,@Query("commentId") String commentId);
    /**
     * The comment list calls use POST, with their parameters inside the caller-built body instead
     * of the query string.
     */
    @POST("/fang/yuexiang/book/comments/getParentBookCommentsList")
    Observable<String> getParentBookCommentsList(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/comments/getChildBookCommentsList")
    Observable<String> getChildBookCommentsList(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/bookvideocomments/getParentBookVideoCommentsList")
    Observable<String> getParentBookVideoCommentsList(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/bookvideocomments/getChildBookVideoCommentsList")
    Observable<String> getChildBookVideoCommentsList(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/book/bookvideocomments/addBookVideoComments")
    Observable<String> addBookVideoComments(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/uc/register/bgpUserLoginIn")
    Observable<String> bgpUserLoginIn(@HeaderMap Map<String, String> headers , @Body RequestBody body);
    @POST("/fang/yuexiang/uc/bigGiftPack/saveReceiveSmartBraceletAddress")
    Observable<String> saveReceiveSmartBraceletAddress(@HeaderMap Map<String, String> headers , @Body RequestBody body);
}
