/*
 * Searches users by a typed keyword through a paged JSON request and shows the results in a
 * refreshable list. From a row the user opens that person's profile, starts a one-to-one chat with
 * an existing friend, or sends a friend request through the Tencent IM SDK. The keyboard's search
 * action, the search button, pull-to-refresh and load-more all lead into getFriend, which rereads
 * the keyword from the text box on every call. The shared page counter and friendList drive
 * paging: page 1 replaces the list, later pages append, and a failed load steps page back. A
 * successful friend add resets to page 1 and reloads.
 */
package com.video.yx.im.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.im.adapter.UnFriendListAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.Unfriend;
import com.video.yx.im.view.AddFriendDialog;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.FastClickUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements both SmartRefresh listeners so this instance receives pull-down refresh and pull-up
 * load-more from refreshLayout, registered in initView.
 */
public class SearchFriendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private UnFriendListAdapter adapter;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.isnull)
    LinearLayout isnull;

    /**
     * Given to the adapter in initView and only changed in place with clear and addAll, each
     * change followed by notifyDataSetChanged.
     */
    private List<Unfriend.ListBean> friendList = new ArrayList<>();
    /**
     * One-based page number for the request. onLoadMore increments it before asking, and onFailure
     * steps it back when a page above 1 fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private String groupId = "";

    private static SearchFriendFragment instance;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The list container and the empty-state view both start hidden; the first search response
        // decides which one is shown.
        rl_list.setVisibility(View.GONE);
        isnull.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UnFriendListAdapter(getActivity(), friendList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UnFriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Both branches open the same profile screen; the only difference is that
                // personalType 1 is added when the tapped row is the current user.
                if (friendList.get(position).getUserId().equals(AccountUtils.getUerId())) {
                    intent.setClass(getActivity(), PersonalHomePageActivity.class);
                    intent.putExtra("personalType", 1);
                } else {
                    intent.setClass(getActivity(), PersonalHomePageActivity.class);
                }
                intent.putExtra("user_id", friendList.get(position).getUserId());
                mContext.startActivity(intent);
            }

            @Override
            public void onAddClick(View view, Unfriend.ListBean friend) {
                // Returns early when FastClickUtil reports a fast click, so that tap is ignored.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (friend.getUserId().equals(AccountUtils.getUerId())) {
                    ToastUtils.showShort(getString(R.string.str_gma_not_myself_friend));
                    return;
                }
                // Rows with isFriend 1 open a one-to-one chat after storing 1 under isGroup/mark
                // through SpUtils. Any other value opens AddFriendDialog, and the text confirmed
                // there becomes the request wording in addFriend.
                if (friend.getIsFriend() == 1) {
                    SpUtils.put(getActivity(), "isGroup", "mark", 1);
                    ChatActivity.startC2CChat(getActivity(), friend.getUserId(), friend.getNickName());
                } else {
                    AddFriendDialog dialog = new AddFriendDialog(getActivity());
                    dialog.setOnSureClickListener(new AddFriendDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(String des) {
                            addFriend(friend, des);
                        }
                    });
                    dialog.show();
                }

            }
        });

    }

    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. Returning false in every case leaves
                // the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    }
                    keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.qsryhq_im));
                    } else {
                        // A new search restarts from page 1, because getFriend clears friendList
                        // only when its page argument is 1.
                        page = 1;
                        getFriend(page);
                        KeyboardUtils.hideSoftInput(etSearch);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Holds the last trimmed search text. Both search triggers overwrite it, and getFriend
     * overwrites it again, so the box's current contents decide each request.
     */
    public String keyword = "";

    /**
     * The binding class attaches this to tv_search through a debouncing listener. It follows the
     * same steps as the keyboard search path.
     */
    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                page = 1;
                keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.qsryhq_im));
                    return;
                }
                getFriend(page);
                KeyboardUtils.hideSoftInput(etSearch);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field. The callbacks use it to decide between replacing and
     * appending, and onFailure writes a rolled-back value into the field.
     */
    public void getFriend(final int page) {
        keyword = etSearch.getText().toString().trim();
        // With an empty box, for example when pull-to-refresh runs after the text was cleared, no
        // request is sent. The refresh and load-more indicators are still finished so they stop.
        if (TextUtils.isEmpty(keyword)) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // The progress dialog shown here is dismissed both in onSuccess and in onFailure.
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("other", keyword);
        // The params map is wrapped together with the page number by RequestUtil.getRequestData,
        // serialised to JSON and posted to findUser on Constant.baseUrlF.
        RequestBody requestBody = RequestBody
                .create(MediaType
                                .parse("application/json; charset=utf-8"),
                        FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).findUser(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<Unfriend>(getActivity()) {
            @Override
            public void onSuccess(Unfriend unfriend) {
                ProgressHelp.get().dismissDialog();
                try {
                    // unbind nulls the view fields when the view is destroyed, and a response can
                    // arrive after that, hence the null check.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // Page 1 replaces the current rows; any later page appends to them.
                    if (page == 1) {
                        friendList.clear();
                    }
                    // Status is compared as the string "200". Any other status on page 1 empties
                    // the list and shows the empty view. On every page it also marks that there is
                    // no more data, which stops load-more.
                    switch (unfriend.getStatus()) {
                        case "200":
                            friendList.addAll(unfriend.getList());
                            // Visibility follows the accumulated list rather than this page. For
                            // example, if page 3 returns nothing after 20 rows, the list stays
                            // visible.
                            if (friendList.size() == 0) {
                                isnull.setVisibility(View.VISIBLE);
                                rl_list.setVisibility(View.GONE);
                            } else {
                                isnull.setVisibility(View.GONE);
                                rl_list.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            if (page == 1) {
                                friendList.clear();
                                isnull.setVisibility(View.VISIBLE);
                                rl_list.setVisibility(View.GONE);
                            }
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
                ProgressHelp.get().dismissDialog();
                // Rolls back the increment from onLoadMore. If loading page 3 fails, the field
                // returns to 2, so the next load-more requests 3 again. A failed page 1 leaves the
                // field unchanged.
                if (page > 1) {
                    SearchFriendFragment.this.page = page - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void addFriend(Unfriend.ListBean data, String des) {
        // Repeats the self-check from onAddClick, since this method accepts any row.
        if (AccountUtils.getUerId().equals(data.getUserId())) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_not_myself_friend));
            return;
        }
        TIMFriendRequest tPendencyItem = new TIMFriendRequest(data.getUserId());
        // An empty dialog message falls back to a default request wording, and the row's nickname
        // is stored as the remark.
        tPendencyItem.setAddWording(TextUtils.isEmpty(des) ? APP.getContext().getString(R.string.str_gma_apply_add_friend) : des);
        tPendencyItem.setRemark(data.getNickName());
        tPendencyItem.setAddType(2);
        TIMFriendshipManager.getInstance().addFriend(tPendencyItem, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                // Every SDK error is reported with the same user-does-not-exist message, whatever
                // its code.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // Code 0 reloads the search from page 1 so the list is fetched again. Each other
                // listed code shows its own string resource, and unlisted codes show nothing.
                switch (result.getResultCode()) {
                    case 0:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                        page = 1;
                        getFriend(page);
                        break;
                    case 30539:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_dd_audit_friend));
                        break;
                    case 30525:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_set_hmd));
                        break;
                    case 30001:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_friend));
                        break;
                    case 30010:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_friend_sys_max));
                        break;
                    case 30014:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_you_friend_sys_max));
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the field before the request; onFailure in getFriend rolls it back if the load
        // fails.
        page++;
        getFriend(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The rows are cleared and redrawn at once, so the list stays empty while page 1 loads.
        friendList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getFriend(page);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. After this, refreshLayout and the other view fields are
        // null, which is why the response callbacks check refreshLayout first.
        unbinder.unbind();
    }
}
