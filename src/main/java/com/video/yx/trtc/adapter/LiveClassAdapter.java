/*
 * Shows live categories as a selectable row of icon-and-label cells. Position 0 always shows the
 * built-in recommended icon and text; other cells load their active or inactive icon URL depending
 * on the entry's select flag. A tap tells the listener first, then marks only the tapped entry as
 * selected and redraws every cell, so the listener still sees the old selection flags.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.VideoHolder> {

    private Context mContext;
    /**
     * Stored as given; the select flags set on a tap are written into these same entry objects, so
     * the caller's list shows the change.
     */
    private List<LiveType.ObjBean> mlist;
    private OnItemClickListener onItemClickListener;


    public LiveClassAdapter(List<LiveType.ObjBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_live, parent, false);
        VideoHolder viewHolder = new VideoHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        LiveType.ObjBean liveType = mlist.get(position);
        if (liveType != null) {
            // Cell 0 ignores the entry's icon URLs and label.
            if (position == 0) {
                holder.mIvIcon.setImageResource(liveType.isSelect() ?
                        R.mipmap.ic_tuijian_select :
                        R.mipmap.ic_tuijian_nomal);
                holder.mTvType.setText(APP.getContext().getString(R.string.str_adapter_tj));
            } else {
                GlideUtil.setImgUrl(mContext,
                        liveType.isSelect() ? liveType.getIconUrl() : liveType.getIconUnactiveUrl(),
                        holder.mIvIcon);
                holder.mTvType.setText(liveType.getLabel());
            }
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
                // Tapping position 2 of four entries leaves the flags false, false, true, false.
                for (int i = 0; i < mlist.size(); i++) {
                    mlist.get(i).setSelect(i == position ? true : false);
                }
                // A full redraw is needed because the previously selected cell must switch back to
                // its inactive icon too.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; this matters only if stable ids are turned on with
        // setHasStableIds.
        return position;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.container)
        RelativeLayout container;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
