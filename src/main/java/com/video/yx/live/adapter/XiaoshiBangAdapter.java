/*
 * Shows a ranked list of entries in a RecyclerView, with one row for each
 * ZhubobangInfo.ParameterBean.ObjBean in the caller's list. onCreateViewHolder inflates a row and
 * wraps it in a VideoHolder, whose views ButterKnife fills in. onBindViewHolder then writes the
 * rank, the avatar, the name and a count shortened by zhuanWan into that holder. The adapter never
 * changes the list itself, so the list is only changed from outside it.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.video.yx.R;
import com.video.yx.trtc.bean.ZhubobangInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class XiaoshiBangAdapter extends RecyclerView.Adapter<XiaoshiBangAdapter.VideoHolder> {

    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list reference in place of the empty ArrayList from the field
     * initializer, so later changes to that list show up once the adapter is notified.
     */
    public XiaoshiBangAdapter(Context context, List<ZhubobangInfo.ParameterBean.ObjBean> mlist) {
        this.mContext = context;
        this.mlist = mlist;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.useimg)
        CircleImageView mUseimg;
        @BindView(R.id.nickname)
        TextView mNickname;
        @BindView(R.id.douzi)
        TextView mDouzi;

        VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public XiaoshiBangAdapter.VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_bang_xiaoshi,
                parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }


        });
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(XiaoshiBangAdapter.VideoHolder holder, int position) {
        holder.itemView.setTag(position);
        ZhubobangInfo.ParameterBean.ObjBean zhubobangInfo = mlist.get(position);
        // The rank is one-based: position 0 shows "1".
        holder.mNum.setText((position + 1) + "");
        // No image load for an empty photo URL; the view is cleared instead.
        if (!TextUtils.isEmpty(zhubobangInfo.getPhoto())) {
            GlideUtil.setUserImgUrl(mContext, zhubobangInfo.getPhoto(), holder.mUseimg);
        } else {
            Glide.with(mContext).clear(holder.mUseimg);
        }
        holder.mNickname.setText(zhubobangInfo.getName());
        holder.mDouzi.setText(zhuanWan(zhubobangInfo.getTotalPeas()));
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Shortens values of 10000 and up to units of ten thousand with a "w" suffix, truncated to two
     * decimals. For example, "123456" becomes 12.3456, rounds down to 12.34 and is returned as
     * "12.34w", and "10000" gives "1.00w". Smaller values come back as the original string,
     * untouched. A string that Double.valueOf cannot parse throws NumberFormatException.
     */
    private String zhuanWan(String douzi) {
        double number = Double.valueOf(douzi);
        //转万
        if (number >= 10000) {
            number = number / 10000;
            Double double1 = BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            DecimalFormat myformat = new DecimalFormat("##0.00#");
            String s = myformat.format(double1);
            douzi = s + "w";
        }
        return douzi;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just the adapter positions.
        return position;
    }
}
