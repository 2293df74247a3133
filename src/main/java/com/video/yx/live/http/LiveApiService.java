/*
 * Declares the live, teaching-live, playback, live-shop, address and PK endpoints for Retrofit;
 * each method names a relative path, and the POST methods take a single RequestBody. Nothing is
 * sent until the returned RxJava Observable is subscribed. Methods typed Observable<String> hand
 * the raw response body to the caller to parse, while the others get a parsed bean, so the
 * Retrofit instance behind it needs converters for both.
 */
package com.video.yx.live.http;

import com.video.yx.live.mode.Address;
import com.video.yx.live.mode.BaseData;
import com.video.yx.live.mode.Dai;
import com.video.yx.live.mode.GoodsDetailBean;
import com.video.yx.live.mode.LivePlayback;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.live.mode.Livelist;
import com.video.yx.live.mode.Post;
import com.video.yx.live.mode.PushMessageBean;
import com.video.yx.live.mode.PushVideoInfoBean;
import com.video.yx.live.mode.RoomDetail;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.live.mode.Shopingtype;
import com.video.yx.live.mode.StartLive;
import com.video.yx.live.mode.Stop;
import com.video.yx.live.mode.Uplike;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.newlive.module.AddCommentBean;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.AudienceStatusObj;
import com.video.yx.newlive.module.CountUserObj;
import com.video.yx.newlive.module.DataDictionaryBean;
import com.video.yx.newlive.module.DiscussMsgBean;
import com.video.yx.newlive.module.FireDouNumObj;
import com.video.yx.newlive.module.HandouMsgBean;
import com.video.yx.newlive.module.LiveAndHuiKanBean;
import com.video.yx.newlive.module.LiveClassifyBean;
import com.video.yx.newlive.module.LiveHuiKanBean;
import com.video.yx.newlive.module.LiveRoomStatusObj;
import com.video.yx.newlive.module.LiveTeachBean;
import com.video.yx.newlive.module.OpenHKBean;
import com.video.yx.newlive.module.PKGiveRewardObj;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.newlive.module.PayOrPsdStateBean;
import com.video.yx.newlive.module.PkStartObj;
import com.video.yx.newlive.module.PkStopObj;
import com.video.yx.newlive.module.PullLiveObj;
import com.video.yx.newlive.module.RoomAdminBean;
import com.video.yx.newlive.module.YanZhengVideoBean;
import com.video.yx.shoping.mode.PayTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 直播、教学直播、回看、直播商城与收货地址的接口。
 * 请求体都是 RequestUtil.getRequestData(...) 转成的 JSON；路径相对于调用处 localBaseUrl 给的地址。
 */
public interface LiveApiService {

    // ---- 收货地址 ----
    @POST("live/getAddress")
    Observable<Address> getAddress(@Body RequestBody body);

    /**
     * addAddress, update and delete all return Post, so callers read one result shape for every
     * address write.
     */
    @POST("live/addAddress")
    Observable<Post> addAddress(@Body RequestBody body);

    @POST("live/update")
    Observable<Post> update(@Body RequestBody body);

    @POST("live/delete")
    Observable<Post> delete(@Body RequestBody body);

    // ---- 商城：分类、商品、代理、下单、支付方式 ----
    // 商品详情（规格组合）
    @POST("live/goodsDetail")
    Observable<GoodsDetailBean> goodsDetail(@Body RequestBody body);

    // 单件商品立即下单（待付款）
    @POST("live/goodsOrder")
    Observable<String> goodsOrder(@Body RequestBody body);

    @POST("live/selectFirstClass")
    Observable<Shopingtype> selectFirstClass(@Body RequestBody body);

    /**
     * Returns Shopinggoods, whose DataBean items are what RecommendAdapter, SpecialAdapter and
     * StartAdapter display.
     */
    @POST("live/firstClassGoods")
    Observable<Shopinggoods> firstClassGoods(@Body RequestBody body);

    /**
     * Answers with Dai, while the order calls around it return raw strings.
     */
    @POST("live/saveTbGoodsAgent")
    Observable<Dai> saveTbGoodsAgent(@Body RequestBody body);

    /**
     * Cart checkout returns a raw string, like goodsOrder for a single item.
     */
    @POST("live/shopCartProductOrder")
    Observable<String> shopCartProductOrder(@Body RequestBody body);

    /**
     * The pay-method list reuses PayTypeBean from the shopping package rather than a live-specific
     * type.
     */
    @POST("live/getPayList")
    Observable<PayTypeBean> getPayList(@Body RequestBody body);

    // ---- 豆充值 ----
    // 可选的充值套餐
    @POST("live/selectPeasList")
    Observable<String> selectPeasList(@Body RequestBody body);

