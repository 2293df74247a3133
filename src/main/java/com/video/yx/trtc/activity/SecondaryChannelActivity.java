/*
 * Shows five category pages in a ViewPager linked to a TabLayout whose tabs use a custom text
 * view. initTabLayout creates one MicroDramaTypeFragment per title by index, links the tab bar to
 * the pager, sets the adapter and gives each tab its custom view. The listener added in
 * initListener restyles the text as tabs change: the selected tab is color_ff6565, 18sp and bold,
 * and unselected tabs are color_999999 at 16sp. makeTabView applies the same look up front,
 * treating tab 0 as selected.
 */
package com.video.yx.trtc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.trtc.fragment.MicroDramaTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class SecondaryChannelActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Sets the number of tabs and pages: both loops, and so the fragment list, follow its length
     * of five.
     */
    private String[] titles = {"影视", "生活", "资讯", "健康", "娱乐"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        initTabLayout();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Expects each tab to have a custom view containing the id textview, which
                // initTabLayout sets for every tab.
                TextView textView = tab.getCustomView().findViewById(R.id.textview);
                textView.setTextColor(APP.getContext().getResources().getColor(R.color.color_ff6565));//切换后字体颜色
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.textview);
                textView.setTextColor(APP.getContext().getResources().getColor(R.color.color_999999));//原字体颜色
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabLayout() {
        for (int i = 0; i < titles.length; i++) {
            // Index i is passed to the fragment, so page order matches the order of titles.
            fragments.add(MicroDramaTypeFragment.newInstance(i));
            tabLayout.addTab(tabLayout.newTab());
        }
        // With autoRefresh false, the tab bar does not rebuild itself when the adapter's data
        // changes later.
        tabLayout.setupWithViewPager(viewPager, false);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        for (int i = 0; i < titles.length; i++) {
            // Needs a tab at each index from 0 to 4; the adapter's page count equals
            // titles.length, so the counts line up.
            tabLayout.getTabAt(i).setCustomView(makeTabView(i));
        }
    }

    /**
     * Inflates with a null parent, so layout_ attributes on the layout's root are ignored.
     */
    private View makeTabView(int positon) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_icon_left, null);
        TextView textView = view.findViewById(R.id.textview);
        ImageView imageview = view.findViewById(R.id.imageview);
        // Only the text is used; the icon in this shared tab layout is hidden.
        imageview.setVisibility(View.GONE);
        textView.setText(titles[positon]);
        if (positon == 0) {
            textView.setTextColor(APP.getContext().getResources().getColor(R.color.color_ff6565));//字体颜色
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(APP.getContext().getResources().getColor(R.color.color_999999));//字体颜色
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        return view;
    }

    /**
     * Serves pages straight from the prebuilt list; a state pager adapter may destroy off-screen
     * fragments and keep only their saved state.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;

        public MyPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages instead of an exception.
            return fragmentList != null && !fragmentList.isEmpty() ? fragmentList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_channel;
    }
}
