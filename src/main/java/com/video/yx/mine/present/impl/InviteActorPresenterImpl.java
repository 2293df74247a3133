/*
 * Presenter for the invite-actor screens that sends JSON requests through MineServiceApi and hands
 * each parsed reply to a view. Each constructor stores one view and leaves the other null, so
 * queryArtistRecommendList works only with an IArtistRecommendView and queryActiveList only with
 * an IInviteActorView. Both methods build an Rx chain that subscribes on the io scheduler and
 * delivers the final result on the Android main thread through NetCheckerObserver.
 */
package com.video.yx.mine.present.impl;

import com.video.yx.Constant;
import com.video.yx.base.BasePresenter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.BaseRequestBean;
import com.video.yx.mine.model.bean.request.ArtistRecommendRequest;
import com.video.yx.mine.model.bean.request.DataDictionaryRequest;
import com.video.yx.mine.model.bean.request.MyPublishActiveRequest;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.present.ipresenter.IInviteActorPresenter;
import com.video.yx.mine.view.iview.IArtistRecommendView;
import com.video.yx.mine.view.iview.IInviteActorView;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import okhttp3.RequestBody;

public class InviteActorPresenterImpl extends BasePresenter implements IInviteActorPresenter {

    private IInviteActorView mActorView;
    private IArtistRecommendView mRecommendView;

    /**
     * Set in initData from the inherited mRequest; both constructors call initData, so it is ready
     * before any query runs.
     */
    private  MineServiceApi mApiService;

    public InviteActorPresenterImpl(IArtistRecommendView mRecommendView) {
        this.mRecommendView = mRecommendView;
        initData();
    }

    public InviteActorPresenterImpl(IInviteActorView mActorView) {
        this.mActorView = mActorView;
        initData();
    }

    /**
     * Calls super.initData() first, then reads the inherited mRequest to get the MineServiceApi.
     */
    @Override
    protected void initData() {
        super.initData();
        mApiService = mRequest.getApiService(MineServiceApi.class);
    }

    @Override
    public void queryArtistRecommendList(String activeId) {

        // First request fetches the data dictionary for Constant.ActorType; nothing is sent until
        // the chain below is subscribed.
        Observable<DataDictionaryResult> mDataDictionaryResultObservable = mApiService.
                queryDataDictionary(RequestBody.create(mJsonType,
                        GsonUtil.toJson(new BaseRequestBean<>(new DataDictionaryRequest(Constant.ActorType)))));//请求演员类型参数


            // The recommendation list is requested only after the dictionary reply has state
            // "200"; any other state returns Observable.empty(), which completes the chain without
            // ever calling onNext.
            mDataDictionaryResultObservable.flatMap(new Function<DataDictionaryResult, ObservableSource<ArtistRecommendResult>>() {
                @Override
                public ObservableSource<ArtistRecommendResult> apply(DataDictionaryResult dataDictionaryResult) throws Exception {

                    if (StringUtils.equals(dataDictionaryResult.getState(), "200")){
                        // The view gets the dictionary before the second request starts; this call
                        // sits upstream of observeOn, so it is not switched to the main thread.
                        mRecommendView.queryDataDictionary(dataDictionaryResult);
                        return mApiService.queryArtistRecommendList(RequestBody.create(mJsonType, GsonUtil.toJson(new BaseRequestBean<>(new ArtistRecommendRequest(activeId)))));
                    }
                    return Observable.empty();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCheckerObserver<ArtistRecommendResult>() {
                        @Override
                        public void onNext(ArtistRecommendResult artistRecommendResult) {
                            mRecommendView.queryArtistRecommendList(artistRecommendResult);
                        }
                    });
    }


    @Override
    public void queryActiveList(String userId) {

            // Fetches the activities published by userId and filters them before they reach the
            // view.
            mApiService.getMyPublishActive(RequestBody.create(mJsonType,
                    GsonUtil.toJson(new BaseRequestBean<>(new MyPublishActiveRequest(userId)))))
                    .map(new Function<MyPublishActiveResultBean, MyPublishActiveResultBean>() {
                        @Override
                        public MyPublishActiveResultBean apply(MyPublishActiveResultBean resultBean) throws Exception {

                            // Filtering happens only when status is "200"; any other reply passes
                            // through unchanged. This bean is checked with getStatus, while the
                            // dictionary reply uses getState.
                            if (StringUtils.equals(resultBean.getStatus(), "200")){

                               //只保留活动状态为"1"的活动
                                for (Iterator<MyPublishActiveResultBean.ActivityStatusVoListBean> iterator = resultBean.getActivityStatusVoList().iterator();iterator.hasNext();){
                                    MyPublishActiveResultBean.ActivityStatusVoListBean item = iterator.next();
                                    if (!StringUtils.equals(item.getActivityStatus(), "1")){
                                        // Iterator.remove deletes in place without a
                                        // ConcurrentModificationException; for statuses
                                        // "1","3","1" the list keeps the two "1" entries.
                                        iterator.remove();
                                    }
                                }


                            }
                            // The same bean is returned, now holding the reduced list.
                            return resultBean;
                        }
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCheckerObserver<MyPublishActiveResultBean>() {
                        @Override
                        public void onNext(MyPublishActiveResultBean myPublishActiveResultBean) {
                            mActorView.queryActiveList(myPublishActiveResultBean);
                        }
                    });



    }

}
