/*
 * Shows a ranking screen as a pager of four pages, one per title in a string array, with four
 * radio buttons above it. Each page is an ItemJinZhuBangFragment whose "type" argument is its
 * 1-based index. Taps on a button move the pager, and page changes update which button is checked.
 * When setIntentWeekPos(true) has been called, initView also jumps to the second page after a
 * short delay.
 */
package com.video.yx.trtc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.adapter.TabPageAdapter;

import java.util.ArrayList;

public class LiveJinZhuBangFragment extends BaseFragment {
    @BindView(R.id.yqrph_one)
    RadioButton yqrphOne;
    @BindView(R.id.yqrph_two)
    RadioButton yqrphTwo;
    @BindView(R.id.bang_pager)
    ViewPager viewPager;

    @BindView(R.id.yqrph_three)
    RadioButton yqrphThree;
    @BindView(R.id.yqrph_four)
    RadioButton yqrphFour;
    private TabPageAdapter adapter;

    private String[] mTitles;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int currentposion = 0;

    //===========================传递排列方式===================================
    private boolean intentWeekPos;

    public void setIntentWeekPos(boolean intentWeekPos) {
        this.intentWeekPos = intentWeekPos;
    }
    //===========================传递排列方式===================================

    @Override
    protected void initView() {
        // The array must have at least four entries, because indexes 0 to 3 are read below to
        // label the buttons; a shorter array throws.
        mTitles = APP.getContext().getResources().getStringArray(R.array.str_lzz_array_bang_list);
        //预加载
        mFragments.clear();
        // The counter starts at 1, so the type strings are "1" to "n". For example, 4 titles give
        // "1", "2", "3" and "4", paired with pages 0 to 3.
        for (int i = 1; i <= mTitles.length; i++) {
            ItemJinZhuBangFragment firstFragment = new ItemJinZhuBangFragment();
            Bundle b = new Bundle();
            b.putString("type", i + "");
            firstFragment.setArguments(b);
            mFragments.add(firstFragment);
        }
        yqrphOne.setText(mTitles[0]);
        yqrphTwo.setText(mTitles[1]);
        yqrphThree.setText(mTitles[2]);
        yqrphFour.setText(mTitles[3]);
        adapter = new TabPageAdapter(getChildFragmentManager());
        adapter.setTitles(mTitles);
        adapter.setFragments(mFragments);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive whichever page is shown.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        yqrphOne.setChecked(true);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(false);
                        break;
                    case 1:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(true);
                        yqrphThree.setChecked(false);
                        break;
                    case 2:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(true);
                        break;
                    case 3:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(false);
                        yqrphFour.setChecked(true);
                        break;
                }

                currentposion = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /**
                 * 1 手指撑住界面开始滚动
                 * 0 界面滚动结束
                 * 2 手指抬起了，但是界面还没有滚动结束
                 */
            }
        });


        // The first button is checked to match page 0, the page the pager opens on.
        yqrphOne.setChecked(true);

        //=========================设置为周榜=========================================
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the task runs rather than when it is posted, so a value
                // set within the 300 ms still counts; a true value selects page 1, the second
                // button.
                if (intentWeekPos) {
                    viewPager.setCurrentItem(1);
                }
            }
        }, 300);

        //=========================设置为周榜==========================================
    }

    /**
     * Each button moves the pager to its own page, 0 to 3; the page-change listener then updates
     * which button is checked.
     */
    @OnClick({R.id.yqrph_one, R.id.yqrph_two, R.id.yqrph_three, R.id.yqrph_four})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yqrph_one:
                viewPager.setCurrentItem(0);
                break;
            case R.id.yqrph_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.yqrph_three:
                viewPager.setCurrentItem(2);
                break;
            case R.id.yqrph_four:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_bang;
    }
}
