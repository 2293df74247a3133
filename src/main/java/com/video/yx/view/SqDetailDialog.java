package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.http.ApiService;
import com.video.yx.mark.activity.MarkOrderActivity;
import com.video.yx.mark.adapter.MarkDetailGuiGeAdapter;
import com.video.yx.mark.adapter.MarkDetailIconAdapter;
import com.video.yx.mark.adapter.MarkDetailParamAdapter;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.ShangQuanDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Detail sheet of a 商圈 (business-circle) goods: id, whether it is the user's own (or free), and
 * the screen it was opened from ("fromsq"). It loads the goods' detail, shows its pictures,
 * parameters and combos; a combo and a number chosen, "立即购买" opens MarkOrderActivity.
 */
public class SqDetailDialog {

    private final Activity activity;
    private final String id;
    private final boolean isOwn;
    private final String from;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvNumber;
    private MarkDetailIconAdapter iconAdapter;
    private MarkDetailParamAdapter paramAdapter;
    private MarkDetailGuiGeAdapter guiGeAdapter;
    private final List<ShangQuanDetailBean.CommboBean.CommodityComboListBean> combos = new ArrayList<>();
    private ShangQuanDetailBean detail;
    private int selected = -1;
    private int number = 1;

    public SqDetailDialog(Activity activity, String id, boolean isOwn, String from) {
        this.activity = activity;
        this.id = id;
        this.isOwn = isOwn;
        this.from = from;
    }

    public void showDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sq_detail, null);
            tvTitle = view.findViewById(R.id.tv_sq_title);
            tvPrice = view.findViewById(R.id.tv_sq_price);
            tvNumber = view.findViewById(R.id.tv_sq_number);
            iconAdapter = new MarkDetailIconAdapter(activity, new ArrayList<>());
            paramAdapter = new MarkDetailParamAdapter(activity, new ArrayList<>());
            guiGeAdapter = new MarkDetailGuiGeAdapter(activity, combos);
            guiGeAdapter.setOnItemClickListener((v, position) -> select(position));
            setUpList(view, R.id.rv_sq_pics, iconAdapter, LinearLayoutManager.HORIZONTAL);
            setUpList(view, R.id.rv_sq_params, paramAdapter, LinearLayoutManager.VERTICAL);
            setUpList(view, R.id.rv_sq_guige, guiGeAdapter, LinearLayoutManager.HORIZONTAL);
            view.findViewById(R.id.tv_sq_minus).setOnClickListener(v -> setNumber(number - 1));
            view.findViewById(R.id.tv_sq_plus).setOnClickListener(v -> setNumber(number + 1));
            view.findViewById(R.id.tv_sq_buy).setOnClickListener(v -> buy());
            dialog = new Dialog(activity, R.style.BottomDialog);
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            loadDetail();
        }
        dialog.show();
    }

    private void setUpList(View root, int listId, RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView rv = root.findViewById(listId);
        rv.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        rv.setAdapter(adapter);
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getShangQuanDetail(body),
                new SimpleObserver<ShangQuanDetailBean>() {
                    @Override
                    public void onSuccess(ShangQuanDetailBean result) {
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        detail = result;
                        tvTitle.setText(result.getGoodsTitle());
                        tvPrice.setText("¥" + result.getMinPrice());
                        iconAdapter.setData(result.getGoodsPics() == null ? new ArrayList<>() : result.getGoodsPics());
                        paramAdapter.setData(result.getGoodsParam() == null ? new ArrayList<>() : result.getGoodsParam());
                        combos.clear();
                        if (result.getCommbo() != null && result.getCommbo().getCommodityComboList() != null) {
                            combos.addAll(result.getCommbo().getCommodityComboList());
                        }
                        select(combos.isEmpty() ? -1 : 0);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /** 选中一种规格：标价改为它的价格，数量不超过它的库存 */
    private void select(int position) {
        selected = position;
        for (int i = 0; i < combos.size(); i++) combos.get(i).setSelected(i == position);
        guiGeAdapter.notifyDataSetChanged();
        if (position >= 0) tvPrice.setText("¥" + combos.get(position).getPrice());
        setNumber(number);
    }

    private void setNumber(int n) {
        int stock = selected < 0 ? 1 : combos.get(selected).getGoodsSum();
        number = Math.max(1, Math.min(n, Math.max(1, stock)));
        tvNumber.setText(String.valueOf(number));
    }

    private void buy() {
        if (detail == null || selected < 0) return;
        ShangQuanDetailBean.CommboBean.CommodityComboListBean combo = combos.get(selected);
        Intent intent = new Intent(activity, MarkOrderActivity.class);
        intent.putExtra("goodsId", detail.getGoodsId());
        intent.putExtra("comboId", combo.getId());
        intent.putExtra("title", detail.getGoodsTitle());
        intent.putExtra("combo", combo.getSize());
        intent.putExtra("price", combo.getPrice());
        intent.putExtra("number", number);
        intent.putExtra("postage", detail.getPostage());
        intent.putExtra("pic", detail.getGoodsPics() == null || detail.getGoodsPics().isEmpty() ? null : detail.getGoodsPics().get(0));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
