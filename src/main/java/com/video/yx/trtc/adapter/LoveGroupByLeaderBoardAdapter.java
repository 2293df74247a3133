/*
 * Shows a ranked list of groups. The first three rows carry medal icons and the rest show a
 * 1-based number. Each row also shows an avatar, nickname, group name, member total and a labelled
 * figure. The type string passed in chooses that figure: "0" gives the sum with the live_tpbz
 * label, and "1" gives the average with live_bpjz. Rows are inflated from one layout and filled
 * only in onBindViewHolder, and the list is held by reference.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.video.yx.trtc.bean.LoveGroupByLeaderBoardInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LoveGroupByLeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LoveGroupByLeaderBoardInfo.ObjBean> list;
    /**
     * Fixed for the adapter's lifetime and compared with "0" and "1" on every bind. It must not be
     * null, since equals is called on it.
     */
    private final String type;

    private Context mContext;

    public LoveGroupByLeaderBoardAdapter(Activity mContext, List<LoveGroupByLeaderBoardInfo.ObjBean> list, String type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lovegroup_leaderboard, parent, false);

        return new zaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);

        zaViewHolder viewHolder = (zaViewHolder) holder;

        if (list != null && list.size() > 0) {

            LoveGroupByLeaderBoardInfo.ObjBean objBean = list.get(position);

            // The rank shown depends only on the position and not on any field of the item, so
            // rank follows list order.
            switch (position) {
                case 0:
                    // The text is cleared so the medal icon alone marks first place. Otherwise a
                    // recycled row could still show an earlier number.
                    viewHolder.tvSortNum.setText("");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_rank1);
                    // setCompoundDrawables draws with the drawable's own bounds, so these are set
                    // to its minimum size first. Without this the icon would have empty bounds and
                    // not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.tvSortNum.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    viewHolder.tvSortNum.setText("");
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_rank2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.tvSortNum.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 2:
                    viewHolder.tvSortNum.setText("");
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_rank3);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.tvSortNum.setCompoundDrawables(drawable, null, null, null);
                    break;
                default:
                    // From the fourth row on, the rank is position + 1, so position 3 shows "4".
                    // The icon is removed so a recycled medal row does not keep it.
                    viewHolder.tvSortNum.setText("" + (position + 1));
                    viewHolder.tvSortNum.setCompoundDrawables(null, null, null, null);
                    break;

            }

            // A null photo skips the load and shows the default avatar instead.
            if (objBean.getPhoto() != null) {
                // A non-null URL is loaded with live_img as the placeholder.
                GlideUtil.setImgUrl(mContext, objBean.getPhoto(), R.mipmap.live_img, viewHolder.imgAvatar);
            } else {
                viewHolder.imgAvatar.setImageResource(R.mipmap.live_img);
            }

            viewHolder.tvGmNickName.setText(objBean.getNickname());
            viewHolder.tvSignature.setText(objBean.getLgGroupName());
            viewHolder.tvSignature.setBackground(mContext.getResources().getDrawable(R.mipmap.true_love_fans_sym));

            // getTotal supplies the format argument of the member-count string.
            viewHolder.tvGroupMember.setText(mContext.getString(R.string.live_tcy_of, "" + objBean.getTotal()));

            // Any type other than "0" or "1" sets neither the label nor the value.
            if (type.equals("0")) {

                viewHolder.tvPeiBanKey.setText(mContext.getString(R.string.live_tpbz));
                viewHolder.tvPeibanVaule.setText(objBean.getSumAccompany() + "");

            } else if (type.equals("1")) {

                viewHolder.tvPeiBanKey.setText(mContext.getString(R.string.live_bpjz));
                viewHolder.tvPeibanVaule.setText(objBean.getAvgAccompany() + "");
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class zaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSortNum)
        CustomBoldTextView tvSortNum;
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
