/*
 * Lists the users the signed-in user follows, with pull-to-refresh and paging, and can also act as
 * a picker. MyFriendPresentImpl performs each request and reports back through friendData or
 * error. onCreate loads the first page, onRefresh resets the cursor, and onLoadMore sends the last
 * row's getRelatedPerson as lastUserId. The page counter is not sent; it only decides whether
 * results replace or extend list. When the screen is started with flag 2, tapping a row returns
 * that user's id to the caller and closes the screen.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.adapter.MyFollowFriendsAdapter;
import com.video.yx.mine.model.bean.Friend;
import com.video.yx.mine.present.impl.MyFriendPresentImpl;
import com.video.yx.mine.present.ipresenter.MyFriendView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注的朋友
 */

public class MyFollowFriendsActivity extends BaseBannerActivity implements MyFriendView, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Backing rows, given to the adapter in onCreate and again on each 200 result.
     */
    private List<Friend.ListBean> list;
    private MyFollowFriendsAdapter adapter;
    private MyFriendPresentImpl present;
    /**
     * Request map for the first load only; refresh and load-more each build their own.
     */
    private Map<String, Object> map;
    private int page = 1;
    private String TAG = "MyFollowFriends";
    /**
     * Cursor holding the last loaded user; an empty value requests the first page.
     */
    private String id = "";
    /**
     * Mode read from the launching intent, 0 if absent. Only the value 2 changes behaviour, in
     * onItemClick.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_my_follow_friends);
        setColumnText(APP.getContext().getString(R.string.str_mfa_gz_friend));
        flag = getIntent().getIntExtra("flag", 0);
        present = new MyFriendPresentImpl(this);
        list = new ArrayList<>();
        map = new HashMap<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFollowFriendsAdapter(this);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        map.put("userId", AccountUtils.getUerId());
        map.put("lastUserId", id);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        // The first load happens here rather than in onResume, so returning to this screen does
        // not reload it.
        present.friendList(RequestUtil.getRequestData(map));
    }

    @Override
    public void friendData(Friend friend) {
        Log.i(TAG, friend.toString());
        // Any exception during handling is printed and swallowed, which skips the remaining steps,
        // including notifyDataSetChanged. For example, a 200 with a null list fails in addAll
        // after page 1 has already been cleared.
        try {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Status is compared as a string; any value other than "200" or "204" changes nothing
            // but the indicators.
            switch (friend.getStatus()) {
                case "200":
                    if (page == 1) {
                        list.clear();
                    }
                    // Results are appended, so when page is above 1 they follow the existing rows.
                    list.addAll(friend.getList());
                    adapter.setData(list);
                    layoutEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
                case "204":
                    // An empty later page keeps the rows; only page 1 switches to the empty view.
                    if (page == 1) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String data) {
        Log.i("fail", data);
        // Only stops the indicators; page and id keep whatever values onLoadMore already set.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        id = "";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("lastUserId", id);
        present.friendList(RequestUtil.getRequestData(map));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without rows there is no cursor, so nothing is requested.
        if (list.size() > 0) {
            page++;
            // Example: if the last row's getRelatedPerson is "u7", the next request sends
            // lastUserId "u7".
            id = list.get(list.size() - 1).getRelatedPerson();
            Map<String, Object> map = new HashMap<>();
            map.put("userId", AccountUtils.getUerId());
            map.put("lastUserId", id);
            present.friendList(RequestUtil.getRequestData(map));
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        if (flag == 2) {
            Intent intent = new Intent();
            intent.putExtra("userId", list.get(postion).getRelatedPerson());
            // Returns result code 1 with the chosen id under "userId". With any other flag value,
            // taps do nothing.
            setResult(1, intent);
            finish();
        }
    }
}
