/*
 * RecyclerView adapter for past PK matches. Each row pairs the own side with the rival side, each
 * with avatar and nickname, plus one score line and the match time. Everything is taken straight
 * from a caller-owned list.
 */
package com.video.yx.newlive.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.module.PKRecordHistoryObj;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * PK 历史：双方头像昵称、双方火豆和时间；火豆多的一方胜。
 */
public class PKHistoryRecordAdapter extends RecyclerView.Adapter<PKHistoryRecordAdapter.ViewHolder> {
    private final List<PKRecordHistoryObj.HistoryObj> mList;
    private final Activity activity;

    public PKHistoryRecordAdapter(List<PKRecordHistoryObj.HistoryObj> list, Activity activity) {
        this.mList = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_living_pk_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PKRecordHistoryObj.HistoryObj item = mList.get(position);
        GlideUtil.setUserImgUrl(activity, item.getOwnPhoto(), holder.civOwn);
        GlideUtil.setUserImgUrl(activity, item.getRivalPhoto(), holder.civRival);
        holder.tvOwn.setText(item.getOwnNickname());
        holder.tvRival.setText(item.getRivalNickname());
        // Both scores are joined into one text, own side first: 120 and 85 give "120 : 85".
        holder.tvScore.setText(item.getOwnFire() + " : " + item.getRivalFire());
        // The time is shown exactly as getTime returns it, with no local formatting.
        holder.tvTime.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Six views per row, found once per holder and reused across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civOwn;
        CircleImageView civRival;
        TextView tvOwn;
        TextView tvRival;
        TextView tvScore;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            civOwn = view.findViewById(R.id.civ_ilph_own);
            civRival = view.findViewById(R.id.civ_ilph_rival);
            tvOwn = view.findViewById(R.id.tv_ilph_own);
            tvRival = view.findViewById(R.id.tv_ilph_rival);
            tvScore = view.findViewById(R.id.tv_ilph_score);
            tvTime = view.findViewById(R.id.tv_ilph_time);
        }
    }
}
