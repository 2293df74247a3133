/*
 * Row holder that finds each child view by id once and caches it, so repeated binds skip
 * findViewById.
 */
package com.video.yx.mine.view.rv;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用列表行：按 id 查找并缓存行内的视图
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A lookup that returns null also caches null, and that id is searched again on the next
        // call because null means not cached.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
