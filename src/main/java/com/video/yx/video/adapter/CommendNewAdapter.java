/*
 * Shows top-level comments, each with its own nested reply list driven by a new CommendTwoAdapter
 * on every bind. Taps are forwarded outward. Like, reply-like, reply tap and report go to the
 * CommendListTwo set by onItemTwoclick. Expand/collapse goes to the adddTowCommend set by
 * onClickAddList. Row taps go to the OnItemClickListener through the position tag. Reply taps and
 * report first check for a non-empty user id and show the login prompt otherwise. The adapter
 * never changes like state itself; the owner must update the data and refresh.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.util.NoscorListview;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.video.base.CommendNew;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/***
 * 新评论列表
 */

public class CommendNewAdapter extends RecyclerView.Adapter<CommendNewAdapter.HelpViewHolder> implements View.OnClickListener {

    private List<CommendNew.ObjBean> mDatas;
    /**
     * Holds the reply adapter created by the most recent bind.
     */
    private List<CommendTwoAdapter> adapters = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private adddTowCommend adddTowCommend;
    /**
     * Set at construction. It only controls whether the report view is visible; the report click
     * handler is attached either way.
     */
    private boolean isShowReport = false;

    public void setData(List<CommendNew.ObjBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommendNewAdapter(Context mContext, List<CommendNew.ObjBean> mDatas, boolean isShowReport) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isShowReport = isShowReport;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item_new, parent, false);
        HelpViewHolder helpViewHolder = new HelpViewHolder(view);
        view.setOnClickListener(this);
        return helpViewHolder;
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        GlideUtil.setImgUrl(mContext, mDatas.get(position).getCommentsUserPhoto(), R.mipmap.default_bg, holder.img);
        holder.name.setText(mDatas.get(position).getCommentsUserNickname());//昵称
        holder.tvTime.setText(mDatas.get(position).getShowTime());//时间
        holder.content.setText(mDatas.get(position).getCommentsContent());//内容
        // Appending "" turns the int count into text. Passing the int straight to setText would
        // make it be read as a string resource id.
        holder.tvThumbNum.setText(mDatas.get(position).getGivelikeNum() + "");//点赞数量
        if (mDatas.get(position).getTfGiveLike() == 0) {//是否被赞，0 未点赞
            holder.ivThumb.setBackground(mContext.getResources().getDrawable(R.mipmap.comment_no_zan));
        } else {
            holder.ivThumb.setBackground(mContext.getResources().getDrawable(R.mipmap.comment_zan));//是否被赞
        }
        // A new reply adapter is built on each bind over this comment's reply list, so a recycled
        // holder shows the replies of the row it now represents.
        CommendTwoAdapter commendTwoAdapter = new CommendTwoAdapter(mContext,
                mDatas.get(position).getCommentsListTwo());
        holder.listview.setAdapter(commendTwoAdapter);
        adapters.clear();
        adapters.add(commendTwoAdapter);
        commendTwoAdapter.setonItemLikeClick(new CommendTwoAdapter.CommendListTwoZan() {
            @Override
            public void zan(int twoposition) {
                // Passes both indices to the owner: the top-level position captured at bind time
                // and the reply's index within its nested list.
                commendListTwo.onItemZanTwo(position, twoposition);
            }
        });
        holder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int twoposition, long l) {
                if (!AccountUtils.getUerId().equals("")) {
                    commendListTwo.onItemTwoclick(position, twoposition);
                } else {
                    LoginUtils.showLogin(mContext);
                }
            }
        });
        // With 0 replies the more view is hidden. State 0 shows the expand label with the count,
        // e.g. 3 replies gives "展开3条评论". State 1 shows collapse once the loaded replies reach
        // replyNum (3 of 3) and "expand more" otherwise (2 of 3).
        if (mDatas.get(position).getReplyNum() == 0) {
            holder.more.setVisibility(View.GONE);
        } else {
            holder.more.setVisibility(View.VISIBLE);
            // 0为展开，1为收起
            if (mDatas.get(position).getShouqityype() == 0) {
                holder.more.setText("————        展开" + mDatas.get(position).getReplyNum() + "条评论");
            } else if (mDatas.get(position).getShouqityype() == 1) {
                if (mDatas.get(position).getCommentsListTwo().size() >= mDatas.get(position).getReplyNum()) {
                    holder.more.setText("————        收起");
                } else {
                    holder.more.setText("————        展开更多");
                }

            }
        }
        if (mDatas.get(position).getTfAuthorComments() == 1) {
            holder.zuohe.setVisibility(View.VISIBLE);
        } else {
            holder.zuohe.setVisibility(View.GONE);
        }
        if (mDatas.get(position).getTfAuthorLike() == 1) {
            holder.zuohezan.setVisibility(View.VISIBLE);
        } else {
            holder.zuohezan.setVisibility(View.GONE);
        }
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commendListTwo.onItemZan(position);
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the current label, not the data. A label containing the collapse
                // word sends 0 and any other label sends 1, so the labels set above decide the
                // request.
                if (holder.more.getText().toString().contains("收起")) {
                    adddTowCommend.addlist(position, 0);
                } else {
                    adddTowCommend.addlist(position, 1);
                }

            }
        });
        if (isShowReport) {
            holder.tv_report.setVisibility(View.VISIBLE);
        } else {
            holder.tv_report.setVisibility(View.GONE);
        }
        holder.tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    commendListTwo.onITemJuBao();
                } else {
                    LoginUtils.showLogin(mContext);
                }
            }
        });
    }

    /**
     * This must be set through onItemTwoclick before any like, reply or report tap, because those
     * handlers call it without a null check.
     */
    private CommendListTwo commendListTwo;

    public void onItemTwoclick(CommendListTwo commendListTwo) {
        this.commendListTwo = commendListTwo;
    }

    /**
     * Receives the comment position with 0 when the label read collapse and 1 otherwise.
     */
    public interface adddTowCommend {
        void addlist(int position, int pagenum);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the Integer tag set in onBindViewHolder.
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_report)
        TextView tv_report;
        @BindView(R.id.content)
        TextView content;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_thumb_num)
        TextView tvThumbNum;
        @BindView(R.id.listview)
        NoscorListview listview;
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.zuozhe)
        TextView zuohe;
        @BindView(R.id.zuozhezan)
        TextView zuohezan;
        View itemView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onefloor is the top-level comment position and twofloor is the reply index within that
     * comment. onITemJuBao carries no position.
     */
    public interface CommendListTwo {
        void onItemTwoclick(int onefloor, int twofloor);

        void onItemZan(int onefloor);

        void onItemZanTwo(int onefloor, int twofloor);

        void onITemJuBao();
    }

    /**
     * This must be called before the more view is tapped, because its handler calls adddTowCommend
     * without a null check.
     */
    public void onClickAddList(adddTowCommend adddTowCommend) {
        this.adddTowCommend = adddTowCommend;
    }
}
