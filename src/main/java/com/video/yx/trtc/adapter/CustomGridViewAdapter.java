/*
 * Fills one grid page of gifts with at most the first eight items of the given list: name, icon,
 * price or owned count, an exclusive badge, and a selected or normal background. A tfKnapsackGift
 * value of 1 shows counts; otherwise the price depends on VIP status. Selection comes from three
 * sources: a stored click position, whether this page is the selected pager page, and the index
 * set through setIndex. Callers change these values and then refresh the grid.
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
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.SPUtils;

import java.math.BigDecimal;
import java.util.List;

public class CustomGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<GiftListInfo.ObjBean> gift;
    /**
     * Position on this page that is drawn as selected; set by the constructor and by setIndex.
     */
    private int index;
    /**
     * Compared with mCurrentItem. When the two are equal and the stored click position is 0, the
     * first cell of this page is highlighted.
     */
    private int mSelectPagerPosition;
    private int mCurrentItem;
    private String type = "0";  //默认是0
    private int tfKnapsackGift;//是否是礼物背包0非背包
    /**
     * @param context
     * @param gift    数据源
     */
    public CustomGridViewAdapter(Context context, List<GiftListInfo.ObjBean> gift, int index, int mCurrentItem, int tfKnapsackGift) {
        this.mContext = context;
        this.gift = gift;
        this.index = index;
        this.mCurrentItem = mCurrentItem;
        this.tfKnapsackGift= tfKnapsackGift;
    }

    public void setSelectPagerPosition(int selectPagerPosition) {
        this.mSelectPagerPosition = selectPagerPosition;
    }

    public void setIndex(int mSelectItem) {
        index = mSelectItem;
    }

    @Override
    public int getCount() {
        if (gift == null){
            return 0;
        }else
        return gift.size()>8?8:gift.size();
    }

    @Override
    public Object getItem(int position) {
        return gift.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are inflated and looked up only for a new cell. Recycled cells reuse the holder
        // kept in the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gift_item, null);
            viewHolder.layout = convertView.findViewById(R.id.layout_item);
            viewHolder.iv_image = convertView.findViewById(R.id.img);
            viewHolder.tv_gift_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
            viewHolder.tv_exclusive =  convertView.findViewById(R.id.tv_exclusive);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


         GiftListInfo.ObjBean item = gift.get(position);
         viewHolder.tv_gift_name.setText(item.getName() );
           // A value of 1 shows the owned count, so 3 items read "x3"; any other value shows a
           // price.
           if(tfKnapsackGift==1){
               viewHolder.tv_price.setText("x"+item.getGoodsCount() );
               //礼物数量显示

           }else{
               viewHolder.tv_exclusive.setVisibility(View.GONE);
               // The VIP price is the basic price times the discount, rounded half up to two
               // places. For example, "10" and "0.85" give 8.50, and doubleValue shows it as 8.5
               // followed by the fixed suffix.
               if (AccountUtils.getIsVip() && type.equals("0")) {
                   if(item.getBasicPrice()!=null){
                       double gift_price = Double.parseDouble(item.getBasicPrice());
                       double gift_vip_discount = Double.parseDouble(item.getDiscount());
                       double b = gift_price * gift_vip_discount;
                       BigDecimal gift_price_vip = BigDecimal.valueOf(b).setScale(2, BigDecimal.ROUND_HALF_UP);
                       viewHolder.tv_price.setText(gift_price_vip.doubleValue()+"\u8c46");
                   }else{
                       viewHolder.tv_price.setText("");
                   }
               }else{
                   if(item.getBasicPrice()!=null){
                       // The non-VIP price drops the fraction by casting, so "9.9" shows as 9.
                       int gift_price = (int) Double.parseDouble(item.getBasicPrice());
                       viewHolder.tv_price.setText(gift_price+"\u8c46");
                   }else{
                       viewHolder.tv_price.setText("");
                   }
               }

           }



        // This runs after the price branch, so kind 6 shows the exclusive badge even where that
        // branch hid it.
        if (item.getGiftKind() == 6) {
            viewHolder.tv_exclusive.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_exclusive.setVisibility(View.GONE);
        }
        if(item.getIconUrl()!=null){
            GlideUtil.setImgUrl(mContext,item.getIconUrl(),viewHolder.iv_image);
        }else{
            GlideUtil.setImgUrl(mContext,"",viewHolder.iv_image);
        }
        // The first branch wins. With stored click position 0 on the selected page, cell 0 is
        // highlighted whatever index holds.
        if (SPUtils.getGiftClickPosition(mContext)==0 && mCurrentItem == mSelectPagerPosition && position == 0) {
            viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
        } else if (index == position) {
            viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_gift_select));
        } else {
            viewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.recycle_normal));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_gift_name;
        TextView tv_price;
        ImageView iv_image;
        View layout;
        TextView tv_exclusive;
    }

}
