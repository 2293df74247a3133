/*
 * Keeps its own copy of topic entries for an AdapterView and shows each topic name in an
 * item_search_topic row. setData replaces the copy and clearData empties it, but neither notifies
 * observers, so the caller must call notifyDataSetChanged for the list to redraw.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.video.bean.HotTopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框输入 # 时的话题联想列表
 */
public class SearchTopicAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HotTopicBean.ObjBean> mList = new ArrayList<>();

    public SearchTopicAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<HotTopicBean.ObjBean> list) {
        mList.clear();
        // Entries are copied, so later edits to the caller's list don't leak in; a null list
        // throws from addAll.
        mList.addAll(list);
    }

    public void clearData() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HotTopicBean.ObjBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_topic, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_topic_name);
        name.setText(mList.get(position).getTopicName());
        return convertView;
    }
}
