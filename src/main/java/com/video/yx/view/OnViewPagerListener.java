package com.video.yx.view;

/**
 * Page events of a ViewPagerLayoutManager (one full-screen item per page).
 */
public interface OnViewPagerListener {

    /** The first page is laid out. */
    void onInitComplete();

    /** The page at position left the screen; isNext: moving to the next page. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position is shown; isBottom: it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
