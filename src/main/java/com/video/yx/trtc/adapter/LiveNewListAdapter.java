/*
 * Renders a list of live rooms in a RecyclerView. Each row shows a rounded cover image, the host
 * nickname and a viewer count, plus icons for PK, red packet, ranking tag and lock or paid state.
 * onCreateViewHolder inflates a row and gives it a click listener that reports the position stored
 * in the row's tag. onBindViewHolder sets that tag and then fills the row from the ObjBean at that
 * position. The list given to the constructor is read directly, so callers who change it must
 * notify the adapter themselves.
 */
package com.video.yx.trtc.adapter;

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

import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.util.GlideUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class LiveNewListAdapter extends RecyclerView.Adapter<LiveNewListAdapter.VideoHolder> {
    private Context mContext;
    private List<RoomListInfo.ObjBean> mlist;

    public LiveNewListAdapter(List<RoomListInfo.ObjBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    /**
     * May stay null; row clicks are then ignored.
     */
    private com.video.yx.listener.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(com.video.yx.listener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_new_live, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position comes from the tag written in onBindViewHolder, so it is the
                    // row's position at its latest bind.
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Set before anything else so the click listener from onCreateViewHolder can read the
        // position.
        holder.itemView.setTag(position);
        RoomListInfo.ObjBean bean = mlist.get(position);
        String headurl = bean.getRoomPicUrl();
        // Any existing Constant.IMGURL prefix is removed and then added once, so a relative path
        // and a full url give the same result: "a.jpg" and IMGURL+"a.jpg" both become
        // IMGURL+"a.jpg". The room picture url must not be null.
        String url = Constant.IMGURL + headurl.replace(Constant.IMGURL, "");
        GlideUtil.setRoundImg(mContext, url, holder.img);
        holder.nickname.setText(bean.getNickName());
        // Any nonzero pkStatus shows the PK icon, and any nonzero tfRp shows the red-packet icon.
        holder.iv_pk.setVisibility(bean.getPkStatus() == 0 ? View.GONE : View.VISIBLE);
        holder.iv_redp.setVisibility(bean.getTfRp() == 0 ? View.GONE : View.VISIBLE);
        String listName = "";
        // A null or empty list name hides the tag. A non-empty name outside the four cases below
        // leaves the tag visible with whatever background the row already had.
        if (TextUtils.isEmpty(bean.getListName())) {
            holder.imgTag.setVisibility(View.GONE);
        } else {
            holder.imgTag.setVisibility(View.VISIBLE);
            listName = bean.getListName();
            switch (listName){
                case "state_first":
                    holder.imgTag.setBackgroundResource(R.mipmap.live_list_nationwide);
                    break;
                case "hot_first":
                    holder.imgTag.setBackgroundResource(R.mipmap.live_list_hotlist1);
                    break;
                case "hot_second":
                    holder.imgTag.setBackgroundResource(R.mipmap.live_list_hotlist2);
                    break;
                case "hot_three":
                    holder.imgTag.setBackgroundResource(R.mipmap.live_list_hotlist3);
                    break;
            }
        }
        String content = "";
        if (!TextUtils.isEmpty(bean.getRoomDescribe())) {
            content = bean.getRoomDescribe();
            if (content.length() > 14) {
                content = content.substring(0, 14) + "...";
            } else {
                content = bean.getRoomDescribe();
            }
        }
        String numberFans;
        try {
            int numberF = bean.getMaxpv();
            // Counts below 10000 are shown as plain integers.
            if (numberF < 10000) {
                holder.num.setText(String.valueOf(bean.getMaxpv()));
            } else {
                // counts from 10000 on are shown in units of ten thousand ("w")
                double wan = (double) numberF / (double) (10000);
                // ROUND_DOWN truncates to one decimal instead of rounding. For example, 15999
                // gives 1.5999, then 1.5, shown as "1.5w". 20000 gives 2.0, and the pattern's
                // required fraction digit shows it as "2.0w".
                double d1 = BigDecimal.valueOf(wan)
                        .setScale(1, BigDecimal.ROUND_DOWN)
                        .doubleValue();
                DecimalFormat df = new DecimalFormat("##0.0#");
                numberFans = df.format(d1);
                holder.num.setText(numberFans + "w");
            }
        } catch (NumberFormatException e) {
            // If formatting raises NumberFormatException, the raw count is shown instead.
            holder.num.setText(String.valueOf(bean.getMaxpv()));
            e.printStackTrace();
        }
        // A value of 1 shows the lock icon, 0 hides the icon, and 2 or 3 show the paid icon. Any
        // other value leaves the icon as the recycled row had it.
        switch (bean.getPasswordOrAes()) {
            case 1:
                holder.suo.setVisibility(View.VISIBLE);
                holder.suo.setImageResource(R.mipmap.live_suo);
                break;
            case 0:
                holder.suo.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                holder.suo.setVisibility(View.VISIBLE);
                holder.suo.setImageResource(R.mipmap.live_shoumoney);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows a slot in the list rather than a particular room.
        return position;
    }
    /**
     * Non-static inner class. Its fields are filled by ButterKnife.bind through
     * LiveNewListAdapter$VideoHolder_ViewBinding.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.iv_pk)
        ImageView iv_pk;
        @BindView(R.id.iv_redp)
        ImageView iv_redp;
        @BindView(R.id.imgTag)
        ImageView imgTag;
        @BindView(R.id.suo)
        ImageView suo;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.num)
        CustomBoldTextView num;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
