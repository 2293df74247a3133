/*
 * Shows group comments in R.layout.item_group_comment rows: avatar, name, the user's number,
 * content, timestamp, and like and dislike counts. The count formatting and the avatar-to-profile
 * tap are the same as in GroupCommentAdapter. This adapter has no delete button, and its listener
 * receives like and dislike taps only. Rows are read straight from the list passed to the
 * constructor.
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
import com.video.yx.util.GlideUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class GroupCommentListAdapter extends RecyclerView.Adapter<GroupCommentListAdapter.MyViewHolder> {
    private Context mContext;
    private List<GroupCommentListInfo.ObjBean> mDatas;
    private OnItemClickListener supportClickListener;

    public GroupCommentListAdapter(Context context, List<GroupCommentListInfo.ObjBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public interface OnItemClickListener {
        /**
         * "0" means the like view was tapped and "1" the dislike view; position is the index
         * captured at bind time.
         */
        void onSupportClick(int position, String support);
    }

    public void setOnSupportClickListener(OnItemClickListener supportClickListener) {
        this.supportClickListener = supportClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_comment, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GroupCommentListInfo.ObjBean bean = mDatas.get(position);
        if (bean != null) {
            GlideUtil.setImgUrl(mContext, bean.getPhoto(),R.mipmap.head_icon, holder.mIvHead);
            holder.mTvContent.setText(bean.getCommentContent());
            holder.mTvName.setText(bean.getUserNickName());
            // Counts from 10000 up are shown in ten-thousands, truncated to two decimals. For
            // example, 25000 gives 2.5, printed "2.50" by the pattern, then the w_im suffix. Below
            // that the count is printed as is, e.g. "870".
            if(bean.getSupport()>=10000){
                BigDecimal bigDecimal = BigDecimal.valueOf(bean.getSupport() / 10000.0);
                Double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN)
                        .doubleValue();
                DecimalFormat dF =new DecimalFormat("##0.00#");
                String format = dF.format(doubleValue);
                holder.mTvZan.setText(format+mContext.getResources().getString(R.string.w_im));
            }else{
                holder.mTvZan.setText(""+bean.getSupport());
            }
            if(bean.getNotSupport()>=10000){
                BigDecimal bigDecimal = BigDecimal.valueOf(bean.getNotSupport() / 10000.0);
                Double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN)
                        .doubleValue();
                DecimalFormat dF =new DecimalFormat("##0.00#");
                String format = dF.format(doubleValue);
                holder.mTvZanNot.setText(format+mContext.getResources().getString(R.string.w_im));
            }else{
                holder.mTvZanNot.setText(""+bean.getNotSupport());
            }
            // Unlike FolderAdapter, this pattern includes seconds; format accepts a Date or epoch
            // milliseconds.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getCreateTime());
            holder.mTvTime.setText(time);
            // The user's number is prefixed with "ID" and a full-width colon.
            holder.mTvId.setText("ID："+bean.getUserNo());
            holder.mTvZanNot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(supportClickListener!=null){
                        supportClickListener.onSupportClick(position,"1");
                    }
                }
            });
            holder.mTvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(supportClickListener!=null){
                        supportClickListener.onSupportClick(position,"0");
                    }
                }
            });
            holder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opened is the comment author's, keyed by "user_id".
                    Intent intent=new Intent(mContext, PersonalHomePageActivity.class);
                    intent.putExtra("user_id",bean.getUserId());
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
        @BindView(R.id.tv_Id)
        TextView mTvId;
        @BindView(R.id.tv_zan_not)
        TextView mTvZanNot;
        @BindView(R.id.tv_zan)
        TextView mTvZan;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        /**
         * Same view as RecyclerView.ViewHolder.itemView; not read elsewhere in this adapter.
         */
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
