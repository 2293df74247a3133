/*
 * Lists the red envelopes the user sent. Each row shows the group name, the send time, the total
 * peas and how many of the envelope's shares have been claimed. It uses the same row layout as the
 * other envelope record lists, but it never loads a photo and always shows the fixed group icon.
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
import com.video.yx.im.mode.Fahongbao;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 发出的红包：群名、时间、总火豆和已领个数
 */
public class RedenvelopesfaAdapter extends RecyclerView.Adapter<RedenvelopesfaAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Fahongbao.ListBean> mDatas;

    public RedenvelopesfaAdapter(Context context, List<Fahongbao.ListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_envelope_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Fahongbao.ListBean bean = mDatas.get(position);
        // Set on every bind instead of loaded from a URL, so a recycled row never keeps another
        // row's picture.
        holder.ivHead.setImageResource(R.mipmap.head_icon_fang);
        holder.tvName.setText(bean.getGroupName());
        // createTime must be a Date or epoch milliseconds for SimpleDateFormat.format; the result
        // is shown to the minute.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bean.getCreateTime()));
        // Built as the total, the unit, two spaces, then claimed/total shares. For example, redSum
        // 100, receivedRedNumber 3 and redNumber 10 give "100", the unit, then "  3/10".
        holder.tvPeas.setText(bean.getRedSum() + APP.getContext().getString(R.string.str_gda_huo_dou) + "  " + bean.getReceivedRedNumber() + "/" + bean.getRedNumber());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvPeas;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_red_record_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_red_record_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_red_record_time);
            tvPeas = (TextView) itemView.findViewById(R.id.tv_red_record_peas);
        }
    }
}
