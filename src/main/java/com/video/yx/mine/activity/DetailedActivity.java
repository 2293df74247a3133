/*
 * Shows the earnings detail screen: a header with the total passed in the "money" extra, and two
 * pages, one per profit fragment, switched by a sliding tab strip over a ViewPager. initView
 * builds the fragment list and a title array in the same order, hands both to a TabPageAdapter,
 * sets it on the pager and then links the tab strip to the pager.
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
import com.video.yx.mine.fragment.ProfitFragmetnTwo;
import com.video.yx.mine.fragment.ProfitFragmetnTwo2;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 收益明细：总收益（"money"），可提现、不可提现两个页签
 */
public class DetailedActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_page_header)
    TextView tvPageHeader;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_tabs;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_detailed_title));
        // If the "money" extra is absent, string concatenation appends the text "null" to the
        // label rather than failing.
        tvPageHeader.setText(APP.getContext().getString(R.string.mine_detailed_total) + getIntent().getStringExtra("money"));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProfitFragmetnTwo());
        fragments.add(new ProfitFragmetnTwo2());
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // Titles pair with fragments by index, so this array must keep the order and length of the
        // fragment list: the first title labels ProfitFragmetnTwo, the second ProfitFragmetnTwo2.
        adapter.setTitles(new String[]{APP.getContext().getString(R.string.mine_detailed_rest), APP.getContext().getString(R.string.mine_detailed_unrest)});
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the pager already holds its pages and titles when the strip
        // is attached.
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
