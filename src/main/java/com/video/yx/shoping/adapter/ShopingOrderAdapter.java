/*
 * Fills a ListView with order lines. Each OrderBean becomes a row showing its picture, title,
 * price with two decimals, specification text and an "X"-prefixed count. Row views are reused
 * through convertView, and the ViewHolder kept in each view's tag avoids repeating findViewById.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.shoping.mode.OrderBean;
import com.video.yx.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ShopingOrderAdapter extends BaseAdapter {
    private List<OrderBean> mlist;
    private Context constant;
    public ShopingOrderAdapter(List<OrderBean> mlist,Context constant) {
        this.mlist=mlist;
        this.constant=constant;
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(constant).inflate(R.layout.item_shoping_order, null);
            holder.pic=(ImageView) convertView.findViewById(R.id.pic);
            holder.des=(TextView) convertView.findViewById(R.id.des);
            holder.money=(TextView) convertView.findViewById(R.id.money);
            holder.guige=(TextView) convertView.findViewById(R.id.guige);
            holder.number=(TextView) convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            // A reused view already carries the holder that was stored in its tag when it was
            // first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtil.setUserImgUrl(constant,mlist.get(position).getGoodsPic(), holder.pic);
        holder.des.setText(mlist.get(position).getGoodsTitle());
        // The pattern keeps at least one integer digit and exactly two decimals: 5 becomes "5.00",
        // 0.5 becomes "0.50", and 3.456 rounds to "3.46".
        DecimalFormat df = new DecimalFormat("##0.00");
        holder.money.setText(df.format(new Double(mlist.get(position).getPrice())));
        // The specification label comes from the string resources, and the combo text is appended
        // right after it.
        holder.guige.setText(constant.getResources().getString(R.string.str_order_specification)+mlist.get(position).getCombo());
        // For example, a goods sum of 2 shows as "X2".
        holder.number.setText("X"+mlist.get(position).getGoodsSum());
        return convertView;
    }
    class ViewHolder {
        private TextView des,money,guige,number;
        private ImageView pic;
    }

}
