/*
 * Shows one user's videos in a grid and opens a player screen when one is tapped. Callers set
 * userId and title before the view is created. initView registers for events, builds the request
 * map with the viewed and logged-in user ids, and asks the UserVideoImpl presenter for page 1,
 * whose result comes back through UserVideo. Refresh and load more are driven from outside by
 * message events of type 1 and 2, which also hand in the RefreshLayout to finish. Videos changed
 * on the logged-in user's own info screen come back through onActivityResult and replace the list.
 */
package com.video.yx.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.UserVideoInfoActivity;
import com.video.yx.mine.adapter.MyOpusFragmentAdapter;
import com.video.yx.mine.model.bean.UserVideo;
import com.video.yx.mine.present.impl.UserVideoImpl;
import com.video.yx.mine.present.ipresenter.UserVideoView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.JumpUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.video.activity.OthterVidoeActivity;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.wxapi.MessageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomeOpusFragment extends BaseFragment implements UserVideoView, OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyOpusFragmentAdapter adapter;
    private List<VideoInfoBean> list;
    private UserVideoImpl userVideo;
    private Intent intent;
    private SharedPreferences sharedPreferences;
    private int page = 1;//页数
    private String userId;//被查看用户ID
    private Map<String, Object> objMap;
    /**
     * Refresh control owned elsewhere and handed in by the last message event; it stays null for
     * the initial load, so UserVideo then skips finishing it.
     */
    private RefreshLayout refreshLayout;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getType()) {
            // Type 1 reloads from page 1, type 2 requests the next page, and other types are
            // ignored. Both reuse objMap, so they query whichever userId was last stored in it.
            case 1:
                refreshLayout = event.getRefreshLayout();
                page = 1;
                list.clear();
                userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
                break;
            case 2:
                refreshLayout = event.getRefreshLayout();
                page++;
                userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
                break;
            default:
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_opus;
    }

    @Override
    protected void initView() {

        // The check keeps a repeated initView from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        sharedPreferences = mContext.getSharedPreferences("draftvideo", Context.MODE_PRIVATE);
        // Uses two columns for the works label or its literal form and three for any other title;
        // with a null title no layout manager is set here.
        if (title != null) {
            if (title.equals(APP.getContext().getString(R.string.str_mof_zuo_pin)) || "作品".equals(title))
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                        2));
            else
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                        3));
        }
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new MyOpusFragmentAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        userVideo = new UserVideoImpl(this);

        page = 1;
        sharedPreferences.getString("deviceid", "");
        objMap = new HashMap<>();
        objMap.put("userId", userId);//userID 被查看用户ID
        objMap.put("opUserId", AccountUtils.getUerId());//登陆用户ID
        Log.i("MyOpusFragment", objMap.toString());
        userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
    }

    /**
     * Switches the grid to another user. Before initView has run, userVideo and objMap are null,
     * so only the id is stored, and initView later uses it for its first request.
     */
    public void updateMyOpusFragment(String id) {
        this.userId = id;
        page = 1;
        if (list != null) {
            list.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (userVideo != null) {
            if (objMap != null) {
                objMap.put("userId", id);
                userVideo.userVideoList(RequestUtil.getRequestData(objMap, page));
            }
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @BindView(R.id.img_empty)
    LinearLayout imgEmpty;//无数据

    @Override
    public void UserVideo(UserVideo userVideo) {
        Log.i("userVideo", userVideo.toString());
        try {
            // Both finish calls run because either a refresh or a load more may be pending on the
            // handed-in control.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (page == 1) {
                list.clear();
            }
            // Status "200" with rows appends them and hides the empty view, while "200" with no
            // rows only shows the empty view. Status "204" ends load more with no more data and
            // shows the empty view only on page 1 when the returned list is null. Other statuses
            // leave the list as cleared or unchanged.
            switch (userVideo.getStatus()) {
                case "200":
                    if (userVideo.getList().size() == 0) {
                        imgEmpty.setVisibility(View.VISIBLE);
                    } else {
                        list.addAll(userVideo.getList());
                        adapter.notifyDataSetChanged();
                        imgEmpty.setVisibility(View.GONE);
                    }
                    break;
                case "204":
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    adapter.notifyDataSetChanged();
                    if (page == 1 && userVideo.getList() == null) {
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Request code that lets onActivityResult recognize the own-video info screen's result; LIST
     * is the extra key that holds the returned list.
     */
    private final static int PRESONINFO = 1000;
    public static final String LIST = "list";


    @Override
    public void onItemClick(View view, int position) {

        // Requires userId to be set. Tapping the logged-in user's own videos opens the info screen
        // for a result, while anyone else's videos open the other-user screen with the current
        // page and the tapped item's own userId.
        if (userId.equals(AccountUtils.getUerId())) {
            intent = new Intent(getActivity(), UserVideoInfoActivity.class);
            // The cast holds because initView always creates list as an ArrayList.
            intent.putExtra("video", (Serializable) list);
            intent.putExtra("position", position);
            intent.putExtra("userId", userId);
            startActivityForResult(intent, PRESONINFO);
        } else {
            intent = new Intent(getActivity(), OthterVidoeActivity.class);
            intent.putExtra("video", (Serializable) list);
            intent.putExtra("position", position);
            intent.putExtra("from", "zuopin");
            intent.putExtra("page", page + "");
            intent.putExtra("userId", list.get(position).getUserId());
            JumpUtil.startAcy(getActivity(), intent);

        }


    }

    @Override
    public void error(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; for PRESONINFO the returned list replaces the current
        // one and the empty view follows its size.
        if (data != null)
            switch (requestCode) {
                case PRESONINFO:
                    // replace the list with the one returned by the info screen
                    List<VideoInfoBean> info = new ArrayList<>();
                    info = (List<VideoInfoBean>) data.getSerializableExtra(LIST);
                    list.clear();
                    list.addAll(info);
                    adapter.notifyDataSetChanged();
                    if (list.size() != 0) {
                        imgEmpty.setVisibility(View.GONE);
                    } else {
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
