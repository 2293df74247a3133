/*
 * Shows at most three recommended goods of a shop, each as a cover image and a name, and opens
 * ProductDetailTwoActivity with the goods id when a row is tapped. The list is read on every bind
 * and its size on every count, so the caller may change it and then notify.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.mode.ShopTuijianInfo;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class ShopTuijianAdapter extends RecyclerView.Adapter<ShopTuijianAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShopTuijianInfo.ObjBean.SellerGoodsVOListBean> mDatas;
    private OnItemClickListener onItemClickListener;
    public ShopTuijianAdapter(Context context, List<ShopTuijianInfo.ObjBean.SellerGoodsVOListBean> data){
        mContext = context;
        mDatas = data;
    }

    public  void   setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view ,int position);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuijian_shop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The row position is stored as the view's tag on each bind, overwriting the tag a
        // recycled view carried before.
        holder.itemView.setTag(position);
        final ShopTuijianInfo.ObjBean.SellerGoodsVOListBean info = mDatas.get(position);
        // Null entries are still counted but get no text, image or click handler here.
        if (null != info){
            holder.mTvTitle.setText(info.getGoodsName());
            GlideUtil.setImgUrl(mContext, info.getImgUrl(), holder.mIvCover);
            // The goods id is read from the bean captured at bind time, not from the tag.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailTwoActivity.class);
                    intent.putExtra("goodsId", info.getGoodsId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: five entries show 3 rows, two entries show 2 rows, and an
        // empty list shows none.
        return mDatas.size() <= 3 ? mDatas.size() : 3;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field shadows RecyclerView.ViewHolder.itemView and holds the same view.
         */
        View itemView;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.cardView)
        CardView mCardView;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView mTvTitle;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
