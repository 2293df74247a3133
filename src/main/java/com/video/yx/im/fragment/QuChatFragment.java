/*
 * Builds the chat home screen: a ViewPager with the session and recommend pages tied to a
 * SlidingTabLayout, a notice icon that opens the request messages, and a "+" popup. The popup's
 * four items carry IDs 1 to 4, and open turns each ID into the activity to start.
 */
package com.video.yx.im.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupMenu;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.im.activity.ChatDefaultMessageActivity;
import com.video.yx.im.activity.MyFriendActivity;
import com.video.yx.im.activity.SearchGroupActivity;
import com.video.yx.im.activity.SearchGroupOrFriendActivity;
import com.video.yx.im.activity.UnFriendListActivity;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天首页：会话（SessionFragment）和推荐好友（RecommendFragment）两页；
 * 右上角是好友与入群通知，"+" 菜单里是加好友、搜索好友和群、加入群、我的好友
 */
public class QuChatFragment extends BaseFragment {

    /**
     * Pages in tab order; index i must match tabs[i].
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The page titles; their count also sets the number of pages.
     */
    private String[] tabs;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_qu_chat;
    }

    @Override
    protected void initView() {
        tabs = new String[]{APP.getContext().getString(R.string.str_qcf_message), APP.getContext().getString(R.string.str_qcf_recommend)};
        // Cleared before adding, so a repeated initView does not append a third and fourth page.
        fragmentList.clear();
        fragmentList.add(new SessionFragment());
        fragmentList.add(new RecommendFragment());
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_qu_chat);
        // Uses the child fragment manager because the pages are nested in this fragment. The state
        // pager may drop off-screen pages and call getItem again, which returns the same instances
        // from fragmentList.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from tabs, not fragmentList. With two titles and two fragments
                // they agree, so a new page needs an entry in both.
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_qu_chat);
        // Gives every tab the same width instead of sizing tabs to their titles.
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.iv_qu_chat_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChatDefaultMessageActivity.class));
            }
        });
        view.findViewById(R.id.iv_qu_chat_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddMenu(v);
            }
        });
    }

    private void showAddMenu(View anchor) {
        PopupMenu menu = new PopupMenu(getActivity(), anchor);
        // The second argument is the item ID that open receives, and the third sets the display
        // order.
        menu.getMenu().add(0, 1, 0, APP.getContext().getString(R.string.addf_im));
        menu.getMenu().add(0, 2, 1, APP.getContext().getString(R.string.str_sga_search));
        menu.getMenu().add(0, 3, 2, APP.getContext().getString(R.string.str_qcf_join_group));
        menu.getMenu().add(0, 4, 3, APP.getContext().getString(R.string.str_qcf_my_friend));
        // Returning true marks the click as handled.
        menu.setOnMenuItemClickListener(item -> {
            open(item.getItemId());
            return true;
        });
        menu.show();
    }

    /** 1 加好友，2 搜索好友和群，3 加入群，4 我的好友 */
    void open(int which) {
        Class<?> target;
        switch (which) {
            case 1:
                target = UnFriendListActivity.class;
                break;
            case 2:
                target = SearchGroupOrFriendActivity.class;
                break;
            case 3:
                target = SearchGroupActivity.class;
                break;
            // Any ID other than 1, 2 or 3, including 4, opens MyFriendActivity.
            default:
                target = MyFriendActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), target));
    }
}
