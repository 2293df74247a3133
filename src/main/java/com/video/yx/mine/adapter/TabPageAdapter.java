/*
 * Backs a ViewPager's tabs with a list of fragments and an optional array of titles, which are set
 * separately. The fragment list alone sets the page count. Neither setter notifies the pager, so
 * both should be called before the adapter is attached.
 */
package com.video.yx.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的页签适配器：setFragments 给每页的 Fragment，setTitles 给页签标题
 */
public class TabPageAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setFragments is called.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public TabPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or fewer than the fragments. With two titles and three fragments,
        // page 2 gets a null title rather than an exception.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
