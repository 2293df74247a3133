/*
 * Shows one category of live rooms as a two-column staggered grid, loading them page by page from
 * the server. data() requests the current page for room_type. On page 1 it replaces the list and
 * the locally cached rows for that type; on later pages it appends, skipping rooms whose room
 * number is already shown. onLoadMore advances page before calling data(). setPage, returning from
 * a live room with result 101, and becoming visible two minutes after the last successful load all
 * reload the list.
 */
package com.video.yx.trtc.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.greendao.LivelistDaoUtil;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollMoreLiveActivity;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.adapter.LiveNewListAdapter;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LiveTypeFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_live)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout linearLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LiveNewListAdapter adapter;
    private List<RoomListInfo.ObjBean> mList = new ArrayList<>();
    /**
     * Room numbers already in mList; a failed add marks a duplicate so the room is not shown
     * twice.
     */
    private Set mSetList = new HashSet<>();
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    private String room_type;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_type_live;
    }

    private String search = "";

    // Reloads when the type matches this tab; "555555555" targets the tab without a room type
    public void setPage(int page, String type) {
        this.page = page;
        if (type.equals(room_type)) {
            data();
        } else if ("555555555".equals(type) && TextUtils.isEmpty(room_type)) {
            data();
        }

    }


    /**
     * Time of the last successful response, starting at construction; setUserVisibleHint compares
     * it against a two-minute window.
     */
    private long httpSuccessDat = System.currentTimeMillis();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 2 * 60 * 1000 is 120000 ms, so a tab shown again within two minutes of its last
        // successful load keeps its current list.
        if (isVisibleToUser && (System.currentTimeMillis() - httpSuccessDat) > 2 * 60 * 1000) {
            page = 1;
            data();
        }
    }

    @Override
    protected void initView() {
        // room_type may be missing or empty, which this class treats as the tab without a type
        // (see setPage and the cache key in data()).
        room_type = getArguments().getString("room_type");
        adapter = new LiveNewListAdapter(mList, getActivity());
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the grid does not rebalance its columns by itself, so span
        // assignments are recomputed whenever the scroll state changes.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                manager.invalidateSpanAssignments();
            }
        });
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);//禁用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载
        refreshLayout.setOnLoadMoreListener(this);
        data();

    }



    @Override
    protected void initListener() {

        adapter.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                Intent intent = new Intent();
                // A single-room list opens the single-room screen and any larger list opens the
                // scrolling screen; both receive the type, the tapped position, the room id and
                // the room itself.
                if (mList.size() == 1) {
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                } else {
                    intent.setClass(getActivity(), ScrollMoreLiveActivity.class);
                }
                intent.putExtra("typeId", room_type);
                intent.putExtra("position", position);
                intent.putExtra("liveId", mList.get(position).getId());
                intent.putExtra("infor", mList.get(position));
                // Request code 100 is matched in onActivityResult, where result code 101 reloads
                // from page 1.
                startActivityForResult(intent, 100);
            } else {
                LoginUtils.showLogin(getActivity());
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            page = 1;
            data();
        }
    }

    public void data() {
        Observable liveRoomList = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getLiveRoomList(RequestUtil.getHeaders(), room_type, page, "");
        HttpManager.get().subscriber(liveRoomList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                RoomListInfo houseInfo = new Gson().fromJson(data, RoomListInfo.class);
                // Stamped before the status check, so any parsed response resets the two-minute
                // window, even one with a non-200 status.
                httpSuccessDat = System.currentTimeMillis();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                if (houseInfo.getStatus() == 200) {
                    // Page 1 starts over: the no-more-data flag is reset, the list and the seen
                    // room numbers are cleared, and cached rows for this type are deleted, using a
                    // fixed key when room_type is empty.
                    if (page == 1) {
                        if (refreshLayout != null) {
                            refreshLayout.setNoMoreData(false);
                        }
                        mList.clear();
                        mSetList.clear();
                        try {
                            LivelistDaoUtil.getInstance(getActivity()).deleteassignInfo(TextUtils.isEmpty(room_type) ? "tuiJiaN777" : room_type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (houseInfo.getObj() != null) {
                        try {
                            for (RoomListInfo.ObjBean bean : houseInfo.getObj()) {
                                // Example: if page 2 returns a room whose number came on page 1,
                                // add returns false and the room is skipped, so it is neither
                                // cached nor listed.
                                if (mSetList.add(bean.getRoomNo())) {
                                    // The cache insert has its own try, so a local storage error
                                    // still lets the room be added to the list.
                                    try {
                                        LivelistDaoUtil livelistDaoUtil = LivelistDaoUtil.getInstance(getActivity());
                                        livelistDaoUtil.insertLivelistInfo(livelistDaoUtil.setInfo(bean, room_type));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mList.add(bean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Fewer than 20 rooms on a page counts as the last page and turns off further
                    // load-more; for example, 13 rooms ends paging and 20 keeps it on.
                    if (refreshLayout != null && houseInfo.getObj() != null && houseInfo.getObj().size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The views are checked for null because unbind clears them and the callback
                    // can still arrive afterward. The empty layout shows only when no rooms are
                    // listed at all.
                    if (linearLayout != null && mList.size() == 0) {
                        linearLayout.setVisibility(View.VISIBLE);
                    } else if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int result, String errMsg) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                // Undoes the increment from onLoadMore: after page 3 fails, page goes back to 2,
                // so the next load-more asks for 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(errMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }


        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        data();
    }
}
