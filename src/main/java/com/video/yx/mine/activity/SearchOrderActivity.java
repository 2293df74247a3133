/*
 * Shows the signed-in buyer's orders that match a search keyword, and lets the buyer pay, cancel,
 * confirm receipt, delete, re-buy, track or open after-sale for each order. Every server call
 * builds a map, passes it through RequestUtil.getRequestData, serializes it to JSON and posts it
 * through HttpManager. The order list is paged: page, mKeyword and pos feed getFenLeiListData,
 * which fills orderList for the adapter. Payment starts in showDialog, which stores mUnitNo. Each
 * payment route that opens an outside payer sets mIsTopay, so onResume can query the order status
 * once the buyer comes back.
 */
package com.video.yx.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.video.yx.help.impl.PaymentPresentImpl;
import com.video.yx.help.present.PaymentView;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.shoping.LogisticsActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.adapter.OrderAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.DeleteOrder;
import com.video.yx.mine.model.bean.OrderBean;
import com.video.yx.mine.model.bean.OrderWhereBean;
import com.video.yx.mine.model.bean.ProductPayBean;
import com.video.yx.mine.model.bean.QueRenAndQuXiaoBean;
import com.video.yx.mine.view.dialog.DdListNotifyDialog;
import com.video.yx.shoping.activity.PayResultActivity;
import com.video.yx.shoping.activity.ShopCartTwoActivity;
import com.video.yx.shoping.http.PayconfigCallback;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.PayUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, PaymentView {
    /**
     * Sent as the orderStatus filter in every list request. It starts empty; getInstance is the
     * only shown code that assigns it.
     */
    public String pos = "";
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    private OrderAdapter adapter;
    /**
     * The payment dialog from the latest showDialog call; the payment callbacks dismiss it once a
     * payer has been launched.
     */
    private Dialog dialog;
    /**
     * Current list page. Refresh, search, the onResume status check and successful returns reset
     * it to 1; onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Payment-method switches from getPayTypeHttp; it stays null until a "200" response arrives,
     * and showDialog reads it.
     */
    private PayTypeBean.PayTypeBen payObj;
    /**
     * Search keyword sent as keyWord; it comes from the "keyword" intent extra and is replaced
     * when the buyer submits a search from the keyboard.
     */
    private String mKeyword;

    /**
     * Rows shown by the adapter, which is built from this list; every change to it is followed by
     * notifyDataSetChanged. Click handlers index into it by adapter position.
     */
    private List<OrderBean.ObjBean> orderList = new ArrayList<>();
    /**
     * Set after a payer is launched and cleared in onResume, so the status query runs once per
     * payment attempt.
     */
    private boolean mIsTopay;
    /**
     * Payment unit number from the last showDialog call; onResume uses it to ask for that
     * payment's status.
     */
    private String mUnitNo;

    /**
     * On return from an outside payer, asks PayUtils for the status of mUnitNo and always opens
     * PayResultActivity. A status of "200" gives payType 1 and reloads page 1. A status of "300"
     * reloads page 1 but keeps payType at -1. Any other status opens the result screen with -1 and
     * leaves the list as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mIsTopay) {
            // Cleared before the query starts so that a second resume, such as one caused by the
            // result screen, does not query again.
            mIsTopay = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));
            PayUtils.getOrderStatus(this, mUnitNo, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String obj) {
                    // Stays -1 unless the status is "200"; the result screen receives this value.
                    int paytype = -1;
                    switch (obj) {
                        case "200":
                            paytype = 1;
                            page = 1;
                            getFenLeiListData(page);
                            break;
                        case "300":
                            page = 1;
                            getFenLeiListData(page);
                            break;
                    }
                    Intent intent = new Intent(SearchOrderActivity.this, PayResultActivity.class);
                    intent.putExtra("payType",paytype);
                    intent.putExtra("orderType", 0);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Creates an instance directly and copies the goods state of the given OrderWhereBean into
     * pos, which becomes the orderStatus filter.
     */
    public static SearchOrderActivity getInstance(OrderWhereBean where) {
        SearchOrderActivity fragment = new SearchOrderActivity();
        fragment.pos = where.getGoodsState();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    /**
     * The adapter must exist before initListener, because initListener attaches the item callbacks
     * to it. The first list load uses the keyword from the intent extra, which is null if the
     * extra is absent.
     */
    @Override
    protected void initView() {
        iv_left.setVisibility(View.VISIBLE);
        tv_cancle.setVisibility(View.INVISIBLE);
        mKeyword = getIntent().getStringExtra("keyword");
        mEditSearch.setHint(APP.getContext().getString(R.string.ayd_search_order));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new OrderAdapter(this, orderList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        initListener();

        // Payment methods are requested alongside the first page. If the dialog opens before this
        // request answers, payObj is still null and the optional rows stay hidden.
        getPayTypeHttp();
        getFenLeiListData(1);
    }

    /**
     * Posts the common request data to the pay-list endpoint on Constant.baseUrlF. Only a non-null
     * response with status "200" replaces payObj; a failure shows the server message.
     */
    private void getPayTypeHttp() {
        Map<String, Object> map = new HashMap<>();
        map = RequestUtil.getRequestData(map);
        String json = FireGsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).getPayList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean bean) {
                if (bean != null) {
                    // A non-200 response leaves payObj as it was, which is null on first load.
                    if ("200".equals(bean.getStatus())) {
                        payObj = bean.getObj();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * * 订单列表
     */
    private void getFenLeiListData(final int page) {
        // Loads one page of the buyer's orders, filtered by pos and mKeyword. The page parameter
        // hides the page field. Page 1 replaces orderList; any later page appends to it. Every
        // outcome, including failure, error and a thrown exception, ends the refresh and load-more
        // animations.
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        // Concatenating with an empty string turns a null pos into the text "null" rather than
        // sending JSON null.
        map.put("orderStatus", pos + "");
        map.put("keyWord", mKeyword);
        map.put("orderSendType", "");
        // The page number goes to RequestUtil.getRequestData along with the filter map.
        map = RequestUtil.getRequestData(map, page);

        String json = FireGsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).getBuyerOrderList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<OrderBean>() {
            @Override
            public void onSuccess(OrderBean obj) {
                try {
                    // The animations are stopped before the status is read, so they stop on both
                    // the success branch and the error branch.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    String status = obj.getStatus();
                    switch (status) {
                        case "200":
                            // Only a first-page load clears the list. For example, a search runs
                            // with page 1 and replaces the rows, while a load-more with page 3
                            // adds to what pages 1 and 2 loaded.
                            if (page == 1) {
                                orderList.clear();
                            }
                            List<OrderBean.ObjBean> obj1 = obj.getObj();
                            orderList.addAll(obj1);
                            adapter.notifyDataSetChanged();
                            if (orderList.size() != 0) {
                                layoutEmpty.setVisibility(View.GONE);
                            } else {
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                        // A non-200 status also stops further load-more attempts. The empty view
                        // appears only if no earlier page left rows on screen.
                        default:
                            ToastUtils.showErrorCode(obj.getMsg());
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (orderList.size() == 0) {
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } catch (Exception exception) {
                    // Reached if, for example, the response or its obj list is null; the
                    // animations are still stopped so the layout does not stay stuck.
                    exception.printStackTrace();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Deletes the order identified by both the total and the seller order numbers. On "200" it
     * shows the server message and reloads page 1; on any other status it only shows the message.
     */
    private void deleteOrder(String totalOrderNum, String sellerOrderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("totalOrderNum", totalOrderNum);
        map.put("sellerOrderNum", sellerOrderNum);
        map = RequestUtil.getRequestData(map);

        String json = FireGsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).newDeleteOrder(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<DeleteOrder>(mActivity) {
            @Override
            public void onSuccess(DeleteOrder obj) {
                try {
                    String status = obj.getStatus();
                    switch (status) {
                        case "200":
                            ToastUtils.showErrorCode(obj.getMsg());
                            getFenLeiListData(1);
                            break;
                        default:
                            ToastUtils.showErrorCode(obj.getMsg());
                            break;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * * 确认订单,取消订单
     */
    private void queRenOrder(String totalOrderNum, String sellerOrderNum, String orderStatus) {
        // Changes an order's status. The shown callers pass "1" from the cancel button and "4"
        // after the confirm-receipt dialog. On "200" the list reloads from page 1.
        Map<String, Object> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        map.put("buyerId", AccountUtils.getUerId());
        map.put("totalOrderNum", totalOrderNum);
        map.put("sellerOrderNum", sellerOrderNum);
        map = RequestUtil.getRequestData(map);
        String json = FireGsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).queRenOrder(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<QueRenAndQuXiaoBean>(mActivity) {
            @Override
            public void onSuccess(QueRenAndQuXiaoBean obj) {
                // For status "1" the adapter's cancel button is enabled again on both success and
                // failure, so it is re-enabled however the request ends.
                if (orderStatus.equals("1")) {
                    adapter.setQxBtEnable(true);
                }
                try {
                    String status = obj.getStatus();
                    switch (status) {
                        case "200":
                            ToastUtils.showErrorCode(obj.getMsg());
                            getFenLeiListData(1);
                            break;
                        default:
                            ToastUtils.showErrorCode(obj.getMsg());
                            break;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                if (orderStatus.equals("1")) {
                    adapter.setQxBtEnable(true);
                }
            }
        });
    }

    /**
     * Asks the shop service to put the order's goods back into the cart; the response arrives as a
     * raw JSON string and is parsed by hand.
     */
    private void orderBuyAgain(String totalOrderNum, String sellerOrderNum) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("totalOrderNum", totalOrderNum);
        mapData.put("sellerOrderNum", sellerOrderNum);
        mapData.put("buyerId", AccountUtils.getUerId());
        mapData = RequestUtil.getRequestData(mapData);

        String json = FireGsonUtil.mapToJson(mapData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class).orderBuyAgain(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(mActivity) {
            @Override
            public void onSuccess(String obj) {
                try {
                    // A malformed body or a missing "status" key throws a JSONException, which is
                    // caught below and only logged.
                    JSONObject jsonObject = new JSONObject(obj);
                    String status = jsonObject.getString("status");
                    switch (status) {
                        case "200":
                            // Login is checked only after the server accepts the request: a
                            // logged-in buyer goes to the cart screen, anyone else gets the login
                            // prompt.
                            if (LoginUtils.isLogin()) {
                                startActivity(new Intent(mActivity, ShopCartTwoActivity.class));
                            } else {
                                LoginUtils.showLogin(mActivity);
                            }
                            break;
                        default:
                            ToastUtils.showErrorCode(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 支付Diglag
     */
    public void showDialog(final double price, final String name, final String no) {
        // Stored for onResume, which queries this unit's status after an outside payer returns.
        mUnitNo = no;
        // A new Dialog is created on every call and replaces the field, so the payment callbacks
        // dismiss only the most recent one.
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        dialog.setContentView(contentView);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        ImageView img_close = contentView.findViewById(R.id.img_close);
        RadioButton btn_wechat_pay = contentView.findViewById(R.id.btn_wechat_pay);
        RadioButton btn_wechat_pay_xiao = contentView.findViewById(R.id.btn_wechat_pay_xiao);
        RadioButton btn_zfb_pay = contentView.findViewById(R.id.btn_zfb_pay);
        RadioButton btn_yun_pay = contentView.findViewById(R.id.btn_yun_pay);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        TextView tv_agment = contentView.findViewById(R.id.tv_agment);
        Button btn_pay = contentView.findViewById(R.id.btn_pay);
        RadioButton btnZfbPayYl = contentView.findViewById(R.id.btn_zfb_pay_yl);

        RelativeLayout rlZfbPay = contentView.findViewById(R.id.rl_zfb_pay);
        View vwPayZfb = contentView.findViewById(R.id.vw_pay_zfb);

        RelativeLayout rlZfbPayYl = contentView.findViewById(R.id.rl_zfb_pay_yl);
        View vwZfbPayYl = contentView.findViewById(R.id.vw_zfb_pay_yl);

        RelativeLayout rlYsfPay = contentView.findViewById(R.id.rl_ysf_pay);
        View vwYsfPay = contentView.findViewById(R.id.vw_ysf_pay);
        RadioButton yunPay = btn_yun_pay;

        RelativeLayout rlWxPay = contentView.findViewById(R.id.rl_wxPay);
        View vwWxPay = contentView.findViewById(R.id.vw_wxPay);
        RadioButton wechat2Pay = btn_wechat_pay_xiao;
        RadioButton wechatPay = btn_wechat_pay;
        RadioButton zfbPay = btn_zfb_pay;
        RelativeLayout rlWxPayXiao = contentView.findViewById(R.id.rl_wxPay_xiao);

        // Each optional method row and its divider are shown only when the matching payObj flag
        // equals 1. If payObj is null, these four rows stay hidden. The mini-program row's
        // visibility is not changed here.
        if (payObj != null && payObj.getUnionWechatPay() == 1) {
            rlWxPay.setVisibility(View.VISIBLE);
            vwWxPay.setVisibility(View.VISIBLE);
        } else {
            rlWxPay.setVisibility(View.GONE);
            vwWxPay.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getAliPay() == 1) {
            rlZfbPay.setVisibility(View.VISIBLE);
            vwPayZfb.setVisibility(View.VISIBLE);
        } else {
            rlZfbPay.setVisibility(View.GONE);
            vwPayZfb.setVisibility(View.GONE);
        }

        if (payObj != null && payObj.getUnionAliPay() == 1) {
            rlZfbPayYl.setVisibility(View.VISIBLE);
            vwZfbPayYl.setVisibility(View.VISIBLE);
        } else {
            rlZfbPayYl.setVisibility(View.GONE);
            vwZfbPayYl.setVisibility(View.GONE);
        }

        if (payObj != null && payObj.getCloudPay() == 1) {
            rlYsfPay.setVisibility(View.VISIBLE);
            vwYsfPay.setVisibility(View.VISIBLE);
        } else {
            rlYsfPay.setVisibility(View.GONE);
            vwYsfPay.setVisibility(View.GONE);
        }
        // The agreement box starts checked; unchecking it makes the pay button show a toast
        // instead of paying.
        checkbox.setChecked(true);
        // The amount is appended as Java prints a double: 12.5 gives "12.5" and 10 gives "10.0"
        // after the total-money label.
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
                Intent intent = new Intent(SearchOrderActivity.this, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCOL_PAY);
                startActivity(intent);
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked method is tested on its own. The click listeners below keep only
                // one button checked, so a single request normally goes out. Both mini-program
                // buttons lead to the same getWeichatOrderInfo route.
                boolean checked = checkbox.isChecked();
                if (checked) {
                    if (wechatPay.isChecked()) {//微信支付
                        getWeichatOrderInfo(name, no, price);
                    }
                    if (wechat2Pay.isChecked()) {//微信支付(小程序)
                        getWeichatOrderInfo(name, no, price);
                    }
                    if (zfbPay.isChecked()) {//支付寶
                        getAliOrderInfo(name, no, price);
                    }
                    if (yunPay.isChecked()) {//云闪付
                        getYunPayInfo(name, no, price);
                    }
                    if (btnZfbPayYl.isChecked()) {//支付宝支付(银联)
                        getAliOrderInfoYl(name, no, price);
                    }
                } else {
                    MyToast.show(SearchOrderActivity.this, APP.getContext().getString(R.string.str_order_agree_xy));
                }
            }
        });

        // These ten listeners make the five payment RadioButtons act as one group, across both the
        // rows and the buttons. Each listener checks its own method and unchecks the other four. A
        // new payment method needs a line added to every listener.
        rlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(true);
                zfbPay.setChecked(false);
                wechat2Pay.setChecked(false);
                yunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        wechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(true);
                zfbPay.setChecked(false);
                wechat2Pay.setChecked(false);
                yunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        rlWxPayXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechat2Pay.setChecked(true);
                wechatPay.setChecked(false);
                zfbPay.setChecked(false);
                yunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        wechat2Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechat2Pay.setChecked(true);
                wechatPay.setChecked(false);
                zfbPay.setChecked(false);
                yunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });

        rlZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(false);
                yunPay.setChecked(false);
                wechat2Pay.setChecked(false);
                zfbPay.setChecked(true);
                btnZfbPayYl.setChecked(false);
            }
        });
        zfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(false);
                wechat2Pay.setChecked(false);
                yunPay.setChecked(false);
                zfbPay.setChecked(true);
                btnZfbPayYl.setChecked(false);
            }
        });
        rlYsfPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(false);
                wechat2Pay.setChecked(false);
                yunPay.setChecked(true);
                zfbPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        yunPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(false);
                wechat2Pay.setChecked(false);
                yunPay.setChecked(true);
                zfbPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        rlZfbPayYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(false);
                wechat2Pay.setChecked(false);
                zfbPay.setChecked(false);
                yunPay.setChecked(false);
                btnZfbPayYl.setChecked(true);
            }
        });
        btnZfbPayYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatPay.setChecked(false);
                wechat2Pay.setChecked(false);
                zfbPay.setChecked(false);
                yunPay.setChecked(false);
                btnZfbPayYl.setChecked(true);
            }
        });
    }


    /**
     * Direct route. The presenter receives this activity as its PaymentView, so its answer comes
     * back through success, which hands the data to aliPay. Unlike the other routes, this one does
     * not set mIsTopay; its result is handled inside aliPay.
     */
    public void getAliOrderInfo(final String name, final String no, final double price) {
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", no);
        map.put("body", "buy-goods");
        map.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        map.put("totalAmount", price);
        map = RequestUtil.getRequestData(map);
        // The same map keys as the other routes are used: unitNo, a fixed body, a localized
        // subject and totalAmount as a double.
        PaymentPresentImpl impl = new PaymentPresentImpl(this);
        String json = GsonUtil.mapToJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        impl.loadData(requestBody, this);
    }

    /**
     * Requests signed order data on Constant.newbaseUrl and passes it to PayUtils.payUtil. The
     * result is checked later in onResume, through mIsTopay.
     */
    public void getAliOrderInfoYl(final String name, final String no, final double price) {
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", no);
        map.put("body", "buy-goods");
        map.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        map.put("totalAmount", price);
        map = RequestUtil.getRequestData(map);
        String json = GsonUtil.mapToJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request JSON is built with GsonUtil here, while the cloud-pay route uses
        // FireGsonUtil.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getAliPayYin(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<AliPayYinBean>() {
            @Override
            public void onSuccess(AliPayYinBean bean) {
                try {
                    if ("200".equals(bean.getStatus())) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The appPayRequest object is turned back into a JSON string with Gson
                        // before it is handed over. A null data field throws, and the catch below
                        // only logs it.
                        PayUtils.payUtil(SearchOrderActivity.this, new Gson().toJson(bean.getData().getAppPayRequest()).toString(), "02");
                        // Set after the payer is launched, so onResume checks the status when the
                        // buyer returns.
                        mIsTopay = true;
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }

    /**
     * WXPayUtil supplies an id through the callback. An empty or null id does nothing, so the
     * dialog stays open and no payment is recorded as started.
     */
    public void getWeichatOrderInfo(final String name, final String no, final double price) {
        WXPayUtil.getAliOrderInfoYinlian(SearchOrderActivity.this, new PayconfigCallback() {
            @Override
            public void returnId(String obj) {
                if (!TextUtils.isEmpty(obj)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mIsTopay = true;
                    // The payment parameters travel in the page path's query string. For example,
                    // unit "U1" at 12.5 gives
                    // "pages/huoqu/huoqu?unitNo=U1&body=buy-goods&subject=<subject>&totalAmount=12.5".
                    String url = "pages/huoqu/huoqu?unitNo=" + no + "&body=buy-goods&subject=" + APP.getContext().getString(R.string.str_order_hz_lm_buy) + "&totalAmount=" + price;
                    WXPayUtil.launchMiniProgram(SearchOrderActivity.this, obj, url);
                }
            }
        });
    }

    /**
     * Fetches a transaction number on Constant.newbaseUrl and starts UnionPay's UPPayAssistEx with
     * it. The outcome is checked in onResume through mIsTopay.
     */
    public void getYunPayInfo(final String name, final String no, final double price) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("unitNo", no);
        paramsMap.put("body", "buy-goods");
        paramsMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        paramsMap.put("totalAmount", price);

        paramsMap = RequestUtil.getRequestData(paramsMap);
        String json = FireGsonUtil.mapToJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getYunPayInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<YunPayInfo>() {
            @Override
            public void onSuccess(YunPayInfo o) {
                String status = o.getStatus();
                if ("200".equals(status)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The flag is set before startPay, so even an immediate return to this screen
                    // triggers the status check.
                    mIsTopay = true;
                    UPPayAssistEx.startPay(SearchOrderActivity.this, null, null, o.getData().getAppPayRequest().getTn(), "00"); //支付调起方式 00 :银联正式环境   01 ：银联测试环境
                } else {
                    ToastUtils.showShort("支付发起失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort("获取订单失败");
            }
        });
    }

    /**
     * Re-creates the payable unit for an unpaid order on Constant.baseUrl. On success it opens the
     * payment dialog with the returned amount and unit number, and reloads page 1.
     */
    public void placeOrderByOrderNum(String totalOrderNum) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("totalOrderNum", totalOrderNum);
        paramsMap = RequestUtil.getRequestData(paramsMap);
        String json = FireGsonUtil.mapToJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).placeOrderByOrderNum(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ProductPayBean>() {
            @Override
            public void onSuccess(ProductPayBean bean) {
                if ("200".endsWith(bean.getStatus())) {
                    // totalAmount arrives as text and is parsed with Double.valueOf; a value that
                    // is not numeric throws NumberFormatException inside the callback.
                    showDialog(Double.valueOf(bean.getObj().getTotalAmount()), "商品", bean.getObj().getUnitNo());
                    getFenLeiListData(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }

    /**
     * Wires the back button, the keyboard search action and every adapter row action. The row
     * handlers read orderList at the clicked position, so they depend on the list matching what is
     * shown.
     */
    @Override
    protected void initListener() {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a new search. It trims the text and restarts
                // at page 1, so an empty box searches with an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mEditSearch.getText().toString().trim();
                    page = 1;
                    getFenLeiListData(page);
                }
                // Returning false leaves the key event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
        adapter.setOnItemClickListener(new OrderAdapter.onClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The size check ignores clicks whose position no longer exists after a reload.
                if (orderList != null && orderList.size() > position) {
                    Intent intent = new Intent(SearchOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("totalOrderNum", orderList.get(position).getTotalOrderNum());
                    intent.putExtra("sellerOrderNum", orderList.get(position).getSellerOrderNum());
                    intent.putExtra("orderStatus", orderList.get(position).getOrderStatus());
                    // Request code 110 is shared with the after-sale status screen;
                    // onActivityResult reloads the list when either one returns RESULT_OK.
                    startActivityForResult(intent, 110);
                }

            }

            @Override
            public void onPayClick(View v, int position) {
                // The pay button does not reuse stored payment data; it always asks the server for
                // a fresh unit first.
                placeOrderByOrderNum(orderList.get(position).getTotalOrderNum());
            }

            @Override
            public void onLogisticsClick(View v, int position) {
                Intent intent = new Intent(mActivity, LogisticsActivity.class);
                intent.putExtra("totalOrderNum", orderList.get(position).getTotalOrderNum());
                intent.putExtra("sellerOrderNum", orderList.get(position).getSellerOrderNum());// 商家订单id
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            /**
             * 删除订单
             */
            @Override
            public void onDeleteClick(View v, int position) {
                // Deleting goes straight to the server with no confirmation dialog, after a bounds
                // check on the position.
                if (position < orderList.size()) {
                    deleteOrder(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum());
                }
            }

            /**
             * 取消订单
             */
            @Override
            public void onQuXiaoClick(View v, int position) {
                // Cancelling sends status "1"; queRenOrder re-enables the adapter's cancel button
                // when the request ends.
                if (orderList.size() > 0) {
                    queRenOrder(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum(), "1");
                }
            }

            /**
             * 确认收货
             */
            @Override
            public void onQrshClick(View v, int position) {
                // Confirming receipt asks first. Dialog type 1 is both built here and checked in
                // the callback below.
                final DdListNotifyDialog ddListNotifyDialog = new DdListNotifyDialog(mContext, 1);
                ddListNotifyDialog.setDescription(APP.getContext().getString(R.string.str_oda_qd_sh));
                ddListNotifyDialog.setSure(APP.getContext().getString(R.string.str_mga_ok));
                ddListNotifyDialog.setCancel(APP.getContext().getString(R.string.str_mga_cancel));
                ddListNotifyDialog.setCallBack(new DdListNotifyDialog.CallBack() {
                    @Override
                    public void callBack(boolean isClick, int type) {
                        // Both answers close the dialog; only a confirm sends status "4" for the
                        // order at the clicked position.
                        if (type == 1) {
                            if (isClick) {
                                ddListNotifyDialog.dissMissDialog();
                                queRenOrder(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum(), "4");
                            } else {
                                ddListNotifyDialog.dissMissDialog();
                            }
                        }
                    }
                });
                ddListNotifyDialog.showDialog();
            }

            /**
             * 再次购买
             */
            @Override
            public void onZcgmClick(View v, int position) {
                orderBuyAgain(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum());
            }

            /**
             * 售后
             */
            @Override
            public void onShouhou(View v, int position) {
                // A returnAudit of 0 opens the after-sale application without waiting for a
                // result. Any other value opens the status screen with request code 110, so the
                // list reloads when that screen returns RESULT_OK.
                if (orderList.get(position).getReturnAudit() == 0) {
                    Intent intent = new Intent(mContext, ApplyForAfterSaleActivity.class);
                    intent.putExtra("orderId", orderList.get(position).getSellerOrderNum());
                    intent.putExtra("orderstatu", orderList.get(position).getOrderStatus());
                    intent.putExtra("isActivityOrder", orderList.get(position).getGoodsType());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ApplyForAfterSaleStatusActivity.class);
                    intent.putExtra("returnAudit", orderList.get(position).getReturnAudit() + "");
                    intent.putExtra("returnStatus", orderList.get(position).getReturnStatus() + "");
                    intent.putExtra("orderNum", orderList.get(position).getSellerOrderNum());
                    intent.putExtra("list_logisticsNum", orderList.get(position).getLogisticsNum());
                    startActivityForResult(intent, 110);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * Asks for the next page; getFenLeiListData appends it because the page is no longer 1.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        recyclerView.setFocusable(false);
        page++;
        getFenLeiListData(page);
    }

    /**
     * Pull-to-refresh starts again from page 1, and getFenLeiListData replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        recyclerView.setFocusable(false);
        page = 1;
        getFenLeiListData(page);
    }

    /**
     * PaymentView callback for the direct route started in getAliOrderInfo. A "200" status passes
     * the "data" string to aliPay; any other status shows the pay-failure toast.
     */
    @Override
    public void success(String o) {
        try {
            JSONObject jsonObject = new JSONObject(o);
            String status = jsonObject.getString("status");
            // Read before the status switch, so a response without "data" ends in the
            // JSONException catch even when the status is not 200.
            String data = jsonObject.getString("data");

            switch (status) {
                case "200":
                    aliPay(data);
                    break;
                default:
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String s) {

    }

    /**
     * 支付宝
     */
    void aliPay(final String payInfo) {
        // payV2 from the SDK's PayTask blocks while the payer runs, so it runs on the io
        // scheduler. The result map is handled on the main thread. The result screen always opens:
        // payType 1 when resultStatus is "9000", otherwise -1.
        Observable observable = Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                PayTask aliPay = new PayTask(SearchOrderActivity.this);
                Map<String, String> result = aliPay.payV2(payInfo, true);
                e.onNext(result);
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        AliPayResult payResult = new AliPayResult(result);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();// 判断resultStatus 为9000则代表支付成功
                        int payType = -1;
                        // Only a successful payment closes the dialog and reloads page 1; on any
                        // other status the dialog stays open for another try.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payType = 1;
                            dialog.dismiss();
                            page = 1;
                            getFenLeiListData(page);//刷新数据
                        }
                        Intent intent = new Intent(SearchOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("payType", payType);
                        intent.putExtra("orderType", 0);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Reloads page 1 after the order-detail screen or the after-sale status screen, both started
     * with request code 110, returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK) {
            page = 1;
            getFenLeiListData(page);
        }
    }

    /**
     * Maps a payment-result event string to the payType the result screen shows. "PAY_SUCCESS"
     * gives 1 and reloads page 1, "PAY_FAIL" gives -1 and "PAY_CANCEL" gives -2. Any other String
     * event keeps -1 and still opens the result screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String result) {
        Intent intent = new Intent(this, PayResultActivity.class);
        int payType = -1;
        if ("PAY_SUCCESS".equals(result)) {
            payType = 1;
            getFenLeiListData(1);
        } else if ("PAY_FAIL".equals(result)) {
            payType = -1;
        } else if ("PAY_CANCEL".equals(result)) {
            payType = -2;
        }
        intent.putExtra("payType", payType);
        intent.putExtra("orderType", 0);
        startActivity(intent);
    }

}
