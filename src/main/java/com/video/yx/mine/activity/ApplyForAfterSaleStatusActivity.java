/*
 * Loads one after-sale record by orderNum and renders it in show. Every action on the page goes
 * through submit: sending the return parcel, confirming receipt, and accepting or rejecting a
 * seller offer. On status 200, submit reloads the record, so the views are always rebuilt from the
 * server's state. detail keeps the last record for copying its tracking number, and goods is the
 * list the adapter shares, refilled on each load. Which blocks show depends only on returnStatus,
 * returnAudit and whether tracking numbers are present.
 */
package com.video.yx.mine.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.TuihuanAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.ShouhouDetailinfo;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.shops.weiget.ShopPicView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 售后详情（"orderNum" 为商家订单号）：类型与处理状态、退款金额与数量、原因与凭证、商品、售后编号与时间。
 * 商家同意退货或换货后填写寄回的快递；换货商家发出后可确认收货；被拒绝可重新申请。
 * returnStatus：1 退货退款、2 换货、3 仅退款；returnAudit：0 待处理、1 商家同意、2 已完成、3 商家已拒绝、4 商家提出方案待买家确认、5 买家拒绝了该方案。
 */
public class ApplyForAfterSaleStatusActivity extends BaseActivity {

    @BindView(R.id.iv_ascB_back)
    ImageView ivAscBBack;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_ascB_title)
    TextView tvAscBTitle;
    @BindView(R.id.rl_ascB_title)
    RelativeLayout rlAscBTitle;
    @BindView(R.id.tv_ascB_state)
    TextView tvAscBState;
    @BindView(R.id.tv_ascB_desc_shops)
    TextView tvAscBDesc;
    @BindView(R.id.iv_ascB_status)
    ImageView ivAscBStatus;
    @BindView(R.id.tv_ascB_kuaiDiInfo)
    TextView tvAscBKuaiDiInfo;
    @BindView(R.id.ll_ascB_kuiaDi)
    LinearLayout llAscBKuiaDi;
    @BindView(R.id.tv_ascB_more)
    TextView tvAscBMore;
    @BindView(R.id.tv_ascB_numDesc)
    TextView tvAscBNumDesc;
    @BindView(R.id.tv_ascB_count)
    TextView tvAscBCount;
    @BindView(R.id.tv_ascB_moneyDesc)
    TextView tvAscBMoneyDesc;
    @BindView(R.id.tv_ascB_refundAmount)
    TextView tvAscBRefundAmount;
    @BindView(R.id.tv_ascB_reasonDesc)
    TextView tvAscBReasonDesc;
    @BindView(R.id.tv_ascB_refundReason)
    TextView tvAscBRefundReason;
    @BindView(R.id.tv_ascB_quDesc)
    TextView tvAscBQuDesc;
    @BindView(R.id.spv_ascB_shopImg)
    ShopPicView spvAscBShopImg;
    @BindView(R.id.tv_ascB_afterNumber)
    TextView tvAscBAfterNumber;
    @BindView(R.id.tv_ascB_textCopy)
    TextView tvAscBTextCopy;
    @BindView(R.id.tv_ascB_afterTime)
    TextView tvAscBAfterTime;
    @BindView(R.id.tv_cxsq)
    TextView tvCxsq;
    @BindView(R.id.tv_ascB_refuse)
    TextView tvAscBRefuse;
    @BindView(R.id.tv_ascB_agree)
    TextView tvAscBAgree;
    @BindView(R.id.ll_ascB_okState)
    LinearLayout llAscBOkState;
    @BindView(R.id.rl_tkje)
    RelativeLayout rl_tkje;
    @BindView(R.id.et_amd_inputCompany)
    TextView etAmdInputCompany;
    @BindView(R.id.tv_amd_code)
    EditText tvAmdCode;
    @BindView(R.id.rl_amd_top)
    RelativeLayout rlAmdTop;
    @BindView(R.id.tv_ascB_zuiXinPosInfo)
    TextView tvAmdLastPosition;
    @BindView(R.id.tv_ascB_zuiXinTime)
    TextView tvAmdKuaiDiTime;
    @BindView(R.id.ll_amd_faHuo)
    LinearLayout ll_amd_faHuo;
    @BindView(R.id.ll_amd_userAddressAndPhoneInfo)
    LinearLayout ll_amd_userAddressAndPhoneInfo;
    @BindView(R.id.rl_ascB_kuaiDiInfo)
    RelativeLayout rl_ascB_kuaiDiInfo;
    @BindView(R.id.tv_acd_userName)
    TextView tv_acd_userName;
    @BindView(R.id.tv_acd_userTel)
    TextView tv_acd_userTel;
    @BindView(R.id.tv_acd_userAddress)
    TextView tv_acd_userAddress;
    @BindView(R.id.tv_qrsk)
    TextView tv_qrsk;
    @BindView(R.id.tv_shenheTime)
    TextView tv_shenheTime;
    @BindView(R.id.ll_shenhe_time)
    LinearLayout ll_shenhe_time;
    @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
    TextView tv_time;

    /**
     * Merchant order number, taken only from the intent; every request on this page sends it with
     * the user id.
     */
    private String orderNum;
    /**
     * Last record shown; null until a load succeeds.
     */
    private ShouhouDetailinfo.ObjBean detail;
    /**
     * The adapter holds this same list, so it is refilled in place, never replaced.
     */
    private final List<ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean> goods = new ArrayList<>();
    private TuihuanAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_after_sale_status;
    }

    @Override
    protected void initView() {
        orderNum = getIntent().getStringExtra("orderNum");
        adapter = new TuihuanAdapter(this, goods);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        loadDetail();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Serialises the map, as processed by RequestUtil.getRequestData, into a JSON body; every
     * request here goes through it.
     */
    private RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("orderNum", orderNum);
        Observable<ShouhouDetailinfo> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class).afterSalesDetail(body(map));
        // ProgressObserver is tied to this activity for both the first load and each reload after
        // an action.
        HttpManager.get().subscriber(observable, new ProgressObserver<ShouhouDetailinfo>(this) {
            @Override
            public void onSuccess(ShouhouDetailinfo result) {
                // A non-200 status or a missing obj only shows the message, so the page keeps
                // whatever it last showed.
                if ("200".equals(result.getStatus()) && result.getObj() != null) {
                    show(result.getObj());
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void show(ShouhouDetailinfo.ObjBean obj) {
        detail = obj;
        // Any type other than 2 or 3, null included, gets the return-and-refund title.
        String type = obj.getReturnStatus();
        tvAscBTitle.setText(APP.getContext().getString("2".equals(type) ? R.string.str_afs_exchange_goods
                : "3".equals(type) ? R.string.str_afs_only_refund : R.string.str_afs_refund_return_product));
        String audit = obj.getReturnAudit();
        int state;
        // null is mapped to the empty string because switching on a null String throws
        // NullPointerException; it and any unknown code show as pending.
        switch (audit == null ? "" : audit) {
            case "1":
                state = R.string.mine_after_sale_agreed;
                break;
            case "2":
                state = R.string.mine_after_sale_done;
                break;
            case "3":
                state = R.string.mine_after_sale_refused;
                break;
            case "4":
                state = R.string.mine_after_sale_offer;
                break;
            case "5":
                state = R.string.mine_after_sale_buyer_refused;
                break;
            default:
                state = R.string.mine_after_sale_pending;
                break;
        }
        tvAscBState.setText(APP.getContext().getString(state));
        tvAscBDesc.setText(obj.getSellerMsg());
        // Exchanges have no refund amount.
        rl_tkje.setVisibility("2".equals(type) ? View.GONE : View.VISIBLE);
        tvAscBRefundAmount.setText(obj.getReturnPrice());
        tvAscBCount.setText(String.valueOf(obj.getReturnNum()));
        tvAscBRefundReason.setText(obj.getReturnMsg());
        tvAscBQuDesc.setText(obj.getReturnDes());
        // Proof images arrive as one string split on '|', escaped because split takes a regex. For
        // example, 'a.jpg|b.jpg' gives two images, and a null or empty string gives none.
        List<String> images = TextUtils.isEmpty(obj.getReturnImg()) ? new ArrayList<String>() : Arrays.asList(obj.getReturnImg().split("\\|"));
        spvAscBShopImg.setImages(images);
        tvAscBAfterNumber.setText(obj.getAfterNumber());
        tvAscBAfterTime.setText(TimeUtils.millis2String(obj.getCreateTime()));
        // The audit-time row shows only for a positive time, though its text is set either way.
        ll_shenhe_time.setVisibility(obj.getAuditTime() > 0 ? View.VISIBLE : View.GONE);
        tv_shenheTime.setText(TimeUtils.millis2String(obj.getAuditTime()));

        // The parcel form needs the seller's agreement (audit 1) on a return or an exchange, and
        // it disappears once a tracking number exists. For example, type 2 with audit 1 and no
        // logisticsNum shows the form; after sendBack succeeds, the reload shows the sent parcel
        // instead.
        boolean needSendBack = "1".equals(audit) && !"3".equals(type);
        boolean sentBack = !TextUtils.isEmpty(obj.getLogisticsNum());
        // After the seller agrees to a return or an exchange, the buyer enters the parcel sent back.
        ll_amd_faHuo.setVisibility(needSendBack && !sentBack ? View.VISIBLE : View.GONE);
        llAscBKuiaDi.setVisibility(sentBack ? View.VISIBLE : View.GONE);
        // The parcel text is set even when its block is hidden.
        tvAscBKuaiDiInfo.setText(obj.getLogisticsName() + "  " + obj.getLogisticsNum());
        // An exchange the seller has shipped again waits for the buyer to confirm receipt.
        boolean exchangeShipped = "2".equals(type) && "1".equals(audit) && !TextUtils.isEmpty(obj.getSellerLogisticsNum());
        tv_qrsk.setVisibility(exchangeShipped ? View.VISIBLE : View.GONE);
        // The buyer's address block shows for every exchange, whatever the audit state.
        ll_amd_userAddressAndPhoneInfo.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        tv_acd_userName.setText(obj.getBuyerName());
        tv_acd_userTel.setText(obj.getBuyerTel());
        tv_acd_userAddress.setText(obj.getBuyerAddress());
        // These two views carry the seller's reshipment company and tracking number.
        tvAmdLastPosition.setText(obj.getSellerLogisticsName());
        tvAmdKuaiDiTime.setText(obj.getSellerLogisticsNum());
        // Reapply shows after either side refused (audit 3 or 5); the accept and reject pair shows
        // only while a seller offer waits (audit 4).
        tvCxsq.setVisibility("3".equals(audit) || "5".equals(audit) ? View.VISIBLE : View.GONE);
        llAscBOkState.setVisibility("4".equals(audit) ? View.VISIBLE : View.GONE);
        // Clearing before adding keeps repeated loads from duplicating goods in the list.
        goods.clear();
        if (obj.getOrderGoodsListVOList() != null) goods.addAll(obj.getOrderGoodsListVOList());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_ascB_back, R.id.tv_ascB_textCopy, R.id.tv_cxsq, R.id.tv_ascB_refuse, R.id.tv_ascB_agree, R.id.rl_ascB_kuaiDiInfo,
            R.id.tv_qrsk, R.id.ll_amd_trackingNum, R.id.tv_amd_sendHuo, R.id.allkuaidi})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_ascB_back:
            case R.id.tv_cxsq:
                // A refused request is applied for again from the order list.
                finish();
                break;
            case R.id.tv_ascB_textCopy:
                // Copies the after-sale number from its view rather than from detail.
                copy(tvAscBAfterNumber.getText().toString());
                break;
            case R.id.rl_ascB_kuaiDiInfo:
                // Before the first successful load, detail is null and the tap does nothing.
                if (detail != null) copy(detail.getLogisticsNum());
                break;
            case R.id.ll_amd_trackingNum:
                // Tapping the tracking-number row only moves focus to its input.
                tvAmdCode.requestFocus();
                break;
            case R.id.allkuaidi:
                // Company names come from a string-array resource; the picked entry goes into the
                // company field that sendBack reads.
                final String[] companies = APP.getContext().getResources().getStringArray(R.array.mine_logistics_companies);
                new AlertDialog.Builder(this).setItems(companies, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is an index into the same array, so the text always matches a
                        // listed company.
                        etAmdInputCompany.setText(companies[which]);
                    }
                }).show();
                break;
            case R.id.tv_amd_sendHuo:
                sendBack();
                break;
            // Confirm receipt, accept and reject all go through answer and differ only in the
            // action string sent.
            case R.id.tv_qrsk:
                answer("confirm");
                break;
            case R.id.tv_ascB_agree:
                answer("agree");
                break;
            case R.id.tv_ascB_refuse:
                answer("refuse");
                break;
        }
    }

    /**
     * The copied toast shows every time, whatever the text.
     */
    private void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
        ToastUtils.showShort(APP.getContext().getString(R.string.str_afs_copy_success));
    }

    private void sendBack() {
        // Both inputs are trimmed and required: a code of only spaces is rejected with a toast,
        // and nothing is sent.
        String company = etAmdInputCompany.getText().toString().trim();
        String code = tvAmdCode.getText().toString().trim();
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(code)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_after_sale_logistics_empty));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // Sent with the order number so the parcel is tied to this after-sale record.
        map.put("orderNum", orderNum);
        map.put("logisticsName", company);
        map.put("logisticsNum", code);
        // After a 200 reply, submit reloads the record, which hides the form once logisticsNum is
        // set.
        submit(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).afterSalesSendBack(body(map)));
    }

    /** confirm：确认收到换货；agree / refuse：接受或拒绝商家的方案 */
    private void answer(String action) {
        // All three actions send the same fields: user id, order number and action.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("orderNum", orderNum);
        map.put("action", action);
        submit(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).afterSalesAnswer(body(map)));
    }

    /**
     * Shared by every action: the server message always shows, and only status 200 reloads the
     * page through loadDetail.
     */
    private void submit(Observable<StatusBean> observable) {
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean result) {
                ToastUtils.showShort(result.getMsg());
                if ("200".equals(result.getStatus())) {
                    loadDetail();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
