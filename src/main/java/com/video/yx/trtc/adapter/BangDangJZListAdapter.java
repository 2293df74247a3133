/*
 * Shows ranking rows in a RecyclerView, one per bean in a caller-owned list. Each row shows a rank
 * number, avatar, name, total peas converted by `Utils.zhuanWan`, a level badge, and a follow or
 * followed button chosen by the bean's follow flag. Row taps reach the listener through the
 * position stored in the item view's tag. The follow buttons use the position captured at bind
 * time. Follow and cancel only reach the listener when `AccountUtils.getUerId()` is non-empty;
 * otherwise a login prompt is shown.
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

import com.video.yx.R;
import com.video.yx.trtc.bean.ZhubobangInfo;
import com.video.yx.trtc.utils.Utils;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class BangDangJZListAdapter extends RecyclerView.Adapter<BangDangJZListAdapter.VideoHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, which is read directly rather than
     * copied.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();

    private JZClick jzClick;

    public void setJZClick(JZClick liveClick) {
        this.jzClick = liveClick;
    }

    public BangDangJZListAdapter(Context mContext, List<ZhubobangInfo.ParameterBean.ObjBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;

    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_bang, parent, false);
        // One click listener is set per created view. It reads the position from the tag that
        // `onBindViewHolder` stores, and the `(int)` cast depends on that tag having been set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jzClick != null) {
                    jzClick.OnItemClick((int) v.getTag());
                }
            }
        });
        return new VideoHolder(view);

    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {

        // The tag is refreshed on each bind because a recycled view may now show a different
        // position.
        holder.itemView.setTag(position);

        final ZhubobangInfo.ParameterBean.ObjBean bean = mlist.get(position);
        // Addition runs left to right, so `position + 4` is computed as an int before becoming
        // text. Position 0 shows "4" and position 5 shows "9".
        holder.tvRank.setText(position + 4 + "");
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            GlideUtil.setUserImgUrl(mContext, bean.getPhoto(), holder.imgHeadIcon);

        } else {
            // Clears the image so a recycled row doesn't keep the previous user's avatar when this
            // bean has no photo.
            holder.imgHeadIcon.setImageDrawable(null);
        }
        holder.tvNickName.setText(bean.getName());
        holder.tvInfo.setText(Utils.zhuanWan(bean.getTotalPeas()) + mContext.getString(R.string.str_gda_huo_dou));
        // Only the exact string "0" shows the follow button. Any other value, including null,
        // shows the followed button.
        if ("0".equals(bean.getFollow())) {//0 未关注、1已关注
            holder.tv_guanzhu.setVisibility(View.VISIBLE);
            holder.tv_yiguanzhu.setVisibility(View.GONE);
        } else {
            holder.tv_guanzhu.setVisibility(View.GONE);
            holder.tv_yiguanzhu.setVisibility(View.VISIBLE);
        }
        holder.tv_duanwei.setText(bean.getLevel());//等级
        // The level must parse as an integer, or `Integer.valueOf` throws. For example, level "5"
        // gives the icon_liv_40_59 badge.
        holder.tv_duanwei.setBackgroundResource(getPic(Integer.valueOf(bean.getLevel())));
        holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id counts as logged out and shows the login prompt instead of
                // calling the listener.
                if (!AccountUtils.getUerId().equals("")) {
                    if (jzClick != null) {
                        jzClick.Follow(position);
                    }
                } else {
                    LoginUtils.showLogin(mContext);
                }
            }
        });
        holder.tv_yiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    if (jzClick != null) {
                        jzClick.Cancel(position);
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

    /**
     * Maps a level number to a badge drawable. Levels 0 and 1 share the first badge, 2 through 19
     * each have their own, and any other value, including negatives, falls to the default.
     */
    private int getPic(int num) {
        switch (num) {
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

    /**
     * Item ids equal positions, so an id follows the row slot rather than the bean.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * 数字位置
         */
        @BindView(R.id.tv_rank)
        TextView tvRank;
        /**
         * 名字
         */
        @BindView(R.id.nickname)
        TextView tvNickName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;
        @BindView(R.id.tv_yiguanzhu)
        TextView tv_yiguanzhu;

        @BindView(R.id.tv_duanwei)
        TextView tv_duanwei;
        /**
         * 头像
         */
        @BindView(R.id.head_icon)
        ImageView imgHeadIcon;
        /**
         * Holds the same view that the superclass constructor receives.
         */
        View itemView;

        VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the `@BindView` fields through the matching `VideoHolder_ViewBinding` class.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row callbacks. Each receives the adapter position as of the row's last bind.
     */
    public interface JZClick {
        void Follow(int position);

        void Cancel(int position);

        void OnItemClick(int position);
    }
}
