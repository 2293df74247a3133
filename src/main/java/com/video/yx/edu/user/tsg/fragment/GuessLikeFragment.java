/*
 * Shows a paged, pull-to-refresh list of books suggested for one label and opens the detail screen
 * for a tapped book. initView reads the labelType and bookLabelId arguments, builds the list and
 * fetches page 1. Refresh and load more reuse the same request with the shared page counter. The
 * response handler updates the shared mList before redrawing, and settles the refresh indicators
 * and the empty view.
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
import com.video.yx.edu.user.inner.TSGHomeItemClickInterface;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.adapter.GuessLikeAdapter;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 你喜欢的
 */

public class GuessLikeFragment extends BaseFragment implements TSGHomeItemClickInterface, OnRefreshListener, OnLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<ClassifyListBean.ObjBean> mList;
    private GuessLikeAdapter adapter;
    /**
     * Both are read from the arguments and sent unchanged with every request.
     */
    private String bookLabelId, labelType;
    private int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Arguments must be set; initHotRecycleView runs before the first request, so the adapter
        // and list exist when the response arrives.
        bookLabelId = arguments.getString("bookLabelId");
        labelType = arguments.getString("labelType");
        initHotRecycleView();
        getGuessMoreLikeById(labelType, bookLabelId, page);
    }

    private void initHotRecycleView() {
        // mList is created here, just before it is handed to the adapter, so this method must run
        // before any request handler touches the list.
        mList = new ArrayList<>();
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(15);//设置分割线距离
        rcvFecEList.addItemDecoration(itemDecoration);
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new GuessLikeAdapter(getActivity(), mList);
        adapter.setOnItemClickListener(this);
        rcvFecEList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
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
    public void onClickItem(ClassifyListBean.ObjBean book) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TSGDetailActivity.class);
        intent.putExtra("bookId", book.getBookId());
        startActivity(intent);
    }

    private void getGuessMoreLikeById(String labelType, String bookLabelId, int pages) {
        //获取从我的如可中获取的孩子信息
        BabyList.ObjBean babyList = LKPrefUtil.getObject("babyInfo", new BabyList.ObjBean());
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getLikeBookMoreListById(RequestUtil.getHeaders(),
                        labelType, bookLabelId,
                        babyList != null ? babyList.getKindergartenId() : "", pages);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Logs the raw response body on every success.
                Log.e("devlog", "猜你喜欢更多==" + data);
                try {
                    // Stopping before parsing means a body Gson cannot read still ends the
                    // spinner, while the list stays unchanged.
                    stopRefresh();
                    ClassifyListBean book = new Gson().fromJson(data, ClassifyListBean.class);
                    // On status 200, page 1 replaces the rows and later pages append; for example,
                    // 10 rows and then 10 more give 20. Other statuses only show the server
                    // message.
                    if (200 == book.getStatus()) {
                        if (pages == 1) {
                            mList.clear();
                        }
                        if (book.getObj() != null) {
                            mList.addAll(book.getObj());
                        }
                    } else {
                        ToastUtils.showShort(book.getMsg());
                    }
                    // Checked on the whole list, so an empty later page keeps the earlier rows
                    // visible.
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
            public void onFailure(int code, String msg) {
                stopRefresh();
                // A failed load more rolls page back only if no refresh has reset it in the
                // meantime. If page 4 fails, page becomes 3, so the next gesture retries page 4.
                if (pages > 1 && page == pages) {
                    page--;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page holds the last page that was requested and did not fail.
        page++;
        getGuessMoreLikeById(labelType, bookLabelId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the handler clear the list before it adds the new first page.
        page = 1;
        getGuessMoreLikeById(labelType, bookLabelId, page);
    }

    private void stopRefresh() {
        if (refreshLayout != null) {
            // Finishes both indicators because either gesture may have started the request; the
            // null check covers responses that arrive after unbind.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
