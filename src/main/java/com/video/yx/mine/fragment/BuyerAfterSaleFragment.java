/*
 * Loads the logged-in buyer's after-sale requests page by page into a list with pull-to-refresh
 * and load-more. Each load sends the user id and page number as a JSON body to the after-sale list
 * endpoint. Page 1 replaces the rows, later pages are appended, and an empty list shows
 * layout_empty. Resuming the fragment, showing its tab again and pulling to refresh all reload
 * from page 1. Tapping a row opens ApplyForAfterSaleStatusActivity with that request's audit
 * status, return status, order number and logistics number.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.yx.mine.adapter.BuyerAfterSaleAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.ShouhouInfo;
import com.video.yx.mine.model.bean.OrderWhereBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的订单的“退款/售后”页签：买家的售后单，点开售后详情
 */
public class BuyerAfterSaleFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Passed to the adapter and only changed in place, by clear and addAll, never replaced.
     */
    private final List<ShouhouInfo.ObjBean> list = new ArrayList<>();
    private BuyerAfterSaleAdapter adapter;
    /**
     * 1-based page number sent with each request. It is reset to 1 on resume, tab show and
     * refresh, and raised by one on load-more.
     */
    private int page = 1;

    public static BuyerAfterSaleFragment getInstance(OrderWhereBean bean) {
        return new BuyerAfterSaleFragment();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_buyer_after_sale;
    }

    @Override
    protected void initView() {
        adapter = new BuyerAfterSaleAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BuyerAfterSaleAdapter.onClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes list, the same list the adapter was built with.
                ShouhouInfo.ObjBean bean = list.get(position);
                Intent intent = new Intent(getActivity(), ApplyForAfterSaleStatusActivity.class);
                // ApplyForAfterSaleStatusActivity reads these extras by exactly these keys.
                intent.putExtra("returnAudit", bean.getAuditStatus());
                intent.putExtra("returnStatus", bean.getReturnStatus());
                intent.putExtra("orderNum", bean.getSellerOrderNum());
                intent.putExtra("list_logisticsNum", bean.getLogisticsNum());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, which drops any later pages loaded before leaving.
        page = 1;
        load();
    }

    /**
     * MyOrderActivity keeps this page while other tabs show, where the pager no longer lays it out:
     * its tab, opened again, lays it out anew and asks for the requests as they now stand.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view exists. A hint that arrives then loads nothing here, and
        // onResume does the first load.
        if (isVisibleToUser && getView() != null) {
            getView().requestLayout();
            page = 1;
            load();
        }
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // RequestUtil.getRequestData combines the map with the page number, and FireGsonUtil turns
        // the result into JSON sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        // This request goes to Constant.baseUrlF, not the default base URL.
        Observable<ShouhouInfo> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class).getBuyerAfterSaleList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ShouhouInfo>() {
            @Override
            public void onSuccess(ShouhouInfo result) {
                // The view may be gone and its bound fields cleared by the time the response
                // arrives.
                if (refreshLayout != null) {
                    // Both are finished because the same callback serves refresh and load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // page is read when the response arrives. A first-page result replaces the rows,
                // and any later page adds after them.
                if (page == 1) list.clear();
                // A status other than "200", or a null obj, adds nothing. Since page 1 already
                // cleared the rows, a failed first page shows the empty view.
                if ("200".equals(result.getStatus()) && result.getObj() != null) list.addAll(result.getObj());
                adapter.notifyDataSetChanged();
                // Page 1 with no items leaves list empty and shows layout_empty. An empty later
                // page keeps the earlier rows, so the empty view stays hidden.
                if (layoutEmpty != null) layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The rows stay as they were; only the message is shown.
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the response is handled as this next page and appended.
        page++;
        load();
    }
}
