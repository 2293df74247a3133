/*
 * Lists showcase goods, the "all goods" list of a live room, in the shared MineRowHolder row. Each
 * row shows the product image, the name and the price range. Taps report the position to the
 * optional OnItemClickListener. The list is kept by reference.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 橱窗商品列表（直播间“全部商品”）：商品图、名称、价格区间
 */
public class MyGoodsAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Activity mActivity;
    private final List<GoodsList.ObjBean> mList;
    private OnItemClickListener onItemClickListener;

    public MyGoodsAdapter(Activity activity, List<GoodsList.ObjBean> list) {
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, final int position) {
        GoodsList.ObjBean bean = mList.get(position);
        // The price is the two getters joined as they are, so a minimum of 9.9 and a maximum of
        // 19.9 show "9.9 - 19.9".
        holder.bind("", bean.getGoodsName(), null, bean.getGoodsPriceMin() + " - " + bean.getGoodsPriceMax());
        // The loading placeholder shows until the product photo arrives.
        GlideUtil.setImgUrl(mActivity, bean.getGoodsPhoto(), R.mipmap.loading, holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
