/*
 * Lists users in a RecyclerView, each row showing an avatar, nickname, grade icon, level, sex icon
 * and user number, plus a red cancel button. The adapter only reports taps: the cancel button
 * passes the row's position to the OnItemCancelClick given to the constructor. Any change to the
 * list reaches the screen through setDataNotify, which swaps the list in and redraws every row.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.trtc.bean.AudiencejinyanListInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JinYanLaHeiOperationAdapter extends RecyclerView.Adapter<JinYanLaHeiOperationAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder never reads it.
     */
    private List<AudiencejinyanListInfo.ObjBean> mList;
    private OnItemCancelClick onItemCancelClick;

    public JinYanLaHeiOperationAdapter(List<AudiencejinyanListInfo.ObjBean> mList, Context context, OnItemCancelClick onItemCancelClick) {
        this.context = context;
        this.mList = mList;
        this.onItemCancelClick = onItemCancelClick;
    }

    public void setDataNotify(List<AudiencejinyanListInfo.ObjBean> mList) {
        this.mList = mList;
        // A full redraw rebinds every row, so each cancel listener gets the position that row has
        // in the new list.
        notifyDataSetChanged();
    }

    @Override
    public JinYanLaHeiOperationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 创建ViewHolder
         * 创建view，inflater加载布局
         * 返回ViewHolder实例
         */
        View view = LayoutInflater.from(context).inflate(R.layout.layout_liv_room_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JinYanLaHeiOperationAdapter.ViewHolder holder, final int position) {
        /**
         * 绑定数据
         */
        holder.itemView.setTag(position);
        AudiencejinyanListInfo.ObjBean vBean = mList.get(position);
        GlideUtil.setUserImgUrl(context, vBean.getPhoto(), holder.ivLlrLHead);
        holder.tvLlrLUserNick.setText(vBean.getNickname());
        // The grade picks an icon through getPic.
        holder.ivLlrLTuBiao.setImageResource(getPic(vBean.getExperGrade()));
        // Concatenating with "" hands setText a String, so the level never goes through the int
        // overload, which treats its argument as a string resource id.
        holder.tvLlrLLevel.setText("" + vBean.getExperLevel());
        // Sex 0 shows the live_gril icon; any other value shows live_boy.
        if (vBean.getSex() == 0) {
            holder.ivLlrLSex.setImageResource(R.mipmap.live_gril);
        } else {
            holder.ivLlrLSex.setImageResource(R.mipmap.live_boy);
        }
        holder.tvLlrLIdCard.setText("ID:" + vBean.getUserNo());
        holder.tvLlrLCancelSet.setTextColor(Color.parseColor("#EF5053"));
        holder.tvLlrLCancelSet.setText(APP.getContext().getText(R.string.str_mga_cancel));
        // position is captured at bind time, so it matches the list only until the rows are
        // rebound after a change.
        holder.tvLlrLCancelSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing.
                if (onItemCancelClick != null)
                    onItemCancelClick.cancelClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_llrL_head)
        CircleImageView ivLlrLHead;
        @BindView(R.id.tv_llrL_userNick)
        TextView tvLlrLUserNick;
        @BindView(R.id.iv_llrL_tuBiao)
        ImageView ivLlrLTuBiao;
        @BindView(R.id.tv_llrL_level)
        TextView tvLlrLLevel;
        @BindView(R.id.iv_llrL_sex)
        ImageView ivLlrLSex;
        @BindView(R.id.tv_llrL_idCard)
        TextView tvLlrLIdCard;
        @BindView(R.id.tv_llrL_cancelSet)
        TextView tvLlrLCancelSet;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the adapter position of the row whose cancel button was tapped.
     */
    public interface OnItemCancelClick {
        void cancelClick(int position);
    }

    /**
     * Grades 0 and 1 share icon_liv_1_9, and each grade from 2 through 19 has its own icon. Any
     * other value, such as 20 or a negative grade, falls to icon_liv_491_500.
     */
    private int getPic(int grade) {
        switch (grade) {
            case 0:
            case 1:
                return R.mipmap.icon_liv_1_9;
            case 2:
                return R.mipmap.icon_liv_10_19;
            case 3:
                return R.mipmap.icon_liv_20_29;
            case 4:
                return R.mipmap.icon_liv_30_39;
            case 5:
                return R.mipmap.icon_liv_40_59;
            case 6:
                return R.mipmap.icon_liv_60_79;
            case 7:
                return R.mipmap.icon_liv_80_99;
            case 8:
                return R.mipmap.icon_liv_100_119;
            case 9:
                return R.mipmap.icon_liv_120_149;
            case 10:
                return R.mipmap.icon_liv_150_179;
            case 11:
                return R.mipmap.icon_liv_180_209;
            case 12:
                return R.mipmap.icon_liv_210_239;
            case 13:
                return R.mipmap.icon_liv_240_269;
            case 14:
                return R.mipmap.icon_liv_270_299;
            case 15:
                return R.mipmap.icon_liv_300_329;
            case 16:
                return R.mipmap.icon_liv_330_369;
            case 17:
                return R.mipmap.icon_liv_370_409;
            case 18:
                return R.mipmap.icon_liv_410_449;
            case 19:
                return R.mipmap.icon_liv_450_490;
            default:
                return R.mipmap.icon_liv_491_500;
        }
    }
}
