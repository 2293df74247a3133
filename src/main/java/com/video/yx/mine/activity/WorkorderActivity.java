/*
 * Lists the current user's work orders page by page from a server query, shown in a RecyclerView.
 * getListData posts the user id and the current page as a JSON body. A "200" reply appends the
 * returned items to mlsit, which the adapter displays, and page 1 replaces the list instead of
 * appending. Refresh resets to page 1 and load-more advances the page, each followed by a new
 * request. The "add" text opens the form for a new order, tapping an item opens its detail, and a
 * MessageEventObj of type 1132 reloads the first page.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.adapter.WorkorderAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.WorkOrder;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的工单
 */
public class WorkorderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.border)
    View border;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts at 0, so the first request from initView sends page 0; only page 1 clears the list
     * before appending.
     */
    private int page;
    /**
     * Shared with the adapter; items are added or cleared in place and the adapter is then
     * notified.
     */
    private List<WorkOrder.ListBean> mlsit = new ArrayList<>();
    private WorkorderAdapter adapter;

    @Override
    protected void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(APP.getContext().getString(R.string.add));
        tvRight.setTextColor(getResources().getColor(R.color.red));
        tvCenter.setText(APP.getContext().getString(R.string.str_wka_gd_fk));

        adapter = new WorkorderAdapter(this, mlsit);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        getListData();

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkorderActivity.this, WorkorderAddActivity.class);
                startActivity(intent);
            }
        });


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // RequestUtil combines the user id map with the page number; the result is serialized to
        // JSON and sent as the request body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable<WorkOrder> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).queryMyWork(params);
        HttpManager.get().subscriber(observable, new SimpleObserver<WorkOrder>() {
            @Override
            public void onSuccess(WorkOrder workOrder) {
                try {
                    // Both indicators are closed on every reply so whichever gesture started the
                    // request stops spinning; the null check covers views that are already
                    // unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    switch (workOrder.getStatus()) {
                        // Example: page 2 returning three items appends them after the existing
                        // rows, while page 1 first clears the list.
                        case "200":
                            if (page == 1)
                                mlsit.clear();
                            mlsit.addAll(workOrder.getList());
                            adapter.notifyDataSetChanged();
                            break;
                        // Any status other than "200" is taken as no more data and stops further
                        // load-more.
                        default:
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            break;
                    }
                } catch (Exception e) {
                    // Errors while handling the reply, such as a null list, are printed and the
                    // reply is dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Both indicators are closed as finished so the user can pull again after a failed
                // request.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances before the request, so the request asks for the next page.
        page++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears and notifies before the reply arrives, so the list is empty while page 1 loads.
        mlsit.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getListData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WorkorderDetailActivity.class);
        // The position indexes mlsit, so it must match the adapter's rows.
        intent.putExtra("workId", mlsit.get(position).getId());
        intent.putExtra("isok",mlsit.get(position).getIsOk());
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventObj event) {
        // Type 1132 reloads page 1, which replaces the list; any other type is ignored.
        if (event.getType() == 1132) {
            page = 1;
            getListData();
        }
    }


}
