/*
 * Draws a solid divider of fixed pixel height below each row of a RecyclerView except the row at
 * the adapter's last position. getItemOffsets reserves the space under each row and onDraw paints
 * into it, so both must agree on the height and on which row is skipped.
 */
package com.video.yx.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given colour and height (px) under every row of a vertical list but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public DividerDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // Only a bottom offset is set; e.g. with 5 items and height 2, positions 0 to 3 get 2px
        // below them and position 4 gets none.
        outRect.set(0, 0, 0, pos == last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
