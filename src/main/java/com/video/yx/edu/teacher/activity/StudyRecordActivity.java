/*
 * Shows the current user's chapter watch records from the teacher API in a paged list. Tapping a
 * row opens EduVideoActivity with that chapter's address, lesson id and chapter id. The page field
 * holds the last requested page: refresh resets it to 1, load-more increments it, and getZjData
 * fetches that page. A page-1 reply replaces the list and later pages are appended. A failed
 * load-more steps the field back.
 */
package com.video.yx.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.adapter.StudyRecordAdapter;
import com.video.yx.edu.teacher.mode.StudyRecordInfo;
import com.video.yx.edu.user.tsg.activity.EduVideoActivity;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_aetG_list)
    RecyclerView rcvAetGList;
    @BindView(R.id.sl_aetG_layout)
    SmartRefreshLayout slAetGLayout;
    @BindView(R.id.ll_aetG_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;
    @BindView(R.id.tv_aetG_title)
    TextView tvAetGTitle;
    private StudyRecordAdapter adapter;
    private List<StudyRecordInfo.ObjBean> mList;
    /**
     * The page number starts at 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tea_gykc;
    }

    @Override
    protected void initView() {
        tvAetGTitle.setText("学习记录");
        slAetGLayout.setOnRefreshListener(this);
        slAetGLayout.setOnLoadMoreListener(this);
        initHotRecycleView();
        // The first load fetches page 1 without a progress dialog.
        getZjData(page);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_aetG_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aetG_back:
                finish();
                break;
        }
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        // Adds 20 units of spacing between list items.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        rcvAetGList.addItemDecoration(spaceItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvAetGList.setLayoutManager(linearLayoutManager);
        adapter = new StudyRecordAdapter(this, mList);
        rcvAetGList.setAdapter(adapter);
        adapter.setOnItemClickListener(new StudyRecordAdapter.OnItemHomeClick() {
            @Override
            public void onItemClickView(int position) {
                Intent intent = new Intent();
                intent.setClass(StudyRecordActivity.this, EduVideoActivity.class);
                VideoIntentBean videoIntentBean = new VideoIntentBean();
                // The bean is filled from the tapped row and passed under the extra key videoInfo.
                videoIntentBean.setVideoUrl(mList.get(position).getChapterAddress());
                videoIntentBean.setLessonId(mList.get(position).getLessonId());
                videoIntentBean.setLessonChapterId(mList.get(position).getChapterId());
                intent.putExtra("videoInfo", videoIntentBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailure moves it back if this request fails.
        page = page + 1;
        getZjData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, and the page-1 reply then clears the list.
        page = 1;
        getZjData(page);
    }

    private void stopRefresh() {
        if (slAetGLayout != null) {
            slAetGLayout.finishRefresh(true);
            slAetGLayout.finishLoadMore(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    /**
     * 获取学习记录列表
     */
    private void getZjData(int page) {
        // The request type is "1" when the stored ROLE_TEACHER flag is set and "2" otherwise, with
        // the flag defaulting to false.
        String type = "";
        boolean roleTeacher = LKPrefUtil.getBoolean("ROLE_TEACHER", false);
        if (roleTeacher) {
            type = "1";
        } else {
            type = "2";
        }
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class).getChapterWatchRecordList(RequestUtil.getHeaders(), "", page, type);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                // The refresh and load-more animations end on every successful reply, even one
                // that fails to parse.
                stopRefresh();
                Log.e("devuser", "学习记录==" + o);
                try {
                    Gson gson = new Gson();
                    StudyRecordInfo studyRecordInfo = gson.fromJson(o, StudyRecordInfo.class);
                    if (studyRecordInfo != null) {
                        // A non-200 status or a null obj leaves the list unchanged, but the empty
                        // view is still updated.
                        if (200 == studyRecordInfo.getStatus()) {
                            if (studyRecordInfo.getObj() != null) {
                                // This test uses the page this request was sent for, not the
                                // current field, so only a page-1 reply clears the list.
                                if (page == 1) {
                                    mList.clear();
                                }
                                if (studyRecordInfo.getObj() != null) {
                                    mList.addAll(studyRecordInfo.getObj());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (mList.size() > 0) {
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
                // The rollback happens only if no later refresh or load-more has changed the
                // field. E.g. the field went 2 to 3 and page 3 failed, so it returns to 2; if a
                // refresh had reset it to 1, it stays 1. A failed page 1 is never rolled back.
                if (page > 1 && StudyRecordActivity.this.page == page) {
                    StudyRecordActivity.this.page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });
    }
}
