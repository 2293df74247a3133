/*
 * Loads one class's student roster from the teacher API, shows it as a checkable list, and returns
 * the chosen students' ids to the calling screen. initView reads the intent extras, hides the
 * select-all and confirm buttons, and builds the list; it then calls getData, whose success
 * callback refills mList and restores any preselection. Item taps and the select-all button flip
 * the check flag on the shared mList entries. They keep the select-all label in step, and that
 * label's text also serves as the all-selected state. Confirm joins the checked babyIds with
 * commas and finishes with result code 101.
 */
package com.video.yx.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.video.yx.edu.teacher.adapter.SelectStudentAdapter;
import com.video.yx.edu.teacher.mode.ClassAddressBookInfo;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级学生
 */
public class SelectStudentActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.rcv_atcS_list)
    RecyclerView rcvAetGList;
    @BindView(R.id.sl_atcS_layout)
    SmartRefreshLayout slAetGLayout;
    @BindView(R.id.ll_atcS_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;
    @BindView(R.id.tv_atcS_title)
    TextView tvAetGTitle;
    @BindView(R.id.tv_atcS_className)
    TextView tvAtcSClassName;
    @BindView(R.id.tv_atcS_schoolName)
    TextView tvAtcSSchoolName;
    @BindView(R.id.tv_atcS_chooseAll)
    TextView tvAtcSChooseAll;
    @BindView(R.id.tv_atcS_confirm)
    TextView tvAtcSConfirm;
    Unbinder unbinder;

    private SelectStudentAdapter adapter;
    /**
     * The adapter is given this list once, so it is only ever cleared and refilled in place, never
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> mList;
    private String classId;
    /**
     * Reused buffer for the comma-joined id string; it is emptied at each confirm.
     */
    private StringBuffer sb;
    /**
     * When true, every loaded student starts checked, and studentId is then ignored.
     */
    private boolean isCheck = false;
    /**
     * Comma-separated ids to pre-check; getStringExtra yields null when the extra is absent, which
     * TextUtils.isEmpty in getData accepts.
     */
    private String studentId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_choose_student;
    }

    @Override
    protected void initView() {
        sb = new StringBuffer();
        classId = getIntent().getStringExtra("classId");
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        studentId = getIntent().getStringExtra("studentId");
        tvAetGTitle.setText("选择班级学生");
        // The two buttons stay hidden until a non-empty roster arrives, so confirm cannot be
        // pressed before data exists.
        tvAtcSChooseAll.setVisibility(View.GONE);
        tvAtcSConfirm.setVisibility(View.GONE);
        // The whole roster comes from one request, so pull-to-refresh and load-more are switched
        // off and onRefresh does nothing.
        slAetGLayout.setEnableRefresh(false);
        slAetGLayout.setEnableLoadMore(false);
        // The list and adapter must exist before getData, because its callback writes into mList
        // and notifies the adapter.
        initHotRecycleView();
        getData(classId, true);
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvAetGList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectStudentAdapter(this, mList);
        rcvAetGList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SelectStudentAdapter.OnItemClick() {
            @Override
            public void onItemClickView(int position) {
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    mList.get(position).setCheck(true);
                }
                // Counts the checked rows to set the label; e.g. 3 of 3 checked shows 取消全选, and 2
                // of 3 shows 全选. The i > 0 guard stops an empty list from reading as all selected.
                int i = 0;
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).isCheck()) {
                        i++;
                    }
                }
                if (i > 0 && i == mList.size()) {
                    tvAtcSChooseAll.setText("取消全选");
                } else {
                    tvAtcSChooseAll.setText("全选");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_atcS_back, R.id.tv_atcS_chooseAll, R.id.tv_atcS_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_atcS_back://返回
                finish();
                break;
            case R.id.tv_atcS_chooseAll://全选
                // The label's current text decides the action, so these strings must match those
                // set in the item listener and in getData.
                if ("取消全选".equals(tvAtcSChooseAll.getText().toString())) {
                    for (int j = 0; j < mList.size(); j++) {
                        mList.get(j).setCheck(false);
                    }
                    tvAtcSChooseAll.setText("全选");
                } else {
                    for (int j = 0; j < mList.size(); j++) {
                        mList.get(j).setCheck(true);
                    }
                    tvAtcSChooseAll.setText("取消全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_atcS_confirm://确定
                int i = 0;
                // The buffer is reset so a second confirm press does not append to the ids of the
                // first.
                sb.setLength(0);
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).isCheck()) {
                        i++;
                        // Each id is followed by a comma; e.g. checked ids 5 and 9 give "5,9," and
                        // the substring below trims it to "5,9".
                        sb.append(mList.get(j).getBabyId() + ",");
                    }
                }
                // With at least one checked row the buffer ends in a comma, so cutting its last
                // character is always valid.
                if (i > 0) {
                    String substring = sb.toString().substring(0, sb.length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("student_all_id", substring);
                    intent.putExtra("classId", classId);
                    // studentAll tells the caller whether every listed student was chosen.
                    if (i == mList.size()) {
                        intent.putExtra("studentAll", true);
                    } else {
                        intent.putExtra("studentAll", false);
                    }
                    // The caller reads student_all_id, classId and studentAll under result code
                    // 101.
                    setResult(101, intent);
                    finish();
                } else {
                    ToastUtils.showShort("请选择学生");
                }
                break;
        }
    }

    /**
     * Ends any running refresh or load-more animation; the null check covers a layout that is no
     * longer bound.
     */
    private void stopRefresh() {
        if (slAetGLayout != null) {
            slAetGLayout.finishRefresh(true);
            slAetGLayout.finishLoadMore(true);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    /**
     * 获取班级通讯录列表
     */
    private void getData(String classId, boolean showProgress) {
        // Only the first load passes true here; the loading dialog is closed again in onSuccess,
        // onFailure and onComplete.
        if (showProgress){
            getLoading().showLoading();
        }
        // The request uses Constant.newbaseUrl and the shared request headers, and the response
        // arrives as a raw JSON string parsed below.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class).getClassAddressList(RequestUtil.getHeaders(), classId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    Log.e("devuser", "查询班级通讯录列表==" + s);
                    getLoading().closeLoading();
                    stopRefresh();
                    // Rows and the label are reset before parsing, so a reply without data leaves
                    // no stale rows or stale 取消全选 text.
                    mList.clear();
                    tvAtcSChooseAll.setText("全选");
                    Gson gson = new Gson();
                    ClassAddressBookInfo info = gson.fromJson(s, ClassAddressBookInfo.class);
                    // Only status 200 with a non-null obj fills the list; any other reply falls
                    // through to the empty view.
                    if (info != null && info.getStatus() == 200) {
                        ClassAddressBookInfo.ObjBean obj = info.getObj();
                        if (obj != null) {
                            tvAtcSClassName.setText(obj.getClassName());
                            tvAtcSSchoolName.setText("（" + obj.getKindergartenName() + ")");
                            List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> classAddressInfoDOList = obj.getClassAddressInfoDOList();
                            if (classAddressInfoDOList != null) {
                                mList.addAll(classAddressInfoDOList);
                            }
                        }
                    }
                    // Preselection runs after the list is filled, and isCheck takes priority over
                    // the id list.
                    if (isCheck) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(true);
                        }
                        tvAtcSChooseAll.setText("取消全选");
                    } else if (!TextUtils.isEmpty(studentId)) {
                        // Every student is compared with every passed id; ids that match no
                        // student are ignored.
                        String[] split = studentId.split(",");
                        for (int i = 0; i < mList.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                if (split[j].equals(mList.get(i).getBabyId())) {
                                    mList.get(i).setCheck(true);
                                }
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The buttons appear only when there are rows, so confirm on an empty list is
                    // never offered.
                    if (mList.size() > 0) {
                        llAetGLayoutEmpty.setVisibility(View.GONE);
                        tvAtcSChooseAll.setVisibility(View.VISIBLE);
                        tvAtcSConfirm.setVisibility(View.VISIBLE);
                    } else {
                        llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                        tvAtcSChooseAll.setVisibility(View.GONE);
                        tvAtcSConfirm.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the list keeps its prior contents, and the server message is shown as
                // a toast.
                getLoading().closeLoading();
                stopRefresh();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * Required by OnRefreshListener, but never triggered because refresh is disabled in initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
