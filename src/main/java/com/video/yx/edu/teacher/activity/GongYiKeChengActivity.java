/*
 * Lists lessons in a paged, pull-to-refresh RecyclerView, and tapping an item opens
 * LessonsDetailActivity with that item's id. initView registers this activity for refresh and
 * load-more, builds the list, and requests page 1. A refresh resets the page to 1 and load-more
 * moves it forward. A page-1 reply replaces the contents of gongYiKcList and a later page appends
 * to it; the adapter is built on this list, and the empty-state view is toggled from its size. A
 * failed later page rolls the counter back.
 */
package com.video.yx.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.adapter.TeacherHomeGyAdapter;
import com.video.yx.edu.teacher.mode.LessonListInfo;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GongYiKeChengActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_aetG_list)
    RecyclerView rcvAetGList;
    @BindView(R.id.sl_aetG_layout)
    SmartRefreshLayout slAetGLayout;
    Unbinder unbinder;
    @BindView(R.id.ll_aetG_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;

    /**
     * Passed to the adapter at construction. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same list object.
     */
    private List<LessonListInfo.ObjBean> gongYiKcList;
    private TeacherHomeGyAdapter adapter;

    /**
     * The page of the most recent request, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tea_gykc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
    }

    @Override
    protected void initView() {
        slAetGLayout.setOnRefreshListener(this);
        slAetGLayout.setOnLoadMoreListener(this);
        initHotRecycleView();
        getData(page);
    }

    @OnClick(R.id.iv_aetG_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aetG_back:
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    private void initHotRecycleView() {
        gongYiKcList = new ArrayList<>();
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        rcvAetGList.addItemDecoration(spaceItemDecoration);
        rcvAetGList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherHomeGyAdapter(this, gongYiKcList);
        rcvAetGList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherHomeGyAdapter.OnItemHomeClick() {
            @Override
            public void onItemClickView(int position) {
                Intent intent = new Intent();
                // position indexes gongYiKcList, and the item's id is sent under Extra.LESSONS_ID.
                intent.putExtra(Extra.LESSONS_ID, gongYiKcList.get(position).getId());
                intent.setClass(GongYiKeChengActivity.this, LessonsDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page advances before the request is sent. It is changed back on failure but not on an
        // empty reply.
        page = page + 1;
        getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the reply clear the list before adding items, so a refresh replaces
        // the contents.
        page = 1;
        getData(page);
    }

    /**
     * Ends both the refresh and load-more indicators, whichever is active. The null check covers
     * the field having been cleared, as unbind does.
     */
    private void stopRefresh() {
        if (slAetGLayout != null) {
            slAetGLayout.finishRefresh(true);
            slAetGLayout.finishLoadMore(true);
        }
    }

    /**
     * The parameter shadows the field. The callbacks below read this parameter, the page that was
     * requested, and use GongYiKeChengActivity.this.page for the current counter.
     */
    private void getData(int page) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getEduLessonList(RequestUtil.getHeaders(), "", "", page, "1");
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String s) {
                stopRefresh();
                Log.e("appLog", "result公益课程数据==" + s);
                try {
                    LessonListInfo mBean = new Gson().fromJson(s, LessonListInfo.class);
                    if (mBean != null && (200 == mBean.getStatus())) {
                        if (mBean.getObj() != null) {
                            // The list is cleared only when obj is non-null, so a page-1 reply
                            // with a null obj or a non-200 status leaves the old items shown.
                            if (page == 1) {
                                gongYiKcList.clear();
                            }
                            List<LessonListInfo.ObjBean> listObj = mBean.getObj();
                            if (listObj != null) {
                                gongYiKcList.addAll(listObj);
                            }
                        }
                    }
                    // Runs for every reply that parses, whatever its status, so the empty view
                    // always matches the list's current size.
                    adapter.notifyDataSetChanged();
                    if (gongYiKcList.size() > 0) {
                        llAetGLayoutEmpty.setVisibility(View.GONE);
                    } else {
                        llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                stopRefresh();
                // Rolls back only when the counter still equals the failed page. For example,
                // load-more sets page 3 and fails, so the counter returns to 2. If a refresh has
                // already reset it to 1, it stays at 1, and a page-1 failure is never rolled back.
                if (page > 1 && GongYiKeChengActivity.this.page == page) {
                    GongYiKeChengActivity.this.page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

}
