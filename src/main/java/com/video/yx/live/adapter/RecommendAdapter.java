/*
 * Shows the chosen goods as rows of picture, title and delete icon, reusing inflated
 * item_recommend_goods views through a ViewHolder kept in the tag. Pictures load through GlideUtil
 * from each bean's picture URL. Tapping delete posts a type-10088 MessageEventObj on the default
 * EventBus carrying the bean object itself, not its index, and leaves the list untouched. Removing
 * the item and refreshing the adapter is left to the subscriber.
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
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.util.GlideUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 已选的代理商品（横向列表）。删除按钮通过 EventBus 发出 10088 事件，事件内容为该商品。
 */
public class RecommendAdapter extends BaseAdapter {

    private List<Shopinggoods.DataBean> mlist;
    private Context mContext;

    public RecommendAdapter(List<Shopinggoods.DataBean> mlist, Context mContext) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_goods, null);
            holder.img = convertView.findViewById(R.id.img);
            holder.title = convertView.findViewById(R.id.title);
            holder.delete = convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener can capture it; the event therefore names the item
        // bound at this call even if positions shift later.
        final Shopinggoods.DataBean item = mlist.get(position);
        // Called on every bind, not only at inflation, because the holder's image view is reused
        // across items.
        GlideUtil.setImgUrl(mContext, item.getShopRoastingPic(), holder.img);
        holder.title.setText(item.getTitle());
        // Rebound on every call so a recycled row never posts the bean it showed before.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEventObj obj = new MessageEventObj();
                obj.setType(10088);
                obj.setItem(item);
                EventBus.getDefault().post(obj);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView title;
        private ImageView delete;
    }
}
