/*
 * Shows a gift pack passed in the intent under "bean" and lets a logged-in user either redeem it
 * with an unused code or place a purchase order for it. initView reads the pack once and fills the
 * image and price views from it. Both click paths require a non-empty user id and pass the
 * fast-double-click guard before sending any request. Redeeming fetches the order list and opens
 * the choose dialog only when at least one order comes back. Buying posts an order for the pack id
 * and, on status 200, forwards the pack and the payment info to PayOrderActivity.
 */
package com.video.yx.edu.common.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.common.bean.LiBaoOrderInfo;
import com.video.yx.edu.common.bean.PayInfoBean;
import com.video.yx.edu.common.bean.Shop_LiBao;
import com.video.yx.edu.common.dialog.DuiHuanChooseDialog;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NoFastClickUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换礼包
 */
public class AdvertisingDetailActivity extends BaseActivity {

    @BindView(R.id.iv_aad_all)
    ImageView ivaadall;
    /**
     * Shows the market price minus the promotion price, computed in initView.
     */
    @BindView(R.id.tv_aad_yjPrice)
    TextView yijian;
    @BindView(R.id.tv_aad_price)
    TextView xianjia;
    /**
     * Market price, drawn with a strike-through line in initView.
     */
    @BindView(R.id.yuanjia)
    TextView yuanjia;
    @BindView(R.id.ll_aad_topLogin)
    LinearLayout llAadTopLogin;
    @BindView(R.id.et_aad_telPhone)
    EditText etAadTelPhone;
    @BindView(R.id.et_aad_telCode)
    EditText etAadTelCode;
    @BindView(R.id.iv_aad_lbdh)
    ImageView ivAadLbdh;
    @BindView(R.id.tv_aad_getCode)
    TextView tvAadGetCode;
    /**
     * Holds the orders from the last successful getOrderList response; it is cleared and refilled
     * each time and only decides whether the dialog opens.
     */
    private List<LiBaoOrderInfo.ObjBean> mList;
    private DuiHuanChooseDialog chooseDialog;
    /**
     * Pack from the launching intent. Its id keys the purchase order, and the object itself is
     * forwarded to the pay screen.
     */
    private Shop_LiBao.Objbean objbean;

    @OnClick({R.id.iv_aad_lbdh, R.id.tv_aad_nowBuy})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_aad_lbdh:
                // Without a user id the login screen opens and no request is sent.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(AdvertisingDetailActivity.this);
                    ToastUtils.showShort("请登录");
                    return;
                }
                if (NoFastClickUtils.isFastDoubleClick()) {//防止两次点击
                    return;
                }
                // The choose dialog opens only later, once this request returns.
                getOrderList();

                break;
            case R.id.tv_aad_nowBuy:
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(AdvertisingDetailActivity.this);
                    ToastUtils.showShort("请登录");
                    return;
                }
                if (NoFastClickUtils.isFastDoubleClick()) {//防止两次点击
                    return;
                }
                //下购买订单
                bigGiftPackPlaceAnOrder(objbean.getId());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adv_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        mList = new ArrayList<>();
        // Every view fill below and the buy click read this object, so it must be present in the
        // intent as a Shop_LiBao.Objbean.
        objbean = (Shop_LiBao.Objbean) getIntent().getSerializableExtra("bean");

        GlideUtil.setImgUrl(this, objbean.getPromotionActivityImg(), ivaadall);
        yuanjia.setText(objbean.getMarketPrice());
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        xianjia.setText(objbean.getPromotionPrice());
        // Both prices are parsed as doubles and the difference is turned into text by
        // concatenation, e.g. market "99" and promotion "59" give "40.0". A non-numeric price
        // makes parseDouble throw.
        yijian.setText(Double.parseDouble(objbean.getMarketPrice()) - Double.parseDouble(objbean.getPromotionPrice()) + "");

    }

    /**
     * 使用兑换券的弹框
     */
    private void showChooseDialog(LiBaoOrderInfo liBaoOrderInfo) {
        // Each call builds a new dialog and replaces the field, handing it the activity's handler
        // and the full order response.
        chooseDialog = new DuiHuanChooseDialog(this, getHandler(), liBaoOrderInfo);
        chooseDialog.showDialog();
    }

    /**
     * 获取未使用的礼包兑换码
     */
    private void getOrderList() {

        // The response arrives as a raw JSON string and is parsed by hand in onSuccess.
        Observable ob = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).bigGiftPackOrderList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(ob, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("GiftPack", "获取订单列表==" + result);

                try {
                    LiBaoOrderInfo liBaoOrderInfo = new Gson().fromJson(result, LiBaoOrderInfo.class);

                    // Only status 200 is acted on; any other status does nothing.
                    if (200 == liBaoOrderInfo.getStatus()) {
                        mList.clear();
                        // A null obj leaves the list empty, which leads to the toast branch.
                        if (liBaoOrderInfo.getObj() != null)
                            mList.addAll(liBaoOrderInfo.getObj());
                        if (mList != null && mList.size() > 0) {

                            showChooseDialog(liBaoOrderInfo);
                        } else {
                            ToastUtils.showShort("暂无法对兑换");
                        }
                    }


                } catch (Exception e) {
                    // Parse errors are only printed; the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Request failures show the message passed to SimpleObserver.
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * 大礼包下订单
     */
    private void bigGiftPackPlaceAnOrder(String objbeanId) {

        // objbeanId is the id of the pack read from the intent.
        Observable ob = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).bigGiftPackPlaceAnOrder(RequestUtil.getHeaders(), objbeanId);
        HttpManager.get().subscriber(ob, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("GiftPack", "result==" + result);

                try {
                    //解析成对象
                    PayInfoBean payInfoBean = new Gson().fromJson(result, PayInfoBean.class);
                    // Status 200 opens PayOrderActivity with the pack under "bean" and the payment
                    // object under "payInfoBean". Any other status shows the server message
                    // instead.
                    if (payInfoBean != null && 200 == payInfoBean.getStatus()) {
                        Intent intent = new Intent();
                        intent.setClass(AdvertisingDetailActivity.this, PayOrderActivity.class);
                        intent.putExtra("bean", objbean);
                        intent.putExtra("payInfoBean", payInfoBean.getObj());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(payInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }
}
