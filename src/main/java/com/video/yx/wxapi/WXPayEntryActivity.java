/*
 * Receives WeChat payment results: onCreate and onNewIntent hand the incoming intent to the WeChat
 * API, which calls back onResp. onResp branches first on the result code, then, on success, on the
 * static Constant.PAY_WHERE. Depending on that value it shows a toast, starts MainActivity or a
 * payment-finished screen, posts EventBus events for other screens, and usually finishes.
 * Constant.CURRENT_ACTIVITY decides in two branches whether MainActivity is brought back.
 */
package com.video.yx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.mark.activity.MarkOrderActivity;
import com.video.yx.mine.activity.OrderDetailActivity;
import com.video.yx.mine.fragment.OrderFragment;
import com.video.yx.shops.ShopsPayFinishActivity;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "payCode";
    /**
     * Static and shared by all instances; each onCreate replaces it with one registered for
     * Constant.WXAPPID, and onNewIntent reuses that one.
     */
    private static IWXAPI api;
    Intent intent;
    /**
     * A single event per activity instance, posted only on the PAY_WHERE 3 path.
     */
    MessageEvent messageEvent = new MessageEvent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
        // Parses the payment result in the launch intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this result rather than the
        // launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("wxpay","result==支付结果"+resp.errCode);
        Log.e("wxpay","result==支付结果222=="+resp.errStr+"------------Constant.PAY_WHERE=="+Constant.PAY_WHERE);
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Success routes through PAY_WHERE, user cancel shows a toast, -1 just finishes, and 4
        // posts an event without finishing; any other code leaves the activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A static value in Constant picks the follow-up; a value with no case of its own
                // reaches the default branch, which posts a plain String.
                switch (Constant.PAY_WHERE) {
                    case 1:
                        // Built from the application context, so the text is resolved
                        // independently of this activity, which finishes right after.
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_adapter_pay_success));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                        finish();
                        break;
                    case 3:
                        messageEvent.setaBoolean(true);
                        EventBus.getDefault().post(messageEvent);
                        // The event goes out first; MainActivity is started again only when
                        // CURRENT_ACTIVITY equals MAIN.
                        if (Constant.CURRENT_ACTIVITY == Constant.MAIN) {//正在首页购买
                            intent = new Intent();
                            intent.setClass(WXPayEntryActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                        break;
                    case 4:
                        MessageEventObj messageEventObj3=new MessageEventObj();
                        messageEventObj3.setType(Content.DOUDOU);
                        EventBus.getDefault().post(messageEventObj3);
                        finish();
                        break;
                    case 5:
                        // Finishes in both branches; the only difference is whether MainActivity
                        // is started first.
                        if (Constant.CURRENT_ACTIVITY == Constant.MAIN) {//处于主页面
                            if (Constant.CURRENT_ACTIVITY == Constant.MAIN) {
                                intent = new Intent();
                                intent.setClass(WXPayEntryActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            finish();
                        }
                        break;
                    case 7:
                        // The static reference is null-checked, so the branch still works when
                        // that screen is not open.
                        if (MarkOrderActivity.activity != null) {
                            MarkOrderActivity.activity.finish();
                        }
                        finish();
                        break;
                    case 8://订单详情（订单页）
                        new OrderFragment().wxPayCallBack();
                        finish();
                        break;
                    case 9://订单详情
                        OrderDetailActivity orderDetailActivity=new OrderDetailActivity();
                        orderDetailActivity.finishAc();
                        finish();
                        break;
                    case 10:
                        finish();
                        break;
                    case 11:
                        // Forwards the seller name, image and amount held in Constant statics as
                        // the "name", "img" and "money" extras.
                        Intent i=new Intent(WXPayEntryActivity.this, ShopsPayFinishActivity.class);
                        i.putExtra("name", Constant.sellerName);
                        i.putExtra("img", Constant.sellerImg);
                        i.putExtra("money", Constant.moneytext);
                        startActivity(i);
                        finish();
                        break;
                    case 20:
                        Log.e("wxpay","result==开通服务费或者计费成功");
                        MessageEventObj messageEventObj4=new MessageEventObj();
                        // Receivers tell this case apart from case 21 by the type: 21001 here,
                        // 21002 there.
                        messageEventObj4.setType(21001);
                        EventBus.getDefault().post(messageEventObj4);
                        finish();
                        break;
                    case 21:  //充值书币完成
                        Log.e("wxpay","result==购买书币充值成功");
                        MessageEventObj messageEventObj5=new MessageEventObj();
                        messageEventObj5.setType(21002);
                        EventBus.getDefault().post(messageEventObj5);
                        finish();
                        break;
                    default:
                        // Posts a String rather than an event object, so only subscribers that
                        // take a String parameter receive it.
                        EventBus.getDefault().post("PAY_SUCCESS");
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Cancelling shows the no-pay message and closes this screen without posting any
                // event.
                ToastUtils.showShort(APP.getContext().getString(R.string.nopay));
                finish();
                break;
            case -1:
                finish();
                break;
            // Posts the same Content.DOUDOU event as PAY_WHERE 4, but the activity stays open
            // afterwards.
            case 4:
                MessageEventObj messageEventObj=new MessageEventObj();
                messageEventObj.setType(Content.DOUDOU);
                EventBus.getDefault().post(messageEventObj);
                break;
            default:

                break;
        }
    }

    /**
     * Sends the id under the key "nobleId" to ApiService.cancelPay. RequestUtil.getRequestData
     * wraps the map with -1 as its second argument, and the result is serialized to JSON.
     */
    private void cancelPay(String noblergId) {
        Map<String, Object> param = new HashMap<>();
        param.put("nobleId", noblergId);
        Map<String, Object> obj = RequestUtil.getRequestData(param, -1);

        // Sent as a JSON body with UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(obj));

        Observable observable= HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).cancelPay(body);
        // Both callbacks are empty, so the request's outcome, success or failure, has no effect
        // here.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>(){
            @Override
            public void onSuccess(String data) {
            }
            @Override
            public void onFailure(int status, String msg) {
            }
        });

    }
}
