/*
 * Fills an order list in which each row shows the seller, the ordered goods and a status-dependent
 * set of action buttons and labels, and passes button taps to a registered callback with the row's
 * position. onBindViewHolder first picks the single-product or multi-product layout by the number
 * of goods. A switch on orderStatus then decides which action areas, after-sale buttons and the
 * tv_ytk label are visible, using goodsType, sendType, returnAudit, auditStatus and returnStatus.
 * The viewHolder field is shared by binding, the cancel tap and setQxBtEnable. Most buttons only
 * respond if a listener was set before the row was bound.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.video.yx.mine.model.bean.OrderBean;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.List;

/**
 * Rows are created as ViewHolder, and onBindViewHolder casts each holder back to that type.
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * The caller's list is kept by reference. Changes to it reach the screen only when the
     * RecyclerView is told to rebind.
     */
    private List<OrderBean.ObjBean> mDatas;
    private onClickListener onClickListener;
    /**
     * Points at the holder of the most recent bind, or of the last tapped cancel button. It is
     * overwritten on each bind, and setQxBtEnable acts on whatever it holds at call time. It stays
     * null until the first row is bound.
     */
    private ViewHolder viewHolder;

    public OrderAdapter(Context context, List<OrderBean.ObjBean> list) {
        mContext = context;
        mDatas = list;
    }

    /**
     * The listener is read while a row is bound. Rows bound while it was null get no button
     * handlers until they are bound again. The two product-image handlers are the exception, since
     * they check for null only when tapped.
     */
    public void setOnItemClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each callback receives the tapped view and the adapter position captured when the row was
     * last bound. onItemClick gets the whole row view, even when the tap was on a product image.
     */
    public interface onClickListener {
        void onItemClick(View view, int pos);
        void onPayClick(View view, int pos);
        void onLogisticsClick(View view, int pos);
        void onDeleteClick(View view, int pos);
        void onQuXiaoClick(View view, int pos);
        void onQrshClick(View view, int pos);
        void onZcgmClick(View view, int pos);//再次购买
        void onShouhou(View view, int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout parameters
        // and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position is stored as the row's tag, so a handler outside this method can read it
        // from the row view.
        holder.itemView.setTag(position);
        OrderBean.ObjBean bean = mDatas.get(position);
        viewHolder = (ViewHolder) holder;
        // Reset because a cancel tap disables this button, and a recycled holder would otherwise
        // carry the disabled state over to another order.
        viewHolder.mTvCancel.setEnabled(true);
        viewHolder.mTvTitle.setText(bean.getSellerName());
        // The goods list must be non-null with at least one entry. With zero entries the else
        // branch still reads index 0 and throws.
        int size = mDatas.get(position).getGoodsList().size();
        // More than one item shows the compact multi-product layout with two thumbnails. The size
        // check guarantees that indexes 0 and 1 both exist. goodsType "2" shows iv_qianggou_more,
        // the icon the field comment on the holder calls the flash-sale marker.
        if (size>1) {
            if ("2".equals(bean.getGoodsType())) {
                viewHolder.iv_qianggou_more.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_qianggou_more.setVisibility(View.GONE);
            }
            viewHolder.lin_price.setVisibility(View.GONE);
            viewHolder.rel_num.setVisibility(View.VISIBLE);
            viewHolder.ll_more_product.setVisibility(View.VISIBLE);
            viewHolder.ll_one_product.setVisibility(View.GONE);
            // The row shows the total piece count between two localized strings, the prefix
            // str_order_total and the suffix str_adapter_jian.
            viewHolder.tv_num.setText(APP.getContext().getString(R.string.str_order_total) + bean.getGoodsNum() + APP.getContext().getString(R.string.str_adapter_jian));
            String orderPrice = bean.getOrderPrice();
            // orderPrice must be non-null. A price with a decimal point, such as "12.50", goes
            // through StringUtils.pointToSmallerFont with sizes 16 and 14. A whole price such as
            // "12" is set as plain text.
            if (orderPrice.contains(".")) {
                viewHolder.tv_qian.setText(StringUtils.pointToSmallerFont(orderPrice, 16, 14));
            } else {
                viewHolder.tv_qian.setText(orderPrice);
            }
            // A goods entry without a spec image falls back to the local loading image, so a
            // recycled thumbnail never keeps another order's picture.
            if (mDatas.get(position).getGoodsList().get(0).getGoodsSpeImg() != null) {
                GlideUtil.setImgUrl(mContext, mDatas.get(position).getGoodsList().get(0).getGoodsSpeImg().getImgUrl(), R.mipmap.loading, viewHolder.iv_product_one);
            } else {
                GlideUtil.setLocalImgUrl(mContext,R.mipmap.loading, viewHolder.iv_product_one);
            }
            if (mDatas.get(position).getGoodsList().get(1).getGoodsSpeImg()!= null) {
                GlideUtil.setImgUrl(mContext, mDatas.get(position).getGoodsList().get(1).getGoodsSpeImg().getImgUrl(), R.mipmap.loading, viewHolder.iv_product_two);
            } else {
                GlideUtil.setLocalImgUrl(mContext,R.mipmap.loading, viewHolder.iv_product_two);
            }
            // Unlike the handlers at the end of the method, these are attached whatever the
            // listener state, and they check for null only when tapped.
            viewHolder.iv_product_one.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
            viewHolder.iv_product_two.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
            // Only two thumbnails fit, so iv_dian appears from three items on. For example, size 3
            // makes it visible and size 2 hides it.
            if (size>2) {
                viewHolder.iv_dian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_dian.setVisibility(View.GONE);
            }
        } else {
            // Single-item orders show the full product row with name, spec and quantity. goodsType
            // "2" shows iv_qianggou here instead of iv_qianggou_more.
            if ("2".equals(bean.getGoodsType())) {
                viewHolder.iv_qianggou.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_qianggou.setVisibility(View.GONE);
            }
            viewHolder.lin_price.setVisibility(View.VISIBLE);
            viewHolder.rel_num.setVisibility(View.GONE);
            viewHolder.ll_more_product.setVisibility(View.GONE);
            viewHolder.ll_one_product.setVisibility(View.VISIBLE);
            String orderPrice = bean.getOrderPrice();
            if (orderPrice.contains(".")) {
                viewHolder.mTvMoney.setText(StringUtils.pointToSmallerFont(orderPrice, 16, 14));
            } else {
                viewHolder.mTvMoney.setText(orderPrice);
            }
            // This is the only goods entry shown in this layout, and it is read once and reused
            // below.
            OrderBean.ObjBean.GoodsListBean listBean = mDatas.get(position).getGoodsList().get(0);
            if (listBean.getGoodsSpeImg() != null) {
                GlideUtil.setImgUrl(mContext, listBean.getGoodsSpeImg().getImgUrl(), R.mipmap.loading, viewHolder.mIvOneProduct);
            } else {
                GlideUtil.setLocalImgUrl(mContext,R.mipmap.loading, viewHolder.mIvOneProduct);
            }
            viewHolder.mTvProductName.setText(listBean.getGoodsName());
            viewHolder.mTvProductDetail.setText(listBean.getGoodsSpeName());
            // Quantity is shown with an "x" prefix, so a spec count of 3 reads "x3".
            viewHolder.mTvCount.setText("x"+ listBean.getGoodsSpeNum());
        }

        // orderStatus must be non-null, because a switch on a null String throws. Each case sets
        // the visibility of the action areas it uses. Views a case leaves alone, such as
        // tv_fin_shouhou and tv_ds_shouhou in case "0", keep whatever a previous bind set.
        String orderStatus = bean.getOrderStatus();
        switch (orderStatus) {
            case "0"://待付款
                viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_oda_wait_buyer_fk));
                // Only the pay area, with the pay and cancel buttons, is shown, and every other
                // action area is hidden.
                viewHolder.mRelPay.setVisibility(View.VISIBLE);
                viewHolder.mRelDaishou.setVisibility(View.GONE);
                viewHolder.mRelFinsh.setVisibility(View.GONE);
                viewHolder.lin_delete.setVisibility(View.GONE);
                viewHolder.mTvDelete.setVisibility(View.GONE);
                viewHolder.tv_shouhou.setVisibility(View.GONE);
                viewHolder.tv_mai_again.setVisibility(View.GONE);
                viewHolder.tv_ytk.setVisibility(View.GONE);
                break;
            case "1":
                viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_oda_order_al_cancel));
                viewHolder.mRelPay.setVisibility(View.GONE);
                viewHolder.mRelDaishou.setVisibility(View.GONE);
                viewHolder.mRelFinsh.setVisibility(View.GONE);
                // The row offers delete. Buy-again appears for every goodsType except "2".
                viewHolder.lin_delete.setVisibility(View.VISIBLE);
                viewHolder.mTvDelete.setVisibility(View.VISIBLE);
                if ("2".equals(bean.getGoodsType())) {
                    viewHolder.tv_mai_again.setVisibility(View.GONE);//抢购商品的隐藏再次购买按钮
                } else {
                    viewHolder.tv_mai_again.setVisibility(View.VISIBLE);
                }
                viewHolder.tv_shouhou.setVisibility(View.GONE);
                viewHolder.tv_ytk.setVisibility(View.GONE);
                break;
            // Three pending cases, branched on goodsType: with "2", the delete area and after-sale
            // button are hidden; otherwise both are shown. Buy-again stays hidden in both cases.
            case "2":
                viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_oda_pending));
                viewHolder.mRelPay.setVisibility(View.GONE);
                viewHolder.mRelDaishou.setVisibility(View.GONE);
                viewHolder.mRelFinsh.setVisibility(View.GONE);
                viewHolder.mTvDelete.setVisibility(View.GONE);

                if ("2".equals(bean.getGoodsType())) {
                    viewHolder.lin_delete.setVisibility(View.GONE);
                    viewHolder.tv_mai_again.setVisibility(View.GONE);//抢购商品的隐藏再次购买按钮
                    viewHolder.tv_shouhou.setVisibility(View.GONE);
                } else {
                    viewHolder.lin_delete.setVisibility(View.VISIBLE);
                    viewHolder.tv_shouhou.setVisibility(View.VISIBLE);
                    viewHolder.tv_mai_again.setVisibility(View.GONE);//此状态再次购买没有
                }
                // returnAudit 0, 1 and 2 each pick an after-sale label. Any other value leaves the
                // text from the previous bind.
                if (bean.getReturnAudit() == 0) {//0未审核1处理中2通过
                    viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhou));
                } else if (bean.getReturnAudit() == 1) {
                    viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhouing));
                } else if (bean.getReturnAudit() == 2) {
                    viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhoued));
                }
                //0（主播未审）1（审核中）2（同意）3（拒绝）
                if ("1".equals(bean.getAuditStatus())) {
                    // auditStatus "1", "2" and "3" each show tv_ytk with its own label. Any other
                    // value, null included, hides it, because equals is called on the literal.
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_sqz));
                } else if ("2".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_already_agree));
                } else if ("3".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_reject_already));
                } else {
                    viewHolder.tv_ytk.setVisibility(View.GONE);
                }
                break;
            case "3":
                // A null sendType is not "0", so it gets the waiting-for-receipt title rather than
                // str_dzt.
                if ("0".equals(bean.getSendType())) {
                    viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_dzt));
                } else {
                    viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_oda_wait_receiving));
                }
                if ("1".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_sqz));
                } else if ("2".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_already_agree));
                } else if ("3".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_reject_already));
                } else {
                    viewHolder.tv_ytk.setVisibility(View.GONE);
                }
                viewHolder.mRelPay.setVisibility(View.GONE);
                viewHolder.tv_mai_again.setVisibility(View.GONE);
                // When sendType is null or empty, this whole block is skipped. mRelDaishou,
                // lin_delete, tv_shouhou and tv_ds_shouhou then keep their state from the previous
                // bind.
                if (!TextUtils.isEmpty(bean.getSendType())) {//获取发货类型0自提1快递
                    if (bean.getSendType().equals("0")) {//0自提1快递
                        // For sendType "0", the receive area stays hidden and the delete area is
                        // shown. The after-sale button is shown too, unless goodsType is "2".
                        if ("2".equals(bean.getGoodsType())) {
                            viewHolder.mRelDaishou.setVisibility(View.GONE);
                            viewHolder.lin_delete.setVisibility(View.VISIBLE);
                            viewHolder.tv_shouhou.setVisibility(View.GONE);
                        } else {
                            viewHolder.mRelDaishou.setVisibility(View.GONE);
                            viewHolder.lin_delete.setVisibility(View.VISIBLE);
                            viewHolder.tv_shouhou.setVisibility(View.VISIBLE);
                        }
                        if (bean.getReturnAudit() == 0) {//0未审核1处理中2通过
                            viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhou));
                        } else if (bean.getReturnAudit() == 1) {
                            viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhouing));
                        } else if (bean.getReturnAudit() == 2) {
                            viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhoued));
                        }
                    } else {
                        viewHolder.lin_delete.setVisibility(View.GONE);
                        // For any other non-empty sendType, the receive area is shown and the
                        // after-sale button moves to tv_ds_shouhou, which is hidden for goodsType
                        // "2".
                        viewHolder.mRelDaishou.setVisibility(View.VISIBLE);
                        viewHolder.tv_shouhou.setVisibility(View.GONE);
                        viewHolder.lin_delete.setVisibility(View.GONE);
                        viewHolder.mRelDaishou.setVisibility(View.VISIBLE);
                        viewHolder.tv_shouhou.setVisibility(View.GONE);
                        if ("2".equals(bean.getGoodsType())) {
                            viewHolder.tv_ds_shouhou.setVisibility(View.GONE);
                        } else {
                            viewHolder.tv_ds_shouhou.setVisibility(View.VISIBLE);
                        }
                        if (bean.getReturnAudit() == 0) {//0未审核1处理中2通过
                            viewHolder.tv_ds_shouhou.setText(APP.getContext().getString(R.string.l_shouhou));
                        } else if (bean.getReturnAudit() == 1) {
                            viewHolder.tv_ds_shouhou.setText(APP.getContext().getString(R.string.l_shouhouing));
                        } else if (bean.getReturnAudit() == 2) {
                            viewHolder.tv_ds_shouhou.setText(APP.getContext().getString(R.string.l_shouhoued));
                        }
                    }
                }

                // Set last in this case, after the sendType branches, so the finish area and
                // delete button end hidden for every path through status "3".
                viewHolder.mRelFinsh.setVisibility(View.GONE);
                viewHolder.mTvDelete.setVisibility(View.GONE);

                break;
            case "4":
                // sendType "0" hides the finished-order after-sale button. Any other value, null
                // included, shows it.
                if ("0".equals(bean.getSendType())) {
                    viewHolder.tv_fin_shouhou.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_fin_shouhou.setVisibility(View.VISIBLE);
                }
                viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_oda_order_complete));
                viewHolder.mRelPay.setVisibility(View.GONE);
                viewHolder.mRelDaishou.setVisibility(View.GONE);
                viewHolder.lin_delete.setVisibility(View.GONE);
                viewHolder.mTvDelete.setVisibility(View.GONE);
                viewHolder.tv_mai_again.setVisibility(View.GONE);//完成状态没有再次购买

                viewHolder.tv_shouhou.setVisibility(View.GONE);
                // goodsType "2" hides the finish area with its buy-again button. Any other type
                // shows it.
                if ("2".equals(bean.getGoodsType())) {
                    viewHolder.mRelFinsh.setVisibility(View.GONE);
                } else {
                    viewHolder.mRelFinsh.setVisibility(View.VISIBLE);
                }
                if (bean.getReturnAudit() == 0) {//0未审核1处理中2通过
                    viewHolder.tv_fin_shouhou.setText(APP.getContext().getString(R.string.l_shouhou));
                } else if (bean.getReturnAudit() == 1) {
                    viewHolder.tv_fin_shouhou.setText(APP.getContext().getString(R.string.l_shouhouing));
                } else if (bean.getReturnAudit() == 2) {
                    viewHolder.tv_fin_shouhou.setText(APP.getContext().getString(R.string.l_shouhoued));
                }
                if ("1".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_sqz));
                } else if ("2".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    // With auditStatus "2", the label depends on returnStatus and returnAudit. For
                    // returnStatus 1 or 3, returnAudit 1 gives str_cma_already_agree and 2 gives
                    // ayd_order_ytk. For returnStatus 2, returnAudit 2 gives str_yhh. Any other
                    // returnStatus hides the label.
                    if (bean.getReturnStatus() == 1 || bean.getReturnStatus() == 3) {
                        if (bean.getReturnAudit() == 1) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_already_agree));
                        } else if (bean.getReturnAudit() == 2) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.ayd_order_ytk));
                        }
                    } else if (bean.getReturnStatus() == 2) {
                        if (bean.getReturnAudit() == 1) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_already_agree));
                        } else if (bean.getReturnAudit() == 2) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_yhh));
                        }
                    } else {
                        viewHolder.tv_ytk.setVisibility(View.GONE);
                    }
                } else if ("3".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_reject_already));
                } else {
                    viewHolder.tv_ytk.setVisibility(View.GONE);
                }

                break;
            case "5": //关闭
                // Closed orders always show delete. The after-sale button is hidden only for
                // sendType "0".
                if ("0".equals(bean.getSendType())) {
                    viewHolder.tv_shouhou.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_shouhou.setVisibility(View.VISIBLE);
                }
                viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_ddgb));
                viewHolder.mRelPay.setVisibility(View.GONE);
                viewHolder.mRelDaishou.setVisibility(View.GONE);
                viewHolder.mRelFinsh.setVisibility(View.GONE);
                viewHolder.lin_delete.setVisibility(View.VISIBLE);
                viewHolder.tv_mai_again.setVisibility(View.GONE);//关闭状态没有再次购
                viewHolder.mTvDelete.setVisibility(View.VISIBLE);
                // The label is made visible first and hidden again unless returnStatus is 1, 2 or
                // 3. For example, returnStatus 0 leaves it hidden.
                viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                if (bean.getReturnStatus() == 1 || bean.getReturnStatus() == 3) {
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.ayd_order_ytk));
                } else if (bean.getReturnStatus() == 2) {
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_yhh));
                } else {
                    viewHolder.tv_ytk.setVisibility(View.GONE);
                }
                if (bean.getReturnAudit() == 0) {//0未审核1处理中2通过
                    viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhou));
                } else if (bean.getReturnAudit() == 1) {
                    viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhouing));
                } else if (bean.getReturnAudit() == 2) {
                    viewHolder.tv_shouhou.setText(APP.getContext().getString(R.string.l_shouhoued));
                }
                break;
            default: // any other status is shown as completed
                // Same visibility rules as status "4", including the auditStatus and returnStatus
                // labels.
                if ("0".equals(bean.getSendType())) {
                    viewHolder.tv_fin_shouhou.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_fin_shouhou.setVisibility(View.VISIBLE);
                }
                if ("1".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_sqz));
                } else if ("2".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    if (bean.getReturnStatus() == 1 || bean.getReturnStatus() == 3) {
                        if (bean.getReturnAudit() == 1) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_already_agree));
                        } else if (bean.getReturnAudit() == 2) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.ayd_order_ytk));
                        }
                    } else if (bean.getReturnStatus() == 2) {
                        if (bean.getReturnAudit() == 1) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_already_agree));
                        } else if (bean.getReturnAudit() == 2) {
                            viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_yhh));
                        }
                    } else {
                        viewHolder.tv_ytk.setVisibility(View.GONE);
                    }
                } else if ("3".equals(bean.getAuditStatus())) {
                    viewHolder.tv_ytk.setVisibility(View.VISIBLE);
                    viewHolder.tv_ytk.setText(APP.getContext().getString(R.string.str_cma_reject_already));
                } else {
                    viewHolder.tv_ytk.setVisibility(View.GONE);
                }
                viewHolder.mTvTypeName.setText(APP.getContext().getString(R.string.str_oda_order_complete));
                viewHolder.mRelPay.setVisibility(View.GONE);
                viewHolder.mRelDaishou.setVisibility(View.GONE);
                viewHolder.tv_mai_again.setVisibility(View.GONE);
                // Overridden by the goodsType check a few lines below, which decides whether the
                // finish area ends visible.
                viewHolder.mRelFinsh.setVisibility(View.VISIBLE);
                viewHolder.lin_delete.setVisibility(View.GONE);
                viewHolder.mTvDelete.setVisibility(View.GONE);
                viewHolder.tv_shouhou.setVisibility(View.GONE);
                if ("2".equals(bean.getGoodsType())) {
                    viewHolder.mRelFinsh.setVisibility(View.GONE);
                } else {
                    viewHolder.mRelFinsh.setVisibility(View.VISIBLE);
                }
                if (bean.getReturnAudit() == 0) {//0未审核1处理中2通过
                    viewHolder.tv_fin_shouhou.setText(APP.getContext().getString(R.string.l_shouhou));
                } else if (bean.getReturnAudit() == 1) {
                    viewHolder.tv_fin_shouhou.setText(APP.getContext().getString(R.string.l_shouhouing));
                } else if (bean.getReturnAudit() == 2) {
                    viewHolder.tv_fin_shouhou.setText(APP.getContext().getString(R.string.l_shouhoued));
                }
                break;
        }
        // These handlers are attached only when a listener exists at bind time. Each one reports
        // the position passed to this bind, which is not refreshed if the list shifts without this
        // row being bound again.
        if (onClickListener != null) {
            ((ViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(v, position);
                }
            });
            viewHolder.mTvPay.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onPayClick(v, position);
                }
            });
            viewHolder.mTvWuliu.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onLogisticsClick(v, position);
                }
            });
            viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onDeleteClick(v, position);
                }
            });
            viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The cancel button is disabled before the callback runs, so a second tap
                    // cannot fire onQuXiaoClick again. It stays disabled until setQxBtEnable(true)
                    // is called or the row is bound again.
                    viewHolder = (ViewHolder) holder;
                    // The line above points viewHolder at this row's holder, because setQxBtEnable
                    // acts on that field. Without it, the button disabled would belong to
                    // whichever row was bound last.
                    setQxBtEnable(false);
                    onClickListener.onQuXiaoClick(v, position);
                }
            });
            viewHolder.mTvShouhuo.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onQrshClick(v, position);
                }
            });
            // mTvBuyAgain in the finish area and tv_mai_again in the delete area both request
            // buy-again through onZcgmClick.
            viewHolder.mTvBuyAgain.setOnClickListener(new View.OnClickListener(){//再次购买
                @Override
                public void onClick(View v) {
                    onClickListener.onZcgmClick(v, position);
                }
            });
            viewHolder.tv_mai_again.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onZcgmClick(v, position);
                }
            });
            // The three after-sale buttons, tv_shouhou, tv_fin_shouhou and tv_ds_shouhou, all
            // report onShouhou. Which one is visible depends on orderStatus, sendType and
            // goodsType.
            viewHolder.tv_shouhou.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onShouhou(v, position);
                }
            });
            viewHolder.tv_fin_shouhou.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onShouhou(v, position);
                }
            });
            viewHolder.tv_ds_shouhou.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onClickListener.onShouhou(v, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the list given to the constructor, so that list must
        // be non-null.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id comes from the com.tencent.liteav.demo.videorecord R class, unlike the others.
         * The binding class reads the same id, so the two must stay in step.
         */
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_type_name)
        TextView mTvTypeName;
        @BindView(R.id.tv_buy_count)
        TextView mTvBuyCount;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_shouhuo)
        TextView mTvShouhuo;
        @BindView(R.id.tv_wuliu)
        TextView mTvWuliu;
        @BindView(R.id.rel_daishou)
        RelativeLayout mRelDaishou;
        @BindView(R.id.tv_buy_again)
        TextView mTvBuyAgain;
        @BindView(R.id.rel_finsh)
        RelativeLayout mRelFinsh;
        @BindView(R.id.tv_pay)
        TextView mTvPay;
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R.id.rel_pay)
        RelativeLayout mRelPay;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.iv_one_product)
        ImageView mIvOneProduct;

        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.jg_top)
        TextView mJgTop;
        @BindView(R.id.tv_product_detail)
        TextView mTvProductDetail;

        @BindView(R.id.ll_one_product)
        RelativeLayout ll_one_product;
        @BindView(R.id.ll_more_product)
        LinearLayout ll_more_product;
        @BindView(R.id.iv_product_one)
        ImageView iv_product_one;
        @BindView(R.id.iv_product_two)
        ImageView iv_product_two;
        @BindView(R.id.rel_num)
        RelativeLayout rel_num;
        @BindView(R.id.tv_qian)
        TextView tv_qian;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_ytk)
        TextView tv_ytk;
        @BindView(R.id.tv_mai_again)
        TextView tv_mai_again;
        @BindView(R.id.iv_dian)
        ImageView iv_dian;
        @BindView(R.id.lin_price)
        LinearLayout lin_price;
        @BindView(R.id.lin_delete)
        LinearLayout lin_delete;
        @BindView(R.id.iv_qianggou_more)
        ImageView iv_qianggou_more;//抢购图标
        @BindView(R.id.iv_qianggou)
        ImageView iv_qianggou;//抢购图标
        @BindView(R.id.tv_shouhou)
        TextView tv_shouhou;
        @BindView(R.id.tv_ds_shouhou)
        TextView tv_ds_shouhou;
        @BindView(R.id.tv_fin_shouhou)
        TextView tv_fin_shouhou;

        ViewHolder(View view) {
            super(view);
            // Binds every annotated field to the views of this row before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Acts on whichever holder viewHolder points at when called: the row whose cancel button was
     * tapped last, unless another row has been bound since. For example, a cancel tap on row 3
     * followed by binding row 7 makes setQxBtEnable(true) change row 7's button. It may be called
     * only after at least one row is bound, since viewHolder is null before that.
     */
    public void setQxBtEnable(boolean enable) {
        viewHolder.mTvCancel.setEnabled(enable);
    }
}
