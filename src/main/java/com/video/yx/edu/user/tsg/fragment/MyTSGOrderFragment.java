/*
 * Shows the user's paged order list from the TsgApiService order-list endpoint in a
 * pull-to-refresh RecyclerView, and opens MyTSGOrderDetailActivity when an order is tapped.
 * initView hooks the refresh layout to this fragment and builds the adapter over the shared mList.
 * It loads page 1 only when the "type" argument is "0". Pull-to-refresh resets the page counter to
 * 1 and load-more advances it, and both go through getOrderList. On success that method clears
 * mList for page 1, appends the filtered entries, toggles the empty view and redraws. A failed
 * later page rolls the counter back so the next load-more asks for the same page again.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderDetailActivity;
import com.video.yx.edu.user.tsg.adapter.ClassifyEntryAdapter;
import com.video.yx.edu.user.tsg.adapter.MyTSGOrderAdapter;
import com.video.yx.edu.user.tsg.mode.OrderListBean;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyTSGOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ClassifyEntryAdapter.OnItemClickListener {

    /**
     * Next page number to request: starts at 1, reset by onRefresh, advanced by onLoadMore and
     * stepped back by onFailure.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    /**
     * Holds the view bindings made in onCreateView so onDestroyView can release them.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    private MyTSGOrderAdapter adapter;
    /**
     * The adapter is given this same list instance, so responses change it in place and then call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<OrderListBean.Objbean> mList;



    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The empty view starts visible; getOrderList hides it once mList holds at least one
        // order.
        llFecELayoutEmpty.setVisibility(View.VISIBLE);
        Bundle bundle=getArguments();
        initHotRecycleView();

        // Comparing from the literal means a missing "type" value skips the first load instead of
        // throwing; any other type waits for a pull-to-refresh.
        if ("0".equals(bundle.getString("type"))){
            getOrderList(page);
        }


    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyTSGOrderAdapter(getActivity(), mList);
        adapter.setOnItemClickListener(this::onItemClick);
        rcvFecEList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        // The detail screen gets the payRecordId under "orderId" plus the outTradeNo; type "7"
        // orders are also tagged with "from" = "shop".
        intent.putExtra("orderId",mList.get(position).getPayRecordId());
        intent.putExtra("outTradeNo",mList.get(position).getOutTradeNo());
        if (mList.get(position).getType().equals("7")){
            intent.putExtra("from","shop");
        }

        intent.setClass(getActivity(), MyTSGOrderDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is advanced before the request, for example from 2 to 3; if page 3 fails,
        // onFailure sets it back to 2.
        page++;
        getOrderList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getOrderList(page);
    }


    /**
     * Ends both the refresh and the load-more animation, because one response callback serves both
     * gestures. The null check covers responses that arrive after onDestroyView, when unbind has
     * set mRefreshLayout to null.
     */
    private void stopRefresh(){
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 获取图书馆视频==我的订单
     */
    private void getOrderList(int page) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .getOrderList(RequestUtil.getHeaders(), page);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("tester", "获取订单列表==" + result);


                try {
                    // Stopped before parsing so the spinner also ends when the JSON cannot be
                    // read.
                    stopRefresh();
                    OrderListBean orderListBean = new Gson().fromJson(result, OrderListBean.class);
                    if (200 == orderListBean.getStatus()) {
                        // This is the captured parameter, not the field: page 1 replaces the list,
                        // later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (orderListBean.getObj() != null) {
                            for (OrderListBean.Objbean b :orderListBean.getObj()){
                                // Entries of type "7" paid through channel "1" are left out. For
                                // example, a page of 10 orders with 3 such entries adds 7 rows.
                                if (b.getType().equals("7")){
                                    if (b.getPayChannel().equals("1")){
                                        continue;
                                    }
                                }
                                mList.add(b);
                            }

                        }

                    } else {
                        ToastUtils.showShort(orderListBean.getMsg());

                    }

                    // Checked even when the status is not 200, so an error on the first page still
                    // leaves the empty view showing.
                    if (mList.size() == 0) {
                        llFecELayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llFecELayoutEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int responseCode, String msg) {
                stopRefresh();
                // The counter is rolled back only while the field still equals the failed page. If
                // a refresh has meanwhile reset it to 1, it is left alone, and the page > 1 test
                // keeps it from ever dropping to 0.
                if (page > 1 && MyTSGOrderFragment.this.page == page) {
                    MyTSGOrderFragment.this.page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });
    }
}
