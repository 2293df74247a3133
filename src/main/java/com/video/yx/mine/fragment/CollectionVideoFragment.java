/*
 * Shows the current user's collected videos in a two-column grid, loaded page by page from the
 * server, and opens the video screen when one is tapped. Every resume and every pull-to-refresh
 * restarts at page 1. Load-more asks for the next page only while isReload says the last page was
 * full. getListData posts the user id with the page data as JSON, and its callback merges the rows
 * into the list shared with CollectionAdapter. A main-thread EventBus subscriber, registered in
 * initView and removed in onDestroy, applies like changes to one row.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.http.ApiService;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.CollectionVideo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.activity.CollectionVidoeActivity;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.GridDividerItemDecoration;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionVideoFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private CollectionAdapter adapter;
    /**
     * The same list object the adapter holds; it is only cleared or appended in place.
     */
    List<VideoInfoBean> collectionVideos;

    /**
     * One-based page counter; the request callback and onFailure compare against and step back
     * from it.
     */
    private int page = 1;
    /**
     * Stays true while another page may exist, and turns false after a "200" page with fewer than
     * 20 rows.
     */
    private boolean isReload = true;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_collection_video;
    }

    @Override
    protected void initView() {
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        collectionVideos = new ArrayList<>();
        adapter = new CollectionAdapter(getActivity(), collectionVideos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(5, getActivity().getResources().getColor(R.color.white)));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads from page 1 on each resume, the first one included, so the shown rows and the
        // page field stay in step.
        page = 1;
        isReload = true;
        getListData(page);
    }

    /**
     * 视频
     */
    private void getListData(int page) {
        // RequestUtil wraps the user-id map together with the page number, and the result goes out
        // as a UTF-8 JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(map, page);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(data));
        Observable videoCollectionList =
                HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getVideoCollectionList(requestBody);
        HttpManager.get().subscriber(videoCollectionList, new SimpleObserver<CollectionVideo>() {
            @Override
            public void onSuccess(CollectionVideo videoBean) {
                // These views are nulled on unbind, so a late response checks first.
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                switch (videoBean.getStatus()) {
                    case "200":
                        // An empty "200" returns early only when no rows are shown yet, leaving
                        // the empty view visible; otherwise it carries on down the normal path.
                        if (videoBean.getList().size() == 0) {
                            if (adapter.getItemCount() <= 0) {
                                layoutEmpty.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        // Here page is the method parameter captured when the request was made,
                        // not the field, so later field changes do not affect it.
                        if (page == 1) {
                            collectionVideos.clear();
                        }
                        layoutEmpty.setVisibility(View.GONE);
                        collectionVideos.addAll(videoBean.getList());
                        adapter.notifyDataSetChanged();
                        // Example: a page of 12 rows sets isReload to false, and the next
                        // load-more shows no-more-data without a request; a page of 20 leaves it
                        // true.
                        if (videoBean.getList().size() < 20) {
                            isReload = false;
                        }
                        break;
                    // "204" replaces the rows on page 1 or appends on later pages, shows the empty
                    // view if nothing is left, and turns off further load-more.
                    case "204":
                        if (page == 1) {
                            collectionVideos.clear();
                        }
                        collectionVideos.addAll(videoBean.getList());
                        adapter.notifyDataSetChanged();
                        if (collectionVideos.size() == 0) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // On failure both spinners end; the rows stay as they are and the page field
                // steps back to the last page that loaded.
                if (page > 1) {
                    CollectionVideoFragment.this.page = page - 1;
                }
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    protected void initListener() {
        // The adapter is created in initView, so this must run after it.
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), CollectionVidoeActivity.class);
        // The whole ArrayList is passed along with the tapped position, a source marker, the owner
        // id and the current page as a string.
        intent.putExtra("video", (Serializable) collectionVideos);
        intent.putExtra("position", position);
        intent.putExtra("from", "shoucang");
        intent.putExtra("userId", collectionVideos.get(position).getUserId());
        intent.putExtra("page", page + "");
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last page was short, no request is sent and the footer just shows that nothing
        // more is left.
        if (isReload) {
            page++;
            getListData(page);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Unlike onLoadMore, the rows are not cleared here; the page-1 response replaces them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isReload = true;
        getListData(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so this fragment stops receiving like updates
        // once destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Carries a row position and its new like state, where 0 means not liked, as in the adapter.
     */
    public static class UpdateThumbMessageEvent {

        private int position;
        private int isLikeState;

        public UpdateThumbMessageEvent(int position, int isLikeState) {
            this.position = position;
            this.isLikeState = isLikeState;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateThumbMessageEvent event) {
        // The position must be a valid index into the shown list. Example: likeNum 10 with state 0
        // becomes 9; with any other state it becomes 11.
        adapter.getItem(event.position).setIsLike(event.isLikeState);
        if (event.isLikeState == 0) {
            adapter.getItem(event.position).setLikeNum(adapter.getItem(event.position).getLikeNum() - 1);
        } else {
            adapter.getItem(event.position).setLikeNum(adapter.getItem(event.position).getLikeNum() + 1);
        }
        // Only that one row is rebound, so the grid keeps its scroll position.
        adapter.notifyItemChanged(event.position);
    }
}
