/*
 * Shows a paged list of gift and reward entries fetched for one room and record, switchable
 * between two tabs by radio buttons. showDialog builds and shows a separate inner Dialog, binds
 * this object's annotated fields to that dialog's view, and fires the first request. getGift posts
 * roomNo, recordId and page as JSON. On success it accumulates the two returned lists into mGist
 * and mRewar. dataList is the one list the adapter renders. It is refilled from whichever cache
 * matches the checked radio button, both after each response and on each tab click.
 * Pull-to-refresh resets page to 1, and load-more increments it.
 */
package com.video.yx.newlive.dialog;

import android.app.Dialog;
import android.content.Context;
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
 * 贡献榜 与 打赏记录dialog
 *
 */
public class LiveGiftRecordDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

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
    private LiveGiftRecordAdapter mAdapter;
    /**
     * 1-based page number sent with each request. Page 1 replaces the cached lists, and higher
     * pages append to them.
     */
    private int page = 1;
    private String roomNo;
    private String recordId;
    /**
     * Caches accumulated across pages. The contribution tab shows mRewar and the gift-record tab
     * shows mGist.
     */
    private List<GiftRecordInfo.ObjBean.GiftListBean> mGist; //礼物
    private List<GiftRecordInfo.ObjBean.GiftListBean> mRewar;//奖励
    /**
     * The single list instance handed to the adapter. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same object.
     */
    private List<GiftRecordInfo.ObjBean.GiftListBean> dataList;
    /**
     * The dialog that showDialog actually shows. This object serves as the binding target and
     * listener, but is not itself shown here.
     */
    Dialog liveGiftRecordDialog;
    Context context;

    public LiveGiftRecordDialog(Context context, String roomNo, String recordId) {
        super(context);
        page = 1;
        this.context = context;
        this.roomNo = roomNo;
        this.recordId = recordId;
    }

    public void showDialog() {
        liveGiftRecordDialog = new Dialog(context);
        // A transparent window background lets the layout's own background show through.
        liveGiftRecordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_gift_record,null);
        liveGiftRecordDialog.setContentView(view);
        // Binds into this object's fields even though the view belongs to liveGiftRecordDialog.
        // Every @BindView field stays null until this line runs, so the request callback and the
        // listeners depend on showDialog having been called.
        ButterKnife.bind(LiveGiftRecordDialog.this,view);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // The lists must exist before the request callback adds to them and before the adapter is
        // built on dataList.
        mGist = new ArrayList<>();
        mRewar = new ArrayList<>();
        dataList = new ArrayList<>();
        // The request is issued before the adapter exists. The callback uses mAdapter, which the
        // lines below assign.
        getGift(); //请求网络数据

        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvDlgrGiftRecord.setLayoutManager(manager);
        mAdapter = new LiveGiftRecordAdapter(context, dataList);
        rvDlgrGiftRecord.setAdapter(mAdapter);
        liveGiftRecordDialog.show();
    }

    /**
     * 获取网络数据
     */
    private void getGift() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomNo", roomNo);
        map.put("recordId", recordId);
        // Combines roomNo and recordId with the current page into the request map, which is then
        // sent as a JSON body.
        Map<String, Object> requestData = RequestUtil.getRequestData(map, page);
        final RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> giftAndContribution = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getGiftAndContribution(bodys);
        HttpManager.get().subscriber(giftAndContribution, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Both the refresh and load-more indicators stop, whichever gesture started the
                // request. This happens before parsing, so they stop even when the body cannot be
                // parsed.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                GiftRecordInfo giftRecordInfo = GsonUtil.praseJsonToModel(data, GiftRecordInfo.class);
                // An unparseable body returns silently and leaves the lists unchanged.
                if (giftRecordInfo == null) {
                    return;
                }
                // The status is compared as a string. Anything other than "200" shows the server's
                // msg.
                switch (giftRecordInfo.getStatus()) {
                    case "200":
                        final List<GiftRecordInfo.ObjBean.GiftListBean> giftList = giftRecordInfo.getObj().getGiftList();
                        final List<GiftRecordInfo.ObjBean.GiftListBean> rewarList = giftRecordInfo.getObj().getRewarList();
                        // These counters are overwritten on every page, so they show the totals
                        // from the latest response.
                        tvDlgrPeople.setText(giftRecordInfo.getObj().getRewardNumber() + "");
                        tvDlrHotMoney.setText(giftRecordInfo.getObj().getTotalFire() + "");
                        // Page 1 replaces the caches. For example, after pages 1 and 2 of 10 items
                        // each, a refresh drops all 20 and keeps only the new first page.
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
                        // The two checks are independent. If neither button is checked, dataList
                        // keeps its old contents, but the adapter is still notified.
                        if (rbDlgrContribution.isChecked()){  //选中 贡献榜
                            dataList.clear();
                            dataList.addAll(mRewar);
                        }
                        if (rbDlgrGiftRecord.isChecked()){  //选中 礼物记录
                            dataList.clear();
                            dataList.addAll(mGist);
                        }
                        mAdapter.notifyDataSetChanged();

                        break;
                    default:
                        ToastUtils.showErrorCode(giftRecordInfo.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Undoes the increment made in onLoadMore, so the next load-more retries the same
                // page. For example, a failed page 3 sets page back to 2.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showErrorCode(msg);
            }
        });

    }

    /**
     * 上拉加载
     * 下拉刷新
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request. onFailure steps it back if the request fails.
        page++;
        getGift();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes onSuccess clear both caches before adding the new results.
        page = 1;
        getGift();
    }

    /**
     * 礼物记录dialog 点击事件
     */
    @Override
    @OnClick({R.id.rb_dlgr_contribution, R.id.rb_dlgr_gift_record})
    public void onClick(View v) {
        // Switching tabs makes no request. It copies the cache that is already loaded into
        // dataList and redraws.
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
