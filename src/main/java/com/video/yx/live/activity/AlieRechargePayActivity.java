/*
 * Presents a payment-method picker for a recharge purchase and carries the payment through the
 * chosen channel. On start it asks the server which of WeChat, Alipay and cloud-compute payment
 * are enabled and shows only those rows, while onResume reads the item id, price and count from
 * the intent extras and shows the price. Pressing pay requires a selected method, then requests a
 * recharge order for the item; that order feeds a second request for WeChat or Alipay payment
 * parameters, which go to the WeChat helper or the Alipay SDK. Alipay results are handled directly
 * in aliPay, while the WeChat path ends when an EventBus event of type 21002 arrives.
 */
package com.video.yx.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mode.WeChatYPayInfo;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.ChongZhiInfo;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.Utils;
import com.video.yx.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AlieRechargePayActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_weChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.btn_wechat_pay)
    RadioButton btnWechatPay;
    @BindView(R.id.under_wechat)
    View underWechat;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_zfb_pay)
    RadioButton btnZfbPay;
    @BindView(R.id.vw_zfb_line)
    View vwZfbLine;
    @BindView(R.id.rl_yun)
    RelativeLayout rlYun;
    @BindView(R.id.yun)
    RadioButton mYun;
    @BindView(R.id.vw_yun_line)
    View vwYunLine;


    /**
     * Channel code for the current payment, set in getPayInfo to weichatPayWay (2) for WeChat or
     * alipayYs (4) for Alipay; it stays 0 until a first order reply arrives.
     */
    private int payWay;
    private final int weichatPayWay=2;
    private final int alipayYs=4;


    /**
     * Item id, count and price from the intent extras, reread on every onResume; peasId stays null
     * when its extra is absent, price defaults to 0 and peasNum to "0".
     */
    private String peasId;
    private String peasNum;
    private Double price;
    private boolean mIsTopay;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alie_pay;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.str_ara_pay_money));
        getPayTypeHttp();
    }

    /**
     * Posts an empty parameter map, wrapped by RequestUtil.getRequestData and serialized to a JSON
     * body, to the pay-list endpoint on Constant.baseUrlF, and shows each method row with its
     * divider only when its flag in the response object equals 1.
     */
    private void getPayTypeHttp() {
        Map<String, Object> map = new HashMap<>();
        RequestBody bodyType = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<PayTypeBean> observablePayType = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .getPayList(bodyType);
        HttpManager.get().subscriber(observablePayType, new SimpleObserver<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean response) {
                // A status other than "200" hides every row, the same as a transport failure
                // below.
                if (response != null && "200".equals(response.getStatus())) {
                    PayTypeBean.PayTypeBen objBean = response.getObj();

                    // A null obj or a flag other than 1 hides the row; for example wechatPay 1,
                    // aliPay 0, cloudPay 0 leaves only the WeChat row and its divider visible.
                    if (objBean!=null&&objBean.getWechatPay()==1){
                        rlWeChat.setVisibility(View.VISIBLE);
                        underWechat.setVisibility(View.VISIBLE);
                    }else {
                        rlWeChat.setVisibility(View.GONE);
                        underWechat.setVisibility(View.GONE);
                    }

                    if (objBean!=null&&objBean.getAliPay()==1){
                        rlAlipay.setVisibility(View.VISIBLE);
                        vwZfbLine.setVisibility(View.VISIBLE);
                    }else {
                        rlAlipay.setVisibility(View.GONE);
                        vwZfbLine.setVisibility(View.GONE);
                    }

                    if (objBean!=null&&objBean.getCloudPay()==1){
                        rlYun.setVisibility(View.VISIBLE);
                        vwYunLine.setVisibility(View.VISIBLE);
                    }else{
                        // The cloud option is also unchecked when hidden, so a hidden row cannot
                        // make getCheckStates report a selection.
                        mYun.setChecked(false);
                        rlYun.setVisibility(View.GONE);
                        vwYunLine.setVisibility(View.GONE);
                    }

                } else {
                    rlWeChat.setVisibility(View.GONE);
                    underWechat.setVisibility(View.GONE);
                    rlAlipay.setVisibility(View.GONE);
                    vwZfbLine.setVisibility(View.GONE);
                    rlYun.setVisibility(View.GONE);
                    vwYunLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the failure message, then hides every payment row.
                ToastUtils.showShort(msg);
                rlWeChat.setVisibility(View.GONE);
                underWechat.setVisibility(View.GONE);
                rlAlipay.setVisibility(View.GONE);
                vwZfbLine.setVisibility(View.GONE);

                rlYun.setVisibility(View.GONE);
                vwYunLine.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        // The price is formatted by Utils.formatDouble and followed by the unit string; because
        // this runs on each resume, returning from a payment app sets these fields again from the
        // same intent.
        super.onResume();
        if (getIntent() != null && getIntent().getExtras() != null) {
            peasId = getIntent().getExtras().getString("peasId");
            price = getIntent().getExtras().getDouble("price", 0);
            peasNum = getIntent().getExtras().getString("peasNum", "0");
            tvPrice.setText(Utils.formatDouble(price) + APP.getContext().getString(R.string.str_pea_money_dw));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind instantiates AlieRechargePayActivity_ViewBinding against the window's
        // decor view, which fills the @BindView fields and routes clicks to onViewClicked.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.btn_pay, R.id.btn_wechat_pay, R.id.rl_weChat, R.id.btn_zfb_pay, R.id.rl_alipay, R.id.rl_yun, R.id.yun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.iv_close:
                finish();
                break;
            case R.id.btn_pay:
                // Without a checked method no request is sent; the user only gets a prompt toast.
                if (getCheckStates()==false){
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                getPayInfo();
                break;
            case R.id.rl_yun:
            case R.id.yun:
               //选中云算力状态
                mYun.setChecked(true);
                btnWechatPay.setChecked(false);
                btnZfbPay.setChecked(false);
                // The same exclusive state is applied again 100 ms later through stateBtn, so it
                // stays in force after the current click has been fully handled; the WeChat and
                // Alipay cases below do the same.
                getHandler().postDelayed(() -> {
                    stateBtn(0);
                }, 100);
                break;
            case R.id.rl_weChat:
            case R.id.btn_wechat_pay:
                btnWechatPay.setChecked(true);
                btnZfbPay.setChecked(false);
                mYun.setChecked(false);
                getHandler().postDelayed(() -> {
                    stateBtn(1);
                }, 100);
                break;
            case R.id.rl_alipay:
            case R.id.btn_zfb_pay:
                btnWechatPay.setChecked(false);
                mYun.setChecked(false);
                btnZfbPay.setChecked(true);
                getHandler().postDelayed(() -> {
                    stateBtn(2);
                }, 100);
                break;
        }

    }

    /**
     * Returns true when at least one of the three radio buttons is checked; for example WeChat
     * off, Alipay on, cloud off gives true, and all three off gives false.
     */
    private boolean getCheckStates() {
        boolean checked = btnWechatPay.isChecked();
        if (btnZfbPay.isChecked()) {
            checked = true;
        }

        if (mYun.isChecked()) {
            checked = true;
        }
        return checked;
    }

    /**
     * Sets the three radio buttons for a method code: 0 cloud, 1 WeChat, 2 Alipay, each leaving
     * exactly one checked; codes 3 to 6 clear all three and any other code changes nothing.
     */
    private void stateBtn(int whichType) {
            switch (whichType) {
                case 0:
                    mYun.setChecked(true);
                    btnWechatPay.setChecked(false);
                    btnZfbPay.setChecked(false);
                    break;
                case 1:
                    btnWechatPay.setChecked(true);
                    btnZfbPay.setChecked(false);
                    mYun.setChecked(false);
                    break;
                case 2:
                    btnWechatPay.setChecked(false);
                    mYun.setChecked(false);
                    btnZfbPay.setChecked(true);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    mYun.setChecked(false);
                    btnWechatPay.setChecked(false);
                    btnZfbPay.setChecked(false);
                    break;
            }
    }

    /**
     * 支付宝充值
     */
    private void getPayZFBInfo(int payRecordType, String outTradeNo, String remark, int money) {
        // Sends the order fields from getPayInfo to the Alipay endpoint on Constant.newbaseUrl,
        // with payRecordType turned into a string and headers from RequestUtil.getHeaders.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .aliPayDoPay(RequestUtil.getHeaders(), String.valueOf(payRecordType), outTradeNo, remark, money);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("paylog", "支付宝支付信息" + result);
                try {
                    // The reply is parsed with org.json; a missing status or obj key throws
                    // JSONException, which is only logged, so the user sees no message in that
                    // case.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String obj = jsonObject.getString("obj");
                    if ("200".equals(status)) {
                        // With status "200", obj is the order string passed unchanged to aliPay.
                        aliPay(obj);
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 微信充值
     */
    private void getPayWXInfo(int payRecordType, String outTradeNo, String remark, int money) {
        // Same flow as the Alipay request, but the reply is mapped by Gson into WeChatYPayInfo,
        // whose numeric status is compared with 200 and whose obj carries the parameters for the
        // WeChat payment.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .wechatpayDoPay(RequestUtil.getHeaders(), String.valueOf(payRecordType), outTradeNo, remark, money);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("paylog", "微信支付信息" + response);
                try {
                    Gson gson = new Gson();
                    WeChatYPayInfo payInfo;
                    payInfo = gson.fromJson(response, WeChatYPayInfo.class);
                    if (200 == payInfo.getStatus()) {
                        getWXPay(payInfo.getObj());
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void getWXPay(WeChatYPayInfo.ObjBean obj) {
        // Stores 21 in the app-wide static Constant.PAY_WHERE before WXPayUtil.eduPay starts the
        // payment; nothing is returned here, so this screen closes only when onMessageEvent
        // receives its event.
        Constant.PAY_WHERE = 21;
        WXPayUtil.eduPay(mContext, obj);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        switch (event.getType()) {
            case 21002:
                ToastUtils.showShort("支付成功");
                finish();
                break;
        }
    }


    //获取预支付信息
    private void getPayInfo() {
        // Asks the server to create the recharge order for peasId and the current user id; the
        // order's record type, trade number, remark and money are then passed to the request for
        // the checked method.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(MineServiceApi.class)
                .insertPeas(RequestUtil.getHeaders(),
                        peasId,
                        AccountUtils.getUerId());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("paylog", "result充值数据呀---==" + result);
                try {
                    Gson gson = new Gson();
                    ChongZhiInfo cz;
                    cz = gson.fromJson(result, ChongZhiInfo.class);
                    // Only status 200 continues, and the method is read from the radio buttons
                    // when the reply arrives, not when pay was pressed.
                    if (cz.getStatus() == 200) {
                        ChongZhiInfo.ObjBean obj = cz.getObj();
                        if (btnWechatPay.isChecked()) {
                            payWay = weichatPayWay;
                            // The peasId check gates only this second request; the order request
                            // above was already sent with whatever peasId held.
                            if (peasId != null) {
                                getPayWXInfo(obj.getPayRecordType(), obj.getOutTradeNo(), obj.getRemark(), obj.getMoney());
                            }
                        } else if (btnZfbPay.isChecked()) {
                            payWay = alipayYs;
                            if (peasId != null) {
                                getPayZFBInfo(obj.getPayRecordType(), obj.getOutTradeNo(), obj.getRemark(), obj.getMoney());
                            }
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, final String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void aliPay(final String orderInfo) {
        // The SDK call runs inside an Observable on the io scheduler because payV2 blocks until
        // the Alipay flow returns; the single emitted result map is handled on the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(AlieRechargePayActivity.this);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> s) throws Exception {
                        // AliPayResult wraps the returned map; TextUtils.equals is null-safe, so a
                        // missing status falls through to the failure toast.
                        AliPayResult payResult = new AliPayResult(s);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
// 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Only "9000" counts as success; every other status shows the failure
                            // string and leaves the screen open so the user can try again.
                            ToastUtils.showShort("支付成功");
                            finish();
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                        }
                    }
                });
    }
}
