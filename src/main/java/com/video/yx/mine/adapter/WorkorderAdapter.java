/*
 * Lists work orders in a RecyclerView, showing each order's type name, content and creation time.
 * The adapter listens for clicks on every row view and forwards the position stored in the row's
 * tag to the item listener, if one was set.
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
import com.video.yx.mine.model.WorkOrder;
import com.video.yx.util.TimeUtils;

import java.util.List;

public class WorkorderAdapter extends RecyclerView.Adapter<WorkorderAdapter.MyInviteViewHolder> implements View.OnClickListener {

    private Context mContext;

    private List<WorkOrder.ListBean> mlist;

    private OnItemClickListener onItemClickListener;


    public WorkorderAdapter(Context mContext, List<WorkOrder.ListBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyInviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workorder, parent, false);
        // Every row shares this adapter as its listener. The row is identified only by the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        MyInviteViewHolder holder = new MyInviteViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyInviteViewHolder holder, int position) {
        // The position tag is refreshed on each bind, because recycled views would otherwise
        // report an old row.
        holder.itemView.setTag(position);
        holder.title.setText(mlist.get(position).getTypeName());
        holder.context.setText(mlist.get(position).getWorkCon());
        // The creation time goes through TimeUtils.longToString with a full date and seconds
        // pattern.
        holder.time.setText(TimeUtils.longToString(mlist.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (onItemClickListener != null)
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    class MyInviteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.context)
        TextView context;

        public MyInviteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
