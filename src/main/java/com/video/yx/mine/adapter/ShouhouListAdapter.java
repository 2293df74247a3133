/*
 * Shows a list of after-sale line items in a RecyclerView. Each row has a goods image, name, spec,
 * quantity and price, plus three action views, and only some of those are made visible. Which ones
 * depends on the orderStatus and modetype given once to the constructor and on each item's return
 * fields. Taps on yes_sq and no_sq go to the OnProListener with that row's bean. ygshq gets no
 * click handler. Visibility is only decided when a listener is set, so a screen that passes none
 * shows just the item details.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.bean.ShouhouInfo;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的售后adapter
 */

public class ShouhouListAdapter extends RecyclerView.Adapter<ShouhouListAdapter.MyInviteViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's list itself, not a copy.
     * Binding and getItemCount read whatever that list holds when they run, and a null list fails
     * in getItemCount.
     */
    private List<ShouhouInfo.ObjBean.MiddleListBean> mlist =new ArrayList<>();
    private Context mContext;
    /**
     * Both are fixed for the adapter's life. Only orderStatus 2 or 3, or orderStatus 4 with
     * modetype 1, leads onBindViewHolder to change button visibility.
     */
    private int orderStatus,modetype;

    public OnProListener onItemClickListener;

    public void setOnItemClickListener(OnProListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShouhouListAdapter(Context mContext, List<ShouhouInfo.ObjBean.MiddleListBean> mlist,int orderStatus,int modetype) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.orderStatus = orderStatus;
        this.modetype = modetype;
    }

    @Override
    public MyInviteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        MyInviteViewHolder holder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shouhou_list, viewGroup, false);
        holder = new MyInviteViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyInviteViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final ShouhouInfo.ObjBean.MiddleListBean bean = mlist.get(position);

        // A null spec image URL loads the local loading image instead of a remote one.
        if (bean.getGoodsSpeUrl() != null) {
            GlideUtil.setImgUrl(mContext, bean.getGoodsSpeUrl(), R.mipmap.loading, holder.img);
        } else {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.loading, holder.img);
        }
        holder.tv_title.setText(mlist.get(position).getGoodsName());
        holder.tv_guige.setText(mlist.get(position).getGoodsSpeName());
        // The quantity gets an "x" prefix, so a count of 3 shows as "x3".
        holder.tv_num.setText("x"+mlist.get(position).getGoodsSpeNum());
        // The price is shown after the str_all_money string, with no formatting of the number.
        holder.tv_price.setText(APP.getContext().getString(R.string.str_all_money)+mlist.get(position).getGoodsPrice());

        // which of the after-sale buttons is shown depends on order status, order mode and the item's return state
        if (onItemClickListener == null) {
            // no listener (the after-sale form sets none): a button would do nothing, so all stay hidden as laid out
        } else if ( orderStatus==2 || orderStatus==3) {
            // For example, with orderStatus 3 and returnStatus 0 only no_sq shows, which calls
            // goToSq. Any other returnStatus, such as 1, shows only yes_sq, which calls lookSqJd.
            if (bean.getReturnStatus() == 0) {
                holder.no_sq.setVisibility(View.VISIBLE);
                holder.yes_sq.setVisibility(View.GONE);
                holder.ygshq.setVisibility(View.GONE);
            }else{
                holder.no_sq.setVisibility(View.GONE);
                holder.yes_sq.setVisibility(View.VISIBLE);
                holder.ygshq.setVisibility(View.GONE);
            }
        }else if(orderStatus==4 && modetype==1){
            // For example, with orderStatus 4, modetype 1 and orderOver 0, returnAudit 0 or 2
            // shows no_sq and returnAudit 1 shows yes_sq. Any nonzero orderOver shows only ygshq,
            // which is not clickable.
            if (bean.getOrderOver() ==0) {
                if (bean.getReturnAudit()==0 || bean.getReturnAudit()==2) {
                    holder.no_sq.setVisibility(View.VISIBLE);
                    holder.yes_sq.setVisibility(View.GONE);
                    holder.ygshq.setVisibility(View.GONE);
                } else {
                    holder.no_sq.setVisibility(View.GONE);
                    holder.yes_sq.setVisibility(View.VISIBLE);
                    holder.ygshq.setVisibility(View.GONE);
                }
            }else{
                holder.no_sq.setVisibility(View.GONE);
                holder.yes_sq.setVisibility(View.GONE);
                holder.ygshq.setVisibility(View.VISIBLE);
            }
        }

        // The listeners are replaced on every bind, so a recycled holder reports the bean of the
        // row it now shows. The null check is repeated because the listener field is public and
        // read only at tap time.
        holder.yes_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.lookSqJd(bean);
                }
            }
        });
        holder.no_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.goToSq(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    /**
     * It is an inner class, so each holder keeps a reference to its adapter, and ButterKnife fills
     * its fields through the matching _ViewBinding class.
     */
    class MyInviteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_guige)
        TextView tv_guige;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.yes_sq)
        TextView yes_sq;
        @BindView(R.id.no_sq)
        TextView no_sq;
        @BindView(R.id.ygshq)
        TextView ygshq;


        public MyInviteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that hosts the list. goToSq gets taps on no_sq and lookSqJd gets
     * taps on yes_sq, each with the tapped row's bean.
     */
    public interface OnProListener{
        void goToSq(ShouhouInfo.ObjBean.MiddleListBean bean);
        void lookSqJd(ShouhouInfo.ObjBean.MiddleListBean bean);
    }

}
