/*
 * Shows shop orders in a RecyclerView, one item_edu_tsg_order row for each LiBaoOrderInfo.ObjBean
 * in the list given to the constructor. onCreateViewHolder inflates the row and
 * ClassifyEntryHolder binds its five TextViews through ButterKnife. onBindViewHolder then fills in
 * status, date, price, payment type and description from the bean, turning numeric codes into
 * Chinese labels with getPayState and getPayType. Row clicks go with their position to the
 * optional OnItemClickListener.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.common.bean.LiBaoOrderInfo;
import com.video.yx.shops.util.LKTimeUtil;

import java.util.List;

public class MyShopOrderAdapter extends  RecyclerView.Adapter<MyShopOrderAdapter.ClassifyEntryHolder> {

    private List<LiBaoOrderInfo.ObjBean> mList;
    private Context mContext;

    public MyShopOrderAdapter(Context mContext, List<LiBaoOrderInfo.ObjBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClassifyEntryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing viewGroup with attachToRoot false applies the parent's layout params while
        // leaving the attaching to the RecyclerView.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_edu_tsg_order, viewGroup, false);
        ClassifyEntryHolder holder =  new ClassifyEntryHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassifyEntryHolder holder, final int position) {
        // The tag holds the row's current position and is rewritten on each bind.
        holder.itemView.setTag(position);
        LiBaoOrderInfo.ObjBean bookOrderInfo = mList.get(position);
        holder.tvIetOOrderState.setText(getPayState(bookOrderInfo.getOrderStatus()));
        String dataStr = LKTimeUtil.getInstance().formatTime("yyyy-MM-dd", bookOrderInfo.getImportCreateDate());
        holder.tvIetOCreateTime.setText(dataStr);
        String money = bookOrderInfo.getPromotionPrice();

        // The promotion price string is shown unchanged after the ¥ sign, so 9.9 shows as ¥9.9; no
        // hundredths conversion is done here.
        holder.tvIetOPrice.setText("¥"+money);
        holder.tvIetOPayType.setText("付款方式："+getPayType(bookOrderInfo.getPaymentType()));
        holder.tvIetOShopDesc.setText("商品说明："+bookOrderInfo.getBgpName());
        // position is final and captured by the listener, so the callback gets the index of this
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is read directly, so the constructor's list must not be null.
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    class ClassifyEntryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ietO_orderState)
                TextView tvIetOOrderState;
        @BindView(R.id.tv_ietO_price)
                TextView tvIetOPrice;
        @BindView(R.id.tv_ietO_payType)
                TextView tvIetOPayType;
        @BindView(R.id.tv_ietO_shopDesc)
                TextView tvIetOShopDesc;
        @BindView(R.id.tv_ietO_createTime)
                TextView tvIetOCreateTime;
        /**
         * Refers to the same view as the base class's itemView, since both are set from the
         * constructor argument.
         */
        View itemView;

        public ClassifyEntryHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // bind fills the @BindView fields by their ids from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Payment codes 1, 2 and 3 map to WeChat, Alipay and cash labels; any other code gives an
     * empty label.
     */
    private String getPayType(String type) {
        String typeStr = "";
        switch (type) {
            case "1":
                typeStr = "微信支付";
                break;
            case "2":
                typeStr = "支付宝支付";
                break;
            case "3":
                typeStr = "现金支付";
                break;
        }

        return typeStr;
    }

    /**
     * Status 1 maps to awaiting shipment and 2 to shipped; any other code gives an empty string
     * and leaves the status view blank.
     */
    private String getPayState(String status) {
        String typeStr = "";
        switch (status) {
            case "1":
                typeStr = "待发货";
                break;
            case "2":
                typeStr = "已发货";
                break;

        }

        return typeStr;
    }
}
