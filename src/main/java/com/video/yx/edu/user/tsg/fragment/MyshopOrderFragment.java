/*
 * Lists gift-pack orders from bigGiftPackOrderList in the same layout the order fragment uses, and
 * opens MyTSGOrderDetailActivity for a tapped order. initView builds the adapter over mList and
 * loads once, whatever the arguments hold. The request carries no page number. The page field is
 * never changed here, so every successful response clears mList and refills it. Taps pass only the
 * order's outTradeNo and mark the detail screen as a shop order.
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
import com.video.yx.edu.common.bean.LiBaoOrderInfo;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderDetailActivity;
import com.video.yx.edu.user.tsg.adapter.ClassifyEntryAdapter;
import com.video.yx.edu.user.tsg.adapter.MyShopOrderAdapter;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyshopOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ClassifyEntryAdapter.OnItemClickListener {

    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    Unbinder unbinder;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    private MyShopOrderAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is updated in place and redrawn with
     * notifyDataSetChanged.
     */
    private List<LiBaoOrderInfo.ObjBean> mList;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Visible until a response puts at least one order into mList.
        llFecELayoutEmpty.setVisibility(View.VISIBLE);
        Bundle bundle=getArguments();
        initHotRecycleView();

        bundle.getString("type");
    // Runs on every view creation, whatever the "type" argument holds, with page still 1.
    getOrderList(page);

    }

    private void initHotRecycleView() {


        mList = new ArrayList<>();

        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyShopOrderAdapter(getActivity(), mList);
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
        // Unlike the order fragment, no "orderId" is passed, and "from" is always "shop".
        intent.putExtra("outTradeNo",mList.get(position).getOutTradeNo());
        intent.putExtra("from","shop");

        intent.setClass(getActivity(), MyTSGOrderDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }


    /**
     * The null check covers a response arriving after unbind has cleared mRefreshLayout.
     */
    private void stopRefresh(){
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 获取礼包订单列表
     */
    private void getOrderList(int page) {
        // The endpoint takes only headers; the page parameter serves only to decide whether to
        // clear mList.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .bigGiftPackOrderList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("tester", "获取订单列表==" + result);


                try {
                    LiBaoOrderInfo orderListBean = new Gson().fromJson(result, LiBaoOrderInfo.class);
                    if (200 == orderListBean.getStatus()) {
                        // Always true here because the field stays 1, so each response replaces
                        // the list rather than adding to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (orderListBean.getObj() != null) {

                            // Every returned entry is added as is, with no type or pay-channel
                            // filter.
                            mList.addAll(orderListBean.getObj());

                        }

                    } else {
                        ToastUtils.showShort(orderListBean.getMsg());

                    }

                    // Also runs after an error status, so an empty list keeps the empty view
                    // showing.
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
                // A failure only shows the message; mList and the empty view keep their current
                // state.
                ToastUtils.showShort(msg);
            }
        });
    }
}
