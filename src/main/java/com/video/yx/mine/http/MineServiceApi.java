package com.video.yx.mine.http;

import com.video.yx.bean.BaseResp;
import com.video.yx.bean.BuyLesson;
import com.video.yx.help.bean.InviteActor;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.mine.model.AuthorizeManagerDataObj;
import com.video.yx.mine.model.DependCityObj;
import com.video.yx.mine.model.DependShengObj;
import com.video.yx.mine.model.HuoZhong;
import com.video.yx.mine.model.ProfitList2;
import com.video.yx.mine.model.ModifyImgeAndAutograph;
import com.video.yx.mine.model.ShouhouDetailinfo;
import com.video.yx.mine.model.WorkOrder;
import com.video.yx.mine.model.bean.ArtcleListBean;
import com.video.yx.mine.model.bean.BannerBean;
import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.CollectionVideo;
import com.video.yx.mine.model.bean.DeleteOrder;
import com.video.yx.mine.model.bean.FireOutBean;
import com.video.yx.mine.model.bean.Friend;
import com.video.yx.mine.model.bean.HotTeamModel;
import com.video.yx.mine.model.bean.InviterListBean;
import com.video.yx.mine.model.bean.KinflingFeiInfo;
import com.video.yx.mine.model.bean.LogisticsAboutInfoBean;
import com.video.yx.mine.model.bean.MyFansBean;
import com.video.yx.mine.model.bean.NewInformationBean;
import com.video.yx.mine.model.bean.NewPersonalInfoBean;
import com.video.yx.mine.model.bean.NoticeBean;
import com.video.yx.mine.model.bean.OrderBean;
import com.video.yx.mine.model.bean.OrderDetailBean;
import com.video.yx.mine.model.bean.PersonallVideoListInfo;
import com.video.yx.mine.model.bean.ProfitBean;
import com.video.yx.mine.model.bean.ProxyBean;
import com.video.yx.mine.model.bean.QueRenAndQuXiaoBean;
import com.video.yx.mine.model.bean.SnatchInfoBean;
import com.video.yx.mine.model.bean.SnatchPayBean;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.TuModel;
import com.video.yx.mine.model.bean.WeChatLogin;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.CheckInAndSettlementResult;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.LoginIfoResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveDetailsResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.model.bean.respond.NobleList;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.RegistrationManagementBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.shops.bean.CheckShopsStatusBean;
import com.video.yx.shops.bean.QueryStoreShopsBean;
import com.video.yx.video.bean.HotTopicBean;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.bean.VideoMusicBgm;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人中心的接口（用户、关注、消息、订单、收益、相册、活动等）。
 * 请求体是 RequestUtil.getRequestData(...) 或 BaseRequestBean 转成的 JSON；路径相对于调用处 localBaseUrl 给的地址。
 */
public interface MineServiceApi {

    // 商学院轮播图
    @POST("mine/ArticleBannerList")
    Observable<BannerBean> ArticleBannerList(@Body RequestBody body);

    // 取消关注
    @POST("mine/cancelFollow")
    Observable<StatusBean> cancelFollow(@Body RequestBody body);

    // 取消我发布的活动
    @POST("mine/cancelMyPublishActive")
    Observable<StatusBean> cancelMyPublishActive(@Body RequestBody body);

    // 修改密码
    @POST("mine/changePwd")
    Observable<StatusBean> changePwd(@Body RequestBody body);

    // 活动签到列表
    @POST("mine/checkInActive")
    Observable<CheckInAndSettlementResult> checkInActive(@Body RequestBody body);

    // 店铺申请状态
    @POST("mine/checkShops")
    Observable<CheckShopsStatusBean> checkShops(@Body RequestBody body);

    // 创建战队
    @POST("mine/createRanger")
    Observable<String> createRanger(@Body RequestBody body);

    // 删除相册照片
    @POST("mine/deleteAlbum")
    Observable<StatusBean> deleteAlbum(@Body RequestBody body);

    // 删除动态
    @POST("mine/deleteCircleId")
    Observable<NewPersonalInfoBean> deleteCircleId(@Body RequestBody body);

    // 删除全部消息
    @POST("mine/deleteMoreMessage")
    Observable<String> deleteMoreMessage(@Body RequestBody body);

    // 删除网页授权
    @POST("mine/delWebAuth")
    Observable<String> delWebAuth(@Body RequestBody body);

    // 点赞动态
    @POST("mine/doLikeFriendCircle")
    Observable<NewPersonalInfoBean> doLikeFriendCircle(@Body RequestBody body);

    // 退出登录
    @POST("mine/exit")
    Observable<StatusBean> exit(@Body RequestBody body);

