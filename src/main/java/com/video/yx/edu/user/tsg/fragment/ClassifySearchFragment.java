/*
 * Lists books for either a text search or a scanned code, chosen by the type argument, in a
 * pull-to-refresh list whose rows open the book detail screen. initView reads the arguments once,
 * builds the list and sends the first request; refresh and load-more gestures then call the same
 * request methods again. Search results are paged through the shared page counter and appended to
 * the shared mList. Each response handler stops the refresh indicators and sets the empty view
 * from the list size.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.video.yx.edu.user.tsg.adapter.ClassifyEntryAdapter;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ClassifySearchFragment extends BaseFragment implements ClassifyEntryAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    /**
     * Rows shown by the adapter; the handlers clear or extend it, and onItemClick indexes into it
     * by row position.
     */
    private List<ClassifyListBean.ObjBean> mList;
    private ClassifyEntryAdapter adapter;
    private int page = 1;
    private String labelType, content;
    private int type;//0-搜索  1-扫描

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        Bundle arguments = getArguments();
        // Arguments must be set. A type other than 0 or 1 sends no request here or on refresh, and
        // load more then only closes its indicator.
        type = arguments.getInt("type");
        labelType = arguments.getString("labelType");
        content = arguments.getString("content");
        initHotRecycleView();
        if (type == 0) {
            getSearchData(labelType, content, page);
        } else if (type == 1) {
            getScanData(labelType, content);
        }
    }

    private void initHotRecycleView() {
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(15);//设置分割线距离
        rcvFecEList.addItemDecoration(itemDecoration);
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // mList must already exist here because it is handed to the adapter; labelType is passed
        // too, so it is read from the arguments first.
        adapter = new ClassifyEntryAdapter(getActivity(), mList, labelType);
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
        // Unbinding sets the bound views to null, which is why stopRefresh checks refreshLayout
        // before using it.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TSGDetailActivity.class);
        // Finds the clicked row in mList by its position and passes that book's id to the detail
        // screen.
        intent.putExtra("bookId", mList.get(postion).getBookId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page holds the last page that was requested and did not fail. In scan mode it still
        // increases, but no request is sent.
        page++;
        if (type == 0) {
            getSearchData(labelType, content, page);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        if (type == 0) {
            getSearchData(labelType, content, page);
        } else if (type == 1) {
            getScanData(labelType, content);
        }
    }

    private void getSearchData(String labelType, String content, int pages) {
        //获取从我的如可中获取的孩子信息
        BabyList.ObjBean babyList = LKPrefUtil.getObject("babyInfo", new BabyList.ObjBean());
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookListByName(RequestUtil.getHeaders(), labelType, content, babyList != null ? babyList.getKindergartenId() : "", pages);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The indicators stop before parsing, so a body Gson cannot read still ends
                    // the spinner while the list and views stay as they were.
                    stopRefresh();
                    ClassifyListBean book = new Gson().fromJson(data, ClassifyListBean.class);
                    // On status 200, page 1 replaces the list and later pages append. For example,
                    // 10 rows from page 1 and then 10 from page 2 give 20, and a refresh clears
                    // back to the first 10. Any other status only shows the server message.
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
                    // The empty view reflects the whole list, not this response, so an empty page
                    // 3 after 20 rows keeps the list visible.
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
                // Rolls back only when the failed page is still the current one. If page is 3 and
                // page 3 fails, page becomes 2 and the next load more asks for 3 again. If a
                // refresh has already reset page to 1, nothing changes.
                if (pages > 1 && page == pages) {
                    page--;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Sends the scanned content with no page number; on status 200 each response replaces the
     * whole list.
     */
    private void getScanData(String labelType, String content) {
        //获取从我的如可中获取的孩子信息
        BabyList.ObjBean babyList = LKPrefUtil.getObject("babyInfo", new BabyList.ObjBean());
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookListByIsbn(RequestUtil.getHeaders(), labelType, content, babyList != null ? babyList.getKindergartenId() : "");
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    stopRefresh();
                    ClassifyListBean book = new Gson().fromJson(data, ClassifyListBean.class);
                    // With any other status the list is not cleared, so a non-null obj is added
                    // after the current rows.
                    if (200 == book.getStatus()) {
                        mList.clear();
                    } else {
                        ToastUtils.showShort(book.getMsg());
                    }
                    if (book.getObj() != null) {
                        mList.addAll(book.getObj());
                    }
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
                ToastUtils.showShort(msg);
            }
        });
    }

    private void stopRefresh() {
        // Both indicators are finished because this runs after either gesture; the null check
        // covers responses that arrive after the views were unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
