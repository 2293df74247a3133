/*
 * Bottom sheet that lists the user's friends page by page and lets the host pick one to invite to
 * a PK. The constructor builds the dialog once. showDialog starts over at page 1. Pull-to-refresh
 * refetches page 1 and load-more fetches the next page, all through getFriendList, which fills the
 * shared mList that the adapter renders. Tapping invite on a row makes the adapter call
 * inviteFriend, which closes the dialog and hands the chosen friend to the PkOperationInterface.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.newlive.adapter.PKChooseFriendAdapter;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.module.InviteFriendObj;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.impl.RefreshFriendListImpl;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人中对话框（邀请别人PK）
 */
public class TRTCPKChooseUserDialog implements OnRefreshListener, OnLoadMoreListener, PKChooseFriendAdapter.InviteFriendInterface {

    @BindView(R.id.srl_dlpCF_layout)
    SmartRefreshLayout srlDldRLayout;
    @BindView(R.id.rl_dlpCF_empty)
    RelativeLayout rlDldREmpty;
    @BindView(R.id.rv_dlpCF_recyclerView)
    RecyclerView rvDldRRecyclerView;
    /**
     * Backing list handed to the adapter by reference and changed in place before each
     * notifyDataSetChanged; replacing it without building a new adapter would leave the adapter
     * showing the old list.
     */
    private List<InviteFriendObj.FriendListObj> mList;
    private PKChooseFriendAdapter adapter;
    private Activity activity;
    private Dialog dialog;
    /**
     * Last page requested, starting at 1; raised before a load-more request and stepped back by
     * onFailure when that request fails.
     */
    private int page = 1;
    private PkOperationInterface pkOperationInterface;

    public TRTCPKChooseUserDialog(Activity activity, PkOperationInterface pkOperationInterface) {
        this.activity = activity;
        this.pkOperationInterface = pkOperationInterface;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_pk_choose_friend, null);
        // Fills the @BindView fields from the inflated layout; this has to run before the lines
        // below use srlDldRLayout and rvDldRRecyclerView, which are null until then.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        mList = new ArrayList<>();
        srlDldRLayout.setOnRefreshListener(this);
        srlDldRLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvDldRRecyclerView.setLayoutManager(layout);
        adapter = new PKChooseFriendAdapter(mList, activity);
        adapter.setInviteFriendInterface(this);
        rvDldRRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The view was inflated with no parent, so it has layout params only after setContentView
        // attaches it. The sheet then spans the full screen width at a fixed 320dp height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(320f);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            initDialog();
        }
        // Each opening starts over from page 1 with an empty list, so rows from an earlier opening
        // are not kept.
        mList.clear();
        page = 1;
        getFriendList(page);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 have loaded, page becomes 3 and the third page is requested
        // and appended.
        page++;
        getFriendList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getFriendList(page);
    }

    @Override
    public void inviteFriend(InviteFriendObj.FriendListObj item) {
        dismissDialog();
        if (pkOperationInterface != null) {
            // The dialog is closed before the host is told, and the fixed first argument "2" is
            // passed through unchanged.
            pkOperationInterface.inviteUserPk("2", item);
        }
    }

    /**
     * Asks for ten friends per page. The parameter shadows the field, so the callbacks see the
     * page this request was made for, not whatever the field holds when the response arrives.
     */
    private void getFriendList(final int page) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getListByUserId(RequestUtil.getHeaders(), page, 10);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Both the refresh and the load-more indicators are stopped, whichever gesture
                // started the request.
                if (srlDldRLayout != null) {
                    srlDldRLayout.finishRefresh();
                    srlDldRLayout.finishLoadMore();
                }
                InviteFriendObj responseObj = null;
                try {
                    responseObj = new Gson().fromJson(data, InviteFriendObj.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Only a parsed body whose status is the string "200" changes the list; a
                // malformed body is logged, leaves responseObj null and the list as it was.
                if (responseObj != null && "200".equals(responseObj.getStatus())) {
                    if (responseObj.getObj() != null) {
                        // Page 1 replaces the list, so a refresh does not duplicate rows; later
                        // pages append.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(responseObj.getObj());
                        } else {
                            mList.addAll(responseObj.getObj());
                        }
                    }
                }
                // When the list is still empty after this response,
                // RefreshFriendListImpl.refreshFriendListInfo is called and the empty placeholder
                // is shown; otherwise the placeholder is hidden.
                if (mList.size() == 0) {
                    new RefreshFriendListImpl().refreshFriendListInfo();
                    if (rlDldREmpty != null) {
                        rlDldREmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rlDldREmpty != null) {
                        rlDldREmpty.setVisibility(View.GONE);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed load-more steps the page back so the next attempt asks for the same
                // page, but only if no newer request has moved the field since. Example: field and
                // request both 3, the failure sets the field to 2, and the next load-more asks for
                // 3 again; a failed page-1 request changes nothing.
                if (page > 1 && TRTCPKChooseUserDialog.this.page == page) {
                    TRTCPKChooseUserDialog.this.page--;
                }
                if (srlDldRLayout != null) {
                    srlDldRLayout.finishRefresh();
                    srlDldRLayout.finishLoadMore();
                }
            }
        });
    }
}
