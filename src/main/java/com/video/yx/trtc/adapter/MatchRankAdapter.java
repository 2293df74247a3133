/*
 * Feeds a RecyclerView with ranking rows built from a list of MatchRankInfo.ObjBean; each row
 * shows a place marker, an avatar, a nickname and a count. onCreateViewHolder inflates the row
 * layout, and the nested ViewHolder binds its views through ButterKnife. onBindViewHolder then
 * fills those views from the list entry at the same position, so rows appear in list order and the
 * place marker follows the position, not any field of the entry. The click callback passed to the
 * constructor is kept in a field.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.trtc.bean.MatchRankInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchRankAdapter extends RecyclerView.Adapter<MatchRankAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored, not copied, so later changes to it show only after the caller
     * notifies the adapter.
     */
    private List<MatchRankInfo.ObjBean> mList;
    private OnItemCancelClick onItemCancelClick;

    public MatchRankAdapter(List<MatchRankInfo.ObjBean> list, Context context, OnItemCancelClick onItemCancelClick) {
        this.context = context;
        mList = list;
        this.onItemCancelClick = onItemCancelClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_liv_edu_rank_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(position);
        final MatchRankInfo.ObjBean model = mList.get(position);
        // Positions 0 to 2 show a picture badge and hide the number text; later positions do the
        // reverse. Rows are recycled, so every branch sets both visibilities; otherwise a reused
        // row could keep the badge or the number from its last position.
        if (position == 0) {
            viewHolder.ivLLdRPm.setVisibility(View.VISIBLE);
            viewHolder.tvLLdRPm.setVisibility(View.GONE);
            viewHolder.ivLLdRPm.setImageResource(R.mipmap.icon_liv_edu_rone);
        } else if (position == 1) {
            viewHolder.ivLLdRPm.setVisibility(View.VISIBLE);
            viewHolder.tvLLdRPm.setVisibility(View.GONE);
            viewHolder.ivLLdRPm.setImageResource(R.mipmap.icon_liv_edu_rtwo);
        } else if (position == 2) {
            viewHolder.ivLLdRPm.setVisibility(View.VISIBLE);
            viewHolder.tvLLdRPm.setVisibility(View.GONE);
            viewHolder.ivLLdRPm.setImageResource(R.mipmap.icon_liv_edu_rthree);
        } else {
            viewHolder.ivLLdRPm.setVisibility(View.GONE);
            viewHolder.tvLLdRPm.setVisibility(View.VISIBLE);
            // Displays a 1-based place: position 3 shows "4". Appending an empty string turns the
            // int into text, so setText does not read it as a resource id.
            viewHolder.tvLLdRPm.setText((position + 1) + "");
        }
        GlideUtil.setUserImgUrl(context, model.getPhoto(), viewHolder.civLLdRHead);
        viewHolder.tvLldRUserNick.setText(model.getNickName());

        viewHolder.tvLldRPerNum.setText(model.getSumNum());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data is present.
        if (mList == null) return 0;
        return mList.size();
    }

    /**
     * The fields are package-private, not private, because the binding class assigns them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lldR_pm)
        ImageView ivLLdRPm;
        @BindView(R.id.tv_lldR_pm)
        TextView tvLLdRPm;
        @BindView(R.id.civ_lldR_head)
        CircleImageView civLLdRHead;
        @BindView(R.id.tv_lldR_userNick)
        TextView tvLldRUserNick;
        @BindView(R.id.tv_lldR_perNum)
        TextView tvLldRPerNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemCancelClick {
        void cancelClick(int pos);
    }
}
