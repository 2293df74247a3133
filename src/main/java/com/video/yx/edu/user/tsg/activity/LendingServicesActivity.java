/*
 * This activity shows what a baby's account must pay, either to open the lending service or to
 * settle a fee, and then pays it through Alipay or WeChat. initView reads the "babyInfo" extra and
 * picks one of two server requests by its jfType. A successful reply fills the labels and stores
 * payRecordDTOBean, which the pay button needs before it can do anything. The pay button sends
 * that record to the server to get a payment order, which is then handed to the Alipay SDK or to
 * WXPayUtil. An Alipay result of 9000, or an EventBus event of type 21001, sends handler message
 * 100, which posts event 21000 and opens LendingSuccessActivity.
 */
package com.video.yx.edu.user.tsg.activity;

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
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.OpenServiceBean;
import com.video.yx.edu.user.tsg.mode.WeChatYPayInfo;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.WebAcitivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 开通借阅服务
 */
public class LendingServicesActivity extends BaseActivity {

    @BindView(R.id.iv_aelS_balanceState)
    ImageView ivAelSBalanceState;
    @BindView(R.id.iv_aelS_wxState)
    ImageView ivAelSWxState;
    @BindView(R.id.iv_aelS_zfbState)
    ImageView ivAelSZfbState;
    @BindView(R.id.iv_aelS_choose)
    ImageView ivAelSChoose;
    @BindView(R.id.tv_aelS_babyName)
    TextView tvAelSBabyName;
    @BindView(R.id.tv_aelS_schoolName)
    TextView tvAelSSchoolName;
    @BindView(R.id.tv_aelS_money)
    TextView tvAelSMoney;
    @BindView(R.id.tv_aelS_shopName)
    TextView tvAelSShopName;
    @BindView(R.id.tv_aelS_title)
    TextView tvAelSTitle;
    @BindView(R.id.tv_aelS_payInfo)
    TextView tvAelSPayInfo;
    /**
     * Status icons indexed by payType: slot 0 is Alipay, slot 1 WeChat and slot 2 balance, so this
     * order must match the payType codes.
     */
    private ImageView[] imageView;

