/*
 * Shows chat messages in a RecyclerView with two row kinds. getItemViewType picks left or right
 * from each message's isMe flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder reruns the same test so it can cast the holder safely. Each row root carries
 * its position as a tag, which the adapter's own onClick hands to the item listener. The message
 * list belongs to the caller and is read and changed in place.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<ChatMsg.ListBean> mDatas;
    /**
     * Shared scratch value written by getItemViewType; onBindViewHolder keeps its own local copy.
     */
    private int type;
    private int left = 1;
    private int right = 2;
    /**
     * Holds the view inflated by the most recent onCreateViewHolder call.
     */
    View view;

    /**
     * The list is kept by reference, so add changes the caller's list, and changes the caller
     * makes show after a notify call.
     */
    public ChatMsgAdapter(Context mContext, List<ChatMsg.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        //根据什么条件控制左显示还是右显示或者其他类型
        if (mDatas.get(position).getIsMe().equals("1")) {
            type = left;
        } else {
            type = right;
        }
        return type; //返回每个条目的类型
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The cases 1 and 2 must stay equal to the left and right fields that getItemViewType
        // returns.
        switch (viewType) {
            case 1:
                //左
                view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_left, parent, false);
                holder = new ViewHolderLeft(view);
                break;
            case 2:
                //右
                view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_right, parent, false);
                holder = new ViewHolderRight(view);
                break;
        }
        if (view != null) {
            // Row clicks go to this adapter's onClick, which reads the position tag set in
            // onBindViewHolder.
            view.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        if (null != viewHolder.itemView) {
            // The tag is the position at bind time; onClick casts it back to int.
            viewHolder.itemView.setTag(i);
        }
        final ChatMsg.ListBean item = mDatas.get(i);
        Log.i("item", item.toString());
        // Gives the same type that picked the holder class in onCreateViewHolder, so the casts
        // below match.
        int type = getItemViewType(i); //获取类型
        switch (type) {
            case 1:
                //左
                ViewHolderLeft vh1 = (ViewHolderLeft) viewHolder;
                vh1.tvContext.setText(item.getContent());
                // Left rows show the sender's photo, with R.mipmap.user as the fallback image.
                GlideUtil.setImgUrl(mContext, item.getSenderPhoto(), R.mipmap.user, vh1.imgHead);
                vh1.tvTime.setText(TimeUtils.millis2String(item.getCreateTime()));
                vh1.imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                        intent.putExtra("user_id", item.getSenderId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                //右
                ViewHolderRight vh2 = (ViewHolderRight) viewHolder;
                vh2.tvContext.setText(item.getContent());
                // Right rows show the receiver's photo and set no head click handler.
                GlideUtil.setImgUrl(mContext, item.getReceiverPhoto(), R.mipmap.user, vh2.imgHead);
                vh2.tvTime.setText(TimeUtils.millis2String(item.getCreateTime()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The position comes from the row's tag, so it is the one stored at the last bind.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * ButterKnife.bind fills these fields through ChatMsgAdapter$ViewHolderLeft_ViewBinding.
     */
    class ViewHolderLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;

        ViewHolderLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * ButterKnife.bind fills these fields through ChatMsgAdapter$ViewHolderRight_ViewBinding.
     */
    class ViewHolderRight extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;

        ViewHolderRight(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * position must be between 0 and size inclusive, or List.add throws IndexOutOfBoundsException.
     * For example, with 3 messages, position 3 appends a new row at the end and only that row is
     * announced as inserted.
     */
    public void add(ChatMsg.ListBean lb, int position) {
        mDatas.add(position, lb);
        notifyItemInserted(position);
    }

}