    // ---- 教学直播与回看 ----
    @POST("live/isHaveTeachLive")
    Observable<PayOrPsdStateBean> isHaveTeachLive(@Body RequestBody body);

    @POST("live/selectTeachLiveAndRecord")
    Observable<LiveAndHuiKanBean> selectTeachLiveAndRecord(@Body RequestBody body);

    @POST("live/selectBySysDict")
    Observable<DataDictionaryBean> selectBySysDict(@Body RequestBody body);

    /**
     * The teaching queries answer with different beans: LiveAndHuiKanBean above, LiveTeachBean
     * here and LiveHuiKanBean next, so each caller parses its own shape.
     */
    @POST("live/findTeachLiveing")
    Observable<LiveTeachBean> findTeachLiveing(@Body RequestBody body);

    @POST("live/findTeachLiveList")
    Observable<LiveHuiKanBean> findTeachLiveList(@Body RequestBody body);

    @POST("live/getTeachLiveInfo")
    Observable<YanZhengVideoBean> getTeachLiveInfo(@Body RequestBody body);

    /**
     * getTeachLiveInfo and getTeachInfo answer with different beans, YanZhengVideoBean and
     * OpenHKBean, despite near-identical paths.
     */
    @POST("live/getTeachInfo")
    Observable<OpenHKBean> getTeachInfo(@Body RequestBody body);

    @POST("live/getVideoObjById")
    Observable<PushVideoInfoBean> getVideoObjById(@Body RequestBody body);

    @POST("live/getLiveObjById")
    Observable<PushMessageBean> getLiveObjById(@Body RequestBody body);

    // ---- 直播回放管理 ----
    @GET("live/getPlaybackList")
    Observable<LivePlayback> getPlaybackList(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("msg") String msg);

    /**
     * Unlike getPlaybackList just above, the only GET here, which sends a header map plus pageNum
     * and msg query parameters, this and the following settings calls send a JSON body and return
     * raw strings.
     */
    @POST("live/setTeachLivePeas")
    Observable<String> setTeachLivePeas(@Body RequestBody body);

    @POST("live/setTeachLivePassword")
    Observable<String> setTeachLivePassword(@Body RequestBody body);

    @POST("live/uploadLiveCover")
    Observable<String> uploadLiveCover(@Body RequestBody body);

    @POST("live/userSetTeachLive")
    Observable<String> userSetTeachLive(@Body RequestBody body);

    @POST("live/delTeachLive")
    Observable<String> delTeachLive(@Body RequestBody body);

    // ---- 回看页：讲义、评论、关键词 ----
    @POST("live/getHandoutsList")
    Observable<HandouMsgBean> getHandoutsList(@Body RequestBody body);

    /**
     * Adding a handout or a comment returns typed beans, AddHandouBean and AddCommentBean, while
     * the keyword call below returns a raw string.
     */
    @POST("live/addHandouts")
    Observable<AddHandouBean> addHandouts(@Body RequestBody body);

    @POST("live/getDiscussionList")
    Observable<DiscussMsgBean> getDiscussionList(@Body RequestBody body);

    @POST("live/addTeachComment")
    Observable<AddCommentBean> addTeachComment(@Body RequestBody body);

    @POST("live/liveKewWord")
    Observable<String> liveKewWord(@Body RequestBody body);

    // ---- 直播间（观众） ----
    @POST("live/whereIsLivePws")
    Observable<String> whereIsLivePws(@Body RequestBody body);

    /**
     * Of the two room-password checks, whereIsLivePws returns a raw string and this one a
     * LiveRoomStatusObj.
     */
    @POST("live/isLiveRoomPws")
    Observable<LiveRoomStatusObj> isLiveRoomPws(@Body RequestBody body);

    @POST("live/pullLiveUrl")
    Observable<PullLiveObj> pullLiveUrl(@Body RequestBody body);

    /**
     * liveGiftNum, userIsSpeak and countLiveUser return typed beans, while isFocus and addIntegral
     * answer as strings.
     */
    @POST("live/liveGiftNum")
    Observable<FireDouNumObj> liveGiftNum(@Body RequestBody body);

    @POST("live/userIsSpeak")
    Observable<AudienceStatusObj> userIsSpeak(@Body RequestBody body);

    @POST("live/isFocus")
    Observable<String> isFocus(@Body RequestBody body);

    /**
     * Answers with StatusBean, the same type whose getStatus() ContributionListFragment compares
     * with "200".
     */
    @POST("live/addConcern")
    Observable<StatusBean> addConcern(@Body RequestBody body);

    @POST("live/addIntegral")
    Observable<String> addIntegral(@Body RequestBody body);

    @POST("live/addLikeNum")
    Observable<Uplike> addLikeNum(@Body RequestBody body);

