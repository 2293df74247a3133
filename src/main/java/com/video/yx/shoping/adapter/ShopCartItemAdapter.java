/*
 * Shows the goods of one shop's cart as RecyclerView rows, each with a cover image, name, price,
 * spec name, quantity and a selection checkbox. Rows are not handled here: a checkbox tap writes
 * the bean's chosen flag and then reports to CheckInterface. Quantity buttons and row taps are
 * passed on with the row position to ModifyCountInterface and OnItemClickListener. The check and
 * count listeners are called without null checks, so setCheckInterface and setModifyCountInterface
 * must be called before a user can tap those controls. The item click listener is optional.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.shoping.mode.ShopCartInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.List;

public class ShopCartItemAdapter extends RecyclerView.Adapter<ShopCartItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list is read on every bind and its size on every count, so it must not be null.
     */
    private List<ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean> mDatas;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private ShopCartItemAdapter.OnItemClickListener  onItemClickListener;

    public ShopCartItemAdapter(Context mContext, List<ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(ShopCartItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Null entries still count toward getItemCount but get no data or listeners here.
        final ShopCartInfo.ObjBean.ListBean.GoodsCardListVOListBean bean = mDatas.get(position);
        if (null != bean) {
            GlideUtil.setImgUrl(mContext, bean.getGoodsSpeUrl().getImgUrl(), R.mipmap.loading_bg, holder.mIvCover);
            holder.mTvName.setText(bean.getGoodsName());
            // For example, a price string such as "¥19.9" contains a dot and goes to
            // StringUtils.pointToSmallerFont with sizes 14 and 12. A price string without a dot is
            // set as is.
            String price = "¥" + bean.getGoodsSpePrice();
            if (price.contains(".")) {
                holder.mTvPrice.setText(StringUtils.pointToSmallerFont(price, 14, 12));
            } else {
                holder.mTvPrice.setText(price);
            }
            // The checked state comes from the bean on every bind, because holders are recycled
            // between rows.
            holder.mCheckBox.setChecked(bean.isChoose());
            // Concatenating with "" turns the count into text. Passing an int straight to setText
            // would be read as a string resource id.
            holder.mGoodsNum.setText("" + bean.getGoodsSpeNum());

            holder.mTvCombo.setText(bean.getGoodsSpeName());
            //选中
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is updated before the callback, so a listener that reads the list
                    // sees the new state.
                    bean.setChoose(holder.mCheckBox.isChecked());
                    checkInterface.check(position, holder.mCheckBox.isChecked());
                }
            });

            //减少数量
            holder.mReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity TextView is handed over so the listener can show the new count.
                    // This adapter does not change the count itself.
                    modifyCountInterface.doDecrease(position, holder.mGoodsNum);
                }
            });
            //增加
            holder.mIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doIncrease(position, holder.mGoodsNum);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is the one captured when this row was last bound.
                        onItemClickListener.ItemClick(v, position);
                    }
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
        CheckBox mCheckBox;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.del_goods)
        ImageView mDelGoods;
        @BindView(R.id.ll)
        LinearLayout mLl;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_combo)
        TextView mTvCombo;
        @BindView(R.id.reduce)
        TextView mReduce;
        @BindView(R.id.goods_num)
        TextView mGoodsNum;
        @BindView(R.id.increase)
        TextView mIncrease;
         /**
          * This field shadows RecyclerView.ViewHolder.itemView and holds the same view.
          */
         View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the annotated fields through the matching ViewBinding class, which throws if
            // any of the ten ids is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Receives the row position and the new checked state after the bean's flag has already been
     * set.
     */
    public interface CheckInterface {

        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void check(int position, boolean isChecked);
    }

    /**
     * Both methods receive the row position and the quantity view. The implementer decides how the
     * count changes and shows it.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView);

        void doDecrease(int position, View showCountView);

    }
    /**
     * Called with the tapped row view and its position.
     */
    public interface OnItemClickListener {
        void ItemClick(View NewOneViewHolder , int position);
    }

}
