/*
 * Fills one page of the gift grid with at most eight gifts, each showing its name, a price in 豆
 * and an icon. The price format depends on the VIP flag from AccountUtils. Which cell gets the
 * selected background depends on a value read through SPUtils, on index, and on whether
 * mCurrentItem matches the pager position given to setSelectPagerPosition. Neither setter redraws,
 * so new values show only on the next getView.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.bean.GoodsListInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.SPUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 直播界面赠送道具GridView
 */
public class GoodsGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsListInfo.ObjBean> gift;
    /**
     * Compared with mSelectPagerPosition to decide whether cell 0 is highlighted.
     */
    private int mCurrentItem;
    private int mSelectPagerPosition;
    /**
     * Starts as "0" and nothing here changes it, so VIP users always get the rounded total-price
     * branch.
     */
    private String type = "0";
    /**
     * Cell position that gets the selected background.
     */
    private int index;

    public GoodsGridViewAdapter(Context context, List<GoodsListInfo.ObjBean> gift,
                                int index, int mCurrentItem) {
        super();
        this.mContext = context;
        this.gift = gift;
        this.index = index;
        this.mCurrentItem = mCurrentItem;
    }

    public void setSelectPagerPosition(int position) {
        this.mSelectPagerPosition = position;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        if (gift == null) {
            return 0;
        } else {
            // Caps the grid at eight cells, so a list of 12 gifts shows only its first 8.
            if (gift.size() > 8) {
                return 8;
            } else {
                return gift.size();
            }
        }
    }


    @Override
    public Object getItem(int position) {
        return gift.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // View lookups run only for a new cell; a recycled cell reuses the ViewHolder kept in its
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gift_item, null);
            viewHolder.layout = convertView.findViewById(R.id.layout);
            viewHolder.iv_image = convertView.findViewById(R.id.img);
            viewHolder.tv_gift_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GoodsListInfo.ObjBean giftBean = gift.get(position);
        viewHolder.tv_gift_name.setText(giftBean.getName());
        if (AccountUtils.getIsVip() && type.equals("0")) {
            if (giftBean.getGoodsPrice() != null) {
                // The VIP price is price times count, rounded half up to two places, so "1.5" and
                // "3" give 4.5豆. A price or count that isn't a number makes parseDouble throw
                // NumberFormatException.
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(giftBean.getGoodsPrice()) * Double.parseDouble(giftBean.getGoodsCount()));
                double price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                viewHolder.tv_price.setText(price + "豆");
            } else {
                viewHolder.tv_price.setText("");
            }
        } else {
            if (giftBean.getGoodsPrice() != null) {
                // Other users see the unit price cut down to a whole number, so "9.99" shows as
                // 9豆.
                viewHolder.tv_price.setText(Double.valueOf(giftBean.getGoodsPrice()).intValue() + "豆");
            } else {
                viewHolder.tv_price.setText("");
            }
        }
        if (giftBean.getIconUrl() != null) {
            GlideUtil.setImgUrl(mContext, giftBean.getIconUrl(), viewHolder.iv_image);
        } else {
            GlideUtil.setImgUrl(mContext, "", viewHolder.iv_image);
        }


        // With a stored click position of 0, cell 0 is also highlighted while mCurrentItem equals
        // the selected pager position, so it and the cell at index can both be highlighted at
        // once. Otherwise only the cell at index is highlighted.
        if (SPUtils.getGiftClickPosition(mContext) == 0) {
            if (mCurrentItem == mSelectPagerPosition && position == 0) {
                viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
            } else if (index == position) {
                viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
            } else {
                viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_normal));
            }
        } else {
            if (index == position) {
                viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
            } else {
                viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_normal));
            }
        }


        return convertView;
    }

    class ViewHolder {
        View layout;
        ImageView iv_image;
        TextView tv_gift_name;
        TextView tv_price;
    }
}
