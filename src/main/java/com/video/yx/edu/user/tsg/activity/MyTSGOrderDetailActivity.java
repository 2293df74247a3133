/*
 * Shows one order's details fetched from the server, using one of two endpoints chosen by the
 * "from" intent extra. Each path parses the JSON reply with Gson into its own bean, fills the
 * shared text views only when status is 200, and turns a status code into display text; any
 * exception while parsing or filling is printed and leaves the remaining views unchanged. Request
 * failures show the server message as a toast. The gift-package path can also reveal a logistics
 * row whose tracking number the copy button puts on the clipboard.
 */
package com.video.yx.edu.user.tsg.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mode.LibaoDetail;
import com.video.yx.edu.user.tsg.mode.ShopDetailBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.shops.util.LKTimeUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class MyTSGOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_aeoD_orderNum)
    TextView tvAeoDOrderNum;
    @BindView(R.id.tv_aeoD_orderTime)
    TextView tvAeoDOrderTime;
    @BindView(R.id.tv_aeoD_shopName)
    TextView tvAeoDShopName;
    @BindView(R.id.tv_aeoD_totalPrice)
    TextView tvAeoDTotalPrice;
    @BindView(R.id.tv_aeoD_yhPrice)
    TextView tvAeoDYhPrice;
    @BindView(R.id.tv_aeoD_sfPrice)
    TextView tvAeoDSfPrice;
    @BindView(R.id.tv_aeoD_payState)
    TextView tvAeoDPayState;
    @BindView(R.id.kuaidi)
    TextView kuaidi;
    @BindView(R.id.wuliudanhao)
    TextView wuliudanhao;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.allwuliu)
    LinearLayout allwuliu;
    /**
     * Holds the tracking number for the copy button; it is set only by findOrderInfo when the
     * reply carries a non-empty logistics number, and stays null until then.
     */
    private String fuzhidaohao;
    private String from;
    private String outTradeNo;

    @Override
    protected void initView() {
        from = this.getIntent().getStringExtra("from");
        String orderId = this.getIntent().getStringExtra("orderId");
        outTradeNo = this.getIntent().getStringExtra("outTradeNo");
        // An absent or empty "from" picks the order-detail endpoint keyed by orderId; any other
        // value picks findOrderInfo, which sends the intent's outTradeNo instead.
        if (TextUtils.isEmpty(from))
            getOrderDetail(orderId);
        else
            findOrderInfo(orderId);
    }

    @Override
    protected void initListener() {
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) APP.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads fuzhidaohao at tap time, so it copies the latest number set by
                // findOrderInfo.
                cmb.setPrimaryClip(ClipData.newPlainText("", fuzhidaohao));
                ToastUtils.showShort("复制成功！");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_order_detail;
    }

    @OnClick(R.id.iv_aeoD_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aeoD_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).init();
    }

    private void getOrderDetail(String orderId) {
        Observable<String> stringObservable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getOrderDetail(RequestUtil.getHeaders(), orderId);
        HttpManager.get().subscriber(stringObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TsgOrder", "订单详情接口数据==" + data);
                try {
                    ShopDetailBean shopDetailBean = new Gson().fromJson(data, ShopDetailBean.class);
                    // A null bean or any status other than 200 leaves every view as it was.
                    if (shopDetailBean != null && shopDetailBean.getStatus() == 200) {
                        ShopDetailBean.ObjBean obj = shopDetailBean.getObj();
                        tvAeoDOrderNum.setText(obj.getOutTradeNo());//订单号
                        String time = LKTimeUtil.getInstance().formatTime("yyyy-MM-dd HH:mm:ss", obj.getCreateTime());
                        tvAeoDOrderTime.setText(time);//下单时间
                        tvAeoDShopName.setText(obj.getPayRecordType());//服务名
                        String amount = obj.getMoney(); //原价
                        // Money arrives as an integer count of hundredths: "1990" becomes 1990 /
                        // 100f = 19.9 and shows as "¥19.9". The cast to float happens before
                        // dividing, so "5" gives 0.05 rather than integer 0. Values that isNumeric
                        // rejects leave the view unset.
                        if (LKAppUtil.getInstance().isNumeric(amount)) {
                            float price = (float) Integer.parseInt(amount) / 100;
                            tvAeoDTotalPrice.setText("¥" + price);
                        }
                        String lastAmount = obj.getActualMoney();//实付费
                        if (LKAppUtil.getInstance().isNumeric(lastAmount)) {
                            float price = (float) Integer.parseInt(lastAmount) / 100;
                            tvAeoDSfPrice.setText("¥" + price);
                        }
                        // getZhiFuState maps "1" and "2" and returns an empty string for anything
                        // else; the discount view is not set on this path.
                        String type = obj.getPayRecordStatus(); //1，未付款2，已付款
                        tvAeoDPayState.setText(getZhiFuState(type));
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

    private void findOrderInfo(String orderId) {
        Observable<String> stringObservable1 = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .findOrderInfo(RequestUtil.getHeaders(), outTradeNo);
        HttpManager.get().subscriber(stringObservable1, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TsgOrder", "订单详情接口数据==" + data);
                try {
                    LibaoDetail libaoDetail = new Gson().fromJson(data, LibaoDetail.class);
                    if (libaoDetail != null && libaoDetail.getStatus() == 200) {
                        LibaoDetail.Objbean obj = libaoDetail.getObj();
                        tvAeoDOrderNum.setText(obj.getOrderNum());//订单号
                        String time = LKTimeUtil.getInstance().formatTime("yyyy-MM-dd HH:mm:ss", obj.getImportCreateDate());
                        tvAeoDOrderTime.setText(time);//下单时间
                        tvAeoDShopName.setText(obj.getBgpName());//服务名
                        // Prices here are decimal strings shown exactly as received, unlike the
                        // hundredths used in getOrderDetail.
                        String amount = obj.getMarketPrice(); //原价
                        tvAeoDTotalPrice.setText("¥" + amount);
                        String lastAmount = obj.getPromotionPrice();//实付费
                        tvAeoDSfPrice.setText("¥" + lastAmount);
                        //计算优惠价
                        double originalAmount = Double.parseDouble(amount);
                        double lastT = Double.parseDouble(lastAmount);
                        // Subtracting as BigDecimal avoids binary rounding noise: 0.3 - 0.1 in
                        // double gives 0.19999999999999998, while here it gives 0.2. With "99.00"
                        // and "79.50" the discount shows as "¥19.5", because valueOf takes the
                        // parsed double's shortest decimal form.
                        BigDecimal yhamount = BigDecimal.valueOf(originalAmount).subtract(BigDecimal.valueOf(lastT));
                        tvAeoDYhPrice.setText("¥" + yhamount.toPlainString());
                        // getPayState switches on the string, so a null order status throws and is
                        // caught below before the logistics row is set.
                        tvAeoDPayState.setText(getPayState(obj.getOrderStatus()));
                        // With no tracking number the logistics row is hidden and fuzhidaohao
                        // keeps its previous value.
                        if (TextUtils.isEmpty(libaoDetail.getObj().getLogisticNum())) {
                            allwuliu.setVisibility(View.GONE);
                        } else {
                            fuzhidaohao = libaoDetail.getObj().getLogisticNum();
                            allwuliu.setVisibility(View.VISIBLE);
                            kuaidi.setText(libaoDetail.getObj().getLogisticName());
                            wuliudanhao.setText(libaoDetail.getObj().getLogisticNum());
                        }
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

    /**
     * Maps gift-order status "1" and "2" to their labels; any other value yields an empty string.
     * A switch on a String throws NullPointerException for null input.
     */
    private String getPayState(String state) {
        String text = "";
        switch (state) {
            case "1": //待发货
                text = "待发货";
                break;
            case "2": //已发货
                text = "已发货";
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    /**
     * Same mapping pattern for the payment status used by getOrderDetail: unknown codes give an
     * empty string and null throws.
     */
    private String getZhiFuState(String type) {
        String text = "";
        switch (type) {
            case "1":
                text = "未支付";
                break;
            case "2":
                text = "已支付";
                break;
            default:
                break;
        }
        return text;
    }
}
