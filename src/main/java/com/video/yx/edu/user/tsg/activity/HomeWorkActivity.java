/*
 * Shows one child's homework list, loaded page by page from the server. At startup it fetches the
 * account's children, selects the first one and requests page 1. The "more" button opens a picker,
 * and the child picked there replaces the current one and reloads the list. Pull-to-refresh resets
 * the shared page counter to 1 and load-more increments it; both feed getData, which replaces or
 * appends rows in the list the adapter reads. Tapping submit on a row posts an empty answer and,
 * on success, marks that row's status as "1".
 */
package com.video.yx.edu.user.tsg.activity;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.adapter.HomeWorkAdapter;
import com.video.yx.edu.user.tsg.mine.ChangeBabyActivity;
import com.video.yx.edu.user.tsg.mode.HomeWorkInfo;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 作业界面
 */

public class HomeWorkActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Header title, rewritten with the selected child's name each time a child is chosen.
     */
    @BindView(R.id.tv_aeuW_title)
    TextView tvAeuW_Title;
    /**
     * Child-switch button, made visible only when the server returns more than one child.
     */
    @BindView(R.id.tv_aeuW_rightMore)
    TextView tvAeuW_RightMore;
    @BindView(R.id.rcv_aeuW_list)
    RecyclerView rcvAeuW_List;
    @BindView(R.id.sl_aeuW_layout)
    SmartRefreshLayout slAeuW_Layout;
    /**
     * Placeholder shown when homeWorkList is empty after a load and hidden otherwise.
     */
    @BindView(R.id.ll_aeuW_layoutEmpty)
    LinearLayout llAeuW_LayoutEmpty;
    Unbinder unbinder;

    /**
     * Children from the last child-list response; cleared before each refill and passed whole to
     * the picker as an intent extra.
     */
    private List<QvList.ObjBean> babyList = new ArrayList<>();
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps reading the same instance.
     */
    private List<HomeWorkInfo.ObjBean> homeWorkList;
    private HomeWorkAdapter adapter;
    /**
     * One-based page counter; load-more raises it before the request, and the callbacks step it
     * back when that page fails.
     */
    private int page = 1;

    /**
     * Currently selected child; while it is null or empty, getData makes no request and only
     * updates the empty view.
     */
    private String babyId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_user_work;
    }

    @Override
    protected void initView() {
        slAeuW_Layout.setOnRefreshListener(this);
        slAeuW_Layout.setOnLoadMoreListener(this);
        // The adapter and homeWorkList must exist before the child-list callback runs, because
        // that callback calls getData, which writes into the list.
        initHotRecycleView();
        getBabyListData();

    }

    @Override
    protected void initListener() {

    }

    /**
     * The back arrow and the child-switch text both reach this handler through the click bindings.
     */
    @OnClick({R.id.iv_aeuW_back, R.id.tv_aeuW_rightMore})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_aeuW_back) {
            finish();
        } else if (id == R.id.tv_aeuW_rightMore) {
            Intent intent = new Intent();
            intent.setClass(HomeWorkActivity.this, ChangeBabyActivity.class);
            intent.putExtra("babyList", (Serializable) babyList);
            // Request code 100 is matched in onActivityResult to read back the chosen child.
            startActivityForResult(intent, 100);
        }
    }

    private void initHotRecycleView() {
        homeWorkList = new ArrayList<>();
        rcvAeuW_List.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeWorkAdapter(this, homeWorkList);
        rcvAeuW_List.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeWorkAdapter.OnItemHomeClick() {
            @Override
            public void onItemSubmitClickView(int position) {
                // The loading indicator shown here is closed by the callbacks in saveUserHomeWork.
                getLoading().showLoading();
                HomeWorkInfo.ObjBean entity = homeWorkList.get(position);
                // The position indexes homeWorkList directly; content and photo are sent as empty
                // strings.
                saveUserHomeWork(position, entity.getId(), entity.getHomeworkId(), "", "");
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page goes from 2 to 3 before the request; if page 3 fails or returns a non-200
        // status, getData's callbacks set it back to 2, so the next load-more asks for 3 again.
        page++;
        getData(false, babyId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Passes false so no loading dialog appears; the refresh header already shows progress.
        getData(false, babyId, page);
    }

    /**
     * The null check covers callbacks that arrive after unbind has cleared the layout field.
     */
    private void stopRefresh() {
        if (slAeuW_Layout != null) {
            slAeuW_Layout.finishRefresh(true);
            slAeuW_Layout.finishLoadMore(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellations and other request codes are ignored, and a missing extra keeps the current
        // child.
        if (RESULT_OK == resultCode && null != data && 100 == requestCode) {
            QvList.ObjBean intentBabyObj = (QvList.ObjBean) data.getSerializableExtra("intentBabyObj");
            if (null == intentBabyObj) return;
            babyId = intentBabyObj.getBabyId();
            String nickName = intentBabyObj.getName();
            tvAeuW_Title.setText(nickName + " " + "的家庭作业");
            // A new child starts from page 1, which makes getData clear the old rows before adding
            // new ones.
            page = 1;
            getData(true, babyId, page);
        }
    }

    /**
     * The flag only controls the loading dialog; the page parameter shadows the field and is
     * captured by the callbacks so they can compare it with the field later.
     */
    private void getData(boolean getData, String babyId, int page) {
        // With no child there is nothing to request, so any running refresh or load-more is
        // finished and the empty view is synced with the rows already listed.
        if (TextUtils.isEmpty(babyId)) {
            stopRefresh();
            if (homeWorkList.size() > 0) {
                llAeuW_LayoutEmpty.setVisibility(View.GONE);
            } else {
                llAeuW_LayoutEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (getData) getLoading().showLoading();//不自动刷新的请求需要显示load
        Observable<String> bookCode = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getBabyHomework(RequestUtil.getHeaders(), babyId, page);
        HttpManager.get().subscriber(bookCode, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String baseResponse) {
                stopRefresh();
                getLoading().closeLoading();
                Log.e("devtag", "学生查询自己需要做的作业列表==" + baseResponse);
                try {
                    HomeWorkInfo homeWorkInfo = new Gson().fromJson(baseResponse, HomeWorkInfo.class);
                    // Data is applied only for status 200; page 1 clears first, so a refresh
                    // replaces the rows instead of appending to them.
                    if (homeWorkInfo != null && 200 == homeWorkInfo.getStatus()) {
                        if (null != homeWorkInfo.getObj()) {
                            if (page == 1) {
                                homeWorkList.clear();
                            }
                            if (homeWorkInfo.getObj() != null) {
                                homeWorkList.addAll(homeWorkInfo.getObj());
                            }
                        }
                    } else if (page > 1 && HomeWorkActivity.this.page == page) {
                        HomeWorkActivity.this.page = page - 1;
                    }
                    // Runs for both 200 and non-200 responses, so the list and the empty view
                    // always match the current rows.
                    adapter.notifyDataSetChanged();
                    if (homeWorkList.size() > 0) {
                        llAeuW_LayoutEmpty.setVisibility(View.GONE);
                    } else {
                        llAeuW_LayoutEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                stopRefresh();
                // Same guarded rollback as the non-200 branch in onSuccess.
                if (page > 1 && HomeWorkActivity.this.page == page) {
                    HomeWorkActivity.this.page = page - 1;
                }
                getLoading().closeLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * Loads the children linked to the account; the first one becomes the selected child and
     * triggers the first homework load.
     */
    private void getBabyListData() {
        getLoading().showLoading();
        Observable<String> rxObservable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getBookCode(RequestUtil.getHeaders());
        HttpManager.get().subscriber(rxObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String baseResponse) {
                getLoading().closeLoading();
                // The list is cleared before parsing, so a malformed response leaves the picker
                // with no children.
                babyList.clear();
                QvList qvList;
                try {
                    qvList = new Gson().fromJson(baseResponse, QvList.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (qvList != null && qvList.getStatus() == 200) {
                    if (null != qvList.getObj()) {
                        babyList.addAll(qvList.getObj());
                    }
                    // Example: two children select the first, fetch page 1 with the dialog and
                    // show the switch button. One child is selected with the button hidden. None
                    // shows a toast and leaves the homework list empty.
                    if (babyList.size() > 0) {//有小孩信息，赋初值
                        babyId = babyList.get(0).getBabyId();
                        String nickName = babyList.get(0).getName();
                        tvAeuW_Title.setText(nickName + " " + "的家庭作业");
                        page = 1;
                        getData(true, babyId, page);
                    } else {
                        ToastUtils.showShort("您还未添加宝宝信息");
                    }
                    if (babyList.size() > 1) {
                        tvAeuW_RightMore.setVisibility(View.VISIBLE);
                    } else {
                        tvAeuW_RightMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
                getLoading().closeLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * Posts the answer as a JSON body with id, homeworkId, content and photo. pos must still point
     * at the same row when the response arrives, because success updates homeWorkList.get(pos).
     */
    public void saveUserHomeWork(final int pos, String id, String homeworkId, String content, String photo) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("homeworkId", homeworkId);
        params.put("content", content);
        params.put("photo", photo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(params));
        Observable<String> postJson = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).saveUserHomework(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(postJson, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String baseResponse) {
                try {
                    getLoading().closeLoading();
                    JSONObject jsonObject = new JSONObject(baseResponse);
                    // optInt returns 0 when status is missing, so such a response falls into the
                    // message branch.
                    if (200 == jsonObject.optInt("status")) {
                        ToastUtils.showShort("提交成功");
                        // Marks the row locally instead of reloading the page from the server.
                        homeWorkList.get(pos).setStatus("1");
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
                getLoading().closeLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });

    }

}
