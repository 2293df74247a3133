/*
 * Lists a user's videos as MineRowHolder rows with a cover, the description and the like count,
 * and marks the playing row by its selected state. The page calls setPlaying with the playing
 * index, which redraws every row. Taps reach the page through OnItemClickListener, with the row
 * position.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.List;

/**
 * 我的作品播放页下方的作品列表：封面、描述、点赞数；当前播放的一条高亮
 */
public class UserVideoAdapter extends RecyclerView.Adapter<MineRowHolder> {

    /** 播放页里是否点过赞（其他视频页改动后回到这里时据此刷新） */
    public static boolean isThumb;

    private final Context mContext;
    private final List<VideoInfoBean> mList;
    /**
     * -1 means no video is playing, so no row is selected.
     */
    private int playing = -1;
    private OnItemClickListener onItemClickListener;

    public UserVideoAdapter(Context context, List<VideoInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPlaying(int position) {
        playing = position;
        // Redraws every row, so the row selected before also loses its selected state.
        notifyDataSetChanged();
    }

    @Override
    public MineRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(MineRowHolder holder, final int position) {
        VideoInfoBean bean = mList.get(position);
        holder.bind("", bean.getVideoDescribe(), null, String.valueOf(bean.getLikeNum()));
        GlideUtil.setImgUrl(mContext, bean.getIconVideoUrl(), R.mipmap.loading, holder.icon);
        // Only the row at the playing position is selected; a selector background, if the layout
        // has one, shows the highlight.
        holder.itemView.setSelected(position == playing);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
