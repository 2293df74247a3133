/*
 * RecyclerView adapter that shows a caller-owned list of gift records in list order. The rank
 * comes from the row position and is not stored in the data. Every field is rebound on each bind
 * because holders are recycled.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.module.GiftRecordInfo;
import com.video.yx.util.GlideUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 本场直播的礼物记录 / 贡献榜：名次、头像、昵称、礼物与数量、豆数。
 */
public class LiveGiftRecordAdapter extends RecyclerView.Adapter<LiveGiftRecordAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GiftRecordInfo.ObjBean.GiftListBean> mList;

    public LiveGiftRecordAdapter(Context context, List<GiftRecordInfo.ObjBean.GiftListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_gift_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftRecordInfo.ObjBean.GiftListBean bean = mList.get(position);
        // Rank is 1-based: the item at position 0 shows "1" and position 4 shows "5".
        holder.tvRank.setText(String.valueOf(position + 1));
        GlideUtil.setUserImgUrl(mContext, bean.getPhoto(), holder.civHead);
        holder.tvName.setText(bean.getNickname());
        // A record without a gift name hides the icon and clears the text, so a recycled row never
        // keeps the previous row's gift.
        if (bean.getGiftName() != null) {
            // For example, gift name "rose" with count 3 gives "rose x3".
            holder.tvGift.setText(bean.getGiftName() + " x" + bean.getGiftNum());
            GlideUtil.setImgUrl(mContext, bean.getGiftIcon(), holder.ivGift);
            holder.ivGift.setVisibility(View.VISIBLE);
        } else {
            holder.tvGift.setText("");
            holder.ivGift.setVisibility(View.GONE);
        }
        holder.tvMoney.setText(String.valueOf(bean.getMoney()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the six views of item_live_gift_record, looked up once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        CircleImageView civHead;
        TextView tvName;
        TextView tvGift;
        ImageView ivGift;
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            tvRank = (TextView) view.findViewById(R.id.tv_ilgr_rank);
            civHead = (CircleImageView) view.findViewById(R.id.civ_ilgr_head);
            tvName = (TextView) view.findViewById(R.id.tv_ilgr_name);
            tvGift = (TextView) view.findViewById(R.id.tv_ilgr_gift);
            ivGift = (ImageView) view.findViewById(R.id.iv_ilgr_gift);
            tvMoney = (TextView) view.findViewById(R.id.tv_ilgr_money);
        }
    }
}
