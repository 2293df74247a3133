/*
 * Lays out goods cells for a publishing screen, where any bean whose goodsId is "no" is a
 * placeholder counted like a real item. The placeholder shows the add icon and localized text,
 * hides the delete icon, and makes the whole cell post a type-10089 event with no payload. A real
 * good loads its picture and title and shows delete, and that icon posts type 10088 carrying the
 * bean. Both events go to the default EventBus, and the list itself is never changed here.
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
 * 发布页的商品格子。goodsId 为 "no" 的占位项显示为“添加商品”，点击发出 10089 事件；
 * 其余各项显示商品，删除按钮发出 10088 事件（内容为该商品）。
 */
public class StartAdapter extends BaseAdapter {

    private List<Shopinggoods.DataBean> mlist;
    private Context mContext;
    private String type = "";

    public StartAdapter(List<Shopinggoods.DataBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    /**
     * 使用的场景，例如 "video"（发布视频）。
     */
    public void settype(String type) {
        this.type = type;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_start_goods, null);
        }
        ImageView img = convertView.findViewById(R.id.img);
        ImageView delete = convertView.findViewById(R.id.delete);
        TextView title = convertView.findViewById(R.id.title);
        final Shopinggoods.DataBean item = mlist.get(position);
        // Comparing from the literal is null-safe: a null goodsId is treated as a real good.
        if ("no".equals(item.getGoodsId())) {
            // Set explicitly because a reused cell may still hold a real good's picture.
            img.setImageResource(R.mipmap.icon_add_goods);
            title.setText(mContext.getString(R.string.str_sa_add_goods));
            delete.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageEventObj obj = new MessageEventObj();
                    obj.setType(10089);
                    EventBus.getDefault().post(obj);
                }
            });
        } else {
            GlideUtil.setImgUrl(mContext, item.getShopRoastingPic(), img);
            title.setText(item.getTitle());
            delete.setVisibility(View.VISIBLE);
            // Clearing the cell listener matters: a view that was once the placeholder would
            // otherwise still post 10089 when a real good is tapped.
            convertView.setOnClickListener(null);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageEventObj obj = new MessageEventObj();
                    obj.setType(10088);
                    obj.setItem(item);
                    EventBus.getDefault().post(obj);
                }
            });
        }
        return convertView;
    }
}
