/*
 * Shows live rooms with a cover, host avatar, host name and room description, and passes taps to
 * an optional listener with the row's current adapter position. The room list is held by
 * reference, so callers update it and then notify the adapter.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 搜索页的热门直播（两列）：封面、主播、直播间介绍
 */
public class HotZhuBoListAdapter extends RecyclerView.Adapter<HotZhuBoListAdapter.ViewHolder> {

    /**
     * Receives the tapped row view and its position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<LiveRoom.ObjBean> mList;
    private OnItemClickListener onItemClickListener;

    public HotZhuBoListAdapter(Context context, List<LiveRoom.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_zhubo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LiveRoom.ObjBean room = mList.get(position);
        // The cover path is prefixed with Constant.IMGURL, while the avatar value goes to
        // setUserImgUrl as stored.
        GlideUtil.setImgUrl(mContext, Constant.IMGURL + room.getRoomPicUrl(), holder.ivCover);
        GlideUtil.setUserImgUrl(mContext, room.getPhoto(), holder.ivHead);
        holder.tvName.setText(room.getNickName());
        holder.tvDescribe.setText(room.getRoomDescribe());
        // The listener and the position are both looked up when the tap happens, not when the row
        // is bound. That handles a listener set later and rows that moved after binding.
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
        // The count follows the shared list directly, so changes to it show only after the caller
        // notifies the adapter.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        ImageView ivHead;
        TextView tvName;
        TextView tvDescribe;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            ivCover = (ImageView) itemView.findViewById(R.id.iv_zhubo_cover);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_zhubo_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_zhubo_name);
            tvDescribe = (TextView) itemView.findViewById(R.id.tv_zhubo_describe);
        }
    }
}
