/*
 * Lists plan choices with price and day count, and draws each row's background from the bean's
 * isSelect flag. The adapter never changes that flag itself. A tap passes the whole list and the
 * position to onChargeItemClick, so any change of selection has to be made on the list by the
 * listener, followed by a refresh of this adapter.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.bean.LoveGroupUserInfo;

import java.util.List;

/**
 * 真爱团开通 / 续费套餐：价格和天数，选中的套餐高亮，点击回调 onChargeItemClick。
 */
public class LoveGroupByChargeAdapter extends RecyclerView.Adapter<LoveGroupByChargeAdapter.ViewHolder> {
    private final Activity activity;
    private final List<LoveGroupUserInfo.ObjBean.SetmealListBean> list;
    private OnItemClickListener onItemClickListener;

    public LoveGroupByChargeAdapter(Activity activity, List<LoveGroupUserInfo.ObjBean.SetmealListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_lovegroup_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LoveGroupUserInfo.ObjBean.SetmealListBean bean = list.get(position);
        // Price and days are turned into text by concatenation to fill the string placeholders;
        // for example, price 30 becomes "30".
        holder.tvPrice.setText(activity.getString(R.string.zat_price, "" + bean.getPrice()));
        holder.tvDay.setText(activity.getString(R.string.zat_day, "" + bean.getDays()));
        // The background is set in both branches, so a recycled row never keeps an earlier
        // highlight.
        holder.llRoot.setBackground(activity.getResources().getDrawable(bean.isSelect() ? R.drawable.bg_shape_ff6d91_r6 : R.drawable.bg_shape_f8f8f8_r2));
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onChargeItemClick(v, list, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Unlike the shared OnItemClickListener, this one also receives the list, so the handler can
     * change the isSelect flags directly.
     */
    public interface OnItemClickListener {
        void onChargeItemClick(View view, List<LoveGroupUserInfo.ObjBean.SetmealListBean> list, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        TextView tvPrice;
        TextView tvDay;

        ViewHolder(View view) {
            super(view);
            llRoot = view.findViewById(R.id.ll_ilc_root);
            tvPrice = view.findViewById(R.id.tv_ilc_price);
            tvDay = view.findViewById(R.id.tv_ilc_day);
        }
    }
}
