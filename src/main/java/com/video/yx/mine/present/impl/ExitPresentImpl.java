/*
 * Posts the logout request built from the given map and reports success, failure and completion to
 * an exit view. It subscribes with a SimpleObserver, which takes no context, and each callback
 * checks that the view is non-null before calling it.
 */
package com.video.yx.mine.present.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.ipresenter.ExitPresent;
import com.video.yx.mine.present.ipresenter.ExitView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExitPresentImpl implements ExitPresent {

    ExitView exitView;

    public ExitPresentImpl(ExitView exitView) {
        this.exitView = exitView;
    }

    @Override
    public void exit(Map map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable exit = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).exit(body);
        // subscriber takes the raw Observable; the StatusBean result type is fixed only by the
        // observer.
        HttpManager.get().subscriber(exit, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean result) {
                Log.i("resultBean", result.toString());
                // A null view is tolerated; the result is then only logged.
                if(exitView!=null){
                    exitView.success(result);
                }
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                Log.i("fail", errorMsg);
                if(exitView!=null){
                    exitView.fail(errorMsg);
                }
            }

            @Override
            public void onComplete() {
                // The parent's completion handling runs first, and only then is the view notified.
                super.onComplete();
                if(exitView!=null){
                    exitView.complete();
                }
            }
        });
    }
}
