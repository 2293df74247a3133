/*
 * Lays out one TextView tab per ViewPager page in a horizontally scrolling strip and keeps it in
 * step with the pager. setViewPager must be called first: it registers this view as page-change
 * listener, copies the current item and builds the tabs. Tab taps only call setCurrentItem, and
 * the pager's onPageSelected callback is what updates currentTab, restyles the tabs and scrolls
 * the strip. Style setters store a value and restyle the existing tabs, and onDraw paints the
 * indicator under currentTab.
 */
package com.video.yx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A scrollable row of text tabs bound to a ViewPager: tapping a tab shows its page, swiping moves
 * the selection and the indicator line under the selected tab. Tabs can also carry backgrounds for
 * the selected / unselected state, for all tabs or one position.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The only child of the scroll view; tab TextViews are its children in page order, so child
     * index equals page position.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private boolean tabSpaceEqual;
    private float textSizeSp = 14;
    private float selectTextSizeSp = 14;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private float indicatorWidthDp = 20;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectBgRes;
    private int unselectBgRes;
    /**
     * Per-position background overrides keyed by tab index; they take precedence over selectBgRes
     * and unselectBgRes.
     */
    private final Map<Integer, Integer> selectBgAt = new HashMap<>();
    private final Map<Integer, Integer> unselectBgAt = new HashMap<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport lets the container stretch to the full width so equal-weight tabs can share
        // it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator is drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF4A4A"));
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        this.viewPager = vp;
        this.titles = titles;
        // Removing before adding keeps a single registration when setViewPager is called again.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles or the adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // When a titles array is given, its length sets the tab count rather than the adapter's
        // page count.
        int count = titles != null ? titles.length : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            // A null page title gives an empty tab.
            tv.setText(title == null ? "" : title);
            int pad = dp(10);
            tv.setPadding(pad, 0, pad, 0);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) viewPager.setCurrentItem(position);
                }
            });
            // With equal spacing each tab gets weight 1 and zero width so the tabs split the width
            // evenly; otherwise each tab wraps its text.
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tv, lp);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tv = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tv.setTextColor(selected ? textSelectColor : textUnselectColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTextSizeSp : textSizeSp);
            Integer bg = selected ? selectBgAt.get(i) : unselectBgAt.get(i);
            // Lookup order is the position's override, then the shared resource; 0 means none and
            // removes any background. E.g. with selectBgRes A and position 2 set to B, tab 2
            // selected shows B and tab 0 selected shows A.
            int res = bg != null ? bg : (selected ? selectBgRes : unselectBgRes);
            if (res != 0) {
                tv.setBackgroundResource(res);
            } else {
                tv.setBackground(null);
            }
        }
        invalidate();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        // Tabs are rebuilt only once a pager is bound, since building reads its adapter.
        if (viewPager != null) notifyDataSetChanged();
    }

    public void setCurrentTab(int position) {
        // currentTab is not set here; it follows from the pager's onPageSelected callback.
        if (viewPager != null) viewPager.setCurrentItem(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /** Background of the selected tab, every position. */
    public void setTextSelectBacground(int resId) {
        selectBgRes = resId;
        updateTabStyles();
    }

    /** Background of the tab at position while it is selected. */
    public void setTextSelectBacground(int resId, int position) {
        // Applies to existing tabs now and is kept for tabs built later.
        selectBgAt.put(position, resId);
        updateTabStyles();
    }

    /** Background of unselected tabs, every position. */
    public void setTextUnSelectBacground(int resId) {
        unselectBgRes = resId;
        updateTabStyles();
    }

    /** Background of the tab at position while it is not selected. */
    public void setTextUnselectBacground(int resId, int position) {
        unselectBgAt.put(position, resId);
        updateTabStyles();
    }

    /** Indicator width in dp; 0 hides it. */
    public void setIndicatorWidth(float widthDp) {
        indicatorWidthDp = widthDp;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextsize(float sp) {
        textSizeSp = sp;
        updateTabStyles();
    }

    public void setSelecttextsize(float sp) {
        selectTextSizeSp = sp;
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped when the width is 0 or less, or when currentTab has no tab, e.g. before the tabs
        // are built.
        if (indicatorWidthDp <= 0 || currentTab >= tabsContainer.getChildCount()) return;
        View tab = tabsContainer.getChildAt(currentTab);
        float w = dp(indicatorWidthDp);
        float cx = (tab.getLeft() + tab.getRight()) / 2f;
        int h = getHeight();
        // A 3dp bar on the bottom edge centred under the selected tab, e.g. 20dp wide at density 3
        // spans 30px on each side of the centre.
        canvas.drawRect(cx - w / 2, h - dp(3), cx + w / 2, h, indicatorPaint);
    }

    /**
     * Left empty, so the indicator moves only when a page is selected, not while the pager is
     * being dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        // Scrolls so the selected tab is centred, clamped at 0: in a view 1080 wide, a tab with
        // left 900 and width 200 gives 900 - 440 = 460.
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float dp) {
        // Adds 0.5 before truncation to round to the nearest pixel, e.g. 10dp at density 2.75 is
        // 27.5 and becomes 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
