/*
 * Shows a teacher's classes as an address book. One request fetches the class list, and the reply
 * is regrouped into a single school entry that holds one row per class. initView starts the first
 * fetch with the loading dialog, and pull-to-refresh repeats it without the dialog. Each reply
 * clears both lists before refilling them, and the empty layout is shown whenever mList ends up
 * empty, including after an unparseable reply.
 */
package com.video.yx.edu.teacher.activity;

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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.adapter.ClassAddressBookAdapter;
import com.video.yx.edu.teacher.mode.SchoolAndClassInfo;
import com.video.yx.edu.teacher.mode.SchoolClassObj;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements only the refresh listener: load-more is turned off in initView, so refresh gestures
 * are the only ones that reach this activity.
 */
public class ClassAddressBookActivity extends BaseActivity implements OnRefreshListener
{

    // 标题
    @BindView(R.id.tv_atcC_title)
    TextView tvAetGTitle;
    @BindView(R.id.tv_atcC_chooseAll)
    TextView tvAtcCChooseAll;
    @BindView(R.id.tv_atcC_confirm)
    TextView  tvAtaCConfirm;

    // 内容
    @BindView(R.id.ll_atcC_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;
    @BindView(R.id.rcv_atcC_list)
    RecyclerView        rcvAetGList;
    @BindView(R.id.sl_atcC_layout)
    SmartRefreshLayout  slAetGLayout;
    Unbinder unbinder;
    /**
     * Passed to the adapter when it is built. After a successful reply it holds at most one entry,
     * the school with its classes.
     */
    private          ClassAddressBookAdapter      adapter;
    private          List<SchoolAndClassInfo> mList;
    /**
     * The class rows for the one school entry. It is reused across requests, cleared together with
     * mList, and handed to that entry as its row list.
     */
    private          List<SchoolAndClassInfo.ObjBean>      dataList;
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_tea_choose_class;
    }
    @Override
    protected void initView()
    {
        // 标题
        tvAetGTitle.setText("班级通讯录");
        // The layout is the choose-class screen's layout, so its selection controls (confirm and
        // choose-all) are hidden here, where nothing is picked.
        tvAtaCConfirm.setVisibility(View.GONE);
        tvAtcCChooseAll.setVisibility(View.GONE);

        slAetGLayout.setOnRefreshListener(this);
        // A single request fills the list with no paging, so pulling up to load more is disabled.
        slAetGLayout.setEnableLoadMore(false);
        initHotRecycleView();
        // Passing true shows the loading dialog for this first fetch. Later refreshes pass false
        // because the refresh header already shows progress.
        getData(true);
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
        dataList = new ArrayList<>();
        rcvAetGList.setLayoutManager(new LinearLayoutManager(this));
        // getData refills mList in place and then calls notifyDataSetChanged on this adapter, so
        // mList is never reassigned after this point.
        adapter = new ClassAddressBookAdapter(this, mList);
        rcvAetGList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @OnClick({ R.id.iv_atcC_back })
    public void onClickView(View view)
    {
        if (view.getId() == R.id.iv_atcC_back)
        {
            finish();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        getData(false);
    }
    private void stopRefresh()
    {
        if (slAetGLayout != null)
        {
            // Called from both the success and failure paths so the refresh header never stays
            // spinning.
            slAetGLayout.finishRefresh(true);
            slAetGLayout.finishLoadMore(true);
        }
    }

    private void getData( boolean isShowLoading)
    {
        if (isShowLoading)
        {
            getLoading().showLoading();
        }

        Observable responseBodyObservable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getTeacherClassList(
                        RequestUtil.getHeaders()
                );
        HttpManager.get()
                .subscriber(responseBodyObservable, new SimpleObserver<String>()
                {
                    @Override
                    public void onSuccess(String result)
                    {
                        // Loading is closed on every outcome (here, in onFailure and in
                        // onComplete), so the first-load dialog is dismissed whether the request
                        // succeeds or fails.
                        getLoading().closeLoading();
                        stopRefresh();
                        Log.e("devtag", "班级通讯录列表==" + result);
                        try
                        {
                            // The lists are cleared before parsing. A reply that fails to parse or
                            // has a non-200 status therefore leaves the screen empty rather than
                            // showing stale rows.
                            mList.clear();
                            dataList.clear();
                            SchoolClassObj resultMode = new Gson().fromJson(result, SchoolClassObj.class);
                            if (resultMode != null && resultMode.getStatus() == 200)
                            {
                                // Only a non-empty class list produces the school entry. Zero
                                // classes leaves mList empty and the empty layout visible.
                                if(resultMode.getObj()!=null && resultMode.getObj().getClasskindergartenDOList().size()>0){
                                    // One entry covers the whole reply. For example, a
                                    // kindergarten with three classes yields an mList of size 1
                                    // whose row list holds three class rows.
                                    SchoolAndClassInfo objBean =new SchoolAndClassInfo();
                                    for (int i=0;i<resultMode.getObj().getClasskindergartenDOList().size();i++){
                                        SchoolClassObj.ObjBean.ClasskindergartenDOListBean classBean =resultMode.getObj().getClasskindergartenDOList().get(i);
                                        SchoolAndClassInfo.ObjBean classInfo = new SchoolAndClassInfo.ObjBean();
                                        classInfo.setClassId(classBean.getClassId());
                                        classInfo.setClassName(classBean.getClassName());
                                        classInfo.setParentNum(classBean.getParentNum());
                                        classInfo.setStudentNum(classBean.getStudentNum());
                                        // Every class row starts unchecked.
                                        classInfo.setCheck(false);
                                        dataList.add(classInfo);
                                    }
                                    objBean.setSchoolTitle(resultMode.getObj().getKindergartenName());
                                    objBean.setObjBeanList(dataList);
                                    mList.add(objBean);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (mList.size() > 0)
                            {
                                llAetGLayoutEmpty.setVisibility(View.GONE);
                            } else
                            {
                                llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                        } catch (JsonSyntaxException e)
                        {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg)
                    {
                        // On failure the lists are not touched, so rows from an earlier successful
                        // fetch stay on screen and only the message is toasted.
                        stopRefresh();
                        ToastUtils.showShort(msg);
                        getLoading().closeLoading();
                    }
                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                        // closeLoading is reached from success, failure and completion, so a
                        // second call after onSuccess is expected here.
                        getLoading().closeLoading();
                    }
                });
    }
}
