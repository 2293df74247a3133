// Stand-in for FlexboxLayoutManager (google flexbox, not served for the support library): only what this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right in rows, starting a new row when the next item does not fit
 * (FlexWrap.WRAP), and scrolls vertically. Rows are aligned by justifyContent. All items are laid
 * out (no recycling), which suits the short tag lists this app uses it for.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) { }

    public int getFlexDirection() { return flexDirection; }
    /** Only FlexDirection.ROW (horizontal rows) is provided. */
    public void setFlexDirection(int flexDirection) { this.flexDirection = flexDirection; requestLayout(); }
    public int getFlexWrap() { return flexWrap; }
    public void setFlexWrap(int flexWrap) { this.flexWrap = flexWrap; requestLayout(); }
    public int getJustifyContent() { return justifyContent; }
    public void setJustifyContent(int justifyContent) { this.justifyContent = justifyContent; requestLayout(); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Gives plain RecyclerView.LayoutParams rather than the library's
        // FlexboxLayoutManager.LayoutParams, so items carry no flex attributes such as flexGrow or
        // flexShrink.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) { scrollOffset = 0; contentHeight = 0; return; }
        boolean unbounded = getWidthMode() == View.MeasureSpec.UNSPECIFIED;
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0, y = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            // With NOWRAP every item stays on one row at its measured width and can run past the
            // right edge, whereas the library shrinks items by their default flex-shrink of 1.
            if (flexWrap != FlexWrap.NOWRAP && !unbounded && !line.isEmpty() && lineWidth + w > available) {
                y += layoutLine(line, lineWidth, available, y);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        y += layoutLine(line, lineWidth, available, y);
        contentHeight = y;
        int max = Math.max(0, contentHeight - visibleHeight());
        scrollOffset = Math.min(Math.max(scrollOffset, 0), max); // keep the scroll position across relayouts
        if (scrollOffset != 0) offsetChildrenVertical(-scrollOffset);
    }

    /** Places one row at height y (before scrolling); returns the row's height. */
    private int layoutLine(List<View> line, int lineWidth, int available, int y) {
        int free = Math.max(0, available - lineWidth);
        int x = getPaddingLeft() + (justifyContent == JustifyContent.FLEX_END ? free : justifyContent == JustifyContent.CENTER ? free / 2 : 0);
        int height = 0;
        for (View child : line) height = Math.max(height, outerHeight(child));
        int top = getPaddingTop() + y;
        for (View child : line) {
            int w = outerWidth(child);
            layoutDecoratedWithMargins(child, x, top, x + w, top + outerHeight(child));
            x += w;
        }
        return height;
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() { return getHeight() - getPaddingTop() - getPaddingBottom(); }

    @Override public boolean canScrollVertically() { return true; }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - visibleHeight());
        int target = Math.min(Math.max(scrollOffset + dy, 0), max);
        int delta = target - scrollOffset;
        offsetChildrenVertical(-delta);
        scrollOffset = target;
        return delta;
    }

    @Override public int computeVerticalScrollOffset(RecyclerView.State state) { return scrollOffset; }
    @Override public int computeVerticalScrollRange(RecyclerView.State state) { return contentHeight; }
    @Override public int computeVerticalScrollExtent(RecyclerView.State state) { return Math.min(visibleHeight(), contentHeight); }
}
