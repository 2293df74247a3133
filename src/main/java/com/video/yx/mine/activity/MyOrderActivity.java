/*
 * Shows the user's orders as swipeable tabs: titles come from a string array, a ViewPager with a
 * state adapter builds one fragment per tab, and a SlidingTabLayout follows the pager. The tab
 * opened first comes from the "position" intent extra. Each page's fragment is built from the
 * OrderWhereBean at the same index in titleList. A search icon opens a search screen and the back
 * view closes the activity.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.fragment.BuyerAfterSaleFragment;
import com.video.yx.mine.fragment.OrderFragment;
import com.video.yx.mine.model.bean.OrderWhereBean;
import com.video.yx.shoping.activity.SearchDinadanActivity;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    private String[] tabs;
    /**
     * Tab to open first, read from the "position" extra; 0 when the extra is absent.
     */
    private int position;
    private Fragment instance;
    /**
     * getItem indexes this list by page position while getCount uses tabs.length, so the string
     * array must not have more entries than the six added in onCreate.
     */
    private ArrayList<OrderWhereBean> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        tabs = APP.getContext().getResources().getStringArray(R.array.str_moa_array_order);
        position = getIntent().getIntExtra("position", 0);
        // The adapter is attached before titleList is filled below, and getItem reads titleList,
        // so pages must not be built until onCreate has added the entries.
        initTabLayout();

        OrderWhereBean b1 = new OrderWhereBean(0, "");
        OrderWhereBean b2 = new OrderWhereBean(1, "0");
        OrderWhereBean b3 = new OrderWhereBean(2, "2");
        OrderWhereBean b4 = new OrderWhereBean(3, "3");
        OrderWhereBean b5 = new OrderWhereBean(4, "4");
        OrderWhereBean b6 = new OrderWhereBean(5, "10");


        titleList.add(b1);
        titleList.add(b2);
        titleList.add(b3);
        titleList.add(b4);
        titleList.add(b5);
        titleList.add(b6);
    }

    @Override
    protected void initListener() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, SearchDinadanActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initTabLayout() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Fragment getItem(int position) {
            // With six entries, position 5 gets BuyerAfterSaleFragment with OrderWhereBean(5,
            // "10"), and positions 0 to 4 get OrderFragment.
            if (position == titleList.size() - 1) {
                instance = BuyerAfterSaleFragment.getInstance(titleList.get(position));
            } else {
                instance = OrderFragment.getInstance(titleList.get(position));
            }
            return instance;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {

    }


}
