/*
 * Shows a paged list of either check-in or settlement records, picked by the "title" string stored
 * in the arguments by newInstance. initView creates the list, the presenter (given this fragment
 * as its view) and the adapter, then asks for page 1. Results come back through
 * checkInOrSettlement, which ends both spinners and appends rows to the list the adapter was built
 * with. Pull-to-refresh empties that list and restarts at page 1, while load-more asks for the
 * next page.
 */
package com.video.yx.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.adapter.CheckInAndSettlementAdapter;
import com.video.yx.mine.model.bean.respond.CheckInAndSettlementResult;
import com.video.yx.mine.present.impl.CheckInAndSettlementPresenterImpl;
import com.video.yx.mine.present.ipresenter.ICheckInAndSettlementPresenter;
import com.video.yx.mine.view.iview.ICheckInAndSettlementView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckInAndSettlementManagementFragment extends BaseFragment implements
        ICheckInAndSettlementView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_my_publish_active)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.layout_empty)
    View layout_empty;

    private CheckInAndSettlementAdapter mAdapter;
    private ICheckInAndSettlementPresenter mPresenter;

    /**
     * One-based page number sent with each query: set to 1 in initView and onRefresh, raised by
     * one in onLoadMore.
     */
    private int page;

    /**
     * The type is stored under "title", and refreshData switches on it, so only "check_in_manager"
     * or "settlement_manager" lead to a request; any other value shows an empty list.
     */
    public static CheckInAndSettlementManagementFragment newInstance(String type) {
        CheckInAndSettlementManagementFragment fragment = new CheckInAndSettlementManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handed to the adapter in initView and afterwards only cleared or appended in place, never
     * replaced, so notifyDataSetChanged reflects its contents.
     */
    List<CheckInAndSettlementResult.ActivityStatusVoListBean> list;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_registration_management;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        mPresenter = new CheckInAndSettlementPresenterImpl(this);
        // The adapter gets the same type string, alongside the shared list.
        mAdapter = new CheckInAndSettlementAdapter(getActivity(), list, mArguments.getString("title"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        page = 1;

        refreshData();
    }

    /**
     * Sends the query for the current page field, so callers set page before calling it.
     */
    private void refreshData() {
        switch (mArguments.getString("title")) {
            case "check_in_manager":
                mPresenter.queryCheckInList(AccountUtils.getUerId(), page);
                break;
            case "settlement_manager":
                mPresenter.querySettlementList(AccountUtils.getUerId(), page);
                break;
                default:
                    break;
        }
    }

    @Override
    protected void initListener() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void checkInOrSettlement(CheckInAndSettlementResult result) {
        LogUtils.json(GsonUtil.toJson(result));
        // unbind sets the bound views to null, so a response arriving after that must not touch
        // them.
        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
        // "200" appends the page's rows and hides the empty view. "204" shows the empty view only
        // if nothing has loaded yet, and turns off further load-more; for example, a 204 for page
        // 3 keeps the rows from pages 1 and 2. Other statuses only stop the spinners.
        switch (result.getStatus()) {
            case "200":
                list.addAll(result.getActivityStatusVoList());
                mAdapter.notifyDataSetChanged();
                if (layout_empty != null) {
                    layout_empty.setVisibility(View.GONE);
                }
                break;
            case "204":
                if(list.size()==0 && layout_empty != null){
                    layout_empty.setVisibility(View.VISIBLE);
                }
                if(mSmartRefresh!=null){
                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "300":
                break;
            case "500":
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The rows are removed at once, before the request, and page 1 is appended when its
        // response arrives.
        list.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        refreshData();
    }
}
