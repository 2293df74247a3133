/*
 * Shows after-sale records in a RecyclerView, one row per ShouhouInfo.ObjBean in the list given to
 * the constructor. onCreateViewHolder inflates buyer_after_sale_item, and its ViewHolder binds the
 * row's views. onBindViewHolder fills them from the bean at that position, mapping audit and
 * return status codes to resource strings. It chooses a one-product layout or a multi-product
 * layout by the size of getOrderReturnListVos. Clicks go to the onClickListener set through
 * setOnItemClickListener.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.ShouhouInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.List;

public class BuyerAfterSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown; this is the caller's list as passed in, not a copy made here.
     */
    private List<ShouhouInfo.ObjBean> mDatas;
    private Context mContext;
    /**
     * Holder of the row bound most recently. onBindViewHolder overwrites it on every call, and the
     * thumbnail click handlers read it when clicked.
     */
    private ViewHolder viewHolder;
    private onClickListener onClickListener;

    public BuyerAfterSaleAdapter(Context mContext, List<ShouhouInfo.ObjBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * Set this before rows are bound, because the whole-row click handler is attached only when a
     * listener exists at bind time.
     */
    public void setOnItemClickListener(onClickListener onItemClickListener) {
        onClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.buyer_after_sale_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定位置
        holder.itemView.setTag(position);
        final ShouhouInfo.ObjBean bean = mDatas.get(position);
        viewHolder = ((ViewHolder) holder);
        viewHolder.mTvTitle.setText(bean.getSellerName());
        viewHolder.tv_sh_num.setText(APP.getContext().getString(R.string.ayd_after_sale_bh) + bean.getLogisticsNum());
        // Audit status codes "1", "2" and "3" each choose a state label and a detail label. Any
        // other value, including null (equals is called on the literal), leaves the state empty
        // and shows the same detail label as "1". Both labels are set in every case, so a recycled
        // row drops its old labels.
        if ("1".equals(bean.getAuditStatus())) {
            viewHolder.tv_sh_state.setText(APP.getContext().getString(R.string.l_dcl));
            viewHolder.mTvDetail.setText(APP.getContext().getString(R.string.l_shouhoujindu));
        } else if ("2".equals(bean.getAuditStatus())) {
            viewHolder.tv_sh_state.setText(APP.getContext().getString(R.string.str_cma_already_agree));
            viewHolder.mTvDetail.setText(APP.getContext().getString(R.string.l_shouhoued));
        } else if ("3".equals(bean.getAuditStatus())) {
            viewHolder.tv_sh_state.setText(APP.getContext().getString(R.string.str_cma_reject_already));
            viewHolder.mTvDetail.setText(APP.getContext().getString(R.string.l_shouhoued));
        } else {
            viewHolder.tv_sh_state.setText("");
            viewHolder.mTvDetail.setText(APP.getContext().getString(R.string.l_shouhoujindu));
        }

        // Return status codes "1" to "3" each pick an after-sale type label; any other value or
        // null clears it.
        if ("1".equals(bean.getReturnStatus())) {
            viewHolder.tv_sh_type.setText(APP.getContext().getString(R.string.str_afs_refund_return_product));
        } else if ("2".equals(bean.getReturnStatus())) {
            viewHolder.tv_sh_type.setText(APP.getContext().getString(R.string.str_afs_exchange_goods));
        } else if ("3".equals(bean.getReturnStatus())) {
            viewHolder.tv_sh_type.setText(APP.getContext().getString(R.string.str_afs_only_refund));
        } else {
            viewHolder.tv_sh_type.setText("");
        }

        // Zero or one entry takes the single-product layout, which still reads get(0), so the list
        // must hold at least one entry. Two or more entries take the multi-product layout, which
        // reads get(0) and get(1).
        if (bean.getOrderReturnListVos().size() <= 1) {
            // These three containers are set in both branches, so a recycled row switches fully
            // between the two layouts.
            viewHolder.lin_price.setVisibility(View.VISIBLE);
            viewHolder.mLlOneProduct.setVisibility(View.VISIBLE);
            viewHolder.mLlMoreProduct.setVisibility(View.GONE);
            viewHolder.mTvMoney.setText(APP.getContext().getString(R.string.str_all_money) + bean.getReturnPrice());

            // Both branches format the price the same way and replace the text set just above.
            // Concatenating with "" turns the price into text. A value containing a decimal point,
            // such as "12.5", goes through StringUtils.pointToSmallerFont with 14 and 12, while
            // "12" is shown as it is.
            if ("2".equals(bean.getReturnStatus())) {
                String totalPrice = "" + bean.getReturnPrice();
                if (totalPrice.contains(".")) {
                    viewHolder.mTvMoney.setText(StringUtils.pointToSmallerFont(totalPrice, 14, 12));
                } else {
                    viewHolder.mTvMoney.setText(totalPrice);
                }
            } else {
                String totalPrice = "" + bean.getReturnPrice();
                if (totalPrice.contains(".")) {
                    viewHolder.mTvMoney.setText(StringUtils.pointToSmallerFont(totalPrice, 14, 12));
                } else {
                    viewHolder.mTvMoney.setText(totalPrice);
                }
            }

            // If there is no spec image, the loading placeholder is loaded locally; otherwise the
            // image URL is loaded with the same placeholder.
            if (bean.getOrderReturnListVos().get(0).getGoodsSpeImg() != null) {
                GlideUtil.setImgUrl(mContext, bean.getOrderReturnListVos().get(0).getGoodsSpeImg().getImgUrl(), R.mipmap.loading, viewHolder.mIvOneProduct);
            } else {
                GlideUtil.setLocalImgUrl(mContext, R.mipmap.loading, viewHolder.mIvOneProduct);
            }
            viewHolder.mTvProductName.setText(bean.getOrderReturnListVos().get(0).getGoodsName());
            viewHolder.mTvProductDetail.setText(bean.getOrderReturnListVos().get(0).getGoodsSpeName());
            // Quantity is shown as "x" followed by the number, so a quantity of 2 becomes "x2".
            viewHolder.mTvCount.setText("x" + bean.getOrderReturnListVos().get(0).getGoodsSpeNum());
        } else {
            viewHolder.lin_price.setVisibility(View.GONE);
            viewHolder.mRelNum.setVisibility(View.VISIBLE);
            viewHolder.mLlMoreProduct.setVisibility(View.VISIBLE);
            viewHolder.mLlOneProduct.setVisibility(View.GONE);
            // Wraps getReturnGoodNum in two resource strings; for 3 items the text is the first
            // string, then 3, then the second string.
            viewHolder.mTvNum.setText(APP.getContext().getString(R.string.str_order_total) + bean.getReturnGoodNum() + APP.getContext().getString(R.string.str_adapter_jian));
            String totalPrice = "" + bean.getReturnPrice();
            if (totalPrice.contains(".")) {
                viewHolder.mTvQian.setText(StringUtils.pointToSmallerFont(totalPrice, 14, 12));
            } else {
                viewHolder.mTvQian.setText(totalPrice);
            }

            if (bean.getOrderReturnListVos().get(0).getGoodsSpeImg() != null) {
                GlideUtil.setImgUrl(mContext, bean.getOrderReturnListVos().get(0).getGoodsSpeImg().getImgUrl(), R.mipmap.loading, viewHolder.mIvProductOne);
            } else {
                GlideUtil.setLocalImgUrl(mContext, R.mipmap.loading, viewHolder.mIvProductOne);
            }

            if (bean.getOrderReturnListVos().get(1).getGoodsSpeImg() != null) {
                GlideUtil.setImgUrl(mContext, bean.getOrderReturnListVos().get(1).getGoodsSpeImg().getImgUrl(), R.mipmap.loading, viewHolder.mIvProductTwo);
            } else {
                GlideUtil.setLocalImgUrl(mContext, R.mipmap.loading, viewHolder.mIvProductTwo);
            }

            // Both thumbnails report the position captured when the row was bound. onClickListener
            // is checked when the click happens, so a listener set after binding is still used.
            viewHolder.mIvProductOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(((ViewHolder) viewHolder).itemView, position);

                    }
                }
            });

            viewHolder.mIvProductTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(((ViewHolder) viewHolder).itemView, position);
                    }
                }
            });

            // The extra indicator appears only when there are more than two entries. Three items
            // show two thumbnails plus the indicator; exactly two items hide it.
            if (bean.getOrderReturnListVos().size() > 2) {
                viewHolder.mIvDian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvDian.setVisibility(View.GONE);
            }
        }
        if (onClickListener != null) {
            ((ViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list directly, so changes to that list appear once the
        // adapter is notified.
        return mDatas.size();
    }

    /*viewholder*/
    class ViewHolder extends RecyclerView.ViewHolder {
        //商家名字
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView mTvTitle;
        //type名字
        @BindView(R.id.tv_type_name)
        TextView mTvTypeName;
        @BindView(R.id.iv_product_one)
        ImageView mIvProductOne;
        @BindView(R.id.iv_product_two)
        ImageView mIvProductTwo;
        //是否展示有更多
        @BindView(R.id.iv_dian)
        ImageView mIvDian;
        //钱
        @BindView(R.id.tv_qian)
        TextView mTvQian;
        //总共件数
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.rel_num)
        RelativeLayout mRelNum;
        //多个商品订单
        @BindView(R.id.ll_more_product)
        LinearLayout mLlMoreProduct;
        //单个商品订单
        @BindView(R.id.iv_one_product)
        ImageView mIvOneProduct;
        @BindView(R.id.cv_one_product)
        CardView mCvOneProduct;
        //物品名字描述
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_product_detail)
        TextView mTvProductDetail;
        @BindView(R.id.jg_top)
        TextView mJgTop;
        //物品几件
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.rl_jg)
        LinearLayout mRlJg;
        @BindView(R.id.ll_one_product)
        RelativeLayout mLlOneProduct;
        @BindView(R.id.tv_buy_count)
        TextView mTvBuyCount;
        //多少钱
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_sh_type)
        TextView tv_sh_type;
        @BindView(R.id.tv_sh_state)
        TextView tv_sh_state;
        @BindView(R.id.tv_sh_num)
        TextView tv_sh_num;
        //价格布局
        @BindView(R.id.lin_price)
        LinearLayout lin_price;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked view and the row position; the whole row and both product thumbnails
     * call it.
     */
    public interface onClickListener {
        void onItemClick(View view, int position);
    }

}
