/*
 * Lists red envelopes the user received. Each Shoubao.ListBean row shows the sender's avatar and
 * nickname, the time and the peas grabbed. It reuses the row layout and view IDs of the other
 * envelope record lists and does no click handling. The list is read directly from the caller.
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
import com.video.yx.im.mode.Shoubao;
import com.video.yx.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 收到的红包：发红包的人、时间、抢到的火豆
 */
public class RedenvelopesShouAdapter extends RecyclerView.Adapter<RedenvelopesShouAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller owns this list; after changing it, the caller must notify the adapter so the row
     * count stays in step.
     */
    private final List<Shoubao.ListBean> mDatas;

    public RedenvelopesShouAdapter(Context context, List<Shoubao.ListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_envelope_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shoubao.ListBean bean = mDatas.get(position);
        // A missing or failed photo shows the default head_icon instead.
        GlideUtil.setImgUrl(mContext, bean.getPhoto(), R.mipmap.head_icon, holder.ivHead);
        holder.tvName.setText(bean.getNickName());
        // Formatted to minutes with the default locale and time zone; createTime must be a Date or
        // a millisecond Number, or format throws.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bean.getCreateTime()));
        // Shows the amount and then the unit text, for example "12" followed by the
        // str_gda_huo_dou string.
        holder.tvPeas.setText(bean.getPeas() + APP.getContext().getString(R.string.str_gda_huo_dou));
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
