/*
 * Bottom-sheet dialog that lists the groups returned for an anchor and lets the user apply to join
 * one. The constructor builds the dialog and starts the group-list request with status "1", so the
 * data may still be loading when showDialog is called. dataList belongs to this class and is
 * handed to the adapter by reference. A successful response clears that same list and, on status
 * 200, refills it before notifying the adapter, so the list must be changed in place and never
 * reassigned. Tapping a row sends a join request for that group and closes the dialog without
 * waiting for the reply.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.EducationJoinGroupAdapter;
import com.video.yx.trtc.bean.EduGroupInfo;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's row callback, so row taps come back to onItemClick with the adapter
 * position.
 */
public class EducationJoinGroupDialog implements EducationJoinGroupAdapter.OnItemCancelClick{

    private Activity activity;
    private Dialog dialog;
    /**
     * Backing list shared with the adapter, which keeps reading this same object, so refreshes
     * mutate it rather than replace it.
     */
    private List<EduGroupInfo.ObjBean> dataList;

    /**
     * Both view fields stay null until ButterKnife.bind runs in initDialog, and they are nulled
     * again by the binding's unbind.
     */
    @BindView(R.id.rv_dleG_recyclerView)
    RecyclerView rvDlJlRecyclerView;

    @BindView(R.id.rl_dleG_empty)
    RelativeLayout rlDlJlEmpty;

    private EducationJoinGroupAdapter adapter;
    /**
     * Anchor whose groups are listed; it is passed unchanged to the list request.
     */
    private String anchorId;

    public EducationJoinGroupDialog(Activity context,String anchorId) {
        this.activity = context;
        this.anchorId = anchorId;
        initDialog();
    }

    /**
     * Creates the Dialog only when none exists, but inflates and binds a fresh layout and starts a
     * new list request on every call.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_edu_group, null);

        // Must run before any use of the @BindView fields below; without it rvDlJlRecyclerView is
        // null and setAdapter throws.
        ButterKnife.bind(this, view);


        dialog.setContentView(view);

        // Created before the adapter because the adapter is given this exact reference.
        dataList = new ArrayList<>();

        adapter = new EducationJoinGroupAdapter(dataList,activity,this);
        rvDlJlRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDlJlRecyclerView.setLayoutManager(linearLayoutManager);
        adapter.notifyDataSetChanged();

        // setContentView must come first: a view inflated with a null root has no layout params
        // until the dialog window gives it some, and then this read returns null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        params.height = LKScreenUtil.dp2px(300);
        view.setLayoutParams(params);
        // Anchors the window to the bottom edge with the slide animation; a touch outside cancels
        // it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);


        initListenter();

        // Runs at construction time, before the dialog is ever shown.
        getGroupData("1",anchorId);
    }


    /**
     * Builds the list call through LiveService with the shared headers, then subscribes via
     * HttpManager; the callbacks own every update to dataList and the empty view.
     */
    private void getGroupData(String status,String anchorId) {
        Observable<String> groupListByAnchorId = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getGroupListByAnchorId(RequestUtil.getHeaders(),status,anchorId);
        HttpManager.get().subscriber(groupListByAnchorId,new SimpleObserver<String>(){
            @Override
            public void onSuccess(String result) {

                Log.e("EduGroup","result数据---=="+result);

                try {
                    // Cleared before parsing, so a response whose status is not 200 ends with an
                    // empty list and the empty layout shown.
                    dataList.clear();
                    EduGroupInfo eduGroupInfo = new Gson().fromJson(result, EduGroupInfo.class);
                    // Status is compared as an int; any other value shows the server's msg as a
                    // toast instead of data.
                    if (200 == eduGroupInfo.getStatus()){
                        dataList.addAll(eduGroupInfo.getObj());
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showShort(eduGroupInfo.getMsg());
                    }
                    adapter.notifyDataSetChanged();
                    // Only the empty layout is toggled: 0 groups shows it, 3 groups hides it, and
                    // the recycler itself is never hidden.
                    if (dataList.size() == 0){
                        rlDlJlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlDlJlEmpty.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String result) {
                Log.e("EduGroup","onFailure---=="+result);
                ToastUtils.showShort(result);
                if (dataList.size() == 0){
                    rlDlJlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlDlJlEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @OnClick({R.id.iv_dleG_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_dleG_back:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    private void initListenter(){
    }

    /**
     * Returns without showing once the hosting activity is destroyed.
     */
    public void showDialog(){
        if (activity.isDestroyed()){
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            initDialog();
        }
    }

    /**
     * The isShowing check makes repeated calls harmless, for example a back tap after a row tap.
     */
    public void dismissDialog(){
        if (activity.isDestroyed()){
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position < dataList.size()){
            joinEduGroupInfo(dataList.get(position).getId());
        }
        dismissDialog();
    }

    /**
     * Posts a JSON body such as {"groupId":"12","statue":"7"} to applyGroup. optString turns a
     * numeric status of 200 into "200" and turns a missing key into "", which then counts as a
     * failure.
     */
    private void joinEduGroupInfo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId",id);
        params.put("statue","7");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(params));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .applyGroup(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("RxAndroid", " === getLoveGroupInfo == onSuccess ===" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    // Status "200" shows a fixed success toast; any other status shows the
                    // server's msg.
                    if ("200".equals(status)){
                        ToastUtils.showShort("进群成功");
                    }else {
                        ToastUtils.showShort(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

    // A network failure is only logged and the user sees no message.
    @Override
    public void onFailure(int code, String result) {
        Log.e("RxAndroid", " === getLoveGroupInfo == onFailure ===" + result);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
});
    }
}
