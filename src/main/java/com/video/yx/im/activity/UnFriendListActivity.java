/*
 * Shows a paged list of users that a findUser request returns for a search keyword. Tapping a row
 * opens a profile; the add action either starts a one-to-one chat with an existing friend or sends
 * a friend request. The page and keyword fields are shared by the search box, the refresh and
 * load-more callbacks and the add-friend callback. A new search, a refresh or a successful add
 * resets page to 1, while load-more increments it. getFriend empties friendList only when it loads
 * page 1 and otherwise appends to it. With the "type" extra set to 2, the search box is pre-filled
 * from the "userNo" extra and page 1 loads at once.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UnFriendListActivity extends BaseActivity  implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.text_no)
    TextView text_no;
    /**
     * Read from the "type" extra, which defaults to 0. Only the value 2 changes behaviour here, by
     * triggering an immediate search.
     */
    private int type;
    private UnFriendListAdapter adapter;
    /**
     * This same list instance is handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged and is never replaced, so the adapter always sees the current rows.
     */
    private List<Unfriend.ListBean> friendList = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.isnull)
    LinearLayout isnull;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts at 1. getFriend receives it as an argument and RequestUtil.getRequestData adds it to
     * the request.
     */
    private int page = 1;
    /**
     * The trimmed search text last read from et_search, sent as the "other" parameter.
     */
    private String keyword ="";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    public String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unfriend_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The bind has to come first, because every @BindView field stays null until it runs.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.addf_im));

        type = getIntent().getIntExtra("type", 0);
        if (type ==2) {
            keyword = getIntent().getStringExtra("userNo");
            // This setText runs before the TextWatcher below is added, so it does not start a
            // second load on top of the getFriend call that follows.
            et_search.setText(keyword);
            getFriend(page);
        }
        text_no.setText(APP.getContext().getString(R.string.str_ula_my_huo_qu_account) + AccountUtils.getUserNo());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UnFriendListAdapter(this, friendList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new UnFriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Both branches open PersonalHomePageActivity, and only the signed-in user's own
                // row also adds personalType 1.
                if (friendList.get(position).getUserId().equals(AccountUtils.getUerId())) {
                    intent.setClass(UnFriendListActivity.this, PersonalHomePageActivity.class);
                    intent.putExtra("personalType", 1);
                } else {
                    intent.setClass(UnFriendListActivity.this, PersonalHomePageActivity.class);
                }
                intent.putExtra("user_id", friendList.get(position).getUserId());
                mContext.startActivity(intent);
            }

            @Override
            public void onAddClick(final View view, final Unfriend.ListBean friend) {
                if (friend.getUserId().equals(AccountUtils.getUerId())) {
                    //不能添加自己为好友
                    ToastUtils.showShort(getString(R.string.str_gma_not_myself_friend));
                    return;
                }
                if (friend.getIsFriend() == 1) {
                    //已经是好友
                    SpUtils.put(UnFriendListActivity.this,"isGroup","mark",1);
                    ChatActivity.startC2CChat(UnFriendListActivity.this, friend.getUserId(), friend.getNickName());
                } else {
                    // When the dialog is confirmed, the typed text goes to addFriend, which falls
                    // back to a default greeting when the text is empty.
                    final AddFriendDialog dialog = new AddFriendDialog(UnFriendListActivity.this);
                    dialog.setOnSureClickListener(new AddFriendDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(String content) {
                            addFriend(friend, content);
                        }
                    });
                    dialog.show();
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit resets page and keyword, but only an emptied box reloads at once. For
                // example, deleting "123" down to "" requests page 1 with an empty keyword, while
                // typing new text waits for the search action.
                page = 1;
                keyword = et_search.getText().toString().trim();
                if (keyword.equals("")) {
                    getFriend(page);
                }


            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a search. Returning false leaves the event to
                // the default editor handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    keyword = et_search.getText().toString().trim();
                    getFriend(page);
                    KeyboardUtils.hideSoftInput(et_search);

                }
                return false;
            }
        });
    }

    /**
     * 发现用户
     */
    private void getFriend(final int page) {
        // The body is JSON holding userId and other=keyword, wrapped with the page by
        // RequestUtil.getRequestData and posted to findUser at Constant.baseUrlF.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("other", keyword);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap,page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).findUser(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<Unfriend>() {
            @Override
            public void onSuccess(Unfriend friend) {
                try {
                    // Both indicators are stopped on any response, whether a refresh or a
                    // load-more started the request.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    switch (friend.getStatus()) {
                        case "200":

                            // This is the page parameter captured when the request was made, not
                            // the field. For example, a page 2 response with 10 items on top of 10
                            // existing rows leaves 20, while a page 1 response replaces them all.
                            if (page == 1) {
                                friendList.clear();
                            }
                            friendList.addAll(friend.getList());
                            adapter.notifyDataSetChanged();

                            // The choice between the empty placeholder and the list depends on the
                            // total row count, so an empty later page still leaves earlier rows
                            // visible.
                            if (friendList.size() == 0) {
                                //数据为空
                                isnull.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                isnull.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }

                            break;
                        // Any status other than "200" ends paging with no more data. Only a page 1
                        // response also clears the rows and shows the placeholder.
                        default:
                            if (page == 1) {
                                friendList.clear();
                                isnull.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            break;
                    }
                } catch (Exception e) {
                    // An exception thrown while applying the response is printed and swallowed, so
                    // the UI keeps whatever state it had reached by then.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both indicators stop as failed. A failed later page steps the counter back so
                // the same page is requested again.
                if (page > 1 && UnFriendListActivity.this.page == page) {
                    // For example, load-more raises the field to 3, the request for page 3 fails,
                    // and the field drops back to 2, so the next load-more asks for 3 again. The
                    // equality check skips the step back if a newer search has already set the
                    // field to 1.
                    UnFriendListActivity.this.page = page - 1;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });


    }

    /**
     * 添加好友
     */
    private void addFriend(final Unfriend.ListBean friend, final String content1) {

        // The request is built from the row's userId, with the row's nickname saved as the remark.
        TIMFriendRequest req = new TIMFriendRequest(friend.getUserId());
        //加上好友  remark 备注
        req.setAddWording(TextUtils.isEmpty(content1) ? APP.getContext().getString(R.string.str_gma_apply_add_friend) : content1);
        req.setRemark(friend.getNickName());
        TIMFriendshipManager.getInstance().addFriend(req, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int i, String s) {
                // Every SDK error shows the same message, whatever the code is.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));

            }

            @Override
            public void onSuccess(TIMFriendResult timFriendResult) {

                // Result 0 shows success and reloads page 1 so the rows are fetched again. Each
                // other listed code shows its own message, and unlisted codes show nothing.
                switch (timFriendResult.getResultCode()) {
                    case 0:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                        page = 1;
                        getFriend(page);
                        break;
                    case 30525:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_set_hmd));
                        break;
                    case 30010:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_friend_sys_max));
                        break;
                    case 30001:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_friend));
                        break;
                    case 30539:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_dd_audit_friend));
                        break;
                    case 30014:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_you_friend_sys_max));
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout1) {
        // The page is advanced before the request is sent, and onFailure steps it back if that
        // page fails.
        page++;
        getFriend(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied and the adapter notified, and it stays empty until the page 1
        // response arrives.
        friendList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getFriend(page);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only iv_left is wired to this handler, so any other id is ignored.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

}