    @POST("live/countLiveUser")
    Observable<CountUserObj> countLiveUser(@Body RequestBody body);

    /**
     * liveUserList returns Livelist and liveList returns LiveRoom; the names differ by one word,
     * so check the type when calling.
     */
    @POST("live/liveUserList")
    Observable<Livelist> liveUserList(@Body RequestBody body);

    @POST("live/liveList")
    Observable<LiveRoom> liveList(@Body RequestBody body);

    @POST("live/userLiveStart")
    Observable<String> userLiveStart(@Body RequestBody body);

    @POST("live/reportLiveRoom")
    Observable<StatusBean> reportLiveRoom(@Body RequestBody body);

    // ---- 直播间（主播） ----
    @POST("live/getLiveClassify")
    Observable<LiveClassifyBean> getLiveClassify(@Body RequestBody body);

    @POST("live/findRoomInfo")
    Observable<RoomDetail> findRoomInfo(@Body RequestBody body);

    /**
     * startLive and stopLive return typed StartLive and Stop beans, while the record start and end
     * calls below return raw strings.
     */
    @POST("live/startLive")
    Observable<StartLive> startLive(@Body RequestBody body);

    @POST("live/stopLive")
    Observable<Stop> stopLive(@Body RequestBody body);

    @POST("live/liveStartRecord")
    Observable<String> liveStartRecord(@Body RequestBody body);

    @POST("live/liveEndRecord")
    Observable<String> liveEndRecord(@Body RequestBody body);

    // ---- 房管、禁言、拉黑 ----
    @POST("live/findManagers")
    Observable<RoomAdminBean> findManagers(@Body RequestBody body);

    /**
     * Creating and deleting a room manager return raw strings, while findManagers and
     * getStopSpeakOrOut share RoomAdminBean.
     */
    @POST("live/createLiveManager")
    Observable<String> createLiveManager(@Body RequestBody body);

    @POST("live/delLiveManager")
    Observable<String> delLiveManager(@Body RequestBody body);

    @POST("live/getStopSpeakOrOut")
    Observable<RoomAdminBean> getStopSpeakOrOut(@Body RequestBody body);

    /**
     * The two status removals return BaseData while the room-manager insert below returns
     * StatusBean, so callers of each handle a different shape.
     */
    @POST("live/delViewerStatuByAnchor")
    Observable<BaseData> delViewerStatuByAnchor(@Body RequestBody body);

    @POST("live/delViewerStatusByRoomManager")
    Observable<BaseData> delViewerStatusByRoomManager(@Body RequestBody body);

    @POST("live/insertViewerStatusByRoomManager")
    Observable<StatusBean> insertViewerStatusByRoomManager(@Body RequestBody body);

    // ---- PK ----
    @POST("live/selectPkState")
    Observable<String> selectPkState(@Body RequestBody body);

    @POST("live/getLiveRoomStreamForAnotherUserId")
    Observable<String> getLiveRoomStreamForAnotherUserId(@Body RequestBody body);

    @POST("live/getBothPKDetailsId")
    Observable<String> getBothPKDetailsId(@Body RequestBody body);

    /**
     * Among the PK calls only startPk, stopPk and the two reward lists are typed; the rest hand
     * back raw strings.
     */
    @POST("live/startPk")
    Observable<PkStartObj> startPk(@Body RequestBody body);

    @POST("live/stopPk")
    Observable<PkStopObj> stopPk(@Body RequestBody body);

    @POST("live/getFireTotal")
    Observable<String> getFireTotal(@Body RequestBody body);

    @POST("live/isPKOrMatch")
    Observable<String> isPKOrMatch(@Body RequestBody body);

    /**
     * Three force-stop paths sit beside stopPk, all returning raw strings, and
     * isShowForceStopPKButton after them also answers with a string.
     */
    @POST("live/initiativeForceStopPk")
    Observable<String> initiativeForceStopPk(@Body RequestBody body);

    @POST("live/passivityForceStopPk")
    Observable<String> passivityForceStopPk(@Body RequestBody body);

    @POST("live/forceStopPk")
    Observable<String> forceStopPk(@Body RequestBody body);

    @POST("live/isShowForceStopPKButton")
    Observable<String> isShowForceStopPKButton(@Body RequestBody body);

    @POST("live/selectPkRewardList")
    Observable<PKGiveRewardObj> selectPkRewardList(@Body RequestBody body);

    /**
     * Parsed into PKTopThreeObj, a different bean from the full reward list's PKGiveRewardObj.
     */
    @POST("live/selectPkRewardListTop3")
    Observable<PKTopThreeObj> selectPkRewardListTop3(@Body RequestBody body);
}
