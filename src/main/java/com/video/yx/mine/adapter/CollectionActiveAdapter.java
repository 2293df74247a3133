/*
 * Shows the user's collected activities in a RecyclerView, one row each. A row has a rounded cover
 * image, title, description, date and status text. Row clicks reach the item listener with the
 * position stored in the row's tag. add and remove change the caller's list in place and tell the
 * RecyclerView which single row changed.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.CollectionActive;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class CollectionActiveAdapter extends RecyclerView.Adapter<CollectionActiveAdapter.HelpViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<CollectionActive> mDatas;

    /**
     * The list is kept by reference and shared with the caller.
     */
    public CollectionActiveAdapter(Context mContext, List<CollectionActive> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collection_active_item, parent, false);
        HelpViewHolder holder = new HelpViewHolder(view);
        // Row taps go to onClick, which reads the position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder viewHolder, int i) {
        viewHolder.itemView.setTag(i);
        CollectionActive collectionActive = mDatas.get(i);
        // Covers load through GlideUtil.setRoundImg, with R.mipmap.default_bg as the fallback
        // image.
        GlideUtil.setRoundImg(mContext, collectionActive.getImgUrl(), R.mipmap.default_bg, viewHolder.img_cover);
        viewHolder.tv_name.setText(collectionActive.getActivityTitle());
        viewHolder.tv_describe.setText(collectionActive.getActivityDesc());
        viewHolder.tv_time.setText(collectionActive.getActivityDate());
        // The tv_type view shows the activity's status text.
        viewHolder.tv_type.setText(collectionActive.getActivityStatusStr());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The position is the int tag stored at the last bind.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * ButterKnife.bind fills these fields through
     * CollectionActiveAdapter$HelpViewHolder_ViewBinding.
     */
    class HelpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView img_cover;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_describe)
        TextView tv_describe;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tv_time;


        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * position must be between 0 and size inclusive, or List.add throws.
     */
    public void add(CollectionActive collectionActive, int position) {
        mDatas.add(position, collectionActive);
        notifyItemInserted(position);
    }

    /**
     * List.remove(int) removes by index, so position must be between 0 and size minus 1. For
     * example, on a 3-item list, remove(1) drops the middle row and only that removal is
     * announced.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }


}
