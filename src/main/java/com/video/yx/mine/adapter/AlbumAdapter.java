/*
 * Grid adapter for album photos. Each cell is a plain ImageView created in code and loaded through
 * GlideUtil from the item's photo URL. A tap reports the adapter position to the
 * OnItemClickListener set by the host. The list is kept by reference, so the host changes it and
 * notifies the adapter itself.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 相册宫格：每格一张照片，点开大图
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.PicHolder> {

    private final Context mContext;
    private final List<QueryAlbumResult.ListBean> mList;
    private OnItemClickListener onItemClickListener;

    public AlbumAdapter(Context context, List<QueryAlbumResult.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // Row height is a third of the screen width, so in a three-column grid the cells are
        // square; a 1080-pixel-wide screen gives 360-pixel rows. Width is MATCH_PARENT, filling
        // whatever column width the layout manager gives.
        int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PicHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, final int position) {
        // The loading placeholder shows until Glide has the image.
        GlideUtil.setImgUrl(mContext, mList.get(position).getPhotoUrl(), R.mipmap.loading, (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        PicHolder(View itemView) {
            super(itemView);
        }
    }
}
