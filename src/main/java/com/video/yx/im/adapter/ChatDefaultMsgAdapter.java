/*
 * Binds each DefalutMsg to a row: head photo, nick name, and the wording, prefixed by the group
 * name when type is 1. Status 0 shows the agree and refuse buttons; any other status hides them
 * and shows a result text instead. Button taps pass the message to OnHandleListener, and the
 * adapter itself never changes a message's status.
 */
package com.video.yx.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.im.mode.DefalutMsg;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 好友申请、入群申请：申请人、验证消息（入群时带群名）；待处理的显示同意 / 拒绝，处理过的显示结果
 */
public class ChatDefaultMsgAdapter extends RecyclerView.Adapter<ChatDefaultMsgAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller owns this list; the adapter reads it by position, so the caller must notify after
     * changing it.
     */
    private final List<DefalutMsg> mDatas;
    private OnHandleListener onHandleListener;

    public ChatDefaultMsgAdapter(Context context, List<DefalutMsg> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnHandleListener(OnHandleListener listener) {
        this.onHandleListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_default_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DefalutMsg msg = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, msg.getPhoto(), R.mipmap.head_icon, holder.ivHead);
        holder.tvName.setText(msg.getNickName());
        // Example: type 1 with group "Hikers" and wording "hi" gives "Hikers：hi"; other types show
        // the wording alone.
        holder.tvWording.setText(msg.getType() == 1 ? msg.getGroupName() + "：" + msg.getWording() : msg.getWording());
        // 0 means not yet handled; only that value shows the action buttons.
        boolean pending = msg.getStatus() == 0;
        holder.tvAgree.setVisibility(pending ? View.VISIBLE : View.GONE);
        holder.tvRefuse.setVisibility(pending ? View.VISIBLE : View.GONE);
        holder.tvState.setVisibility(pending ? View.GONE : View.VISIBLE);
        // The text is set even while the row is pending, when it is hidden; status 1 reads agreed,
        // and every other status reads refused.
        holder.tvState.setText(APP.getContext().getString(msg.getStatus() == 1 ? R.string.str_cdm_agreed : R.string.str_cdm_refused));
        // Listeners are set on every bind, even when the buttons are hidden, so a recycled row
        // always reports the message it now shows.
        holder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandleListener != null) onHandleListener.onAgree(msg);
            }
        });
        holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandleListener != null) onHandleListener.onRefuse(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvWording;
        TextView tvAgree;
        TextView tvRefuse;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_cdm_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_cdm_name);
            tvWording = (TextView) itemView.findViewById(R.id.tv_cdm_wording);
            tvAgree = (TextView) itemView.findViewById(R.id.tv_cdm_agree);
            tvRefuse = (TextView) itemView.findViewById(R.id.tv_cdm_refuse);
            tvState = (TextView) itemView.findViewById(R.id.tv_cdm_state);
        }
    }

    /**
     * Both callbacks get the message itself, so the handler needs no position lookup.
     */
    public interface OnHandleListener {
        void onAgree(DefalutMsg msg);

        void onRefuse(DefalutMsg msg);
    }
}
