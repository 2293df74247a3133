/*
 * ListView adapter for goods rewards that reuses MineRowHolder outside a RecyclerView. Each row
 * shows the product image, the name and the reward value. The list is kept by reference.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.video.yx.R;
import com.video.yx.mine.model.UserGift;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 商品奖励列表：商品图、名称、奖励
 */
public class MyGiftAdapter extends BaseAdapter {

    private final List<UserGift.ObjBean> mList;
    private final Context mContext;

    public MyGiftAdapter(List<UserGift.ObjBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered, and its holder is stored in
        // the view's tag so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_row, parent, false);
            convertView.setTag(new MineRowHolder(convertView));
        }
        MineRowHolder holder = (MineRowHolder) convertView.getTag();
        UserGift.ObjBean bean = mList.get(position);
        // An empty icon URL keeps the image visible so the product photo can load into it.
        holder.bind("", bean.getGoodsName(), null, bean.getReward());
        GlideUtil.setImgUrl(mContext, bean.getGoodsPhoto(), R.mipmap.loading, holder.icon);
        return convertView;
    }
}
