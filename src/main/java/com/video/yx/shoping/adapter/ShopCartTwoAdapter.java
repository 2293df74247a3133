/*
 * Lists the cart grouped by shop: each row shows the seller name, a shop-level checkbox and a
 * nested ShopCartItemAdapter for that shop's goods. Selection state lives in the beans, and the
 * shop flag and the goods flags are kept in step in both directions. After either changes, the
 * outer CheckInterface.check() is called with no arguments so the owner can recompute from
 * getDatas(). Quantity changes from the nested list reach ModifyCountInterface with the shop
 * position added. Tapping a goods row opens ProductDetailTwoActivity with its goodsId, and tapping
 * the title or the enter icon opens ShopDetailActivity with the sellerId.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.shoping.mode.ShopCartInfo;
import com.video.yx.view.MyRecycleView;

import java.util.List;

public class ShopCartTwoAdapter extends RecyclerView.Adapter<ShopCartTwoAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopCartInfo.ObjBean.ListBean> mDatas;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private OnItemClickListener onItemClickListener;

    public ShopCartTwoAdapter(Context mContext, List<ShopCartInfo.ObjBean.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * Returns the same list the adapter displays, so changes made through it show after the next
     * notify call.
     */
    public List<ShopCartInfo.ObjBean.ListBean> getDatas(){
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_one, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ShopCartInfo.ObjBean.ListBean bean = mDatas.get(position);
        if (null != bean) {
            holder.mTvTitle.setText(bean.getSellerName());
            // Nested scrolling is turned off so the inner goods list moves with the outer list
            // instead of scrolling on its own.
            holder.mRecyItemCart.setNestedScrollingEnabled(false);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.mRecyItemCart.setLayoutManager(layoutManager);
            holder.checkBox.setChecked(bean.isChoose());
            // A new inner adapter and layout manager are built on every bind, so the listeners
            // below always refer to this row's bean and position.
            final ShopCartItemAdapter adapter = new ShopCartItemAdapter(mContext, bean.getGoodsCardListVOList());
            holder.mRecyItemCart.setAdapter(adapter);

            //将数据放入adapter、及 点击事件设置
            adapter.setCheckInterface(new ShopCartItemAdapter.CheckInterface() {
                //选中
                @Override
                public void check(int childPosition, boolean isChecked) {
                    //产品未全部选中
                    if (!isChecked) {
                        // Unchecking any item clears the shop flag and checkbox. Checking an item
                        // sets them once every item of the shop is chosen.
                        bean.setChoose(isChecked);
                        holder.checkBox.setChecked(isChecked);
                    }
                    // The inner adapter has already set this flag before calling, so either path
                    // leaves the goods bean in its new state before the scan below.
                    bean.getGoodsCardListVOList().get(childPosition).setChoose(isChecked);
                    if (isChecked) {
                        // For example, take a shop with three goods, two already chosen: checking
                        // the third leaves all true, so the shop flag and checkbox become checked.
                        // With only one of three chosen, all stays false.
                        boolean all = true;
                        for (int i = 0; i < bean.getGoodsCardListVOList().size(); i++) {
                            if (!bean.getGoodsCardListVOList().get(i).isChoose()) {
                                all = false;
                            }
                        }
                        bean.setChoose(all);
                        holder.checkBox.setChecked(all);
                    }
                    // Only the inner list is refreshed here. The shop checkbox was already set
                    // directly above.
                    adapter.notifyDataSetChanged();
                    checkInterface.check();
                }
            });
            adapter.setOnItemClickListener(new ShopCartItemAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(View NewOneViewHolder, int childPosition) {
                    Intent intent = new Intent(mContext, ProductDetailTwoActivity.class);
                    // childPosition indexes the same goods list that the inner adapter shows.
                    intent.putExtra("goodsId", bean.getGoodsCardListVOList().get(childPosition).getGoodsId());
                    mContext.startActivity(intent);
                }
            });

            // The title and the enter icon both open the shop page with the same sellerid extra.
            holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("sellerid", bean.getSellerId());
                    mContext.startActivity(intent);
                }
            });

            holder.mJinru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("sellerid", bean.getSellerId());
                    mContext.startActivity(intent);
                }
            });

            //店铺内产品全选
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop box's new state is copied to every goods bean of this shop. Then
                    // the whole outer list is refreshed, which rebinds this row and rebuilds its
                    // inner list from the updated flags.
                    bean.setChoose(holder.checkBox.isChecked());
                    for (int i = 0; i < bean.getGoodsCardListVOList().size(); i++) {
                        bean.getGoodsCardListVOList().get(i).setChoose(holder.checkBox.isChecked());
                    }
                    ShopCartTwoAdapter.this.notifyDataSetChanged();
                    checkInterface.check();
                }
            });
            //产品 参数 改变 、增加、减少
            adapter.setModifyCountInterface(new ShopCartItemAdapter.ModifyCountInterface() {
                @Override
                public void doIncrease(int childPosition, View showCountView) {
                    // Adds this shop's position, so the pair of positions locates the goods bean
                    // in getDatas().
                    modifyCountInterface.doIncrease(position, childPosition, showCountView);
                }

                @Override
                public void doDecrease(int childPosition, View showCountView) {
                    modifyCountInterface.doDecrease(position, childPosition, showCountView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.jinru)
        ImageView mJinru;
        @BindView(R.id.recy_item_cart)
        MyRecycleView mRecyItemCart;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Called after any shop or goods selection change. It carries no data, so the receiver reads
     * the flags from getDatas().
     */
    public interface CheckInterface {
        /**
         * 店铺全选、商品选中
         */
        void check();
    }

    /**
     * groupPosition indexes getDatas(), and childPosition indexes that shop's goods list.
     */
    public interface ModifyCountInterface {
        /**
         * @param groupPosition      组元素的位置
         * @param childPosition      child元素的位置
         * @param showCountView      用于展示变化后数量的View
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView);

        void doDecrease( int groupPosition, int childPosition, View showCountView);
    }

    public interface OnItemClickListener {
        void ItemClick();
    }

}
