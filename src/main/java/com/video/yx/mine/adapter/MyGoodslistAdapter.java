/*
 * Lists the user's goods with image, name and price range, and in the listed-for-sale state offers
 * move-up and move-to-top buttons. The host sets the state with settyep and a zhding handler with
 * setzhiding. The adapter only reports which position was tapped; the handler reorders the data
 * and refreshes the list. Row taps go to the optional OnItemClickListener.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.util.GlideUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 我的商品列表：图片、名称、价格区间；已上架（type "0"）的行可上移一位或置顶
 */
public class MyGoodslistAdapter extends RecyclerView.Adapter<MyGoodslistAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GoodsList.ObjBean> mList;
    /**
     * Compared with "0" on every bind; null or any other value hides both sort buttons.
     */
    private String type;
    /**
     * Optional; while it is unset, taps on the sort buttons do nothing.
     */
    private zhding mZhding;
    private OnItemClickListener onItemClickListener;

    public MyGoodslistAdapter(Context context, List<GoodsList.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    /** "0" 已上架：显示排序按钮；其他不显示 */
    public void settyep(String type) {
        // Takes effect only when rows are next bound, so a change after rows are drawn needs a
        // notify from the host.
        this.type = type;
    }

    public void setzhiding(zhding zhding) {
        mZhding = zhding;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the goods row; ViewHolder binds its views through ButterKnife.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodsList.ObjBean bean = mList.get(position);
        GlideUtil.setImgUrl(mContext, bean.getGoodsPhoto(), R.mipmap.loading, holder.ivGoods);
        holder.tvName.setText(bean.getGoodsName());
        holder.tvPrice.setText(bean.getGoodsPriceMin() + " - " + bean.getGoodsPriceMax());
        // For example, with type "0" position 0 shows no buttons and position 2 shows both; with
        // type "1" no row shows them.
        boolean sortable = "0".equals(type);
        // The first row cannot move up, so both buttons are hidden there.
        holder.tvUp.setVisibility(sortable && position > 0 ? View.VISIBLE : View.GONE);
        holder.tvTop.setVisibility(sortable && position > 0 ? View.VISIBLE : View.GONE);
        // Listeners are attached even when the buttons are GONE, and a GONE view receives no taps.
        holder.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on; moving the data and refreshing the rows is left
                // to the handler.
                if (mZhding != null) mZhding.ding(position);
            }
        });
        holder.tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for move-to-top: the handler gets the tapped position and does the
                // work.
                if (mZhding != null) mZhding.zhiding(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** ding：上移一位；zhiding：置顶 */
    public interface zhding {
        void ding(int position);

        void zhiding(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvName;
        @BindView(R.id.tv_goods_price)
        TextView tvPrice;
        @BindView(R.id.tv_goods_up)
        TextView tvUp;
        @BindView(R.id.tv_goods_top)
        TextView tvTop;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // MyGoodslistAdapter$ViewHolder_ViewBinding, which requires each id to be present in
            // the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
