/*
 * Bottom sheet showing the reward list for one PK, page by page. showDialog stores the PK id,
 * resets to page 1 and asks PKGetRewardListHttpImpl for the list. Pull-to-refresh and load-more
 * send further requests for the same id. The request helper reports back through the
 * PKGetRewardListHttpCallback methods on this class, which fill mList, toggle the empty
 * placeholder and stop the refresh indicators.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.R;
import com.video.yx.newlive.adapter.PKGiveRewardAdapter;
import com.video.yx.newlive.module.PKGiveRewardObj;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.callback.PKGetRewardListHttpCallback;
import com.video.yx.trtc.impl.PKGetRewardListHttpImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * pk打赏榜
 */
public class TRTCPKDashangDialog implements OnRefreshListener, OnLoadMoreListener, PKGetRewardListHttpCallback {

    @BindView(R.id.srl_dd_refreshLayout)
    SmartRefreshLayout srlDdRefreshLayout;
    @BindView(R.id.rv_dd_recyclerView)
    RecyclerView rvDdRecyclerView;
    @BindView(R.id.rl_dd_empty)
    RelativeLayout rlDdEmpty;
    private Activity activity;
    private Dialog dialog;
    private PKGiveRewardAdapter adapter;
    private List<PKGiveRewardObj.GiveReward> mList;
    /**
     * Last page requested; 0 until showDialog sets it to 1, then raised by load-more and stepped
     * back by a failed request.
     */
    private int page;
    private PKGetRewardListHttpImpl pkGetRewardListHttp;
    /**
     * PK whose rewards are listed; set by showDialog and reused by refresh and load-more.
     */
    private String pkId;

    public TRTCPKDashangDialog(Activity activity) {
        this.activity = activity;
        // The helper gets this dialog as its callback, so results arrive in getRewardListSuccess,
        // getRewardListFail and complete.
        pkGetRewardListHttp = new PKGetRewardListHttpImpl(this);
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dashang, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        mList = new ArrayList<>();
        srlDdRefreshLayout.setOnRefreshListener(this);
        srlDdRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvDdRecyclerView.setLayoutManager(layout);
        adapter = new PKGiveRewardAdapter(mList, activity);
        rvDdRecyclerView.setAdapter(adapter);
        // The view was inflated with no parent, so its layout params exist only after
        // setContentView. The sheet spans the screen width at a fixed 400dp height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(400f);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog(String pkId) {
        if (dialog != null) {
            // The request goes out before the dialog is shown; existing rows stay visible until
            // the page-1 response replaces them.
            page = 1;
            this.pkId = pkId;
            if (pkGetRewardListHttp != null) {
                pkGetRewardListHttp.getPKRewardList(pkId, page);
            }
            dialog.show();
        } else {
            initDialog();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.iv_dd_close)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_dd_close://关闭
                dismissDialog();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the pkId from the last showDialog call.
        page++;
        pkGetRewardListHttp.getPKRewardList(pkId, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        pkGetRewardListHttp.getPKRewardList(pkId, page);
    }

    @Override
    public void getRewardListSuccess(String response) {
        if (srlDdRefreshLayout != null) {
            srlDdRefreshLayout.finishRefresh();
            srlDdRefreshLayout.finishLoadMore();
        }
        PKGiveRewardObj responseObj = null;
        try {
            responseObj = new Gson().fromJson(response, PKGiveRewardObj.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Only a parsed response with status "200" updates the list; a malformed body is logged
        // and leaves the list unchanged.
        if (responseObj != null && "200".equals(responseObj.getStatus())) {
            if (responseObj.getObj() != null) {
                // Page 1 replaces the list and later pages append; this reads the field, so it
                // uses the page as it stands when the response is handled.
                if (page == 1) {
                    mList.clear();
                    mList.addAll(responseObj.getObj());
                } else {
                    mList.addAll(responseObj.getObj());
                }
            }
        }
        if (mList.size() == 0) {
            if (rlDdEmpty != null) {
                rlDdEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlDdEmpty != null) {
                rlDdEmpty.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRewardListFail(String msg) {
        // Undoes the load-more increment so the same page is asked for next time. Example: page 4
        // fails and becomes 3, and the next load-more requests 4 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (srlDdRefreshLayout != null) {
            srlDdRefreshLayout.finishRefresh();
            srlDdRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void complete() {
        if (srlDdRefreshLayout != null) {
            srlDdRefreshLayout.finishRefresh();
            srlDdRefreshLayout.finishLoadMore();
        }
    }
}
