/*
 * Shows a "guess you like" screen with three tabs: hot, newest and bookable. Each tab is a
 * GuessLikeFragment given a labelType and the intent's bookLabelId. initView sets the title, reads
 * bookLabelId and calls initTabData, which fills the tab labels and passes them to data_. data_
 * wires the pager adapter, the LivingTabLayout and a page listener. selectTabPosition is shared
 * between that first setup and the listener, and picks which gradient image marks the selected
 * tab.
 */
package com.video.yx.edu.user.tsg.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.fragment.GuessLikeFragment;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.view.LivingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeActivity extends BaseActivity {
    /**
     * Tab labels in display order; their index decides each fragment's labelType in data_.
     */
    private List<String> mList = new ArrayList<>();
    private String bookLabelId;

    /**
     * Index of the selected tab. It starts at 0 and is updated by the page listener.
     */
    private int selectTabPosition = 0;
    private TabPageAdapter tabAdapter;
    private List<Fragment> fragments;
    private String[] titles;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;
    @BindView(R.id.news_main_tab)
    LivingTabLayout newsMainTab;
    @BindView(R.id.tv_aecE_title)
    TextView tvAecETitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_classify_entry;
    }

    @Override
    protected void initView() {
        tvAecETitle.setText("猜你喜欢");
        // Must be read before initTabData, because data_ copies it into every fragment's
        // arguments. It is null if the extra is absent.
        bookLabelId = getIntent().getStringExtra("bookLabelId");

        initTabData();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_aecE_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_aecE_back:
                finish();
                break;
        }
    }

    private void initTabData() {
        mList.add("热门");
        mList.add("最新");
        mList.add("可预约");

        data_(mList, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(GuessLikeActivity.this);
        ImmersionBar.with(this).
                keyboardEnable(false).statusBarDarkFont(true).init();
    }

    public void data_(List<String> mList, int tag) {
        fragments = new ArrayList<>();
        titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = mList.get(i);
            GuessLikeFragment fragment = new GuessLikeFragment();
            Bundle bundle = new Bundle();
            // Tab index i maps to labelType i+1 for the first three tabs. A tab past index 2 would
            // get no labelType at all.
            switch (i) {
                case 0:
                    bundle.putString("labelType", "1");
                    break;
                case 1:
                    bundle.putString("labelType", "2");
                    break;
                case 2:
                    bundle.putString("labelType", "3");
                    break;
            }
            bundle.putString("bookLabelId", bookLabelId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabAdapter = new TabPageAdapter(getSupportFragmentManager());
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);
        newsMainPager.setAdapter(tabAdapter);
        newsMainPager.setCurrentItem(selectTabPosition);
        // More than four titles switches the tabs to unequal spacing; the three tabs here stay
        // equally spaced.
        if (titles.length > 4)
            newsMainTab.setTabSpaceEqual(false);
        else
            newsMainTab.setTabSpaceEqual(true);

        // Indices 0–5 map to six gradient images, and anything else falls back to the first. With
        // selectTabPosition at 0 on setup, tab_jianbian_one is used.
        switch (selectTabPosition) {
            case 0:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one);
                break;
            case 1:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 2:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_three);
                break;
            case 3:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_four);
                break;
            case 4:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_five);
                break;
            case 5:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_six);
                break;
            default:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one);
                break;
        }
        newsMainTab.setTextUnSelectBacground(R.mipmap.tab_bg_gray);
        // Called after both background images are set, so the tabs are drawn with them from the
        // start.
        newsMainTab.setViewPager(newsMainPager, titles);
        newsMainPager.setOffscreenPageLimit(3);
        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Same mapping as the setup, but the two-argument call also passes the tab index.
                // For example, swiping to position 2 applies tab_jianbian_three to tab 2.
                selectTabPosition = position;
                switch (selectTabPosition) {
                    case 0:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one, 0);
                        break;
                    case 1:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, 1);
                        break;
                    case 2:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_three, 2);
                        break;
                    case 3:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_four, 3);
                        break;
                    case 4:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_five, 4);
                        break;
                    case 5:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_six, 5);
                        break;
                    default:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_one, position);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