    // 动态列表
    @POST("mine/fetchFriendCircleUpdates")
    Observable<NewPersonalInfoBean> fetchFriendCircleUpdates(@Body RequestBody body);

    // 发布动态
    @POST("mine/releaseFriendCircle")
    Observable<StatusBean> releaseFriendCircle(@Body RequestBody body);

    // 商学院文章列表
    @POST("mine/findArtcleList")
    Observable<ArtcleListBean> findArtcleList(@Body RequestBody body);

    // 忘记密码
    @POST("mine/forgetPwd")
    Observable<StatusBean> forgetPwd(@Body RequestBody body);

    // 买家订单列表
    @POST("mine/getBuyerOrderList")
    Observable<OrderBean> getBuyerOrderList(@Body RequestBody body);

    // 客服信息
    @POST("mine/getCustomInfo")
    Observable<String> getCustomInfo(@Body RequestBody body);

    // 粉丝列表
    @POST("mine/getFansList")
    Observable<MyFansBean> getFansList(@Body RequestBody body);

    // 转出
    @POST("mine/getFireOut")
    Observable<FireOutBean> getFireOut(@Body RequestBody body);

    // 获取短信验证码
    @POST("mine/getIdentifyingCode")
    Observable<GetIdentifyingCodeResultBean> getIdentifyingCode(@Body RequestBody body);

    // 我的页面资料
    @POST("mine/getInformation")
    Observable<NewInformationBean> getInformation(@Body RequestBody body);

    // 积分
    @POST("mine/getIntegral")
    Observable<String> getIntegral(@Body RequestBody body);

    // 积分明细
    @POST("mine/getIntegralDetailsList")
    Observable<String> getIntegralDetailsList(@Body RequestBody body);

    // 喜欢的视频
    @POST("mine/getLikeVideo")
    Observable<PersonallVideoListInfo> getLikeVideo(@Body RequestBody body);

    // 订单物流信息
    @POST("mine/getLogistics")
    Observable<LogisticsAboutInfoBean> getLogistics(@Body RequestBody body);

    // 收藏的微课
    @GET("mine/getMicroList")
    Observable<BaseResp<List<BuyLesson>>> getMicroList(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("msg") String msg);

    // 背景音乐
    @POST("mine/getMusic")
    Observable<VideoMusicBgm> getMusic(@Body RequestBody body);

    // 我发布的活动
    @POST("mine/getMyPublishActive")
    Observable<MyPublishActiveResultBean> getMyPublishActive(@Body RequestBody body);

    // 公告
    @POST("mine/getNotice")
    Observable<NoticeBean> getNotice(@Body RequestBody body);

    // 订单详情
    @POST("mine/getOrderDetails")
    Observable<OrderDetailBean> getOrderDetails(@Body RequestBody body);

    // 个人资料
    @POST("mine/getPersonalInfo")
    Observable<UserInfoResult> getPersonalInfo(@Body RequestBody body);

    // 阶段收益
    @POST("mine/getPhasePeas")
    Observable<ProfitBean> getPhasePeas(@Body RequestBody body);

    // 热门话题
    @POST("mine/getPopular")
    Observable<HotTopicBean> getPopular(@Body RequestBody body);

    // 系统消息
    @POST("mine/getSystemMsg")
    Observable<SystemMsg> getSystemMsg(@Body RequestBody body);

    // 邀请排行
    @POST("mine/getTbRecomTop30")
    Observable<InviterListBean> getTbRecomTop30(@Body RequestBody body);

    // 热门战队
    @POST("mine/getTeamData")
    Observable<HotTeamModel> getTeamData(@Body RequestBody body);

    // 商品奖励
    @POST("mine/getUserGoodReward")
    Observable<String> getUserGoodReward(@Body RequestBody body);

    // 用户的商品
    @POST("mine/getUserGoods")
    Observable<String> getUserGoods(@Body RequestBody body);

    // 用户的作品
    @POST("mine/getUserVideo")
    Observable<PersonallVideoListInfo> getUserVideo(@Body RequestBody body);

    // 微信绑定已有手机号
    @POST("mine/getUserWeChatBind")
    Observable<LoginIfoResult> getUserWeChatBind(@Body RequestBody body);

    // 微信注册新账号
    @POST("mine/getUserWeChatRegister")
    Observable<LoginIfoResult> getUserWeChatRegister(@Body RequestBody body);

    // 模糊搜索话题
    @POST("mine/getVagueTopic")
    Observable<HotTopicBean> getVagueTopic(@Body RequestBody body);

    // 修改密码验证码
    @POST("mine/getVerifyCode")
    Observable<StatusBean> getVerifyCode(@Body RequestBody body);

