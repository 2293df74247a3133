/*
 * Hosts a tabbed order screen. initView fills five tab titles, and data_ builds one fragment per
 * title, hands the titles and fragments to a TabPageAdapter on the ViewPager, and links the
 * sliding tab strip to that pager. Every tab except the last shows a MyTSGOrderFragment; the last
 * shows a MyshopOrderFragment.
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
import com.video.yx.edu.user.tsg.fragment.MyTSGOrderFragment;
import com.video.yx.edu.user.tsg.fragment.MyshopOrderFragment;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTSGOrderActivity extends BaseActivity {

    @BindView(R.id.tab_aetO_orderTab)
    SlidingTabLayout tabAetOOrderTab;
    @BindView(R.id.vp_aetO_pager)
    ViewPager vpAetOPager;
    private TabPageAdapter tabAdapter;
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        initTabData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tsg_order;
    }

    @OnClick(R.id.iv_aetO_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aetO_back:
                this.finish();
                break;
        }

    }

    /**
     * The order here fixes each tab's position and so its "type" argument; the last title must
     * stay the shop tab, since data_ always puts the shop fragment at the end.
     */
    private void initTabData() {
        mTabList.add("全部");
        mTabList.add("童书馆");
        mTabList.add("学习");
        mTabList.add("健康");
        mTabList.add("商城");
        data_(mTabList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).init();
    }

    /**
     * Fragments are counted from listStrs but titles are copied from mTabList, so the counts agree
     * only when mTabList itself is passed. With five titles the loop makes types "0" to "3" and
     * the shop fragment takes "5"; "4" is not produced. An empty list would give one fragment and
     * no titles.
     */
    public void data_(List<String> listStrs) {
        fragments = new ArrayList<>();
        Fragment fragment;
        Bundle bundle;
        // every tab but the last one is a library order list
        for (int i = 0; i < listStrs.size() - 1; i++) {
            fragment = new MyTSGOrderFragment();
            bundle = new Bundle();
            bundle.putString("type", String.valueOf(i));

            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // the last tab is the shop order list
        fragment = new MyshopOrderFragment();
        bundle = new Bundle();
        bundle.putString("type", "5");
        fragment.setArguments(bundle);
        fragments.add(fragment);

        String[] mTitles = new String[mTabList.size()];
        for (int i = 0; i < mTabList.size(); i++) {
            mTitles[i] = mTabList.get(i);
        }
        tabAdapter = new TabPageAdapter(getSupportFragmentManager());
        tabAdapter.setTitles(mTitles);
        tabAdapter.setFragments(fragments);
        vpAetOPager.setAdapter(tabAdapter);
        // Selecting page 0 before setViewPager lets the tab strip start on the first tab.
        vpAetOPager.setCurrentItem(0);
        tabAetOOrderTab.setViewPager(vpAetOPager, mTitles);
        // Keeps one page on each side of the current one alive instead of recreating it on every
        // swipe.
        vpAetOPager.setOffscreenPageLimit(1);
    }
}
