/*
 * Confirms a shopping-cart order and then pays for it. initView reads the total, item count and
 * per-seller product list from the launching Intent, shows them through AffirmOrderAdapter, loads
 * the user's addresses and fetches which payment channels are enabled. On commit, the address and
 * each seller's delivery mode and items are checked; doData then groups the items by seller and
 * InputOrder submits them. The returned unitNo, body and subject are kept in fields that every
 * payment request reads, so InputOrder must succeed before showDialog offers the channels. Alipay
 * runs inside the app and its result opens PayResultActivity; the other channels hand off to an
 * outside app, set mIsTopay, and onResume queries the order status when the user comes back.
 */
package com.video.yx.shoping.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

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
import com.video.yx.help.bean.WxPaybean;
import com.video.yx.help.impl.PaymentPresentImpl;
import com.video.yx.help.present.PaymentView;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.shoping.AddressListActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Address;
import com.video.yx.shoping.adapter.AffirmOrderAdapter;
import com.video.yx.shoping.http.PayconfigCallback;
import com.video.yx.shoping.mode.OrderInfo;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.shoping.mode.ShopCartInfo;
import com.video.yx.shoping.mode.Shoporder;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.PayUtils;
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

import java.text.DecimalFormat;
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

public class AffirmCartOrderActivity extends BaseActivity implements View.OnClickListener, PaymentView, AffirmOrderAdapter.HejiMoneyListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.recycler_order)
    RecyclerView mRecyclerOrder;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rel_address)
    RelativeLayout mRelAddress;
    @BindView(R.id.iv_dizhi)
    ImageView mIvDizhi;
    @BindView(R.id.iv_jinru)
    ImageView mIvJinru;
    @BindView(R.id.rel_no_address)
    RelativeLayout mRelNoAddress;
    @BindView(R.id.tv_no_address)
    TextView mTvNoAddress;
    @BindView(R.id.view)
    View mView;
    /**
     * Starts as the Intent's "totalPrice" and is overwritten by heji; it is sent as the total in
     * the order request and in every payment request, and shown in the pay dialog.
     */
    private double mTotalMoney;
    /**
     * Written only by heji, which also uses it to refresh the item-count header.
     */
    private int mTotalCount;
    /**
     * Cart items grouped by seller, read from the Intent; each entry carries the seller's delivery
     * mode, remarks and goods list, and doData builds one OrderInfo from each entry.
     */
    private List<ShopCartInfo.ObjBean.ListBean> mList;
    /**
     * Stays null until GetAddress or onActivityResult sets it; the commit button refuses to submit
     * while it is empty.
     */
    private String mAddressId;
    /**
     * A new pay dialog is built on each showDialog call; the payment callbacks dismiss it when
     * they hand off or succeed.
     */
    private Dialog mDialog;
    /**
     * Order number returned by InputOrder; the payment requests, the mini-program path and the
     * status query in onResume all identify the order by it.
     */
    private String mUnitNo;
    private String mBody;
    private String mSubject;
    /**
     * Null until the pay-list request returns status "200"; while it is null, showDialog hides
     * every channel row that it gates.
     */
    private PayTypeBean.PayTypeBen payObj;
    /**
     * Set just before or after control passes to an outside payment app, so that the next onResume
     * knows to ask the server for the order status.
     */
    private boolean mIsTopay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //以前调用支付后标记返回后查询支付状态
        if (mIsTopay) {
            mIsTopay = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));
            PayUtils.getOrderStatus(AffirmCartOrderActivity.this, mUnitNo, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String status) {
                    int statue;
                    // A "200" status maps to payType 1 and anything else, null included, maps to
                    // -1. These are the same extras the Alipay path sends to PayResultActivity,
                    // and this screen finishes either way.
                    if ("200".equals(status)) {
                        statue = 1;
                    } else {
                        statue = -1;
                    }
                    Intent intent1 = new Intent(AffirmCartOrderActivity.this, PayResultActivity.class);
                    intent1.putExtra("payType", statue);
                    intent1.putExtra("orderType", 1);
                    startActivity(intent1);
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirm_cart_order;
    }

    @Override
    protected void initView() {
        // The address request is started first. The totals below come from the Intent and are
        // later replaced by heji whenever the adapter reports new figures.
        GetAddress();
        // If the extra is missing, the total is 0 and the header shows that until the adapter
        // calls heji.
        mTotalMoney = getIntent().getDoubleExtra("totalPrice", 0);
        int totalNum = getIntent().getIntExtra("totalNum", 0);
        mTvCount.setText(APP.getContext().getString(R.string.str_order_total) + totalNum + APP.getContext().getString(R.string.str_adapter_jian));
        mTvTotal.setText("¥" + Utils.formatDouble(mTotalMoney));
        // Unchecked cast of the serialized list. If the extra is absent, mList is null: the commit
        // checks skip it and doData sends no order.
        mList = (List<ShopCartInfo.ObjBean.ListBean>) getIntent().getSerializableExtra("productList");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerOrder.setLayoutManager(llm);
        AffirmOrderAdapter matterAdapter = new AffirmOrderAdapter(this, mList);
        // Registering this activity lets the adapter push recalculated totals back through heji.
        matterAdapter.setHejiListener(this);
        mRecyclerOrder.setAdapter(matterAdapter);
        // Runs without a progress observer, so the dialog can be opened before it answers; in that
        // case payObj is still null and the gated channel rows are hidden.
        getPayTypeHttp();
    }

    /**
     * 获取支付列表接口
     */
    private void getPayTypeHttp() {
        // The map starts empty, so the body carries only what RequestUtil.getRequestData adds to
        // it.
        Map<String, Object> map = new HashMap<>();
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<PayTypeBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .getPayList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<PayTypeBean>() {

            @Override
            public void onSuccess(PayTypeBean result) {
                // A response other than "200" leaves payObj as it was, and an error only shows a
                // toast.
                if (result != null &&
                        ("200".equals(result.getStatus()))) {
                    payObj = result.getObj();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });

    }


    @Override
    @OnClick({R.id.iv_back, R.id.rel_address, R.id.rel_no_address, R.id.tv_commit})
    public void onClick(View view) {
        // Bound through ButterKnife to the back button, both address rows and the commit button.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_address:
            // Both address rows open the address list. The chosen address comes back in
            // onActivityResult, which matches on result code 100 and does not check this request
            // code.
            case R.id.rel_no_address:
                intent = new Intent(this, AddressListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_commit:
                // Both the shown address text and the stored id must be non-empty. After a failed
                // address load, for example, the id is still null and submission is refused.
                if (TextUtils.isEmpty(mTvAddress.getText().toString().trim()) ||
                        TextUtils.isEmpty(mAddressId)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_order_add_sh_address));
                } else {
                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // A seller whose delivery mode is still -1 stops the submission with
                            // the delivery-mode prompt, and the first such seller ends the scan.
                            if (mList.get(i).getPrisongMode() == -1) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.peisongfangshi));
                                return;
                            }
                            for (int j = 0; j < mList.get(i).getGoodsCardListVOList().size(); j++) {
                                // Any item whose isSame() is false stops the submission with a
                                // message naming that item's seller.
                                if (!mList.get(i).getGoodsCardListVOList().get(j).isSame()) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.move) + mList.get(i).getSellerName() + APP.getContext().getString(R.string.notzhi));
                                    return;
                                }
                            }
                        }
                    }
                    // Reached also when mList is null or empty; doData then builds nothing and
                    // sends no request.
                    doData();
                }
                break;

        }
    }

    /**
     * Turns mList into the order payload: one OrderInfo per seller with its id, delivery mode and
     * remarks, holding one SellerGoodsBean per item with spec id, count and postage. The list is
     * then submitted through InputOrder. With a null or empty list nothing is sent.
     */
    public void doData() {
        ArrayList<OrderInfo> seller = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setSellerId(mList.get(i).getSellerId());
                orderInfo.setSendType(mList.get(i).getPrisongMode());
                orderInfo.setRemarks(mList.get(i).getRemarks());
                List<OrderInfo.SellerGoodsBean> gooodsBeans = new ArrayList<>();
                for (int j = 0; j < mList.get(i).getGoodsCardListVOList().size(); j++) {
                    OrderInfo.SellerGoodsBean goodsBean = new OrderInfo.SellerGoodsBean();
                    goodsBean.setGoodsSpeId(mList.get(i).getGoodsCardListVOList().get(j).getGoodsSpeId());
                    goodsBean.setGoodsSpeNum(mList.get(i).getGoodsCardListVOList().get(j).getGoodsSpeNum());
                    goodsBean.setGoodsPostage(mList.get(i).getGoodsCardListVOList().get(j).getGoodsPostage());
                    gooodsBeans.add(goodsBean);
                }
                orderInfo.setSellerGoods(gooodsBeans);
                seller.add(orderInfo);
            }
            InputOrder(seller);
        }
    }

    /**
     * 获取地址列表
     */
    public void GetAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("regUserId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<Address> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .getAddress(body);
        // Fills the address block from the user's saved addresses, or shows the no-address row
        // when the list is empty.
        HttpManager.get().subscriber(observable, new ProgressObserver<Address>(this) {

            @Override
            public void onSuccess(Address result) {
                if (result.getStatus().equals("200")) {
                    if (result.getObj() != null && result.getObj().size() != 0) {
                        mRelNoAddress.setVisibility(View.GONE);
                        mRelAddress.setVisibility(View.VISIBLE);
                        List<Address.ObjBean> list = new ArrayList<>();
                        // The scan stops at the first address whose state is 1, so the list holds
                        // at most one entry. For states [0, 1, 1] the one at index 1 is chosen.
                        for (int i = 0; i < result.getObj().size(); i++) {
                            if (result.getObj().get(i).getState() == 1) {
                                list.add(result.getObj().get(i));
                                break;
                            }
                        }
                        // When no address has state 1, the first address in the response is used.
                        // The text here has no consignee label, unlike the text set in
                        // onActivityResult.
                        if (list.size() == 1) {
                            mTvAddress.setText(list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getTown() + list.get(0).getStreet());
                            mTvName.setText(list.get(0).getConsignee());
                            mTvPhone.setText(list.get(0).getPhone());
                            mAddressId = list.get(0).getId();
                        } else {
                            mTvAddress.setText(result.getObj().get(0).getProvince() + result.getObj().get(0).getCity() + result.getObj().get(0).getTown() + result.getObj().get(0).getStreet());
                            mTvName.setText(result.getObj().get(0).getConsignee());
                            mTvPhone.setText(result.getObj().get(0).getPhone());
                            mAddressId = result.getObj().get(0).getId();
                        }
                    } else {
                        // With no saved addresses mAddressId keeps its earlier value, null on
                        // first load, so commit asks the user to add an address.
                        mRelNoAddress.setVisibility(View.VISIBLE);
                        mRelAddress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a non-null Intent that holds a serialized "address" is taken;
        // any other result leaves the current address as it is.
        if (resultCode == 100 && data != null) {
            Address.ObjBean bean = (Address.ObjBean) data.getSerializableExtra("address");
            if (bean != null) {
                mRelNoAddress.setVisibility(View.GONE);
                mRelAddress.setVisibility(View.VISIBLE);
                // The picked address is shown with the consignee-address label in front and
                // replaces both the text and mAddressId used by commit.
                mTvAddress.setText(APP.getContext().getString(R.string.str_order_consignee_address) + bean.getProvince() + bean.getCity() + bean.getTown() + bean.getStreet());
                mTvName.setText(bean.getConsignee());
                mTvPhone.setText(bean.getPhone());
                mAddressId = bean.getId();
            }
        }
    }

    /**
     * 提交订单
     */
    public void InputOrder(ArrayList<OrderInfo> seller) {
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("buyerNo", AccountUtils.getUserNo());
        map.put("buyerAddressId", mAddressId);
        // The total is sent as a string built from the double, so 12.5 becomes "12.5". The payment
        // requests send the same value as a number.
        map.put("totalMoney", mTotalMoney + "");
        // The per-seller OrderInfo list is serialized into the JSON body together with the buyer
        // fields.
        map.put("sellerList", seller);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .shopCartProductOrder(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String result) {
                // The response arrives as a raw string and is parsed here with Gson into
                // Shoporder.
                Shoporder shoporder = new Gson().fromJson(result, Shoporder.class);
                if (shoporder.getStatus().equals("200")) {
                    // These three values are kept for the payment requests and the mini-program
                    // path that the dialog can start next.
                    mUnitNo = shoporder.getObj().getUnitNo();
                    mBody = shoporder.getObj().getBody();
                    mSubject = shoporder.getObj().getSubject();
                    // The pay dialog opens only after the order exists on the server.
                    showDialog();
                } else {
                    // A non-"200" order response shows the server message, and the pay dialog does
                    // not open.
                    ToastUtils.showErrorCode(shoporder.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    public void showDialog() {
        // A fresh dialog and view tree are built on every call, and the field is pointed at the
        // newest one.
        mDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        mDialog.setContentView(contentView);
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
        ImageView imgClose = (ImageView) contentView.findViewById(R.id.img_close);
        RadioButton btnWechatPay = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay);
        RadioButton btnWechatPayXiao = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay_xiao);
        RadioButton btnZfbPay = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay);
        RadioButton btnYunPay = (RadioButton) contentView.findViewById(R.id.btn_yun_pay);
        RadioButton btnZfbPayYl = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay_yl);
        RelativeLayout zffPayLayout = contentView.findViewById(R.id.rl_zfb_pay);
        View zffPayLine = contentView.findViewById(R.id.vw_pay_zfb);
        RelativeLayout zffPayYLLayout = contentView.findViewById(R.id.rl_zfb_pay_yl);
        View zffPayYLLine = contentView.findViewById(R.id.vw_zfb_pay_yl);
        RelativeLayout ysfPayLayout = contentView.findViewById(R.id.rl_ysf_pay);
        View ysfPayLine = contentView.findViewById(R.id.vw_ysf_pay);
        RelativeLayout wxPayLayout = contentView.findViewById(R.id.rl_wxPay);
        RelativeLayout wxPayXiaoLayout = contentView.findViewById(R.id.rl_wxPay_xiao);
        View wxPayLine = contentView.findViewById(R.id.vw_wxPay);
        // Each channel row and its divider are shown only when the matching payObj flag equals 1.
        // The second WeChat row is not toggled here and keeps the visibility set in its layout.
        if (payObj != null && payObj.getUnionWechatPay() == 1) {
            wxPayLayout.setVisibility(View.VISIBLE);
            wxPayLine.setVisibility(View.VISIBLE);
        } else {
            wxPayLayout.setVisibility(View.GONE);
            wxPayLine.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getAliPay() == 1) {
            zffPayLayout.setVisibility(View.VISIBLE);
            zffPayLine.setVisibility(View.VISIBLE);
        } else {
            zffPayLayout.setVisibility(View.GONE);
            zffPayLine.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getUnionAliPay() == 1) {
            zffPayYLLayout.setVisibility(View.VISIBLE);
            zffPayYLLine.setVisibility(View.VISIBLE);
        } else {
            zffPayYLLayout.setVisibility(View.GONE);
            zffPayYLLine.setVisibility(View.GONE);
        }
        if (payObj != null && payObj.getCloudPay() == 1) {
            ysfPayLayout.setVisibility(View.VISIBLE);
            ysfPayLine.setVisibility(View.VISIBLE);
        } else {
            ysfPayLayout.setVisibility(View.GONE);
            ysfPayLine.setVisibility(View.GONE);
        }
        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.checkbox);
        TextView tvAgment = (TextView) contentView.findViewById(R.id.tv_agment);
        Button btnPay = (Button) contentView.findViewById(R.id.btn_pay);
        // The agreement box starts checked, so paying right away is allowed unless the user
        // unticks it.
        checkBox.setChecked(true);
        // The dialog cannot be dismissed by a touch outside it, so the user leaves it only through
        // the close button or a payment hand-off.
        mDialog.setCanceledOnTouchOutside(false);
        // The pattern always gives two decimals and at least one integer digit: 12.5 shows as
        // "12.50" and 0.5 as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        Double de = new Double(mTotalMoney);
        String p = decimalFormat.format(de);
        tvPrice.setText("¥" + p);
        tvName.setText(APP.getContext().getString(R.string.str_order_shops));
        //设置dialog显示位置
        mDialog.getWindow().setGravity(Gravity.CENTER);
        //设置dialog弹出时候的动画
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mDialog.show();//显示对话框
        //关闭按钮
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                Toast.makeText(AffirmCartOrderActivity.this, APP.getContext().getString(R.string.orderok), Toast.LENGTH_LONG).show();
                finish();
            }
        });
        // Opens the payment agreement page in the in-app web view.
        tvAgment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AffirmCartOrderActivity.this, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCOL_PAY);
                startActivity(intent);
            }
        });
        // Payment runs only while the agreement box is checked. Each checked channel starts its
        // own request, and both WeChat buttons lead to the same mini-program flow.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    if (btnWechatPay.isChecked()) {
                        getWeichatOrderInfo();
                    }
                    if (btnWechatPayXiao.isChecked()) {
                        getWeichatOrderInfo();
                    }
                    if (btnZfbPay.isChecked()) {
                        getAliOrderInfo();
                    }
                    if (btnYunPay.isChecked()) {
                        getYunPayInfo();
                    }
                    if (btnZfbPayYl.isChecked()) {
                        getAliOrderInfoYinLian();
                    }
                } else {
                    MyToast.show(AffirmCartOrderActivity.this, APP.getContext().getString(R.string.str_order_agree_xy));

                }
            }
        });
        // Each row and its radio button share one body: check this channel and clear the other
        // four. After any of these clicks exactly one of the five buttons is checked, so the pay
        // button starts a single channel.
        wxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPay.setChecked(true);
                btnWechatPayXiao.setChecked(false);
                btnZfbPay.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        btnWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPay.setChecked(true);
                btnWechatPayXiao.setChecked(false);
                btnZfbPay.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        wxPayXiaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPayXiao.setChecked(true);
                btnWechatPay.setChecked(false);
                btnZfbPay.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        btnWechatPayXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPayXiao.setChecked(true);
                btnWechatPay.setChecked(false);
                btnZfbPay.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPayYl.setChecked(false);
            }
        });
        zffPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPay.setChecked(false);
                btnWechatPayXiao.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPay.setChecked(true);
                btnZfbPayYl.setChecked(false);
            }
        });
        btnZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPay.setChecked(false);
                btnWechatPayXiao.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPay.setChecked(true);
                btnZfbPayYl.setChecked(false);
            }
        });
        zffPayYLLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnWechatPay.setChecked(false);
                btnWechatPayXiao.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPay.setChecked(false);
                btnZfbPayYl.setChecked(true);
            }
        });
        btnZfbPayYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnWechatPay.setChecked(false);
                btnWechatPayXiao.setChecked(false);
                btnYunPay.setChecked(false);
                btnZfbPay.setChecked(false);
                btnZfbPayYl.setChecked(true);
            }
        });
        ysfPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPay.setChecked(false);
                btnWechatPayXiao.setChecked(false);
                btnZfbPay.setChecked(false);
                btnYunPay.setChecked(true);
                btnZfbPayYl.setChecked(false);
            }
        });
        btnYunPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechatPay.setChecked(false);
                btnWechatPayXiao.setChecked(false);
                btnZfbPay.setChecked(false);
                btnYunPay.setChecked(true);
                btnZfbPayYl.setChecked(false);
            }
        });
    }

    /**
     * 支付宝订单
     */
    public void getAliOrderInfo() {
        // Sends the order fields to PaymentPresentImpl with this activity as the PaymentView. The
        // answer arrives in success(), which hands the "data" string to aliPay.
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", mUnitNo);
        map.put("body", mBody);
        map.put("subject", mSubject);
        map.put("totalAmount", mTotalMoney);
        map = RequestUtil.getRequestData(map);
        PaymentPresentImpl presenter = new PaymentPresentImpl(this);
        presenter.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map)), this);
    }

    /**
     * 支付宝银联订单
     */
    public void getAliOrderInfoYinLian() {
        // Same order fields as the Alipay request, but sent to the newbaseUrl service. The
        // returned payment request is handed to PayUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", mUnitNo);
        map.put("body", mBody);
        map.put("subject", mSubject);
        map.put("totalAmount", mTotalMoney);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<AliPayYinBean> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class)
                .getAliPayYin(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<AliPayYinBean>(mContext) {

            @Override
            public void onSuccess(AliPayYinBean result) {
                try {
                    if ("200".equals(result.getStatus())) {
                        if (mDialog != null) {
                            // The dialog is dismissed before the outside payment app is started,
                            // so it is gone when the user returns.
                            mDialog.dismiss();
                        }
                        // The nested appPayRequest object is written back to JSON and passed with
                        // channel code "02".
                        PayUtils.payUtil(mActivity, new Gson().toJson(result.getData().getAppPayRequest()).toString(), "02");
                        // Set after the hand-off so the return to this screen triggers the status
                        // query in onResume.
                        mIsTopay = true;
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (Exception e) {
                    // A malformed success response is only printed, so the user sees no message
                    // and the dialog stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /** Escapes '%', '&', '=' and '#' of a query value; other characters are sent as they are. */
    private static String queryValue(String value) {
        // "%" is replaced first so the escapes added afterwards are not escaped again: "a&b%"
        // becomes "a%26b%25". A null value stays null, and string concatenation then writes it as
        // "null".
        return value == null ? null : value.replace("%", "%25").replace("&", "%26").replace("=", "%3D").replace("#", "%23");
    }

    /**
     * 调用微信小程序
     */
    public void getWeichatOrderInfo() {
        // Asks WXPayUtil for a mini-program id. An empty id does nothing, so the dialog stays open
        // and no status query is queued.
        WXPayUtil.getAliOrderInfoYinlian(this, new PayconfigCallback() {
            @Override
            public void returnId(String originalId) {
                if (!TextUtils.isEmpty(originalId)) {
                    // Marked before launching, so coming back from the mini program makes onResume
                    // query the order status.
                    mIsTopay = true;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Body and subject have the characters that would split the query escaped. With unitNo "A1" and a total of 12.5, the path ends in
                    // "unitNo=A1&body=...&subject=...&totalAmount=12.5".
                    String path = "pages/huoqu/huoqu?unitNo=" + mUnitNo + "&body=" + queryValue(mBody) + "&subject=" + queryValue(mSubject) + "&totalAmount=" + mTotalMoney;
                    WXPayUtil.launchMiniProgram(AffirmCartOrderActivity.this, originalId, path);
                }
            }
        });


    }

    /**
     * 预下单获取订单信息
     */
    public void getYunPayInfo() {
        // Builds the same order fields as the other channels and asks the newbaseUrl service for a
        // UnionPay transaction.
        Map<String, Object> map = new HashMap<>();
        map.put("unitNo", mUnitNo);
        map.put("body", mBody);
        map.put("subject", mSubject);
        map.put("totalAmount", mTotalMoney);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<YunPayInfo> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class)
                .getYunPayInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<YunPayInfo>() {
            @Override
            public void onSuccess(YunPayInfo result) {
                if ("200".equals(result.getStatus())) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    mIsTopay = true;
                    // Passes the transaction number from the response to the UnionPay SDK with
                    // mode "00". mIsTopay is set first, so returning here queries the order
                    // status.
                    UPPayAssistEx.startPay(AffirmCartOrderActivity.this, null, null, result.getData().getAppPayRequest().getTn(), "00");
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Network or server failures show a fixed order-failure text instead of the server
                // message.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }

    @Override
    protected void initListener() {

    }

    void weichatPay(WxPaybean.DataBean iDataBean) {
        Constant.CURRENT_ACTIVITY = 0;
    }


    @Override
    public void success(String data) {
        // The PaymentView callback for getAliOrderInfo. Both "status" and "data" must be present;
        // a missing key throws JSONException, which is only printed, so nothing is shown.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String str_pay = jsonObject.getString("status");
            String str_data = jsonObject.getString("data");
            // Only a "200" status passes the order string on to the Alipay SDK.
            if ("200".equals(str_pay)) {
                aliPay(str_data);
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付的主方法
     */
    void aliPay(String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the
        // result is handled on the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(AffirmCartOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        // The SDK result map is wrapped in AliPayResult to read its status code.
                        AliPayResult payResult = new AliPayResult((Map<String, String>) stringStringMap);
                        String resultInfo = payResult.getResult();
                        int stauts;
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // The dialog is dismissed only on success. On failure the activity
                            // finishes anyway, which takes the dialog with it.
                            mDialog.dismiss();
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_adapter_pay_success));
                            stauts = 1;
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            stauts = -1;
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_order_pay_fail));
                        }
                        // Both outcomes open PayResultActivity with payType 1 or -1 and orderType
                        // 1, the same extras that onResume sends, and close this screen.
                        Intent intent = new Intent(AffirmCartOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("payType", stauts);
                        intent.putExtra("orderType", 1);
                        startActivity(intent);
                        finish();
                    }
                });

    }

    @Override
    public void error(String error) {

    }

    @Override
    public void heji(double totomoney, int totalCount) {
        // The adapter's figures replace the Intent total, so later order and payment requests send
        // this value. If the adapter reports 25.0 and 3, the header shows a count of 3 and the
        // total as ¥ with Utils.formatDouble(25.0).
        mTotalMoney = totomoney;
        mTotalCount = totalCount;
        mTvCount.setText(APP.getContext().getString(R.string.str_order_total) + mTotalCount + APP.getContext().getString(R.string.str_adapter_jian));
        mTvTotal.setText("¥" + Utils.formatDouble(totomoney));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // EventBus string events are delivered on the main thread. Only "PAY_SUCCESS" closes the
        // screen; "PAY_FAIL" and "PAY_CANCEL" only show a toast, and any other string is ignored.
        if ("PAY_SUCCESS".equals(msg)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_adapter_pay_success));
            finish();
        } else if ("PAY_FAIL".equals(msg)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_order_pay_fail));
        } else if ("PAY_CANCEL".equals(msg)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.nopay));
        }
    }


}
