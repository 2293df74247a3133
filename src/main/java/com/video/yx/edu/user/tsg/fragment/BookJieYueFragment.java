/*
 * Paged list of the user's borrowed books, backed by a pull-to-refresh layout around a
 * RecyclerView. initView wires the refresh listeners and the adapter, then requests page 1.
 * Pull-down resets the page to 1, and load-more increments it before requesting. One getData
 * request path serves every case: page 1 replaces the shared mList and later pages append to it,
 * and the adapter renders that same list. A failed request rolls the page counter back so the next
 * load-more asks for the same page again. Tapping a row opens the detail screen with that row's
 * bookId.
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
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.adapter.BookJieYueAdapter;
import com.video.yx.edu.user.tsg.adapter.ClassifyEntryAdapter;
import com.video.yx.edu.user.tsg.mode.MyJieYueInfo;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的借阅
 */
public class BookJieYueFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ClassifyEntryAdapter.OnItemClickListener {
    /**
     * Set in onCreateView and released in onDestroyView so the bound view fields do not outlive
     * the view.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//下拉刷新布局
    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    private List<MyJieYueInfo.ObjBean> mList;
    private BookJieYueAdapter adapter;
    /**
     * 1-based page number of the last page requested. It is shared by refresh, load-more and the
     * failure rollback.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry_f5;
    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The list and adapter must exist before getData, because the success callback writes into
        // mList and notifies the adapter.
        initHotRecycleView();
        getData(page);
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BookJieYueAdapter(getActivity(), mList);
        adapter.setOnItemClickListener(this::onItemClick);
        rcvFecEList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns, so the three @BindView fields are set
        // only after super.onCreateView.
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
        Intent intent = new Intent();
        intent.setClass(getActivity(), TSGDetailActivity.class);
        // position indexes mList directly, which holds because the adapter was built on that same
        // list instance.
        intent.putExtra("bookId", mList.get(position).getBookId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request. For example, from page 2 this asks for
        // page 3, and if that request fails the counter goes back to 2.
        page++;
        getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData(page);
    }

    private void stopRefresh() {
        if (mRefreshLayout != null) {
            // Both finish calls are made because either a refresh or a load-more may be in
            // progress.
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
        }
    }

    private void getData(int page) {
        Observable<String> myLoanBook = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getMyLoanBook(RequestUtil.getHeaders(), page);
        HttpManager.get().subscriber(myLoanBook, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("tsgdebug", "result==我的借阅" + result);
                try {
                    stopRefresh();
                    Gson gson = new Gson();
                    MyJieYueInfo info = gson.fromJson(result, MyJieYueInfo.class);
                    if (200 == info.getStatus()) {
                        // Page 1 replaces the list and higher pages append to it. A null obj
                        // leaves the list unchanged.
                        if (page == 1){
                            mList.clear();
                        }
                        if (info.getObj() != null) mList.addAll(info.getObj());
                    } else {
                        // A non-200 status keeps the existing rows and only shows the server
                        // message.
                        ToastUtils.showShort(info.getMsg());
                    }
                    // The empty view depends on the list size after the merge, so an error on page
                    // 1 with old rows still present keeps it hidden.
                    if (mList.size() == 0)
                        llFecELayoutEmpty.setVisibility(View.VISIBLE);
                    else
                        llFecELayoutEmpty.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                stopRefresh();
                // The rollback happens only while the field still equals the failed page. Example:
                // load-more to 3 fails while the field is 3, so it returns to 2. If a refresh has
                // already reset the field to 1, it is left alone. A failed page 1 is never
                // decremented.
                if (page > 1 && BookJieYueFragment.this.page == page) {
                    BookJieYueFragment.this.page--;
                }

            }
        });
    }
}
