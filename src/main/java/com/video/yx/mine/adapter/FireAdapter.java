/*
 * Lists HuoZhong.DataBean records. Each row shows a fixed name, the creation time, a label chosen
 * by fire type, and the amount with a sign. Binding stores the row's position in the row view's
 * tag. The adapter is registered as every row's click listener and hands that position to the
 * OnItemClickListener if one is set. The list given to the constructor is kept and read directly,
 * so changes to it show up once the caller notifies the adapter.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.HuoZhong;

import java.util.List;

public class FireAdapter extends RecyclerView.Adapter<FireAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<HuoZhong.DataBean> mDatas;
    private OnItemClickListener onItemClickListener;


    /**
     * This can be set at any time, because each click reads the field when it happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FireAdapter(Context mContext, List<HuoZhong.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public FireAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fire, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // There is one listener per created view. The position comes from the tag rather than from
        // this call, so recycled views report the right row.
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(FireAdapter.ViewHolder holder, final int position) {
        // The tag must be refreshed on every bind, because the view can be reused for another
        // position.
        holder.itemView.setTag(position);
        // The name text is the same for every row.
        holder.name.setText(APP.getContext().getString(R.string.str_fta_huo_zhong));
        holder.time.setText(mDatas.get(position).getCreateTime());
        // fireType picks the label and the sign. Types 2, 6, 9 and 10 put "-" before addFire.
        // Types 1, 3 to 5, 7, 8, 11 to 13 and 20 put "+". Any other type shows a fallback label
        // with "0" and ignores addFire. For example, fireType 6 with addFire 30 shows "-30", and
        // fireType 14 shows "0".
        switch (mDatas.get(position).getFireType()) {
            case 1:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_sj));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());
                break;
            case 2:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_zc));
                holder.huozhong.setText("-" + mDatas.get(position).getAddFire());

                break;
            case 3:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_zc_bh));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 4:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_zc_fail));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 5:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_bt_zr));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 6:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_buy_hd));
                holder.huozhong.setText("-" + mDatas.get(position).getAddFire());

                break;
            case 7:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_sxf_sy));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 8:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_jz_sy));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 9:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_exchange_jz));
                holder.huozhong.setText("-" + mDatas.get(position).getAddFire());

                break;
            case 10:
                holder.type.setText(APP.getContext().getString(R.string.l_duihuanfuai));
                holder.huozhong.setText("-" + mDatas.get(position).getAddFire());

                break;
            case 11:
                holder.type.setText(APP.getContext().getString(R.string.l_kaifudai));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 12:
                holder.type.setText(APP.getContext().getString(R.string.ayd_fu_cjfp));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 13:
                holder.type.setText(APP.getContext().getString(R.string.ayd_fu_cjzp));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            case 20:
                holder.type.setText(APP.getContext().getString(R.string.l_nengliangshouji));
                holder.huozhong.setText("+" + mDatas.get(position).getAddFire());

                break;
            // This covers every type without its own case, including 14 to 19.
            default:
                holder.type.setText(APP.getContext().getString(R.string.str_adapter_wz_error));
                holder.huozhong.setText("0");

                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, row clicks do nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The constructor looks up these views through ButterKnife.bind, and the matching binding's
     * unbind releases them.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.huozhong)
        TextView huozhong;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
