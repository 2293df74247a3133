/*
 * Queries, updates and deletes a user's photo album. Each call goes to the album model created in
 * initData, runs on the io scheduler and reports the answer to the album view on the main thread.
 * Query results arrive as a QueryAlbumResult, while update and delete each return a StatusBean
 * through their own view callback.
 */
package com.video.yx.mine.present.impl;

import com.video.yx.base.BasePresenter;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.request.UpdateAlbumBean;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.IAlbumModel;
import com.video.yx.mine.model.impl.AlbumModelImpl;
import com.video.yx.mine.present.ipresenter.IAlbumPresenter;
import com.video.yx.mine.view.iview.IAlbumView;
import com.video.yx.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 相册的实现层
 */
public class AlbumPresenterImpl extends BasePresenter implements IAlbumPresenter {

    private IAlbumModel mIAlbumModel;
    private IAlbumView mAlbumView;

    /**
     * initData runs after the view is set; mIAlbumModel is null until then, and every request
     * depends on it.
     */
    public AlbumPresenterImpl(IAlbumView albumView) {
        this.mAlbumView = albumView;
        initData();
    }

    @Override
    public void queryAlbum(String userId) {
        mIAlbumModel.queryAlbum(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<QueryAlbumResult>() {
                    @Override
                    public void onNext(QueryAlbumResult queryAlbumResult) {
                        mAlbumView.queryAlbum(queryAlbumResult);
                    }
                });
    }

    @Override
    public void updateAlbum(String userId, List<UpdateAlbumBean.ObjBean.UserPhotoBean> photoBeanList) {
        // observeOn comes before subscribeOn here; subscribeOn still moves the subscription to the
        // io scheduler wherever it sits, and observeOn still delivers results on the main thread.
        mIAlbumModel.updateAlbum(userId, photoBeanList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NetCheckerObserver<StatusBean>() {
                    @Override
                    public void onNext(StatusBean statusBean) {
                        // The status is logged under a literal tag before being passed on.
                        LogUtils.dTag("AlbumPresenterImpl", statusBean.getStatus());
                        mAlbumView.updateAlbum(statusBean);
                    }

                    @Override
                    public void onComplete() {
                        // Only defers to NetCheckerObserver's own completion handling.
                        super.onComplete();
                    }
                });
    }

    @Override
    public void deleteAlbum(String albumId) {
        mIAlbumModel.deleteAlbum(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckerObserver<StatusBean>() {
                    @Override
                    public void onNext(StatusBean statusBean) {
                        mAlbumView.deleteAlbum(statusBean);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // AlbumModelImpl is created directly, so each presenter owns its own model instance.
        mIAlbumModel = new AlbumModelImpl();
    }
}
