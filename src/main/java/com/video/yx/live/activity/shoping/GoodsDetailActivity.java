/*
 * Loads one product by the "id" extra, keeps the response data in mGoods, and fills in the
 * picture, title, lowest price, stock and HTML description. The buy button does nothing until
 * mGoods is loaded. It refuses products whose first spec group has no combos, and otherwise opens
 * SpecificationsHuoyueDialog with the spec groups and picture. The dialog's callback, toOrder,
 * passes mGoods plus the chosen group index, combo index, quantity and price to OrderActivity,
 * which looks the combo up again by those indexes.
 */
package com.video.yx.live.activity.shoping;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.GoodsDetailBean;
import com.video.yx.live.mode.InputGoods;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商品详情：按 "id" 取商品的图片、标题、价格、库存和说明；“立即购买”弹出规格选择
 * （SpecificationsHuoyueDialog），选好后到确认订单页 OrderActivity。
 */
public class GoodsDetailActivity extends BaseActivity {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvStock;
    private TextView tvDetails;
    private String goodsId;
    /**
     * Null until getDetail succeeds; the buy button uses this as its loaded check.
     */
    private GoodsDetailBean.DataBean mGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(APP.getContext().getString(R.string.str_gda_title));
        ivPic = findViewById(R.id.iv_gda_pic);
        tvTitle = findViewById(R.id.tv_gda_title);
        tvPrice = findViewById(R.id.tv_gda_price);
        tvStock = findViewById(R.id.tv_gda_stock);
        tvDetails = findViewById(R.id.tv_gda_details);
        goodsId = getIntent().getStringExtra("id");
        getDetail();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gda_buy).setOnClickListener(v -> {
            if (mGoods == null) {
                return;
            }
            // Only the first spec group is checked. The sold-out toast appears when the group list
            // is null or empty, or when that group has no combos.
            if (mGoods.getCommbo() == null || mGoods.getCommbo().isEmpty()
                    || mGoods.getCommbo().get(0).getCommodityComboList() == null
                    || mGoods.getCommbo().get(0).getCommodityComboList().isEmpty()) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_shd_specification_sell_out));
                return;
            }
            SpecificationsHuoyueDialog dialog = new SpecificationsHuoyueDialog(GoodsDetailActivity.this,
                    mGoods.getCommbo(), mGoods.getShopRoastingPic());
            dialog.setcallback(this::toOrder);
            dialog.showDialog();
        });
    }

    /**
     * 选好规格后去确认订单。
     */
    private void toOrder(InputGoods inputGoods) {
        Intent intent = new Intent(this, OrderActivity.class);
        // The whole DataBean goes into the intent as a Serializable extra, which OrderActivity
        // reads back with getSerializableExtra.
        intent.putExtra("goods", mGoods);
        intent.putExtra("tindex", inputGoods.getTindex());
        intent.putExtra("gindex", inputGoods.getGindex());
        intent.putExtra("number", inputGoods.getNumber());
        intent.putExtra("price", inputGoods.getPrice());
        startActivity(intent);
    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<GoodsDetailBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).goodsDetail(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<GoodsDetailBean>(this) {
            @Override
            public void onSuccess(GoodsDetailBean bean) {
                // Success here means code 0, not the "200" status string checked in OrderActivity.
                // A null bean toasts an empty string.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    ToastUtils.showShort(bean == null ? "" : bean.getMsg());
                    return;
                }
                mGoods = bean.getData();
                // A missing spec list is replaced by an empty one, so later reads of getCommbo get
                // a list rather than null.
                if (mGoods.getCommbo() == null) {
                    mGoods.setCommbo(new ArrayList<>());
                }
                GlideUtil.setImgUrl(GoodsDetailActivity.this, mGoods.getShopRoastingPic(), ivPic);
                tvTitle.setText(mGoods.getTitle());
                // The listed price is getMinPrice; the price of the chosen combo arrives later
                // through the dialog's InputGoods.
                tvPrice.setText(APP.getContext().getString(R.string.str_all_money) + mGoods.getMinPrice());
                tvStock.setText(APP.getContext().getString(R.string.str_order_inventory_num) + mGoods.getGoodsSum());
                // Details are rendered as HTML. A null or empty value leaves the view's existing
                // text.
                if (!TextUtils.isEmpty(mGoods.getDetails())) {
                    tvDetails.setText(Html.fromHtml(mGoods.getDetails()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
