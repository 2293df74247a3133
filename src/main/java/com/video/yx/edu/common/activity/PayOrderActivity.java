/*
 * A checkout screen for one item that lets the user pick Alipay, WeChat or balance and then start
 * the payment. initView reads the item and payment record from the launching Intent and fills the
 * price and name. onClickView keeps the selected method in payType and highlights it through
 * setState. On pay, the server is asked for signed payment data for the chosen method, then Alipay
 * is run on an IO thread or WeChat is handed to WXPayUtil. Both success paths send handler message
 * 100: Alipay sends it directly, and WeChat sends it through an EventBus event of type 21001. That
 * message opens LendingSuccessActivity and finishes this screen.
 */
package com.video.yx.edu.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.common.bean.PayInfoBean;
import com.video.yx.edu.common.bean.Shop_LiBao;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.activity.LendingSuccessActivity;
import com.video.yx.edu.user.tsg.mode.WeChatYPayInfo;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.WebAcitivity;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.iv_aepO_balanceState)
    ImageView ivAelSBalanceState;
    @BindView(R.id.iv_aepO_wxState)
    ImageView ivAelSWxState;
    @BindView(R.id.iv_aepO_zfbState)
    ImageView ivAelSZfbState;
    @BindView(R.id.iv_aepO_choose)
    ImageView ivAelSChoose;
    @BindView(R.id.tv_aepO_money)
    TextView tvAelSMoney;
    @BindView(R.id.tv_aepO_shopName)
    TextView tvAelSShopName;
    @BindView(R.id.tv_aepO_title)
    TextView tvAelSTitle;
    @BindView(R.id.tv_aepO_payInfo)
    TextView tvAelSPayInfo;

    /**
     * The method indicators in payType order: index 0 Alipay, 1 WeChat, 2 balance. Its order must
     * match the values assigned in onClickView.
     */
    private ImageView[] imageView;
    /**
     * The item shown on screen, read from the "bean" extra. It may be null, in which case the text
     * views keep their layout values.
     */
    private Shop_LiBao.Objbean objbean;
    /**
     * The server payment record read from the "payInfoBean" extra. Its subject, record id, body
     * and total amount are sent to the pay endpoints. Pay is refused while it is null.
     */
    private PayInfoBean.ObjBean payInfoBean;

    /**
     * The selected payment method, used as an index into imageView. It starts at 0, so Alipay is
     * selected when the screen opens.
     */
    private int payType = 0;

    @Override
    protected void initView() {
        objbean = (Shop_LiBao.Objbean) getIntent().getSerializableExtra("bean");
        payInfoBean = (PayInfoBean.ObjBean) getIntent().getSerializableExtra("payInfoBean");

        // Reads the fields bound by ButterKnife, so it needs the binding to be in place before it
        // runs.
        imageView = new ImageView[]{ivAelSZfbState, ivAelSWxState, ivAelSBalanceState};
        imageView[payType].setSelected(true);
        // The agreement checkbox starts checked. Clicks on it only toggle this selected flag.
        ivAelSChoose.setSelected(true);
        setOrderData();
    }

    private void setOrderData() {
        if (objbean == null) {
            return;
        }
        // The promotion price is shown exactly as the item returns it, with a yuan sign added in
        // front.
        tvAelSMoney.setText("¥" + objbean.getPromotionPrice());
        tvAelSShopName.setText("商品名称：" + objbean.getBgpName());
        tvAelSPayInfo.setText(objbean.getBgpName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_pay_order;
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_aepO_balance, R.id.ll_aepO_wx, R.id.ll_aepO_zfb, R.id.iv_aepO_back, R.id.tv_aepO_nowPay, R.id.tv_aepO_mzDesc, R.id.iv_aepO_choose})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_aepO_mzDesc:
                Intent intent = new Intent(this, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", WebAddress.JIE_YUE_SERVICE_URL);
                startActivity(intent);
                break;
            case R.id.iv_aepO_back:
                finish();
                break;
            case R.id.tv_aepO_nowPay:
                if (payInfoBean == null) {
                    ToastUtils.showShort("暂时无法购买");
                    return;
                }
                String amount = payInfoBean.getTotalAmount();
                // Non-numeric amounts do nothing at all: no request and no message.
                if (LKAppUtil.getInstance().isNumeric(amount)) {
                    // Casting the parsed double to int drops the fraction. For example "12.90"
                    // becomes 12.9 and then 12, and that whole number is what the pay endpoints
                    // receive.
                    int money = (int) Double.parseDouble(amount);
                    if (payType == 0) { //支付宝支付
                        getPayZFBInfo(payInfoBean.getSubject(), payInfoBean.getRecordId(), payInfoBean.getBody(), money);
                    } else if (payType == 1) { //微信支付
                        getPayWXInfo(payInfoBean.getSubject(), payInfoBean.getRecordId(), payInfoBean.getBody(), money);
                    } else if (payType == 2) { //余额支付
                        // Choosing balance and pressing pay only shows a notice. No request is
                        // made.
                        ToastUtils.showShort("目前只支持支付宝或者微信支付");
                    }
                }
                break;
            case R.id.ll_aepO_zfb:
                payType = 0;
                setState(payType);
                break;
            case R.id.ll_aepO_wx:
                payType = 1;
                setState(payType);
                break;
            case R.id.ll_aepO_balance:
                payType = 2;
                setState(payType);
                break;
            case R.id.iv_aepO_choose:
                // Flips the selected state. Nothing in this class reads it while paying.
                if (ivAelSChoose.isSelected()) {
                    ivAelSChoose.setSelected(false);
                } else {
                    ivAelSChoose.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            // Message 100 is the shared success signal from both payment paths. It opens the
            // success screen with payType 3, then closes this one so that Back does not return to
            // a paid order.
            case 100:
                Intent i = new Intent(this, LendingSuccessActivity.class);
                i.putExtra("payType", 3);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Event 21001 is turned into handler message 100, so the WeChat
     * result ends up on the same success path as the Alipay result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        switch (event.getType()) {
            case 21001:  //支付成功
                getHandler().sendEmptyMessage(100);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // PayOrderActivity_ViewBinding.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true).init();
    }

    private void setState(int type) {
        // Clears all three indicators and then selects only the requested one, so exactly one
        // method appears selected. type must be 0 to 2, or the array index throws.
        for (int i = 0; i < 3; i++) {
            imageView[i].setSelected(false);
        }
        imageView[type].setSelected(true);
    }

    /**
     * 支付宝
     */
    private void aliPay(String payObj) {
        final String orderInfo = payObj;
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on an IO thread. The
        // result is then observed on the main thread, where it may touch the UI and the handler.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(final ObservableEmitter<Map<String, String>> emitter) throws Exception {
                // Emits one result and never calls onComplete. The consumer gets exactly one map
                // per payment.
                emitter.onNext(new PayTask(PayOrderActivity.this).payV2(orderInfo, true));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        AliPayResult payResult = new AliPayResult(result);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getHandler().sendEmptyMessage(100);
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                        }
                    }
                });
    }

    /**
     * 获取支付宝支付信息
     */
    private void getPayZFBInfo(String subject, String recordId, String body, int money) {
        // Sends the order fields to the payment API with the shared request headers. The response
        // body is expected to be JSON carrying a status and an Alipay order string in obj.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).aliPayDoPay(RequestUtil.getHeaders(), subject, recordId, body, money);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devlog", "支付宝支付信息" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws if "status" or "obj" is missing. That case shows the pay
                    // failure message.
                    String status = object.getString("status");
                    String payInfo = object.getString("obj");
                    // Status is compared as a string, so a status of 200 sent as text or as a
                    // number both match after getString. Any other value shows the failure toast.
                    if ("200".equals(status)) {
                        aliPay(payInfo);
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or HTTP failures show the message passed to onFailure and skip the
                // payment SDK entirely.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取微信支付信息
     */
    private void getPayWXInfo(String subject, String recordId, String body, int money) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).wechatpayDoPay(RequestUtil.getHeaders(), subject, recordId, body, money);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devlog", "微信支付信息" + result);
                try {
                    // Unlike the Alipay path, this parses the whole body into WeChatYPayInfo with
                    // Gson and compares an int status. Malformed JSON lands in the catch below.
                    WeChatYPayInfo weChatYPayInfo = new Gson().fromJson(result, WeChatYPayInfo.class);
                    if (200 == weChatYPayInfo.getStatus()) {
                        getWXPay(weChatYPayInfo.getObj());
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 微信支付
     */
    private void getWXPay(WeChatYPayInfo.ObjBean objBean) {
        // The static field is set to 20 right before the WeChat SDK is launched. Any code that
        // reads it while handling the payment result sees that value.
        Constant.PAY_WHERE = 20;
        WXPayUtil.eduPay(mContext, objBean);
    }

}
