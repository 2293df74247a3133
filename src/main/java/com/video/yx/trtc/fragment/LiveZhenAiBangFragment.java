/*
 * Hosts four ranking pages in a pager, with a row of four radio buttons acting as tabs. initView
 * reads the titles from a string array, builds one ItemJinZhuBangFragment per title with a
 * one-based "type" argument, and labels the buttons. From then on, a swipe updates the checked
 * button through the page listener, and a tap calls onClick, which moves the pager. Both paths
 * meet in onPageSelected.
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

public class LiveZhenAiBangFragment extends BaseFragment {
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
    private String[] mTitles;
    private TabPageAdapter adapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int currentposion = 0;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_bang;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        mTitles = APP.getContext().getResources().getStringArray(R.array.str_lzz_array_bang_list);
        // Cleared first so a repeated initView does not add a second set of pages.
        mFragments.clear();
        // Example: with four titles the pages get the types "1" to "4", matching pager positions 0
        // to 3.
        for (int i = 1; i <= mTitles.length; i++) {
            ItemJinZhuBangFragment fragment = new ItemJinZhuBangFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Indexes 0 to 3 assume the array holds at least four titles; fewer would throw.
        yqrphOne.setText(mTitles[0]);
        yqrphTwo.setText(mTitles[1]);
        yqrphThree.setText(mTitles[2]);
        yqrphFour.setText(mTitles[3]);
        adapter = new TabPageAdapter(getChildFragmentManager());
        adapter.setTitles(mTitles);
        adapter.setFragments(mFragments);
        viewPager.setAdapter(adapter);
        // Keeping up to three pages on each side of the current one means all four pages stay
        // loaded while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracing a tap on the third button: onClick calls setCurrentItem(2), and this
                // then runs with position 2, checks yqrphThree and stores 2 in currentposion.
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
            }
        });
        // Checks the first button to match the pager's starting page 0.
        yqrphOne.setChecked(true);
    }

    @OnClick({R.id.yqrph_one, R.id.yqrph_two, R.id.yqrph_three, R.id.yqrph_four})
    public void onClick(View view) {
        // Each button id maps to a fixed pager index; any other id does nothing.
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
