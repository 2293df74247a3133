/*
 * Shows search results in three tabs, each a ClassifySearchFragment, using the same layout and
 * view ids as the classify-entry screen. initView reads an int type and a content string from the
 * intent and sets the header: type 0 gives a fixed search title, type 1 wraps content in a barcode
 * label, and any other type leaves it empty. initTabData then passes three tab names to data_,
 * which builds one fragment per name with a labelType set by position plus type and content. data_
 * then installs the fragments in a TabPageAdapter and styles and links the tab strip; a
 * page-change listener keeps the highlight and the selected index in step.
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
import com.video.yx.edu.user.tsg.fragment.ClassifySearchFragment;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.view.LivingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassifySearchActivity extends BaseActivity {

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

    /**
     * Read once by data_ while it is still 0, so the first tab opens. It is updated on each page
     * change after that.
     */
    private int selectTabPosition = 0;
    private String content;
    private int type;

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

        // Defaults to 0 when the extra is missing, which picks the search title.
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");

        String title = "";
        if (type == 0) {
            title = "搜索";
        } else if (type == 1) {
            // With content "123" the title reads 条形码(123). A null content shows as null inside the
            // parentheses, because string concatenation turns null into that text.
            title = "条形码(" + content + ")";
        }

        tvAecETitle.setText(title);

        // Must come after type and content are read, since data_ copies both into each fragment's
        // arguments.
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
        titles = new String[tabMap.size()];
        for (int i = 0; i < tabMap.size(); i++) {
            titles[i] = tabMap.get(i);

            ClassifySearchFragment fragment = new ClassifySearchFragment();
            Bundle args = new Bundle();

            // labelType comes from position: tabs 0, 1 and 2 get "1", "2" and "3". A fourth tab
            // would get none.
            switch (i) {
                case 0:
                    args.putString("labelType", "1");
                    break;
                case 1:
                    args.putString("labelType", "2");
                    break;
                case 2:
                    args.putString("labelType", "3");
                    break;
            }
            // Every tab gets the same type and content; only labelType differs between them.
            args.putInt("type", type);
            args.putString("content", content);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        tabAdapter = new TabPageAdapter(getSupportFragmentManager());
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);
        newsMainPager.setAdapter(tabAdapter);
        newsMainPager.setCurrentItem(selectTabPosition);

        // Three titles take the equal-width branch; only more than four titles turn it off.
        if (titles.length > 4) {
            newsMainTab.setTabSpaceEqual(false);
        } else {
            newsMainTab.setTabSpaceEqual(true);
        }

        // All branches, default included, pass the same drawable, so the starting highlight does
        // not change with selectTabPosition.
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
        newsMainTab.setTextUnSelectBacground(R.mipmap.tab_bg_gray);
        newsMainTab.setViewPager(newsMainPager, titles);
        // A limit of 3 exceeds the largest distance between these three pages, so the pager drops
        // none of them once created.
        newsMainPager.setOffscreenPageLimit(3);
        newsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Recorded here, and the tab strip is given the new index along with the highlight
                // drawable.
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

}
