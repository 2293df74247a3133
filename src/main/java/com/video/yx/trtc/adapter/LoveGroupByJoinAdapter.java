/*
 * Renders JoinLgListInfo.ObjBean entries, one inflated item_join_lovegroup row per entry.
 * onBindViewHolder fills the avatar, nickname, group name, member count and a labelled value. The
 * adapter keeps the caller's list by reference and has no click handling or selection state.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.bean.JoinLgListInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LoveGroupByJoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<JoinLgListInfo.ObjBean> list;

    private Context mContext;

    public LoveGroupByJoinAdapter(Activity mContext, List<JoinLgListInfo.ObjBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_join_lovegroup, parent, false);

        return new zaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The tag is rewritten on every bind, so it always holds the position last bound to this
        // row view.
        holder.itemView.setTag(position);

        zaViewHolder joinViewHolder = (zaViewHolder) holder;

        // getItemCount reports list.size(), so when binding happens the position is within the
        // list.
        if (list != null && list.size() > 0) {

            JoinLgListInfo.ObjBean objBean = list.get(position);

            // No load is started for a null photo. The image view shows the default avatar instead,
            // so a recycled row does not keep a previous row's avatar.
            if (objBean.getPhoto() != null) {
                GlideUtil.setImgUrl(mContext, objBean.getPhoto(), R.mipmap.live_img, joinViewHolder.imgAvatar);
            } else {
                joinViewHolder.imgAvatar.setImageResource(R.mipmap.live_img);
            }

            joinViewHolder.tvGmNickName.setText(objBean.getNickname());
            joinViewHolder.tvSignature.setText(objBean.getLgGroupName());
            // The group name is drawn over a fixed background image, which is set again on each
            // bind.
            joinViewHolder.tvSignature.setBackground(mContext.getResources().getDrawable(R.mipmap.true_love_fans_sym));
            // The member count is turned into a string and passed as the format argument of
            // live_tcy_of.
            joinViewHolder.tvGroupMember.setText(mContext.getString(R.string.live_tcy_of, "" + objBean.getLgGroupMemberCount()));

            joinViewHolder.tvPeiBanKey.setText(mContext.getString(R.string.live_tpbz));
            // The label is fixed and the value comes from the item. The empty-string concatenation
            // turns the value into text for setText.
            joinViewHolder.tvPeibanVaule.setText(objBean.getAccompanyValueCount() + "");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class zaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAvatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tvGmNickName)
        TextView tvGmNickName;
        @BindView(R.id.tvSignature)
        TextView tvSignature;
        @BindView(R.id.tvGroupMember)
        TextView tvGroupMember;
        @BindView(R.id.tvPeibanVaule)
        CustomBoldTextView tvPeibanVaule;
        @BindView(R.id.tvPeiBanKey)
        TextView tvPeiBanKey;

        public zaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
