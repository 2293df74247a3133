// Stand-in for BaseRecyclerViewAdapterHelper (not served for the support library): only what this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; the type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
