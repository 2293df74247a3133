/*
 * Shows one round avatar per audience member from a list held by reference, and forwards a tap on
 * an avatar to the optional OnItemClickListener with its position.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 直播间顶部横向的在线观众头像
 */
public class LivingTrtcUserAdapter extends RecyclerView.Adapter<LivingTrtcUserAdapter.ViewHolder> {
    private final List<AudienceListInfo.ObjBean.ListBean> mList;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;

    public LivingTrtcUserAdapter(List<AudienceListInfo.ObjBean.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_living_trtc_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the photo is bound; no other field of the bean is shown.
        GlideUtil.setUserImgUrl(mContext, mList.get(position).getPhoto(), holder.civHead);
        // The position is captured at bind time. If the list changes without a new bind, the
        // listener receives the old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps do nothing until it is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind is attempted.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;

        ViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_iltu_head);
        }
    }
}
