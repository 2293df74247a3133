/*
 * Lists an order's sellers. Each row shows a seller name above a nested list of that seller's
 * goods. Every bind creates a new OrderProductListAdapter from the seller's goods, the order
 * status and the seller's mode type, and listens for its two actions: applying for after-sale and
 * viewing after-sale progress. Both actions start a screen from the host Activity and pass the
 * goods bean, or its return fields, as extras.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.yx.mine.activity.CommitApplyForAfterOtherSaleActivity;
import com.video.yx.mine.activity.CommitApplyForAfterSaleActivity;
import com.video.yx.mine.model.bean.OrderDetailBean;

import java.util.List;

/**
 * 订单详情里的商家列表：每个商家一行，下面是它的商品（OrderProductListAdapter）。
 * 商品的“申请售后”：待发货（订单状态 2）只能仅退款，其他状态为退货退款；“售后进度”打开售后详情。
 */
public class OrderMoreShopListAdapter extends RecyclerView.Adapter<OrderMoreShopListAdapter.ShopHolder> {

    private final Activity mActivity;
    /**
     * mContext inflates and lays out rows; mActivity is used only to start the after-sale screens.
     */
    private final Context mContext;
    private final List<OrderDetailBean.ObjBean.MiddleListBean> mList;
    private final int mOrderStatus;
    private final String mIntentOrderStatus;

    public OrderMoreShopListAdapter(Activity activity, Context context, List<OrderDetailBean.ObjBean.MiddleListBean> list,
                                    int orderStatus, String intentOrderStatus) {
        mActivity = activity;
        mContext = context;
        mList = list;
        mOrderStatus = orderStatus;
        mIntentOrderStatus = intentOrderStatus;
    }

    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_more_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, int position) {
        final OrderDetailBean.ObjBean.MiddleListBean middle = mList.get(position);
        holder.sellerName.setText(middle.getSellerName());
        // A new layout manager and goods adapter are made on every bind, so a recycled row never
        // shows the previous seller's goods.
        holder.goods.setLayoutManager(new LinearLayoutManager(mContext));
        OrderProductListAdapter adapter = new OrderProductListAdapter(mContext, middle.getGoodsCardListVOList(), mOrderStatus, middle.getModeTypr());
        adapter.setOnItemClickListener(new OrderProductListAdapter.OnProListener() {
            @Override
            public void goToSq(OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean) {
                Intent intent;
                // For order status 2 the extras are returnStatus "3" plus the status as text
                // ("2"), sent to the other-sale screen. Any other status, for example 3, goes to
                // CommitApplyForAfterSaleActivity with returnStatus "1" and no status extra.
                if (mOrderStatus == 2) {
                    intent = new Intent(mActivity, CommitApplyForAfterOtherSaleActivity.class);
                    intent.putExtra("returnStatus", "3");
                    intent.putExtra("intentOrderStatus", String.valueOf(mOrderStatus));
                } else {
                    intent = new Intent(mActivity, CommitApplyForAfterSaleActivity.class);
                    intent.putExtra("returnStatus", "1");
                }
                // Both branches send the goods bean under "orderinfo". The putExtra call compiles
                // only because the bean type matches the Serializable or Parcelable overload.
                intent.putExtra("orderinfo", bean);
                mActivity.startActivity(intent);
            }

            @Override
            public void lookSqJd(OrderDetailBean.ObjBean.MiddleListBean.GoodsCardListVOListBean bean) {
                Intent intent = new Intent(mActivity, ApplyForAfterSaleStatusActivity.class);
                // Numbers are turned into text by appending an empty string, so audit 1 becomes
                // "1". The logistics number is always sent empty from here.
                intent.putExtra("returnAudit", bean.getReturnAudit() + "");
                intent.putExtra("returnStatus", bean.getReturnStatus() + "");
                intent.putExtra("orderNum", bean.getOrderNum());
                intent.putExtra("list_logisticsNum", "");
                mActivity.startActivity(intent);
            }
        });
        holder.goods.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ShopHolder extends RecyclerView.ViewHolder {
        final TextView sellerName;
        final RecyclerView goods;

        ShopHolder(View itemView) {
            super(itemView);
            // The two views are looked up once, when the holder is created, and reused on every
            // bind.
            sellerName = itemView.findViewById(R.id.tv_order_seller_name);
            goods = itemView.findViewById(R.id.rv_order_seller_goods);
        }
    }
}
