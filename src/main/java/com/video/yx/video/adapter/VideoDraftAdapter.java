/*
 * Shows draft videos from a list of TCVideoFileInfo as item_video_draft rows: the thumbnail is
 * loaded from the file path through GlideUtil, and the title is the last path segment. Taps and
 * long presses go to this class's own two-method listener with the position captured when the row
 * was bound.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.video.yx.R;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 草稿箱里未发布的视频：每项的 tag 是它的位置
 */
public class VideoDraftAdapter extends RecyclerView.Adapter<VideoDraftAdapter.ViewHolder> {

    /**
     * One listener covers both gestures, so a caller that needs only taps still implements
     * onLongItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<TCVideoFileInfo> mList;
    private OnItemClickListener onItemClickListener;

    public VideoDraftAdapter(Context context, List<TCVideoFileInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TCVideoFileInfo info = mList.get(position);
        holder.itemView.setTag(position);
        GlideUtil.setImgUrl(mContext, info.getFilePath(), holder.ivThumb);
        // Only the name is shown: "/storage/drafts/clip01.mp4" gives "clip01.mp4". A null path
        // throws in the File constructor.
        holder.tvName.setText(new java.io.File(info.getFilePath()).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, the same value stored in the
                    // row's tag.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongItemClick(v, position);
                }
                // Returning true consumes the long press, so the plain click handler does not also
                // fire after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_draft_thumb);
            tvName = (TextView) itemView.findViewById(R.id.tv_draft_name);
        }
    }
}
