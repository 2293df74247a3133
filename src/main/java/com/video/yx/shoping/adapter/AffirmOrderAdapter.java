/*
 * Binds one confirm-order row per shop and keeps the order total in step with the user's choices.
 * The shop objects are shared with the caller and edited in place: the radio group writes each
 * shop's delivery mode and the remark box writes its remark. heji() walks all shops to add up
 * goods price, postage and item count, and reports them to the listener; it runs when the listener
 * is set and after each delivery-mode change.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.shoping.mode.ShopCartInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 确认订单：每家店铺一行，列出选中的商品、配送方式（快递 0 / 自提 1，未选为 -1）和留言；
 * 每次数据变化把合计金额（商品价 × 数量 + 运费）和件数交给 HejiMoneyListener
 */
public class AffirmOrderAdapter extends RecyclerView.Adapter<AffirmOrderAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ShopCartInfo.ObjBean.ListBean> mDatas;
    private HejiMoneyListener hejiListener;

    public AffirmOrderAdapter(Context context, List<ShopCartInfo.ObjBean.ListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    /**
     * Setting the listener reports the starting total at once, so the caller has a figure before
     * any choice is made.
     */
    public void setHejiListener(HejiMoneyListener hejiListener) {
        this.hejiListener = hejiListener;
        heji();
    }

    /** 合计：每件商品 价格 × 数量 + 运费（自提不计运费） */
    private void heji() {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (ShopCartInfo.ObjBean.ListBean shop : mDatas) {
            for (ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g : shop.getGoodsCardListVOList()) {
                total = total.add(new BigDecimal(num(g.getGoodsSpePrice())).multiply(BigDecimal.valueOf(g.getGoodsSpeNum())));
                // Postage is added once per goods line, not per unit, and skipped only for pickup
                // (mode 1), so an unpicked mode of -1 still counts it: price 10 × 2 with postage 5
                // adds 25 for express or unpicked, 20 for pickup.
                if (shop.getPrisongMode() != 1) total = total.add(new BigDecimal(num(g.getGoodsPostage())));
                count += g.getGoodsSpeNum();
            }
        }
        // Rounded half-up to 2 decimals before conversion, so 19.995 becomes 20.00.
        if (hejiListener != null) hejiListener.heji(total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), count);
    }

    /**
     * Any text BigDecimal cannot parse, including null or blank, counts as 0.
     */
    private static String num(String s) {
        try {
            return new BigDecimal(s).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_affirm_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopCartInfo.ObjBean.ListBean shop = mDatas.get(position);
        holder.tvShop.setText(shop.getSellerName());
        StringBuilder goods = new StringBuilder();
        for (ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean g : shop.getGoodsCardListVOList()) {
            if (goods.length() > 0) goods.append('\n');
            goods.append(g.getGoodsName()).append("  ").append(g.getGoodsSpeName()).append("  ¥").append(g.getGoodsSpePrice()).append(" × ").append(g.getGoodsSpeNum());
        }
        holder.tvGoods.setText(goods.toString());
        // The listener is detached before check() so that restoring a recycled row's saved mode
        // does not write it back or recompute the total.
        holder.rgMode.setOnCheckedChangeListener(null);
        // Passing -1 clears the group, so an unpicked shop shows neither option.
        holder.rgMode.check(shop.getPrisongMode() == 0 ? R.id.rb_affirm_express : shop.getPrisongMode() == 1 ? R.id.rb_affirm_pick : -1);
        holder.rgMode.setOnCheckedChangeListener((group, checkedId) -> {
            shop.setPrisongMode(checkedId == R.id.rb_affirm_express ? 0 : 1);
            heji();
        });
        // Each row keeps its own watcher; removing the old one before setText stops the previous
        // shop's watcher from receiving this shop's remark.
        if (holder.watcher != null) holder.etRemark.removeTextChangedListener(holder.watcher);
        holder.etRemark.setText(shop.getRemarks());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shop.setRemarks(s.toString());
            }
        };
        holder.etRemark.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvShop;
        TextView tvGoods;
        RadioGroup rgMode;
        EditText etRemark;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            tvShop = (TextView) itemView.findViewById(R.id.tv_affirm_shop);
            tvGoods = (TextView) itemView.findViewById(R.id.tv_affirm_goods);
            rgMode = (RadioGroup) itemView.findViewById(R.id.rg_affirm_mode);
            etRemark = (EditText) itemView.findViewById(R.id.et_affirm_remark);
        }
    }

    public interface HejiMoneyListener {
        void heji(double totomoney, int totalCount);
    }
}
