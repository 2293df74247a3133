/*
 * Shows the current user's check-in activities in a RecyclerView, with an empty-state text when
 * there are none. initView builds the adapter over one shared list and asks a presenter for page
 * 1. The presenter answers through checkInOrSettlement, which refills that same list in place and
 * notifies the adapter.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.CheckInAndSettlementAdapter;
import com.video.yx.mine.model.bean.respond.CheckInAndSettlementResult;
import com.video.yx.mine.present.impl.CheckInAndSettlementPresenterImpl;
import com.video.yx.mine.view.iview.ICheckInAndSettlementView;
import com.video.yx.util.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

/**
 * 签到列表：我发布的进行中的活动，每个活动可出示签到二维码
 */
public class SignInToListActivity extends BaseActivity implements ICheckInAndSettlementView {

    private RecyclerView recyclerView;
    private TextView tvPageEmpty;

    /**
     * Final and shared with the adapter, so it is cleared and refilled rather than replaced; a new
     * list would leave the adapter showing the old one.
     */
    private final List<CheckInAndSettlementResult.ActivityStatusVoListBean> list = new ArrayList<>();
    private CheckInAndSettlementAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_to_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(APP.getContext().getString(R.string.mine_sign_in_list_title));
        recyclerView = findViewById(R.id.recyclerView);
        tvPageEmpty = findViewById(R.id.tv_page_empty);
        // The adapter gets this exact list instance, so rows only change after
        // notifyDataSetChanged.
        adapter = new CheckInAndSettlementAdapter(this, list, "check_in_manager");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // No reference to the presenter is kept, and only page 1 is requested; this screen does no
        // paging.
        new CheckInAndSettlementPresenterImpl(this).queryCheckInList(AccountUtils.getUerId(), 1);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void checkInOrSettlement(CheckInAndSettlementResult result) {
        // Clearing first means a non-"200" status or a null list leaves no stale rows and makes
        // the empty text show.
        list.clear();
        if ("200".equals(result.getStatus()) && result.getActivityStatusVoList() != null) {
            list.addAll(result.getActivityStatusVoList());
        }
        adapter.notifyDataSetChanged();
        // The empty text is visible only when zero rows remain, for example after a failed status.
        tvPageEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
