/*
 * Shows the signed-in buyer's orders for one status and lets the buyer act on each row, including
 * paying for unpaid orders. The list is loaded a page at a time through getFenLeiListData. That
 * call reads the shared fields pos, the search text, shouHuoType and page, and it replaces the
 * rows for page 1 or appends them for later pages. Row buttons from OrderAdapter trigger server
 * calls to delete, cancel, confirm receipt, buy again or fetch a payable amount, and each
 * successful change reloads page 1. Payment opens a dialog whose methods follow the payObj
 * switches, then passes off to an external payment flow. The result comes back through onResume
 * (mIsTopay/mUnitNo), an EventBus string, or the Alipay task result.
 */
package com.video.yx.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.video.yx.base.BaseLazyFragment;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.help.bean.AliPayYinBean;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.help.impl.PaymentPresentImpl;
import com.video.yx.help.present.PaymentView;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.shoping.LogisticsActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.activity.ApplyForAfterSaleActivity;
import com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.yx.mine.activity.OrderDetailActivity;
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
import com.video.yx.shoping.mode.Classify;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.shops.dialog.OrderTypeMenu;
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

/**
 * Besides the list screen, it acts as the refresh and load-more listener for the SmartRefresh
 * layout and as the PaymentView that PaymentPresentImpl reports Alipay order info back to through
 * success and error.
 */
public class OrderFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, PaymentView {

    /**
     * ButterKnife fills these views in onCreateView, so they are null before the first bind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ed_order_search)
    EditText ed_order_search;
    @BindView(R.id.iv_order_search)
    ImageView iv_order_search;
    @BindView(R.id.order_search)
    CardView order_search;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.alltype)
    LinearLayout alltype;
    /**
     * Shown whenever a load leaves orderList with no rows.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Entries for the delivery-type popup. The list starts empty and is filled on the first click
     * of alltype with three entries whose ids are "", "1" and "0". The chosen id is copied into
     * shouHuoType.
     */
    private ArrayList<Classify.ObjBean> goodstypelist = new ArrayList<>();
    private OrderTypeMenu popMenu;
    private OrderAdapter adapter;
    /**
     * One-based page number of the most recent list request. Refresh, filter change, search and
     * every successful order action reset it to 1. onLoadMore increments it before requesting, so
     * after a refresh and two load-mores it is 3.
     */
    private int page;
    /**
     * Sent as orderStatus on every list request and compared with "3" in initView. getInstance
     * sets it from the bean, and initView needs it non-null because it calls pos.equals.
     */
    public String pos = "";

    /**
     * The same list object is handed to OrderAdapter in initView. This fragment only changes it in
     * place with clear and addAll, then calls notifyDataSetChanged.
     */
    private List<OrderBean.ObjBean> orderList = new ArrayList<>();
    /**
     * Starts empty, which is also the id of the first popup entry, and is sent as orderSendType.
     */
    private String shouHuoType = ""; //订单配送类型 0自提, 1快递配送
    /**
     * Payment-method switches from getPayTypeHttp. It stays null until that request returns status
     * "200". While it is null, showDialog hides all four switch-controlled method rows.
     */
    private PayTypeBean.PayTypeBen payObj;

    /**
     * The bean must be non-null. Only its goods state is kept, copied into pos before the fragment
     * is attached.
     */
    public static OrderFragment getInstance(OrderWhereBean bean) {
        OrderFragment sf = new OrderFragment();
        sf.pos = bean.getGoodsState();
        return sf;
    }

