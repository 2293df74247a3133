/*
 * Shows hot videos as rows with a cover, a description and a like count, and reports item taps
 * through an optional listener. The list is kept by reference, so the caller changes it and then
 * notifies the adapter.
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
import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.List;

/**
 * 搜索页的热门视频（横向）：封面、描述、点赞数
 */
public class HotVideoTopListAdapter extends RecyclerView.Adapter<HotVideoTopListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<VideoInfoBean> mList;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public HotVideoTopListAdapter(Context context, List<VideoInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_video_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoInfoBean item = mList.get(position);
        GlideUtil.setImgUrl(mContext, item.getIconVideoUrl(), holder.ivCover);
        holder.tvTitle.setText(item.getVideoDescribe());
        // The count is turned into text first, because setText with a bare int would look up a
        // string resource.
        holder.tvLikeNum.setText(String.valueOf(item.getLikeNum()));
        // The listener field is read at click time, so a listener set after binding still applies.
        // The position is also read then, so it stays correct after items shift.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvLikeNum;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused on every bind.
            ivCover = (ImageView) itemView.findViewById(R.id.iv_hot_video_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_hot_video_title);
            tvLikeNum = (TextView) itemView.findViewById(R.id.tv_hot_video_like);
        }
    }
}
