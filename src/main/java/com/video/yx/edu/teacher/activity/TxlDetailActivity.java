/*
 * Shows one class's contact list. The class id comes from the launching intent, and the contacts
 * are fetched from the server. The header texts and a list of contacts are filled from the reply,
 * and tapping a contact row dials that contact's phone. initView builds the list and adapter, then
 * starts the first request. Both the first load and pull-to-refresh go through getData, which
 * clears and refills the shared mList in place. The adapter holds that same list instance, so one
 * notify is enough to show the new rows.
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
import com.video.yx.edu.teacher.adapter.TxlDetailAdapter;
import com.video.yx.edu.teacher.mode.ClassAddressBookInfo;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TxlDetailActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.rcv_attD_list)
    RecyclerView rcvAttDList;
    @BindView(R.id.sl_attD_layout)
    SmartRefreshLayout slAttDLayout;
    @BindView(R.id.ll_attD_layoutEmpty)
    LinearLayout llAttDLayoutEmpty;
    @BindView(R.id.tv_attD_total)
    TextView tvAttDTotal;
    @BindView(R.id.tv_attD_className)
    TextView tvAttDClassName;
    @BindView(R.id.tv_attD_schoolName)
    TextView tvAttDSchoolName;
    @BindView(R.id.tv_attD_teacherName)
    TextView tvAttDTeacherName;
    Unbinder unbinder;
    /**
     * Read once from the "classId" intent extra and sent unchanged with every request, including
     * refreshes; it is null if the extra was not supplied.
     */
    private String classId;
    /**
     * The same instance is handed to the adapter, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> mList;
    private TxlDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tea_txl_detail;
    }

    @Override
    protected void initView() {
        classId = getIntent().getStringExtra("classId");
        slAttDLayout.setOnRefreshListener(this);
        slAttDLayout.setEnableLoadMore(false);
        // Must run before getData, because the response callback clears mList and notifies the
        // adapter, and both must already exist.
        initHotRecycleView();
        getData(classId, true);
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvAttDList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TxlDetailAdapter(this, mList);
        rcvAttDList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new TxlDetailAdapter.OnItemClick() {
            @Override
            public void onItemClickView(int position) {
                Log.e("devtag", "result==77777777");
                // position is the row the adapter reports for the click; the phone number is taken
                // from that entry of mList.
                DeviceUtils.callPhone(TxlDetailActivity.this, mList.get(position).getTelphone());
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_attD_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_attD_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes false so the loading dialog is not shown on top of the refresh header; the first
        // load in initView passes true.
        getData(classId, false);
    }

    private void stopRefresh() {
        // Guards against the response arriving after the bound views have been cleared.
        if (slAttDLayout != null) {
            slAttDLayout.finishRefresh(true);
            slAttDLayout.finishLoadMore(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the back button to onClickView; without it those
        // fields stay null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    private void getData(String classId, boolean isLoading) {
        if (isLoading) {
            // The blocking loading dialog appears only when the caller asks for it.
            getLoading().showLoading();
        }

        // Builds the request against Constant.newbaseUrl, with the common request headers and the
        // class id.
        Observable tagListInfo = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getClassAddressList(RequestUtil.getHeaders(), classId);
        HttpManager.get().subscriber(tagListInfo, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Loading and refresh indicators are stopped before parsing, so a parse error
                // cannot leave them spinning.
                getLoading().closeLoading();
                stopRefresh();
                Log.e("devtag", "查询班级通讯录列表==" + result);
                // Cleared before parsing, so an old result never survives a new reply: a non-200
                // status, a null obj or bad JSON all end with an empty list and the empty-state
                // layout.
                mList.clear();
                try {
                    Gson gson = new Gson();
                    ClassAddressBookInfo info = gson.fromJson(result, ClassAddressBookInfo.class);
                    // Header texts change only on status 200 with a non-null obj; otherwise they
                    // keep whatever they showed before.
                    if (info != null && info.getStatus() == 200) {
                        ClassAddressBookInfo.ObjBean obj = info.getObj();
                        if (obj != null) {
                            tvAttDClassName.setText(obj.getClassName());
                            tvAttDSchoolName.setText(obj.getKindergartenName());
                            tvAttDTeacherName.setText("班级老师：" + obj.getTeacherName());
                            // For example, studentNo 30 and parentNum 45 give "30名学生/45名家长".
                            tvAttDTotal.setText(obj.getStudentNo() + "名学生/" + obj.getParentNum() + "名家长");
                            List<ClassAddressBookInfo.ObjBean.ClassAddressInfoDOListBean> classAddressInfoDOList = obj.getClassAddressInfoDOList();
                            if (classAddressInfoDOList != null) {
                                mList.addAll(classAddressInfoDOList);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The empty-state layout follows the list size after the refill: hidden when
                    // there are rows, shown when there are none.
                    if (mList.size() > 0) {
                        llAttDLayoutEmpty.setVisibility(View.GONE);
                    } else {
                        llAttDLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    llAttDLayoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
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

}
