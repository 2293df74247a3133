/*
 * Shows users the server recommends from the phone's contacts, and lets the user open their
 * profile, chat with existing friends or send friend requests. loadData posts the user id and the
 * stored contact JSON to recommendUser, replaces the shared list with the result, and then
 * refreshes the adapter and the empty view. It runs from initView, from pull-to-refresh, and on
 * each onResume once the adapter exists. The sync button only starts ContactService, so new
 * contacts appear on a later reload. Adding a friend goes straight to the IM SDK after a wording
 * dialog, not through the server.
 */
package com.video.yx.im.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.video.yx.base.BaseFragment;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.im.adapter.UnFriendListAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.Unfriend;
import com.video.yx.im.service.ContactService;
import com.video.yx.im.view.AddFriendDialog;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 推荐好友：通讯录里已注册的用户（tv_tongbu 同步通讯录后重新载入）；可加好友或直接聊天
 */
public class RecommendFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.isnull)
    LinearLayout mIsnull;
    @BindView(R.id.tv_tongbu)
    TextView tv_tongbu;

    /**
     * Backing list shared with UnFriendListAdapter; loadData clears and refills it in place, so
     * the adapter keeps the same reference throughout.
     */
    private final List<Unfriend.ListBean> list = new ArrayList<>();
    private UnFriendListAdapter adapter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UnFriendListAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new UnFriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                // Reads from list at click time, so position must index the rows as the adapter
                // last showed them.
                intent.putExtra("user_id", list.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onAddClick(View v, final Unfriend.ListBean friend) {
                // isFriend 1 skips the dialog: it stores 1 under "mark" in the "isGroup"
                // preferences, then opens a one-to-one chat by user id, passing the nickname.
                if (friend.getIsFriend() == 1) {
                    SpUtils.put(getActivity(), "isGroup", "mark", 1);
                    ChatActivity.startC2CChat(getActivity(), friend.getUserId(), friend.getNickName());
                    return;
                }
                AddFriendDialog dialog = new AddFriendDialog(getActivity());
                dialog.setOnSureClickListener(new AddFriendDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(String des) {
                        // The dialog text, which may be empty, becomes the request wording;
                        // addFriend substitutes a default when it is empty.
                        addFriend(friend, des);
                    }
                });
                dialog.show();
            }
        });
        loadData();
    }

    @Override
    protected void initListener() {
        tv_tongbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 读通讯录在后台进行，读完回到本页时（onResume）再载入
                getActivity().startService(new Intent(getActivity(), ContactService.class));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_rf_syncing));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is only created in initView, so this check keeps a resume that comes before it
        // from touching an unbuilt list; after that, every resume refetches.
        if (adapter != null) loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        // An empty stored contact string is sent as "{}", an empty JSON object, so the contact key
        // never carries a blank value.
        params.put("contact", TextUtils.isEmpty(AccountUtils.getContact()) ? "{}" : AccountUtils.getContact());
        // RequestUtil.getRequestData wraps the params before FireGsonUtil serializes them; the
        // body is posted as UTF-8 JSON to baseUrlF.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable<Unfriend> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).recommendUser(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<Unfriend>() {
            @Override
            public void onSuccess(Unfriend result) {
                // The refresh is finished before the view check, so the spinner stops even when
                // the rows cannot be updated; a null mIsnull drops the result and leaves the list
                // unchanged.
                if (refreshLayout != null) refreshLayout.finishRefresh();
                if (mIsnull == null) return;
                // Clearing first means that a non-200 status or a null list leaves no rows. For
                // example, status "500" removes every row and shows the empty view.
                list.clear();
                if ("200".equals(result.getStatus()) && result.getList() != null) {
                    list.addAll(result.getList());
                }
                adapter.notifyDataSetChanged();
                mIsnull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                // finishRefresh(false) reports a failed refresh; the previous rows and the empty
                // view stay as they were.
                if (refreshLayout != null) refreshLayout.finishRefresh(false);
            }
        });
    }

    private void addFriend(Unfriend.ListBean friend, String des) {
        TIMFriendRequest request = new TIMFriendRequest(friend.getUserId());
        // Empty dialog text falls back to a default wording string; the friend's nickname is set
        // as the remark.
        request.setAddWording(TextUtils.isEmpty(des) ? APP.getContext().getString(R.string.str_gma_apply_add_friend) : des);
        request.setRemark(friend.getNickName());
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // A result code of 0 shows the success text; any non-zero code shows the
                // already-friend text.
                ToastUtils.showShort(APP.getContext().getString(result.getResultCode() == 0 ? R.string.str_gda_add_success : R.string.str_gma_already_friend));
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses loadData; its onSuccess or onFailure ends the refresh animation.
        loadData();
    }
}
