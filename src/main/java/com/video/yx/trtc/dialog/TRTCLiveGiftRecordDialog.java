/*
 * Shows the anchor a paged list of the gifts and contributions received in one live session. The
 * data comes from ContributionsAndGiftsHttpImpl, with this object as the callback. showDialog
 * builds a separate Dialog window, binds its views into this object's fields, resets paging and
 * sends the first request. Pull-to-refresh and load-more send further requests with the page
 * counter, and the success and fail callbacks adjust it. Each response carries both lists for the
 * same page, so the two lists grow together and the radio buttons only choose which one is copied
 * into the adapter's dataList.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.R;
import com.video.yx.newlive.adapter.LiveGiftRecordAdapter;
import com.video.yx.newlive.module.GiftRecordInfo;
import com.video.yx.trtc.callback.ContributionsAndGiftsHttpCallback;
import com.video.yx.trtc.impl.ContributionsAndGiftsHttpImpl;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播端 贡献榜 与 打赏记录dialog：本场直播（liveRecordId）收到的礼物和贡献。
 */
public class TRTCLiveGiftRecordDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, ContributionsAndGiftsHttpCallback {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rb_dlgr_contribution)
    RadioButton rbDlgrContribution;
    @BindView(R.id.rb_dlgr_gift_record)
    RadioButton rbDlgrGiftRecord;
    @BindView(R.id.rg_dlgr_gift)
    RadioGroup rgDlgrGift;
    @BindView(R.id.tv_dlgr_people)
    TextView tvDlgrPeople;
    @BindView(R.id.tv_dlr_hot_money)
    TextView tvDlrHotMoney;
    @BindView(R.id.rv_dlgr_gift_record)
    RecyclerView rvDlgrGiftRecord;

    private Activity mActivity;
    private String liveRoomId;
    private String liveRecordId;
    private int page = 1;
    private LiveGiftRecordAdapter mAdapter;
    /**
     * mGist and mRewar collect every page loaded so far. dataList is the list given to the adapter
     * and holds a copy of whichever of the two is selected.
     */
    private List<GiftRecordInfo.ObjBean.GiftListBean> mGist; //礼物
    private List<GiftRecordInfo.ObjBean.GiftListBean> mRewar;//贡献
    private List<GiftRecordInfo.ObjBean.GiftListBean> dataList;
    private ContributionsAndGiftsHttpImpl contributionsAndGiftsHttp;
    private Dialog liveGiftRecordDialog;

    public TRTCLiveGiftRecordDialog(Activity activity, String liveRoomId, String liveRecordId) {
        super(activity);
        this.mActivity = activity;
        this.liveRoomId = liveRoomId;
        this.liveRecordId = liveRecordId;
        contributionsAndGiftsHttp = new ContributionsAndGiftsHttpImpl(this);
    }

    public void showDialog() {
        if (mActivity.isDestroyed()) return;
        // The window actually displayed is this new Dialog, not the enclosing Dialog; this object
        // serves as its ButterKnife target and as its listener.
        liveGiftRecordDialog = new Dialog(mActivity);
        liveGiftRecordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_live_gift_record, null);
        liveGiftRecordDialog.setContentView(view);
        ButterKnife.bind(this, view);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Lists, adapter and page are recreated on every showDialog, so reopening starts again
        // from page 1 with empty data.
        mGist = new ArrayList<>();
        mRewar = new ArrayList<>();
        dataList = new ArrayList<>();
        rvDlgrGiftRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LiveGiftRecordAdapter(mActivity, dataList);
        rvDlgrGiftRecord.setAdapter(mAdapter);
        page = 1;
        contributionsAndGiftsHttp.getContributionsAndGiftsHttp(liveRecordId, page);
        liveGiftRecordDialog.show();
    }

    @Override
    public void contributionsAndGiftsSuccess(String result) {
        // Views are bound only in showDialog, so a response that arrives before then is dropped.
        if (mRefreshLayout == null) return;
        // Both finish calls are made because this one callback serves both refresh and load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        GiftRecordInfo giftRecordInfo = GsonUtil.praseJsonToModel(result, GiftRecordInfo.class);
        if (giftRecordInfo == null) {
            return;
        }
        if ("200".equals(giftRecordInfo.getStatus())) {
            tvDlgrPeople.setText(giftRecordInfo.getObj().getRewardNumber() + "");
            tvDlrHotMoney.setText(giftRecordInfo.getObj().getTotalFire() + "");
            // Page 1 (first open or refresh) replaces the data, and later pages append. For
            // example, opening loads page 1; load-more then sends page 2, and its items are
            // appended after page 1's in both lists.
            if (page == 1) {
                mGist.clear();
                mRewar.clear();
            }
            mGist.addAll(giftRecordInfo.getObj().getGiftList());
            mRewar.addAll(giftRecordInfo.getObj().getRewarList());
            dataList.clear();
            // Keeps the visible rows matching the checked tab: gift records when rbDlgrGiftRecord
            // is checked, contributions otherwise.
            dataList.addAll(rbDlgrGiftRecord.isChecked() ? mGist : mRewar);
            mAdapter.notifyDataSetChanged();
        } else {
            // Undoes the increment from onLoadMore so the same page is asked for again. For
            // example, a failed page 2 sets page back to 1, and the next load-more requests 2
            // again.
            if (page > 1) page--;
            ToastUtils.showErrorCode(giftRecordInfo.getMsg());
        }
    }

    @Override
    public void contributionsAndGiftsFail(String msg) {
        // Rolled back before the null check, so the counter is corrected even when no views are
        // bound.
        if (page > 1) page--;
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request goes out; both failure paths roll it back.
        page++;
        contributionsAndGiftsHttp.getContributionsAndGiftsHttp(liveRecordId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        contributionsAndGiftsHttp.getContributionsAndGiftsHttp(liveRecordId, page);
    }

    @Override
    @OnClick({R.id.rb_dlgr_contribution, R.id.rb_dlgr_gift_record})
    public void onClick(View v) {
        // Switching tabs sends no request, because both lists already hold every loaded page.
        switch (v.getId()) {
            case R.id.rb_dlgr_contribution:  //贡献榜
                dataList.clear();
                dataList.addAll(mRewar);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_dlgr_gift_record: //打赏记录
                dataList.clear();
                dataList.addAll(mGist);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
