/*
 * RecyclerView adapter that shows one product per row. It uses a shared list of NewProductInfo and
 * fills in the title, price, sales count, distance, city and cover image. Own-store products get
 * an inline icon in front of the title. Clicks are sent to an optional listener with the bound
 * position.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.CenterImageSpan;
import com.video.yx.shoping.mode.NewProductInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;

import java.util.List;

public class HomeProductAdapter extends RecyclerView.Adapter<HomeProductAdapter.MyViewHolder>{

	private Context mContext;
	private List<NewProductInfo> mDatas;
	private OnItemClickListener onItemClickListener;
	private int type;
	/**
	 * Icon bounds are converted from 26dp by 12dp to pixels once per adapter and used for every
	 * own-store title.
	 */
	private int width = LKScreenUtil.dp2px(26);
	private int hight = LKScreenUtil.dp2px(12);

	public HomeProductAdapter(Context context, List<NewProductInfo> datas, int type){
		this.mContext=context;
		this.mDatas=datas;
		this.type = type;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list2, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		// The row carries its position as a tag, refreshed on every bind because holders are
		// recycled across positions.
		holder.itemView.setTag(position);
		final NewProductInfo productInfo = mDatas.get(position);
		// A null entry binds nothing and attaches no click listener.
		if(productInfo != null){
			// For own-store items the name gets two leading spaces, and the span replaces only the
			// first one, so the second space separates the icon from the text; for example "Tea"
			// becomes "  Tea" with the icon over index 0.
			if("1".equals(productInfo.getMySelf())){//商品类型判断
				String name = "  "+productInfo.getGoodsName();
				SpannableString sp=new SpannableString(name);
				Drawable d=mContext.getResources().getDrawable(R.mipmap.ic_ziying);
				// The title is set only inside this branch, so if the drawable is null an
				// own-store row's title is not updated.
				if(d != null){
					//这一步必须要做,否则不会显示.
					d.setBounds(0, 0, width, hight);
					//要让图片替代指定的文字就要用ImageSpan
					CenterImageSpan span=new CenterImageSpan (d);
					//开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start和end）
					sp.setSpan(span,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.mTvTitle.setText(sp);
				}
			}else {
				holder.mTvTitle.setText(productInfo.getGoodsName());
			}

			// The yen sign is added before the check, so "¥9.90" goes through pointToSmallerFont
			// with 16 and 12, while "¥10" is set unchanged.
			String price = "¥"+productInfo.getGoodsPrice();
			if(price.contains(".")){
				holder.mTvPrice.setText(StringUtils.pointToSmallerFont(price,16, 12));
			}else {
				holder.mTvPrice.setText(price);
			}
			holder.mTvSale.setText(mContext.getResources().getString(R.string.xiaoliang)+productInfo.getPurchaseNum());
			// A distance of exactly "0" or "0.0" is shown as "0.1km"; any other string gets "km"
			// appended, so "2.5" shows "2.5km".
			if("0.0".equals(productInfo.getDistance()) || "0".equals(productInfo.getDistance())){
				holder.mTvDistence.setText("0.1km");
			}else {
				holder.mTvDistence.setText(productInfo.getDistance()+"km");
			}

			holder.mTvCity.setText(productInfo.getAddress());
			// Clearing the cover when there is no image stops a recycled holder from keeping the
			// previous product's picture.
			if (productInfo.getGoodsImg() != null) {
				GlideUtil.setImgUrl(mContext, productInfo.getGoodsImg().getImgUrl(), holder.mIvCover);
			} else {
				holder.mIvCover.setImageDrawable(null);
			}

			// The listener field is read at click time, so a listener set after binding still
			// receives clicks; the position is the one captured at bind time.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(onItemClickListener != null){
						onItemClickListener.onItemClick(view,position);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// The list passed to the constructor must be non-null, and its size drives the row count
		// directly.
		return mDatas.size();
	}

	/**
	 * ButterKnife.bind fills the annotated fields through the generated binding class, so each id
	 * must exist in item_product_list2.
	 */
	class MyViewHolder extends  RecyclerView.ViewHolder{
		@BindView(R.id.iv_cover)
		ImageView mIvCover;
		@BindView(R.id.tv_title)
		TextView mTvTitle;
		@BindView(R.id.tv_price)
		TextView mTvPrice;
		@BindView(R.id.tv_sale)
		TextView mTvSale;
		@BindView(R.id.tv_distence)
		TextView mTvDistence;
		@BindView(R.id.tv_city)
		TextView mTvCity;

		View itemView;

		public MyViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this,itemView);
		}
	}

	/**
	 * Callback for a row tap, given the row view and its adapter position.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

}
