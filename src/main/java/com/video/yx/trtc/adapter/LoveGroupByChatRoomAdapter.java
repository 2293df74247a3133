/*
 * Shows chat rooms in a RecyclerView in which one entry at a time is marked selected. Every row is
 * a contentViewHolder, about a third of the screen wide, and its colours follow the item's select
 * flag. A tap first reports the shared list and position to the registered listener. It then
 * rewrites every item's select flag so only the tapped one is set, and redraws all rows. The
 * caller's list is kept by reference, so the adapter and the caller see the same flags.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.trtc.bean.LoveGroupByChatRoomInfo;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.SizeUtils;

import java.util.List;

public class LoveGroupByChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LoveGroupByChatRoomInfo.ObjBean> list;

    private Context mContext;

    public LoveGroupByChatRoomAdapter(Activity mContext, List<LoveGroupByChatRoomInfo.ObjBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Receives the same list object the adapter renders, and is called before the selection flags
     * are updated.
     */
    public interface OnItemClickListener {
        //列表点击
        void onChatRoomItemClick(View v, List<LoveGroupByChatRoomInfo.ObjBean> list, int position);
    }

    /**
     * Read during each bind, so a row only gets a click handler if it is bound after
     * setOnItemClickListener was called.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lovegroup_chatroom, parent, false);

        return new contentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        contentViewHolder viewHolder = (contentViewHolder) holder;

        ViewGroup.LayoutParams layoutParams = viewHolder.tvChatRoomName.getLayoutParams();

        // Three cells per row after taking dp2px(48) off the screen width. For example, with a
        // 1080-pixel screen and dp2px(48) = 144, the width is (1080 - 144) / 3 = 312. Integer
        // division drops any remainder.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48)) / 3;

        layoutParams.height = SizeUtils.dp2px(30);

        LoveGroupByChatRoomInfo.ObjBean objBean = list.get(position);
        viewHolder.tvChatRoomName.setText(objBean.getName());

        // Selected items get white text on the pink rounded background and the others get pink
        // text on the light one. Both are set on every bind, so a recycled row never keeps the
        // previous item's look.
        viewHolder.tvChatRoomName.setTextColor(objBean.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.commont_bg_FF6D91));

        viewHolder.llRoot.setBackground(objBean.isSelect() ? mContext.getResources().getDrawable(R.drawable.bg_shape_ff6d91_r6) : mContext.getResources().getDrawable(R.drawable.bg_shape_ffecf1_r6));

        if (this.onItemClickListener != null) {
            viewHolder.llRoot.setOnClickListener(v -> {
                this.onItemClickListener.onChatRoomItemClick(v, list, position);

                // Clears every other item's flag, so at most one item is selected. Tapping an
                // already selected row leaves it selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                // Rebinds all rows, which repaints both the old and the new selection.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class contentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        RelativeLayout llRoot;
        @BindView(R.id.tvChatRoomName)
        TextView tvChatRoomName;

        public contentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class addViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        RelativeLayout llRoot;
        @BindView(R.id.tvChatRoomName)
        TextView tvChatRoomName;

        public addViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
