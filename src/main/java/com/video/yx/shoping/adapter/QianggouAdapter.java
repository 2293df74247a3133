/*
 * Shows at most three products from the caller's list as rows with a cover, title, price and one
 * status label. onCreateViewHolder inflates item_product_qinggou, and MyViewHolder fills its
 * fields through ButterKnife. onBindViewHolder then writes the product data into those fields and
 * attaches a click handler that opens ProductDetailTwoActivity. The status label is either the end
 * text, a countdown built from the product's currentTime, or tv_shouqing in place of both. It only
 * changes when the row is bound again.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.mode.NewProductInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.List;

public class QianggouAdapter extends RecyclerView.Adapter<QianggouAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference and read on every bind and count, so any change the caller
     * makes to it shows once the adapter is told to redraw.
     */
    private List<NewProductInfo> mDatas;

    public QianggouAdapter(Context context, List<NewProductInfo> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(QianggouAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row use the RecyclerView's layout
        // params, while RecyclerView itself does the attaching.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_product_qinggou,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Stores the bound position on the row view so it can be read back from the view.
        holder.itemView.setTag(position);
        final NewProductInfo info =mDatas.get(position);
        if (info != null) {
            holder.mTvTitle.setText(info.getGoodsName());
            // Prices with a decimal point, such as ¥12.5, go through
            // StringUtils.pointToSmallerFont with sizes 10 and 8. Whole prices such as ¥12 are set
            // as plain text.
            String real_price ="¥"+info.getGoodsPriceStart();
            if (real_price.contains(".")) {
                holder.mTvPrice.setText(StringUtils.pointToSmallerFont(real_price,10,8));
            } else {
                holder.mTvPrice.setText(real_price);
            }
            if (info.getGoodsImg() != null){
                GlideUtil.setImgUrl(mContext,info.getGoodsImg().getImgUrl(),holder.mIvCover);

            } else {
                // Clearing the image matters because rows are recycled, so a product with no image
                // would otherwise show the previous product's cover.
                holder.mIvCover.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到商品详情
                    Intent intent = new Intent(mContext, ProductDetailTwoActivity.class);
                    intent.putExtra("goodsId", info.getId());
                    // buyType is 1 when the stock string is empty or "0". Otherwise it is 2 when
                    // isSelect is true and 3 when it is false. The value is read at click time
                    // from the captured product.
                    if(TextUtils.isEmpty(info.getGoodsSpecStock())|| "0".equals(info.getGoodsSpecStock())){
                        intent.putExtra("buyType",1);
                    }else {
                        intent.putExtra("buyType",info.isSelect ?2:3);
                    }
                    mContext.startActivity(intent);
                }
            });
            // Each branch sets the visibility of both tv_shouqing and mTvQinggou, so a recycled
            // row never keeps a label from its earlier product. Once nowTime is past endTime the
            // product counts as ended, whatever its stock.
            if (info.getNowTime()>info.getEndTime() ) {
                holder.tv_shouqing.setVisibility(View.GONE);
                holder.mTvQinggou.setVisibility(View.VISIBLE);
                holder.mTvQinggou.setText(mContext.getResources().getString(R.string.str_adapter_end));
            }else if(!TextUtils.isEmpty(info.getGoodsSpecStock())&&!"0".equals(info.getGoodsSpecStock())){
                holder.tv_shouqing.setVisibility(View.GONE);
                holder.mTvQinggou.setVisibility(View.VISIBLE);
                // A countdown of zero or below shows the end text instead of 00:00:00.
                if(info.currentTime<=0){
                    holder.mTvQinggou.setText(mContext.getResources().getString(R.string.str_adapter_end));
                }else {
                    String sss="";
                    if(info.isSelect){
                        sss=mContext.getResources().getString(R.string.shopshengyu);
                    }else {
                        sss=mContext.getResources().getString(R.string.jukaishi);
                    }

                    String time_hour ="";
                    String time_min ="";
                    String time_miao ="";
                    // currentTime is read as milliseconds. For example, 3,723,000 gives hour 1,
                    // min 2 and miao 3, which shows as "01:02:03". Hours are not capped, so 100
                    // hours shows as "100".
                    long hour = (long) info.currentTime/ (60 * 60 * 1000);
                    long min  = (long)(info.currentTime-hour*60*60*1000)/(60 * 1000);
                    long miao  = (long)(info.currentTime-hour*60*60*1000-min*60*1000)/(1000);
                    // Each part is zero-padded to two digits. The negative branches fall back to
                    // "00".
                    if(hour<10&&hour>=0){
                        time_hour =time_hour+"0"+hour ;
                    }else  if(hour < 0){
                        time_hour="00";
                    }else {
                        time_hour =time_hour+""+hour ;
                    }
                    if(min<10&&min>=0){
                        time_min =time_min+"0"+min ;
                    }else  if(min < 0){
                        time_min="00";
                    }else {
                        time_min =time_min+""+min ;
                    }
                    if(miao<10&&miao>=0){
                        time_miao =time_miao+"0"+miao ;
                    }else if(miao >=0){
                        time_miao =time_miao+""+miao ;
                    }else {
                        time_miao="00";
                    }
                    holder.mTvQinggou.setText(sss+time_hour+":"+time_min+":"+time_miao);

                }
            }else {
                holder.mTvQinggou.setVisibility(View.GONE);
                holder.tv_shouqing.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is capped at three, so any products after the third are never bound.
        return mDatas.size()>3?3:mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * This field hides RecyclerView.ViewHolder.itemView but holds the same root view, and the
         * bind code reads it through the MyViewHolder type.
         */
        View itemView;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_qinggou)
        TextView mTvQinggou;
        @BindView(R.id.tv_shouqing)
        TextView tv_shouqing;
        public MyViewHolder(View view){
            super(view);
            itemView = view;
            // ButterKnife.bind fills the @BindView fields through
            // QianggouAdapter$MyViewHolder_ViewBinding. It has to run before the holder is bound,
            // or the fields are still null.
            ButterKnife.bind(this,view);
        }
    }
}
