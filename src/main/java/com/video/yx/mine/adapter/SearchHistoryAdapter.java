/*
 * Shows saved search terms in a BaseAdapter that reuses row views. A tap on a row's delete icon
 * removes that term from both the shown list and the history kept by AccountUtils, then redraws.
 * When the last term is removed, NoHistoryClick.onNoHistory lets the owner show its empty state.
 * Rows appear only after setData supplies the terms.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.util.AccountUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：每行一条，可单条删除（同时从保存的历史里删掉）；删空时通知 NoHistoryClick
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty, so getCount returns 0 before setData. After setData it is the caller's own
     * list.
     */
    private List<String> mList = new ArrayList<>();
    private NoHistoryClick noHistoryClick;

    public SearchHistoryAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list handed to setData, not a copy, and leaves the saved history untouched.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setNoHistoryClick(NoHistoryClick noHistoryClick) {
        this.noHistoryClick = noHistoryClick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes when a term above it is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        }
        TextView content = convertView.findViewById(R.id.tv_history_content);
        ImageView delete = convertView.findViewById(R.id.iv_history_delete);
        content.setText(mList.get(position));
        // The listener is replaced on every getView, so a recycled row always deletes the term at
        // its current position.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by index from the shown list, then by value from the saved one. If the
                // saved history is "a","b","a", deleting "a" drops only its first occurrence.
                String removed = mList.remove(position);
                ArrayList<String> saved = AccountUtils.getHistoryList();
                saved.remove(removed);
                // Writes the shortened history back; without this, the term would return the next
                // time the history is read.
                AccountUtils.putHistoryList(saved);
                notifyDataSetChanged();
                // Fires only when this delete empties the list, and only if a listener was set.
                if (mList.isEmpty() && noHistoryClick != null) {
                    noHistoryClick.onNoHistory();
                }
            }
        });
        return convertView;
    }

    public interface NoHistoryClick {
        void onNoHistory();
    }
}
