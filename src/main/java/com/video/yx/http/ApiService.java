package com.video.yx.http;

import com.video.yx.help.bean.AliPayYinBean;
import com.video.yx.help.bean.UserAuthenticationInfo;
import com.video.yx.mine.model.ConsumeList;
import com.video.yx.mine.model.MyGiftList;
import com.video.yx.mine.model.bean.CollectionVideo;
import com.video.yx.mine.model.bean.ProductPayBean;
import com.video.yx.mine.model.bean.UserVideo;
import com.video.yx.mine.model.bean.respond.LoginIfoResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.news.bean.Actor;
import com.video.yx.shoping.mode.PaycinfigInfo;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.util.PayUtils;
import com.video.yx.video.bean.AliLicence;
import com.video.yx.video.bean.Classify;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.GiftClassBean;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.SearchTopVideoBean;
import com.video.yx.video.bean.ShangQuanDetailBean;
import com.video.yx.video.bean.ShangQuanInfoBean;
import com.video.yx.video.bean.TopicParticipationBean;
import com.video.yx.video.bean.UnReadMsg;
import com.video.yx.video.bean.Video;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's main Retrofit service. Every call posts the JSON body built from RequestUtil.getRequestData(..);
 * the base URL is chosen by the caller (HttpManager.get().localBaseUrl(Constant.x)), the path is relative to it.
 */
public interface ApiService {

    /** base: VidoeUrl */
    @POST("app/UpdateUserGeo")
    Observable<String> UpdateUserGeo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/addShareExp")
    Observable<String> addShareExp(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/cancelPay")
    Observable<String> cancelPay(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/cancleCollect")
    Observable<String> cancleCollect(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/changeMsgState")
    Observable<StatusBean> changeMsgState(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/checkPhone")
    Observable<String> checkPhone(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/codeLogin")
    Observable<LoginIfoResult> codeLogin(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/commendVideo")
    Observable<String> commendVideo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/commentLikeOrCancle")
    Observable<StatusBean> commentLikeOrCancle(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getActorList")
    Observable<Actor> getActorList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getAliKey")
    Observable<String> getAliKey(@Body RequestBody body);

    /** base: newbaseUrl */
    @POST("app/getAliPayYin")
    Observable<AliPayYinBean> getAliPayYin(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getAllUnReadMsg")
    Observable<UnReadMsg> getAllUnReadMsg(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getBarrageConfig")
    Observable<String> getBarrageConfig(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getClassifyVideoList")
    Observable<SearchTopVideoBean> getClassifyVideoList(@Body RequestBody body);

    /** base: baseUrl, domainUrl */
    @POST("app/getCoin")
    Observable<StatusBean> getCoin(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getCommend")
    Observable<Commend> getCommend(@Body RequestBody body);

    /** base: baseUrlF */
    @POST("app/getConsumeList")
    Observable<ConsumeList> getConsumeList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getExamineInfo")
    Observable<UserAuthenticationInfo> getExamineInfo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getGiftAndContribution")
    Observable<String> getGiftAndContribution(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getGiftList")
    Observable<Gift> getGiftList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getLicence")
    Observable<AliLicence> getLicence(@Body RequestBody body);

    /** base: baseUrlF */
    @POST("app/getMyGiftList")
    Observable<MyGiftList> getMyGiftList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getNearVideoList")
    Observable<HotVideo> getNearVideoList(@Body RequestBody body);

    /** base: baseUrlF */
    @POST("app/getOrderStatus")
    Observable<PayUtils.OrderStrte> getOrderStatus(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getPersonVideoList")
    Observable<UserVideo> getPersonVideoList(@Body RequestBody body);

    /** base: newbaseUrl */
    @POST("app/getReWardOrder2")
    Observable<String> getReWardOrder2(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getShangQuanVideoList")
    Observable<ShangQuanInfoBean> getShangQuanVideoList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getShangQuanDetail")
    Observable<ShangQuanDetailBean> getShangQuanDetail(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getTopicInfo")
    Observable<TopicParticipationBean> getTopicInfo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getTopicVidepList")
    Observable<SearchTopVideoBean> getTopicVidepList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getVideoClassify")
    Observable<Classify> getVideoClassify(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getVideoCollectionList")
    Observable<CollectionVideo> getVideoCollectionList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/getVideoInfo")
    Observable<Video> getVideoInfo(@Body RequestBody body);

    /** base: newbaseUrl */
    @POST("app/getYunPayInfo")
    Observable<YunPayInfo> getYunPayInfo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/insertCollect")
    Observable<String> insertCollect(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/inviteScore")
    Observable<StatusBean> inviteScore(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/lookAdvertise")
    Observable<String> lookAdvertise(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/miniConfigList")
    Observable<PaycinfigInfo> miniConfigList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/modifyVideoState")
    Observable<StatusBean> modifyVideoState(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/noSenseLogin")
    Observable<String> noSenseLogin(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/placeOrderByOrderNum")
    Observable<ProductPayBean> placeOrderByOrderNum(@Body RequestBody body);

    /** base: VidoeUrl */
    @POST("app/polymerVideoClick")
    Observable<String> polymerVideoClick(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/queryMyIncome")
    Observable<String> queryMyIncome(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/queryUserRestMoney")
    Observable<String> queryUserRestMoney(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/queryUserRestMoneyList")
    Observable<String> queryUserRestMoneyList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/queryUserUnRestMoney")
    Observable<String> queryUserUnRestMoney(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/queryUserUnRestMoneyList")
    Observable<String> queryUserUnRestMoneyList(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/qurRecomSystem")
    Observable<String> qurRecomSystem(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/removeUser")
    Observable<String> removeUser(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/report")
    Observable<StatusBean> report(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/reportComment")
    Observable<StatusBean> reportComment(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/reqRecomSystem")
    Observable<String> reqRecomSystem(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/selectGiftClass")
    Observable<GiftClassBean> selectGiftClass(@Body RequestBody body);

    /** base: newbaseUrl */
    @POST("app/sendBarrage")
    Observable<String> sendBarrage(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/setShowPhone")
    Observable<String> setShowPhone(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/shareCount")
    Observable<StatusBean> shareCount(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/thumbVideo")
    Observable<String> thumbVideo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/unReadMsg")
    Observable<String> unReadMsg(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/updateUserExp")
    Observable<String> updateUserExp(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/uploadVideo")
    Observable<String> uploadVideo(@Body RequestBody body);

    /** base: baseUrl */
    @POST("app/videoPlayCount")
    Observable<StatusBean> videoPlayCount(@Body RequestBody body);
}
