package com.video.yx.study.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the study lists: holds the rows (dataList), replaces them (setData keeps the caller's
 * list itself) or appends a page (setMoreData), and reports a row tap to the OnItemClickListener
 * with the row's item.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    private List<T> dataList = new ArrayList<>();
    protected OnItemClickListener<T> mItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> sources) {
        dataList = sources == null ? new ArrayList<T>() : sources;
        notifyDataSetChanged();
    }

    public void setMoreData(List<T> sources) {
        if (sources != null) {
            dataList.addAll(sources);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
