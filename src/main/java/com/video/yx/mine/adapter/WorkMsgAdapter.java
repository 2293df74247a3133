/*
 * Lists system messages in a RecyclerView, showing each sender's photo, nickname and title, a
 * month-day date, and a red dot for unread items. Each row view carries its position as a tag, set
 * during binding. The adapter itself is the click and long-click listener for every row, and reads
 * that tag back to pass the position to whichever item listeners were set. add and remove change
 * the backing list and notify the affected range, so later rows rebind with updated tags.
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
import com.video.yx.listener.OnLongClickListener;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class WorkMsgAdapter extends RecyclerView.Adapter<WorkMsgAdapter.HelpViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    private List<SystemMsg.ListBean> mDatas;
    private OnItemClickListener onItemClickListener;
    private OnLongClickListener onItemLongClickListener;

    public void setOnLongClickListener(OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public WorkMsgAdapter(Context context, List<SystemMsg.ListBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.private_msg_item, parent, false);
        HelpViewHolder holder = new HelpViewHolder(view);
        // One shared listener serves all rows. It tells rows apart only by the position tag
        // written in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        // The tag is rewritten on every bind because rows are recycled. onClick and onLongClick
        // cast it back to Integer.
        holder.itemView.setTag(position);
        if(mDatas.size()!=0){
            SystemMsg.ListBean msg = mDatas.get(position);
            // Status "0" shows the red dot and any other value hides it. Both branches are needed
            // so a recycled row does not keep a dot from an earlier message.
            if (msg.getStatus().equals("0")){
                holder.redPoint.setVisibility(View.VISIBLE);
            }else{
                holder.redPoint.setVisibility(View.GONE);
            }

            GlideUtil.setImgUrl(mContext,msg.getSenderPhoto(),R.mipmap.user,holder.imgHead);
            holder.tvName.setText(msg.getSenderNickname());
            holder.tvContent.setText(msg.getTitle());
            // A new formatter is built on each bind and applied to createTime through TimeUtils,
            // so only month and day are shown.
            SimpleDateFormat times = new SimpleDateFormat("MM-dd");
            holder.tvTime.setText(TimeUtils.millis2String(msg.getCreateTime(),times));
        }
    }

    @Override
    public int getItemCount() {
            return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(v, (Integer) v.getTag());
        }
        // A handled long press is consumed, so the row's click does not also fire on release.
        return onItemLongClickListener != null;
    }

    /**
     * 添加数据的方法
     */
    public void add(SystemMsg.ListBean model, int position) {
        // Inserting at position shifts every later item by one, so the range from position to the
        // end is rebound to refresh their tags. For example, adding at 2 to a list of 5 leaves 6
        // items and rebinds 4 rows.
        mDatas.add(position, model);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void remove(int position) {
        // Removing at 1 from 5 items leaves 4, and rows 1 to 3 are rebound so their tags drop by
        // one.
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.red_point)
        ImageView redPoint;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_Time)
        TextView tvTime;


        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
