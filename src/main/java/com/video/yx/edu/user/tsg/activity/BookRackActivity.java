/*
 * Shows a pager with three tabs, one fragment per tab, under a sliding tab strip. initView calls
 * initTabData, which lists the three titles and passes them to data_. data_ builds a fragment for
 * each title, puts titles and fragments into a TabPageAdapter, and links the pager to the tab
 * strip. The back button closes the activity.
 */
package com.video.yx.edu.user.tsg.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.fragment.BookJieYueFragment;
import com.video.yx.edu.user.tsg.fragment.BookRackCollectFragment;
import com.video.yx.edu.user.tsg.fragment.BookYuYueFragment;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BookRackActivity extends BaseActivity {


    @BindView(R.id.vp_aetB_pager)
    ViewPager vpAetBPager;
    @BindView(R.id.tab_aetB_bookTab)
    SlidingTabLayout tabAetBBookTab;


    private List<Fragment> fragments;

    /**
     * The order of this list sets the tab order and, through data_, the fragment order.
     */
    private List<String> mTabList = new ArrayList<>();


    private TabPageAdapter tabAdapter;


    @Override
    protected void initView() {
        initTabData();


    }


    @OnClick({R.id.iv_aetB_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_aetB_back) {
            finish();
        }
    }


    /**
     * 初始化tab数据
     */
    private void initTabData() {
        mTabList.add("我的藏书");
        mTabList.add("我的预约");
        mTabList.add("我的借阅");
        data_(mTabList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tsg_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding finds views under the window's decor view, so the layout must already be set
        // when this runs; a missing view makes the binding throw.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();

    }


    @Override
    protected void initListener() {

    }


    public void data_(List<String> mList) {

        fragments = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Each title is matched by its exact text. A title that matches none of the three adds
            // no fragment, so fragments and titles would no longer pair up by index.
            if ("我的预约".equals(mList.get(i))) {
                BookYuYueFragment cutFragment = new BookYuYueFragment();
                Bundle args = new Bundle();
                cutFragment.setArguments(args);
                fragments.add(cutFragment);
            } else if ("我的藏书".equals(mList.get(i))) {
                BookRackCollectFragment cutFragment = new BookRackCollectFragment();
                Bundle args = new Bundle();
                cutFragment.setArguments(args);
                fragments.add(cutFragment);
            } else if ("我的借阅".equals(mList.get(i))) {
                BookJieYueFragment cutFragment = new BookJieYueFragment();
                Bundle args = new Bundle();
                cutFragment.setArguments(args);
                fragments.add(cutFragment);
            }
        }

        // Titles are read from the field mTabList, not from the argument. initTabData passes that
        // same list, so both arrays hold three entries in the same order.
        String[] mtitles = new String[mTabList.size()];
        for (int i = 0; i < mTabList.size(); i++) {
            mtitles[i] = mTabList.get(i);
        }

        tabAdapter = new TabPageAdapter(getSupportFragmentManager());
        tabAdapter.setTitles(mtitles);

        tabAdapter.setFragments(fragments);
        vpAetBPager.setAdapter(tabAdapter);
        vpAetBPager.setCurrentItem(0);
        tabAetBBookTab.setViewPager(vpAetBPager, mtitles);
        // Keeps one page on each side of the current one. With three tabs, showing the first
        // leaves the third outside that range.
        vpAetBPager.setOffscreenPageLimit(1);


    }


}
