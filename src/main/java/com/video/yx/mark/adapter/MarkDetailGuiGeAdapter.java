/*
 * A RecyclerView adapter that shows one row per combo option, each row showing the option's size
 * text. Each row view also stores its position as its tag. A row is highlighted when the item's
 * getSelected() is true. A click on a row is passed, with the row's view and that stored position,
 * to the OnItemClickListener set by setOnItemClickListener. setData swaps in a new list and
 * redraws all rows.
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
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.video.bean.ShangQuanDetailBean;

import java.util.List;

public class MarkDetailGuiGeAdapter extends
        RecyclerView.Adapter<MarkDetailGuiGeAdapter.HelpViewHolder> implements View.OnClickListener{

    private Context mContext;
    private List<ShangQuanDetailBean.CommboBean.CommodityComboListBean> mDatas;
    public static boolean isThumb;
    private OnItemClickListener onItemClickListener;


    public MarkDetailGuiGeAdapter(Context mContext, List<ShangQuanDetailBean.CommboBean.CommodityComboListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false lets the row take its layout params from
        // the RecyclerView without adding it to the parent here.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.sq_guige_item,parent,false);
        HelpViewHolder vh = new HelpViewHolder(mView);
        mView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        // onClick reads this tag back as an Integer, so it must be set on every bind and never
        // hold a non-Integer.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // The selected state is set in both branches because row views are recycled; otherwise a
        // reused row would keep the highlight of the item it showed before.
        if(mDatas.get(position).getSelected()){
            holder.itemView.setSelected(true);
        }else {
            holder.itemView.setSelected(false);
        }
        ShangQuanDetailBean.CommboBean.CommodityComboListBean item = mDatas.get(position);
        holder.guige_name.setText(item.getSize());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Nothing happens when no listener is set, so clicks before setOnItemClickListener are
     * dropped.
     */
    @Override
    public void onClick(View v) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.guige_name)
        TextView guige_name;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Replaces the list reference instead of copying it, then asks every row to redraw.
     */
    public void setData(List<ShangQuanDetailBean.CommboBean.CommodityComboListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setSelected(int pos){
    }

}
