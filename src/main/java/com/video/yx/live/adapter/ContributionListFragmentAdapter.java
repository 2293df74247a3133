/*
 * Shows a ranked list of users in a RecyclerView. Each row has a rank, an avatar, a nickname, an
 * amount formatted to two decimals, and a follow button whose text and background follow the
 * isAttention flag. Row taps and follow or unfollow taps go to a ZBJZClick callback set from
 * outside, and until one is set these taps do nothing. The row position travels through the item
 * view's tag, written on every bind and read by the single listener attached when the holder is
 * created.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.video.yx.R;
import com.video.yx.live.mode.BangDanZBJZList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 主播列表适配器
 */

public class ContributionListFragmentAdapter extends RecyclerView.Adapter<ContributionListFragmentAdapter.VideoHolder> {

    private Context mContext;
    private List<BangDanZBJZList.ListBean> mlist = new ArrayList<>();
    private ZBJZClick jzClick;

    public void setZBJZClick(ZBJZClick jzClick) {
        this.jzClick = jzClick;
    }

    /**
     * Each callback receives the adapter position from the time the row was bound. OnItemClick is
     * called for a row tap, Follow when isAttention is 0, and Cancel otherwise.
     */
    public interface ZBJZClick {
        void OnItemClick(int pos);

        void Follow(int pos);

        void Cancel(int pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The given list replaces the empty default list and is used by reference, so it must not be
     * null, and the caller's changes show up in getItemCount and in binding.
     */
    public ContributionListFragmentAdapter(Context mContext, List<BangDanZBJZList.ListBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per created holder and reads the position from the tag, so
        // a recycled holder reports the row it was last bound to.
        View view = LayoutInflater.from(mContext).inflate(R.layout.contri_list_fra_ada_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jzClick != null) {
                    jzClick.OnItemClick((Integer) v.getTag());
                }
            }
        });
        VideoHolder videoHolder = new VideoHolder(view);
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        // The row listener casts this tag to Integer, so it must be set before any click can be
        // handled.
        holder.itemView.setTag(position);
        final BangDanZBJZList.ListBean listBean = mlist.get(position);

        // Concatenating an empty string turns the rank into text, so setText does not treat a
        // numeric rank as a string resource id.
        holder.tvRank.setText(listBean.getNum() + "");
        // An empty photo skips the image load and clears the image left from a recycled row.
        if (!TextUtils.isEmpty(listBean.getPhoto())) {
            GlideUtil.setUserImgUrl(mContext, listBean.getPhoto(), holder.imgHeadIcon);
        } else {
            Glide.with(mContext).clear(holder.imgHeadIcon);
        }
        holder.tvNickName.setText(listBean.getNickname());
        // The amount is shown with two fixed decimals, for example 1234.5 becomes "1234.50" and 7
        // becomes "7.00", followed by two spaces and the currency label.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String format = decimalFormat.format(new Double(listBean.getTotalMoney()));
        String string = mContext.getString(R.string.str_gda_huo_dou);
        holder.tvInfo.setText(format + "  " + string);

        // Only 0 counts as not followed. Any other value shows the followed label and background.
        if (listBean.getIsAttention() == 0) {
            holder.tvGoTo.setText(mContext.getString(R.string.str_gma_gz));
            holder.tvGoTo.setBackgroundResource(R.drawable.bg_live_bang_btn_ngz);
        } else {
            holder.tvGoTo.setText(mContext.getString(R.string.str_gma_already_gz));
            holder.tvGoTo.setBackgroundResource(R.drawable.bg_live_bang_btn_gz);
        }
        // A new listener is set on every bind. A user with an empty id is sent to login instead.
        // The captured listBean's flag is read at tap time, so a flag changed on that item after
        // binding picks Follow or Cancel by the new value before the label is redrawn.
        holder.tvGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = AccountUtils.getUerId();
                if (!userId.equals("")) {
                    if (jzClick != null) {
                        if (listBean.getIsAttention() == 0) {
                            jzClick.Follow(position);
                        } else {
                            jzClick.Cancel(position);
                        }
                    }
                } else {
                    LoginUtils.showLogin(mContext);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.nickname)
        TextView tvNickName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_goto)
        TextView tvGoTo;
        @BindView(R.id.head_icon)
        ImageView imgHeadIcon;
        @BindView(R.id.tv_gui)
        TextView tvGuiZu;
        /**
         * Holds the same view as the inherited itemView.
         */
        View itemView;

        VideoHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }

}
