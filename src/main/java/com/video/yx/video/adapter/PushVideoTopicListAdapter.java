/*
 * Shows the topic name of each HotTopicBean.ObjBean in an item_search_topic row and reports clicks
 * through its own nested listener interface, separate from the shared OnItemClickListener used by
 * the other RecyclerView adapters. The list is held as given and never replaced, so content
 * changes must be made to that same list and followed by a notify call.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.video.bean.HotTopicBean;

import java.util.List;

/**
 * 发布视频时输入 # 联想出的话题
 */
public class PushVideoTopicListAdapter extends RecyclerView.Adapter<PushVideoTopicListAdapter.ViewHolder> {

    /**
     * Callback for a tapped topic; the position indexes the list passed to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<HotTopicBean.ObjBean> mList;
    /**
     * Checked for null at click time, so rows bound before a listener is set still report clicks
     * once it is.
     */
    private OnItemClickListener onItemClickListener;

    public PushVideoTopicListAdapter(Context context, List<HotTopicBean.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(mList.get(position).getTopicName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the holder's position at click time; it may be
                    // RecyclerView.NO_POSITION (-1) during a removal.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_topic_name);
        }
    }
}
