/*
 * Shows video search results for the keyword in a two-column grid, with load-more paging and no
 * pull-to-refresh. searchData resets to page 1, and load fetches from searchVideo, replacing the
 * shared videos list on page 1 and appending to it otherwise, with the host's dialog shown around
 * each request. A tap opens the player with the whole list, and an UpdateThumbMessageEvent from
 * EventBus updates one row's like state and count.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.CollectionVideo;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.activity.CollectionVidoeActivity;
import com.video.yx.video.bean.VideoInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 搜索结果：视频（两列宫格），点开与收藏视频一样的播放页；播放页点赞后经 UpdateThumbMessageEvent 同步
 */
public class SearchVideoFragment extends SearchBaseFragment implements OnItemClickListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Backing data for the grid and the list sent to the player on a tap.
     */
    private final List<VideoInfoBean> videos = new ArrayList<>();
    private CollectionAdapter adapter;
    /**
     * 1-based; searchData resets it, load-more increments it, and a failed request steps it back.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new CollectionAdapter(getActivity(), videos);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off; a new search arrives only through searchData.
        refreshLayout.setEnableRefresh(false);
        // Runs the first search with whatever keyword was set before the view existed, or the
        // empty default.
        searchData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void searchData() {
        page = 1;
        load();
    }

    private void load() {
        if (resultListener != null) resultListener.onSearchResultShowDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("content", keyword);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable<CollectionVideo> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).searchVideo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<CollectionVideo>() {
            @Override
            public void onSuccess(CollectionVideo result) {
                if (resultListener != null) resultListener.onSearchResultDismissDialog();
                if (refreshLayout != null) refreshLayout.finishLoadMore();
                // Page 1 clears the rows, so a fresh search replaces the previous keyword's rows
                // instead of appending to them.
                if (page == 1) videos.clear();
                // Status is compared as a string here; any other status or a null list adds
                // nothing.
                if ("200".equals(result.getStatus()) && result.getList() != null) {
                    videos.addAll(result.getList());
                }
                adapter.notifyDataSetChanged();
                if (layoutEmpty != null) layoutEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                // Undoes the load-more increment so the next attempt asks for the same page; a
                // failed page 3 request sets page back to 2, and the next load-more requests 3
                // again.
                if (page > 1) page--;
                if (resultListener != null) resultListener.onSearchResultDismissDialog();
                if (refreshLayout != null) refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        load();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), CollectionVidoeActivity.class);
        // The whole list goes as a Serializable extra, with the tapped index, the source tag and
        // page as a string.
        intent.putExtra("video", (Serializable) videos);
        intent.putExtra("position", position);
        intent.putExtra("from", "sousuo");
        intent.putExtra("userId", videos.get(position).getUserId());
        intent.putExtra("page", page + "");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded to match the register check in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** 播放页点赞或取消（isLikeState 1 或 0）后，同步这一行的点赞状态与数量 */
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
        // Ignores positions outside the adapter's current range, such as an event for row 7 after
        // a new search left 5 rows.
        if (event.position < 0 || event.position >= adapter.getItemCount()) return;
        VideoInfoBean bean = adapter.getItem(event.position);
        bean.setIsLike(event.isLikeState);
        // isLikeState 0 lowers the count by one; any other value raises it by one.
        bean.setLikeNum(event.isLikeState == 0 ? bean.getLikeNum() - 1 : bean.getLikeNum() + 1);
        adapter.notifyItemChanged(event.position);
    }
}
