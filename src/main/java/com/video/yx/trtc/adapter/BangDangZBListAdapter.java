/*
 * Fills ranking rows from a caller-owned list, much like the other ranking adapter but without a
 * level badge. It adds a live entry for beans whose live flag is "1". A live row shows only that
 * entry, and the follow buttons stay hidden. Other rows show follow or followed according to the
 * follow flag. Row taps pass the tagged position to the `ZBClick` listener. Follow, cancel and
 * go-to-live need a non-empty user id, or a login prompt appears.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class BangDangZBListAdapter extends RecyclerView.Adapter<BangDangZBListAdapter.VideoHolder> {
    private Context mContext;
    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();

    /**
     * Optional listener for row, follow, cancel and live taps; set through `setZBClick`.
     */
    private ZBClick zbClick;

    public void setZBClick(ZBClick liveClick) {
        this.zbClick = liveClick;
    }

    public BangDangZBListAdapter(Context mContext, List<ZhubobangInfo.ParameterBean.ObjBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;

    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_bang, parent, false);
        // The listener is attached once per created view and reads the position from the tag set
        // during binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zbClick != null) {
                    zbClick.OnItemClick((int) v.getTag());
                }
            }
        });
        return new VideoHolder(view);

    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {

        holder.itemView.setTag(position);

        final ZhubobangInfo.ParameterBean.ObjBean bean = mlist.get(position);
        // The shown rank is the position plus 4, computed as an int first. Position 0 shows "4".
        holder.tvRank.setText(position + 4 + "");
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            GlideUtil.setUserImgUrl(mContext, bean.getPhoto(), holder.imgHeadIcon);

        } else {
            // Clears any avatar left over from the item this recycled row showed before.
            holder.imgHeadIcon.setImageDrawable(null);
        }
        holder.tvNickName.setText(bean.getName());
        holder.tvInfo.setText(Utils.zhuanWan(bean.getTotalPeas()) + mContext.getString(R.string.str_gda_huo_dou));
        // A live bean hides both follow buttons whatever its follow flag holds, so the live entry
        // is the only action on that row.
        if ("1".equals(bean.getLive())) {//正在直播
            holder.rel_zhibo.setVisibility(View.VISIBLE);
            holder.tv_guanzhu.setVisibility(View.GONE);
            holder.tv_yiguanzhu.setVisibility(View.GONE);
        } else {
            holder.rel_zhibo.setVisibility(View.GONE);
            // Only the exact string "0" counts as not followed. Null or any other value shows the
            // followed button.
            if ("0".equals(bean.getFollow())) {//0 未关注、1已关注
                holder.tv_guanzhu.setVisibility(View.VISIBLE);
                holder.tv_yiguanzhu.setVisibility(View.GONE);
            } else {
                holder.tv_guanzhu.setVisibility(View.GONE);
                holder.tv_yiguanzhu.setVisibility(View.VISIBLE);
            }
        }

        holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    if (zbClick != null) {
                        zbClick.Follow(position);
                    }
                } else {
                    LoginUtils.showLogin(mContext);
                }
            }
        });
        holder.tv_yiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id counts as logged out and leads to the login prompt.
                if (!AccountUtils.getUerId().equals("")) {
                    zbClick.Cancel(position);
                } else {
                    LoginUtils.showLogin(mContext);
                }
            }
        });
        holder.rel_zhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, tapping the live entry does nothing at all, not even
                // the login prompt.
                if (zbClick != null) {
                    if (!AccountUtils.getUerId().equals("")) {
                        zbClick.GoToLive(position);
                    } else {
                        LoginUtils.showLogin(mContext);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }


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
        @BindView(R.id.rel_zhibo)
        RelativeLayout rel_zhibo;
        /**
         * 头像
         */
        @BindView(R.id.head_icon)
        ImageView imgHeadIcon;
        View itemView;

        VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row callbacks. Each receives the position captured when the row was last bound.
     */
    public interface ZBClick {
        void Follow(int position);

        void Cancel(int position);

        void OnItemClick(int position);

        void GoToLive(int position);
    }
}
