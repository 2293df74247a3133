/*
 * Lists the books under one label as a paged, pull-to-refresh list loaded from
 * TsgApiService.getBookListByBookLabelId, and opens TSGDetailActivity for a tapped book. The label
 * id and label type come from the fragment arguments, and the kindergarten id comes from the
 * "babyInfo" object stored through LKPrefUtil. initView reads the arguments, builds the list and
 * adapter, and loads page 1. initListener registers refresh and load-more, and both reuse
 * getClassifyData with the page counter.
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

public class ClassifyEntryFragment extends BaseFragment implements ClassifyEntryAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    /**
     * Unbound in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;
    private ClassifyEntryAdapter adapter;
    /**
     * Created in initView before initHotRecycleView, because the adapter is built over this same
     * instance.
     */
    private List<ClassifyListBean.ObjBean> mList;
    private String bookLabelId;
    private String labelType;
    /**
     * Reset to 1 on refresh, incremented on load-more, and rolled back when a load-more fails.
     */
    private int page = 1;//列表页数
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        Bundle arguments = getArguments();
        bookLabelId = arguments.getString("bookLabelId");
        // Read before initHotRecycleView, because the adapter's constructor takes labelType.
        labelType = arguments.getString("labelType");
        initHotRecycleView();
        getClassifyData(bookLabelId, labelType,page);
    }

    private void initHotRecycleView() {
        SpaceItemDecoration decoration = new SpaceItemDecoration(15);
        rcvFecEList.addItemDecoration(decoration);
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ClassifyEntryAdapter(getActivity(), mList,labelType);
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
        unbinder = ButterKnife.bind(this,view);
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
        intent.setClass(getActivity(), TSGDetailActivity.class);
        // The position indexes mList, the list the adapter was built over, to get the book id
        // passed as "bookId".
        intent.putExtra("bookId",mList.get(position).getBookId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Reuses the label id and type from the arguments with the incremented page; a failure
        // steps page back.
        getClassifyData(bookLabelId, labelType,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // With page 1, getClassifyData clears mList before adding results, so the list is
        // replaced.
        getClassifyData(bookLabelId, labelType,page);
    }

    private void getClassifyData(String bookLabelId, String labelType,int page) {
        BabyList.ObjBean object = LKPrefUtil.getObject("babyInfo", new BabyList.ObjBean());
        // If the stored object is null, an empty kindergarten id is sent instead.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class)
                .getBookListByBookLabelId(RequestUtil.getHeaders(), bookLabelId, labelType,object != null ? object.getKindergartenId() : "",page);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devlog","根据二级主键获得图书列表=="+result);
                try {
                    // Stops the spinner before parsing, so it ends even if parsing throws.
                    stopRefresh();
                    ClassifyListBean bean = new Gson().fromJson(result, ClassifyListBean.class);
                    if (200 == bean.getStatus()) {
                        // Example: page 1 with 5 books gives 5 entries; page 2 with 5 more appends
                        // them for 10. A null obj adds nothing.
                        if (page == 1) {
                            mList.clear();
                        }
                        if(bean.getObj()!=null){
                            mList.addAll(bean.getObj());
                        }
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                    // Also runs on a non-200 status, so a failed first load shows the empty
                    // layout.
                    if (mList.size() == 0) {
                        llFecELayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llFecELayoutEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                stopRefresh();
                // Example: page 3 fails while the field is 3, so it becomes 2 and the next
                // load-more asks for 3 again; if a refresh reset it to 1 meanwhile, it stays 1.
                if (page > 1 && ClassifyEntryFragment.this.page == page) {
                    ClassifyEntryFragment.this.page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void stopRefresh() {
        // Null after onDestroyView, so a response arriving later skips it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
