/*
 * Lists the teacher's class homework page by page and opens either a homework's detail or the
 * assign-homework screen. The page field drives paging: onResume and pull-to-refresh reset it to
 * 1, load-more increments it, and each getData reply either replaces the list (page 1) or appends
 * to it. Because onResume reloads page 1, returning from the detail or assign screen refreshes the
 * list. A request that fails or returns an unusable reply steps the counter back through
 * rollBackPage, so the same page is asked for again.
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
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.adapter.ClassAssignmentsAdapter;
import com.video.yx.edu.teacher.mode.ZyListInfo;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级作业
 */
public class ClassAssignmentsActivity extends BaseActivity  implements OnRefreshListener, OnLoadMoreListener
{


    // 内容
    @BindView(R.id.ll_atcA_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;
    @BindView(R.id.rcv_atcA_list)
    RecyclerView        rcvAetGList;
    @BindView(R.id.sl_atcA_layout)
    SmartRefreshLayout  slAetGLayout;
    Unbinder unbinder;
    private ClassAssignmentsAdapter      adapter;
    private List<ZyListInfo.ObjBean> mList;
    /**
     * The last page requested. It starts at 1 and is set back to 1 on every resume and refresh.
     */
    private int page =1;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_tea_class_assign;
    }
    @Override
    protected void initView()
    {


        // Both gestures are enabled, and stopRefresh ends either animation after each reply.
        slAetGLayout.setOnRefreshListener(this);
        slAetGLayout.setOnLoadMoreListener(this);
        // There is no fetch here: the first data load comes from onResume, which runs after
        // creation.
        initHotRecycleView();
    }
    @Override
    protected void initListener()
    {
    }
    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }
    /**
     * 内容
     */
    private void initHotRecycleView()
    {
        mList = new ArrayList<>();

        // 添加分割线
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        rcvAetGList.addItemDecoration(decoration);
        rcvAetGList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ClassAssignmentsAdapter(this, mList);
        rcvAetGList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassAssignmentsAdapter.OnItemHomeClick()
        {
            @Override
            public void onItemClickView(int position)
            {
                Intent intent = new Intent();
                intent.setClass(ClassAssignmentsActivity.this, ClassZyDetailActivity.class);
                // The detail screen receives the homework's id under the extra key "id". position
                // indexes mList directly, so it must match the adapter's rows.
                intent.putExtra("id",mList.get(position).getId());
                startActivity(intent);
            }
        });

    }
    @OnClick({R.id.iv_atcA_back,R.id.rl_atcA_bzZy})
    public void onClickView(View view)
    {
        int id = view.getId();
        if (id == R.id.iv_atcA_back)
        {
            finish();
        }else if (id == R.id.rl_atcA_bzZy)
        {
            Intent intent = new Intent();
            intent.setClass(ClassAssignmentsActivity.this,AssignHomeworkActivity.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Resets to page 1 so each return to this screen replaces the list rather than appending
        // to it.
        page = 1;
        getData(page);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // The counter is advanced before the request is sent; if the request fails, rollBackPage
        // undoes the increment.
        page ++;
        getData(page);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        page = 1;
        getData(page);
    }
    private void stopRefresh()
    {
        if (slAetGLayout != null)
        {
            slAetGLayout.finishRefresh(true);
            slAetGLayout.finishLoadMore(true);
        }
    }

    /**
     * Steps the page counter back after a load-more page was not received, so it is asked for again.
     */
    private void rollBackPage(int failedPage)
    {
        // Rolls back only for pages beyond 1, and only if no later call has moved page since. For
        // example, if page 3 fails while page is still 3, page becomes 2 and the next load-more
        // requests 3 again. If a refresh reset page to 1 in the meantime, the check fails and page
        // stays 1.
        if (failedPage > 1 && page == failedPage)
        {
            page = failedPage - 1;
        }
    }

    /**
     * The parameter shadows the page field, so the callbacks below see the page this request asked
     * for, not whatever the field holds when the reply arrives.
     */
    private void getData( int page)
    {
        Observable responseBodyObservable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getTeacherHomework(
                        RequestUtil.getHeaders(),
                        page
                );
        HttpManager.get()
                .subscriber(responseBodyObservable, new SimpleObserver<String>()
                {
                    @Override
                    public void onSuccess(String result)
                    {
                        stopRefresh();
                        Log.e("devtag", "result班级作业==" + result);
                        try
                        {
                            ZyListInfo resultMode = new Gson().fromJson(result, ZyListInfo.class);
                            if (resultMode != null && 200 == resultMode.getStatus() && resultMode.getObj() != null)
                            {
                                // Page 1 replaces the list and later pages append to it, so an
                                // empty later page leaves the list as it was.
                                if (page == 1)
                                {
                                   mList.clear();
                                }
                               if(resultMode.getObj()!=null && resultMode.getObj().size()>0){
                                   mList.addAll(resultMode.getObj());
                               }
                            } else
                            {
                                // A non-200 status or a null obj counts as a failed page: the list
                                // is kept and the counter steps back, as in onFailure.
                                rollBackPage(page);
                            }
                            adapter.notifyDataSetChanged();
                            // The empty layout follows the combined list, so it shows only when no
                            // rows remain after this reply.
                            if (mList.size() > 0)
                            {
                                llAetGLayoutEmpty.setVisibility(View.GONE);
                            } else
                            {
                                llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                            }

                        } catch (JsonSyntaxException e)
                        {
                            // A parse error is only logged; the list, the adapter and the page
                            // counter are left as they were.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg)
                    {
                        stopRefresh();
                        // On a network or server failure the list is untouched, the page is
                        // stepped back, and the message is toasted.
                        rollBackPage(page);
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
