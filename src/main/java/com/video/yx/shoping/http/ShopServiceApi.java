package com.video.yx.shoping.http;

import com.video.yx.mine.model.bean.ShouhouInfo;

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
}
