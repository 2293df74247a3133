/*
 * Fills a RecyclerView with one row per DependLookAllObj.GiveFreqListObj, showing the giver's
 * avatar, nickname, number and give time. Rows pass their clicks to this adapter, which uses the
 * position stored in the view tag at bind time. It then calls the listener set through
 * setOnItemClickListener, if any.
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

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.DependLookAllObj;
import com.video.yx.shops.util.LKTimeUtil;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DependingDredgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<DependLookAllObj.GiveFreqListObj> mList;
    private OnItemClickListener onItemClickListener;


    public DependingDredgeAdapter(Context mContext, List<DependLookAllObj.GiveFreqListObj> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.depend_dredge_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // Tag refreshed on each bind so a recycled row reports its current position.
        holder1.itemView.setTag(position);
        DependLookAllObj.GiveFreqListObj obj = mList.get(position);
        ViewHolder holder = (ViewHolder) holder1;
        // GlideUtil loads the photo URL into the circular avatar view.
        GlideUtil.setUserImgUrl(mContext,obj.getGiveUserPhoto(),holder.civDdiHead);
        holder.tvDdiNick.setText(obj.getGiveNickname());
        // The localized number label is put before the giver's user number.
        holder.tvDdiCode.setText(APP.getContext().getString(R.string.str_adapter_bh)+obj.getGiveUserNo());
        // Starts empty so the time view is blanked, not left stale, if formatting fails.
        String time="";
        try {
            // Formats getGiveTime as year-month-day hour:minute; any exception is printed and the
            // empty text is kept.
            time = LKTimeUtil.getInstance().formatTime("yyyy-MM-dd HH:mm", obj.getGiveTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvDdiTime.setText(time);
    }

    /**
     * item的点击的监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The cast works because onBindViewHolder always stores an Integer position as the
            // tag.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_ddi_head)
        CircleImageView civDdiHead;
        @BindView(R.id.tv_ddi_nick)
        TextView tvDdiNick;
        @BindView(R.id.tv_ddi_code)
        TextView tvDdiCode;
        @BindView(R.id.tv_ddi_time)
        TextView tvDdiTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 声明定义点击事件的接口.
     */
    public interface OnItemClickListener {
        abstract void onItemClick(View view, int position);
    }
}
