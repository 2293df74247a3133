/*
 * Shows each string of a fixed list as one item_near_address row in an AdapterView, reusing
 * convertView when one is given and looking up the text view on each call.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;

import java.util.List;

/**
 * 附近页选择区县的列表
 */
public class NearAddressAdapter extends BaseAdapter {

    private final List<String> mList;
    private final Context mContext;

    public NearAddressAdapter(List<String> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null by the time the view first asks for a count.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a string gets a new id when items before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_near_address, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_near_address);
        name.setText(mList.get(position));
        return convertView;
    }
}
