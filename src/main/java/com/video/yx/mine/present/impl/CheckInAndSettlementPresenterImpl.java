/*
 * Loads the user's check-in list and settlement list page by page. Both methods build the same
 * request, a BaseRequestBean holding a CheckInAndSettlementRequest for the user plus the page
 * number, serialize it with Gson and post it through a MineServiceApi built from the inherited
 * mRequest. The result reaches the view on the main thread.
 */
package com.video.yx.mine.present.impl;

import com.video.yx.base.BasePresenter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.BaseRequestBean;
import com.video.yx.mine.model.bean.request.CheckInAndSettlementRequest;
import com.video.yx.mine.model.bean.respond.CheckInAndSettlementResult;
import com.video.yx.mine.present.ipresenter.ICheckInAndSettlementPresenter;
import com.video.yx.mine.view.iview.ICheckInAndSettlementView;
import com.video.yx.util.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 我的报名及现场的实现层
 */
public class CheckInAndSettlementPresenterImpl extends BasePresenter implements ICheckInAndSettlementPresenter {

    /**
     * The constructor sets the view before initData, so it is in place before any request can
     * complete.
     */
    private ICheckInAndSettlementView mIView;
    private MineServiceApi mApiService;

    public CheckInAndSettlementPresenterImpl(ICheckInAndSettlementView iView) {
        this.mIView = iView;
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before either query, since both use mApiService.
        mApiService = mRequest.getApiService(MineServiceApi.class);
    }

    @Override
    public void queryCheckInList(String userId, int page) {
        // The page argument goes into BaseRequestBean alongside the request, so successive pages
        // differ only in that field.
        RequestBody body = RequestBody.create(mJsonType, GsonUtil.toJson(new BaseRequestBean(new CheckInAndSettlementRequest(userId), page)));
        mApiService.checkInActive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<CheckInAndSettlementResult>() {
                    @Override
                    public void onNext(CheckInAndSettlementResult checkInAndSettlementResult) {
                        // Both lists report through checkInOrSettlement, so the view has to
                        // remember which query it issued in order to read the result.
                        mIView.checkInOrSettlement(checkInAndSettlementResult);
                    }
                });
    }

    @Override
    public void querySettlementList(String userId, int page) {
        RequestBody body = RequestBody.create(mJsonType, GsonUtil.toJson(new BaseRequestBean(new CheckInAndSettlementRequest(userId), page)));
        // Only the endpoint differs from queryCheckInList.
        mApiService.settlementActive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<CheckInAndSettlementResult>() {
                    @Override
                    public void onNext(CheckInAndSettlementResult checkInAndSettlementResult) {
                        mIView.checkInOrSettlement(checkInAndSettlementResult);
                    }
                });
    }
}
