/*
 * Fills a grid of size choices: each CommboBean becomes one item_spectification cell whose text is
 * its size and whose selected state follows type == 1.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.live.mode.GoodsDetailBean;

import java.util.List;

/**
 * 规格弹窗里的尺寸格子。type 为 1 的一项显示为选中。
 */
public class SpectificationAdapter extends BaseAdapter {

    private List<GoodsDetailBean.CommboBean> mlist;
    private Context mContext;

    public SpectificationAdapter(List<GoodsDetailBean.CommboBean> mlist, Context mContext) {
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
        // No ViewHolder here, so the text view is looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spectification, null);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(mlist.get(position).getSize());
        // Set on every bind so a recycled cell drops the previous item's selection; only type
        // exactly 1 selects, and the adapter does not limit how many items may carry it.
        text.setSelected(mlist.get(position).getType() == 1);
        return convertView;
    }
}
