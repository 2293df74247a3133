/*
 * Shows the goods lines of an order in a RecyclerView, with one row per entry of the list given to
 * the constructor. onCreateViewHolder inflates item_order_pro_list, and the holder binds its
 * fields through ButterKnife. onBindViewHolder fills the image, name, spec, quantity and price,
 * then uses orderStatus, modetype and the item's own flags to choose which action labels appear.
 * Taps on no_sq and yes_sq pass that row's bean to the OnProListener set through
 * setOnItemClickListener, if one is set. The list is kept by reference, as passed in.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.mine.model.bean.OrderDetailBean;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListAdapter extends RecyclerView.Adapter<OrderProductListAdapter.MyInviteViewHolder> {
    /**
     * The constructor always replaces this empty ArrayList, so a null list passed there makes
     * getItemCount and onBindViewHolder throw.
     */
    private List<OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean> mlist = new ArrayList<>();
    public OnProListener onItemClickListener;
    private Context mContext;
    /**
     * orderStatus and modetype are fixed for the whole adapter, so every row is laid out under the
     * same status rules.
     */
    private int orderStatus;
    private int modetype;

    public OrderProductListAdapter(Context context,List<OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean> list, int orderStatus,int modetype) {
        this.mContext = context;
        this.mlist = list;
        this.orderStatus = orderStatus;
        this.modetype = modetype;
    }


    public void setOnItemClickListener(OnProListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public MyInviteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //设置显示的视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pro_list, viewGroup, false);
        return new MyInviteViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyInviteViewHolder holder, final int i) {
        holder.itemView.setTag(i);
        final OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean = mlist.get(i);
        // A null spec URL loads the local loading image; otherwise the same image serves as the
        // placeholder while the URL loads.
        if (bean.getGoodsSpeUrl() != null) {
            GlideUtil.setImgUrl(mContext, bean.getGoodsSpeUrl(), R.mipmap.loading, holder.img);
        } else {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.loading, holder.img);
        }
        holder.tv_title.setText(mlist.get(i).getGoodsName());
        holder.tv_guige.setText(mlist.get(i).getGoodsSpeName());
        // A spec count of 3 displays as "x3".
        holder.tv_num.setText("x" + mlist.get(i).getGoodsSpeNum());
        String price = mlist.get(i).getGoodsPrice();
        // The price string must not be null. A price with a decimal point goes through
        // StringUtils.pointToSmallerFont with sizes 16 and 12, while a whole price such as "25" is
        // shown unchanged.
        if (price.contains(".")) {
            holder.tv_price.setText(StringUtils.pointToSmallerFont(price, 16, 12));
        } else {
            holder.tv_price.setText(price);
        }
        // ll_sqsh is hidden in every branch. Statuses 2 and 3 always show the divider and one
        // label, status 4 does so only when modetype is 1, and any other status hides the divider.
        switch (orderStatus) {
            case 2:
            case 3:
                holder.ll_sqsh.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
                // A returnStatus of 0 shows no_sq; any other value shows yes_sq.
                if (bean.getReturnStatus() == 0) {
                    holder.no_sq.setVisibility(View.VISIBLE);
                    holder.yes_sq.setVisibility(View.GONE);
                    holder.ygshq.setVisibility(View.GONE);

                } else {
                    holder.no_sq.setVisibility(View.GONE);
                    holder.yes_sq.setVisibility(View.VISIBLE);
                    holder.ygshq.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Neither this else branch nor the default case sets the three labels, so they
                // keep whatever the layout or an earlier bind of a recycled row left.
                if (modetype == 1) {
                    holder.ll_sqsh.setVisibility(View.GONE);
                    holder.line.setVisibility(View.VISIBLE);
                    // When orderOver is 0, a returnAudit of 0 or 2 shows no_sq and any other value
                    // shows yes_sq. A nonzero orderOver shows only ygshq.
                    if (bean.getOrderOver() == 0) {
                        //订单未处理完成
                        if (bean.getReturnAudit() == 0 || bean.getReturnAudit() == 2) {
                            holder.no_sq.setVisibility(View.VISIBLE);
                            holder.yes_sq.setVisibility(View.GONE);
                            holder.ygshq.setVisibility(View.GONE);

                        } else {
                            holder.no_sq.setVisibility(View.GONE);
                            holder.yes_sq.setVisibility(View.VISIBLE);
                            holder.ygshq.setVisibility(View.GONE);
                        }
                    } else {
                        holder.no_sq.setVisibility(View.GONE);
                        holder.yes_sq.setVisibility(View.GONE);
                        holder.ygshq.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.ll_sqsh.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }
                break;
            default:
                holder.ll_sqsh.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                break;
        }
        // Listeners are set again on every bind so that a recycled row reports its current bean.
        // onItemClickListener is read at click time, so a listener set after binding still
        // receives taps.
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
     * ButterKnife.bind in the constructor fills these fields through
     * OrderProductListAdapter$MyInviteViewHolder_ViewBinding.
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
        @BindView(R.id.ll_sqsh)
        LinearLayout ll_sqsh;
        @BindView(R.id.yes_sq)
        TextView yes_sq;
        @BindView(R.id.no_sq)
        TextView no_sq;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ygshq)
        TextView ygshq;

        public MyInviteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * goToSq is called from a tap on no_sq, and lookSqJd from a tap on yes_sq; each receives that
     * row's bean.
     */
    public interface OnProListener {
        void goToSq(OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean);

        void lookSqJd(OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean);
    }
}
