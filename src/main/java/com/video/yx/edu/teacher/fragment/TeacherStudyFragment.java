/*
 * Shows a teacher's study records as a paged list with pull-to-refresh and load-more. initView
 * makes this fragment the refresh layout's listener, builds the list and requests page 1.
 * onRefresh resets the page and onLoadMore raises it, and both then call getData. getData's
 * callback replaces or extends the shared mList, redraws the adapter, and fills the header,
 * last-study row and empty view from mList. Clicking a row, or the last-study row, opens the
 * lesson detail screen with that entry's id.
 */
package com.video.yx.edu.teacher.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.activity.GongYiKeChengActivity;
import com.video.yx.edu.teacher.activity.StudyRecordActivity;
import com.video.yx.edu.teacher.adapter.TeacherStudyAdapter;
import com.video.yx.edu.teacher.mode.TeacherStudyClassInfo;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师我的学习
 */

public class TeacherStudyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The generated binding class fills these fields from the layout ids and sets them back to
     * null on unbind, which is why the network callbacks check them before use.
     */
    @BindView(R.id.rcv_ftS_list)
    RecyclerView rcvAetGList;
    @BindView(R.id.tv_ftS_alreadyStudy)
    TextView tvFtsAlreadyStudy;
    @BindView(R.id.sl_ftS_layout)
    SmartRefreshLayout slAetGLayout;
    @BindView(R.id.ll_ftS_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;
    @BindView(R.id.rl_ftS_lastStudy)
    RelativeLayout rlFtsLastStudy;
    @BindView(R.id.tv_ftS_lastStudy)
    TextView tvFtsLastStudy;

    private TeacherStudyAdapter adapter;
    /**
     * The adapter holds this same instance, so it is only changed in place (clear/addAll) and then
     * redrawn with notifyDataSetChanged; reassigning it would leave the adapter showing a stale
     * list.
     */
    private List<TeacherStudyClassInfo.ObjBean> mList;
    /**
     * One-based index of the page last asked for: onRefresh sets it to 1, onLoadMore raises it,
     * and a failed later page lowers it again.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_tea_study;
    }

    @Override
    protected void initView() {
        slAetGLayout.setOnRefreshListener(this);//下拉刷新
        slAetGLayout.setOnLoadMoreListener(this);//上拉加载
        // The list and adapter must exist before getData runs, because its callback writes into
        // mList and notifies the adapter.
        initHotRecycleView();
        getData(page);
    }

    /**
     * Handles the three click targets wired by the binding class. The last-study row reads
     * mList.get(0); that row is only made visible when mList has at least one entry.
     */
    @OnClick({R.id.rl_ftS_lastStudy, R.id.tv_ftS_studyRecord, R.id.tv_ftS_lookMore})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_ftS_lastStudy:
                Intent intent = new Intent();
                intent.putExtra(Extra.LESSONS_ID, mList.get(0).getId());
                intent.setClass(getActivity(), LessonsDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_ftS_studyRecord:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), StudyRecordActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_ftS_lookMore:
                Intent intent2 = new Intent(getActivity(), GongYiKeChengActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * Creates mList and gives the same instance to the adapter. Item clicks use the adapter
     * position directly as an index into mList, so the two must stay in step.
     */
    private void initHotRecycleView() {
        mList = new ArrayList<>();
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        rcvAetGList.addItemDecoration(spaceItemDecoration);

        rcvAetGList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeacherStudyAdapter(getActivity(), mList);
        rcvAetGList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherStudyAdapter.OnItemHomeClick() {
            @Override
            public void onItemClickView(int position) {
                Intent intent = new Intent();
                intent.putExtra(Extra.LESSONS_ID, mList.get(position).getId());
                intent.setClass(getActivity(), LessonsDetailActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request and is lowered again on failure, so the next load-more
        // asks for the failed page again.
        page++;
        getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With page at 1, the next successful response clears mList instead of appending to it.
        page = 1;
        getData(page);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request. The
     * null check covers a response that arrives after the views were unbound.
     */
    private void stopRefresh() {
        if (slAetGLayout != null) {
            slAetGLayout.finishRefresh(true);
            slAetGLayout.finishLoadMore(true);
        }
    }


    /**
     * The page argument shadows the field and is captured by the callbacks, so they act on the
     * page that was requested, not on whatever the field holds when the answer arrives.
     */
    private void getData(int page) {
        Observable<String> reslut = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class).getWatchRecordList(RequestUtil.getHeaders(), "", page, "1");
        HttpManager.get().subscriber(reslut, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                stopRefresh();
                // A null view here means the fragment's views were unbound while the request was
                // in flight, so nothing else is touched.
                if (tvFtsAlreadyStudy == null) {
                    return;
                }
                Log.e("devtag", "用户观看列表课程==" + result);
                try {
                    TeacherStudyClassInfo info = new Gson().fromJson(result, TeacherStudyClassInfo.class);
                    // A missing body, a status other than 200 or a null obj leaves mList
                    // unchanged, but the views below are still refreshed from it.
                    if ((info != null) && (200 == info.getStatus()) && (info.getObj() != null)) {
                        // Page 1 replaces the list and later pages append. For example, 10 rows
                        // followed by a page 2 with 10 more gives 20 rows, and the header reads
                        // 已学习20课程.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (info.getObj() != null) {
                            mList.addAll(info.getObj());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The count shown is mList.size(), so it covers only the rows loaded so far,
                    // and the last-study text always comes from the first row.
                    if (mList.size()>0){
                        llAetGLayoutEmpty.setVisibility(View.GONE);
                        tvFtsAlreadyStudy.setVisibility(View.VISIBLE);
                        tvFtsAlreadyStudy.setText("已学习"+mList.size()+"课程");
                        rlFtsLastStudy.setVisibility(View.VISIBLE);
                        tvFtsLastStudy.setText("上次学习了:"+mList.get(0).getLessonName());
                    }else{
                        llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                        tvFtsAlreadyStudy.setVisibility(View.GONE);
                        rlFtsLastStudy.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int ret, String msg) {
                stopRefresh();
                // Only a later page that is still the current one is rolled back. If page 3 fails
                // while the field is still 3, it returns to 2. If a refresh has meanwhile set the
                // field to 1, it is left alone, and a failed page 1 is never lowered.
                if (page > 1 && TeacherStudyFragment.this.page == page) {
                    TeacherStudyFragment.this.page--;
                }
                ToastUtils.showShort(msg);
            }
        });
    }
}
