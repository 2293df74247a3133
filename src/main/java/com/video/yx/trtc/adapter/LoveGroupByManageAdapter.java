/*
 * Shows a list of LoveGroupByManageInfo items in a RecyclerView. Each row is inflated from
 * item_lovegroup_manage and shows the item's title. A tap on a row's root passes that row's
 * position to the OnViewClickListener given through setOnViewClickListener; with no listener set,
 * taps do nothing. The constructor stores the caller's list reference as it is, so later changes
 * to that list show only after the caller notifies the adapter.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.trtc.bean.LoveGroupByManageInfo;

import java.util.List;

public class LoveGroupByManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LoveGroupByManageInfo> list;
    private OnViewClickListener onItemClick;
    private Activity activity;

    public LoveGroupByManageAdapter(Activity context, List<LoveGroupByManageInfo> list) {
        this.activity = context;
        this.list = list;
    }

    public void setOnViewClickListener(OnViewClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lovegroup_manage, parent, false);
        return new zaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stores the bind-time position on the row view so code holding only the view can read it
        // back.
        holder.itemView.setTag(position);
        zaViewHolder viewHolder = (zaViewHolder) holder;
        if (null != list && list.size() > 0) {

            LoveGroupByManageInfo obj = list.get(position);
            viewHolder.tvTitle.setText(obj.getTitle());
            // The lambda captures the position at bind time, and each rebind replaces the
            // listener, so a recycled row always reports its current position.
            viewHolder.llRoot.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class zaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(com.tencent.liteav.demo.common.R.id.tvTitle)
        TextView tvTitle;

        public zaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which indexes into the list passed to the
     * constructor.
     */
    public interface OnViewClickListener {
        void onItemClick(int position);
    }

}
