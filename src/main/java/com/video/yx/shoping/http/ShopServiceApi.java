package com.video.yx.shoping.http;

import com.video.yx.mine.model.bean.ShouhouInfo;
import com.video.yx.shoping.mode.Classify;
import com.video.yx.shoping.mode.HuodongInfo;
import com.video.yx.shoping.mode.ShopCartInfo;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 商城的接口：再次购买、售后申请与售后单、网页授权回调。
 * 请求体是 RequestUtil.getRequestData(...) 转成的 JSON；路径相对于调用处 localBaseUrl 给的地址。
 */
public interface ShopServiceApi {

    // 再次购买：把订单的商品重新加入购物车
    @POST("shop/orderBuyAgain")
    Observable<String> orderBuyAgain(@Body RequestBody body);

    // 网页授权登录：确认授权
    @POST("shop/appAuthCallback")
    Observable<String> appAuthCallback(@Body RequestBody body);

    // 申请售后页：订单里可申请售后的商品
    @POST("shop/afterSalesOrderInfo")
    Observable<ShouhouInfo> afterSalesOrderInfo(@Body RequestBody body);

    // 申请售后：退货退款
    @POST("shop/afterSalesReturn")
    Observable<String> afterSalesReturn(@Body RequestBody body);

    // 申请售后：换货
    @POST("shop/afterSalesExchange")
    Observable<String> afterSalesExchange(@Body RequestBody body);

    // 申请售后：仅退款
    @POST("shop/afterSalesRefund")
    Observable<String> afterSalesRefund(@Body RequestBody body);

    // 按商品提交售后：退货退款
    @POST("shop/applyAfterReturnGoods")
    Observable<String> applyAfterReturnGoods(@Body RequestBody body);

    // 按商品提交售后：换货
    @POST("shop/applyAfterChangeGoods")
    Observable<String> applyAfterChangeGoods(@Body RequestBody body);

    // 按商品提交售后：仅退款
    @POST("shop/applyAfterReturnPrice")
    Observable<String> applyAfterReturnPrice(@Body RequestBody body);

    // 商城首页：商品分类（每类一个页签）
    @POST("shop/getGoodsClassify")
    Observable<Classify> getGoodsClassify(@Body RequestBody body);

    // 商城首页：进行中的活动（年货页或网页页签）
    @POST("shop/getActivity")
    Observable<HuodongInfo> getActivity(@Body RequestBody body);

    // 商品列表：goodsClassify 为空时是首页推荐，否则为该分类或活动的商品；obj 为 NewProductInfo 列表
    @POST("shop/getGoodsList")
    Observable<String> getGoodsList(@Body RequestBody body);

    // 搜索商品：keyword，city；obj 为 NewProductInfo 列表
    @POST("shop/searchGoods")
    Observable<String> searchGoods(@Body RequestBody body);

    // 购物车：按店铺分组
    @POST("shop/getShopCart")
    Observable<ShopCartInfo> getShopCart(@Body RequestBody body);

    // 购物车改数量：id，goodsSpeNum
    @POST("shop/updateShopCart")
    Observable<String> updateShopCart(@Body RequestBody body);

    // 购物车删除：ids 以逗号分隔
    @POST("shop/deleteShopCart")
    Observable<String> deleteShopCart(@Body RequestBody body);

    // 支付宝支付：按 unitNo 取签好的订单串（data）
    @POST("shop/getAliPayOrder")
    Observable<String> getAliPayOrder(@Body RequestBody body);

    // 申请开店：shopName，contact，phone；审核状态由 MineServiceApi.checkShops 查询
    @POST("shop/applyStore")
    Observable<String> applyStore(@Body RequestBody body);
}
