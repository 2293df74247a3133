/*
 * Lays out every adapter item side by side in a horizontal LinearLayout inside a
 * HorizontalScrollView, with no view recycling. setAdapter attaches a DataSetObserver, so any
 * change or invalidation rebuilds all children through fill. setOnItemClickListener also rebuilds,
 * because click handlers are attached only while the children are built.
 */
package com.video.yx.live.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.AdapterView;

/**
 * 横向列表：把适配器的每一项从左到右排在一个可横向滚动的容器里，
 * 数据变化时重新生成各项，点击某项回调 OnItemClickListener。
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Both change and invalidation rebuild the row; an adapter reporting 0 items leaves it empty.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll bar is hidden, but scrolling still works.
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Width wrap_content lets the row grow wider than the screen so the scroll view has
        // something to scroll; the height fills the parent.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Rebuilds at once so the new listener is attached to the existing children; with a null
        // listener, children get no click handler.
        fill();
    }

    private void fill() {
        // Clears first, so a null adapter leaves the view empty rather than showing old items.
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter makes a fresh view for each item on each
            // rebuild: 20 items with setAdapter and three data changes create 20 + 3 × 20 = 80
            // views.
            final View child = mAdapter.getView(i, null, mContainer);
            if (mOnItemClickListener != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parent argument is null because this is not an AdapterView, so
                        // listeners must read only the view, position and id; position is captured
                        // separately for each item.
                        mOnItemClickListener.onItemClick(null, child, position, mAdapter.getItemId(position));
                    }
                });
            }
            mContainer.addView(child);
        }
    }
}
