/*
 * Binds red packet records: avatar, nickname, a formatted time and a signed amount. One
 * SimpleDateFormat serves all rows, and RecyclerView binds on the main thread, so the formatter is
 * used from that single thread.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.bean.RedBaoList;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 红包记录：头像、昵称、时间、金额（发出的为负）
 */
public class RedPacketRecordAdapter extends RecyclerView.Adapter<RedPacketRecordAdapter.ViewHolder> {
    private final List<RedBaoList.ObjBean> list;
    private final Context context;
    /**
     * Uses the device time zone and drops seconds.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public RedPacketRecordAdapter(List<RedBaoList.ObjBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_packet_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedBaoList.ObjBean bean = list.get(position);
        GlideUtil.setUserImgUrl(context, bean.getPhoto(), holder.civHead);
        holder.tvName.setText(bean.getNickname());
        // The Date constructor takes createDatetime as epoch milliseconds.
        holder.tvTime.setText(format.format(new Date(bean.getCreateDatetime())));
        // orderType 1 gets a minus sign and every other value a plus. For example, type 1 with
        // amount 50 shows "-50" followed by the fixed unit suffix.
        holder.tvAmount.setText((bean.getOrderType() == 1 ? "-" : "+") + bean.getAmount() + "豆");
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because it is read without a check.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_irpr_head);
            tvName = view.findViewById(R.id.tv_irpr_name);
            tvTime = view.findViewById(R.id.tv_irpr_time);
            tvAmount = view.findViewById(R.id.tv_irpr_amount);
        }
    }
}
