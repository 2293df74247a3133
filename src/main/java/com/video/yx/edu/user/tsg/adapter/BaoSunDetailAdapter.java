/*
 * Lists JieFeiDetailInfo.ObjBean records as item_edu_bs_detail rows, filling four text views per
 * row with the record's type text, amount, date and number. The amount comes in as a string of
 * hundredths and is divided by 100 for display with a yuan suffix. The time goes through
 * LKTimeUtil with a dotted year.month.day pattern.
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
import com.video.yx.edu.user.tsg.mode.JieFeiDetailInfo;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.shops.util.LKTimeUtil;

import java.util.List;

public class BaoSunDetailAdapter extends RecyclerView.Adapter<BaoSunDetailAdapter.BaoSunHolder> {

    private Context mContext;
    private List<JieFeiDetailInfo.ObjBean> mList;
    private OnItemClickListener onItemClickListener;

    public BaoSunDetailAdapter(Context mContext,List<JieFeiDetailInfo.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
             this.onItemClickListener = listener;
    }
    @Override
    public BaoSunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_edu_bs_detail, parent, false);
        return new BaoSunHolder(view);
    }

    @Override
    public void onBindViewHolder(BaoSunHolder holder, final int position) {
        holder.itemView.setTag(position);
        final JieFeiDetailInfo.ObjBean objBean = mList.get(position);
         holder.tvIebDKfType.setText(objBean.getDeduTypeStr());
        String deduMoney = objBean.getDeduMoney();
        // A non-numeric amount clears the text view.
        if(LKAppUtil.getInstance().isNumeric(deduMoney)){
            // Amounts are whole hundredths: "1250" parses to 1250, 1250/100.0f is 12.5, and the
            // view shows 12.5（元）; "1200" shows 12.0（元）, since the float prints with at least one
            // decimal.
            int intMoney = Integer.parseInt(deduMoney);
            float money=   intMoney/100.0f;
            holder.tvIebDKfMoney.setText(money+"（元）");
        } else {
            holder.tvIebDKfMoney.setText("");
        }

        // How the value from getDeduTime is parsed is left to LKTimeUtil; only the output pattern
        // is fixed here.
        String formatTime = LKTimeUtil.getInstance().formatTime("yyyy.MM.dd", objBean.getDeduTime());
        holder.tvIebDKfTime.setText(formatTime);
        holder.tvIebDKfCode.setText(objBean.getDeduNo());

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BaoSunHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iebD_kfType)
        TextView tvIebDKfType;
        @BindView(R.id.tv_iebD_kfMoney)
        TextView tvIebDKfMoney;
        @BindView(R.id.tv_iebD_kfTime)
        TextView tvIebDKfTime;
        @BindView(R.id.tv_iebD_kfCode)
        TextView tvIebDKfCode;
        /**
         * Hides the base ViewHolder's itemView but holds the same row view, so either name reaches
         * the row root.
         */
        View itemView;

        public BaoSunHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Nested in this adapter, so callers of setOnItemClickListener implement this type and not
     * BabyRelationAdapter's interface of the same shape.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
