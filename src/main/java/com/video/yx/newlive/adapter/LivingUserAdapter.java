/*
 * Horizontal strip of viewer avatars. Each row binds only the photo from a list owned by the
 * caller. Taps go to an optional OnItemClickListener that can be set after construction.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.mode.Livelist;
import com.video.yx.util.GlideUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播间顶部的在线观众头像（横向）；点击回调 OnItemClickListener（位置）。
 */
public class LivingUserAdapter extends RecyclerView.Adapter<LivingUserAdapter.ViewHolder> {

    private final List<Livelist.ObjBeans.ObjBean> mList;
    private final Context mContext;
    /**
     * Optional, and it may be set or replaced at any time. Taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public LivingUserAdapter(List<Livelist.ObjBeans.ObjBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_living_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.setUserImgUrl(mContext, mList.get(position).getPhoto(), holder.civHead);
        // The listener is rebuilt on each bind, so the position it reports is the one this row had
        // when last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the whole row view, not only the avatar, together with its position.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only the avatar is bound, so it is the single view cached here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;

        ViewHolder(View view) {
            super(view);
            civHead = (CircleImageView) view.findViewById(R.id.civ_ilu_head);
        }
    }
}
