/*
 * Lists non-withdrawable income entries in the same MineRowHolder row of title, formatted time and
 * amount. The list is held, not copied, so the caller fills it and then notifies the adapter.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.video.yx.mine.model.ProfitList2;
import com.video.yx.util.TimeUtils;

import java.util.List;

/**
 * 不可提现收益明细：说明、时间、金额
 */
public class ProfitListNewAdapter2 extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    private final List<ProfitList2.ObjBean> mList;

    public ProfitListNewAdapter2(Context context, List<ProfitList2.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, int position) {
        ProfitList2.ObjBean bean = mList.get(position);
        // getCreateTime is turned into text by TimeUtils.millis2String, so it must hold epoch
        // milliseconds; null goes in the first bind slot.
        holder.bind(null, bean.getTitle(), TimeUtils.millis2String(bean.getCreateTime()), bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
