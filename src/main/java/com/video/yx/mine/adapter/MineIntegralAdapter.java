/*
 * Points-history list on the shared MineRowHolder. Each row shows the entry's content as title,
 * its creation time as description and its score as the right-hand value. Rows have no icon and no
 * click handling.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.video.yx.mine.model.MineFen;

import java.util.List;

/**
 * 积分明细：说明、时间、积分变动
 */
public class MineIntegralAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    private final List<MineFen.DataBean> mList;

    public MineIntegralAdapter(Context context, List<MineFen.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, int position) {
        MineFen.DataBean bean = mList.get(position);
        // The null icon URL hides the icon; if createTime is null, the description line is hidden
        // as well.
        holder.bind(null, bean.getContent(), bean.getCreateTime(), bean.getScore());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
