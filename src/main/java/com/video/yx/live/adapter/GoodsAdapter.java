/*
 * Shows goods in an AdapterView with a picture, title, minimum price, stock count in parentheses
 * and a percentage line, and turns the add button into an EventBus event. A tap on add posts a
 * MessageEventObj of type Content.SHOPING that carries that row's data item, so subscribers on the
 * default bus handle it and the adapter keeps no selection state. Recycled rows reuse the holder
 * kept in the view tag.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.Content;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsAdapter extends BaseAdapter {

	private List<Shopinggoods.DataBean> mlist = new ArrayList<>();
	private Context mContext;

	public GoodsAdapter(List<Shopinggoods.DataBean> mlist, Context mContext) {
		super();
		this.mlist = mlist;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shoping, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.context = (TextView) convertView.findViewById(R.id.context);
			holder.dan = (TextView) convertView.findViewById(R.id.dan);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.ku = (TextView) convertView.findViewById(R.id.ku);
			holder.add = (TextView) convertView.findViewById(R.id.add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		GlideUtil.setImgUrl(mContext, mlist.get(position).getShopRoastingPic(), holder.img);
		holder.context.setText(mlist.get(position).getTitle());
		// The price label comes from resources, and the minimum price is appended as is, with no
		// formatting.
		holder.money.setText(mContext.getString(R.string.str_all_money) + mlist.get(position).getMinPrice());
		// A goods sum of 12 shows as "(12)".
		holder.ku.setText("(" + mlist.get(position).getGoodsSum() + ")");
		// A null value prints as "0", so the line reads the label, the value, "%/" and then the
		// unit label, for example label + "0%/" + unit.
		holder.dan.setText(mContext.getString(R.string.str_adapter_tl) +
				(mlist.get(position).getValue() != null ? mlist.get(position).getValue() : "0") + "%/"
				+ mContext.getString(R.string.str_adapter_jian));


		// The listener is set on every bind, so a recycled row's button posts the item for its
		// current position, not the one it showed before.
		holder.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageEventObj obj = new MessageEventObj();
				obj.setType(Content.SHOPING);
				obj.setItem(mlist.get(position));
				EventBus.getDefault().post(obj);
			}
		});
		return convertView;
	}

	class ViewHolder {

		private ImageView img;
		private TextView context, dan, money, ku, add;

	}

}
