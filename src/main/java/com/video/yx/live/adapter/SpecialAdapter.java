/*
 * Binds goods beans to read-only rows of picture, title, price label and stock count, with no
 * click handling of its own. Rows are inflated from item_special once and reused through a
 * ViewHolder in the tag. Every bind rewrites all four views, so nothing from a recycled item
 * remains.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 特价商品列表：图片、标题、价格和库存。
 */
public class SpecialAdapter extends BaseAdapter {

    private List<Shopinggoods.DataBean> mlist;
    private Context mContext;

    public SpecialAdapter(List<Shopinggoods.DataBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_special, null);
            holder.img = convertView.findViewById(R.id.img);
            // The holder field named context is a TextView; it receives the title at bind time.
            holder.context = convertView.findViewById(R.id.context);
            holder.money = convertView.findViewById(R.id.money);
            holder.ku = convertView.findViewById(R.id.ku);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Shopinggoods.DataBean item = mlist.get(position);
        GlideUtil.setImgUrl(mContext, item.getShopRoastingPic(), holder.img);
        holder.context.setText(item.getTitle());
        // The localized prefix is concatenated with getMinPrice() directly, so a prefix P and a
        // minimum price of 9.9 give P9.9.
        holder.money.setText(mContext.getString(R.string.str_all_money) + item.getMinPrice());
        // The stock count is wrapped in parentheses, so 12 becomes (12).
        holder.ku.setText("(" + item.getGoodsSum() + ")");
        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView context, money, ku;
    }
}
