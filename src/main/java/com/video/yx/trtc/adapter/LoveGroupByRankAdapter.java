/*
 * Shows a ranked list of LivelgAudienceListBean viewers in a RecyclerView, using
 * item_lovegroup_rank rows. Each bind fills the avatar, nickname, sex icon, a level badge whose
 * background depends on the viewer's experience level, and the accompany value and day count under
 * fixed localized labels. When the type string is "0", the tag image is shown on the first row
 * only. The level badge goes through LivingServer to get a grade and then through getPic to get a
 * drawable.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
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
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.trtc.bean.LoveGroupByRankInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LoveGroupByRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LoveGroupByRankInfo.ObjBean.LivelgAudienceListBean> list;
    private final int total;
    private final String type;
    private Context mContext;

    public LoveGroupByRankAdapter(Activity context, List<LoveGroupByRankInfo.ObjBean.LivelgAudienceListBean> list, int total, String type) {
        this.mContext = context;
        this.list = list;
        this.total = total;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lovegroup_rank, parent, false);
        return new zaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        zaViewHolder viewHolder = (zaViewHolder) holder;
        if (null != list && list.size() > 0) {
            LoveGroupByRankInfo.ObjBean.LivelgAudienceListBean obj = list.get(position);

            // Visibility is set in both branches because rows are recycled. Without the GONE
            // branch, a reused first row would keep its tag.
            if (type.equals("0") && position == 0) {
                viewHolder.imgTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgTag.setVisibility(View.GONE);
            }
            // An empty photo URL skips the image loader and sets the live_img mipmap directly.
            if (!StringUtils.isEmpty(obj.getPhoto())) {
                GlideUtil.setImgUrl(mContext, obj.getPhoto(), R.mipmap.live_img, viewHolder.imgAvatar);
            } else {
                viewHolder.imgAvatar.setImageResource(R.mipmap.live_img);
            }
            viewHolder.tvGmNickName.setText(obj.getNickname());
            // Concatenating with an empty string turns the level into text. Passing the int
            // straight to setText would make Android treat it as a string resource id.
            viewHolder.tvGmGradle.setText("" + obj.getExperLevel());
            // The experience level is converted to a grade by LivingServer.getGradeLevelByDuanWei,
            // and getPic maps that grade to a badge drawable.
            viewHolder.tvGmGradle.setBackground(mContext.getResources().getDrawable(getPic(LivingServer.getInstance().getGradeLevelByDuanWei(obj.getExperLevel()))));
            viewHolder.tvPeibanKey.setText(mContext.getResources().getString(R.string.zat_bypbz));
            viewHolder.tvPeibanDayKey.setText(mContext.getResources().getString(R.string.zat_ljpbts));

            viewHolder.tvPeibanVaule.setText("" + obj.getAccompanyValue());
            // The day count is put into the zat_day format string as text.
            viewHolder.tvPeibanDay.setText(mContext.getResources().getString(R.string.zat_day, "" + obj.getAccompanyDay()));
            // Only 0 selects the girl icon; every other sex value shows the boy icon.
            if (obj.getSex() == 0) {
                viewHolder.imgGmSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_girl_zat));
            } else
                viewHolder.imgGmSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_boy_zat));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps a grade to a badge drawable. Grades 0 and 1 share icon_liv_1_9, and each grade from 2
     * to 20 has its own badge; for example, 5 gives icon_liv_40_59. A negative grade or one above
     * 20 falls through to icon_liv_491_500, the same badge as grade 20.
     */
    private int getPic(int mGradleLevel) {

        //duanwei

        switch (mGradleLevel) {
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
            case 20:
                return R.mipmap.icon_liv_491_500;
        }
        return R.mipmap.icon_liv_491_500;
    }

    public class zaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgTag)
        ImageView imgTag;
        @BindView(R.id.imgAvatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tvGmNickName)
        TextView tvGmNickName;
        @BindView(R.id.imgGmSex)
        ImageView imgGmSex;
        @BindView(R.id.tvGmGradle)
        TextView tvGmGradle;
        @BindView(R.id.tvPeibanKey)
        TextView tvPeibanKey;
        @BindView(R.id.tvPeibanVaule)
        TextView tvPeibanVaule;
        @BindView(R.id.tvPeibanDayKey)
        TextView tvPeibanDayKey;
        @BindView(R.id.tvPeibanDay)
        TextView tvPeibanDay;

        public zaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
