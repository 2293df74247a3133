/*
 * Loads the friend list. friendList turns the caller's map into a JSON body and posts it to
 * MineServiceApi.MyFriends through HttpManager at Constant.baseUrl. The outcome goes through
 * friendResult or onFailResult to the MyFriendView.
 */
package com.video.yx.mine.present.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.Friend;
import com.video.yx.mine.present.ipresenter.MyFriendPresent;
import com.video.yx.mine.present.ipresenter.MyFriendView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFriendPresentImpl implements MyFriendPresent {
    MyFriendView  myFriendView;
    public MyFriendPresentImpl(MyFriendView myFriendView){
        this.myFriendView = myFriendView;
    }
    @Override
    public void friendList(Map map) {
        // The map is serialized as given by GsonUtil.mapToJson, with no BaseRequestBean wrapper.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable order = HttpManager
                .get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .MyFriends(body);
        // onSuccess and onFailure forward to the public interface methods below. Those methods can
        // also be called directly to push data or an error message into the view.
        HttpManager.get().subscriber(order,new SimpleObserver<Friend>() {

            @Override
            public void onSuccess(Friend resultBean) {
                Log.i("resultBean", resultBean.toString());
                //成功的结果返回
                friendResult(resultBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                //失败的结果返回
                onFailResult(msg);
            }
        });

    }
    /*
    * 成功的数据显示
    * */
    @Override
    public void friendResult(Friend friend) {
        myFriendView.friendData(friend);
    }
    /*
    * 失败的数据显示
    * */
    @Override
    public void onFailResult(String msg) {
        myFriendView.error(msg);
    }
}
