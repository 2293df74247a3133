/*
 * Fetches the list of actor types by wrapping a data-dictionary request for Constant.ActorType in
 * a BaseRequestBean and posting it as JSON through a MineServiceApi built from the inherited
 * mRequest. The result is handed to the view on the main thread.
 */
package com.video.yx.mine.present.impl;

import com.video.yx.Constant;
import com.video.yx.base.BasePresenter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.BaseRequestBean;
import com.video.yx.mine.model.bean.request.DataDictionaryRequest;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.present.ipresenter.IActorTypePresenter;
import com.video.yx.mine.view.iview.IActorTypesView;
import com.video.yx.util.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ActorTypeImpl extends BasePresenter implements IActorTypePresenter {

    private IActorTypesView mActorTypesView;
    private MineServiceApi mApiService;

    /**
     * The view is stored before initData, and initData must run before getActorTypes because
     * mApiService is created there.
     */
    public ActorTypeImpl(IActorTypesView actorTypesView) {
        this.mActorTypesView = actorTypesView;
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mApiService = mRequest.getApiService(MineServiceApi.class);
    }

    @Override
    public void getActorTypes(String userId) {
        // The body is the Gson form of BaseRequestBean wrapping
        // DataDictionaryRequest(Constant.ActorType), sent with the inherited mJsonType media type.
        RequestBody body = RequestBody.create(mJsonType,
                GsonUtil.toJson(new BaseRequestBean(new DataDictionaryRequest(Constant.ActorType))));
        mApiService.queryDataDictionary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<DataDictionaryResult>() {
                    @Override
                    public void onNext(DataDictionaryResult dataDictionaryResult) {
                        mActorTypesView.getActorTypes(dataDictionaryResult);
                    }
                });
    }
}
