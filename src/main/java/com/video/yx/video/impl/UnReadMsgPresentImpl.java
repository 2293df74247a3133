/*
 * Presenter for unread messages with two requests. UnReadMsgList fetches the list and
 * UnReadMsgChangeState changes a message's state. Both post the caller's map as JSON and report
 * back to one UnReadView. The list request uses a ProgressObserver built with the caller's
 * context, while the state change uses a SimpleObserver. Failures from both requests end in the
 * same fail method.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.video.bean.UnReadMsg;
import com.video.yx.video.present.UnReadMsgPresent;
import com.video.yx.video.present.UnReadView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UnReadMsgPresentImpl implements UnReadMsgPresent {

    UnReadView unReadView;

    public UnReadMsgPresentImpl(UnReadView unReadView) {
        this.unReadView = unReadView;
    }


    @Override
    public void UnReadMsgList(Map map, Context context) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).getAllUnReadMsg(requestBody);
        
        // ProgressObserver takes the context passed in, so this request is tied to that context,
        // unlike the state change below.
        HttpManager.get().subscriber(observable,new ProgressObserver<UnReadMsg>(context){

            @Override
            public void onSuccess(UnReadMsg unReadMsg) {
                Log.i("resultBean", unReadMsg.toString());
                // Hands the parsed UnReadMsg bean to the view's unReadMsgLsit, using that method
                // name as it stands.
                unReadView.unReadMsgLsit(unReadMsg);

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                // Shares fail with the state change, so the view cannot tell from this callback
                // which request failed.
                unReadView.fail(msg);
            }
        });
    }

    @Override
    public void UnReadMsgChangeState(Map map, Context context) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).changeMsgState(requestBody);
        // Here the context parameter is not given to the observer; a SimpleObserver is used and
        // the StatusBean goes to unReadMsgChangeState.
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                Log.i("resultBean", statusBean.toString());
                unReadView.unReadMsgChangeState(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                unReadView.fail(msg);
            }
        });
    }
}
