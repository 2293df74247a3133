/*
 * Builds a two-tab collection screen. initView sets the title and creates a video-collection
 * fragment and a micro-course fragment. It pairs them with two localized titles in a
 * TabPageAdapter, installs that adapter on the ViewPager and attaches the SlidingTabLayout to the
 * pager. initView dereferences every bound view field, so they must already be set when it runs.
 * The back arrow only finishes the activity.
 */
package com.video.yx.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.mine.fragment.CollectionMicroFragment;
import com.video.yx.mine.fragment.CollectionVideoFragment;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的收藏：视频、微课两个页签
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_collection_title));
        // Order matters: the fragment at index 0 appears under titles[0] and the one at index 1
        // under titles[1], so adding a tab means extending both lists in step.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionVideoFragment());
        fragments.add(new CollectionMicroFragment());
        String[] titles = {APP.getContext().getString(R.string.mine_collection_video), APP.getContext().getString(R.string.mine_collection_micro)};
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
