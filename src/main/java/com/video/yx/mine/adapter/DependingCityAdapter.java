/*
 * Lists district names in a RecyclerView, one row per DependCityObj.DependCityBean. Each row
 * stores its position as its view tag when bound. The adapter itself handles clicks and forwards
 * the view and that position to the listener set through setOnItemCityClickListener. If no
 * listener is set, clicks do nothing.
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
import com.video.yx.mine.model.DependCityObj;

import java.util.List;

public class DependingCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

   private Context mContext;
   /**
    * The caller's list is kept as given and read at each bind and count.
    */
   private List<DependCityObj.DependCityBean> mList;
    private OnItemCityClickListener onItemClickListener;
    public DependingCityAdapter(Context context, List<DependCityObj.DependCityBean> mList) {
    this.mContext = context;
    this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as DependingProvinceAdapter uses.
        View view = LayoutInflater.from(mContext).inflate(R.layout.depend_choose_city_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Every row shares this adapter as its click listener.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // The position is stored for onClick; it is reset on each bind because views are recycled.
        holder1.itemView.setTag(position);
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder holder = (ViewHolder) holder1;
        DependCityObj.DependCityBean obj = mList.get(position);
        holder.tvDccICityName.setText(obj.getDistrictName());
    }

    /**
     * item的点击的监听
     * @param onItemClickListener
     */
    public void setOnItemCityClickListener(OnItemCityClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener!=null){
            // The tag is the position from the most recent bind of this view.
            onItemClickListener.onItemCityClick(v,(Integer) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dccI_cityName)
        TextView tvDccICityName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 声明定义点击事件的接口.
     */
    public interface OnItemCityClickListener {
        /**
         * position is the list index of the clicked bean.
         */
        abstract void onItemCityClick(View view, int position);
    }
}
