/*
 * Shows consumption orders in a RecyclerView, one row per ConsumeList.ListBean in the list passed
 * to the constructor. onCreateViewHolder inflates a row and makes the adapter itself the row's
 * click listener. onBindViewHolder stores the row's position as the view tag, then fills order id,
 * time, comments, amount, payment method and status. A click reads the tag back and hands the view
 * and that position to the listener given to setOnItemClickListener, if one is set.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.ConsumeList;
import com.video.yx.util.TimeUtils;

import java.util.List;

/**
 * <p> 描述：消费列表Adapter</p>
 */
public class ConsumeListAdapter extends RecyclerView.Adapter<ConsumeListAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * item 中的 点击事件
     */
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * The caller's list itself is kept, not a copy; every bind and count reads it directly.
     */
    private List<ConsumeList.ListBean> mDatas;

    public ConsumeListAdapter(Context context, List<ConsumeList.ListBean> list) {
        mContext = context;
        mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consume_list, parent, false);
        // One listener, this adapter, serves all rows; the row is told apart by its tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is refreshed on every bind because a recycled view keeps the tag of the row it
        // showed before; onClick relies on this value.
        holder.itemView.setTag(position);
        ConsumeList.ListBean bean = mDatas.get(position);
        // The localized order-id label is put in front of the bean's booking id, e.g. label plus
        // 1234.
        holder.tv_order.setText( APP.getContext().getString(R.string.str_adapter_order_id)+bean.getSysBookId());

        // getOrderFromDate is passed as a long timestamp and formatted to seconds.
        holder.tv_time.setText(TimeUtils.longToString(bean.getOrderFromDate(), "yyyy-MM-dd HH:mm:ss"));
        holder.tv_type.setText(bean.getBookComments());
        // Concatenating with "" turns the amount into text before it reaches setText.
        holder.tv_money.setText("" + bean.getPayMoney());
        // Cleared first so a recycled row never keeps the payment text of an earlier item when
        // this item's pay type is null or empty.
        holder.tv_payment.setText("");

        if (!TextUtils.isEmpty(bean.getPayType())) {
            // Codes "1" to "4" each pick one payment label; any other non-empty code, such as "7",
            // shows the generic other label.
            switch (bean.getPayType()) {
                case "1":
                    holder.tv_payment.setText(APP.getContext().getString(R.string.str_adapter_pay_zfb));
                    break;
                case "2":
                    holder.tv_payment.setText(APP.getContext().getString(R.string.str_adapter_pay_wx));
                    break;
                case "3":
                    holder.tv_payment.setText(APP.getContext().getString(R.string.str_adapter_pay_yl));
                    break;
                case "4":
                    holder.tv_payment.setText(APP.getContext().getString(R.string.str_adapter_pay_person_account));
                    break;
                default:
                    holder.tv_payment.setText(APP.getContext().getString(R.string.str_adapter_pay_other));
                    break;
            }
        }

        //订单状态:0支付取消,1未付款,2已付款,3付款失败,4申请退款,5退款成功
        switch (bean.getPayStatus()) {
            case 0:
                holder.tv_status.setText( APP.getContext().getString(R.string.str_adapter_pay_cancel));
                break;
            case 1:
                holder.tv_status.setText( APP.getContext().getString(R.string.str_adapter_no_pay));
                break;
            case 2:
                holder.tv_status.setText(APP.getContext().getString(R.string.str_adapter_pay_success));
                break;
            case 3:
                holder.tv_status.setText(APP.getContext().getString(R.string.str_order_pay_fail));
                break;
            case 4:
                holder.tv_status.setText(APP.getContext().getString(R.string.str_adapter_apply_tk));
                break;
            case 5:
                holder.tv_status.setText(APP.getContext().getString(R.string.str_adapter_return_money_success));
                break;
            default:
                //支付异常
                holder.tv_status.setText(APP.getContext().getString(R.string.str_adapter_pax_exception));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here.
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag holds the position from the last bind, so it is cast back to Integer before
            // use.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides RecyclerView.ViewHolder's own itemView and is set to the same view in
         * the constructor.
         */
        View itemView;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_payment)
        TextView tv_payment;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields from the row view through ButterKnife.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 声明定义点击事件的接口.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
