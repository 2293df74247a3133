/*
 * Shows an invitation ranking with one row per ObjBean, giving its nickname and invite count. The
 * first three positions show a rank image at the left of the rank view and no text. Later
 * positions show the rank number, counting from 1.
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

import com.video.yx.R;
import com.video.yx.mine.model.bean.InviterListBean;

import java.util.List;

public class InviterListAdapter extends RecyclerView.Adapter<InviterListAdapter.ViewHolder> {

    private Context mContext;
    private List<InviterListBean.ObjBean> mDatas;

    public InviterListAdapter(Context context, List<InviterListBean.ObjBean> objBeans) {
        mContext = context;
        mDatas=objBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_inviterlist,parent,false);
        ViewHolder viewHolder = new ViewHolder(viewItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        // The rank comes from the position alone, so the list must already be in ranking order.
        switch (position){
            case 0:
                holder.paihang.setText("");
                // The text is cleared first because a recycled holder may still carry a number
                // from a lower row.
                holder.paihang.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yqrph_one), null, null, null);
                break;
            case 1:
                holder.paihang.setText("");
                holder.paihang.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yqrph_two), null, null, null);
                break;
            case 2:
                holder.paihang.setText("");
                holder.paihang.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.yqrph_three), null, null, null);
                break;
                default:
                    // Clears any rank image that a recycled holder still shows from the top three.
                    holder.paihang.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.paihang.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    // Evaluated left to right: position 3 gives 3+1 = 4, then "4"; doing the
                    // string concatenation first would give "31".
                    holder.paihang.setText(position+1+"");
                    break;
        }

        InviterListBean.ObjBean objBean = mDatas.get(position);
        holder.name.setText(objBean.getNickname());
        // Adding "" makes this a CharSequence, because an int passed to setText would be read as a
        // string resource id.
        holder.score.setText(objBean.getInviteNum()+"");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yqr_paihang)
        TextView paihang;
        @BindView(R.id.yqr_name)
        TextView name;
        @BindView(R.id.yqr_num)
        TextView score;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
