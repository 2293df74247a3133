/*
 * Builds the order confirmation from the intent: the serialized product, the spec group and combo
 * indexes, the quantity and the price string chosen in GoodsDetailActivity. It shows the product,
 * spec, quantity and total at once and starts with the no-address panel. It then fetches the
 * user's addresses and shows the default one. Either address panel opens AddressListActivity for a
 * result that replaces the shown address. submit requires addressId, which only showAddress sets,
 * and posts the buyer, address, product, combo and quantity; a "200" reply closes the screen.
 */
package com.video.yx.live.activity.shoping;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Address;
import com.video.yx.live.mode.GoodsDetailBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 确认订单（商品详情里“立即购买”后）：收货地址（默认地址，点击可到地址列表另选）、商品、规格、数量和合计，
 * 提交后生成待付款订单。
 */
public class OrderActivity extends BaseActivity {

    /**
     * Request code for the address picker; onActivityResult accepts its reply only with result
     * code 100.
     */
    private static final int REQUEST_ADDRESS = 101;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.have)
    LinearLayout have;
    @BindView(R.id.nohave)
    LinearLayout nohave;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.numbot)
    TextView numbot;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.input)
    TextView input;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.pic)
    ImageView pic;

    private GoodsDetailBean.DataBean goods;
    private GoodsDetailBean.CommboBean.CommodityComboListBean combo;
    /**
     * The spec group's size label, shown before the combo colour in the spec line.
     */
    private String size;
    private int count;
    /**
     * Unit price for display only; submit sends goodsId, comboId and number but no price.
     */
    private double price;
    /**
     * Null means no address is chosen. showAddress is its only writer, and submit refuses to post
     * while it is null.
     */
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        goods = (GoodsDetailBean.DataBean) getIntent().getSerializableExtra("goods");
        int tindex = getIntent().getIntExtra("tindex", 0);
        int gindex = getIntent().getIntExtra("gindex", 0);
        // A missing, zero or negative quantity becomes 1.
        count = Math.max(1, getIntent().getIntExtra("number", 1));
        try {
            // The price arrives as a string extra; a missing or non-numeric value falls back to 0
            // instead of closing the screen.
            price = Double.parseDouble(getIntent().getStringExtra("price"));
        } catch (Exception e) {
            price = 0;
        }
        // tindex picks the spec group and gindex picks the combo inside it; both default to 0 when
        // the extra is absent.
        GoodsDetailBean.CommboBean commbo = goods.getCommbo().get(tindex);
        size = commbo.getSize();
        combo = commbo.getCommodityComboList().get(gindex);
        // The combo's attribute1 image is used when it is non-null; otherwise the product's main
        // picture is used.
        GlideUtil.setImgUrl(this, combo.getAttribute1() != null ? combo.getAttribute1() : goods.getShopRoastingPic(), pic);
        des.setText(goods.getTitle());
        money.setText(APP.getContext().getString(R.string.str_all_money) + price);
        guige.setText(size + "-" + combo.getColour());
        number.setText("x" + count);
        numbot.setText(String.valueOf(count));
        // The total is formatted to two decimals: price 19.9 and count 3 give 59.70.
        total.setText(APP.getContext().getString(R.string.str_all_money) + String.format("%.2f", price * count));
        // Showing the empty state first keeps the no-address panel visible, with addressId null,
        // until the address request returns.
        showAddress(null);
        getDefaultAddress();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(v -> finish());
        View.OnClickListener chooseAddress = v -> startActivityForResult(new Intent(OrderActivity.this, AddressListActivity.class), REQUEST_ADDRESS);
        have.setOnClickListener(chooseAddress);
        nohave.setOnClickListener(chooseAddress);
        input.setOnClickListener(v -> submit());
    }

    private void showAddress(Address.ObjBean bean) {
        if (bean == null) {
            addressId = null;
            have.setVisibility(View.GONE);
            nohave.setVisibility(View.VISIBLE);
            return;
        }
        addressId = bean.getId();
        have.setVisibility(View.VISIBLE);
        nohave.setVisibility(View.GONE);
        people.setText(bean.getConsignee() + "  " + bean.getPhone());
        address.setText(bean.getProvince() + bean.getCity() + bean.getTown() + bean.getStreet());
    }

    /**
     * 默认地址（state 为 1），没有则用第一个。
     */
    private void getDefaultAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("regUserId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<Address> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).getAddress(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<Address>(this) {
            @Override
            public void onSuccess(Address result) {
                // A failed status or an empty list returns silently. The no-address panel stays,
                // so the user can still pick an address by tapping it.
                if (result == null || !"200".equals(result.getStatus()) || result.getObj() == null || result.getObj().isEmpty()) {
                    return;
                }
                // The first address is the fallback, and the loop replaces it with the first entry
                // whose state is 1. For states 0, 1, 1 the second address is chosen.
                Address.ObjBean chosen = result.getObj().get(0);
                for (Address.ObjBean bean : result.getObj()) {
                    if (bean.getState() == 1) {
                        chosen = bean;
                        break;
                    }
                }
                showAddress(chosen);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with data counts as a choice; a cancelled picker keeps the current
        // address. A null address extra resets the screen to the no-address state.
        if (requestCode == REQUEST_ADDRESS && resultCode == 100 && data != null) {
            showAddress((Address.ObjBean) data.getSerializableExtra("address"));
        }
    }

    private void submit() {
        if (addressId == null) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_order_choose_address));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("buyerAddressId", addressId);
        map.put("goodsId", goods.getGoodsId());
        map.put("comboId", combo.getId());
        map.put("number", count);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).goodsOrder(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // The server message is shown for every parsed reply, successful or not; only
                    // status "200" closes the screen.
                    ToastUtils.showShort(json.optString("msg"));
                    if ("200".equals(json.optString("status"))) {
                        finish();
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
