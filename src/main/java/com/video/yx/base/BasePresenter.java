/*
 * Base presenter whose constructor prepares the request helpers and a CompositeDisposable, and
 * whose onDestroy drops the view and disposes every collected subscription.
 */
package com.video.yx.base;

import com.v8090.dev.http.BaseRequest;
import com.v8090.dev.http.HttpManager;
import com.video.yx.Constant;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;

public abstract class BasePresenter {

    protected CompositeDisposable mCompositeDisposable;
    protected String TAG;
    protected BaseView mView;
    protected BaseRequest mRequest;
    protected MediaType mJsonType;

    public BasePresenter() {
        // Called from the constructor, so an overriding initData runs before the subclass's own
        // field initializers.
        initData();
    }

    protected void onCreate() {

    }

    /**
     * 初始化相关
     */
    protected void initData() {
        TAG = getClass().getSimpleName();
        mJsonType = MediaType.parse("application/json");
        mCompositeDisposable = new CompositeDisposable();
        HttpManager.getInstance().setBaseUrl(Constant.baseUrl).init();
        mRequest = new BaseRequest();
    }

    protected void onDestroy() {
        if (mView != null)
            this.mView = null;
        // Once disposed, the composite disposes anything added later, so subscriptions made after
        // onDestroy end at once.
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
    }

}
