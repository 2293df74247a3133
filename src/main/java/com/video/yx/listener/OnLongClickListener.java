package com.video.yx.listener;

import android.view.View;

/**
 * Long press on a list row: the pressed view and the row's position.
 */
public interface OnLongClickListener {
    void onItemLongClick(View view, int position);
}
