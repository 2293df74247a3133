/*
 * Turns a list of shipping-address beans into list rows, inflating item_address once per row view
 * and caching its five text views in a ViewHolder stored as the view's tag. Each bind fills
 * consignee, phone and the joined address, and shows the default marker only for state 1. The edit
 * text posts a type-10090 MessageEventObj carrying the row position on the default EventBus, where
 * a subscriber decides what editing means. The list is kept by reference, so callers change it and
 * then notify the adapter.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.mode.Address;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 收货地址列表。编辑按钮通过 EventBus 发出 10090 事件，带上该行的位置。
 */
public class AddressAdapter extends BaseAdapter {

    private List<Address.ObjBean> mlist;
    private Context mContext;

    public AddressAdapter(List<Address.ObjBean> mlist, Context mContext) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the layout_* attributes of the item's root, so
            // the row is sized by the list's defaults instead.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.address = convertView.findViewById(R.id.address);
            holder.moren = convertView.findViewById(R.id.moren);
            holder.edit = convertView.findViewById(R.id.edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Address.ObjBean bean = mlist.get(position);
        holder.name.setText(bean.getConsignee());
        holder.phone.setText(bean.getPhone());
        // The four parts are joined with no separator: province A, city B, town C and street D
        // give ABCD, and a null part becomes the text null through string concatenation.
        holder.address.setText(bean.getProvince() + bean.getCity() + bean.getTown() + bean.getStreet());
        holder.moren.setVisibility(bean.getState() == 1 ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind, so a recycled row reports the position it now
        // shows rather than the one it was inflated for.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEventObj obj = new MessageEventObj();
                obj.setType(10090);
                obj.setIndex(position);
                EventBus.getDefault().post(obj);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView name, phone, address, moren, edit;
    }
}
