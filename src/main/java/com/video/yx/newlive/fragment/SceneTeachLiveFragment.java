/*
 * Shows a paged, vertically scrolling list of teaching live rooms filtered by a type string taken
 * from the fragment arguments, and opens the room a user taps. initView builds the list and
 * adapter and requests the first page. Pull-to-refresh sets page back to 1 and load-more raises
 * it; both then call getTypeData. On page 1 the response handler replaces the list, and on later
 * pages it appends. The page counter and mList are shared by these callbacks and the response
 * handler. A tap needs a logged-in user, then looks up the host's room by user id and starts the
 * single-room screen if that succeeds.
 */
package com.video.yx.newlive.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.adapter.SceneTeachLiveAdapter;
import com.video.yx.newlive.module.LiveTeachBean;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as its own item-click, refresh and load-more listener, so every list event ends up in
 * getTypeData or getLiveObjById.
 */
public class SceneTeachLiveFragment extends BaseFragment implements SceneTeachLiveAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srl_flZV_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_flZV_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_flZV_layoutEmpty)
    LinearLayout emptyView;
    /**
     * 1-based page index sent with each list request; load-more raises it before the request and a
     * failed request lowers it again, so it stays on the last page that loaded.
     */
    private int page = 1;
    /**
     * Read once from the "tableData" argument and sent as videoType on every list request,
     * including refresh and load-more.
     */
    private String typeValue;
    private SceneTeachLiveAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the screen; reassigning the field would disconnect it from the
     * adapter.
     */
    private List<LiveTeachBean.ObjBean> mList;
    @BindView(R.id.tv_flzO_desc)
    TextView tvFlzODesc;

    @Override
    protected int getFragmentLayoutId() {
        // Every bound view id must exist in this layout, because the binding looks each one up as
        // required.
        return R.layout.fragment_live_zb_or_video;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // The fragment must be created with arguments; a missing "tableData" key leaves typeValue
        // null, and null is then sent as videoType.
        typeValue = getArguments().getString("tableData");
        // The adapter receives mList by reference, not a copy.
        adapter = new SceneTeachLiveAdapter(getActivity(), mList);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setAdapter(adapter);
        //初始化请求
        adapter.setOnItemClickListener(this::onItemClick);
        // First load uses page 1, so the success handler clears the list before filling it.
        getTypeData(typeValue);

    }

    @Override
    protected void initListener() {
        // Refresh and load-more share the one request method and differ only in how they change
        // page first.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: on page 2, a load-more asks for page 3; if that request fails, onFailure sets
        // page back to 2.
        page++;
        getTypeData(typeValue);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page to 1 makes the success handler clear the old items instead of appending to
        // them.
        page = 1;
        getTypeData(typeValue);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An empty user id counts as logged out: the login prompt opens and no loading dialog or
        // request starts.
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(getActivity());
            return;
        }
        // Both callbacks of getLiveObjById close this loading dialog, so it cannot stay on screen
        // after the request ends.
        getLoading().showLoading();
        // The position indexes mList, which is the list the adapter shows.
        getLiveObjById(mList.get(position).getUserId());
    }

    /**
     * Looks up the host's room on newbaseUrl with the shared request headers, reads the raw string
     * reply itself, and opens the room only if the reply's status is 200.
     */
    public void getLiveObjById(String userId) {
        Observable<String> liveRoomDTOByUserId = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);

        HttpManager.get().subscriber(liveRoomDTOByUserId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String t) {
                getLoading().closeLoading();
                // Here the status is compared as an int, while the list response below compares
                // its status as the string "200".
                RoomStutasBean roomStutasBean = new Gson().fromJson(t, RoomStutasBean.class);
                if (roomStutasBean.getStatus() == 200) {
                    /**
                     * 只点一个直播的时候
                     */
                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK starts the screen in a new task, and
                    // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps that task out of the recent-apps
                    // list.
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                    // The room object is passed as an extra under the key "infor".
                    intent.putExtra("infor", roomStutasBean.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Any status other than 200 shows the server message and does not navigate.
                    ToastUtils.showShort(roomStutasBean.getMsg());
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                // On failure the loading dialog is closed before the message is shown, the same as
                // in onSuccess.
                getLoading().closeLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 查询对应的类型数据
     *
     * @param videoType 视频类型
     */
    private void getTypeData(String videoType) {
        // The filter map holds only videoType; RequestUtil.getRequestData receives it together
        // with the current page and returns the map that becomes the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("videoType", videoType);
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);
        // The body is sent as JSON with an explicit UTF-8 content type.
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , FireGsonUtil.mapToJson(requestData));
        // The list uses Constant.baseUrl, a different base from the newbaseUrl used by the room
        // lookup.
        Observable<LiveTeachBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .findTeachLiveing(json);
        HttpManager.get().subscriber(observable, new SimpleObserver<LiveTeachBean>() {
            @Override
            public void onSuccess(LiveTeachBean liveTeachBean) {
                // The refresh indicators stop first, so they also end when the body is null or the
                // status is an error.
                stopRefresh();
                // A null body changes neither the list nor the empty-state view.
                if (liveTeachBean == null) {
                    return;
                }
                // Putting the literal first avoids a NullPointerException when status is null.
                if ("200".equals(liveTeachBean.getStatus())) {
                    // Example: a refresh returns 10 items, giving 10 rows; a load-more for page 2
                    // returning 10 more gives 20 rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    // A null obj leaves the list as it was but still notifies the adapter.
                    if (liveTeachBean.getObj() != null)
                        mList.addAll(liveTeachBean.getObj());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(liveTeachBean.getMsg());
                }
                // This check runs after both the success and error-status branches, so an error on
                // an already empty list also shows the empty view.
                if (mList.size() == 0) {
                    // The views are null-checked because unbind clears them, and a reply can
                    // arrive after the view is gone.
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                    if (tvFlzODesc != null)
                        tvFlzODesc.setText("暂无直播");
                } else {
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                ToastUtils.showShort(msg);
                // Only pages above 1 are rolled back, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
            }
        });
    }

    /**
     * Ends both indicators whichever one was running; does nothing once the view has been unbound.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

}
