/*
 * Shows a grid of video covers, each with its like count pinned to the bottom edge, and builds
 * every cell in code with no layout file. onCreateViewHolder builds a frame that holds a cropped
 * cover image and a white text label. onBindViewHolder fills both from the VideoInfoBean at that
 * position. A tap on a cell goes to the listener given to setOnItemClickListener, along with the
 * position; with no listener set, the tap does nothing.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.List;

/**
 * 作品宫格：视频封面与点赞数，点开播放
 */
public class MyOpusFragmentAdapter extends RecyclerView.Adapter<MyOpusFragmentAdapter.OpusHolder> {

    private final Context mContext;
    private final List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;

    public MyOpusFragmentAdapter(Context context, List<VideoInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public OpusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(mContext);
        // Cell height comes from a third of the screen width, which gives a 3:4 portrait cell in a
        // three-column grid: on a 1080-pixel screen the width term is 360 and the height is 360 *
        // 4 / 3 = 480. The cell width stays MATCH_PARENT, so the grid's span decides the real
        // column width.
        int width = parent.getResources().getDisplayMetrics().widthPixels / 3;
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 4 / 3));
        ImageView cover = new ImageView(mContext);
        // CENTER_CROP fills the fixed 3:4 cell from covers of any shape and cuts off whatever
        // overflows.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView likes = new TextView(mContext);
        likes.setTextColor(0xFFFFFFFF);
        likes.setPadding(8, 8, 8, 8);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity with wrap-content size, and no horizontal gravity given, puts the count
        // at the lower-left corner over the cover.
        params.gravity = android.view.Gravity.BOTTOM;
        frame.addView(likes, params);
        return new OpusHolder(frame, cover, likes);
    }

    @Override
    public void onBindViewHolder(OpusHolder holder, final int position) {
        VideoInfoBean bean = mList.get(position);
        GlideUtil.setImgUrl(mContext, bean.getIconVideoUrl(), R.mipmap.loading, holder.cover);
        holder.likes.setText(String.valueOf(bean.getLikeNum()));
        // The listener is set again on every bind, so a recycled cell always reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class OpusHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView likes;

        OpusHolder(View itemView, ImageView cover, TextView likes) {
            super(itemView);
            this.cover = cover;
            this.likes = likes;
        }
    }
}
