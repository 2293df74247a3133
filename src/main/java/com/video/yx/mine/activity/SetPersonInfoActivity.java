/*
 * Sets up a tabbed screen. After the base activity's onCreate it installs the look_home_page
 * layout and loads the tab titles from a string array resource. It then passes the titles to
 * TabLayoutUtil, together with the tab layout, view pager, fragment list and support fragment
 * manager, to build the tabs.
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.util.TabLayoutUtil;
import com.video.yx.view.SlidingTabLayout;
import com.video.yx.widget.NewViewPager;

import java.util.List;

public class SetPersonInfoActivity extends BaseBannerActivity{
    @BindView(R.id.tab_layout_personal)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NewViewPager viewPager;

    private String[] tabs;
    private List<Fragment> fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.look_home_page);
        tabs= APP.getContext().getResources().getStringArray(R.array.str_spa_array_info);
        new TabLayoutUtil(this,"",fragments,20,tabLayout,viewPager,tabs,getSupportFragmentManager());
    }
}
