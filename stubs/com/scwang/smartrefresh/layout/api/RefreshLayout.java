// Stand-in for SmartRefreshLayout (not served for the support library): only what this app calls.
// In the original library RefreshLayout is an interface. Here it is the working ViewGroup itself
// (SmartRefreshLayout extends it), because several of this app's layouts inflate
// <com.scwang.smartrefresh.layout.api.RefreshLayout> directly, which needs a concrete View class.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (e.g. a RecyclerView) laid out to fill it. Pulling down while the content
 * is at its top starts a refresh; pulling up at the bottom, or scrolling the content to its end,
 * starts a load-more. Each stays "in progress" until finishRefresh()/finishLoadMore() is called.
 */
public class RefreshLayout extends ViewGroup {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, enableNestedScroll = true;
    private boolean refreshing, loading, noMoreData;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override public void onScrollChanged() {
            View content = getContent();
            // Content scrolled to its very end: load the next page, like pulling up would.
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)
                    && canLoadMore()) startLoadMore();
        }
    };

    public RefreshLayout(Context context) { this(context, null); }
    public RefreshLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    // ---- API used by the app ----
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }
    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }
    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }
    /**
     * The flag is stored but never read, so it changes nothing here; SmartRefreshLayout uses it to
     * turn nested scrolling of its content on or off.
     */
    public RefreshLayout setEnableNestedScroll(boolean enabled) { enableNestedScroll = enabled; return this; }
    /** While true, load-more is not offered any more (a new refresh clears it). */
    public RefreshLayout setNoMoreData(boolean noMore) { noMoreData = noMore; return this; }

    /** Starts a refresh as if the user had pulled: the refresh listener is called right away. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        startRefresh();
        return true;
    }

    public RefreshLayout finishRefresh() { return finishRefresh(true); }
    /**
     * The success argument is ignored in this stub, while SmartRefreshLayout hands it to the
     * header, which can show a success or failure state before closing.
     */
    public RefreshLayout finishRefresh(boolean success) { refreshing = false; settle(); return this; }
    public RefreshLayout finishLoadMore() { return finishLoadMore(true); }
    /**
     * The success argument is ignored here too, while the library passes it on to the footer.
     */
    public RefreshLayout finishLoadMore(boolean success) { loading = false; settle(); return this; }
    public RefreshLayout finishLoadMoreWithNoMoreData() { loading = false; noMoreData = true; settle(); return this; }

    // ---- state changes ----
    private boolean canRefresh() { return enableRefresh && !refreshing && !loading; }
    private boolean canLoadMore() { return enableLoadMore && !noMoreData && !refreshing && !loading && loadMoreListener != null; }

    private void startRefresh() {
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) refreshListener.onRefresh(this);
        else refreshing = false;
    }

    private void startLoadMore() {
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) return child;
        }
        return null;
    }

    private void settle() {
        View content = getContent();
        if (content != null && content.getTranslationY() != 0) content.animate().translationY(0).setDuration(200).start();
    }

    // ---- pull gestures ----
    private boolean shouldStartDrag(float dy) {
        View content = getContent();
        if (dy > touchSlop && canRefresh() && (content == null || !content.canScrollVertically(-1))) { dragDirection = 1; return true; }
        if (dy < -touchSlop && enableLoadMore && !refreshing && !loading && (content == null || !content.canScrollVertically(1))) { dragDirection = -1; return true; }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: downY = ev.getY(); dragDirection = 0; return false;
            case MotionEvent.ACTION_MOVE: return dragDirection != 0 || shouldStartDrag(ev.getY() - downY);
            default: return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: downY = ev.getY(); dragDirection = 0; return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !shouldStartDrag(dy)) return true;
                float offset = dragDirection > 0 ? Math.max(0, dy - touchSlop) : Math.min(0, dy + touchSlop);
                // Only the content moves, by half the pull distance, and no header or footer view
                // appears in the gap, unlike SmartRefreshLayout, which shows its header or footer
                // there.
                if (content != null) content.setTranslationY(offset / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = dragDirection > 0 ? dy - touchSlop : -(dy + touchSlop);
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && dragDirection > 0 && pulled / 2 >= triggerDistance && canRefresh()) startRefresh();
                else if (up && dragDirection < 0 && pulled / 2 >= triggerDistance && canLoadMore()) startLoadMore();
                dragDirection = 0;
                settle();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // Keep watching the gesture while the content is at an edge, so pulls still reach us.
        View content = getContent();
        if (content != null && (!content.canScrollVertically(-1) || !content.canScrollVertically(1))) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    // ---- scroll-to-end watcher ----
    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); getViewTreeObserver().addOnScrollChangedListener(scrollWatcher); }
    @Override protected void onDetachedFromWindow() { getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher); super.onDetachedFromWindow(); }

    // ---- measuring / layout: every child fills the layout (minus padding and margins) ----
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, padH + lp.leftMargin + lp.rightMargin, LayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, LayoutParams.MATCH_PARENT));
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int w = resolveSize(Math.max(maxW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(maxH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - padH - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - padV - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every visible child is placed at the same top-left corner, on top of the others, while
        // SmartRefreshLayout gives its header, content and footer children their own positions.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }
    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }
    @Override protected LayoutParams generateLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p); }
    @Override protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }
}
