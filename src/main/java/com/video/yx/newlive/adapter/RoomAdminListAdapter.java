/*
 * RecyclerView adapter for a live room's admins. It binds avatar and nickname from a list owned by
 * the caller. A row's cancel button is reported as its position to the OnItemCancelClick passed at
 * construction. It uses the same item_living_room_admin layout and view ids as
 * JinYanLaHeiOperationAdapter.
 */
package com.video.yx.newlive.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.module.RoomAdminBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 直播间房管列表：头像、昵称，“取消房管”回调 OnItemCancelClick。
 */
public class RoomAdminListAdapter extends RecyclerView.Adapter<RoomAdminListAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so the caller's later changes appear once it
     * notifies the adapter.
     */
    private final List<RoomAdminBean.RoomAdminObj> mList;
    private final Activity activity;
    /**
     * May be null, in which case taps are ignored.
     */
    private final OnItemCancelClick onItemCancelClick;

    public RoomAdminListAdapter(List<RoomAdminBean.RoomAdminObj> list, Activity activity, OnItemCancelClick onItemCancelClick) {
        this.mList = list;
        this.activity = activity;
        this.onItemCancelClick = onItemCancelClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_living_room_admin, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RoomAdminBean.RoomAdminObj bean = mList.get(position);
        GlideUtil.setUserImgUrl(activity, bean.getPhoto(), holder.civHead);
        holder.tvName.setText(bean.getNickname());
        // The listener is replaced on every bind and captures the row's position at that moment.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCancelClick != null) {
                    onItemCancelClick.cancelClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Gets only the position, so the caller must look the admin up in the same list it gave the
     * adapter.
     */
    public interface OnItemCancelClick {
        void cancelClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        TextView tvCancel;

        ViewHolder(View view) {
            super(view);
            civHead = (CircleImageView) view.findViewById(R.id.civ_ilra_head);
            tvName = (TextView) view.findViewById(R.id.tv_ilra_name);
            tvCancel = (TextView) view.findViewById(R.id.tv_ilra_cancel);
        }
    }
}