    /**
     * Stays null until a detail request succeeds with a payRecordDTO, and the pay button refuses
     * to go on while it is null.
     */
    private OpenServiceBean.ObjBean.PayRecordDTOBean payRecordDTOBean; //支付信息
    /**
     * Also used directly as the index into imageView, so only 0, 1 and 2 are valid.
     */
    private int payType = 0;  //0支付宝  1微信 2余额支付
    /**
     * Set only when the babyInfo extra is present; otherwise it stays null and message 100 posts a
     * null userid.
     */
    private String babyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_lending_services;
    }

    @Override
    protected void initView() {
        BabyList.ObjBean babyInfo = (BabyList.ObjBean) getIntent().getSerializableExtra("babyInfo");
        imageView = new ImageView[]{ivAelSZfbState, ivAelSWxState, ivAelSBalanceState};
        // payType starts at 0, so Alipay is preselected, and the disclaimer box starts out
        // checked.
        imageView[payType].setSelected(true);
        ivAelSChoose.setSelected(true);

        // Without the extra the page keeps its default selections and loads no data, so pressing
        // pay shows the data-error toast.
        if (babyInfo == null) return;

        babyId = babyInfo.getBabyId();

        // The title set here is read back in onHandleMsg to pick the success page's payType extra.
        if ("jiFei".equals(babyInfo.getJfType())){//缴费
            tvAelSTitle.setText("缴费");
            openBabyReportLossMoney(babyId);
        }else {
            tvAelSTitle.setText("开通借阅服务");
            getFWDetailData(babyId);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Message 100 is the shared success signal, sent both from the Alipay callback and from
        // onMessageEvent.
        if (msg.what == 100) {
            MessageEventObj obj = new MessageEventObj();
            obj.setUserid(babyId);
            // Broadcasts type 21000 with the babyId in userid before this page goes away.
            obj.setType(21000);
            EventBus.getDefault().post(obj);

            String title = tvAelSTitle.getText().toString().trim();

            Intent intent = new Intent(this,LendingSuccessActivity.class);
            // Decides by the title text on screen, so changing the titles in initView changes the
            // extra: the fee flow passes 1 and service opening passes 0.
            if ("缴费".equals(title)){
                intent.putExtra("payType",1);
            }else {
                intent.putExtra("payType",0);
            }
            startActivity(intent);
            // Finishing here means Back from the success page does not return to this already-paid
            // page.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj obj) {
        // Other event types are ignored; 21001 goes through the handler so it shares the success
        // path with Alipay.
        if (obj.getType() == 21001){
            getHandler().sendEmptyMessage(100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // LendingServicesActivity_ViewBinding.
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.iv_aelS_back, R.id.ll_aelS_balance, R.id.ll_aelS_wx, R.id.ll_aelS_zfb, R.id.tv_aelS_nowPay,R.id.iv_aelS_choose,R.id.tv_aelS_mzDesc})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aelS_back:
                finish();
                break;
                // Toggles agreement to the disclaimer; the pay button reads this selected state.
                case R.id.iv_aelS_choose:
                    if (ivAelSChoose.isSelected()){
                        ivAelSChoose.setSelected(false);
                    }else {
                        ivAelSChoose.setSelected(true);
                    }
                break;
            case R.id.ll_aelS_balance:
                // Balance can be selected, but the pay button then only shows a toast.
                payType = 2;
                setState(payType);
                break;
            case R.id.ll_aelS_wx:
                payType = 1;
                setState(payType);
                break;
            case R.id.ll_aelS_zfb:
                payType = 0;
                setState(payType);
                break;
                case R.id.tv_aelS_mzDesc:
                    Intent intent = new Intent(this,WebAcitivity.class);
                    intent.putExtra("INTENT_KEY_URL", WebAddress.JIE_YUE_SERVICE_URL);
                    startActivity(intent);
                    break;
            case R.id.tv_aelS_nowPay:
                // The checks run in order: disclaimer agreed, then payment data loaded, then
                // method chosen.
                if (!ivAelSChoose.isSelected()){
                    ToastUtils.showShort("同意免责声明后可支付");
                    return;
                }
                if (payRecordDTOBean == null) {
                    ToastUtils.showShort("数据异常");
                    return;
                }
                if (payType == 0) {//支付宝支付
                    // The stored record's type, trade number, remark and integer amount (the same
                    // amount shown divided by 100) go to the server to create the order.
                    getPayZFBInfo(payRecordDTOBean.getPayRecordType(),payRecordDTOBean.getOutTradeNo(),payRecordDTOBean.getRemark(),payRecordDTOBean.getMoney());
                } else if (payType == 1) {//微信支付
                    getPayWXInfo(payRecordDTOBean.getPayRecordType(),payRecordDTOBean.getOutTradeNo(),payRecordDTOBean.getRemark(),payRecordDTOBean.getMoney());
                }else if (payType == 2){
                    ToastUtils.showShort("目前只支持支付宝或者微信支付");
                }
                break;
        }
    }

    /**
     * Clears all three icons and then selects one, so exactly one payment method shows as chosen;
     * a type outside 0 to 2 would throw an ArrayIndexOutOfBoundsException.
     */
    private void setState(int type) {
        for (int i = 0; i < 3; i++) {
            imageView[i].setSelected(false);
        }
        imageView[type].setSelected(true);
    }

    /**
     * Loads the charge for opening the service. On success the labels are filled and
     * payRecordDTOBean is set, which is what makes paying possible.
     */
    private void getFWDetailData(String babyId){
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .openBabyService(RequestUtil.getHeaders(), babyId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsgdev","开通宝宝服务费"+response);
                try {
                    OpenServiceBean serviceBean =  new Gson().fromJson(response, OpenServiceBean.class);
                    // With status 200, the page is filled only when both obj and payRecordDTO are
                    // present; if either is missing it shows a toast and closes. Any other status
                    // shows the server msg, and 205 also closes the page.
                    if (200 == serviceBean.getStatus()){
                        OpenServiceBean.ObjBean objBean = serviceBean.getObj();
                        if (objBean == null){
                            ToastUtils.showShort("数据异常，请稍后重试");
                            finish();
                            return;
                        }
                        tvAelSBabyName.setText("宝宝姓名："+objBean.getBabyName());
                        tvAelSSchoolName.setText(objBean.getSchoolName());

                        String payRemark = objBean.getPayRemark();
                        if (!TextUtils.isEmpty(payRemark)){
                            // The server text holds a literal backslash followed by n; each such
                            // pair becomes a real line break, so "a\\nb" shows as two lines.
                            if (payRemark.contains("\\n")){//判断字符串中是否存在想要的字符，如果存在则替换
                                String result = payRemark.replace("\\n", "\n");//把字符串中的\\n替换为换行
                                Log.e("tsgdev","result=="+result);
                                tvAelSPayInfo.setText(result);
                            }else {
                                tvAelSPayInfo.setText(objBean.getPayRemark());
                            }
                        }else {
                            // A null or empty remark is passed straight through, which leaves the
                            // label empty.
                            tvAelSPayInfo.setText(objBean.getPayRemark());
                        }

                        payRecordDTOBean = objBean.getPayRecordDTO();
                        if (payRecordDTOBean == null){
                            ToastUtils.showShort("数据异常，请稍后重试");
                            finish();
                            return;
                        }
                        // The amount is an integer in hundredths, so for example 1990 becomes
                        // 19.9f and shows as "¥19.9", without a trailing zero.
                        float payMoney = payRecordDTOBean.getMoney()/100f;
                        tvAelSMoney.setText("¥"+payMoney);
                        tvAelSShopName.setText(payRecordDTOBean.getRemark());
                    }else {
                        if (205 == serviceBean.getStatus()) {
                            // The page closes on 205, but the toast after it is still shown.
                            finish();
                        }
                        ToastUtils.showShort(serviceBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Same flow and parsing as getFWDetailData but against the fee endpoint, so a change to one
     * usually needs the same change in the other.
     */
    private void openBabyReportLossMoney( String babyId){
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .openBabyReportLossMoney(RequestUtil.getHeaders(), babyId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsgdev","报损逾期费用"+response);
                try {
                    OpenServiceBean serviceBean =  new Gson().fromJson(response, OpenServiceBean.class);
                    if (200 == serviceBean.getStatus()){
                        OpenServiceBean.ObjBean objBean = serviceBean.getObj();
                        if (objBean == null){
                            ToastUtils.showShort("数据异常，请稍后重试");
                            finish();
                            return;
                        }
                        tvAelSBabyName.setText("宝宝姓名："+objBean.getBabyName());
                        tvAelSSchoolName.setText(objBean.getSchoolName());

                        String payRemark = objBean.getPayRemark();
                        if (!TextUtils.isEmpty(payRemark)){
                            if (payRemark.contains("\\n")){//判断字符串中是否存在想要的字符，如果存在则替换
                                String result = payRemark.replace("\\n", "\n");//把字符串中的\\n替换为换行
                                Log.e("tsgdev","result=="+result);
                                tvAelSPayInfo.setText(result);
                            }else {
                                tvAelSPayInfo.setText(objBean.getPayRemark());
                            }
                        }else {
                            tvAelSPayInfo.setText(objBean.getPayRemark());
                        }

                        payRecordDTOBean = objBean.getPayRecordDTO();
                        if (payRecordDTOBean == null){
                            ToastUtils.showShort("数据异常，请稍后重试");
                            finish();
                            return;
                        }
                        float payMoney = payRecordDTOBean.getMoney()/100f;
                        tvAelSMoney.setText("¥"+payMoney);
                        tvAelSShopName.setText(payRecordDTOBean.getRemark());
                    }else {
                        if (205 == serviceBean.getStatus()) {
                            finish();
                        }
                        ToastUtils.showShort(serviceBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(error);
            }
        });
    }


    //阿里支付
    private void aliPay(String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and its
        // result is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                PayTask alipay = new PayTask(LendingServicesActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                e.onNext(result);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        // Wraps the raw result map so the status code can be read from it.
                        AliPayResult aliPayResult = new AliPayResult(result);
                        String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = aliPayResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Only status "9000" counts as success; every other status shows the
                            // payment-failed string.
                            getHandler().sendEmptyMessage(100);
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                        }
                    }
                });
    }


    /**
     * 支付宝支付
     * @param payRecordType //支付类型
     * @param outTradeNo
     * @param remark
     * @param totalFee
     */
    private void getPayZFBInfo(int payRecordType,String outTradeNo,String remark,int totalFee) {

        // The order is created from the values of the stored record, with payRecordType sent as a
        // string.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .aliPayDoPay(RequestUtil.getHeaders(),String.valueOf(payRecordType), outTradeNo, remark, totalFee);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsgdev", "支付宝支付信息" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is read as a string and compared with "200". A missing key throws
                    // JSONException, which is only logged, so the user sees nothing.
                    String status = jsonObject.getString("status");
                    String obj = jsonObject.getString("obj");

                    if ("200".equals(status)) {
                        // The server's obj string is passed unchanged to the Alipay SDK as the
                        // order info.
                        aliPay(obj);
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 微信支付
     * @param payRecordType //支付类型
     * @param outTradeNo
     * @param remark
     * @param totalFee
     */
    private void getPayWXInfo(int payRecordType,String outTradeNo,String remark,int totalFee) {

        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .wechatpayDoPay(RequestUtil.getHeaders(),String.valueOf(payRecordType), outTradeNo, remark, totalFee);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsgdev", "微信支付信息" + response);
                try {
                    // The reply is parsed into WeChatYPayInfo, and only its obj reaches WXPayUtil.
                    WeChatYPayInfo payInfo = new Gson().fromJson(response, WeChatYPayInfo.class);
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
            public void onFailure(int code, String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    //获取支付信息后微信支付
    private void getWXPay(WeChatYPayInfo.ObjBean objBean) {
        // Stores 20 in the shared static Constant.PAY_WHERE before handing the order to WXPayUtil;
        // this page has no WeChat result callback of its own.
        Constant.PAY_WHERE = 20;
        WXPayUtil.eduPay(mContext, objBean);
    }
}
