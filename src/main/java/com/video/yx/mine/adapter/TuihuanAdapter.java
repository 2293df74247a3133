/*
 * Lists the goods of an after-sales order in a RecyclerView, one item_shouhou_list row per goods
 * entry. onCreateViewHolder inflates the row, and MyInviteViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the image, name, spec, quantity and price and wires two
 * buttons. Clicks on yes_sq and no_sq pass that row's bean to the optional OnProListener through
 * lookSqJd or goToSq.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.ShouhouDetailinfo;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TuihuanAdapter extends RecyclerView.Adapter<TuihuanAdapter.MyInviteViewHolder> {
    /**
     * It may stay null; it is checked at click time, so it can also be set after rows are bound.
     */
    public OnProListener onItemClickListener;
    private Context mContext;
    private List<ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean> mlist = new ArrayList<ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean>();
    /**
     * The list is kept as given, and the count and every bind read it directly, so it must not be
     * null.
     */
    public TuihuanAdapter(Context context, List<ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    public void setOnItemClickListener(OnProListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyInviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params, while RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_shouhou_list, parent, false);
        MyInviteViewHolder holder = new MyInviteViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyInviteViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Captured once per bind, so a click hands over the bean this row was last bound with.
        final ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean bean = mlist.get(position);
        // Without a goods image, the row shows the local loading image instead of fetching a
        // remote one.
        if (bean.getGoodsSpeImg()!=null){
            GlideUtil.setImgUrl(mContext,bean.getGoodsSpeImg().getImgUrl(),R.mipmap.loading,holder.img);

        }else {
            GlideUtil.setLocalImgUrl(mContext,R.mipmap.loading,holder.img);
        }
        holder.tv_title.setText(mlist.get(position).getGoodsName());
        holder.tv_guige.setText(mlist.get(position).getGoodsSpeName());
        // A quantity of 3 is shown as "x3".
        holder.tv_num.setText("x"+mlist.get(position).getGoodsSpeNum());
        holder.tv_price.setText(APP.getContext().getString(R.string.str_all_money)+mlist.get(position).getGoodsSpePrice());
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

    public interface OnProListener {
        void lookSqJd(ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean bean);
        void goToSq(ShouhouDetailinfo.ObjBean.OrderGoodsListVOListBean bean);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
     * onCreateViewHolder returns.
     */
    class MyInviteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_guige)
        TextView tv_guige;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_price)
        TextView tv_price;
       @BindView(R.id.yes_sq)
        TextView yes_sq;
       @BindView(R.id.no_sq)
       TextView no_sq;
       @BindView(R.id.ygshq)
       TextView ygshq;
        public MyInviteViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView and throws if any of those ids is missing
            // from item_shouhou_list.
            ButterKnife.bind(this, itemView);
        }
    }
}
