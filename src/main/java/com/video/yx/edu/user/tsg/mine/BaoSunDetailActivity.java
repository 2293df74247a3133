/*
 * Shows a paged list of loss-report detail records for one baby, whose id arrives in the "babyId"
 * extra. initView loads page 1, pull-to-refresh resets to page 1 and load-more advances the page.
 * All three go through getBabyReportLossList, which merges each response into the shared mList and
 * toggles an empty-state layout. The page field is the shared paging state: it changes before a
 * request and is restored on a failed load-more. Both spinners are stopped on every outcome.
 */
package com.video.yx.edu.user.tsg.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.BaoSunDetailAdapter;
import com.video.yx.edu.user.tsg.mode.JieFeiDetailInfo;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BaoSunDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_aebD_list)
    RecyclerView rcvAebDList;
    @BindView(R.id.ll_aebD_layoutEmpty)
    LinearLayout llAebDLayoutEmpty;
    @BindView(R.id.srl_aebD_layout)
    SmartRefreshLayout srlAebDLayout;
    /**
     * Read once in initView; if the caller passed no extra it is null and is passed on to the
     * request unchanged.
     */
    private String babyId;
    private List<JieFeiDetailInfo.ObjBean> mList;
    private BaoSunDetailAdapter adapter;
    /**
     * 1-based index of the last requested page; the first load and every refresh use 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_bs_detail;
    }

    @Override
    protected void initView() {
        babyId = getIntent().getStringExtra("babyId");
        initRecycleView();
        //获取详情
        getBabyReportLossList(babyId, page);

    }

    @Override
    protected void initListener() {
        srlAebDLayout.setOnRefreshListener(this);
        srlAebDLayout.setOnLoadMoreListener(this);
    }

    private void initRecycleView() {
        mList = new ArrayList<>();
        rcvAebDList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaoSunDetailAdapter(this, mList);
        rcvAebDList.setAdapter(adapter);
    }

    @OnClick({R.id.iv_aebD_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_aebD_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏
        ImmersionBar.with(this) // 必须调用方法，沉浸式方案配置初始化
                .keyboardEnable(false)
                .statusBarDarkFont(true).init();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request and is stepped back if the request fails, so the next
        // load more asks for the same page again.
        page++;
        getBabyReportLossList(babyId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getBabyReportLossList(babyId, page);
    }

    /**
     * Ends both the refresh and load-more indicators whichever one started the request; the null
     * check covers a callback arriving while srlAebDLayout is null.
     */
    private void stopRefresh() {
        if (srlAebDLayout != null) {
            srlAebDLayout.finishRefresh(true);
            srlAebDLayout.finishLoadMore(true);
        }
    }


    //获取报损详情
    private void getBabyReportLossList(String babyId, int page) {
        // The page parameter is the page this request asked for and shadows the field; the
        // callbacks compare the two to tell whether a newer request has changed the field
        // meanwhile.
        Observable<String> observable =
                HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).
                        getBabyReportLossList(RequestUtil.getHeaders(),babyId,page);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsg_debug", "查看详情" + response);
                try {
                    //结束刷新和加载更多
                    stopRefresh();
                    JieFeiDetailInfo entity = new Gson().fromJson(response, JieFeiDetailInfo.class);
                    if (200 == entity.getStatus()) {
                        // Only a page-1 response replaces the list; later pages are appended after
                        // the rows already shown.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (entity.getObj() != null) {
                            mList.addAll(entity.getObj());
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                    // The empty view follows the merged list, not just this response: a failed
                    // status on page 2 keeps earlier rows and hides the empty view.
                    if (mList.size() == 0) {
                        llAebDLayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llAebDLayoutEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                stopRefresh();
                // Example: after a load more the field is 3; if that request fails the field goes
                // back to 2. If a refresh has set the field to 1 before the failure arrives, the
                // check fails and the 1 is kept.
                if (page > 1 && BaoSunDetailActivity.this.page == page) {
                    BaoSunDetailActivity.this.page = page - 1;
                }
                ToastUtils.showShort(errorMsg);
            }
        });
    }
}
