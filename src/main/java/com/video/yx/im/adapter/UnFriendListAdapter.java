/*
 * Lists users found by a search, each with an avatar, nickname, "ID：" number and an action label.
 * The listener has two callbacks. A tap on the row gives the current adapter position, and a tap
 * on the label gives the user bean bound to that row. The label reads send message when isFriend
 * is 1 and add friend otherwise, and the caller decides what each action does.
 */
package com.video.yx.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.im.mode.Unfriend;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 找到的用户：头像、昵称、账号；右边按钮是好友时为发消息，不是好友时为加好友
 */
public class UnFriendListAdapter extends RecyclerView.Adapter<UnFriendListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Unfriend.ListBean> mDatas;
    /**
     * Null until set; both callbacks check it and do nothing without it.
     */
    private OnItemClickListener onItemClickListener;

    public UnFriendListAdapter(Context context, List<Unfriend.ListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_unfriend, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Unfriend.ListBean bean = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, bean.getPhoto(), R.mipmap.head_icon, holder.ivHead);
        holder.tvName.setText(bean.getNickName());
        // Uses a full-width colon prefix, so userNo 1024 shows as "ID：1024".
        holder.tvNo.setText("ID：" + bean.getUserNo());
        // Only isFriend == 1 counts as a friend; 0 or any other value shows the add friend text.
        holder.tvAdd.setText(APP.getContext().getString(bean.getIsFriend() == 1 ? R.string.str_ufa_send_msg : R.string.str_ufa_add_friend));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return; // a tap as the list changes has no row
                // Passes the position read at tap time, which can differ from the bound one once
                // the list has changed.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // tvAdd has its own click listener, so it takes the tap and a press on the label does not
        // also fire the row's onItemClick.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the bean captured at bind time instead of a position, so this
                // callback does not depend on the row's current index.
                if (onItemClickListener != null) onItemClickListener.onAddClick(v, bean);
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
        TextView tvNo;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_unfriend_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_unfriend_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_unfriend_no);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_unfriend_add);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onAddClick(View view, Unfriend.ListBean friend);
    }
}
