/*
 * Lets the user search for groups by name or number and join them. The search button checks the
 * keyword, hides the keyboard and calls search, which posts the keyword to searchGroupnew and
 * replaces groupList. Tapping join stores the row's group id in groupId, then either shows a
 * toast, joins directly through the server, or opens JoinGroupDialog. The dialog calls back
 * onPayClick, which sends an IM SDK application, or onPwdClick, which joins through the server
 * with the password. A successful server join reruns the search so the row's membership flag is
 * refreshed.
 */
package com.video.yx.im.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.im.activity.GroupDetailActivity;
import com.video.yx.im.adapter.ChatGroupAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.GroupList;
import com.video.yx.im.view.JoinGroupDialog;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 找群：按群名或群号搜索（searchGroupnew）；点一行看群详情，免费无密码的群直接加入，
 * 收费的群先确认付费再向群主申请，有密码的群输入密码后带着密码加入
 */
public class SearchGroupFragment extends BaseFragment implements JoinGroupDialog.OnPayClickListener {

    /**
     * Rows shown by ChatGroupAdapter; each search clears and refills this list in place.
     */
    private final List<GroupList.ObjBean> groupList = new ArrayList<>();
    private ChatGroupAdapter adapter;
    private EditText etSearch;
    private View isnull;
    /**
     * Group picked by the last join tap. joinGroup and applyJoinGroup read it later, so it must be
     * set before the dialog callbacks fire.
     */
    private String groupId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_search_group;
    }

    @Override
    protected void initView() {
        // Views are looked up by id on the fragment's view rather than bound.
        etSearch = (EditText) view.findViewById(R.id.et_search_group);
        isnull = view.findViewById(R.id.ll_search_group_empty);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatGroupAdapter(getActivity(), groupList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChatGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                intent.putExtra("groupId", groupList.get(position).getGroupId());
                startActivity(intent);
            }

            @Override
            public void onJoinClick(View v, GroupList.ObjBean bean) {
                groupId = bean.getGroupId();
                // isInGroup values 1 and 2 each stop with a toast; any other value falls through
                // to the charge and password checks.
                if (bean.getIsInGroup() == 1) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_enter_group));
                } else if (bean.getIsInGroup() == 2) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_sga_shz));
                } else if (bean.getIsCharge() == 0 && bean.getIsPass() == 0) {
                    joinGroup("");
                } else {
                    // For charged or password-protected groups, the dialog gets the price in
                    // chargePeas and a flag: 1 when the group is charged, 0 otherwise, so a
                    // password-only group gets 0.
                    JoinGroupDialog dialog = new JoinGroupDialog(getActivity(), bean.getChargePeas(), bean.getIsCharge() == 1 ? 1 : 0);
                    dialog.show();
                    // The listener is assigned after show(); the dialog's buttons call onPayClick
                    // or onPwdClick on this fragment.
                    dialog.mListener = SearchGroupFragment.this;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.tv_search_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString().trim();
                // Blank or whitespace-only input shows a prompt and sends nothing.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_search_content));
                    return;
                }
                KeyboardUtils.hideSoftInput(etSearch);
                search(keyword);
            }
        });
    }

    private void search(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupOther", keyword);
        map.put("userId", AccountUtils.getUerId());
        // The extra argument 1 selects getRequestData's page variant, the same overload that
        // ImRequest.body(params, page) uses.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<GroupList> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).searchGroupnew(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupList>() {
            @Override
            public void onSuccess(GroupList result) {
                // When the empty-state view is null, the result is dropped without touching the
                // list.
                if (isnull == null) return;
                groupList.clear();
                // The list is cleared first, so a non-200 status or a null obj shows the empty
                // view.
                if ("200".equals(result.getStatus()) && result.getObj() != null) groupList.addAll(result.getObj());
                adapter.notifyDataSetChanged();
                isnull.setVisibility(groupList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void joinGroup(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("groupId", groupId);
        // isPass follows the password: "" gives "0", and "1234" gives "1". The password itself is
        // sent either way.
        map.put("isPass", password.isEmpty() ? "0" : "1");
        map.put("password", password);
        // isCharge is always "0" here. statue "0" marks a self-application; charged groups go
        // through applyJoinGroup instead.
        map.put("isCharge", "0");
        map.put("statue", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).applyNewGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    // The server's msg is shown whatever the status. Only status "200" reruns the
                    // search with the current trimmed box text, so isInGroup is refreshed.
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) search(etSearch.getText().toString().trim());
                } catch (Exception e) {
                    // If the response is not JSON, the constructor throws before any toast, and
                    // the error is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void applyJoinGroup() {
        // The application goes through the IM SDK, not the server. Its wording is the user's
        // nickname followed by a string resource.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_gda_apply_add_group), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_sgf_apply_sent));
            }
        });
    }

    @Override
    public void onPayClick() {
        // Confirming payment in the dialog leads to an SDK application, not a server join.
        applyJoinGroup();
    }

    @Override
    public void onPwdClick(String pwd) {
        // The password from the dialog goes to joinGroup, which sets isPass "1" when the password
        // is non-empty.
        joinGroup(pwd);
    }
}
