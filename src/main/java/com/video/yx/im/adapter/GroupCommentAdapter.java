/*
 * Shows the comments of a group in R.layout.item_group_mcomment_list rows, each with avatar, name,
 * content, timestamp, like and dislike counts and a delete button. onBindViewHolder formats large
 * counts in units of ten thousand. It shows the delete button only on the current user's own
 * comments. Like, dislike and delete taps go to one optional OnItemClickListener with the bound
 * position, and an avatar tap opens the author's profile page. The list passed to the constructor
 * is read in place.
 */
package com.video.yx.im.adapter;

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
import com.video.yx.im.mode.GroupCommentListInfo;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class GroupCommentAdapter extends RecyclerView.Adapter<GroupCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<GroupCommentListInfo.ObjBean> mDatas;
    /**
     * Optional; when unset, like, dislike and delete taps are ignored. Avatar taps still work
     * because they do not use it.
     */
    private OnItemClickListener supportClickListener;

    public GroupCommentAdapter(Context context, List<GroupCommentListInfo.ObjBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public interface OnItemClickListener {
        /**
         * support carries "0" for a like tap and "1" for a dislike tap.
         */
        void onSupportClick(int position, String support);
        /**
         * Gets the bean itself as well as its position, so the caller can identify the comment.
         */
        void onDeleteClick(int position, GroupCommentListInfo.ObjBean bean);
    }

    public void setOnSupportClickListener(OnItemClickListener supportClickListener) {
        this.supportClickListener = supportClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_mcomment_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GroupCommentListInfo.ObjBean bean = mDatas.get(position);
        if (bean != null) {
            GlideUtil.setImgUrl(mContext, bean.getPhoto(), R.mipmap.head_icon, holder.mIvHead);
            holder.mTvContent.setText(bean.getCommentContent());
            holder.mTvName.setText(bean.getUserNickName());
            // Counts of 10000 or more are divided by 10000 and truncated to two decimals. For
            // example, 123456 gives 12.3456, which ROUND_DOWN makes 12.34 and the pattern prints
            // as "12.34", then the w_im string is appended. Exactly 10000 prints "1.00". Smaller
            // counts print as plain integers, e.g. "9999". The decimal separator follows the
            // default locale.
            if (bean.getSupport() >= 10000) {
                BigDecimal bigDecimal = BigDecimal.valueOf(bean.getSupport() / 10000.0);
                Double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN)
                        .doubleValue();
                DecimalFormat dF = new DecimalFormat("##0.00#");
                String format = dF.format(doubleValue);
                holder.mTvZan.setText(format + mContext.getResources().getString(R.string.w_im));
            } else {
                holder.mTvZan.setText("" + bean.getSupport());
            }
            // Same scaling as the like count, applied to the dislike count.
            if (bean.getNotSupport() >= 10000) {
                BigDecimal bigDecimal = BigDecimal.valueOf(bean.getNotSupport() / 10000.0);
                Double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN)
                        .doubleValue();
                DecimalFormat dF = new DecimalFormat("##0.00#");
                String format = dF.format(doubleValue);
                holder.mTvZanNot.setText(format + mContext.getResources().getString(R.string.w_im));
            } else {
                holder.mTvZanNot.setText("" + bean.getNotSupport());
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getCreateTime());
            holder.mTvTime.setText(time);
            // getUserId must not return null here, since equals is called on it. Both branches set
            // visibility, because a recycled holder keeps the last row's state.
            if(bean.getUserId().equals(AccountUtils.getUerId())){
                holder.tvDelete.setVisibility(View.VISIBLE);
            }else{
                holder.tvDelete.setVisibility(View.GONE);
            }
            // position is captured at bind time, so the index reported can go stale if rows are
            // inserted or removed without notifying the adapter.
            holder.mTvZanNot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (supportClickListener != null) {
                        supportClickListener.onSupportClick(position, "1");
                    }
                }
            });
            holder.mTvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (supportClickListener != null) {
                        supportClickListener.onSupportClick(position, "0");
                    }
                }
            });
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (supportClickListener != null) {
                        supportClickListener.onDeleteClick(position, bean);
                    }
                }
            });
            holder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the profile does not depend on the listener and passes the comment
                    // author's id as "user_id".
                    Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                    intent.putExtra("user_id", bean.getUserId());
                    mContext.startActivity(intent);

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_zan_not)
        TextView mTvZanNot;
        @BindView(R.id.tv_zan)
        TextView mTvZan;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        /**
         * Same view as the superclass's itemView; kept as a field but not read elsewhere in this
         * adapter.
         */
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
