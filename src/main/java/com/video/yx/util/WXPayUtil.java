/*
 * Hands payment orders and mini-program launches to the WeChat app through its open SDK, and
 * fetches one config value from the backend. Each launching method rebuilds the shared static api
 * handle from Constant.WXAPPID, stops with a toast when WeChat is not installed, and otherwise
 * sends one request. The three payment methods copy server-issued order fields from a bean into a
 * PayReq; they differ only in the bean type and in whether extData is set. getAliOrderInfoYinlian
 * posts the user id as JSON and passes a non-empty returned value to a callback. isWeixinAvilible
 * checks for WeChat by scanning the installed packages rather than through the SDK.
 */
package com.video.yx.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.WeChatYPayInfo;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.http.ApiService;
import com.video.yx.shoping.http.PayconfigCallback;
import com.video.yx.shoping.mode.PaycinfigInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WXPayUtil {
    /**
     * Shared by every launching method and replaced at the start of each call, so it always holds
     * the handle from the most recent call; no method here reads it before reassigning it.
     */
    static IWXAPI api;

    /**
     * 微信支付
     */
    public static void pay(Context context, WxPayInfo.DataBean bean) {
        api = WXAPIFactory.createWXAPI(context, Constant.WXAPPID);
        // The check runs before registration, so when WeChat is missing nothing is registered or
        // sent and the user only sees the install prompt.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
            return;
        }
        // Registration with the configured app id happens on every pay call, just before sendReq.
        api.registerApp(Constant.WXAPPID);
        PayReq request = new PayReq();
        // Every order field except packageValue is copied unchanged from the server response,
        // because sign was computed over these values on the server.
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        // This fixed literal is not taken from the bean; it must match the package value the
        // server used when computing sign.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();

        // The boolean returned by sendReq is ignored, so the caller gets no sign here of whether
        // the request reached WeChat.
        api.sendReq(request);

    }
    /**
     * 微信支付
     */
    public static void nobilityPay(Context context, WxPayInfo.DataBean bean,String extdata) {
        api = WXAPIFactory.createWXAPI(context, Constant.WXAPPID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
            return;
        }
        api.registerApp(Constant.WXAPPID);
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        // extData is the only difference from pay: whatever string the caller passes travels with
        // the request.
        request.extData = extdata;
        api.sendReq(request);

    }
    /**
     * 微信支付
     */
    public static void eduPay(Context context, WeChatYPayInfo.ObjBean bean) {
        // Same flow as pay, but the order fields come from WeChatYPayInfo.ObjBean instead of
        // WxPayInfo.DataBean.
        api = WXAPIFactory.createWXAPI(context, Constant.WXAPPID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
            return;
        }
        api.registerApp(Constant.WXAPPID);
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    /**
     *微信小程序
     */
    public static void launchMiniProgram(Context context, String originId, String url) {
        api = WXAPIFactory.createWXAPI(context, Constant.WXAPPID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_sca_install_wechat_apk));
            return;
        }
        // The request opens the mini program whose original id is originId, at the page path url.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序原始id
        req.path = url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }
    /**
     * 请求 miniConfigList，成功时把返回的值交给 callback
     *
     * @param activity--当前上下文
     * @param callback--接收返回的值
     */
    public static void getAliOrderInfoYinlian(final Context activity, final PayconfigCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The user id is the only business parameter; RequestUtil.getRequestData wraps it into the
        // final map, which is then serialized as the JSON body.
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        // The Observable is a raw type, so the response type is fixed only by the
        // ProgressObserver's type argument.
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).miniConfigList(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<PaycinfigInfo>(activity) {
            @Override
            public void onSuccess(PaycinfigInfo bean) {
                if (bean != null) {
                    try {
                        // The callback fires only when status is the string "200", obj is present
                        // and its val is non-empty; a 200 response with no usable val ends
                        // silently, with neither a callback nor a toast.
                        if ("200".equals(bean.getStatus())) {
                            if (bean.getObj()!=null){
                                if (!StringUtils.isEmpty(bean.getObj().getVal())) {
                                    callback.returnId(bean.getObj().getVal());
                                }
                            }
                        } else {
                            ToastUtils.showErrorCode(bean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Request failures show the error message and never reach the callback.
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * 判断手机是否安装微信
     */
    public static boolean  isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic package info only. The loop returns true at the first exact match
        // of WeChat's package name, so a null or empty list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
