/*
 * Lets a teacher pick whole classes or individual students as homework recipients and returns the
 * choice to the caller. On start it loads the teacher's classes from the server into a single
 * school row, unless the caller passed an earlier selection under chooseData, which then replaces
 * the server rows so the earlier ticks reappear. Tapping a class opens SelectStudentActivity, and
 * its result writes a tick flag and comma-separated student ids back into the matching class.
 * Confirm turns each ticked class, or class with student ids, into a SubmitZyObj entry and returns
 * the entries with result code 101.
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
import com.video.yx.edu.teacher.adapter.ChooseClassAndStudentAdapter;
import com.video.yx.edu.teacher.mode.SchoolAndClassInfo;
import com.video.yx.edu.teacher.mode.SchoolClassObj;
import com.video.yx.edu.teacher.mode.SubmitZyObj;
import com.video.yx.edu.teacher.weiget.ChooseClassAndSchoolView;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：布置作业 选择班级和学生
 */
public class ChooseClassAndStudentActivity extends BaseActivity implements OnRefreshListener, ChooseClassAndSchoolView.OnItemClickListener {

    @BindView(R.id.tv_atcC_title)
    TextView tvAetGTitle;//标题
    @BindView(R.id.tv_atcC_chooseAll)
    TextView tvAtcCChooseAll;
    @BindView(R.id.rcv_atcC_list)
    RecyclerView rcvAetGList;
    @BindView(R.id.sl_atcC_layout)
    SmartRefreshLayout slAetGLayout;
    @BindView(R.id.ll_atcC_layoutEmpty)
    LinearLayout llAetGLayoutEmpty;
    Unbinder unbinder;

    /**
     * Rows shown by the adapter, which holds this same instance, so the code mutates it in place
     * and then calls notifyDataSetChanged instead of replacing it.
     */
    private List<SchoolAndClassInfo> mList;
    /**
     * Class entries of the server-built school row; this list becomes that row's objBeanList, so
     * it is cleared together with mList before each parse.
     */
    private List<SchoolAndClassInfo.ObjBean> dataList;
    private ChooseClassAndStudentAdapter adapter;

