/*
 * Shows a paged list of the current user's consumption records with pull-to-refresh and load-more.
 * initView wires the refresh layout, the list and the adapter, and then loads page 1. onRefresh
 * resets to page 1 and onLoadMore advances the page, and both go through getListData. getListData
 * posts the user id and the page as JSON and updates the shared list. The page field holds the
 * last requested page, and a failed load-more rolls it back so the next swipe requests the same
 * page again.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.mine.adapter.ConsumeListAdapter;
import com.video.yx.mine.model.ConsumeList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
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
 * 功能：消费记录
 */

public class ConsumeListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private ConsumeListAdapter adapter;
    /**
     * The list given to the adapter; getListData and onRefresh change it and then call
     * notifyDataSetChanged.
     */
    private List<ConsumeList.ListBean> list = new ArrayList<>();

    /**
     * Raised before each load-more request and reset to 1 on refresh.
     */
    private int page = 1;//请求第一页数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is used, since those fields are null until
        // binding.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_cla_expense_detail));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ConsumeListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        getListData(page);
    }

    /**
     * The page argument is the page this request asks for; it can differ from the field once a
     * later refresh or load-more has changed it.
     */
    private void getListData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map,page)));
        Observable consumeList = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ApiService.class).getConsumeList(body);
        HttpManager.get().subscriber(consumeList, new SimpleObserver<ConsumeList>() {
            @Override
            public void onSuccess(ConsumeList o) {
                try {
                    // Both finish calls run on every response, so whichever gesture started the
                    // request stops its spinner.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    switch (o.getStatus()) {
                        case "200": {//请求数据成功
                            // Page 1 replaces the old rows and later pages append to them.
                            // Example: 20 rows shown, page 2 returns 10, giving 30 rows.
                            if (page == 1) {//第一页数据，需要清除之前的消费记录列表的数据
                                list.clear();
                            }
                            list.addAll(o.getList());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                        // Any status other than "200" shows the message and marks no more data,
                        // which stops further load-more.
                        default: {//请求数据失败
                            if (page == 1) {//第一页数据，需要清除之前的消费记录列表的数据
                                list.clear();
                            }
                            ToastUtils.showErrorCode(o.getMsg());
                            adapter.notifyDataSetChanged();
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Rolls back only if this request's page is still the current one. Example: page
                // moves from 2 to 3, the request for 3 fails, page goes back to 2, and the next
                // load-more asks for 3 again. After a refresh the check fails, and page 1 is never
                // lowered.
                if (page > 1 && ConsumeListActivity.this.page == page) {
                    ConsumeListActivity.this.page--;
                }
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * 加载更多监听事件
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; onFailure lowers it again if the load
        // fails.
        page++;
        getListData(page);
    }

    /**
     * 刷新监听事件
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing here empties the screen while the refresh runs, and the page-1 response clears
        // the list again before filling it.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getListData(page);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
        }
    }

}
