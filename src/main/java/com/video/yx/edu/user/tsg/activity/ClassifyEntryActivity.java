/*
 * Shows a titled screen with three tabs, each a ClassifyEntryFragment for the same label id.
 * initView reads the title and bookLabelId extras from the intent and shows the title. initTabData
 * then passes three tab names to data_, which makes one fragment per name with a labelType set by
 * position plus the label id, installs them in a TabPageAdapter, and styles and links the
 * LivingTabLayout. A page-change listener records the selected position and refreshes the tab
 * highlight. The back button, or a MessageEventObj of type 22000 received on the main thread,
 * closes the screen.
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
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.user.tsg.fragment.ClassifyEntryFragment;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.view.LivingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyEntryActivity extends BaseActivity {

    @BindView(R.id.tv_aecE_title)
    TextView tvAecETitle;
    @BindView(R.id.news_main_tab)
    LivingTabLayout newsMainTab;
    @BindView(R.id.news_main_pager)
    ViewPager newsMainPager;

    private List<Fragment> fragments;
    private TabPageAdapter tabAdapter;

    private String[] titles;//顶部tab标题
    private List<String> mList = new ArrayList<>();//顶部tab选项

    private String bookLabelId;
    /**
     * The page index selected at setup, updated on every page change. data_ reads it once, while
     * it is still 0, so the pager opens on the first tab.
     */
    private int selectTabPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_classify_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {

        String title = getIntent().getStringExtra("title");
        // Read before initTabData because data_ copies this value into every fragment's arguments.
        // If the extra is absent it is null, and null is stored.
        bookLabelId = getIntent().getStringExtra("bookLabelId");

        tvAecETitle.setText(title);

        initTabData();

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_aecE_back)
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_aecE_back) {
            finish();
        }
    }


    /**
     * 初始化头部tab导航数据
     */
    private void initTabData() {
        mList.add("热门");
        mList.add("最新");
        mList.add("可预约");
        data_(mList);
    }

    /**
     * 填充tab导航
     *
     * @param tabMap tab标题
     */
    public void data_(List<String> tabMap) {

        fragments = new ArrayList<>();
        // One slot per entry. With the three names from initTabData, titles ends up with length 3.
        titles = new String[tabMap.size()];
        for (int i = 0; i < tabMap.size(); i++) {
            titles[i] = tabMap.get(i);

            ClassifyEntryFragment fragment = new ClassifyEntryFragment();
            Bundle args = new Bundle();

            // labelType follows position, not the title text: index 0 gets "1", 1 gets "2", 2 gets
            // "3". An index of 3 or more would get no labelType at all.
            switch (i) {
                case 0:
                    args.putString("labelType","1");
                    break;
                case 1:
                    args.putString("labelType","2");
                    break;
                case 2:
                    args.putString("labelType","3");
                    break;
            }
            // Every fragment gets the same bookLabelId, so the tabs differ only in labelType.
            args.putString("bookLabelId", bookLabelId);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        tabAdapter = new TabPageAdapter(getSupportFragmentManager());
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);
        newsMainPager.setAdapter(tabAdapter);
        newsMainPager.setCurrentItem(selectTabPosition);

        // More than four titles switch to unequal widths. With three titles the tabs share the
        // width equally.
        if (titles.length > 4) {
            newsMainTab.setTabSpaceEqual(false);
        } else {
            newsMainTab.setTabSpaceEqual(true);
        }

        // Every branch, default included, passes the same drawable, so the starting selected
        // background does not depend on selectTabPosition.
        switch (selectTabPosition) {
            case 0:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 1:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 2:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 3:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 4:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            case 5:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
            default:
                newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two);
                break;
        }
        // Unselected tabs use a separate background drawable from the selected one.
        newsMainTab.setTextUnSelectBacground(R.mipmap.tab_bg_gray);
        newsMainTab.setViewPager(newsMainPager, titles);
        // A limit of 3 is larger than the largest distance between these three pages, so the pager
        // keeps all of them once created.
        newsMainPager.setOffscreenPageLimit(3);
        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Stored so the current tab is known later. The index is also passed to the tab
                // strip along with the highlight drawable.
                selectTabPosition = i;

                switch (i) {
                    case 0:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                    case 1:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                    case 2:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                    case 3:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                    case 4:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                    case 5:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                    default:
                        newsMainTab.setTextSelectBacground(R.mipmap.tab_jianbian_two, i);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        // Delivered on the main thread, so finish() runs on the UI thread. Events of any other
        // type are ignored.
        if (event.getType() == 22000) {
            finish();
        }
    }

}
