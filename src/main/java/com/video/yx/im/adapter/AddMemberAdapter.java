/*
 * Shows the group's members followed by action cells whose number depends on role: none below role
 * 1, one add cell for role 1, and add plus delete cells for role 2 or above. Positions below the
 * data size are members, the position equal to the size is add, and any later position is delete.
 * All taps go to one OnItemClickListener, which has a separate callback for each kind of cell.
 */
package com.video.yx.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.im.mode.GroupMemberVosBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 群详情的成员格子：成员头像和昵称，其后群管理员（身份 1 起）多一个加人格，
 * 身份 2、3 再多一个删人格
 */
public class AddMemberAdapter extends RecyclerView.Adapter<AddMemberAdapter.ViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;

    private final Context mContext;
    private final List<GroupMemberVosBean> mDatas;
    /**
     * Fixed at construction, so the item count and the action cells follow the role the adapter
     * was built with.
     */
    private final int role;
    private OnItemClickListener onItemClickListener;

    public AddMemberAdapter(Context context, List<GroupMemberVosBean> list, int role) {
        this.mContext = context;
        this.mDatas = list;
        this.role = role;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 members with role 2 give 7 items: positions 0–4 are members, 5 is add and 6
        // is delete.
        if (position < mDatas.size()) return TYPE_MEMBER;
        return position == mDatas.size() ? TYPE_ADD : TYPE_DELETE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three kinds share one layout; only the bound content differs.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MEMBER:
                // The final bean is captured so that a tap reports the member bound to this row.
                final GroupMemberVosBean bean = mDatas.get(position);
                GlideUtil.setImgUrl(mContext, bean.getUserPhoto(), R.mipmap.head_icon, holder.ivHead);
                holder.tvName.setText(bean.getNickName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional; without one, taps do nothing.
                        if (onItemClickListener != null) onItemClickListener.onheadClick(bean);
                    }
                });
                break;
            case TYPE_ADD:
                holder.ivHead.setImageResource(R.mipmap.ic_group_add_member);
                // A recycled holder may still show a member's name, so the text is cleared for
                // action cells.
                holder.tvName.setText("");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onAddClick();
                    }
                });
                break;
            default:
                holder.ivHead.setImageResource(R.mipmap.ic_group_delete_member);
                holder.tvName.setText("");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onDeleteClick();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: role 1 adds one extra cell, role 3 adds two, and role 0 or a negative role adds
        // none.
        int extra = role >= 2 ? 2 : (role == 1 ? 1 : 0);
        return mDatas.size() + extra;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_member_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_member_name);
        }
    }

    /**
     * Each tap checks the listener for null before calling it, so setting one is optional.
     */
    public interface OnItemClickListener {
        void onDeleteClick();

        void onAddClick();

        void onheadClick(GroupMemberVosBean userBean);
    }
}
