/*
 * Lists gifts in an AdapterView, each row showing the gift icon, its name and its count prefixed
 * with "x". Rows are recycled through a holder stored in the view tag, so the three view lookups
 * run only when a row is first inflated. The list is read by reference on every count and bind.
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
import com.video.yx.live.mode.Gift;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class FinishAdapter extends BaseAdapter {

	private List<Gift.ObjBean.GiftBean> mList;
	private Context mContext;

	public FinishAdapter(List<Gift.ObjBean.GiftBean> mList, Context mContext) {
		super();
		this.mList = mList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_finish_gift, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.num = (TextView) convertView.findViewById(R.id.num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		Gift.ObjBean.GiftBean giftBean = mList.get(position);
		holder.name.setText(giftBean.getGiftName());
		// A number of 3 shows as "x3".
		holder.num.setText("x" + giftBean.getNumber());
		// This runs on every bind, including for recycled rows, so each row requests the icon for
		// its current position.
		GlideUtil.setImgUrl(mContext, giftBean.getIcon(), holder.img);
		return convertView;
	}

	class ViewHolder {
		private ImageView img;
		private TextView name, num;
	}
}
