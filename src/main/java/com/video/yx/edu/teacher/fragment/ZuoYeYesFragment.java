/*
 * Lists the students who have submitted the homework given by homeworkId, using the
 * submitted-homework endpoint. setHomeworkId must be called before the view is created, because
 * initView requests the list at once. Refresh resends the request with page reset to 1, and
 * load-more is disabled. Each successful response fills mList, which the adapter shares, and the
 * empty view is shown when no rows remain.
 */
package com.video.yx.edu.teacher.fragment;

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
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.adapter.ZuoYeAdapter;
import com.video.yx.edu.teacher.mode.StudentZyInfo;
import com.video.yx.edu.user.tsg.adapter.ClassifyEntryAdapter;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ZuoYeYesFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ClassifyEntryAdapter.OnItemClickListener {

    @BindView(R.id.rcv_ftzT_list)
    RecyclerView rcvFtzTList;
    @BindView(R.id.srl_ftzT_refreshLayout)
    SmartRefreshLayout srlFtzTRefreshLayout;
    @BindView(R.id.ll_ftzT_layoutEmpty)
    LinearLayout llFtzTLayoutEmpty;
    Unbinder unbinder;
    private ZuoYeAdapter adapter;
    private List<StudentZyInfo.ObjBean> mList;
    /**
     * Read by the response handler to choose between clearing and appending. onRefresh resets it
     * and onLoadMore raises it, but the request itself does not carry it.
     */
    private int page = 1;
    /**
     * The only request parameter; it must be set before initView runs.
     */
    private String homeworkId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_tea_zy_tjqk;
    }

    public void setHomeworkId(String id){
        this.homeworkId = id;
    }

    @Override
    protected void initView() {
        srlFtzTRefreshLayout.setOnRefreshListener(this);//下拉刷新
        // With load-more off, onLoadMore is not expected to fire.
        srlFtzTRefreshLayout.setEnableLoadMore(false);
        initHotRecycleView();
        getData(homeworkId);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Unlike the not-submitted list, the empty view is not set here; it keeps the visibility the
     * layout gives it until the first response arrives.
     */
    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvFtzTList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ZuoYeAdapter(getActivity(), mList);
        adapter.setOnItemClickListener(this::onItemClick);
        rcvFtzTList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page to 1 makes the next successful response replace mList rather than extend
        // it.
        page = 1;
        getData(homeworkId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
    }

    private void stopRefresh() {
        if (srlFtzTRefreshLayout != null) {
            srlFtzTRefreshLayout.finishRefresh(true);
            srlFtzTRefreshLayout.finishLoadMore(true);
        }
    }


    @Override
    public void onItemClick(View view, int pos) {

    }


    /**
     * 已提交作业列表
     */
    private void getData(String homeworkId) {
        // Only homeworkId is sent; no page number goes with the request.
        Observable<String> reslut = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class).getFinishHomework(RequestUtil.getHeaders(), homeworkId);
        HttpManager.get().subscriber(reslut, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devtag", "result==我的借阅" + result);
                try {
                    // Stops the spinner before parsing, so it ends even when parsing throws.
                    stopRefresh();
                    StudentZyInfo info = new Gson().fromJson(result, StudentZyInfo.class);
                    // A non-200 status keeps the current rows and shows the server's message
                    // instead.
                    if (200 == info.getStatus()) {
                        // page is 1 unless onLoadMore has run since the last refresh; in that case
                        // the rows are appended instead of replacing the list.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (info.getObj() != null) {
                            mList.addAll(info.getObj());
                        }
                    } else {
                        ToastUtils.showShort(info.getMsg());
                    }
                    if (mList.size() == 0) {
                        llFtzTLayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llFtzTLayoutEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据异常");
                }

            }

            @Override
            public void onFailure(int ret, String msg) {
                stopRefresh();
                ToastUtils.showShort(msg);
            }
        });
    }
}