    // 网页授权列表
    @POST("mine/getWebAuthList")
    Observable<AuthorizeManagerDataObj> getWebAuthList(@Body RequestBody body);

    // 夺宝下单
    @POST("mine/grabPeasOrder")
    Observable<SnatchPayBean> grabPeasOrder(@Body RequestBody body);

    // 热门视频榜
    @POST("mine/hotVideoTop")
    Observable<SearchTopVideoBean> hotVideoTop(@Body RequestBody body);

    // 热门视频
    @POST("mine/hotVideoV1")
    Observable<String> hotVideoV1(@Body RequestBody body);

    // 校验验证码
    @POST("mine/identifyingResult")
    Observable<StatusBean> identifyingResult(@Body RequestBody body);

    // 上传身份证认证
    @POST("mine/Indentification")
    Observable<StatusBean> Indentification(@Body RequestBody body);

    // 关注
    @POST("mine/insertFollow")
    Observable<StatusBean> insertFollow(@Body RequestBody body);

    // 充值下单
    @GET("mine/insertPeas")
    Observable<String> insertPeas(@HeaderMap Map<String, String> headers, @Query("peasId") String peasId, @Query("userId") String userId);

    // 邀请演员
    @POST("mine/InviteActor")
    Observable<InviteActor> InviteActor(@Body RequestBody body);

    // IP 所在地
    @POST("mine/ipToAddress")
    Observable<String> ipToAddress(@Body RequestBody body);

    // 是否设置支付密码、是否实名
    @POST("mine/isCipher")
    Observable<String> isCipher(@Body RequestBody body);

    // 是否已关注
    @POST("mine/isFocus")
    Observable<String> isFocus(@Body RequestBody body);

    // 登录
    @POST("mine/loginV")
    Observable<ResponseBody> loginV(@Body RequestBody body);

    // 登录
    @POST("mine/loginV1")
    Observable<String> loginV1(@Body RequestBody body);

    // 商品上移下移
    @POST("mine/moveUpOrDown")
    Observable<String> moveUpOrDown(@Body RequestBody body);

    // 我关注的人
    @POST("mine/MyFriends")
    Observable<Friend> MyFriends(@Body RequestBody body);

    // 修改封面与签名
    @POST("mine/myImgeAndAutograph")
    Observable<ModifyImgeAndAutograph> myImgeAndAutograph(@Body RequestBody body);

    // 删除订单
    @POST("mine/newDeleteOrder")
    Observable<DeleteOrder> newDeleteOrder(@Body RequestBody body);

    // 抢群红包
    @POST("mine/newRobGroupRed")
    Observable<String> newRobGroupRed(@Body RequestBody body);

    // 私信内容
    @POST("mine/privateMsgInfo")
    Observable<ChatMsg> privateMsgInfo(@Body RequestBody body);

    // 确认收货
    @POST("mine/queRenOrder")
    Observable<QueRenAndQuXiaoBean> queRenOrder(@Body RequestBody body);

    // 推荐艺人
    @POST("mine/queryArtistRecommendList")
    Observable<ArtistRecommendResult> queryArtistRecommendList(@Body RequestBody body);

    // 省列表
    @POST("mine/queryByProvince")
    Observable<DependShengObj> queryByProvince(@Body RequestBody body);

    // 市列表
    @POST("mine/queryCityByProvince")
    Observable<DependCityObj> queryCityByProvince(@Body RequestBody body);

    // 数据字典
    @POST("mine/queryDataDictionary")
    Observable<DataDictionaryResult> queryDataDictionary(@Body RequestBody body);

    // 个人相册
    @POST("mine/queryMyAlbum")
    Observable<QueryAlbumResult> queryMyAlbum(@Body RequestBody body);

    // 我的工单
    @POST("mine/queryMyWork")
    Observable<WorkOrder> queryMyWork(@Body RequestBody body);

    // 活动详情
    @POST("mine/queryPublishActiveDetails")
    Observable<MyPublishActiveDetailsResult> queryPublishActiveDetails(@Body RequestBody body);

    // 报名管理
    @POST("mine/queryRegistration")
    Observable<RegistrationManagementBean> queryRegistration(@Body RequestBody body);

    // 我的店铺
    @POST("mine/queryStoreShops")
    Observable<QueryStoreShopsBean> queryStoreShops(@Body RequestBody body);

    // 红包详情
    @POST("mine/redDetail")
    Observable<String> redDetail(@Body RequestBody body);

    // 红包领取记录
    @POST("mine/redDetailList")
    Observable<String> redDetailList(@Body RequestBody body);

    // 注册
    @POST("mine/register")
    Observable<StatusBean> register(@Body RequestBody body);

