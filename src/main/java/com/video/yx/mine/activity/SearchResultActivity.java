/*
 * Shows search results for the term passed as "content" in two tabs, a SearchAllFrament and a
 * SearchVideoFragment, both given the same keyword. The fragments report loading through
 * OnSearchResultListener. This activity answers by showing or hiding one shared LoadingDialog.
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
import com.video.yx.mine.fragment.SearchAllFrament;
import com.video.yx.mine.fragment.SearchBaseFragment;
import com.video.yx.mine.fragment.SearchVideoFragment;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索结果：综合、视频两个页签，搜索词为 "content"
 */
public class SearchResultActivity extends BaseActivity implements SearchBaseFragment.OnSearchResultListener {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * One dialog serves both tabs, and either tab can ask to show or hide it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        String content = getIntent().getStringExtra("content");
        tvTitleName.setText(content);
        loadingDialog = new LoadingDialog(this);
        List<Fragment> fragments = new ArrayList<>();
        SearchBaseFragment all = new SearchAllFrament();
        SearchBaseFragment video = new SearchVideoFragment();
        // Both fragments get the keyword before they are handed to the adapter.
        all.setKeyword(content);
        video.setKeyword(content);
        fragments.add(all);
        fragments.add(video);
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // Title 0 goes with the SearchAllFrament tab and title 1 with the SearchVideoFragment tab,
        // matching the order the fragments were added.
        adapter.setTitles(new String[]{APP.getContext().getString(R.string.mine_search_all), APP.getContext().getString(R.string.mine_search_video)});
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

    @Override
    public void onSearchResultShowDialog() {
        // The dialog is not shown once the activity is finishing, and a second show request while
        // it is up does nothing.
        if (!isFinishing() && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void onSearchResultDismissDialog() {
        // Dismiss runs only while the dialog is showing, so extra dismiss calls do nothing.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
