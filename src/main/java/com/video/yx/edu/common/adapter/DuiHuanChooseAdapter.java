/*
 * Shows a list of orders as selectable rows, each with its number, its source and the import time
 * split into a date line and a clock line. The adapter keeps the caller's list reference as given,
 * so the caller edits that list and then notifies the adapter. One shared click handler on every
 * row view turns taps into onItemClick calls that carry the row position stored as the view tag
 * during binding.
 */
package com.video.yx.edu.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.common.bean.LiBaoOrderInfo;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.shops.util.LKTimeUtil;

import java.util.List;

public class DuiHuanChooseAdapter extends RecyclerView.Adapter<DuiHuanChooseAdapter.ViewHolder> implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<LiBaoOrderInfo.ObjBean> mList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DuiHuanChooseAdapter(List<LiBaoOrderInfo.ObjBean> mList, Context context) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edu_adv_choose_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself listens on every row; the position reported in onClick comes from the
        // tag set in onBindViewHolder, not from the holder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored as a boxed Integer and cast back in onClick; it holds the position from the row's
        // most recent bind.
        holder.itemView.setTag(position);
        LiBaoOrderInfo.ObjBean objBean = mList.get(position);
        // Icon and background both mirror the item's order-select flag, so changing the flag and
        // rebinding the row updates both views.
        holder.ivLeaCChoose.setSelected(objBean.isOrderSelect());
        holder.llLeaCBg.setSelected(objBean.isOrderSelect());
        holder.tvLeaCOrderNum.setText(objBean.getOrderNum());
        holder.tvLeaCQd.setText(objBean.getOrderSource());
        String orderData = LKTimeUtil.getInstance().formatTime("yyyy-MM-dd", objBean.getImportCreateDate());
        String orderTime = LKTimeUtil.getInstance().formatTime("HH:mm:ss", objBean.getImportCreateDate());
        holder.tvLeaCData.setText(orderData);
        holder.tvLeaCTime.setText(orderTime);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built before data arrives binds no rows.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // With no listener set, taps are ignored.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_leaC_choose)
        ImageView ivLeaCChoose;
        @BindView(R.id.tv_leaC_orderNum)
        TextView tvLeaCOrderNum;
        @BindView(R.id.tv_leaC_qd)
        TextView tvLeaCQd;
        @BindView(R.id.tv_leaC_data)
        TextView tvLeaCData;
        @BindView(R.id.tv_leaC_time)
        TextView tvLeaCTime;
        @BindView(R.id.ll_leaC_bg)
        LinearLayout llLeaCBg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
