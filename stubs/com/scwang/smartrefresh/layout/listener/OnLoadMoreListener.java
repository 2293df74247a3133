// Stand-in for SmartRefreshLayout (not served for the support library): only what this app calls.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls up at the bottom, or scrolls the content to its end. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
