/*
 * Binds search-result groups to rows: photo, name, member count, and a fee that shows peas plus a
 * unit when isCharge is 1 and a free label otherwise. The join button's text follows isInGroup: 1
 * shows joined, 2 shows in review, and anything else shows join. A row tap reports the adapter
 * position and a join tap reports the bound bean, both through OnItemClickListener.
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
import com.video.yx.im.mode.GroupList;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 搜到的群：头像、群名、人数、入群费用；按钮按 isInGroup 显示加入 / 已加入 / 审核中
 */
public class ChatGroupAdapter extends RecyclerView.Adapter<ChatGroupAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GroupList.ObjBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public ChatGroupAdapter(Context context, List<GroupList.ObjBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_group, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupList.ObjBean bean = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, bean.getGroupPhoto(), R.mipmap.head_icon_fang, holder.ivHead);
        holder.tvName.setText(bean.getGroupName());
        holder.tvNum.setText(APP.getContext().getString(R.string.ayd_qcy) + "：" + bean.getMemberNum());
        // Example: isCharge 1 with chargePeas 20 shows "20" followed by the unit string; any other
        // isCharge shows the free label.
        holder.tvMoney.setText(bean.getIsCharge() == 1 ? bean.getChargePeas() + APP.getContext().getString(R.string.str_gda_huo_dou) : APP.getContext().getString(R.string.str_gda_free));
        // default covers 0 and any value not listed.
        switch (bean.getIsInGroup()) {
            case 1:
                holder.tvJoin.setText(APP.getContext().getString(R.string.str_cga_joined));
                break;
            case 2:
                holder.tvJoin.setText(APP.getContext().getString(R.string.str_sga_shz));
                break;
            default:
                holder.tvJoin.setText(APP.getContext().getString(R.string.str_cga_join));
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return; // a tap as the list changes has no row
                // The position is read at tap time, not at bind time, so inserts or removals after
                // binding still report the right row.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at bind time; the button text is not changed here, so a
                // new state shows only after the data changes and the row is rebound.
                if (onItemClickListener != null) onItemClickListener.onJoinClick(v, bean);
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
        TextView tvNum;
        TextView tvMoney;
        TextView tvJoin;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_chat_group_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_chat_group_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_chat_group_num);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_chat_group_money);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_chat_group_join);
        }
    }

    /**
     * Both callbacks are optional; each tap checks for a listener first.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onJoinClick(View view, GroupList.ObjBean bean);
    }
}
