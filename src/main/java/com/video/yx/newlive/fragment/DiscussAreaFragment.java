/*
 * Shows the discussion area of one live session and reloads it through paged requests. setDate
 * must run first so that mLiveId is set. After that, each showing of the fragment, each
 * pull-to-refresh and each load-more calls getDiscussionList with the current page. The request
 * posts the live id and page as JSON, and every response, success or failure, ends the refresh and
 * load-more animations.
 */
package com.video.yx.newlive.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.module.DiscussMsgBean;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DiscussAreaFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mLiveId, mTeachId;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore raises it by one, and
     * onHiddenChanged reuses whatever value it holds.
     */
    private int page = 1;
    private ArrayList<DiscussMsgBean.ObjBean> mList;

    public void setDate(String liveId, String teachId) {
        mLiveId = liveId;
        mTeachId = teachId;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mList = new ArrayList<>();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    public DiscussAreaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the page last reached rather than page 1, so after two load-mores, showing the
        // fragment again fetches page 3.
        if (!hidden) {
            getDiscussionList(page);
        }
    }

    /**
     * 获取讨论区列表
     */
    private void getDiscussionList(int page) {
        // The page parameter shadows the field; RequestUtil.getRequestData combines it with the
        // liveId map before the result is turned into the JSON body.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("liveId", mLiveId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map2, page)));

        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).getDiscussionList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<DiscussMsgBean>() {
            @Override
            public void onFailure(int what, String msg) {
                // The view fields are set to null when the bindings are cleared, so a response
                // that arrives after that skips the UI update.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onSuccess(DiscussMsgBean baseBean) {
                try {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // The status is compared as a string; a null status throws inside the try and
                    // is only printed.
                    if (baseBean.getStatus().equals("200")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page stays raised even when the request for it fails.
        page++;
        getDiscussionList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDiscussionList(page);
    }
}
