/*
 * Shows an order built from the launching intent's extras; price, count and postage are parsed as
 * BigDecimal, and the total is computed once in initView. The buyer's addresses load at start, and
 * an address picked in AddressListActivity replaces the shown one. Both paths go through show,
 * which sets addressId, the only state submit needs besides the intent. submit posts the order and
 * closes the page on status 200. The static activity field is set in initView and cleared in
 * onDestroy.
 */
package com.video.yx.mark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.activity.shoping.AddressListActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Address;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商圈视频里的套餐下单：收货地址（点地址去选）、套餐图片、名称（"title"）、规格（"combo"）、单价（"price"）、
 * 数量（"number"）、运费（"postage"）和合计；提交后下单（goodsId、comboId），待付款。
 * 微信支付完成时由支付结果页关掉本页（activity）
 */
public class MarkOrderActivity extends BaseActivity {

    /** 打开中的本页，微信支付结果页据此关闭它 */
    public static MarkOrderActivity activity;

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
    @BindView(R.id.tv_postage)
    TextView tvPostage;

    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mark_order;
    }

    @Override
    protected void initView() {
        activity = this;
        Intent intent = getIntent();
        // A missing, zero or negative count becomes 1 (e.g. -3 -> 1); submit clamps the same way,
        // so the shown and ordered counts match.
        int count = Math.max(1, intent.getIntExtra("number", 1));
        // A missing price or postage is treated as 0; a non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal price = new BigDecimal(intent.getStringExtra("price") == null ? "0" : intent.getStringExtra("price"));
        BigDecimal postage = new BigDecimal(intent.getStringExtra("postage") == null ? "0" : intent.getStringExtra("postage"));
        GlideUtil.setImgUrl(this, intent.getStringExtra("pic"), pic);
        des.setText(intent.getStringExtra("title"));
        guige.setText(APP.getContext().getString(R.string.str_order_specification) + (intent.getStringExtra("combo") == null ? "" : intent.getStringExtra("combo")));
        money.setText("¥" + price.setScale(2, BigDecimal.ROUND_HALF_UP));
        number.setText("X" + count);
        numbot.setText(APP.getContext().getString(R.string.str_order_total) + count + APP.getContext().getString(R.string.str_adapter_jian));
        tvPostage.setText("¥" + postage.setScale(2, BigDecimal.ROUND_HALF_UP));
        // Rounding happens once, on the final sum price × count + postage: 12.5 × 3 + 6 = 43.5,
        // shown as ¥43.50.
        total.setText("¥" + price.multiply(BigDecimal.valueOf(count)).add(postage).setScale(2, BigDecimal.ROUND_HALF_UP));
        loadAddress();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(v -> finish());
        // Both address blocks open the picker with request code 1, the code onActivityResult
        // checks.
        View.OnClickListener pick = v -> startActivityForResult(new Intent(this, AddressListActivity.class), 1);
        have.setOnClickListener(pick);
        nohave.setOnClickListener(pick);
        input.setOnClickListener(v -> submit());
    }

    /**
     * Serialises the map, as processed by RequestUtil.getRequestData, into a JSON request body for
     * both requests on this page.
     */
    private RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    /**
     * null shows only the no-address block and leaves addressId as it was; an address fills its
     * block and becomes the one submitted.
     */
    private void show(Address.ObjBean a) {
        have.setVisibility(a == null ? View.GONE : View.VISIBLE);
        nohave.setVisibility(a == null ? View.VISIBLE : View.GONE);
        if (a == null) return;
        addressId = a.getId();
        people.setText(a.getConsignee() + "  " + a.getPhone());
        address.setText(a.getProvince() + a.getCity() + a.getTown() + a.getStreet());
    }

    private void loadAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("regUserId", AccountUtils.getUerId());
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).getAddress(body(map)), new SimpleObserver<Address>() {
            @Override
            public void onSuccess(Address result) {
                Address.ObjBean chosen = null;
                if ("200".equals(result.getStatus()) && result.getObj() != null) {
                    for (Address.ObjBean a : result.getObj()) {
                        // The first address is the fallback, and any state-1 entry replaces it, so
                        // the last state-1 entry wins: states [0, 1, 1] pick the third and [0, 0]
                        // the first. An empty or missing list gives null.
                        if (chosen == null || a.getState() == 1) chosen = a;
                    }
                }
                show(chosen);
            }

            @Override
            public void onFailure(int code, String msg) {
                show(null);
            }
        });
    }

    private void submit() {
        // Nothing is sent until show has set an address, either from the initial load or from the
        // picker.
        if (addressId == null) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_order_add_sh_address));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", AccountUtils.getUerId());
        map.put("buyerAddressId", addressId);
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        map.put("comboId", getIntent().getStringExtra("comboId"));
        map.put("number", Math.max(1, getIntent().getIntExtra("number", 1)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).goodsOrder(body(map)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // The server's msg shows for every status, and only status 200 closes the
                    // page; a body that isn't JSON is only logged.
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data or without an address extra leaves the current address unchanged.
        if (requestCode == 1 && data != null && data.getSerializableExtra("address") != null) {
            show((Address.ObjBean) data.getSerializableExtra("address"));
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points here, so a newer instance that has
        // already replaced it keeps its entry.
        if (activity == this) activity = null;
        super.onDestroy();
    }
}
