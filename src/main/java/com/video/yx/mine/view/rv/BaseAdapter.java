/*
 * Generic RecyclerView adapter. A subclass returns a layout id for each position, and that id
 * becomes the view type used to inflate the row. The subclass then fills the row from the item at
 * that position through a shared BaseViewHolder.
 */
package com.video.yx.mine.view.rv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类给出每行的布局（bindLayout）并填充数据（bind）
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private List<T> mData = new ArrayList<>();

    public void setData(List<T> data) {
        // A null list is replaced by an empty one, so getItemCount never meets null. The adapter
        // is not notified here, so the caller must notify it after this call.
        mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so rows with different layouts never share holders.
        return bindLayout(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id that bindLayout returned, so it can be inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bind(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void bind(BaseViewHolder holder, T data, int position);

    protected abstract int bindLayout(int position);
}
