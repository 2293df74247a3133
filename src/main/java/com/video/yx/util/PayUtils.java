/*
 * Sends a payment through the UnifyPay plugin and polls the backend for the order's state. payUtil
 * warns when the app needed for channel "02" or "01" is missing, cancels any running poll timer
 * and sends the request. getOrderStatus posts the sysBookId and, when no timer exists, starts a
 * ten-second countdown whose ticks call it again. The static timer and isFinsh are shared by every
 * call. A "200" reply stops polling and reports success, while a "300" reply is reported only
 * after the countdown has finished.
 */
package com.video.yx.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.http.ApiService;
import com.video.yx.video.view.ProgressHelp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayUtils {
        /**
         * Set true by the countdown's onFinish so that the last poll may report a "300" reply. It
         * is reset in payUtil and whenever a result is reported.
         */
        static boolean isFinsh;
    /**
     * Non-null while a polling round exists. getOrderStatus starts a new countdown only when this
     * is null.
     */
    private static CountDownTimer timer;

    public static  void  payUtil(final Context context , String payData, final String payChannel){
        // These warnings do not return, so the pay request is still sent when the check fails.
        if ("02".equals(payChannel)&&!PayUtils.checkAliPayInstalled(context)){
            ToastUtils.showShort(context.getResources().getString(R.string.ayd_no_zfb));
        }
        if ("01".equals(payChannel) && !isWeixinAvilible(context)) {
            ToastUtils.showShort(context.getResources().getString(R.string.ayd_no_wc));
        }
        // Cancelling the previous countdown stops polls that belong to an earlier order.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        isFinsh = false;
        UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(context);
        UnifyPayRequest payReq = new UnifyPayRequest();
                //支付渠道
        //支付请求参数
        payReq.payChannel = payChannel;
        payReq.payData = payData;
        //设置UnifyPayListener 监听支付成功失败
        unifyPayPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                // The plugin result is not acted on here; the caller learns the outcome only
                // through getOrderStatus.
                if ("0000".equals(resultCode)) {//支付成功
                }
            }
        });
        //银联sdk调用支付
        unifyPayPlugin.sendPayRequest(payReq);
    }
    public static void getOrderStatus(Context context,String sysID,PaystateCallback paystateCallback){
        // Only the first call of a round starts the countdown. Calls from onTick and onFinish find
        // timer already set and skip this.
        if(timer==null){
        countDown(context,sysID,paystateCallback);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sysBookId",sysID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ApiService.class)
                .getOrderStatus(body);
        // Every poll shows the dialog. It is dismissed only on a "200" reply or a reported "300"
        // reply.
        ProgressHelp.get().showDialog(context);
        HttpManager.get().subscriber(observable, new SimpleObserver<OrderStrte>() {
            public void onSuccess(OrderStrte response) {
                if (response!=null) {
                    // Any status other than "200" or "300" is ignored, and polling goes on.
                    switch (response.getStatus()) {
                        case "200":
                            isFinsh=false;
                            if (timer!=null) {
                                timer.cancel();
                                timer=null;
                            }
                            ToastUtils.showShort("支付成功");
                            ProgressHelp.get().dismissDialog();

                            paystateCallback.payState(response.getStatus());
                            break;
                        case "300":
                            // A "300" reply before onFinish is ignored so polling continues. After
                            // the countdown ends, the reply is reported with the server message
                            // and timer is cleared.
                            if (isFinsh) {
                                isFinsh=false;
                                if (timer!=null) {
                                    timer=null;
                                }
                                ProgressHelp.get().dismissDialog();
                                ToastUtils.showShort(response.getMsg());
                                paystateCallback.payState(response.getStatus());
                            }
                            break;

                    }
                }
            }

            // A failed request is ignored; the next tick or onFinish polls again.
            @Override
            public void onFailure(int errCode, String msg) {

            }

        });
    }
    public  static void countDown(Context context,String sysID,PaystateCallback paystateCallback) {
         // Runs for 10000 ms with 1000 ms ticks. For example, 8400 ms remaining gives time 8, and
         // 8 % 4 == 0 triggers a poll; 7400 ms gives 7 and no poll. onFinish then adds one last
         // poll.
         timer = new CountDownTimer(1000 * 10, 1000) {
            // 参数millisInFuture表示时间间隔总数（即总时间）
            // 参数countDownInterval表示计时时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                if (time % 4 == 0) {
                    getOrderStatus(context,sysID,paystateCallback);
                }

            }

            @Override
            public void onFinish() {
                isFinsh = true;
                getOrderStatus(context,sysID,paystateCallback);
            }
        };
        timer.start();
    }
    public static boolean checkAliPayInstalled(Context context) {
        // A non-null component means some installed activity handles this URI scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
    /**
     * 判断手机是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {// 判断手机是否安装微信
        // Scans every installed package for an exact match on the name "com.tencent.mm".
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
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
    /**
     * Called by getOrderStatus with the reply status, which is "200" or "300".
     */
    public interface PaystateCallback{
        void payState(String state);
    }
    /**
     * Model of the order-status reply. getOrderStatus branches on status and shows msg when it
     * reports a "300" reply.
     */
    public class OrderStrte {

        private String status;
        private String msg;
        private ObjBean obj;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ObjBean getObj() {
            return obj;
        }

        public void setObj(ObjBean obj) {
            this.obj = obj;
        }

        public class ObjBean {

            private String payStatus;

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}
