/*
 * Shows one shop order and lets the buyer act on it: pay, cancel, confirm receipt, delete it, copy
 * its number or open its logistics. The order ids and list status arrive as extras in initView,
 * and every onResume fetches the detail again. showData then branches on the server's order status
 * to set which sections and buttons show, and may start a logistics lookup, a QR code or a
 * countdown. Paying runs placeOrderByOrderNum, then showDialog, then one channel method. External
 * channels set mIsTopay so that the next onResume polls the order status. Status-changing
 * successes end in setReFresh, which returns isReFresh to the caller and finishes.
 */
package com.video.yx.mine.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.base.BaseActivity;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.help.bean.AliPayYinBean;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.help.impl.PaymentPresentImpl;
import com.video.yx.help.present.PaymentView;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.shoping.LogisticsActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.adapter.OrderMoreShopListAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.DeleteOrder;
import com.video.yx.mine.model.bean.Logistics;
import com.video.yx.mine.model.bean.LogisticsAboutInfoBean;
import com.video.yx.mine.model.bean.OrderDetailBean;
import com.video.yx.mine.model.bean.ProductPayBean;
import com.video.yx.mine.model.bean.QueRenAndQuXiaoBean;
import com.video.yx.mine.view.dialog.DdListNotifyDialog;
import com.video.yx.shoping.activity.PayResultActivity;
import com.video.yx.shoping.http.PayconfigCallback;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DataUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.PayUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;
import com.video.yx.zixing.encoding.EncodingHandler;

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

/**
 * 我的订单详情
 */
