/*
 * Lays out gift entries as fixed-size cells, each showing a picture, the gift name and a count
 * with an "x" in front. Each bind first resizes the cell from the screen width, then fills it from
 * the item at that position. There is no click or selection handling, and the caller's list is
 * used directly.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.bean.LoveGroupAnchorInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LoveGroupByLoveGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LoveGroupAnchorInfo.ObjBean.ListBean> list;

    private Context mContext;

    public LoveGroupByLoveGiftAdapter(Activity mContext, List<LoveGroupAnchorInfo.ObjBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lovegroup_lovegift, parent, false);

        return new zaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the row view with the position it was last bound to.
        holder.itemView.setTag(position);

        zaViewHolder viewHolder = (zaViewHolder) holder;

        ViewGroup.LayoutParams layoutParams = viewHolder.llRoot.getLayoutParams();

        // The cell width is the screen width minus dp2px(200), split three ways. For example, with
        // a 1080-pixel screen and dp2px(200) = 600, each cell gets (1080 - 600) / 3 = 160 pixels.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(200)) / 3;

        layoutParams.height = SizeUtils.dp2px(100);

        // Setting the params back asks the view to apply the new size in the next layout pass.
        viewHolder.llRoot.setLayoutParams(layoutParams);

        if (list != null && list.size() > 0) {

            LoveGroupAnchorInfo.ObjBean.ListBean objBean = list.get(position);

            // A null cartoon URL skips the load, so the image view shows the default picture.
            if (objBean.getCartoonUrl() != null) {
                GlideUtil.setImgUrl(mContext, objBean.getCartoonUrl(), R.mipmap.live_img, viewHolder.imgGift);
            } else {
                viewHolder.imgGift.setImageResource(R.mipmap.live_img);
            }
            viewHolder.tvGiftName.setText(objBean.getGiftName());
            // A count of 5 shows as "x5".
            viewHolder.tvGiftNum.setText("x" + objBean.getGiftNum());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class zaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.imgGift)
        CircleImageView imgGift;
        @BindView(R.id.tvGiftName)
        TextView tvGiftName;
        @BindView(R.id.tvGiftNum)
        CustomBoldTextView tvGiftNum;

        public zaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
