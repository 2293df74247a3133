/*
 * RecyclerView adapter for the reward ranking of one PK. It shows a caller-owned list in the order
 * given and derives each rank from the row position, so the list must arrive already sorted.
 */
package com.video.yx.newlive.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.module.PKGiveRewardObj;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 本场 PK 的打赏榜：名次、头像、昵称、送出的火豆。
 */
public class PKGiveRewardAdapter extends RecyclerView.Adapter<PKGiveRewardAdapter.ViewHolder> {
    private final List<PKGiveRewardObj.GiveReward> mList;
    private final Activity activity;

    public PKGiveRewardAdapter(List<PKGiveRewardObj.GiveReward> list, Activity activity) {
        this.mList = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_living_pk_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PKGiveRewardObj.GiveReward item = mList.get(position);
        // Rank is position plus one, so the third entry (position 2) shows "3".
        holder.tvRank.setText(String.valueOf(position + 1));
        GlideUtil.setUserImgUrl(activity, item.getPhoto(), holder.civHead);
        holder.tvName.setText(item.getNickname());
        // The total amount is printed unformatted through String.valueOf.
        holder.tvAmount.setText(String.valueOf(item.getTotalAmount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the four views of item_living_pk_reward. findViewById is generic here, so no casts
     * are needed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        CircleImageView civHead;
        TextView tvName;
        TextView tvAmount;

        ViewHolder(View view) {
            super(view);
            tvRank = view.findViewById(R.id.tv_ilpr_rank);
            civHead = view.findViewById(R.id.civ_ilpr_head);
            tvName = view.findViewById(R.id.tv_ilpr_name);
            tvAmount = view.findViewById(R.id.tv_ilpr_amount);
        }
    }
}
