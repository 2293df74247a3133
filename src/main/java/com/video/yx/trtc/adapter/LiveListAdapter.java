/*
 * Lists live rooms from RoomListInfo.ObjBean entries. Each row shows a rounded cover image, the
 * host nickname, a live or PK badge and a viewer count, which is shortened to tens of thousands
 * with a "w" suffix. One click listener is attached to each inflated row, and it reads the
 * position from the view tag that onBindViewHolder writes. Because of this, a reused row reports
 * its current item. mlist must not be null, because getItemCount reads its size.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.util.GlideUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.VideoHolder> {
    private Context mContext;
    private List<RoomListInfo.ObjBean> mlist;
    private OnItemClickListener onItemClickListener;

    public LiveListAdapter(List<RoomListInfo.ObjBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    /**
     * This can be set before or after rows exist, because the row click handler reads the field on
     * every tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_draw_live, parent, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Integer cast depends on onBindViewHolder having already tagged the view with
                // its position.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());

            }
        });

        VideoHolder holder = new VideoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // The click listener from onCreateViewHolder reads this tag, so it must be refreshed on
        // every bind.
        holder.itemView.setTag(position);
        RoomListInfo.ObjBean roomInfo = mlist.get(position);
        // Stripping any IMGURL prefix and then prepending it gives one full URL for both relative
        // and absolute paths. For example, "a.jpg" and IMGURL+"a.jpg" both become IMGURL+"a.jpg".
        // getRoomPicUrl must not return null.
        final String roomPicUrl = Constant.IMGURL + roomInfo.getRoomPicUrl().replace(Constant.IMGURL, "");
        GlideUtil.setRoundImg(mContext, roomPicUrl, holder.mImg);
        holder.mNickname.setText(roomInfo.getNickName());
        //判断是否是PK直播间
        if (roomInfo.getPkStatus() == 0) {
            // A pkStatus of 0 shows the live badge, and any other value shows the PK badge.
            holder.mIvStatus.setImageResource(R.mipmap.ic_live);
        } else {
            holder.mIvStatus.setImageResource(R.mipmap.ic_pk);
        }

        try {
            // Counts up to 9999 are shown as plain digits.
            if (roomInfo.getMaxpv() < 10000) {
                holder.mNum.setText(String.valueOf(roomInfo.getMaxpv()));
            } else {
                int max = roomInfo.getMaxpv();
                double num = 0;
                // Worked example: 123456 becomes 12.3456, which truncates to 12.3 and is shown as
                // "12.3w". Exactly 10000 gives "1.0w", because the pattern always keeps one
                // decimal place.
                num = max / 10000.0;
                BigDecimal b = BigDecimal.valueOf(num);
                // ROUND_DOWN truncates instead of rounding, so 19999 shows "1.9w" rather than
                // "2.0w".
                num = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                DecimalFormat decimalFormat = new DecimalFormat("##0.0#");
                String strMax = decimalFormat.format(num);
                holder.mNum.setText(strMax + "w");
            }
        } catch (NumberFormatException e) {
            // If formatting fails, the raw count is shown instead.
            holder.mNum.setText(String.valueOf(roomInfo.getMaxpv()));
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they identify slots and not rooms.
        return position;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.rl_llnL_all)
        RelativeLayout mRlLlnLAll;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.nickname)
        TextView mNickname;
        @BindView(R.id.num)
        CustomBoldTextView mNum;
        @BindView(R.id.card_view)
        CardView mCardView;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
