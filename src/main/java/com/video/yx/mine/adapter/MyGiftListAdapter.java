/*
 * Lists received gifts. Each row shows the sender's avatar, the nickname and gift name joined by
 * two spaces, the time the gift was sent, and the amount. Rows have no click handling.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.mine.model.MyGiftList;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.TimeUtils;

import java.util.List;

/**
 * 收到的礼物：送礼人头像与昵称、礼物名称、时间、金额
 */
public class MyGiftListAdapter extends RecyclerView.Adapter<MineRowHolder> {

    private final Context mContext;
    private final List<MyGiftList.ListBean> mList;

    public MyGiftListAdapter(Context context, List<MyGiftList.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, int position) {
        MyGiftList.ListBean bean = mList.get(position);
        // The title is built by joining, so nickname X and gift Y give "X  Y"; createTime goes
        // through TimeUtils.millis2String for the description.
        holder.bind("", bean.getNickname() + "  " + bean.getGiftName(), TimeUtils.millis2String(bean.getCreateTime()), bean.getMoney());
        GlideUtil.setImgUrl(mContext, bean.getPhoto(), R.mipmap.user, holder.icon);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
