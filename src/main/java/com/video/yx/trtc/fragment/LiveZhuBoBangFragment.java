/*
 * Shows a four-tab ranking screen. initView reads the title array from resources and builds one
 * ItemZhuBoBangFragment per title, each with a "type" argument. It hands titles and fragments to a
 * TabPageAdapter on the ViewPager. Four radio buttons mirror the pager: a click moves the pager to
 * that button's index, and a page change checks only the matching button and stores the index in
 * currentposion. initView writes to the bound view fields directly, so they must already be bound.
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

public class LiveZhuBoBangFragment extends BaseFragment {

    @BindView(R.id.bang_pager)
    ViewPager viewPager;
    @BindView(R.id.yqrph_one)
    RadioButton yqrphOne;
    @BindView(R.id.yqrph_two)
    RadioButton yqrphTwo;
    @BindView(R.id.yqrph_three)
    RadioButton yqrphThree;
    @BindView(R.id.yqrph_four)
    RadioButton yqrphFour;
    private TabPageAdapter adapter;
    /**
     * Cleared at the start of initView so a second run builds a fresh set of pages instead of
     * appending to the old ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Loaded from resources in initView; the code reads indexes 0 to 3, so the array must hold at
     * least four entries.
     */
    private String[] mTitles;
    private static LiveZhuBoBangFragment intstance;
    /**
     * Index of the last page reported by onPageSelected; starts at 0 and is only written, in that
     * callback.
     */
    private int currentposion = 0;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_bang;
    }

    @Override
    protected void initView() {
        mTitles = APP.getContext().getResources().getStringArray(R.array.str_lzz_array_bang_list);
        mFragments.clear();
        // Counts from 1, so the "type" strings are one ahead of pager positions: four titles give
        // "1","2","3","4", and position 0 holds type "1".
        for(int i = 1; i <= mTitles.length; i++){
            ItemZhuBoBangFragment rankFragment = new ItemZhuBoBangFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",""+i);
            rankFragment.setArguments(bundle);
            mFragments.add(rankFragment);
        }
        // Fixed indexes: fewer than four titles throws ArrayIndexOutOfBoundsException here, and a
        // fifth title would get a page but no button.
        yqrphOne.setText(mTitles[0]);
        yqrphTwo.setText(mTitles[1]);
        yqrphThree.setText(mTitles[2]);
        yqrphFour.setText(mTitles[3]);
        adapter = new TabPageAdapter(getChildFragmentManager());
        adapter.setTitles(mTitles);
        adapter.setFragments(mFragments);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so with four pages none
        // is destroyed once created.
        viewPager.setOffscreenPageLimit(3);//初始界面最多页面数量
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checks exactly one button and unchecks the other three. A position above 3
                // matches no case and leaves the buttons as they were, but it is still stored
                // below.
                switch (i){
                    case 0:
                        yqrphOne.setChecked(true);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(false);
                        yqrphFour.setChecked(false);
                        break;
                    case 1:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(true);
                        yqrphThree.setChecked(false);
                        yqrphFour.setChecked(false);
                        break;
                    case 2:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(true);
                        yqrphFour.setChecked(false);
                        break;
                    case 3:
                        yqrphOne.setChecked(false);
                        yqrphTwo.setChecked(false);
                        yqrphThree.setChecked(false);
                        yqrphFour.setChecked(true);
                        break;
                }
                currentposion = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each button maps to a fixed page index. When that index differs from the current page,
     * setCurrentItem fires onPageSelected, which then syncs the checked states.
     */
    @OnClick({R.id.yqrph_one, R.id.yqrph_two, R.id.yqrph_three, R.id.yqrph_four})
    public void onClick(View view) {
        switch (view.getId()) {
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
}
