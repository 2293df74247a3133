/*
 * Shows the user's digital-library orders in a RecyclerView, one item_edu_tsg_order row for each
 * OrderListBean.Objbean. onBindViewHolder chooses which status field and label table to use based
 * on the order type, turns the money string from hundredths into a price, and maps the pay-channel
 * code to a label. ClassifyEntryHolder binds the five TextViews through ButterKnife. Row clicks go
 * with their position to the optional OnItemClickListener.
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
import com.video.yx.edu.user.tsg.mode.OrderListBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.shops.util.LKTimeUtil;

import java.util.List;

//我的数字图书馆图书订单
public class MyTSGOrderAdapter extends  RecyclerView.Adapter<MyTSGOrderAdapter.ClassifyEntryHolder> {

    private List<OrderListBean.Objbean> mList;
    private Context mContext;

    public MyTSGOrderAdapter(Context mContext, List<OrderListBean.Objbean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ClassifyEntryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_edu_tsg_order, viewGroup, false);
        ClassifyEntryHolder holder =  new ClassifyEntryHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassifyEntryHolder holder, final int position) {
        // The tag is rewritten with the row's current position on every bind.
        holder.itemView.setTag(position);
        OrderListBean.Objbean bookOrderInfo = mList.get(position);
        // Type 7 orders read bgpOrderStatus through getPayShopState, and every other type reads
        // payRecordStatus through getPayState; for example, type 7 with status 2 shows 已发货, while
        // type 3 with status 2 shows 已支付.
        if (bookOrderInfo.getType().equals("7")){
            holder.tvIetOOrderState.setText(getPayShopState(bookOrderInfo.getBgpOrderStatus()));
        }else{
            holder.tvIetOOrderState.setText(getPayState(bookOrderInfo.getPayRecordStatus()));
        }

        // The creation time is formatted with the yyyy-MM-dd pattern by LKTimeUtil.
        String dataStr = LKTimeUtil.getInstance().formatTime("yyyy-MM-dd", bookOrderInfo.getCreateTime());
        holder.tvIetOCreateTime.setText(dataStr);
        String money = bookOrderInfo.getMoney();
        // money is a whole-number string in hundredths: "1250" shows "¥12.5" and "100" shows
        // "¥1.0". A non-numeric value leaves the price view empty.
        if (LKAppUtil.getInstance().isNumeric(money)) {
            int moneyInt = Integer.parseInt(money);
            // Dividing by 100f keeps the fraction; whole-number division would turn 1250 into 12.
            float money1 = (moneyInt / 100f);
            holder.tvIetOPrice.setText("¥"+(money1));
        } else {
            // The explicit empty text matters because holders are reused and would otherwise keep
            // the previous order's price.
            holder.tvIetOPrice.setText("");
        }
        holder.tvIetOPayType.setText("付款方式："+getPayType(bookOrderInfo.getPayChannel()));

        // payRecordType is shown as is, with no label mapping.
        holder.tvIetOShopDesc.setText("商品说明："+bookOrderInfo.getPayRecordType());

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
        // mList is used directly, so the list passed in must not be null.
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
         * Refers to the same view as the base class's itemView, as both are set from the
         * constructor argument.
         */
        View itemView;

        public ClassifyEntryHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Pay-channel codes 1 to 10 each have a label, for example 4 gives 支付宝支付 and 7 gives 微信支付; any
     * other code gives an empty string.
     */
    private String getPayType(String type) {
        String typeStr = "";
        switch (type) {
            case "1":
                typeStr = "未支付";
                break;
            case "2":
                typeStr = "现金充值";
                break;
            case "3":
                typeStr = "银联支付";
                break;
            case "4":
                typeStr = "支付宝支付";
                break;
            case "5":
                typeStr = "非现金充值";
                break;
            case "6":
                typeStr = "虚拟充值";
                break;
            case "7":
                typeStr = "微信支付";
                break;
            case "8":
                typeStr = "免费支付";
                break;
            case "9":
                typeStr = "转账";
                break;
            case "10":
                typeStr = "现金支付";
                break;
        }
        return typeStr;
    }

    /**
     * Payment-record status 1 is unpaid, 2 paid, 3 posted to account and 99 review failed; other
     * codes leave the view blank.
     */
    private String getPayState(String status) {
        String typeStr = "";
        switch (status) {
            case "1":
                typeStr = "未支付";
                break;
            case "2":
                typeStr = "已支付";
                break;
            case "3":
                typeStr = "己入帐";
                break;
            case "99":
                typeStr = "审核失败";
                break;

        }

        return typeStr;
    }


    /**
     * Two-state shipping status, used only for type 7 orders: 1 awaiting shipment, 2 shipped,
     * anything else blank.
     */
    private String getPayShopState(String status) {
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
