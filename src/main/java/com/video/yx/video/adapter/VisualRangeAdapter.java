/*
 * Lists VisualRangeObj options as item_visual_range rows, each showing its message, with a check
 * mark when isRangeSelect is true. Taps only report the position to the shared
 * OnItemClickListener; moving the selection means updating the objects' flags in the caller and
 * refreshing the adapter.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.video.bean.VisualRangeObj;

import java.util.List;

/**
 * 可见范围的选项，选中的一项打勾
 */
public class VisualRangeAdapter extends RecyclerView.Adapter<VisualRangeAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held as given; the adapter reads the selection flags from these objects but never writes
     * them.
     */
    private final List<VisualRangeObj> mList;
    private OnItemClickListener onItemClickListener;

    public VisualRangeAdapter(Context context, List<VisualRangeObj> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_visual_range, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvMsg.setText(mList.get(position).getMsgStr());
        // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same layout whether
        // selected or not.
        holder.ivSelect.setVisibility(mList.get(position).isRangeSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time and may be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsg;
        ImageView ivSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_range_msg);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_range_select);
        }
    }
}
