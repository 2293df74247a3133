/*
 * Shows sessions as rows with an avatar and a title, and hands the tapped row's SessionInfo to the
 * listener set through setOnItemClickListener. The adapter reads the caller's list directly, so
 * the caller changes that list and then notifies the adapter. Group sessions and one-to-one
 * sessions fall back to different default avatars.
 */
package com.video.yx.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.video.yx.R;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 会话、好友或群的一行：头像和名称，点一行回调 onItemClick(会话)
 */
public class NearestChatAdapter extends RecyclerView.Adapter<NearestChatAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SessionInfo> mDatas;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public NearestChatAdapter(Context context, List<SessionInfo> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_nearest_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SessionInfo info = mDatas.get(position);
        // isGroup() picks the placeholder: a group gets head_icon_fang and anything else gets
        // head_icon. A missing or failed icon URL therefore still shows the right kind of avatar.
        GlideUtil.setImgUrl(mContext, info.getIconUrl(), info.isGroup() ? R.mipmap.head_icon_fang : R.mipmap.head_icon, holder.ivHead);
        holder.tvName.setText(info.getTitle());
        // The listener captures the info bound here, so a tap reports the session of the latest
        // bind. Each rebind replaces the listener on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_nearest_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_nearest_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SessionInfo sessionInfo);
    }
}
