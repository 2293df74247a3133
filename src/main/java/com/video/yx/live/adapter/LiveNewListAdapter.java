/*
 * Shows live rooms in a RecyclerView with a rounded cover, the host nickname and the maxpv count,
 * abbreviating counts of ten thousand or more with a "w" suffix. The row position travels through
 * the item view's tag, written on each bind and read by the click listener attached once per
 * holder. That listener forwards to an OnItemClickListener set from outside. Counts that are not
 * numeric or cannot be parsed are shown unchanged.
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

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.util.GlideUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 主播列表适配器
 */
public class LiveNewListAdapter extends RecyclerView.Adapter<LiveNewListAdapter.VideoHolder> {

    private Context mContext;
    private List<LiveRoom.ObjBean> mlist;

    /**
     * This is null until set, and row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public LiveNewListAdapter(List<LiveRoom.ObjBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_new_live, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The tag holds the position set in the last onBindViewHolder for this view,
                    // so the cast to Integer relies on a bind having run first.
                    onItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        VideoHolder videoHolder = new VideoHolder(view);
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        holder.itemView.setTag(position);
        LiveRoom.ObjBean objBean = mlist.get(position);

        // Every copy of Constant.IMGURL is stripped and the prefix is added once, so the room
        // picture path must not be null.
        String url = Constant.IMGURL + objBean.getRoomPicUrl()
                .replace(Constant.IMGURL, "");
        GlideUtil.setRoundImg(mContext, url, holder.img);

        holder.nickname.setText(objBean.getNickName());
        if (!TextUtils.isEmpty(objBean.getRoomDescribe())) {
            if (objBean.getRoomDescribe().length() > 14) {
                String subContext = objBean.getRoomDescribe().substring(0, 14);
                subContext = subContext + "...";

            } else {
                objBean.getRoomDescribe();
            }
        }

        // isNumeric picks the path, but parseInt can still fail, for example on digits beyond the
        // int range. In that case the outer catch shows the raw string.
        try {
            boolean numeric = LKAppUtil.getInstance().isNumeric(objBean.getMaxpv());

            if (numeric) {
                // 数字
                int num = Integer.parseInt(objBean.getMaxpv());

                // Below 10000 the raw string is shown, so 9999 stays "9999".
                if (num < 10000) {
                    holder.num.setText(objBean.getMaxpv());
                } else {
                    // 一万及以上
                    double value = ((double) num) / ((double) 10000);

                    // 12345 gives 1.2345, which rounds down to 1.2 and shows as "1.2w". 10000
                    // gives "1.0w" because the pattern keeps at least one decimal. 19999 gives
                    // "1.9w", not "2.0w", because rounding is down.
                    try {
                        Double db = BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                        DecimalFormat df = new DecimalFormat("##0.0#");
                        String s = df.format(db);
                        holder.num.setText(s + "w");
                    } catch (NumberFormatException e) {
                        holder.num.setText(objBean.getMaxpv());
                        e.printStackTrace();
                    }
                }
            } else {
                // 不是数字
                holder.num.setText(objBean.getMaxpv());
            }
        } catch (NumberFormatException e) {
            holder.num.setText(objBean.getMaxpv());
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * ButterKnife fills these three fields through the generated binding when the holder is built.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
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
