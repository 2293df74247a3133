/*
 * Shows a paged list of registration records for the current user, with pull-to-refresh and
 * load-more. The page counter is the shared state. initView sets it to 1 and sends the first
 * request, and onLoadMore raises it before asking. onRefresh resets it and empties the list, and
 * fail steps it back after a failed load-more. Every reply arrives in registrationResult or fail,
 * which stop the refresh animations and then either append results or mark the end of data.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.RegistrationVerificationActivity;
import com.video.yx.mine.adapter.SingnUpManagerAdapter;
import com.video.yx.mine.model.bean.respond.RegistrationManagementBean;
import com.video.yx.mine.present.impl.MyPublishActiveImpl;
import com.video.yx.mine.present.ipresenter.IMyPublishActivePresenter;
import com.video.yx.mine.view.iview.IRegistrationManagerView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistrationManagementFragment extends BaseFragment implements IRegistrationManagerView,
        OnItemClickListener,OnRefreshListener,OnLoadMoreListener  {

    @BindView(R.id.rv_my_publish_active)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    View layout_empty;
    private IMyPublishActivePresenter mPresenter;
    private Map<String, String> mActiveStatus;
    private SingnUpManagerAdapter mAdapter;
    @BindView(R.id.srl_smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    Unbinder unbinder;
    /**
     * Backing data for the adapter. Results are appended page by page, and only onRefresh empties
     * it.
     */
    List<RegistrationManagementBean.activityStatusVoList>list;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page;

    /**
     * Stores title in the arguments under the key "title".
     */
    public static RegistrationManagementFragment newInstance(String title) {
        RegistrationManagementFragment fragment = new RegistrationManagementFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_registration_management;
    }

    //发布请求 刷新数据
    private void refreshData() {
        // Sends the current page with the user id. The reply arrives later in registrationResult
        // or fail.
        mPresenter.queryRegistrationList(AccountUtils.getUerId(),getActivity(),page);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // The adapter is built from list, and notifyDataSetChanged follows each change to it.
        mAdapter = new SingnUpManagerAdapter(getActivity(),list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new MyPublishActiveImpl(this);
        // Set before refreshData, because that call sends the value.
        page = 1;
        refreshData();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

    }

    @Override
    public void registrationResult(RegistrationManagementBean bean) {
        LogUtils.json(GsonUtil.toJson(bean));
        // One callback serves both refresh and load-more, so both animations are stopped whichever
        // request was running.
        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
        switch (bean.getStatus()) {
            case "200":
                // Status 200 appends this page's items after those already shown.
                list.addAll(bean.getActivityStatusVoList());
                mAdapter.notifyDataSetChanged();
                layout_empty.setVisibility(View.GONE);
                break;
            // Status 204 means this page has no records. The empty view appears only when nothing
            // is listed yet, and load-more ends either way. Example: page 3 returning 204 after
            // two full pages keeps those items and just stops further paging.
            case "204":
                if (list.size() == 0) {
                    //加载数据为空
                    layout_empty.setVisibility(View.VISIBLE);
                }
                if (mSmartRefresh != null)
                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                break;
            default:
                break;
        }

    }

    @Override
    public void queryDataDictionary(Map<String, String> map) {
        mActiveStatus = map;
    }

    @Override
    public void fail(String errorStr) {
        Log.i("fail", errorStr);
        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
        // A failed load-more must not skip the page it asked for.
        if (page > 1) {
            // Example: a failed request for page 3 leaves page at 2, so the next load-more asks
            // for 3 again. At page 1 nothing changes.
            page--;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(mActivity, RegistrationVerificationActivity.class);
        // position indexes list directly, and the chosen item's activity id goes out under the
        // activity_id extra.
        intent.putExtra("activity_id",list.get(position).getActivityId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter rises before the request is sent, which is why fail has to step it back.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first means the list is empty while the request runs, so a 204 reply will show
        // the empty view.
        page = 1;
        //先清空当前页面
        list.clear();
        mAdapter.notifyDataSetChanged();
        refreshData();
    }
}
