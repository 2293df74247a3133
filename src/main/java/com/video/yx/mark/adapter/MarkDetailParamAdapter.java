/*
 * A RecyclerView adapter that lists SpJjBean entries, one row each, with the entry's param and
 * name shown in two TextViews. Rows are inflated from sp_detail_param_item and bound through
 * ButterKnife when each holder is created. setData replaces the backing list and redraws every
 * row.
 */
package com.video.yx.mark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.mark.bean.SpJjBean;

import java.util.List;

public class MarkDetailParamAdapter extends
        RecyclerView.Adapter<MarkDetailParamAdapter.HelpViewHolder> {

    private Context mContext;
    private List<SpJjBean> mDatas;
    public static boolean isThumb;

    public MarkDetailParamAdapter(Context mContext, List<SpJjBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.sp_detail_param_item,parent,false);
        HelpViewHolder vh = new HelpViewHolder(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SpJjBean item = mDatas.get(position);
        // trim() strips leading and trailing whitespace from each value before display; a null
        // param or name throws here.
        holder.sp_param.setText(item.getParam().toString().trim());
        holder.sp_name.setText(item.getName().toString().trim());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * ButterKnife fills sp_param and sp_name from their ids in the constructor, so both are set
     * before the first bind.
     */
    class HelpViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.sp_param)
        TextView sp_param;
        @BindView(R.id.sp_name)
        TextView sp_name;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Keeps the given list reference and redraws all rows from it.
     */
    public void setData(List<SpJjBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


}
