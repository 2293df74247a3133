/*
 * Hosts a two-tab search screen: a friend search fragment and a group search fragment in a
 * ViewPager, with titles from a string array and a SlidingTabLayout driving the pager. initView
 * binds the views, builds both fragments once and hands them to MyPagerAdapter, which serves them
 * by position. The back icon closes the activity.
 */
package com.video.yx.im.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.fragment.SearchFriendFragment;
import com.video.yx.im.fragment.SearchGroupFragment;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupOrFriendActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles; their count also sets how many pages the adapter reports.
     */
    private String[] tabs;
    private List<Fragment> fragmentList;
    private SearchFriendFragment fragment1;
    private SearchGroupFragment fragment2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group_or_friend;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tabs = APP.getContext().getResources().getStringArray(R.array.str_sgo_array_chat);
        // The bound fields stay null until this call, so nothing may touch iv_left, tabLayout or
        // viewPager before it.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_sga_search));
        fragmentList = new ArrayList<>();
        fragment1 = new SearchFriendFragment();
        fragment2 = new SearchGroupFragment();
        // Order matters: position 0 is the friend search and position 1 the group search, matching
        // the title array by index.
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
        // Opens on position 0, the friend search tab.
        viewPager.setCurrentItem(0);
        // With a limit of 1 and only two pages, the page next to the visible one is kept alive as
        // well.
        viewPager.setOffscreenPageLimit(1);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        }
    }


    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // getCount comes from tabs while getItem indexes fragmentList, so the title array
            // needs no more than the two entries the list holds.
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }
}
