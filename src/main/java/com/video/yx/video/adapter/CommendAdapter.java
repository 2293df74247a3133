/*
 * Lists comments on a video. Each row shows an avatar, name, text, time, a like icon with its
 * count, and a report action. Row taps pass the tag position to an OnItemClickListener, and avatar
 * taps open the commenter's personal page. Like taps toggle the item locally, redraw, and hand the
 * position to the ClickBack given at construction. Report taps open ReportActivity when an account
 * id is present and show the login prompt otherwise. The isClickLick flag blocks further like taps
 * until the owner calls setClickLick(false).
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DateUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.bean.Commend;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommendAdapter extends RecyclerView.Adapter<CommendAdapter.HelpViewHolder> implements View.OnClickListener {

    private List<Commend.DataBean> mDatas;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private ClickBack clickBack;
    /**
     * Set to true by the first like tap and never cleared inside this class. Only setClickLick
     * resets it, so likes stay blocked until the owner calls it.
     */
    private boolean isClickLick = false;
    private String videoID;

    /**
     * Replaces the list reference and redraws every row. The new list must not be null, because
     * getItemCount reads its size.
     */
    public void setData(List<Commend.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommendAdapter(Context mContext, List<Commend.DataBean> mDatas, String videoID, ClickBack clickBack) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.clickBack = clickBack;
        this.videoID = videoID;
    }

    /**
     * Called with the row position after the item's like state and count have already been changed
     * locally.
     */
    public interface ClickBack {
        void thumbOrCancel(int postion);
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item, parent, false);
        HelpViewHolder helpViewHolder = new HelpViewHolder(view);
        view.setOnClickListener(this);
        return helpViewHolder;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, final int position) {
        // Holds the position for row taps. It is reset on every bind because views are recycled.
        holder.itemView.setTag(position);
        final Commend.DataBean item = mDatas.get(position);
        if (item.getIsLike() == 0) {//是否被赞，0 未点赞
            holder.ivThumb.setImageResource(R.mipmap.comment_no_zan);
        } else {
            holder.ivThumb.setImageResource(R.mipmap.comment_zan);//是否被赞
        }
        GlideUtil.setImgUrl(mContext, item.getCommentUserIcon(), R.mipmap.user, holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("user_id", item.getCommentUserId());
                mContext.startActivity(intent);
            }
        });
        holder.name.setText(item.getUserNickName());
        holder.content.setText(item.getCommentContent());
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores further taps while an earlier toggle has not yet been released by the
                // owner.
                if (isClickLick) {
                    return;
                }
                isClickLick = true;
                // For example, isLike 0 with 5 likes becomes 1 with 6, and isLike 1 with 6 becomes
                // 0 with 5. An unlike when the count is 0 keeps it at 0 rather than going
                // negative.
                if (item.getIsLike() == 0) {
                    item.setIsLike(1);
                    item.setLikeNum(item.getLikeNum() + 1);
                } else {
                    item.setIsLike(0);
                    if (item.getLikeNum() != 0) {
                        item.setLikeNum(item.getLikeNum() - 1);
                    } else {
                        item.setLikeNum(0);
                    }
                }
                // Redraws the rows so the icon and count show the changed item before the owner is
                // notified.
                notifyDataSetChanged();
                clickBack.thumbOrCancel(position);
            }
        });
        holder.tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id is treated as logged out, so the login prompt is shown instead
                // of opening the report screen.
                if (!AccountUtils.getUerId().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ReportActivity.class);
                    intent.putExtra(ReportActivity.VIDEOID, videoID);
                    intent.putExtra(ReportActivity.REPORTEEID, item.getCommentUserId());
                    intent.putExtra(ReportActivity.COMMENTID, item.getId());
                    intent.putExtra(ReportActivity.COMMENT_TYPE, 1);
                    mContext.startActivity(intent);
                } else {
                    LoginUtils.showLogin(mContext);

                }
            }
        });
        holder.tvTime.setText(DateUtil.getDifferTime(item.getCommentDate()));
        holder.tvThumbNum.setText(String.valueOf(item.getLikeNum()));
    }

    public void setClickLick(boolean clickLick) {
        isClickLick = clickLick;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    /**
     * Inserts and rebinds the rows from that slot on. position must lie within 0..size.
     */
    public void add(Commend.DataBean person, int position) {
        mDatas.add(position, person);
        notifyItemInserted(position);
        // For example, inserting at 1 into 3 items gives size 4, so the rebound range starts at 1
        // with count 3.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed slot shift up and are rebound. For example, removing index 0 from
        // 4 items rebinds indices 0 to 2.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public Commend.DataBean getItem(int postion) {
        // Only an empty list returns null. Any other out-of-range index still throws from
        // List.get.
        if (mDatas.size() == 0) {
            return null;
        } else {
            return mDatas.get(postion);
        }

    }

    class HelpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_report)
        TextView tv_report;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_thumb_num)
        TextView tvThumbNum;
        View itemView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
