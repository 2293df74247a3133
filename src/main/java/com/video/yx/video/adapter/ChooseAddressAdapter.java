/*
 * Shows a list of location messages as rows, each with address text and a checkbox, and reports
 * row taps to a registered listener. Every inflated row gets this adapter as its click listener.
 * Binding stores the row's index in the view tag, and onClick reads that tag back to pass the
 * position on. remove edits the same list and then tells the RecyclerView which rows moved.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.bean.LocationMessage;
import com.video.yx.listener.OnItemClickListener;

import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.HelpViewHolder> implements View.OnClickListener {

    private List<LocationMessage> mDatas;
    private Context mContext;


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseAddressAdapter(Context mContext, List<LocationMessage> mDatas) {
        this.mContext = mContext;
        // The list is kept by reference, so remove also changes the caller's list.
        this.mDatas = mDatas;
    }


    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_address_item, parent, false);
        HelpViewHolder helpViewHolder = new HelpViewHolder(view);
        view.setOnClickListener(this);
        return helpViewHolder;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        // onClick casts this tag back to Integer. It is set on every bind because a recycled view
        // still carries the tag of the row it showed before.
        holder.itemView.setTag(position);
        LocationMessage itemEntity = mDatas.get(position);
        holder.tvAddress.setText(itemEntity.getAddress());
    }

        @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        View itemView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, (Integer) v.getTag());
    }


    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are rebound to refresh their tags. For
        // example, removing index 2 from 5 items leaves 4 items and rebinds indices 2 and 3.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

}
