/*
 * Shows a live room's ranking dialog with two tabs, a contribution list and a gift record, both
 * filled by one paged request that returns the two lists together. showDialog binds the views with
 * ButterKnife, sends the first page request and attaches the adapter over dataList. Refresh resets
 * the page to 1 and load-more increments it; each response appends to mGist and mRewar, which are
 * cleared first on page 1. The adapter reads only dataList, which is refilled from the cache that
 * matches the checked tab, both after each response and on each tab click.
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
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.http.ApiService;
import com.video.yx.newlive.adapter.LiveGiftRecordAdapter;
import com.video.yx.newlive.module.GiftRecordInfo;
import com.video.yx.trtc.impl.ContributionsAndGiftsHttpImpl;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 直播间贡献榜对话框
 */
public class TRTCEduPhbDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_dlgr_people)
    TextView tvDlgrPeople;
    @BindView(R.id.tv_dlr_hot_money)
    TextView tvDlrHotMoney;
    @BindView(R.id.rb_dlgr_contribution)
    RadioButton rbDlgrContribution;
    @BindView(R.id.rb_dlgr_gift_record)
    RadioButton rbDlgrGiftRecord;
    @BindView(R.id.rg_dlgr_gift)
    RadioGroup rgDlgrGift;
    @BindView(R.id.rv_dlgr_gift_record)
    RecyclerView rvDlgrGiftRecord;

    private LiveGiftRecordAdapter mAdapter;
    /**
     * Page number of the next request; 1 marks a fresh load whose response clears both caches.
     */
    private int page = 1;

    /**
     * The adapter keeps this list, so responses and tab clicks change it in place with clear and
     * addAll, then call notifyDataSetChanged.
     */
    private List<GiftRecordInfo.ObjBean.GiftListBean> dataList;
    private Activity mActivity;
    private String roomNo;
    private String recordId;
    /**
     * When it is non-null, every load goes through it instead of getGift_.
     */
    private ContributionsAndGiftsHttpImpl contributionsAndGiftsHttp;

    private List<GiftRecordInfo.ObjBean.GiftListBean> mGist;//礼物记录
    private List<GiftRecordInfo.ObjBean.GiftListBean> mRewar;//贡献榜

    public TRTCEduPhbDialog(Activity mActivity, String roomNo, String recordId) {
        super(mActivity);
        page = 1;
        this.mActivity = mActivity;
        this.roomNo = roomNo;
        this.recordId = recordId;
    }

    /**
     * A separate dialog with a transparent background that holds the inflated layout; this object
     * serves only as binding target and listener.
     */
    Dialog liveGiftRecordDialog;

    public void showDialog() {
        // Returns early when the activity is destroyed, so no dialog is built or shown for it.
        if (mActivity.isDestroyed()) return;
        liveGiftRecordDialog = new Dialog(mActivity);
        liveGiftRecordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_live_gift_record, null);

        liveGiftRecordDialog.setContentView(inflate);
        // Binding must come before the listener setup and the request, because both use the bound
        // fields; it also wires the two radio buttons to onClick.
        ButterKnife.bind(this, inflate);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mGist = new ArrayList<>();
        mRewar = new ArrayList<>();
        dataList = new ArrayList<>();

        // The first load requests page 1, through contributionsAndGiftsHttp when it is set.
        page = 1;
        if (contributionsAndGiftsHttp != null) {
            contributionsAndGiftsHttp.getContributionsAndGiftsHttp(recordId, 1);
        } else {
            getGift_();
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvDlgrGiftRecord.setLayoutManager(linearLayoutManager);
        // The adapter wraps dataList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new LiveGiftRecordAdapter(mActivity, dataList);
        rvDlgrGiftRecord.setAdapter(mAdapter);
        liveGiftRecordDialog.show();

    }

    /**
     * Posts roomNo, recordId and the current page as a JSON body built by RequestUtil; one
     * response carries both the gift list and the reward list for that page.
     */
    private void getGift_() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomNo", roomNo);
        params.put("recordId", recordId);
        Map<String, Object> map = RequestUtil.getRequestData(params, page);
        String mapToJson = FireGsonUtil.mapToJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapToJson);
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class)
                .getGiftAndContribution(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Both finish calls run on every successful response, whether a refresh or a
                // load-more asked for it, so either indicator stops.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                GiftRecordInfo giftRecordInfo = GsonUtil.praseJsonToModel(result, GiftRecordInfo.class);
                if (null != giftRecordInfo) {
                    switch (giftRecordInfo.getStatus()) {
                        case "200":
                            List<GiftRecordInfo.ObjBean.GiftListBean> giftList = giftRecordInfo.getObj().getGiftList();
                            List<GiftRecordInfo.ObjBean.GiftListBean> rewarList = giftRecordInfo.getObj().getRewarList();
                            // The header totals are taken from each response, so the latest page's
                            // values overwrite earlier ones.
                            tvDlgrPeople.setText(giftRecordInfo.getObj().getRewardNumber() + "");
                            tvDlrHotMoney.setText(giftRecordInfo.getObj().getTotalFire() + "");
                            // Page 1 replaces the caches and later pages append; e.g. pages 1 and
                            // 2 with 10 and 5 gifts leave 15 entries in mGist.
                            if (page == 1) {
                                mGist.clear();
                                mRewar.clear();
                            }
                            if (giftList.size() > 0) {
                                mGist.addAll(giftList);
                            }
                            if (rewarList.size() > 0) {
                                mRewar.addAll(rewarList);
                            }

                            // Only the checked tab's cache is copied into dataList; if neither
                            // button is checked, dataList keeps its old content.
                            if (rbDlgrContribution.isChecked()) {
                                dataList.clear();
                                dataList.addAll(mRewar);
                            }
                            if (rbDlgrGiftRecord.isChecked()) {
                                dataList.clear();
                                dataList.addAll(mGist);
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        // Any status other than "200" shows the server message and leaves the
                        // lists unchanged.
                        default:
                            ToastUtils.showErrorCode(giftRecordInfo.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request so getGift_ reads the new value; e.g. after page 1 the
        // next load asks for page 2.
        page++;
        if (contributionsAndGiftsHttp != null) {
            contributionsAndGiftsHttp.getContributionsAndGiftsHttp(recordId, page);
        } else {
            getGift_();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 1 so the response clears both caches instead of appending to them.
        page = 1;
        if (contributionsAndGiftsHttp != null) {
            contributionsAndGiftsHttp.getContributionsAndGiftsHttp(recordId, page);
        } else {
            getGift_();
        }
    }

    @Override
    @OnClick({R.id.rb_dlgr_contribution, R.id.rb_dlgr_gift_record})
    public void onClick(View view) {
        // Switching tabs sends no request; it reuses the lists cached from the responses received
        // so far.
        switch (view.getId()) {
            case R.id.rb_dlgr_contribution://贡献榜
                dataList.clear();
                dataList.addAll(mRewar);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_dlgr_gift_record://礼物记录
                dataList.clear();
                dataList.addAll(mGist);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
