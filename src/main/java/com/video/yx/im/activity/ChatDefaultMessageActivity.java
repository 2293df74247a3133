/*
 * Shows a notification screen with a back icon, a title and two swipeable pages,
 * FriendPendencyFragment and GroupPendencyFragment, hosted in a ViewPager and linked to a
 * SlidingTabLayout. initView builds the fragment list, and the inner MyPagerAdapter serves pages
 * from that list by position. The page count and titles come from the tabs array, so the array and
 * the list must stay the same length and in the same order. Clicking the back icon finishes the
 * activity.
 */
package com.video.yx.im.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.ChatDefaultMsgAdapter;
import com.video.yx.im.fragment.FriendPendencyFragment;
import com.video.yx.im.fragment.GroupPendencyFragment;
import com.video.yx.im.mode.DefalutMsg;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友通知
 */
public class ChatDefaultMessageActivity extends BaseActivity{

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<DefalutMsg> msgList = new ArrayList<>();
    private List<DefalutMsg> msgList2=new ArrayList<>();
    /**
     * Read by MyPagerAdapter.getItem, so it must be filled in initView before the adapter is
     * attached to the pager.
     */
    private List<Fragment> fragmentList;
    private ChatDefaultMsgAdapter adapter1,adapter2;
    /**
     * getCount takes its length and getPageTitle indexes it, so entry 0 labels fragment1 and entry
     * 1 labels fragment2.
     */
    private String[] tabs={"\u597d\u53cb","\u7fa4\u7ec4"};
    private FriendPendencyFragment fragment1;
    private GroupPendencyFragment fragment2;
    private long timestamp = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.jxiaoxitongzhi));


        fragmentList=new ArrayList<>();

        fragment1=new FriendPendencyFragment();
        fragment2=new GroupPendencyFragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);


        // getItem returns the same two instances held in fragmentList rather than creating new
        // ones for each request.
        MyPagerAdapter adapter=new MyPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // With two pages and a limit of 1, the page next to the current one is kept alive, so both
        // fragments survive switching between the tabs.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_default_message;
    }

    private void showEmptyView() {
    }


    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            // The count comes from tabs, not fragmentList. If tabs gained a third title without a
            // third fragment, getItem(2) would throw IndexOutOfBoundsException.
            return tabs.length;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked(View v) {
        // Only iv_left is routed here, but the id check keeps other views from closing the screen
        // if more ids are added to @OnClick.
        if (v.getId()==R.id.iv_left){
            finish();
        }
    }
}
