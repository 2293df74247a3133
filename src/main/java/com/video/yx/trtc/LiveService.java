/*
 * Declares the HTTP endpoints of the live-streaming back end as a Retrofit interface, so calling
 * code gets an implementation from a Retrofit instance and never builds requests by hand. Every
 * method returns an RxJava Observable that performs its one request once subscribed and emits the
 * response body. Most emit that body as a raw String for the caller to parse, while a few emit
 * bean types that depend on a converter registered on that Retrofit instance. The interface keeps
 * no state, so nearly every method takes a header map that the caller fills on each call; five
 * methods take no such map. POST bodies arrive as ready-made RequestBody objects, so their
 * encoding and fields are chosen entirely by the caller.
 */
package com.video.yx.trtc;

import com.video.yx.trtc.bean.GiftClassInfo;
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.trtc.bean.LableListBean;
import com.video.yx.trtc.bean.LiveClassifyInfo;
import com.video.yx.trtc.bean.ZhubobangInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for live room, PK, gift, red packet, group and comment requests.
 */

public interface LiveService {
    // 创建房间
    @POST("/fang/yuexiang/live/room/create")
    Observable<String> createRoom(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //开始直播
    ///fang/yuexiang/live/record/startLive
    @POST("/fang/yuexiang/live/record/startLive")
    Observable<String> startLive(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //结束直播
    @POST("/fang/yuexiang/live/record/stopLive")
    Observable<String> stopLive(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //判断当前用户存不存在直播房间
    ///fang/yuexiang/live/room/existLiveRoom
    @GET("/fang/yuexiang/live/room/existLiveRoom")
    Observable<String> existLiveRoom(@HeaderMap Map<String, String> headers);

    /**
     * 观众退出直播
     */
    @GET("/fang/yuexiang/live/audience/exitRoom")
    Observable<String> exitRoom(@HeaderMap Map<String, String> headers);
    ///fang/yuexiang/live/room/getLiveRoomStatusUser
    @GET("/fang/yuexiang/live/room/getLiveRoomStatusUser")
    Observable<String> getLiveRoomStatusUser(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId);
    //通过用户id获取拉流地址
    @GET("/fang/yuexiang/live/user/getPullLiveUrl")
    Observable<String> getPullLiveUrl(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId);

    //保存直播间收藏信息
    @POST("/fang/yuexiang/live/audience/saveUserStatusByAnchor")
    Observable<String> saveUserStatusByAnchor(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    /**
     * Like the other POST methods here, the body is written exactly as the supplied RequestBody,
     * so its media type and fields come from the caller; the header map entries are added to this
     * one request only.
     */
    @POST("/fang/yuexiang/live/audience/saveLiveConcern")
    Observable<String> saveLiveConcern(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    /**
     * The check result comes back as an unparsed String, so the caller must read the server's
     * reply itself to decide whether entry is allowed; a non-success HTTP status or a network
     * failure arrives instead through the Observable's onError.
     */
    @POST("/fang/yuexiang/live/audience/checkRoomPassword")
    Observable<String> checkRoomPassword(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    ///fang/yuexiang/live/room/getTfLiveRoomStatus
    @GET("/fang/yuexiang/live/room/getTfLiveRoomStatus")
    Observable<String> getTfLiveRoomStatus(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId);


    //查询直播间 用户状态
    //fang/yuexiang/live/audience/getAudienctStutasList?type=attention&page=1
    @GET("/fang/yuexiang/live/audience/getAudienctStutasList")
    Observable<String> getAudienctStutasList(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId, @Query("type") String type, @Query("page") int page);
    //取消禁言
    @POST("/fang/yuexiang/live/audience/removeUserShutUp")
    Observable<String> removeUserShutUp(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //获取直播间观众信息
    @GET("/fang/yuexiang/live/room/getAudienceList")
    Observable<String> getAudienceList(@HeaderMap Map<String, String> headers, @Query("liveRecId") String liveRecId, @Query("roomId") String roomId, @Query("page") int page);
//    获取直播间休眠观众总数总数getAudienceAmount
@GET("/fang/yuexiang/live/room/getAudienceAmount")
Observable<String> getAudienceAmount(@HeaderMap Map<String, String> headers, @Query("liveRecId") String liveRecId, @Query("roomId") String roomId);
    /**
     * 查看直播间的管理员
     */
    @GET("/fang/yuexiang/live/manager/getList")
    Observable<String> getList(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId);
    //校验有没有权限
    @GET("/fang/yuexiang/live/audience/checkAudienceIsShutupOrOutLive")
    Observable<String> checkAudienceIsShutupOrOutLive(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId);
    //直播间 点赞数量
    @POST("/fang/yuexiang/live/record/addLikeNum")
    Observable<String> addLikeNum(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //添加管理员
    @POST("/fang/yuexiang/live/manager/save")
    Observable<String> save(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //删除管理员
    @POST("/fang/yuexiang/live/manager/remove")
    Observable<String> remove(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //主播结束直播
    ///fang/yuexiang/live/record/getAnchorOverLive
    @GET("/fang/yuexiang/live/record/getAnchorOverLive")
    Observable<String> getAnchorOverLive(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId);
    //fang/yuexiang/live/record/getUserOverLive
    @GET("/fang/yuexiang/live/record/getUserOverLive")
    Observable<String> getUserOverLive(@HeaderMap Map<String, String> headers, @Query("anchorId") String anchorId, @Query("recordId") String recordId);
    //直播间传递礼物和奖励
    ///fang/yuexiang/live/room/getLiveGiftAndReward
    @GET("/fang/yuexiang/live/room/getLiveGiftAndReward")
    Observable<String> getLiveGiftAndReward(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId, @Query("page") int page);

    /**
     * Although the method is named for live types, it requests the shared dictionary list path
     * under data/dict, with the key value as its only input; a null key leaves the parameter out
     * of the URL entirely.
     */
    @GET("/fang/yuexiang/data/dict/getDictList")
    Observable<String> getLiveType(@HeaderMap Map<String, String> headers, @Query("key") String key);

    /**
     * Takes no query and no body, so any user context for this lesson lookup can reach the server
     * only through the supplied headers.
     */
    @GET("/fang/yuexiang/edu/lessona/getLiveLesson")
    Observable<String> getLiveLesson(@HeaderMap Map<String, String> headers);

    /**
     * Both values are appended as query parameters: roomId 12 and viewId 34 give
     * ?roomId=12&viewId=34; passing null for either drops that parameter rather than sending an
     * empty value.
     */
    @GET("/fang/yuexiang/live/room/getRoomUserInfo")
    Observable<String> getRoomUserInfo(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId, @Query("viewId") String viewId);

    /**
     * Unlike most methods, this emits a LiveClassifyInfo already parsed from the response, which
     * needs a converter on the Retrofit instance able to build that bean; the int type is always
     * sent, so zero goes out as type=0 rather than being omitted.
     */
    @GET("/fang/yuexiang/live/kind/getLiveKind")
    Observable<LiveClassifyInfo> getLiveKind(@HeaderMap Map<String, String> headers, @Query("type") int type);

    /**
     * Companion to getLiveKind that sends no type query at all and leaves the body unparsed as a
     * String.
     */
    @GET("/fang/yuexiang/live/kind/getLiveKindList")
    Observable<String> getLiveKindList(@HeaderMap Map<String, String> headers);

    /**
     * The primitive page is always included while roomType and searchWord are dropped when null;
     * for example roomType "1", page 2 and a null search word produce ?roomType=1&page=2, so a
     * plain listing can pass null for the search word.
     */
    @GET("/fang/yuexiang/live/room/getLiveRoomList")
    Observable<String> getLiveRoomList(@HeaderMap Map<String, String> headers,
                                       @Query("roomType") String roomType,
                                       @Query("page") int page,@Query("searchWord") String searchWord);

    /**
     * A POST way of leaving a room that, unlike exitRoom above, carries a caller-built body, so
     * any room or record identifiers must be placed in that body.
     */
    @POST("/fang/yuexiang/live/audience/quitLiveRoom")
    Observable<String> quitLiveRoom(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //fang/yuexiang/live/anchor/getLabelList 都需要userId
    @GET("/fang/yuexiang/live/anchor/getLabelList")
    Observable<LableListBean> getLabelList(@HeaderMap Map<String, String> headers, @Query("anchorId") String anchorId, @Query("getAll") int getAll);
    //添加标签
    @POST("/fang/yuexiang/live/anchor/addLabel")
    Observable<String> addLabel(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //删除标签
    @POST("/fang/yuexiang/live/anchor/deleteLabel")
    Observable<String> deleteLabel(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //点赞标签
    @POST("/fang/yuexiang/live/anchor/likeLabel")
    Observable<String> likeLabel(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    /**
     * Looks up a room by the value sent as the id query parameter, whereas the next method sends a
     * userId instead.
     */
    @GET("/fang/yuexiang/live/room/getLiveRoom")
    Observable<String> getLiveRoom(@HeaderMap Map<String, String> headers, @Query("id") String id);
    /**
     * The userId value travels in the query string while identity headers still travel in the map;
     * a null userId omits the parameter.
     */
    @GET("/fang/yuexiang/live/room/getLiveRoomDTOByUserId")
    Observable<String> getLiveRoomDTOByUserId(@HeaderMap Map<String, String> headers, @Query("userId") String userId);



    /**
     * Queries the livelg group path rather than the live path, keyed only by the userId query
     * parameter.
     */
    @GET("/fang/yuexiang/livelg/group/getLivelgGroupByUserId")
    Observable<String> getLivelgGroupByUserId(@HeaderMap Map<String, String> headers, @Query("userId") String userId);
    //发送抢红包
    //fang/yuexiang/rp/rpsend/send
    @POST("/fang/yuexiang/rp/rpsend/send")
    Observable<String> send(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //抢红包
    //fang/yuexiang/rp/grab/grab
    @POST("/fang/yuexiang/rp/grab/grab")
    Observable<String> rob(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //fang/yuexiang/rp/rpsend/getRpSendListByLiveRecordId
    //查询所有的抢劫请求的前几个和剩下的个位数
    @GET("/fang/yuexiang/rp/rpsend/getRpSendListByLiveRecordId")
    Observable<String> getRpSendListByLiveRecordId(@HeaderMap Map<String, String> headers, @Query("liveRecordId") String liveRecordId);
    ///fang/yuexiang/rp/rpsend/getRpSendCountByRecordId
    @GET("/fang/yuexiang/rp/rpsend/getRpSendCountByRecordId")
    Observable<String> getRpSendCountByRecordId(@HeaderMap Map<String, String> headers, @Query("liveRecordId") String liveRecordId);
    //喝彩
    @POST("/fang/yuexiang/cheer/count/saveCheerLiveCount")
    Observable<String> saveCheerLiveCount(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //fang/yuexiang/live/giftpack/getList
    //礼物包
    @GET("/fang/yuexiang/live/giftpack/getList")
    Observable<String> getGiftPacketList(@HeaderMap Map<String, String> headers);
    ///fang/yuexiang/gift/info/getGiftClassifyList
    @GET("/fang/yuexiang/gift/info/getGiftClassifyList")
    Observable<GiftClassInfo> getGiftClassifyList(@HeaderMap Map<String, String> headers);

    /**
     * 获取自己购买的专属礼物  getSpecialEffectsByUserId
     */
    @GET("/fang/yuexiang/live/giftpack/getSpecialEffectsByUserId")
    Observable<String> getSpecialEffectsByUserId(@HeaderMap Map<String, String> headers);

    /**
     * 获取背包商品列表
     */
    @POST("/fang/yuexiang/live/knapsackgoods/getGoodsList")
    Observable<GiftListInfo> getGoodsList(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    //查询余额
    ///fang/yuexiang/uc/user/getRestMoneyAndPeasById
    @GET("/fang/yuexiang/uc/user/getRestMoneyAndPeasById")
    Observable<String> getRestMoneyAndPeasById(@HeaderMap Map<String, String> headers);

    //看排位赛信息
    @GET("/fang/yuexiang/livepk/rule/getPkRule")
    Observable<String> getPkRule(@HeaderMap Map<String, String> headers);

    ///fang/yuexiang/livepk/user/getEngagementListByUserId
    @GET("/fang/yuexiang/livepk/user/getEngagementListByUserId")
    Observable<String> getEngagementListByUserId(@HeaderMap Map<String, String> headers);

    /**
     * Although named as a refresh, this is a GET with no parameters, so each new subscription
     * simply resends the same request and the result depends only on the headers and server state.
     */
    @GET("/fang/yuexiang/livepk/user/refreshFriendList")
    Observable<String> refreshFriendList(@HeaderMap Map<String, String> headers);
    //  /fang/yuexiang/livepk/getSystemCurrenctTime
    @GET("/fang/yuexiang/livepk/getSystemCurrenctTime")
    Observable<String> getSystemCurrenctTime(@HeaderMap Map<String, String> headers);

    //   /fang/yuexiang/livepk/record/getEngagementPKRecordUserOnLine
    @GET("/fang/yuexiang/livepk/record/getEngagementPKRecordUserOnLine")
    Observable<String> getEngagementPKRecordUserOnLine(@HeaderMap Map<String, String> headers);

    /**
     * Each subscription fetches one page; the caller advances page itself to load more, since
     * nothing here tracks the position, and the int is always sent.
     */
    @GET("/fang/yuexiang/livepk/record/getUserPkHistory")
    Observable<String> getUserPkHistory(@HeaderMap Map<String, String> headers, @Query("page") int page);
    ///fang/yuexiang/livepk/getRivalUserNo
    @GET("/fang/yuexiang/livepk/getRivalUserNo")
    Observable<String> getRivalUserNo(@HeaderMap Map<String, String> headers);

    /**
     * Sends roomId and userId as query parameters; either one left null is omitted, which changes
     * the request the server receives rather than failing on the client.
     */
    @GET("/fang/yuexiang/livepk/getLivePkStatus")
    Observable<String> getLivePkStatus(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId, @Query("userId") String userId);

    //   /fang/yuexiang/livepk/getPkInfo
    @GET("/fang/yuexiang/livepk/getPkInfo")
    Observable<String> getPkInfo(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId);

    //    /fang/yuexiang/livepk/summary/getUserPKSummary
    @GET("/fang/yuexiang/livepk/summary/getUserPKSummary")
    Observable<String> getUserPKSummary(@HeaderMap Map<String, String> headers, @Query("roomId") String roomId);

    //    /fang/yuexiang/livepk/record/getBothFireTotal
    @GET("/fang/yuexiang/livepk/record/getBothFireTotal")
    Observable<String> getBothFireTotal(@HeaderMap Map<String, String> headers, @Query("rivalUserId") String rivalUserId, @Query("userId") String userId);

    //     /fang/yuexiang/gift/record/getLiveTotalFire
    @GET("/fang/yuexiang/gift/record/getLiveTotalFire")
    Observable<String> getLiveTotalFire(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId);
    //    /fang/yuexiang/livepk/reward/getPkRewardList
    @GET("/fang/yuexiang/livepk/reward/getPkRewardList")
    Observable<String> getPkRewardList(@HeaderMap Map<String, String> headers, @Query("pkId") String pkId, @Query("page") int page);
    //   /fang/yuexiang/livepk/reward/getPkRewardListTop3
    @GET("/fang/yuexiang/livepk/reward/getPkRewardListTop3")
    Observable<String> getPkRewardListTop3(@HeaderMap Map<String, String> headers, @Query("opponentPkId") String opponentPkId, @Query("pkId") String pkId);
    //    /fang/yuexiang/livepk/joinRandomPool
    @POST("/fang/yuexiang/livepk/joinRandomPool")
    Observable<String> joinRandomPool(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //    /fang/yuexiang/livepk/removeRandomPk
    @POST("/fang/yuexiang/livepk/removeRandomPk")
    Observable<String> removeRandomPk(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //    /fang/yuexiang/livepk/checkLiveRoomStatus
    @POST("/fang/yuexiang/livepk/checkLiveRoomStatus")
    Observable<String> checkLiveRoomStatus(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //    /fang/yuexiang/livepk/startPk
    @POST("/fang/yuexiang/livepk/startPk")
    Observable<String> startPk(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //    /fang/yuexiang/livepk/stopPk
    @POST("/fang/yuexiang/livepk/stopPk")
    Observable<String> stopPk(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    //查询礼物
    //fang/yuexiang/gift/info/getGiftInfoList?buyType=1&classId=1
    @GET("/fang/yuexiang/gift/info/getGiftInfoList")
    Observable<GiftListInfo> getGiftInfoList(@HeaderMap Map<String, String> headers, @Query("buyType") String buyType, @Query("classId") String classId);
    //赠送礼物
    //fang/yuexiang/gift/pay/createLiveGiftPayOrder
    @POST("/fang/yuexiang/gift/pay/createLiveGiftPayOrder")
    Observable<String> createLiveGiftPayOrder(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    /**
     * fang/yuexiang/order/info/getRpUimOrderListByUserId?page=1
     * 直播间明细
     */
    @GET("/fang/yuexiang/order/info/getRpUimOrderListByUserId")
    Observable<String> getUimOrderListByUserId(@HeaderMap Map<String, String> headers, @Query("page") String page);

    /**
     * 获取直播间的明细 收益
     */
    @GET("/fang/yuexiang/uc/usertotal/getUserEarInfo")
    Observable<String> getUserEarInfo(@HeaderMap Map<String, String> headers);

    /**
     * 主播榜
     */
    @POST("anchor")
    Observable<ZhubobangInfo> getAnchor(@Body RequestBody description);

    /**
     * 深爱
     */
    @POST("deepLove")
    Observable<ZhubobangInfo> getDeepLove(@Body RequestBody description);

    /**
     * 财主榜 goldMaster
     */
    @POST("goldMaster")
    Observable<ZhubobangInfo> getGoldMaster(@Body RequestBody description);

    /**
     * One of the five methods with no header map, so no per-call headers are attached; the path
     * lies under /guest instead of /fang/yuexiang, and as a path with a leading slash it replaces
     * any path part of the base URL, keeping only its host.
     */
    @POST("/guest/tbAdvetis/getLiveBanner")
    Observable<String> getLiveBanner(@Body RequestBody description);
    /**
     * The two fixed headers declared here are added to every call of getLiveSecondBanner, which,
     * like getLiveBanner, offers no header map through which anything else could be added.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/guest/tbAdvetis/getLiveSecondBanner")
    Observable<String> getLiveSecondBanner(@Body RequestBody description);


    /**
     * Posts to the im/group path; the later applyImGroup posts to livelg/groupmember, so the two
     * are separate endpoints despite their similar names.
     */
    @POST("/fang/yuexiang/im/group/applyGroup")
    Observable<String> applyGroup(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //查询自己有没有置顶
    @GET("/fang/yuexiang/im/group/getGroupListByAnchorId")
    Observable<String> getGroupListByAnchorId(@HeaderMap Map<String, String> headers
            , @Query("type") String type
            , @Query("anchorId") String anchorId);

    //修改置顶
    @POST("/fang/yuexiang/im/group/setGroupLable")
    Observable<String> setGroupLable(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //修改群名称
    @POST("/fang/yuexiang/livelg/group/update")
    Observable<String> update(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //课程讲师列表
    @GET("/fang/yuexiang/edu/share/getEduTeacherList")
    Observable<String> getEduTeacherList(@HeaderMap Map<String, String> headers,@Query("lotteryId") String description);
    /**
     * The Java parameter is named description but is sent under the query key recordId, since
     * Retrofit uses the annotation value and not the parameter name.
     */
    @GET("/fang/yuexiang/edu/share/getEduTeacherRankList")
    Observable<String> getEduTeacherRankList(@HeaderMap Map<String, String> headers,@Query("recordId") String description);
    /**
     * Sends recordId and tfLiveState together as query strings; both are Strings, so a null for
     * either omits it from the URL.
     */
    @GET("/fang/yuexiang/edu/share/matchRank")
    Observable<String> matchRank(@HeaderMap Map<String, String> headers,@Query("recordId") String description,@Query("tfLiveState") String tfLiveState);
    /**
     * 用户举报
     * */
    @POST("/fang/yuexiang/live/complain/save")
    Observable<String> juBaoSave(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    /**
     * A GET that carries the lottery id in the query string rather than a body, so the call is
     * made simply by requesting the URL; subscribing again sends the request again.
     */
    @GET("/fang/yuexiang/lottery/info/addUserToCandidate")
    Observable<String> addUserToCandidate(@HeaderMap Map<String, String> headers,@Query("id") String id);
    /**
     * Lottery details travel in the caller-built body; the draw record path below is queried
     * separately, by lotteryId.
     */
    @POST("/fang/yuexiang/lottery/info/sendLottery")
    Observable<String> sendLottery(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    /**
     * Returns draw records selected only by the lotteryId query value, as an unparsed String.
     */
    @GET("/fang/yuexiang/lottery/record/selectLotteryDraw")
    Observable<String> selectLotteryDraw(@HeaderMap Map<String, String> headers, @Query("lotteryId") String lotteryId);
    /**
     * Posts a barrage message under the barrage/record path; the configuration lookup below is a
     * separate GET under barrage/config.
     */
    @POST("/fang/yuexiang/barrage/record/sendBarrage")
    Observable<String> sendBarrage(@HeaderMap Map<String, String> headers,@Body RequestBody description);

    /**
     * Sends the id value as the only query parameter and returns the configuration as an unparsed
     * String.
     */
    @GET("/fang/yuexiang/barrage/config/getBarrageTypeValue")
    Observable<String> getBarrageTypeValue(@HeaderMap Map<String, String> headers, @Query("id") String id);
    ///fang/yuexiang/edu/handouts/saveHandouts
    @POST("/fang/yuexiang/edu/handouts/saveHandouts")
    Observable<String> saveHandouts(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    //   /fang/yuexiang/edu/handouts/getHandoutsList
    @GET("/fang/yuexiang/edu/handouts/getHandoutsList")
    Observable<String> getHandoutsList(@HeaderMap Map<String, String> headers, @Query("recordId") String recordId, @Query("page") int page);

    // 添加评论
    @POST("/fang/yuexiang/comments/video/addCommentsInfo")
    Observable<String> addCommentsInfo(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    //    /fang/yuexiang/comments/video/like/saveComments
    // 点赞评论
    @GET("/fang/yuexiang/comments/video/like/saveComments")
    Observable<String> saveComments(@HeaderMap Map<String, String> headers, @Query("commentId") String commentId);

    // 一级评论列表
    @POST("/fang/yuexiang/comments/video/getParentCommentsList")
    Observable<String> getParentCommentsList(@HeaderMap Map<String, String> headers, @Body RequestBody description);

    // 子评论列表
    @POST("/fang/yuexiang/comments/video/getChildCommentsList")
    Observable<String> getChildCommentsList(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    /**
     * Both page and limit are primitive ints and so always present: page 1 and limit 20 give
     * ?page=1&limit=20, and a limit of zero is still sent as limit=0.
     */
    @GET("/fang/yuexiang/livepk/user/getListByUserId")
    Observable<String> getListByUserId(@HeaderMap Map<String, String> headers, @Query("page") int page, @Query("limit") int limit);

    /**
     * Posts to the uc service path; as with the other POST methods, the whole payload is the
     * caller's RequestBody.
     */
    @POST("/fang/yuexiang/uc/sysBookMain/saveSysBookMain")
    Observable<String> saveSysBookMain(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    /**
     * This and the following methods share the livelg/groupmember prefix; applyImGroup and
     * joinLgGroup are distinct POST targets, each taking its own caller-built body.
     */
    @POST("/fang/yuexiang/livelg/groupmember/applyImGroup")
    Observable<String> applyImGroup(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    /**
     * Joins through a different path from applyImGroup; callers choose which endpoint to call, as
     * nothing in this interface links the two.
     */
    @POST("/fang/yuexiang/livelg/groupmember/joinLgGroup")
    Observable<String> joinLgGroup(@HeaderMap Map<String, String> headers, @Body RequestBody description);
    /**
     * Takes only headers, so the returned list can vary only with the header content and server
     * state.
     */
    @GET("/fang/yuexiang/livelg/groupmember/getImGroupList")
    Observable<String> getImGroupList(@HeaderMap Map<String, String> headers);
    /**
     * Posts a gift reward under the group member path rather than the gift pay path used by
     * createLiveGiftPayOrder.
     */
    @POST("/fang/yuexiang/livelg/groupmember/rewardGift")
    Observable<String> rewardGift(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    /**
     * The parameter named videoId is sent under the key lgGroupId, together with an int page that
     * is always present.
     */
    @GET("/fang/yuexiang/livelg/groupmember/getGroupListByGroupId")
    Observable<String> getGroupListByGroupId(@HeaderMap Map<String, String> headers, @Query("lgGroupId") String videoId, @Query("page") int page);

    ///fang/yuexiang/livelg/groupmember/getNumberOne
    @GET("/fang/yuexiang/livelg/groupmember/getNumberOne")
    Observable<String> getNumberOne(@HeaderMap Map<String, String> headers, @Query("lgGroupId") String videoId);
    ///fang/yuexiang/livelg/groupmember/getActiveList
    @GET("/fang/yuexiang/livelg/groupmember/getActiveList")
    Observable<String> getActiveList(@HeaderMap Map<String, String> headers);
    /// /fang/yuexiang/livelg/groupmember/countLgGift
    @GET("/fang/yuexiang/livelg/groupmember/countLgGift")
    Observable<String> countLgGift(@HeaderMap Map<String, String> headers, @Query("liveRecordId") String videoId);
    /**
     * Both values go into the query string: anchorUserId 7 and userId 9 give
     * ?anchorUserId=7&userId=9.
     */
    @GET("/fang/yuexiang/livelg/groupmember/getGroupMemberDetails")
    Observable<String> getGroupMemberDetails(@HeaderMap Map<String, String> headers, @Query("anchorUserId") String anchorUserId, @Query("userId") String userId);
    /**
     * Whatever String is passed here, despite the parameter name userId, is sent under the query
     * key page.
     */
    @GET("/fang/yuexiang/livelg/groupmember/getAddLgGroupList")
    Observable<String> getAddLgGroupList(@HeaderMap Map<String, String> headers, @Query("page") String userId);
    //    /fang/yuexiang/livelg/groupmember/getLoverList
    @GET("/fang/yuexiang/livelg/groupmember/getLoverList")
    Observable<String> getLoverList(@HeaderMap Map<String, String> headers);
    /**
     * Paired with createLiveEndRecord below under the edu lessona path; each posts its own
     * caller-built body, and nothing in this interface requires the start record to be posted
     * before the end record.
     */
    @POST("/fang/yuexiang/edu/lessona/createLiveStartRecord")
    Observable<String> createLiveStartRecord(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    /**
     * Posts to the end-record path; any identifier tying it to the earlier start record has to be
     * put in the body by the caller.
     */
    @POST("/fang/yuexiang/edu/lessona/createLiveEndRecord")
    Observable<String> createLiveEndRecord(@HeaderMap Map<String, String> headers,@Body RequestBody description);
    //    /fang/yuexiang/livelg/group/checkUpdateName
    @GET("/fang/yuexiang/livelg/group/checkUpdateName")
    Observable<String> checkUpdateName(@HeaderMap Map<String, String> headers);

    //    /fang/yuexiang/data/keyWord/keyWordReplace
    @GET("/fang/yuexiang/data/keyWord/keyWordReplace")
    Observable<String> keyWordReplace(@HeaderMap Map<String, String> headers,@Query("keyWord") String keyWord);
    /**
     * Fetches content from the livelg lgtip path, selecting it only by the type query string; a
     * null type omits the parameter.
     */
    @GET("/fang/yuexiang/livelg/lgtip/getContentByType")
    Observable<String> getContentByType(@HeaderMap Map<String, String> headers, @Query("type") String type);

}