    /**
     * Creates the delivery-type popup with the entries already built. Dismissing it restores the
     * window alpha to 1. Choosing an entry updates the label and the filter, closes the popup and
     * reloads from page 1.
     */
    public void la() {
        popMenu = new OrderTypeMenu(getActivity(), new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        }, 150, 120);
        // The first time this runs, goodstypelist is still empty. The click handler on alltype
        // fills the list and passes it to setItems again before showing the popup.
        popMenu.setItems(goodstypelist);
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index i selects from goodstypelist. The selected id is sent as orderSendType
                // on every later list request until another entry is picked.
                type.setText(goodstypelist.get(i).getName());
                shouHuoType = goodstypelist.get(i).getId();
                popMenu.dismiss();
                // Setting page to 1 makes the response replace the current rows instead of being
                // appended to them.
                page = 1;
                getFenLeiListData(page);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen only on the first call, and later calls reuse rootView. The
        // three setup calls below run on every call, so each call creates a new adapter around the
        // same orderList and builds a new popup.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_order, container, false);
            ButterKnife.bind(this, rootView);
        }
        // initView must run before initListener, because initListener attaches its row callbacks
        // to the adapter created in initView. la must run before any click on alltype, because
        // that click uses popMenu.
        initView();
        la();
        initListener();
        return rootView;
    }

    protected void initView() {
        // The delivery-type bar is visible only when pos is "3"; for every other status it is
        // removed from layout.
        alltype.setVisibility(pos.equals("3") ? View.VISIBLE : View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter gets the shared orderList, so later clear and addAll calls are reflected
        // after notifyDataSetChanged.
        adapter = new OrderAdapter(getActivity(), orderList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Fetching the payment switches during setup lets payObj be filled before the buyer can
        // open a pay dialog.
        getPayTypeHttp();
    }

    /**
     * 获取支付方式列表
     */
    private void getPayTypeHttp() {
        // The body carries only what RequestUtil.getRequestData adds, since no fields of its own
        // are put in the map.
        Map<String, Object> map = new HashMap<>();
        map = RequestUtil.getRequestData(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String strEntity = FireGsonUtil.mapToJson(map);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);
        // Sent to Constant.baseUrlF through LiveApiService.getPayList, as a JSON body.
        Observable<PayTypeBean> observable = HttpManager.get().
                localBaseUrl(Constant.baseUrlF).
                getApiService(LiveApiService.class).
                getPayList(requestBody);
        HttpManager.get().
                subscriber(observable, new SimpleObserver<PayTypeBean>() {
                    @Override
                    public void onSuccess(PayTypeBean response) {
                        // A non-"200" status leaves the previous payObj in place and shows
                        // nothing; only a transport failure shows a toast.
                        if (response != null && "200".equals(response.getStatus())) {
                            payObj = response.getObj();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }
                });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            page = 1;
            getFenLeiListData(page);
        }
    }

    /**
     * An empty keyword shows a prompt toast. The search itself runs from the keyboard search
     * action registered in initListener.
     */
    @OnClick({R.id.iv_order_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_search:
                if (TextUtils.isEmpty(ed_order_search.getText().toString().trim())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_nff_input_gzj));
                }
                break;
        }
    }

    /**
     * 获取订单列表
     *
     * @param page
     */
    private void getFenLeiListData(int page) {
        // The parameter page shadows the field, and the callback below compares this parameter. A
        // page-1 response therefore clears the rows even if the field has changed since. For
        // example, a refresh returning 10 rows leaves 10, and a following page 2 of 10 rows leaves
        // 20.
        RequestBody requestBody;
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("orderStatus", "" + pos);
        // The keyword is trimmed, so a query of only spaces is sent as an empty string.
        map.put("keyWord", ed_order_search.getText().toString().trim());
        map.put("orderSendType", shouHuoType);
        // The paging data is added by RequestUtil.getRequestData from the page argument, not from
        // the field.
        Map<String, Object> map1 = RequestUtil.getRequestData(map, page);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String strEntity = FireGsonUtil.mapToJson(map1);
        requestBody = RequestBody.create(mediaType, strEntity);
        Observable<OrderBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).getBuyerOrderList(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<OrderBean>() {
            @Override
            public void onSuccess(OrderBean response) {
                try {
                    // Both the refresh and the load-more animations are finished whichever gesture
                    // started this request. Finishing one that is not running only stops a
                    // spinner.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // A null status makes the String switch throw NullPointerException, which the
                    // catch below handles by just stopping the animations.
                    switch (response.getStatus()) {
                        case "200":
                            // Only page 1 clears the rows. A later page that returns no rows
                            // leaves the list and the empty view as they were.
                            if (page == 1) {
                                orderList.clear();
                            }
                            // A null obj makes addAll throw, and the catch handles that the same
                            // way as a bad status.
                            orderList.addAll(response.getObj());
                            adapter.notifyDataSetChanged();
                            if (orderList.size() != 0) {
                                layoutEmpty.setVisibility(View.GONE);
                            } else {
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Any status other than "200" shows the server message and marks load-more
                        // as having no more data. It shows the empty view only when no rows were
                        // loaded earlier, so rows already shown stay on screen.
                        default:
                            ToastUtils.showErrorCode(response.getMsg());
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            if (orderList.size() == 0) {
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The finish calls pass true, so the spinner closes as a success even though
                    // this response was not used.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On a transport failure or error only the animations stop; orderList and the page
                // field keep their current values.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param totalOrderNum  主订单编号
     * @param sellerOrderNum 子订单编号
     */
    private void deleteOrder(String totalOrderNum, String sellerOrderNum, String orderStatus) {
        // When orderStatus is "0", sellerOrderNum is sent as an empty string and only
        // totalOrderNum identifies the order. Every other status sends both numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("totalOrderNum", totalOrderNum);
        if ("0".equals(orderStatus)) {
            map.put("sellerOrderNum", "");
        } else {
            map.put("sellerOrderNum", sellerOrderNum);
        }

        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String strEntity = FireGsonUtil.mapToJson(map1);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);
        Observable<DeleteOrder> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).newDeleteOrder(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<DeleteOrder>(mActivity) {
            @Override
            public void onSuccess(DeleteOrder response) {
                try {
                    switch (response.getStatus()) {
                        // Both branches show the server message. Only "200" also reloads page 1,
                        // which is how the deleted row leaves the screen.
                        case "200":
                            ToastUtils.showErrorCode(response.getMsg());
                            page = 1;
                            getFenLeiListData(page);
                            break;
                        default:
                            ToastUtils.showErrorCode(response.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * 确认订单
     *
     * @param totalOrderNum
     * @param sellerOrderNum
     */
    private void queRenOrder(String totalOrderNum, String sellerOrderNum, String state) {
        // Callers pass "1" from the cancel button and "4" after the buyer confirms receipt. Both
        // use the same endpoint and the same three identifiers.
        Map<String, Object> map = new HashMap<>();
        //1取消 4确认收货
        map.put("orderStatus", state);
        map.put("buyerId", AccountUtils.getUerId());
        map.put("totalOrderNum", totalOrderNum);
        map.put("sellerOrderNum", sellerOrderNum);
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String strEntity = FireGsonUtil.mapToJson(map1);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);
        Observable<QueRenAndQuXiaoBean> observable =
                HttpManager.get().
                        localBaseUrl(Constant.baseUrlF).
                        getApiService(MineServiceApi.class).
                        queRenOrder(requestBody);
        HttpManager.get().
                subscriber(observable, new ProgressObserver<QueRenAndQuXiaoBean>(mActivity) {
                    @Override
                    public void onSuccess(QueRenAndQuXiaoBean response) {
                        // For a cancel ("1"), the adapter's cancel button is enabled again on
                        // success whatever the status, and again in onFailure below. Confirm
                        // receipt leaves the adapter untouched.
                        if (state.equals("1")) {
                            adapter.setQxBtEnable(true);
                        }
                        try {
                            switch (response.getStatus()) {
                                // Only "200" reloads page 1, so the row shows its new status.
                                // Other statuses only show the message.
                                case "200":
                                    ToastUtils.showErrorCode(response.getMsg());
                                    page = 1;
                                    getFenLeiListData(page);
                                    break;
                                default:
                                    ToastUtils.showErrorCode(response.getMsg());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShort(errMsg);
                        if (state.equals("1")) {
                            adapter.setQxBtEnable(true);
                        }
                    }
                });
    }

    /**
     * 再次购买
     *
     * @param totalOrderNum
     * @param sellerOrderNum
     */
    private void orderBuyAgain(String totalOrderNum, String sellerOrderNum) {
        // The identifiers of the order to repeat go to ShopServiceApi.orderBuyAgain.
        Map<String, Object> params = new HashMap<>();
        params.put("totalOrderNum", totalOrderNum);
        params.put("sellerOrderNum", sellerOrderNum);
        params.put("buyerId", AccountUtils.getUerId());

        Map<String, Object> map1 = RequestUtil.getRequestData(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String strEntity = FireGsonUtil.mapToJson(map1);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);
        Observable<String> observable =
                HttpManager.get().
                        localBaseUrl(Constant.baseUrlF).
                        getApiService(ShopServiceApi.class).
                        orderBuyAgain(requestBody);
        HttpManager.get().
                subscriber(observable, new ProgressObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The response arrives as a raw String and is parsed here. A missing
                            // "status" or "msg" key throws JSONException, which is caught and only
                            // printed, so the buyer sees nothing.
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            switch (status) {
                                case "200":
                                    // Login is checked after the server call succeeds. A
                                    // signed-out buyer gets the login prompt instead of the cart
                                    // screen.
                                    if (LoginUtils.isLogin()) {
                                        startActivity(new Intent(mActivity, ShopCartTwoActivity.class));
                                    } else {
                                        LoginUtils.showLogin(mActivity);
                                    }
                                    break;
                                default:
                                    String msg = object.getString("msg");
                                    ToastUtils.showErrorCode(msg);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }
                });
    }

    /**
     * Set by showDialog and read by onResume for the status query, so it holds the unit number of
     * the most recently opened pay dialog.
     */
    private String mUnitNo; //付款回来调用订单状态接口所需的订单编号
    /**
     * Set to true just before passing off to the Alipay-through-UnionPay, mini-program and
     * cloud-pay flows. getAliOrderInfo does not set it, because that path reports through aliPay.
     */
    private boolean mIsTopay; //是否进行了支付操作
    /**
     * Holds the dialog from the latest showDialog call. Each successful pass-off dismisses it, and
     * aliPay dismisses it on a "9000" result.
     */
    private Dialog dialog;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the query, so a second resume without a new payment does not
        // query again.
        if (mIsTopay) {
            mIsTopay = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));
            PayUtils.getOrderStatus(getActivity(), mUnitNo, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String status) {
                    // Status "200" maps to type 1 and "300" to -1, and both reload page 1. Any
                    // other status keeps -1 without reloading, but PayResultActivity still opens.
                    int type = -1;
                    switch (status) {
                        case "200": //已支付
                            type = 1;
                            page = 1;
                            getFenLeiListData(page);
                            break;
                        case "300": //支付失败
                            type = -1;
                            page = 1;
                            getFenLeiListData(page);
                            break;
                    }
                    Intent intent = new Intent(getActivity(), PayResultActivity.class);
                    intent.putExtra("payType", type);
                    intent.putExtra("orderType", 0);
                    startActivity(intent);
                }
            });
        }
    }

    //金额支付提示框
    public void showDialog(double totalAmount, String name, String mnno) {
        mUnitNo = mnno;
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        dialog.setContentView(contentView);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        RadioButton btn_wechat_pay = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay); //微信支付
        RadioButton btn_wechat_pay_xiao = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay_xiao); //小程序支付
        RadioButton btn_zfb_pay = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay); //支付宝
        RadioButton btn_yun_pay = (RadioButton) contentView.findViewById(R.id.btn_yun_pay); //银联云闪付
        CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.checkbox);
        TextView tv_agment = (TextView) contentView.findViewById(R.id.tv_agment); //支付协议
        Button btn_pay = (Button) contentView.findViewById(R.id.btn_pay);
        RadioButton btn_zfb_pay_yl = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay_yl);

        RelativeLayout rl_zfb_pay = (RelativeLayout) contentView.findViewById(R.id.rl_zfb_pay);
        View vw_zfb_pay = contentView.findViewById(R.id.vw_pay_zfb);
        RelativeLayout rl_zfb_pay_yl = (RelativeLayout) contentView.findViewById(R.id.rl_zfb_pay_yl);
        View vw_zfb_pay_yl = contentView.findViewById(R.id.vw_zfb_pay_yl);
        RelativeLayout rl_ysf_pay = (RelativeLayout) contentView.findViewById(R.id.rl_ysf_pay);
        View vw_ysf_pay = contentView.findViewById(R.id.vw_ysf_pay);
        RelativeLayout rl_wxPay = (RelativeLayout) contentView.findViewById(R.id.rl_wxPay);
        View vw_wxPay = contentView.findViewById(R.id.vw_wxPay);
        RelativeLayout rl_wxPay_xiao = (RelativeLayout) contentView.findViewById(R.id.rl_wxPay_xiao);

        // Each of the four switches shows its row and divider only when it equals 1. With payObj
        // null, all four are hidden. The mini-program row has no switch here, so its visibility
        // comes from the layout alone.
        if (payObj != null && payObj.getUnionWechatPay() == 1) {
            rl_wxPay.setVisibility(View.VISIBLE);
            vw_wxPay.setVisibility(View.VISIBLE);
        } else {
            rl_wxPay.setVisibility(View.GONE);
            vw_wxPay.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getAliPay() == 1) {
            rl_zfb_pay.setVisibility(View.VISIBLE);
            vw_zfb_pay.setVisibility(View.VISIBLE);
        } else {
            rl_zfb_pay.setVisibility(View.GONE);
            vw_zfb_pay.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getUnionAliPay() == 1) {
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

        checkbox.setChecked(true); //默认同意协议
        // The format string is just the double's text, so 12.5 shows as "12.5" and 10.0 as "10.0".
        tv_price.setText(APP.getContext().getString(R.string.str_all_money) + String.format("" + totalAmount));
        tv_name.setText(APP.getContext().getString(R.string.str_order_shops));
        // The window is centered even though it uses the bottom-dialog style and animation.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //关闭对话框
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //协议
        tv_agment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCOL_PAY);
                startActivity(intent);
            }
        });

        //支付
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked method starts its own request. The click handlers below keep one
                // choice checked at a time, so normally one request goes out. If nothing is
                // checked, the click does nothing.
                if (checkbox.isChecked()) {
                    if (btn_wechat_pay.isChecked()) {
                        getWeichatOrderInfo(name, mnno, totalAmount);
                    }
                    // The mini-program choice calls the same method as the plain one, so both go
                    // through the mini-program launch.
                    if (btn_wechat_pay_xiao.isChecked()) {
                        getWeichatOrderInfo(name, mnno, totalAmount);
                    }
                    if (btn_zfb_pay.isChecked()) {
                        getAliOrderInfo(name, mnno, totalAmount);
                    }
                    if (btn_yun_pay.isChecked()) {
                        getYunPayInfo(name, mnno, totalAmount);
                    }
                    if (btn_zfb_pay_yl.isChecked()) {
                        getAliOrderInfoYl(name, mnno, totalAmount);
                    }
                } else {
                    // Payment is refused while the agreement box is unchecked; the box starts
                    // checked.
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_order_agree_xy));
                }
            }
        });

        //微信支付
        rl_wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_zfb_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        btn_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_zfb_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        //微信支付(小程序)
        rl_wxPay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        btn_wechat_pay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        //支付宝支付
        rl_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        btn_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        //云闪付支付
        rl_ysf_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_yun_pay.setChecked(true);
                btn_zfb_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });
        btn_yun_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_yun_pay.setChecked(true);
                btn_zfb_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        //支付宝（银联）支付
        rl_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
            }
        });
        btn_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
            }
        });
    }

    //获取支付宝订单信息
    public void getAliOrderInfo(String name, String mnno, double totalAmount) {
        // The body fields match the other pay requests, but this one is serialized with GsonUtil.
        // PaymentPresentImpl(this) loads the order info and reports back through success or error.
        // The dialog stays open here, and aliPay closes it on a "9000" result.
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", mnno);
        map.put("body", "buy-goods");
        map.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        map.put("totalAmount", totalAmount);
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map1));
        PaymentPresentImpl paymentPresent = new PaymentPresentImpl(this);
        paymentPresent.loadData(requestBody, getActivity());
    }

    //获取支付宝订单信息(银联)
    public void getAliOrderInfoYl(String name, String mnno, double totalAmount) {
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", mnno);
        map.put("body", "buy-goods");
        map.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        map.put("totalAmount", totalAmount);
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map1));
        // Sent to Constant.newbaseUrl.
        Observable<AliPayYinBean> observable =
                HttpManager.get().
                        localBaseUrl(Constant.newbaseUrl).
                        getApiService(ApiService.class).
                        getAliPayYin(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<AliPayYinBean>() {
            @Override
            public void onSuccess(AliPayYinBean response) {
                try {
                    // On "200" the dialog closes and appPayRequest is serialized back to JSON for
                    // PayUtils.payUtil with mode "02". mIsTopay is set after that call, so if
                    // payUtil throws, the catch runs and no status query follows.
                    if ("200".equals(response.getStatus())) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        PayUtils.payUtil(getActivity(), new Gson().toJson(response.getData().getAppPayRequest()).toString(), "02");
                        mIsTopay = true;
                    } else {
                        // Any other status shows the generic failure toast and keeps the dialog
                        // open for another try.
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }

    //获取微信订单信息
    public void getWeichatOrderInfo(String name, String mnno, double totalAmount) {
        WXPayUtil.getAliOrderInfoYinlian(getActivity(), new PayconfigCallback() {
            @Override
            public void returnId(String weixinPaySignId) {
                // An empty id does nothing and keeps the dialog open. Otherwise the dialog closes
                // and the flag is set before launching, so the status query runs when the buyer
                // returns.
                if (!TextUtils.isEmpty(weixinPaySignId)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mIsTopay = true;
                    // Values are appended as they are. For unit number A1 and amount 10.0 the path
                    // reads pages/huoqu/huoqu?unitNo=A1&body=buy-goods&subject=<subject
                    // text>&totalAmount=10.0.
                    String path = "pages/huoqu/huoqu?unitNo=" + mnno + "&body=buy-goods&subject=" + APP.getContext().getString(R.string.str_order_hz_lm_buy) + "&totalAmount=" + totalAmount;
                    WXPayUtil.launchMiniProgram(getActivity(), weixinPaySignId, path);
                }
            }
        });
    }

    //获取云闪付订单信息
    public void getYunPayInfo(String name, String mnno, double totalAmount) {
        // Uses the same four fields as the Alipay requests and is sent to Constant.newbaseUrl
        // through ApiService.getYunPayInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", mnno);
        map.put("body", "buy-goods");
        map.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        map.put("totalAmount", totalAmount);
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        String strEntity = FireGsonUtil.mapToJson(map1);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);

        Observable<YunPayInfo> observable =
                HttpManager.get().
                        localBaseUrl(Constant.newbaseUrl).
                        getApiService(ApiService.class).
                        getYunPayInfo(requestBody);
        HttpManager.get().
                subscriber(observable, new SimpleObserver<YunPayInfo>() {
                    @Override
                    public void onSuccess(YunPayInfo response) {
                        // On "200" the dialog closes and mIsTopay is set before UnionPay's
                        // UPPayAssistEx.startPay is given the transaction number tn with mode
                        // "00".
                        if ("200".equals(response.getStatus())) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            mIsTopay = true;
                            UPPayAssistEx.startPay(getActivity(), null, null, response.getData().getAppPayRequest().getTn(), "00");
                        } else {
                            ToastUtils.showShort("支付发起失败");
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShort("获取订单失败");
                    }
                });

    }

    //根据订单号发起支付
    public void placeOrderByOrderNum(String totalOrderNum) {
        // Only the total order number is sent, and it goes to Constant.baseUrl, not baseUrlF like
        // the list calls.
        Map<String, Object> map = new HashMap<>();
        map.put("totalOrderNum", totalOrderNum);
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        String strEntity = FireGsonUtil.mapToJson(map1);
        RequestBody requestBody = RequestBody.create(mediaType, strEntity);
        Observable<ProductPayBean> observable =
                HttpManager.get().
                        localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).
                        placeOrderByOrderNum(requestBody);
        HttpManager.get().
                subscriber(observable, new SimpleObserver<ProductPayBean>() {
                    @Override
                    public void onSuccess(ProductPayBean response) {
                        // On "200" the returned amount is parsed with Double.valueOf, so "12.50"
                        // becomes 12.5. The dialog opens with the returned unit number, and the
                        // list reloads from page 1. Other statuses show nothing.
                        if ("200".equals(response.getStatus())) {
                            showDialog(Double.valueOf(response.getObj().getTotalAmount()), "商品", response.getObj().getUnitNo());
                            page = 1;
                            getFenLeiListData(page);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
                    }
                });
    }

    //微信支付
    void weichatPay(WxPayInfo.DataBean data) {
        // The shared static is set before the pay call.
        Constant.PAY_WHERE = 8;
        WXPayUtil.pay(getActivity(), data);
    }

    /**
     * Any String posted on the bus lands here on the main thread, and PayResultActivity always
     * opens. "PAY_SUCCESS" gives type 1 and reloads page 1, "PAY_CANCEL" gives -2, and "PAY_FAIL"
     * or any other string gives -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        int type = -1;
        if ("PAY_SUCCESS".equals(event)) {
            type = 1;
            page = 1;
            getFenLeiListData(page);
        } else if ("PAY_FAIL".equals(event)) {
            type = -1;
        } else if ("PAY_CANCEL".equals(event)) {
            type = -2;
        }
        intent.putExtra("payType", type);
        intent.putExtra("orderType", 0);
        startActivity(intent);
    }

    protected void initListener() {
        alltype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three popup entries are built once, on the first click, then passed to
                // setItems and shown. Later clicks reuse them.
                if (goodstypelist.size() == 0) {
                    Classify.ObjBean recommendedSort = new Classify.ObjBean();
                    recommendedSort.setName(APP.getContext().getString(R.string.str_cat_view));
                    recommendedSort.setId("");
                    goodstypelist.add(recommendedSort);
                    Classify.ObjBean freeSort = new Classify.ObjBean();
                    freeSort.setName(APP.getContext().getString(R.string.str_kddd));
                    freeSort.setId("1");
                    goodstypelist.add(freeSort);
                    Classify.ObjBean pickupSort = new Classify.ObjBean();
                    pickupSort.setName(APP.getContext().getString(R.string.str_ztdd)); //自提
                    pickupSort.setId("0");
                    goodstypelist.add(pickupSort);
                    popMenu.setItems(goodstypelist);
                    popMenu.showAsDropDown(alltype);
                } else {
                    popMenu.showAsDropDown(alltype);
                }
            }
        });
        ed_order_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. An empty keyword shows the prompt,
                // and anything else reloads page 1 with the keyword. Returning false lets the
                // default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(ed_order_search.getText().toString().trim())) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nff_input_gzj));
                    } else {
                        page = 1;
                        getFenLeiListData(page);
                    }
                }
                return false;
            }
        });
        ed_order_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box triggers a reload. This restores the unfiltered list,
                // because the empty keyword is sent; typing alone does not search.
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    getFenLeiListData(page);
                }
            }
        });
        adapter.setOnItemClickListener(new OrderAdapter.onClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check guards against a click that arrives after the list shrank. The
                // detail screen uses request code 110, so closing it reloads page 1 in
                // onActivityResult.
                if (orderList != null && orderList.size() > position) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("totalOrderNum", orderList.get(position).getTotalOrderNum());
                    intent.putExtra("sellerOrderNum", orderList.get(position).getSellerOrderNum());
                    intent.putExtra("orderStatus", orderList.get(position).getOrderStatus());
                    startActivityForResult(intent, 110);
                }
            }

            @Override
            public void onPayClick(View view, int position) {
                // This fetches the payable amount and unit number first; showDialog opens only
                // when that request returns "200".
                placeOrderByOrderNum(orderList.get(position).getTotalOrderNum());
            }

            @Override
            public void onLogisticsClick(View view, int position) { //查看物流信息
                Intent intent = new Intent(mActivity, LogisticsActivity.class);
                intent.putExtra("totalOrderNum", orderList.get(position).getTotalOrderNum());
                intent.putExtra("sellerOrderNum", orderList.get(position).getSellerOrderNum());
                // The fixed "1" is passed as the type extra to the logistics screen.
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(View view, int position) { //删除订单
                // A position past the end is ignored.
                if (position < orderList.size()) {
                    deleteOrder(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum(), orderList.get(position).getOrderStatus());
                }
            }

            @Override
            public void onQuXiaoClick(View view, int position) {
                //取消
                if (orderList.size() > 0) {
                    queRenOrder(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum(), "1");
                }
            }

            @Override
            public void onQrshClick(View view, int position) {
                //确认收货
                final DdListNotifyDialog ddListNotifyDialog = new DdListNotifyDialog(mContext, 1);
                ddListNotifyDialog.setDescription(APP.getContext().getString(R.string.str_oda_qd_sh));
                ddListNotifyDialog.setSure(APP.getContext().getString(R.string.str_mga_ok));
                ddListNotifyDialog.setCancel(APP.getContext().getString(R.string.str_mga_cancel));
                ddListNotifyDialog.setCallBack(new DdListNotifyDialog.CallBack() {
                    @Override
                    public void callBack(boolean isConfirm, int type) {
                        if (type == 1) {
                            if (isConfirm) {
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

            @Override
            public void onZcgmClick(View view, int position) {
                //再次购买
                orderBuyAgain(orderList.get(position).getTotalOrderNum(), orderList.get(position).getSellerOrderNum());
            }

            @Override
            public void onShouhou(View view, int position) {
                //申请售后 returnAudit为0时还没申请售后
                if (orderList.get(position).getReturnAudit() == 0) {
                    Intent intent = new Intent(mContext, ApplyForAfterSaleActivity.class);
                    intent.putExtra("orderId", orderList.get(position).getSellerOrderNum());
                    intent.putExtra("orderstatu", orderList.get(position).getOrderStatus());
                    intent.putExtra("isActivityOrder",orderList.get(position).getGoodsType());
                    intent.putExtra("sendType",orderList.get(position).getSendType());
                    startActivityForResult(intent, 110);
                } else {
                    Intent intent1 = new Intent(mContext, ApplyForAfterSaleStatusActivity.class);
                    intent1.putExtra("returnAudit", orderList.get(position).getReturnAudit() + "");//审核状态
                    intent1.putExtra("returnStatus", orderList.get(position).getReturnStatus() + "");//售后状态
                    intent1.putExtra("orderNum", orderList.get(position).getSellerOrderNum());//子订单号
                    intent1.putExtra("list_logisticsNum", orderList.get(position).getLogisticsNum()); //物流单号
                    startActivityForResult(intent1, 110);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    //上啦加载
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Focus moves to the search box and off the list before the next page is requested.
        ed_order_search.setFocusable(true);
        recyclerView.setFocusable(false);
        // For example, from page 2 this requests page 3, and those rows are appended.
        page++;
        getFenLeiListData(page);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        ed_order_search.setFocusable(true);
        recyclerView.setFocusable(false);
        // Resetting to 1 makes the response replace all rows.
        page = 1;
        getFenLeiListData(page);
    }

    @Override
    public void success(String data) {
        // Called back by PaymentPresentImpl with raw JSON. Both "status" and "data" must be
        // present, or getString throws JSONException, which is caught and nothing is shown.
        try {
            JSONObject object = new JSONObject(data);
            String status = object.getString("status");
            String obj = object.getString("data");
            switch (status) {
                case "200":
                    // The "data" string is passed as is as the Alipay order info.
                    aliPay(obj);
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
    public void error(String msg) {
    }

    void aliPay(String info) {
        // payV2 blocks while the Alipay flow runs, so it is subscribed on the io scheduler, and
        // the result is handled on the main thread, where views and activities can be touched.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(info, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        AliPayResult alipayResult = new AliPayResult(stringStringMap);
                        alipayResult.getResult();
                        String resultStatus = alipayResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        Intent intent = new Intent(getActivity(), PayResultActivity.class);
                        int type = -1;
                        // A "9000" result closes the dialog, sets type 1 and reloads page 1. Any
                        // other result gives -1. PayResultActivity opens in both cases with
                        // orderType 0.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            dialog.dismiss();
                            type = 1;
                            page = 1;
                            getFenLeiListData(page);
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            type = -1;
                        }
                        intent.putExtra("payType", type);
                        intent.putExtra("orderType", 0);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Public hook that reloads the list from page 1.
     */
    public void wxPayCallBack() {
        page = 1;
        getFenLeiListData(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 110 is shared by the detail, after-sale and after-sale status screens. Any return
        // with it reloads page 1, whatever resultCode is.
        if (requestCode == 110) {
            page = 1;
            getFenLeiListData(page);
        }
    }

}
