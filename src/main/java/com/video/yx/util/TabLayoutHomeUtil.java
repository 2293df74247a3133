package com.video.yx.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.video.yx.mine.fragment.MyHomeOpusFragment;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a personal home page: one video grid (MyHomeOpusFragment) per tab title, all for the
 * same user, in a ViewPager under a SlidingTabLayout. updateTabLayoutFragment switches every grid
 * to another user.
 */
public class TabLayoutHomeUtil {

    private final List<Fragment> fragments;

    /**
     * @param fragments        filled here with one grid per tab (a new list when null)
     * @param indicatorWidthDp width of the tab indicator
     */
    public TabLayoutHomeUtil(FragmentActivity activity, String userId, List<Fragment> fragments, int indicatorWidthDp,
                             SlidingTabLayout tabLayout, ViewPager viewPager, final String[] tabs, FragmentManager fm) {
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.fragments.clear();
        for (String tab : tabs) {
            MyHomeOpusFragment f = new MyHomeOpusFragment();
            f.setTitle(tab);
            f.setUserId(userId);
            this.fragments.add(f);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return TabLayoutHomeUtil.this.fragments.get(position);
            }

            @Override
            public int getCount() {
                return TabLayoutHomeUtil.this.fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        viewPager.setOffscreenPageLimit(tabs.length);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setIndicatorWidth(indicatorWidthDp);
        tabLayout.setViewPager(viewPager, tabs);
    }

    /** Every grid shows the videos of userId from page 1. */
    public void updateTabLayoutFragment(String userId) {
        for (Fragment f : fragments) {
            if (f instanceof MyHomeOpusFragment) ((MyHomeOpusFragment) f).updateMyOpusFragment(userId);
        }
    }
}
