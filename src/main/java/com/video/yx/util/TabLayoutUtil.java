package com.video.yx.util;

import android.graphics.Color;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the indicator of a design TabLayout by giving each tab side margins (dp).
 */
public class TabLayoutUtil {

    private TabLayoutUtil() {
    }

    /**
     * Fills the pager with the fragments (null gives no pages) and ties the sliding tab strip to it
     * with the given titles; indicatorDp is the indicator width. title is the screen title, unused here.
     */
    public TabLayoutUtil(Context context, String title, List<Fragment> fragments, int indicatorDp,
                         SlidingTabLayout tabLayout, ViewPager viewPager, String[] titles, FragmentManager fm) {
        final List<Fragment> pages = fragments == null ? new ArrayList<Fragment>() : fragments;
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        tabLayout.setIndicatorWidth(indicatorDp);
        tabLayout.setViewPager(viewPager, titles);
    }

    /** Left and right margin (dp) of every tab, so the indicator under it is shorter. */
    public static void setTabLine(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) return;
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                float d = tabLayout.getResources().getDisplayMetrics().density;
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lp.leftMargin = (int) (leftDip * d);
                    lp.rightMargin = (int) (rightDip * d);
                    tab.setLayoutParams(lp);
                    tab.invalidate();
                }
            }
        });
    }

    /** Same margins as setTabLine, and the indicator colour ("#AARRGGBB"). */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip, String color) {
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(color));
        setTabLine(tabLayout, leftDip, rightDip);
    }
}
