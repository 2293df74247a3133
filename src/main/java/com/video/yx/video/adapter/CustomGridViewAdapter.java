/*
 * Supplies one page of a gift picker grid, showing at most eight gifts, each with a name, an icon
 * and a price in 豆. The price carries a VIP discount when AccountUtils reports a VIP and type is
 * "0"; otherwise it is the whole-number base price. Which cell gets the selected background
 * depends on a click position read from SPUtils, on index, and on whether this page (mCurrentItem)
 * is the one the pager has selected (mSelectPagerPosition). Callers change index and the selected
 * page through the setters and must refresh the grid for the change to show.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.R;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.video.bean.Gift;

import java.math.BigDecimal;
import java.util.List;

public class CustomGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<Gift.ListBean> gift;
    /**
     * Position within this page of the selected cell, compared with each cell's position in
     * getView.
     */
    private int index;
    /**
     * This adapter's own page number, fixed at construction.
     */
    private int mCurrentItem;
    private int mSelectPagerPosition;
    /**
     * Nothing in this class assigns it, so it stays "0" and the VIP branch depends only on
     * AccountUtils.
     */
    private String type = "0";
    public void setSelectPagerPosition(int vPagerPosition) {
        this.mSelectPagerPosition = vPagerPosition;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public CustomGridViewAdapter(Context context, List<Gift.ListBean> gift,int index,int currentItem) {
        super();
        this.mContext = context;
        this.gift = gift;
        this.index = index;
        this.mCurrentItem = currentItem;
    }

    @Override
    public int getCount() {
        // Caps the page at 8 cells: a list of 11 gifts shows 8, and a null list shows none.
        if (gift == null) {
            return 0;
        }else if(gift.size()>8){
            return 8;
        }else {
            return gift.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return gift.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.gift_item, null);
            viewHolder.layout = view.findViewById(R.id.gift_item);
            viewHolder.iv_image = (ImageView) view.findViewById(R.id.img);
            viewHolder.tv_gift_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Gift.ListBean listBean = gift.get(position);
        viewHolder.tv_gift_name.setText(listBean.getName());//显示vip折扣价格
        if(AccountUtils.getIsVip() && type.equals("0")){
            if(listBean.getBasicPrice() != null){
                // 计算Vip专享礼物折扣
                Double price_discount =  Double.parseDouble(listBean.getBasicPrice()) * listBean.getDiscount();
                // 四舍五入
                BigDecimal d = null;
                // The discounted price is rounded half-up to two decimals; for example, a base of
                // "10" with discount 0.85 gives 8.5, shown as "8.5豆" because doubleValue drops the
                // trailing zero. A base price that is not a number makes parseDouble throw
                // NumberFormatException.
                d = BigDecimal.valueOf(price_discount).setScale(2, BigDecimal.ROUND_HALF_UP);
                double f3 = d.doubleValue();
                viewHolder.tv_price.setText(f3 + "豆");
            }else{
                viewHolder.tv_price.setText("");
            }
        }else{//显示普通的原价
            if(listBean.getBasicPrice() != null){
                // The base price is truncated toward zero, not rounded, so "12.9" shows as "12豆".
                viewHolder.tv_price.setText((int)Double.parseDouble(listBean.getBasicPrice()) + "豆");
            }else{
                viewHolder.tv_price.setText("");
            }
        }
        // A null icon URL is passed as an empty string, so setImgUrl is still called for this
        // cell.
        if(listBean.getIconUrl() != null){
            GlideUtil.setImgUrl(mContext,listBean.getIconUrl(),viewHolder.iv_image);
        }else{
            GlideUtil.setImgUrl(mContext,"",viewHolder.iv_image);
        }
        // 选中项显示选中背景，其余显示普通背景
            if(SPUtils.getGiftClickPosition(mContext) == 0){
                if((mCurrentItem == mSelectPagerPosition) && (position == 0)){
                    viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
                }else if(index == position){
                    viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
                }else{
                    viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_normal));
                }
            }else{
                if(index == position){
                    viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
                }else{
                    viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_normal));
                }
            }
        return view;
    }

    class ViewHolder {
        ImageView iv_image;
        TextView tv_gift_name;
        TextView tv_price;
        View layout;
    }
}