    // 关注的人的视频
    @POST("mine/relationVideo")
    Observable<String> relationVideo(@Body RequestBody body);

    // 回复动态
    @POST("mine/replyFriendCircle")
    Observable<NewPersonalInfoBean> replyFriendCircle(@Body RequestBody body);

    // 发私信
    @POST("mine/sendMsg")
    Observable<StatusBean> sendMsg(@Body RequestBody body);

    // 活动结算列表
    @POST("mine/settlementActive")
    Observable<CheckInAndSettlementResult> settlementActive(@Body RequestBody body);

    // 夺宝信息
    @POST("mine/snatchInfo")
    Observable<SnatchInfoBean> snatchInfo(@Body RequestBody body);

    // 保存个人资料
    @POST("mine/storePersonalInfo")
    Observable<StatusBean> storePersonalInfo(@Body RequestBody body);

    // 上传相册
    @POST("mine/updateAlbum")
    Observable<StatusBean> updateAlbum(@Body RequestBody body);

    // 视频观看行为
    @POST("mine/updateBehavior")
    Observable<String> updateBehavior(@Body RequestBody body);

    // 视频点赞行为
    @POST("mine/updateCheerBehavior")
    Observable<String> updateCheerBehavior(@Body RequestBody body);

    // 代理升级
    @POST("mine/upGrade")
    Observable<ProxyBean> upGrade(@Body RequestBody body);

    // 转出手续费
    @POST("mine/userRate")
    Observable<KinflingFeiInfo> userRate(@Body RequestBody body);

    // 实名认证
    @POST("mine/verifyPerson")
    Observable<StatusBean> verifyPerson(@Body RequestBody body);

    // 微信登录
    @POST("mine/weChatLogin")
    Observable<WeChatLogin> weChatLogin(@Body RequestBody body);

    // 添加或修改我的商品（无 id 为添加）
    @POST("mine/saveUserGoods")
    Observable<StatusBean> saveUserGoods(@Body RequestBody body);

    // 全部公告
    @POST("mine/getInformationList")
    Observable<NewInformationBean> getInformationList(@Body RequestBody body);

    // 设置支付密码（二级密码）
    @POST("mine/setSecondPwd")
    Observable<StatusBean> setSecondPwd(@Body RequestBody body);

    // 搜索视频
    @POST("mine/searchVideo")
    Observable<CollectionVideo> searchVideo(@Body RequestBody body);

    // 售后详情
    @POST("mine/afterSalesDetail")
    Observable<ShouhouDetailinfo> afterSalesDetail(@Body RequestBody body);

    // 售后：填写寄回的快递
    @POST("mine/afterSalesSendBack")
    Observable<StatusBean> afterSalesSendBack(@Body RequestBody body);

    // 售后：确认收到换货，或接受、拒绝商家的方案
    @POST("mine/afterSalesAnswer")
    Observable<StatusBean> afterSalesAnswer(@Body RequestBody body);

    // 审核报名的演员
    @POST("mine/examineActor")
    Observable<StatusBean> examineActor(@Body RequestBody body);

    // 火豆明细
    @POST("mine/getFireDetail")
    Observable<HuoZhong> getFireDetail(@Body RequestBody body);

    // 我的徒弟
    @POST("mine/getMyDisciples")
    Observable<TuModel> getMyDisciples(@Body RequestBody body);

    // 分享收益明细
    @POST("mine/getShareIncome")
    Observable<ProfitList2> getShareIncome(@Body RequestBody body);

    // 贵族等级列表
    @POST("mine/getNobleList")
    Observable<NobleList> getNobleList(@Body RequestBody body);

    // 开通贵族：下单，返回微信支付参数
    @POST("mine/buyNoble")
    Observable<WxPayInfo> buyNoble(@Body RequestBody body);

    // 买家的售后单
    @POST("mine/getBuyerAfterSaleList")
    Observable<com.video.yx.mine.model.ShouhouInfo> getBuyerAfterSaleList(@Body RequestBody body);

    // 提交工单
    @POST("mine/addWork")
    Observable<StatusBean> addWork(@Body RequestBody body);

    // 工单详情
    @POST("mine/queryWorkDetail")
    Observable<WorkOrder> queryWorkDetail(@Body RequestBody body);

    // 会员与战队信息
    @POST("mine/getVipInfo")
    Observable<com.video.yx.mine.model.bean.VipBean> getVipInfo(@Body RequestBody body);

    // 快递查询（物流接口，APPCODE 认证）
    @GET("kdi")
    Observable<String> getLogisticsList(@Header("Authorization") String appCode, @Query("no") String no, @Query("type") String type);
}
