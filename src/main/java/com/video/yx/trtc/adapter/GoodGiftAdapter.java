/*
 * Shows a gift package's items in a RecyclerView, each cell holding an icon, a name and a count,
 * and sizes every cell to a third of the screen's usable width. The caller passes the list in and
 * may set a listener. A tap on a cell hands the listener the whole list and the tapped position,
 * so it can read any entry.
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
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as given, so later changes by the caller show only after the adapter is
     * notified.
     */
    private final List<GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public GoodGiftAdapter(Activity context, ArrayList<GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean> data) {
        this.mContext = context;
        this.list = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        //根据屏宽设置每个item的宽度
        ViewGroup.LayoutParams lp;
        lp = holder1.llRoot.getLayoutParams();
        // Cell width is 90% of the screen width, truncated, less 100dp, split three ways; for a
        // 1080px screen and a dp2px(100) of 300 this gives (972 - 300) / 3 = 224px.
        lp.width = ((int) (ScreenUtils.getScreenWidth() * 0.9) - SizeUtils.dp2px(100)) / 3;
        holder1.llRoot.setLayoutParams(lp);

        // A null entry leaves the cell's image and texts as they were.
        if (list != null && list.size() > 0) {
            GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean bean = list.get(position);
            if (bean != null) {
                GlideUtil.setImgUrl(mContext, bean.getImgUrl(), R.mipmap.icon_liv_sc_default, holder1.imgGift);
                holder1.tvGiftName.setText(bean.getName());
                // The count gets an x prefix, so a num of 5 reads x5.
                holder1.tvGiftNum.setText("x" + bean.getNum());
                if (onItemClickListener != null) {
                    // The listener is attached only if one was set before this bind, and the
                    // lambda captures position as it was at bind time.
                    holder1.llRoot.setOnClickListener(v -> {
                        onItemClickListener.onGiftItemClick(v, list, position);
                    });
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onGiftItemClick(View view, List<GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean> list, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgGift)
        CircleImageView imgGift;
        @BindView(R.id.tvGiftName)
        TextView tvGiftName;
        @BindView(R.id.tvGiftNum)
        CustomBoldTextView tvGiftNum;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
