/*
 * Shows gift packages in a RecyclerView as equal-width cells with a name, a price plus a text
 * suffix, and a selected or normal background taken from each item's select flag. A tap on a cell
 * passes the view, the whole list and the position to the OnItemClickListener, which lets the
 * caller change select flags and refresh. The listener should be set before cells are bound,
 * because it is attached only during binding.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.bean.GiftPackageInfo;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftPackgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor; selection state lives in the items themselves.
     */
    private final List<GiftPackageInfo.ObjBean> list;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public GiftPackgeAdapter(Activity mContext, ArrayList<GiftPackageInfo.ObjBean> list) {
        this.mContext = mContext;
        this.list = list;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_giftpackage, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder holders = (ViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = holders.llRoot.getLayoutParams();
        // Each cell gets a third of 90% of the screen width minus 100dp. On a 1080 px screen at
        // density 3, that is (972 - 300) / 3 = 224 px.
        layoutParams.width = ((int) (ScreenUtils.getScreenWidth() * 0.9) - SizeUtils.dp2px(100)) / 3;

        holders.llRoot.setLayoutParams(layoutParams);
        // The width is always applied, but text, background and click handling only when the list
        // is non-empty.
        if (list != null && list.size() > 0) {

            GiftPackageInfo.ObjBean data = list.get(position);
            holders.tvGiftPackageName.setText(data.getGiftpackName());
            holders.tvGiftPackagePrice.setText(data.getGiftpackPrice() + mContext.getString(R.string.ayd_yuan));
            // Both backgrounds are set explicitly so that a recycled cell drops the previous
            // item's selection look.
            if (data.isSelect()) {
                holders.llRoot.setBackground(mContext.getResources().getDrawable(R.mipmap.live_fc_select));
            } else {
                holders.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_white_r10_top));
            }
            holders.tvGiftPackageName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holders.tvGiftPackagePrice.setTextColor(mContext.getResources().getColor(R.color.color_EF142F));
            if (onItemClickListener != null) {
                // Cells bound while the listener is null get no click handler until they are bound
                // again.
                holders.llRoot.setOnClickListener(v -> {
                    onItemClickListener.onPackageItemClick(v, list, position);
                });

            }
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;
        @BindView(R.id.tvGiftPackageName)
        TextView tvGiftPackageName;
        @BindView(R.id.tvGiftPackagePrice)
        CustomBoldTextView tvGiftPackagePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onPackageItemClick(View view, List<GiftPackageInfo.ObjBean> data, int position);
    }


}
