/*
 * Holds the context, data list and message text shared by list adapters; a null list counts as
 * zero rows.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;

import java.util.List;

/**
 * 列表适配器的公共部分：数据和附带的说明文字；子类只写 getView
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected final Context context;
    protected final List<T> list;
    protected final String msg;

    public BaseAdapter(Context context, List<T> list, String msg) {
        this.context = context;
        this.list = list;
        this.msg = msg;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items when the data
        // changes.
        return position;
    }
}