public class OrderDetailActivity extends BaseActivity implements PaymentView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_ddxq)
    TextView tvDdxq;
    @BindView(R.id.tv_tk_title)
    TextView tvTkTitle;
    @BindView(R.id.tv_ddms)
    TextView tvDdms;
    @BindView(R.id.iv_tk)
    ImageView ivTk;
    @BindView(R.id.iv_yqs)
    ImageView ivYqs;
    @BindView(R.id.tv_tk1)
    TextView tvTk1;
    @BindView(R.id.tv_tk2)
    TextView tvTk2;
    @BindView(R.id.tv_tk3)
    TextView tvTk3;
    @BindView(R.id.tkxx)
    TextView tkxx;
    @BindView(R.id.tk_qsr)
    TextView tkQsr;
    @BindView(R.id.tk_kdydh)
    TextView tkKdydh;
    @BindView(R.id.rl_dfh_wl)
    RelativeLayout rl_dfh_wl;
    @BindView(R.id.tv_tkje)
    TextView tvTkje;
    @BindView(R.id.tv_tkwx)
    TextView tvTkwx;
    @BindView(R.id.tv_tkje_1)
    TextView tvTkje1;
    @BindView(R.id.tv_tkwx_1)
    TextView tvTkwx1;
    /**
     * Starts hidden or shown as the layout sets it; showData makes it visible only for server
     * status 1, and clicking it deletes the order.
     */
    @BindView(R.id.tv_scdd)
    TextView tv_scdd;
    @BindView(R.id.tv_kdxx)
    TextView tvKdxx;
    @BindView(R.id.tv_qxdd)
    TextView tvQxdd;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_qrsh)
    TextView tvQrsh;

    /**
     * Holds the number that bt_fz copies. For server status 0 and 1 this is the total order
     * number; for 2 to 5 it is the seller order number.
     */
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_cxsq)
    TextView tvCxsq;
    @BindView(R.id.fuzhi)
    TextView fuzhi;


    @BindView(R.id.tv_fksj)
    TextView tvFksj;

    @BindView(R.id.tv_cjsj)
    TextView tvCjsj;

    @BindView(R.id.ll_9)
    LinearLayout ll_9;

    @BindView(R.id.ll_have_kuaidi)
    LinearLayout ll_have_kuaidi;

    @BindView(R.id.ll_shou_time)
    LinearLayout ll_shou_time;

    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_shoutime)
    TextView tv_shoutime;
    @BindView(R.id.tv_finish_descrip)
    TextView tv_finish_descrip;

    @BindView(R.id.order_product_recycler)
    RecyclerView order_product_recycler;

    @BindView(R.id.total_pro_num)
    TextView total_pro_num;

    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.ll_fahuo_time)
    LinearLayout ll_fahuo_time;

    @BindView(R.id.tv_fahuotime)
    TextView tv_fahuotime;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    @BindView(R.id.tv_wfk_sjrdz)
    TextView tv_wfk_sjrdz;

    @BindView(R.id.tv_wfk_sjrname)
    TextView tv_wfk_sjrname;

    @BindView(R.id.tv_wfk_sjrdh)
    TextView tv_wfk_sjrdh;

    @BindView(R.id.tv_sjrdz)
    TextView tv_sjrdz;

    @BindView(R.id.tv_sjrname)
    TextView tv_sjrname;

    @BindView(R.id.tv_sjrdh)
    TextView tv_sjrdh;

    @BindView(R.id.rl_add_one)
    RelativeLayout rl_add_one;

    @BindView(R.id.rl_add_two)
    RelativeLayout rl_add_two;

    @BindView(R.id.dd_iv)
    ImageView ddIv;

    @BindView(R.id.rl_kuaidi_info)
    RelativeLayout rl_kuaidi_info;

    @BindView(R.id.rl_yzm)
    RelativeLayout rl_yzm;

    @BindView(R.id.tv_qianshou)
    TextView tv_qianshou;

    @BindView(R.id.iv_yzm)
    ImageView iv_yzm;

    @BindView(R.id.rl_ddxq_bottom)
    RelativeLayout rlDdxqBottom;

    @BindView(R.id.tv_yzmnum)
    TextView tv_yzmnum;

    /**
     * Comes from the launching intent. It is sent with the detail, logistics, confirm/cancel and
     * delete requests and is never reassigned here.
     */
    private String sellerOrderNum;
    /**
     * The last detail payload stored by showData. It stays null until the first successful load,
     * and the logistics row click reads from it.
     */
    private OrderDetailBean.ObjBean obj;
    /**
     * The list-side status from the intent, kept as a string. It sets the initial title and is
     * sent as "type" in the detail request; the server's numeric status inside obj can differ from
     * it.
     */
    private String orderStatus; //订单状态
    /**
     * Starts from the intent but is overwritten twice: by showData with the bottom object's order
     * number, and by placeOrderByOrderNum with the payable unit number. Later status polls and
     * actions therefore use the most recent value.
     */
    private String totalOrderNum; //订单号

    /**
     * Filled by getLogisticsAboutInfo and read by getLogosticsInfo. company_yw is the carrier code
     * that chooses the query format, and phone supplies the suffix for that one code.
     */
    private String company = "";
    private String company_yw = "";
    private String logisticscode = "";
    private String phone = "";
    private Logistics logistics;
    private Dialog dialog;

    /**
     * Channel flags from getPayTypeHttp. While it is null, showDialog hides all four
     * flag-controlled payment rows.
     */
    private PayTypeBean.PayTypeBen payObj;

    private String longitude; // 经度
    private String latitude; // 纬度
    private OrderMoreShopListAdapter orderMoreShopAdapter;
    /**
     * Set just before control leaves for an external payment app or mini program. onResume reads
     * it once and clears it to poll the payment result.
     */
    private boolean mIsTopay;

    /**
     * The countdown for unpaid orders. countTime cancels any previous timer before making a new
     * one, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Sent back as the "isReFresh" extra by setReFresh. It is set true after a successful pay,
     * confirm, cancel or delete, and when the countdown expires.
     */
    public boolean isReFresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Runs on each return to the screen. After an external payment it first polls the order status
     * and opens PayResultActivity. Whether or not that happened, it fetches the detail again, so
     * showData always redraws from fresh server data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the asynchronous poll, so one payment attempt yields one
        // status check even if onResume runs again before the callback.
        if (mIsTopay) {
            mIsTopay = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));

            PayUtils.getOrderStatus(OrderDetailActivity.this, totalOrderNum, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String code) {
                    // A payType of 1 marks a confirmed payment; any code other than "200" is
                    // reported as -1. Every PayResultActivity launch in this class passes
                    // orderType 0.
                    int payType = -1;
                    if ("200".equals(code)) {
                        payType = 1;
                        getDetailData();
                    } else {
                        getDetailData();
                    }
                    Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                    intent.putExtra("payType", payType);
                    intent.putExtra("orderType", 0);
                    startActivity(intent);
                }
            });
        }
        getDetailData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reads the three string extras and sets a provisional title from the list status. Statuses
     * outside "0" to "5" leave the layout's title. The recycler setup and the pay-type fetch run
     * here once, while the detail fetch runs in each onResume.
     */
    @Override
    protected void initView() {
        Bundle intent = getIntent().getExtras();
        totalOrderNum = intent.getString("totalOrderNum");
        sellerOrderNum = intent.getString("sellerOrderNum");
        orderStatus = intent.getString("orderStatus");
        switch (orderStatus) {
            case "0":
                title.setText(APP.getContext().getString(R.string.str_oda_obligation));
                break;
            case "1":
                title.setText(APP.getContext().getString(R.string.str_oda_already_cancel));
                break;
            case "2":
                title.setText(APP.getContext().getString(R.string.str_oda_pending));
                break;
            case "3":
                title.setText(APP.getContext().getString(R.string.str_oda_wait_receiving));
                break;
            case "4":
                title.setText(APP.getContext().getString(R.string.str_oda_already_complete));
                break;
            case "5":
                title.setText(APP.getContext().getString(R.string.str_ddgb));
                break;
        }

        initRecycler();
        getPayTypeHttp();
    }

    /**
     * Posts an empty parameter map, wrapped by RequestUtil.getRequestData, to the pay-list
     * endpoint. payObj changes only on status "200". On failure or any other status, the previous
     * value, null at first, is kept.
     */
    private void getPayTypeHttp() {
        Map<String, Object> paramsMap = new HashMap<>();
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable<PayTypeBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .getPayList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean payTypeBean) {
                if (payTypeBean != null && "200".equals(payTypeBean.getStatus())) {
                    payObj = payTypeBean.getObj();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }


    //展示商品的
    private void initRecycler() {
        // Gives the product list a vertical linear layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        order_product_recycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not scroll by itself and moves with its
        // scrolling parent. With focus off, it cannot take focus and jump the page to itself when
        // items load.
        order_product_recycler.setNestedScrollingEnabled(false);
        order_product_recycler.setFocusable(false);
    }

    /**
     * Dispatches all bound click targets.
     */
    @OnClick({R.id.back, R.id.bt_fz, R.id.tv_pay, R.id.tv_qrsh, R.id.tv_qxdd, R.id.rl_kuaidi_info, R.id.tv_scdd})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back leaves with the current isReFresh, which is false unless an action has already
            // succeeded.
            case R.id.back:
                setReFresh();
                break;
            case R.id.rl_kuaidi_info:
                // Reads ids from obj, so it depends on a detail load having finished. It passes
                // type "1", the same value getLogisticsAboutInfo sends.
                Intent intent = new Intent(mActivity, LogisticsActivity.class);
                intent.putExtra("totalOrderNum", obj.getBottomObj().getOrderNum());
                intent.putExtra("sellerOrderNum", obj.getBottomObj().getSellerOrderNum());
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.bt_fz:
                // Copies only a non-blank, trimmed order number, so a tap before the data loads
                // does nothing.
                if (!tvDdbh.getText().toString().trim().equals("")) {
                    ClipboardManager c = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(tvDdbh.getText().toString().trim()); //放到剪切板
                    MyToast.show(mContext, APP.getContext().getString(R.string.str_afs_copy_success));
                }
                break;
            case R.id.tv_qrsh:  //确认收货
                // Opens a confirmation dialog of kind 1; the callback acts only when it reports
                // status 1. Confirming sends order status "4", and declining just closes the
                // dialog.
                final DdListNotifyDialog ddListNotifyDialog = new DdListNotifyDialog(mContext, 1);
                ddListNotifyDialog.setDescription(APP.getContext().getString(R.string.str_oda_qd_sh));
                ddListNotifyDialog.setSure(APP.getContext().getString(R.string.str_mga_ok));
                ddListNotifyDialog.setCancel(APP.getContext().getString(R.string.str_mga_cancel));
                ddListNotifyDialog.setCallBack(new DdListNotifyDialog.CallBack() {
                    @Override
                    public void callBack(boolean result, int status) {
                        if (1 == status) {
                            if (result) {
                                ddListNotifyDialog.dissMissDialog();
                                queRenOrder(totalOrderNum, sellerOrderNum, "4");
                            } else {
                                ddListNotifyDialog.dissMissDialog();
                            }
                        }
                    }
                });
                ddListNotifyDialog.showDialog();
                break;
            case R.id.tv_qxdd:
                // Cancel goes straight to the server with status "1", with no confirmation step.
                queRenOrder(totalOrderNum, sellerOrderNum, "1");
                break;
            case R.id.tv_pay://立即支付
                // Starts the payment chain with the current totalOrderNum, which showData may
                // already have replaced.
                placeOrderByOrderNum(totalOrderNum);
                break;
            case R.id.tv_scdd://删除订单
                deleteOrder(totalOrderNum, sellerOrderNum);
                break;
        }
    }

    /**
     * 获取物流关联信息
     */
    public void getLogisticsAboutInfo() {
        // Fetches carrier name, carrier code, tracking number and user phone for this order, with
        // type "1". On status "200" it stores them and chains into getLogosticsInfo. Other
        // statuses toast the server message. An exception, such as a null obj, is only logged.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("totalOrderNum", totalOrderNum);
        paramsMap.put("sellerOrderNum", sellerOrderNum);
        paramsMap.put("type", "1");
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable<LogisticsAboutInfoBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .getLogistics(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<LogisticsAboutInfoBean>() {
            @Override
            public void onSuccess(LogisticsAboutInfoBean logisticsAboutInfoBean) {
                try {
                    String status = logisticsAboutInfoBean.getStatus();
                    switch (status) {
                        case "200"://成功
                            company = logisticsAboutInfoBean.getObj().getLogisticsName();
                            company_yw = logisticsAboutInfoBean.getObj().getLogisticsCode();
                            logisticscode = logisticsAboutInfoBean.getObj().getLogisticsNum();
                            phone = logisticsAboutInfoBean.getObj().getUserPhone();
                            getLogosticsInfo();
                            break;
                        default:
                            ToastUtils.showErrorCode(logisticsAboutInfoBean.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }


    /**
     * 获取物流信息
     */
    private void getLogosticsInfo() {

        // Queries the logistics service with the tracking number and carrier code, sending
        // "APPCODE " plus Constant.LOGISTICSCODE as the first argument. Only the latest trace
        // entry is shown.
        Observable<String> logisticsList;
        if (company_yw.equals("SF")) {
            String s = "";
            // Only for carrier code "SF", the number gets ":" plus the last four phone digits. For
            // phone "5551234" and number "N1" it sends "N1:1234". A phone shorter than four
            // digits, or empty, gives "N1:".
            if (!TextUtils.isEmpty(phone) && phone.length() >= 4) {
                s = phone.substring((phone.length() - 4), phone.length());
            }
            logisticsList = HttpManager.get().localBaseUrl(Constant.LOGISTICS).getApiService(MineServiceApi.class)
                    .getLogisticsList("APPCODE " + Constant.LOGISTICSCODE, logisticscode + ":" + s, company_yw);
        } else {
            logisticsList = HttpManager.get().localBaseUrl(Constant.LOGISTICS).getApiService(MineServiceApi.class)
                    .getLogisticsList("APPCODE " + Constant.LOGISTICSCODE, logisticscode, company_yw);
        }
        HttpManager.get().subscriber(logisticsList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The raw string is parsed here, outside the try, but any null result is caught
                // below when isSuccess is called.
                logistics = GsonUtil.fromJson(s, Logistics.class);
                try {
                    if (logistics.isSuccess()) {//成功的时候在判断物流信息是否为空
                        // Takes the last element of the trace list for station and time. An empty
                        // list shows the no-information text, and a failed query, a parse failure
                        // or a network failure shows the lookup-failed text.
                        if (logistics.getTraces().size() > 0) { //物流详情
                            tkQsr.setText(logistics.getTraces().get(logistics.getTraces().size() - 1).getAcceptStation());
                            tkKdydh.setText(logistics.getTraces().get(logistics.getTraces().size() - 1).getAcceptTime());
                        } else {
                            tkQsr.setText(APP.getContext().getString(R.string.str_afs_no_logistics_information));
                        }
                    } else {
                        tkQsr.setText(APP.getContext().getString(R.string.str_lca_wl_look_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tkQsr.setText(APP.getContext().getString(R.string.str_lca_wl_look_fail));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                tkQsr.setText(APP.getContext().getString(R.string.str_lca_wl_look_fail));
            }
        });
    }

    /**
     * 订单详情
     */
    private void getDetailData() {
        // Requests the order detail with the user id, both order numbers and the intent status as
        // "type". Only status "200" reaches showData. Other statuses are ignored silently, and
        // exceptions thrown while rendering are caught and logged.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("buyerId", AccountUtils.getUerId());
        paramsMap.put("totalOrderNum", totalOrderNum);
        paramsMap.put("sellerOrderNum", sellerOrderNum);
        paramsMap.put("type", orderStatus);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable<OrderDetailBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .getOrderDetails(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                try {
                    String status = orderDetailBean.getStatus();
                    switch (status) {
                        case "200"://成功
                            showData(orderDetailBean);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 展示数据
     */
    private void showData(OrderDetailBean orderDetailBean) {
        // Renders the detail by server order status. Each branch sets only the views it names, so
        // any other view keeps the state left by the layout or by an earlier call. This matters
        // because showData runs again on every resume.
        obj = orderDetailBean.getObj();
        // Replaces the intent's order number with the server's, so later pay, cancel and status
        // polls use this value.
        totalOrderNum = obj.getBottomObj().getOrderNum();

        // Pay type "1", "2" and "3" pick a label; any other value hides the row. Status 0 hides
        // the row again below even when a label was set.
        if ("1".equals(obj.getBottomObj().getPayType())) {
            tv_pay_type.setText(APP.getContext().getString(R.string.ayd_wx));
        } else if ("2".equals(obj.getBottomObj().getPayType())) {
            tv_pay_type.setText(APP.getContext().getString(R.string.ayd_zfb));
        } else if ("3".equals(obj.getBottomObj().getPayType())) {
            tv_pay_type.setText(APP.getContext().getString(R.string.ayd_yun));
        } else {
            ll_pay_type.setVisibility(View.GONE);
        }

        switch (obj.getBottomObj().getOrderStatus()) {
            case 0://待付款
                ll_pay_type.setVisibility(View.GONE);
                tvDdms.setText(APP.getContext().getString(R.string.str_oda_wait_buyer_fk) + "...");
                // The countdown runs only when the top object's goodsType is "2". It starts from
                // the server's nowTime and orderEndTime, which keeps it independent of the device
                // clock.
                if (obj.getTopObj() != null && "2".equals(obj.getTopObj().getGoodsType())) {
                    tvKdxx.setVisibility(View.VISIBLE);
                    countTime(obj.getTopObj().getNowTime(), obj.getTopObj().getOrderEndTime());
                } else {
                    tvKdxx.setVisibility(View.GONE);
                }
                ll_have_kuaidi.setVisibility(View.GONE);
                rl_add_two.setVisibility(View.VISIBLE);
                tv_wfk_sjrname.setText(obj.getTopObj().getBuyerName());
                tv_wfk_sjrdh.setText(obj.getTopObj().getBuyerPhone());
                tv_wfk_sjrdz.setText(obj.getTopObj().getTotalAddressDetail());
                ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dd_dfk));
                rlDdxqBottom.setVisibility(View.VISIBLE);
                tvQxdd.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvQrsh.setVisibility(View.GONE);
                ll_9.setVisibility(View.GONE);
                ll_price.setVisibility(View.VISIBLE);
                total_pro_num.setText(APP.getContext().getString(R.string.str_order_total) +
                        obj.getBottomObj().getGoodsCountNum() + APP.getContext().getString(R.string.str_adapter_jian));
                total_price.setText(APP.getContext().getString(R.string.str_all_money) + obj.getBottomObj().getGoodsCountPrice());
                tvDdbh.setText(obj.getBottomObj().getOrderNum());
                break;
            case 1://已取消
                tvDdms.setText(APP.getContext().getString(R.string.str_ddyqx));
                tvKdxx.setVisibility(View.GONE);
                ll_have_kuaidi.setVisibility(View.GONE);
                rl_add_two.setVisibility(View.VISIBLE);
                tv_wfk_sjrname.setText(obj.getTopObj().getBuyerName());
                tv_wfk_sjrdh.setText(obj.getTopObj().getBuyerPhone());
                tv_wfk_sjrdz.setText(obj.getTopObj().getTotalAddressDetail());
                ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dd_yqx));
                rlDdxqBottom.setVisibility(View.VISIBLE);
                tvQxdd.setVisibility(View.GONE);
                tv_scdd.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvQrsh.setVisibility(View.GONE);
                ll_9.setVisibility(View.GONE);
                ll_price.setVisibility(View.GONE);
                tvDdbh.setText(obj.getBottomObj().getOrderNum());
                break;
            case 2://等待卖家发货
                tvDdms.setText(APP.getContext().getString(R.string.str_oda_wait_seller_fh));
                tvKdxx.setVisibility(View.GONE);
                ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dd_yfk));
                ll_have_kuaidi.setVisibility(View.VISIBLE);
                rl_dfh_wl.setVisibility(View.GONE);
                rl_add_one.setVisibility(View.VISIBLE);
                tv_sjrname.setText(obj.getTopObj().getBuyerName());
                tv_sjrdh.setText(obj.getTopObj().getBuyerPhone());
                tv_sjrdz.setText(obj.getTopObj().getTotalAddressDetail());
                rlDdxqBottom.setVisibility(View.GONE);
                tvQxdd.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvQrsh.setVisibility(View.GONE);
                ll_9.setVisibility(View.VISIBLE);
                tvFksj.setText(TimeUtils.millis2String(obj.getBottomObj().getPayTime()));
                tvDdbh.setText(obj.getBottomObj().getSellerOrderNum());
                break;
            case 3://等待买家收货
                if (null != obj) {
                    // Only the first product group's modeTypr decides delivery versus pick-up for
                    // the whole order. Value 1 takes the shipping path: logistics lookup, tracking
                    // row and confirm-receipt button.
                    if (obj.getMiddleList().get(0).getModeTypr() == 1) {
                        tvDdms.setText(APP.getContext().getString(R.string.str_oda_wait_buyer_qs));
                        getLogisticsAboutInfo();
                        rl_yzm.setVisibility(View.GONE);
                        ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dd_yfh));
                        tvKdxx.setVisibility(View.GONE);
                        ll_have_kuaidi.setVisibility(View.VISIBLE);
                        rl_kuaidi_info.setVisibility(View.VISIBLE);
                        rl_add_one.setVisibility(View.VISIBLE);
                        tv_sjrname.setText(obj.getTopObj().getBuyerName());
                        tv_sjrdh.setText(obj.getTopObj().getBuyerPhone());
                        tv_sjrdz.setText(obj.getTopObj().getTotalAddressDetail());
                        rlDdxqBottom.setVisibility(View.VISIBLE);
                        tvQrsh.setVisibility(View.VISIBLE);
                        tvQxdd.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        ll_fahuo_time.setVisibility(View.VISIBLE);
                        tv_fahuotime.setText(TimeUtils.millis2String(obj.getBottomObj().getSendTime()));
                    } else {
                        // Pick-up path: the title is replaced, the pick-up code block shows, and
                        // the bottom action bar is hidden, so there is nothing to confirm here.
                        title.setText(APP.getContext().getString(R.string.str_dzt));
                        tvDdms.setText(APP.getContext().getString(R.string.str_oda_wait_buyer_ddzt));
                        rl_yzm.setVisibility(View.VISIBLE);
                        String pickCode = obj.getMiddleList().get(0).getGoodsCardListVOList().get(0).getPickCode();
                        if (!TextUtils.isEmpty(pickCode)) {
                            // Only a 12-character code is regrouped, into four blocks of three
                            // separated by two spaces: "123456789012" becomes "123  456  789
                            // 012". Other lengths leave the text view unchanged.
                            if (pickCode.length() == 12) {
                                String a = pickCode.substring(0, 3);
                                String b = pickCode.substring(3, 6);
                                String c = pickCode.substring(6, 9);
                                String d = pickCode.substring(9, 12);
                                String ff = a + "  " + b + "  " + c + "  " + d;
                                tv_yzmnum.setText(ff);
                            }
                        }
                        //生成二维码
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("code", pickCode);
                        new zXingThread(FireGsonUtil.mapToJson(paramsMap)).start();
                        ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dd_yfh_zt));
                        rlDdxqBottom.setVisibility(View.GONE);
                        tvQrsh.setVisibility(View.GONE);
                        tvQxdd.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                    }
                }
                ll_9.setVisibility(View.VISIBLE);
                tvFksj.setText(TimeUtils.millis2String(obj.getBottomObj().getPayTime()));
                tvDdbh.setText(obj.getBottomObj().getSellerOrderNum());
                break;
            case 4://交易完成
                if (null != obj) {
                    // Completed shipped orders reuse the logistics lookup. Completed pick-up
                    // orders instead show a completion time formatted by DataUtils and the first
                    // group's seller phone.
                    if (obj.getMiddleList().get(0).getModeTypr() == 1) {
                        tvDdms.setText(APP.getContext().getString(R.string.str_oda_order_complete));
                        getLogisticsAboutInfo();
                        tvKdxx.setVisibility(View.GONE);
                        tv_finish_descrip.setVisibility(View.GONE);
                        ll_have_kuaidi.setVisibility(View.VISIBLE);
                        rl_kuaidi_info.setVisibility(View.VISIBLE);
                        rl_add_one.setVisibility(View.VISIBLE);
                        tv_sjrname.setText(obj.getTopObj().getBuyerName());
                        tv_sjrdh.setText(obj.getTopObj().getBuyerPhone());
                        tv_sjrdz.setText(obj.getTopObj().getTotalAddressDetail());
                    } else {
                        tv_qianshou.setText(APP.getContext().getString(R.string.l_itime));
                        tvDdms.setText(APP.getContext().getString(R.string.str_oda_zt_state_complete));
                        tvKdxx.setText(APP.getContext().getString(R.string.str_oda_zt_time_complete) + (DataUtils.getDate(obj.getTopObj().getSignTime())));
                        tvKdxx.setVisibility(View.VISIBLE);
                        tv_finish_descrip.setVisibility(View.VISIBLE);
                        tv_finish_descrip.setText(APP.getContext().getString(R.string.str_oda_seller_tel) + obj.getMiddleList().get(0).getSellerPhone());
                    }
                    // The sign-time row is shown for both completed paths. Closed orders, in the
                    // next case, hide it.
                    ll_shou_time.setVisibility(View.VISIBLE);
                    tv_shoutime.setText(TimeUtils.millis2String(obj.getBottomObj().getSignTime()));

                }
                ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dd_ywc));
                rlDdxqBottom.setVisibility(View.GONE);
                tvQrsh.setVisibility(View.GONE);
                tvQxdd.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                ll_9.setVisibility(View.VISIBLE);
                tvFksj.setText(TimeUtils.millis2String(obj.getBottomObj().getPayTime()));
                tvDdbh.setText(obj.getBottomObj().getSellerOrderNum());
                break;
            case 5://订单关闭
                if (null != obj) {
                    // Closed orders show the same closed text on both paths; only the shipping
                    // path fetches logistics and shows the address.
                    if (obj.getMiddleList().get(0).getModeTypr() == 1) {
                        tvDdms.setText(APP.getContext().getString(R.string.str_ddygb));
                        getLogisticsAboutInfo();
                        tvKdxx.setVisibility(View.GONE);
                        tv_finish_descrip.setVisibility(View.GONE);
                        ll_have_kuaidi.setVisibility(View.VISIBLE);
                        rl_kuaidi_info.setVisibility(View.VISIBLE);
                        rl_add_one.setVisibility(View.VISIBLE);
                        tv_sjrname.setText(obj.getTopObj().getBuyerName());
                        tv_sjrdh.setText(obj.getTopObj().getBuyerPhone());
                        tv_sjrdz.setText(obj.getTopObj().getTotalAddressDetail());
                    } else {
                        tv_qianshou.setText(APP.getContext().getString(R.string.l_itime));
                        tvDdms.setText(APP.getContext().getString(R.string.str_ddygb));
                        tvKdxx.setVisibility(View.GONE);
                        tv_finish_descrip.setVisibility(View.VISIBLE);
                        tv_finish_descrip.setText(APP.getContext().getString(R.string.str_oda_seller_tel) + obj.getMiddleList().get(0).getSellerPhone());
                    }
                    ll_shou_time.setVisibility(View.GONE);
                }
                ddIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_guanbi));
                rlDdxqBottom.setVisibility(View.GONE);
                tvQxdd.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvQrsh.setVisibility(View.GONE);
                ll_9.setVisibility(View.VISIBLE);
                tvFksj.setText(TimeUtils.millis2String(obj.getBottomObj().getPayTime()));
                tvDdbh.setText(obj.getBottomObj().getSellerOrderNum());
                break;
        }
        // The adapter is rebuilt on every render and gets both the server status and the intent
        // status, since the list items may depend on either.
        orderMoreShopAdapter = new OrderMoreShopListAdapter(mActivity, mContext, obj.getMiddleList(), obj.getBottomObj().getOrderStatus(), orderStatus);
        order_product_recycler.setAdapter(orderMoreShopAdapter);

        tvCjsj.setText(TimeUtils.millis2String(obj.getBottomObj().getOrderTime()));
    }

    /**
     * 展示dialog窗口，获取支付类型
     */
    public void showDialog(final double price, final String name, final String no) {
        // Builds a new payment dialog on each call. The price and unit number come from
        // placeOrderByOrderNum. Rows are shown from payObj flags equal to 1, then the chosen radio
        // selects one of five request paths.
        dialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        dialog.setContentView(contentView);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        final RadioButton btn_wechat_pay = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay);
        final RadioButton btn_wechat_pay_xiao = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay_xiao);
        RadioButton btn_zfb_pay = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay);
        RadioButton btn_yun_pay = (RadioButton) contentView.findViewById(R.id.btn_yun_pay);
        final CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.checkbox);
        TextView tv_agment = (TextView) contentView.findViewById(R.id.tv_agment);
        Button btn_pay = (Button) contentView.findViewById(R.id.btn_pay);
        //银联支付
        final RadioButton btn_zfb_pay_yl = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay_yl);
        RelativeLayout rl_zfb_pay = (RelativeLayout) contentView.findViewById(R.id.rl_zfb_pay);
        View vw_pay_zfb = contentView.findViewById(R.id.vw_pay_zfb);
        RelativeLayout rl_zfb_pay_yl = (RelativeLayout) contentView.findViewById(R.id.rl_zfb_pay_yl);
        View vw_zfb_pay_yl = contentView.findViewById(R.id.vw_zfb_pay_yl);

        RelativeLayout rl_ysf_pay = (RelativeLayout) contentView.findViewById(R.id.rl_ysf_pay);
        View vw_ysf_pay = contentView.findViewById(R.id.vw_ysf_pay);
        RelativeLayout rl_wxPay = (RelativeLayout) contentView.findViewById(R.id.rl_wxPay);
        View vw_wxPay = contentView.findViewById(R.id.vw_wxPay);

        // This row has no payObj flag check, so its visibility comes from the dialog layout alone.
        RelativeLayout rl_wxPay_xiao = (RelativeLayout) contentView.findViewById(R.id.rl_wxPay_xiao);

        if (payObj != null && payObj.getUnionWechatPay() == 1) {
            rl_wxPay.setVisibility(View.VISIBLE);
            vw_wxPay.setVisibility(View.VISIBLE);
        } else {
            rl_wxPay.setVisibility(View.GONE);
            vw_wxPay.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getAliPay() == 1) {
            rl_zfb_pay.setVisibility(View.VISIBLE);
            vw_pay_zfb.setVisibility(View.VISIBLE);
        } else {
            rl_zfb_pay.setVisibility(View.GONE);
            vw_pay_zfb.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getUnionAliPay() == 1) {
            //银联支付
            rl_zfb_pay_yl.setVisibility(View.VISIBLE);
            vw_zfb_pay_yl.setVisibility(View.VISIBLE);
        } else {
            rl_zfb_pay_yl.setVisibility(View.GONE);
            vw_zfb_pay_yl.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getCloudPay() == 1) {
            rl_ysf_pay.setVisibility(View.VISIBLE);
            vw_ysf_pay.setVisibility(View.VISIBLE);
        } else {
            rl_ysf_pay.setVisibility(View.GONE);
            vw_ysf_pay.setVisibility(View.GONE);
        }


        // Final copies let the anonymous listeners below capture these two buttons, because the
        // original locals are not final.
        final RadioButton btn_zfb = btn_zfb_pay;
        final RadioButton btn_yun = btn_yun_pay;
        // The agreement box starts checked; unchecking it makes the pay button show a prompt
        // instead of paying.
        checkbox.setChecked(true);
        // The price is turned into text by string concatenation, so 12.5 shows as "12.5" and 12.0
        // as "12.0", with no currency rounding.
        tv_price.setText(APP.getContext().getString(R.string.str_all_money) + String.format(price + ""));
        tv_name.setText(APP.getContext().getString(R.string.str_order_shops));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_agment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCOL_PAY);
                startActivity(intent);
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each radio is tested on its own. The row and button listeners keep at most one
                // checked, so one request normally starts. With none checked, nothing happens.
                if (checkbox.isChecked()) {
                    if (btn_wechat_pay.isChecked()) {
                        getWeichatOrderInfo(name, no, price);
                    }
                    if (btn_wechat_pay_xiao.isChecked()) {
                        getWeichatOrderInfo(name, no, price);
                    }
                    if (btn_zfb.isChecked()) {
                        getAliOrderInfo(name, no, price);
                    }
                    if (btn_yun.isChecked()) {
                        getYunPayInfo(name, no, price);
                    }
                    //银联支付
                    if (btn_zfb_pay_yl.isChecked()) {
                        getAliOrderInfoYinlian(name, no, price);
                    }
                } else {
                    MyToast.show(mContext, APP.getContext().getString(R.string.str_order_agree_xy));
                }
            }
        });
        // Exclusivity is handled by hand: each row and each button checks its own radio and clears
        // the other four. A new option needs a line added in every listener.
        rl_wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        btn_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        rl_wxPay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        btn_wechat_pay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        rl_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
        btn_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        rl_ysf_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
        btn_yun_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
        //银联支付
        rl_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
        btn_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb.setChecked(false);
                btn_yun.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
    }

    /**
     * Sends the unit number, a fixed body, a localized subject and the amount through
     * PaymentPresentImpl. Its result comes back through success or error on this PaymentView, and
     * success runs aliPay.
     */
    public void getAliOrderInfo(String name, String orderno, double price) {
        Map<String, Object> paramsMap = new HashMap<>();
        //获取一下支付宝的唯一订单号
        paramsMap.put("unitNo", orderno);
        paramsMap.put("body", "buy-goods");
        paramsMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        paramsMap.put("totalAmount", price);
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        new PaymentPresentImpl(this).loadData(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData)), mContext);
    }

    //银联支付宝支付
    public void getAliOrderInfoYinlian(String name, String orderno, double price) {
        // Requests a payment payload for the union-style channel from newbaseUrl. On "200" it
        // closes the dialog, serializes appPayRequest with Gson and passes it to PayUtils.payUtil
        // with mode "02". It then sets mIsTopay so that onResume checks the result.
        Map<String, Object> paramsMap = new HashMap<>();
        //获取一下支付宝的唯一订单号
        paramsMap.put("unitNo", orderno);
        paramsMap.put("body", "buy-goods");
        paramsMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        paramsMap.put("totalAmount", price);
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(requestData));
        Observable<AliPayYinBean> refundReson = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getAliPayYin(body);
        HttpManager.get().subscriber(refundReson, new SimpleObserver<AliPayYinBean>() {
            @Override
            public void onSuccess(AliPayYinBean aliPayYinBean) {
                try {
                    String status = aliPayYinBean.getStatus();
                    switch (status) {
                        case "200":
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            PayUtils.payUtil(mActivity, new Gson().toJson(aliPayYinBean.getData().getAppPayRequest()).toString(), "02");
                            mIsTopay = true;
                            break;
                        default:
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }

    /**
     * Asks WXPayUtil for an original id, then launches a mini program whose path carries the order
     * fields as a query string. For unit "U1" and price 9.9 the path ends in
     * "unitNo=U1&body=buy-goods&subject=<subject>&totalAmount=9.9". An empty id leaves the dialog
     * open and does nothing.
     */
    public void getWeichatOrderInfo(String name, final String orderno, final double price) {
        //启动小程序支付
        WXPayUtil.getAliOrderInfoYinlian(this, new PayconfigCallback() {
            @Override
            public void returnId(String originalId) {
                if (!TextUtils.isEmpty(originalId)) {
                    mIsTopay = true;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String path = "pages/huoqu/huoqu?" + "unitNo=" + orderno + "&" + "body=buy-goods" + "&subject=" + APP.getContext().getString(R.string.str_order_hz_lm_buy) + "&totalAmount=" + price;
                    WXPayUtil.launchMiniProgram(OrderDetailActivity.this, originalId, path);
                }
            }
        });
    }


    /**
     * Requests a transaction number from newbaseUrl. On "200" it closes the dialog, sets mIsTopay
     * and starts the UnionPay SDK with that number and mode "00". The result is then read through
     * the onResume poll.
     */
    public void getYunPayInfo(String name, String orderno, double price) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("unitNo", orderno);
        paramsMap.put("body", "buy-goods");
        paramsMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        paramsMap.put("totalAmount", price);
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable<YunPayInfo> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getYunPayInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<YunPayInfo>() {
            @Override
            public void onSuccess(YunPayInfo yunPayInfo) {
                if ("200".equals(yunPayInfo.getStatus())) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mIsTopay = true;
                    UPPayAssistEx.startPay(OrderDetailActivity.this, null, null, yunPayInfo.getData().getAppPayRequest().getTn(), "00");
                } else {
                    ToastUtils.showShort("支付发起失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort("获取订单失败");
            }
        });
    }

    /**
     * 下单之后获取下单信息
     */
    public void placeOrderByOrderNum(String orderNum) {
        // Fetches the payable unit number and total amount for an existing order from
        // Constant.baseUrl, a different base from the detail calls. On success it stores the unit
        // number and opens the channel dialog.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("totalOrderNum", orderNum);
        Map<String, Object> requestData = RequestUtil.getRequestData(paramsMap);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<ProductPayBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).placeOrderByOrderNum(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ProductPayBean>() {
            @Override
            public void onSuccess(ProductPayBean productPayBean) {
                if ("200".endsWith(productPayBean.getStatus())) {
                    totalOrderNum = productPayBean.getObj().getUnitNo();
                    // The amount arrives as a string and is parsed with Double.valueOf. A
                    // non-numeric value throws NumberFormatException, and the dialog then never
                    // opens.
                    showDialog(Double.valueOf(productPayBean.getObj().getTotalAmount()), APP.getContext().getString(R.string.str_order_shops), productPayBean.getObj().getUnitNo());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }


    /**
     * 微信支付
     */
    void weichatPay(WxPayInfo.DataBean wxPayBen) {
        // Sets the shared Constant.PAY_WHERE to 9 before handing the payload to WXPayUtil.pay, so
        // the value is already in place when the pay flow starts.
        Constant.PAY_WHERE = 9;
        WXPayUtil.pay(mContext, wxPayBen);
    }


    /**
     * Receives the presenter's raw JSON. Both "status" and "data" are read before the status
     * check, so a reply without "data" throws JSONException and is only logged, even when the
     * status is not "200".
     */
    @Override
    public void success(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            final String payInfo = jsonObject.getString("data");
            if ("200".equals(status)) {
                aliPay(payInfo);
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter errors produce no feedback on this screen.
     */
    @Override
    public void error(String error) {

    }

    /**
     * 支付宝支付
     */
    void aliPay(final String payInfo) {
        // PayTask.payV2 blocks while the payment UI runs, so it is subscribed on the io scheduler
        // and its result map is handled on the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        AliPayResult aliPayResult = new AliPayResult(result);
                        aliPayResult.getResult();
                        String resultStatus = aliPayResult.getResultStatus();
                        int payType = -1;
                        // Result status "9000" counts as paid. The dialog is closed and setReFresh
                        // finishes with isReFresh true. PayResultActivity still starts after that,
                        // since a finishing activity can launch another. Any other status reports
                        // payType -1.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payType = 1;
                            dialog.dismiss();
                            isReFresh = true;
                            setReFresh();
                        }
                        Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                        intent.putExtra("payType", payType);
                        intent.putExtra("orderType", 0);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 确认或取消订单
     */
    private void queRenOrder(String totalOrderNum, String sellerOrderNum, String orderStatus) {
        // The orderStatus parameter hides the field of the same name: "4" confirms receipt and "1"
        // cancels. A ProgressObserver bound to mActivity is used here instead of SimpleObserver.
        // On "200" the server message is toasted and the screen closes, asking the caller to
        // refresh. Network failures do nothing.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderStatus", orderStatus);
        paramsMap.put("buyerId", AccountUtils.getUerId());
        paramsMap.put("totalOrderNum", totalOrderNum);
        paramsMap.put("sellerOrderNum", sellerOrderNum);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable<QueRenAndQuXiaoBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .queRenOrder(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<QueRenAndQuXiaoBean>(mActivity) {
            @Override
            public void onSuccess(QueRenAndQuXiaoBean djOrderQuXiao) {
                try {
                    String status = djOrderQuXiao.getStatus();
                    switch (status) {
                        case "200"://成功
                            ToastUtils.showErrorCode(djOrderQuXiao.getMsg());
                            isReFresh = true;
                            setReFresh();
                            break;
                        default:
                            ToastUtils.showErrorCode(djOrderQuXiao.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }

    /**
     * Deletes the order on the server with a ProgressObserver. On "200" it closes the screen with
     * isReFresh true. Other statuses only toast the message, and network failures do nothing.
     */
    private void deleteOrder(String totalOrderNum, String sellerOrderNum) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("buyerId", AccountUtils.getUerId());
        paramsMap.put("totalOrderNum", totalOrderNum);
        paramsMap.put("sellerOrderNum", sellerOrderNum);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable<DeleteOrder> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .newDeleteOrder(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<DeleteOrder>(mActivity) {
            @Override
            public void onSuccess(DeleteOrder deleteOrder) {
                try {
                    String status = deleteOrder.getStatus();
                    switch (status) {
                        case "200"://成功
                            ToastUtils.showErrorCode(deleteOrder.getMsg());
                            isReFresh = true;
                            setReFresh();
                            break;
                        default:
                            ToastUtils.showErrorCode(deleteOrder.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }


    /**
     * super is not called, so back always goes through setReFresh and the caller gets a result.
     */
    @Override
    public void onBackPressed() {
        setReFresh();
    }

    /**
     * Closes the screen and asks the caller to refresh; the countdown calls it when an unpaid
     * order expires.
     */
    public void finishAc() {
        isReFresh = true;
        setReFresh();
    }

    /**
     * The result code is always RESULT_OK. The caller tells a real change from a plain exit only
     * through the "isReFresh" extra.
     */
    public void setReFresh() {
        Intent intent = new Intent();
        intent.putExtra("isReFresh", isReFresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Both times must be in milliseconds, because their difference becomes the CountDownTimer
     * length. With nowTime 1000000 and endTime 1090000 it counts 90000 ms, ticking each second.
     * Each tick shows millisUntilFinished/1000 seconds through TimeUtils.longToTimeStr.
     */
    private void countTime(long nowTime, long endTime) {
        // showData runs on every resume, so the old timer is cancelled first; otherwise several
        // timers would write the same text and each would close the screen.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (nowTime < endTime) {
            timer = new CountDownTimer(endTime - nowTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvKdxx != null) {
                        tvKdxx.setText(APP.getContext().getString(R.string.str_rda_sy) + TimeUtils.longToTimeStr(millisUntilFinished / 1000) + APP.getContext().getString(R.string.str_oda_auto_close));
                    }
                }

                @Override
                public void onFinish() {
                    // On expiry the order is treated as cancelled: a toast, then finishAc returns
                    // with isReFresh true.
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_ddyqx));
                    finishAc();
                }
            };
            timer.start();
        } else if (endTime < nowTime) {
            tvKdxx.setVisibility(View.GONE);
        }
    }

    /**
     * Encodes the given text into a 500-pixel QR bitmap off the main thread and sends it to
     * zXingHandler as message 1.
     */
    class zXingThread extends Thread {
        private String value;

        public zXingThread(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            message.obj = EncodingHandler.createQRCode(value, 500);
            zXingHandler.sendMessage(message);
        }

    }

    /**
     * Created in a field initializer with the no-argument Handler constructor, so it uses the
     * looper of the thread that builds the activity, which lets it set iv_yzm safely. Null bitmaps
     * and other message codes are ignored.
     */
    private Handler zXingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null != msg.obj) {
                    Bitmap zXingBitmap = (Bitmap) msg.obj;
                    if (null != zXingBitmap) {
                        iv_yzm.setImageBitmap(zXingBitmap);
                    }
                }
            }
        }

    };


    /**
     * Cancelling the timer here keeps onFinish from calling finishAc on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }


    //回调

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Every String event delivered here opens PayResultActivity. "PAY_SUCCESS" maps to 1 and
        // also reloads the detail, "PAY_CANCEL" maps to -2, and "PAY_FAIL" or any other text maps
        // to -1.
        Intent intent = new Intent(this, PayResultActivity.class);
        int payType = -1;
        if ("PAY_SUCCESS".equals(msg)) {
            payType = 1;
            getDetailData();
        } else if ("PAY_FAIL".equals(msg)) {
            payType = -1;
        } else if ("PAY_CANCEL".equals(msg)) {
            payType = -2;
        }
        intent.putExtra("payType", payType);
        intent.putExtra("orderType", 0);
        startActivity(intent);

    }


}
