/*
 * Binds HotVideo.DataBean entries to item_near_grid rows. Each bind loads the cover and the avatar
 * through GlideUtil, fills in the description, nickname and like count, and installs a click
 * handler that reports the view and the holder's current position to the listener, if one is set.
 * setData swaps the whole list and redraws every row.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.HotVideo;

import java.util.List;

/**
 * 附近视频的两列网格：封面、描述、作者与点赞数，点一项交给 OnItemClickListener
 */
public class NearAdapter extends RecyclerView.Adapter<NearAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show only after a
     * notify call such as the one in setData.
     */
    private List<HotVideo.DataBean> mList;
    private OnItemClickListener onItemClickListener;

    public NearAdapter(Context context, List<HotVideo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<HotVideo.DataBean> list) {
        mList = list;
        // Rebinds all rows with no item animations; a null list leaves an empty grid because
        // getItemCount returns 0.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_near_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HotVideo.DataBean data = mList.get(position);
        GlideUtil.setImgUrl(mContext, data.getIconVideoUrl(), holder.ivCover);
        GlideUtil.setUserImgUrl(mContext, data.getPhoto(), holder.ivHead);
        holder.tvDescribe.setText(data.getVideoDescribe());
        holder.tvName.setText(data.getNickName());
        holder.tvLikeNum.setText(data.getLikeNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the row is clicked, so a listener set after binding still
                // gets clicks.
                if (onItemClickListener != null) {
                    // The position is read at click time, not bind time, so it follows later
                    // inserts and removals; it can be RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        ImageView ivHead;
        TextView tvDescribe;
        TextView tvName;
        TextView tvLikeNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_near_cover);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_near_head);
            tvDescribe = (TextView) itemView.findViewById(R.id.tv_near_describe);
            tvName = (TextView) itemView.findViewById(R.id.tv_near_name);
            tvLikeNum = (TextView) itemView.findViewById(R.id.tv_near_like_num);
        }
    }
}
