/*
 * Lists system messages, each row showing its creation date and text. The adapter is the click and
 * long-click listener of every row view. It reads the row position from the view tag that
 * onBindViewHolder sets, and passes it to the listeners registered from outside. setData, add and
 * remove change the list and send matching change notices. add and remove also rebind the rows
 * after the change, so the stored position tags stay right.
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
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.listener.OnLongClickListener;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.HelpViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    private List<SystemMsg.ListBean> mDatas;
    private OnItemClickListener onItemClickListener;
    private OnLongClickListener onItemLongClickListener;

    public SystemMsgAdapter(Context mContext, List<SystemMsg.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public SystemMsgAdapter.HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_news, parent, false);
        HelpViewHolder vh = new HelpViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        // The method reference points to this adapter's own onLongClick, the same as passing this.
        view.setOnLongClickListener(this::onLongClick);

        return vh;
    }

    @Override
    public void onBindViewHolder(SystemMsgAdapter.HelpViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        //设置内容
        SystemMsg.ListBean bean = mDatas.get(position);
        // A new formatter is made for each bind. Its yyyy-MM-dd pattern keeps only the date, so
        // two messages on the same day show identical text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        holder.tvTime.setText(TimeUtils.millis2String(bean.getCreateTime(),format));
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (onItemLongClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemLongClickListener.onItemLongClick(view, (int) view.getTag());
        }
        // A handled long press is consumed, so the row's click does not also fire on release.
        return onItemLongClickListener != null;
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeStamp)
        TextView tvTime;
        @BindView(R.id.systemContent)
        TextView tvContent;


        public HelpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    /**
     * The list reference is swapped, not copied, and every row is rebound, which also renews every
     * position tag.
     */
    public void setData(List<SystemMsg.ListBean> data){
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * position may be 0 to size. The rows from position on are rebound, so their tags follow the
     * insert.
     */
    public void add(SystemMsg.ListBean data, int position) {
        // For example, adding to a list of 4 at position 1 gives 5 items, and rows 1 to 4 are
        // rebound.
        mDatas.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void remove(int position) {
        // For example, removing position 1 from 5 items leaves 4, so rows 1 to 3 are rebound and
        // their tags drop by one. A position outside the list throws from List.remove before any
        // notice is sent.
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }
}
