/*
 * Lists province names in a RecyclerView from DependShengObj.DependProvinceObj items, using the
 * same row layout as DependingCityAdapter. Each bind stores the row position as the view tag. A
 * click passes the view and that position to the listener from setOnItemProvinceClickListener, if
 * one is set.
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
import com.video.yx.mine.model.DependShengObj;

import java.util.List;

public class DependingProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Kept as the caller's list and read at every bind and count.
     */
    private List<DependShengObj.DependProvinceObj> mList;
    private OnItemProvinceClickListener onItemClickListener;

    public DependingProvinceAdapter(Context mContext, List<DependShengObj.DependProvinceObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row layout shared with the city list, so both show a single name text.
        View view = LayoutInflater.from(mContext).inflate(R.layout.depend_choose_city_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // Position stored for onClick and renewed on each bind, as rows are reused.
        holder1.itemView.setTag(position);
        ViewHolder holder = (ViewHolder) holder1;
        DependShengObj.DependProvinceObj obj = mList.get(position);
        holder.tvDccICityName.setText(obj.getDistrictName());

    }


    /**
     * item的点击的监听
     *
     * @param onItemClickListener
     */
    public void setOnItemProvinceClickListener(OnItemProvinceClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Clicks before any listener is set are ignored.
            onItemClickListener.onItemProvinceClick(v, (Integer) v.getTag());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dccI_cityName)
        TextView tvDccICityName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 声明定义点击事件的接口.
     */
    public interface OnItemProvinceClickListener {
        abstract void onItemProvinceClick(View view, int position);
    }
}
