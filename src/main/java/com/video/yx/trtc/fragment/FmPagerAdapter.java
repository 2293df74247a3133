/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with each page
 * position mapped to the same index in the list.
 */
package com.video.yx.trtc.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;


    public FmPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so getItem is never asked for a position.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            return fragmentList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


}
