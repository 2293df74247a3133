/*
 * Feeds a list of plain strings to an AdapterView, one text row per entry, and reuses recycled
 * rows through a holder stored in the row's tag. The list is kept by reference, so the caller's
 * changes to it are read on the next getCount or getView call.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;

import java.util.List;

public class ChhiceAddressAdapter extends BaseAdapter {

	private List<String> mlist;
	private Context mContext;

	public ChhiceAddressAdapter(List<String> mlist, Context mContext) {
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
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// TextView lookup is cached in a holder set as the row tag, which later calls reuse.
		// Inflating with a null parent drops the root's layout_ attributes.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chice_address, null);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.text.setText(mlist.get(position));

		return convertView;
	}

	class ViewHolder {
		private TextView text;

	}

}
