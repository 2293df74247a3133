/*
 * Lists chat groups matching the search text, page by page, and lets the user open a group or ask
 * to join one. getListData sends the search box text, user id and page number; a page-1 answer
 * replaces the list and later pages append. Refresh, load-more, the search key, emptying the box
 * and a successful join all come back through getListData with the page reset or advanced. A join
 * tap stores the tapped group's id and flags in fields, then either joins through the server or
 * opens a JoinGroupDialog. Its callbacks lead to applyJoinGroup (pay) or to joinGroup with the
 * typed password.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.ChatGroupAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.GroupList;
import com.video.yx.im.view.JoinGroupDialog;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.KeyboardUtils;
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

public class SearchGroupActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, JoinGroupDialog.OnPayClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Shared with ChatGroupAdapter, so item positions from the adapter index straight into this
     * list.
     */
    private List<GroupList.ObjBean> groupList = new ArrayList<>();
    private ChatGroupAdapter adapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * One-based page for paging; onLoadMore advances it before asking, and a failed later page
     * steps it back.
     */
    private int page = 1;//页码

    /**
     * Set by the join tap and read later by applyJoinGroup and joinGroup, including from dialog
     * callbacks.
     */
    public String groupId;
    private int isCharge;
    private int isPass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group;
    }

    @Override
    protected void initView() {
        // Views must be bound here, before any of the fields below are used.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ChatGroupAdapter(this, groupList);
        recyclerView.setAdapter(adapter);
        // The first page loads as soon as the view is set up, with whatever text the search box
        // holds.
        getListData(page);
        adapter.setOnItemClickListener(new ChatGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchGroupActivity.this, GroupDetailActivity.class);
                intent.putExtra("groupId", groupList.get(position).getGroupId());
                startActivity(intent);
            }

            @Override
            public void onJoinClick(View view, GroupList.ObjBean bean) {

                groupId = bean.getGroupId();
                isCharge = bean.getIsCharge();
                isPass = bean.getIsPass();
                // Values other than 0, 1 and 2 do nothing.
                switch (bean.getIsInGroup()) {
                    case 0://没有
                        if (isCharge == 0 && isPass == 0) {
                            joinGroup("");
                        } else {
                            if (bean.getIsCharge() == 0) {
                                joinGroup("");
                            } else {
                                showPayDialog(bean.getChargePeas());
                            }
                            if (bean.getIsPass() == 0) {
                                joinGroup("");
                            } else {
                                showPwdDialog();
                            }
                        }
                        break;
                    case 1://是
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_enter_group));
                        break;
                    case 2://审核中
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_sga_shz));
                        break;
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH: pressing search restarts at page 1 and hides
                // the keyboard. Returning false leaves the default key handling in place.
                if (actionId == 3) {
                    page = 1;
                    keyword = et_search.getText().toString().trim();
                    getListData(page);
                    KeyboardUtils.hideSoftInput(et_search);
                }
                return false;
            }
        });

        //获取搜索信息
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;

                keyword = et_search.getText().toString().trim();

                // Emptying the box reloads the full list from page 1; typing text does not search
                // until the search key is pressed.
                if (keyword.equals("")){
                    getListData(page);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 3) {
                    page = 1;
                    keyword = et_search.getText().toString().trim();
                    getListData(page);
                    KeyboardUtils.hideSoftInput(et_search);
                }
                return false;
            }
        });
    }

    /**
     * 加群申请
     */
    private void applyJoinGroup() {
        // Asks the IM SDK's TIMGroupManager to apply, with the user's nickname plus a fixed string
        // as the message. Success reloads page 1; an error toasts the SDK's message.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_gda_apply_add_group), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess() {
                page = 1;
                getListData(page);
            }
        });
    }

    /**
     * Overwritten by every listener and again inside getListData, which reads the box itself.
     */
    private String keyword = "";
    // The list is asked for on opening and again on a search, and a list of all groups answers slower
    // than a narrow search: only the latest ask's answer is shown.
    private int listAsks = 0;

    private void getListData(int page) {
        // Stamps this ask with a new number so its answer can be matched. For example, opening
        // sends ask 1 and a search sends ask 2; if ask 1 answers afterwards, 1 != 2 and its answer
        // is dropped.
        final int ask = ++listAsks;
        // The request sends the box text as it stands, untrimmed.
        keyword = et_search.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("groupOther", keyword);
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> map1 = RequestUtil.getRequestData(map, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map1));
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(ImServiceApi.class)
                .searchGroupnew(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupList>() {
            @Override
            public void onSuccess(GroupList group) {
                if (ask != listAsks) return;
                try {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    switch (group.getStatus()) {
                        case "200":
                            // Here page is the method parameter captured by the callback, not the
                            // field. Page 1 replaces the list and later pages append.
                            if (page == 1) {
                                groupList.clear();
                            }
                            groupList.addAll(group.getObj());
                            adapter.notifyDataSetChanged();
                            break;
                        // Any status other than "200" clears the list on page 1, toasts the
                        // message and marks no more data, so load-more stops offering pages.
                        default:
                            if (page == 1) {
                                groupList.clear();
                            }
                            ToastUtils.showShort(group.getMsg());
                            adapter.notifyDataSetChanged();
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the latest ask, and only for a later page, steps the field back. For
                // example, load-more moves 3 to 4; a failure sets it back to 3, so the next
                // load-more asks for page 4 again.
                if (ask == listAsks && page > 1) {
                    SearchGroupActivity.this.page = page - 1;
                }
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 加群申请
     */
    private void joinGroup(String password) {
        // The charge flag is sent as "0", and the password typed in the password dialog (empty from a
        // join tap), so this path covers free groups, open or with a password.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userId", AccountUtils.getUerId());//用户ID
        mapParams.put("groupId", groupId);//群ID
        // A non-empty password is sent as isPass "1", an empty one as "0".
        mapParams.put("isPass", password.isEmpty() ? "0" : "1");//是否需要加群密码
        mapParams.put("password", password);//加群密码
        mapParams.put("isCharge", "0");//是否收费
        mapParams.put("statue", "0");
        Map<String, Object> mapData = RequestUtil.getRequestData(mapParams, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapData));
        Observable objectObservable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(ImServiceApi.class)
                .applyNewGroup(body);
        HttpManager.get().subscriber(objectObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject root = null;
                try {
                    root = new JSONObject(response);
                    String code = root.getString("status");
                    String msg = root.getString("msg");
                    switch (code) {
                        // On "200" the message is toasted and page 1 is reloaded, so the list
                        // shows the group's current state.
                        case "200":
                            ToastUtils.showErrorCode(msg);
                            page = 1;
                            getListData(page);
                            break;
                        default:
                            // Other statuses only toast the message; a body lacking "status" or
                            // "msg" throws JSONException, which is caught and printed.
                            ToastUtils.showErrorCode(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Transport failures are ignored here: no toast and no reload.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getListData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared right away, so it stays empty until the page-1 answer arrives.
        groupList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getListData(page);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //显示付费的 Dialog 框
    private void showPayDialog(int chargePeas) {
        // The pay dialog is built with the group's charge and 1, the password dialog with 0 and 0;
        // the listener is assigned after show, and clicks reach this activity through it.
        JoinGroupDialog dialog = new JoinGroupDialog(this, chargePeas, 1);
        dialog.show();
        dialog.mListener = this;
    }

    //显示输入密码 Dialog 框
    private void showPwdDialog() {
        JoinGroupDialog dialog = new JoinGroupDialog(this, 0, 0);
        dialog.show();
        dialog.mListener = this;
    }

    @Override
    public void onPayClick() {
        applyJoinGroup();
    }

    @Override
    public void onPwdClick(String pwd) {
        joinGroup(pwd);
    }
}