    /**
     * Rebuilt from scratch on every confirm tap.
     */
    private List<SubmitZyObj> zyDataList = new ArrayList<>();
    /**
     * Earlier selection handed in by the caller; while it holds entries it overrides the server
     * result in getData, and pull-to-refresh empties it so the next load shows server data.
     */
    private List<SchoolAndClassInfo> intentChooseList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_choose_class;
    }

    @Override
    protected void initView() {
        // The unchecked cast of the caller-supplied extra sits in a try; when the extra is absent
        // the field becomes null, and later code tests for null before use.
        try {
            intentChooseList = (List<SchoolAndClassInfo>) getIntent().getSerializableExtra("chooseData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAetGTitle.setText("选择班级学生");
        // Choose-all stays hidden until getData finds at least one row.
        tvAtcCChooseAll.setVisibility(View.GONE);
        slAetGLayout.setOnRefreshListener(this);
        // The whole list comes in one request, so only pull-to-refresh is enabled.
        slAetGLayout.setEnableLoadMore(false);
        initHotRecycleView();

        // The first load shows the loading dialog; refreshes call getData(false) and rely on the
        // pull indicator.
        getData(true);
    }

    @Override
    protected void initListener() {

    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        dataList = new ArrayList<>();

        rcvAetGList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseClassAndStudentAdapter(this, mList);
        adapter.setViewOnItemClickListener(this);
        rcvAetGList.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_atcC_back, R.id.tv_atcC_chooseAll, R.id.tv_atcC_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_atcC_back:
                finish();
                break;
            case R.id.tv_atcC_chooseAll:
                // Toggles on the button's current text: when it reads 取消全选 (cancel all) every
                // class is unticked, otherwise every class is ticked, and the text flips. Both
                // branches clear per-student ids, because a whole-class tick or untick replaces
                // any partial student pick.
                if ("取消全选".equals(tvAtcCChooseAll.getText().toString())) {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < mList.get(i).getObjBeanList().size(); j++) {
                            mList.get(i).getObjBeanList().get(j).setCheck(false);
                            mList.get(i).getObjBeanList().get(j).setStudentAllId("");
                        }
                    }
                    tvAtcCChooseAll.setText("全选");
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < mList.get(i).getObjBeanList().size(); j++) {
                            mList.get(i).getObjBeanList().get(j).setCheck(true);
                            mList.get(i).getObjBeanList().get(j).setStudentAllId("");
                        }
                    }
                    tvAtcCChooseAll.setText("取消全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_atcC_confirm:
                // Recipients are rebuilt from the current ticks each time, so earlier confirms
                // leave no stale entries.
                zyDataList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    List<SchoolAndClassInfo.ObjBean> list = mList.get(i).getObjBeanList();
                    for (int j = 0; j < list.size(); j++) {
                        // A ticked class is sent with an empty student list, which stands for the
                        // whole class.
                        if (list.get(j).isCheck()) {
                            String grId = list.get(j).getClassId();
                            String grName = list.get(j).getClassName();
                            SubmitZyObj info = new SubmitZyObj();
                            info.setClassName(grName);
                            info.setKindergartenId(grId);
                            List<SubmitZyObj.StudentInfo> studentList = new ArrayList<>();
                            info.setClasskindergartenDOList(studentList);
                            zyDataList.add(info);
                        } else {
                            // An unticked class counts only when students were chosen. For
                            // example, studentAllId "12,15" gives one entry with two StudentInfo
                            // items, ids 12 and 15. A class with neither a tick nor ids is
                            // skipped.
                            if (!TextUtils.isEmpty(list.get(j).getStudentAllId())) {
                                String grId = list.get(j).getClassId();
                                String grName = list.get(j).getClassName();
                                SubmitZyObj info = new SubmitZyObj();
                                info.setClassName(grName);
                                info.setKindergartenId(grId);
                                List<SubmitZyObj.StudentInfo> studentList = new ArrayList<>();
                                String[] studentA = list.get(j).getStudentAllId().split(",");
                                for (int k = 0; k < studentA.length; k++) {
                                    SubmitZyObj.StudentInfo info2 = new SubmitZyObj.StudentInfo();
                                    info2.setStudentId(studentA[k]);
                                    studentList.add(info2);
                                }
                                info.setClasskindergartenDOList(studentList);
                                zyDataList.add(info);
                            }
                        }
                    }
                }
                // When nothing is ticked and no students are chosen, a toast asks for a choice and
                // the screen stays open.
                if (zyDataList.size() == 0) {
                    ToastUtils.showShort("请选择班级或者学生");
                    return;
                }
                Intent intent = new Intent();
                // Recipients go back as JSON. The full rows, ticks included, are attached as a
                // Serializable of the same type that initView reads from chooseData.
                intent.putExtra("ZY_DATA_OBJ", GsonUtil.listToJson(zyDataList));
                intent.putExtra("listData", (Serializable) mList);
                // Result code 101 marks a confirmed selection; back finishes without setting a
                // result.
                setResult(101, intent);
                finish();
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Dropping the caller's selection makes the refresh show server data with all ticks
        // cleared.
        if (intentChooseList != null) {
            intentChooseList.clear();
        }
        getData(false);
    }

    private void stopRefresh() {
        // Skips when the layout field is null; passing true finishes both refresh and load-more as
        // successful.
        if (slAetGLayout != null) {
            slAetGLayout.finishRefresh(true);// 传入false表示刷新失败
            slAetGLayout.finishLoadMore(true);// 传入false表示刷新失败
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    //获取老师所教班级列表
    private void getData(boolean isShowLoad) {
        // isShowLoad is true only for the first load from initView.
        if (isShowLoad) {
            getLoading().showLoading();
        }
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TeacherApiService.class)
                .getTeacherClassList(RequestUtil.getHeaders());

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                // The loading and refresh indicators close before parsing, so they end even if
                // parsing throws.
                getLoading().closeLoading();
                stopRefresh();
                Log.e("ChooseClass", "查询老师的班级列表==" + response);
                try {
                    // Both lists are emptied before parsing; on malformed JSON the catch below
                    // therefore sees an empty mList and shows the empty view.
                    mList.clear();
                    dataList.clear();
                    SchoolClassObj request = new Gson().fromJson(response, SchoolClassObj.class);
                    // Data is built only for status 200 with a non-empty class list. Each class
                    // becomes an unticked ObjBean, and all of them go into one row titled with the
                    // school name.
                    if (request != null && request.getStatus() == 200) {
                        if (request.getObj() != null && request.getObj().getClasskindergartenDOList().size() > 0) {
                            SchoolAndClassInfo intoItem = new SchoolAndClassInfo();
                            for (int i = 0; i < request.getObj().getClasskindergartenDOList().size(); i++) {
                                SchoolClassObj.ObjBean.ClasskindergartenDOListBean gradeListBean = request.getObj().getClasskindergartenDOList().get(i);
                                SchoolAndClassInfo.ObjBean obj = new SchoolAndClassInfo.ObjBean();
                                obj.setClassId(gradeListBean.getClassId());
                                obj.setClassName(gradeListBean.getClassName());
                                obj.setParentNum(gradeListBean.getParentNum());
                                obj.setStudentNum(gradeListBean.getStudentNum());
                                obj.setCheck(false);
                                dataList.add(obj);
                            }
                            intoItem.setSchoolTitle(request.getObj().getKindergartenName());
                            intoItem.setObjBeanList(dataList);
                            mList.add(intoItem);
                        }
                    }
                    //初始班级中有选中的班级
                    if (intentChooseList != null && intentChooseList.size() > 0) {
                        mList.clear();
                        mList.addAll(intentChooseList);
                    }
                    adapter.notifyDataSetChanged();

                    // The empty view and the choose-all button swap visibility depending on
                    // whether any row exists.
                    if (mList.size() > 0) {
                        llAetGLayoutEmpty.setVisibility(View.GONE);
                        tvAtcCChooseAll.setVisibility(View.VISIBLE);
                    } else {
                        llAetGLayoutEmpty.setVisibility(View.VISIBLE);
                        tvAtcCChooseAll.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    llAetGLayoutEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                    tvAtcCChooseAll.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the rows stay as they were and the server message is shown.
                stopRefresh();
                ToastUtils.showShort(msg);
                getLoading().closeLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    //点击班级
    @Override
    public void onItemClick(SchoolAndClassInfo.ObjBean bean) {
        // Finds the tapped class by id and reads its state. A ticked class is passed on as fully
        // selected with no student ids; an unticked one passes its stored ids. The break leaves
        // only the inner loop, so if the id appears in several rows the last match decides.
        boolean isCheck = false;
        String studentAll = "";
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getObjBeanList().size(); j++) {
                if (bean.getClassId().equals(mList.get(i).getObjBeanList().get(j).getClassId())) {
                    if (mList.get(i).getObjBeanList().get(j).isCheck()) {
                        isCheck = true;
                        studentAll = "";
                    } else {
                        isCheck = false;
                        studentAll = mList.get(i).getObjBeanList().get(j).getStudentAllId();
                    }
                    break;
                }
            }
        }
        //跳转选择某个班级下的学生
        Intent intent = new Intent();
        // SelectStudentActivity receives the class id, the whole-class flag and the current
        // student ids; its answer arrives in onActivityResult.
        intent.putExtra("classId", bean.getClassId());
        intent.putExtra("isCheck", isCheck);
        intent.putExtra("studentId", studentAll);
        intent.setClass(mContext, SelectStudentActivity.class);
        startActivityForResult(intent, 100);
    }

    //点击全选
    @Override
    public void onCheckSelect(boolean isCheck, String classId) {
        // Called by the adapter when a class checkbox changes. The first class with that id takes
        // the new tick and loses its student ids, since a whole-class choice replaces individual
        // students.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getObjBeanList().size(); j++) {
                if (classId.equals(mList.get(i).getObjBeanList().get(j).getClassId())) {
                    mList.get(i).getObjBeanList().get(j).setCheck(isCheck);
                    mList.get(i).getObjBeanList().get(j).setStudentAllId("");
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared; any result with data, code 101 and a non-empty classId
        // updates the matching class.
        if (data == null) {
            return;
        }
        if (resultCode == 101) {
            String classId = data.getStringExtra("classId");
            if (TextUtils.isEmpty(classId)) {
                return;
            }
            // The picked student ids (comma-separated, as confirm later splits them) and the
            // whole-class flag go into the first class matching classId; an unknown id changes
            // nothing.
            String remarkId = data.getStringExtra("student_all_id");
            boolean isCheck = data.getBooleanExtra("studentAll", false);
            for (int i = 0; i < mList.size(); i++) {
                List<SchoolAndClassInfo.ObjBean> list = mList.get(i).getObjBeanList();
                for (int j = 0; j < list.size(); j++) {
                    if (classId.equals(list.get(j).getClassId())) {
                        mList.get(i).getObjBeanList().get(j).setCheck(isCheck);
                        mList.get(i).getObjBeanList().get(j).setStudentAllId(remarkId);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }
}
