/*
 * Requests a payment order string from ShopServiceApi.getAliPayOrder and passes the reply to a
 * PaymentView as raw text, leaving any parsing to the view. The call goes through the shared
 * HttpManager on Constant.baseUrl with a ProgressObserver, which needs a Context, so loadData
 * takes one beside the request body.
 */
package com.video.yx.help.impl;

import android.content.Context;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.help.present.PaymentView;
import com.video.yx.shoping.http.ShopServiceApi;

import okhttp3.RequestBody;

/**
 * 取支付宝订单串（按 unitNo），把服务器的原始回复交给 PaymentView
 */
public class PaymentPresentImpl {

    private final PaymentView view;

    public PaymentPresentImpl(PaymentView view) {
        this.view = view;
    }

    public void loadData(RequestBody body, Context context) {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class).getAliPayOrder(body),
                new ProgressObserver<String>(context) {
                    @Override
                    public void onSuccess(String result) {
                        view.success(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only msg reaches the view; code is discarded.
                        view.error(msg);
                    }
                });
    }
}
