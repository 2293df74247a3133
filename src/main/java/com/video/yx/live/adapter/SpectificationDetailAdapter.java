/*
 * Fills the grid of combos under one size, reusing the size grid's item_spectification cell: the
 * text is the colour, selection follows type == 1, and a cell is disabled when its stock string is
 * "0".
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
 * 规格弹窗里当前尺寸下的规格格子。type 为 1 的一项显示为选中，库存为 "0" 的一项置灰。
 */
public class SpectificationDetailAdapter extends BaseAdapter {

    private List<GoodsDetailBean.CommboBean.CommodityComboListBean> mlist;
    private Context mContext;

    public SpectificationDetailAdapter(List<GoodsDetailBean.CommboBean.CommodityComboListBean> mlist, Context mContext) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spectification, null);
        }
        GoodsDetailBean.CommboBean.CommodityComboListBean item = mlist.get(position);
        TextView text = convertView.findViewById(R.id.text);
        text.setText(item.getColour());
        // Selection and enabled state are set independently, so a sold-out combo with type 1 shows
        // as selected and disabled at once.
        text.setSelected(item.getType() == 1);
        // Only the exact string "0" disables the cell; calling equals on the literal keeps a null
        // stock from throwing and leaves it enabled, as are "" or "00".
        text.setEnabled(!"0".equals(item.getGoodsSum()));
        return convertView;
    }
}
