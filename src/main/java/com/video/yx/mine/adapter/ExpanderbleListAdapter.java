/*
 * Inflates children_view rows for a RecyclerView, and binding leaves each row exactly as inflated.
 * The row count is fixed at two and does not follow mData. addAll and removeAll edit mData and
 * then redraw every row.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpanderbleListAdapter extends RecyclerView.Adapter<ExpanderbleListAdapter.MyViewHolder> {

    private Context mContext;
    private String tabName;
    /**
     * Starts empty and is changed only through addAll and removeAll.
     */
    private List<Object> mData = new ArrayList<>();

    public ExpanderbleListAdapter(Context mContext, String tabName) {
        this.mContext = mContext;
        this.tabName = tabName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.children_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    /**
     * index must lie between 0 and the current size. The elements are inserted there in the
     * collection's iteration order, and then the whole list is redrawn.
     */
    public void addAll(int index, Collection collection) {
        mData.addAll(index, collection);
        notifyDataSetChanged();
    }

    /**
     * Removes every occurrence of any element that equals one in the collection, then redraws all
     * rows.
     */
    public void removeAll(Collection collection) {
        mData.removeAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_look_home_page)
        TextView lookHomePage;
        @BindView(R.id.tv_arrival_rate)
        TextView arrivalRate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
