/*
 * Presenter for logging in with WeChat. weChatLogin sends the parameter map as a JSON body to
 * MineServiceApi.weChatLogin on Constant.baseUrl, and a ProgressObserver built from the caller's
 * Context observes the call. It passes the WeChatLogin result, or the failure message, to the
 * WeChatView held from construction.
 */
package com.video.yx.mine.present.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.WeChatLogin;
import com.video.yx.mine.present.ipresenter.WeChatPresent;
import com.video.yx.mine.present.ipresenter.WeChatView;
import com.video.yx.util.GsonUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WeChatPresentImpl implements WeChatPresent {

	WeChatView weChatView;
	public WeChatPresentImpl(WeChatView weChatView) {
		this.weChatView = weChatView;
	}

	@Override
	public void weChatLogin(Map paramsMap, Context context) {
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(paramsMap));
		Observable<WeChatLogin> stringObservable =
				HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).weChatLogin(body);
		HttpManager.get().subscriber(stringObservable, new ProgressObserver<WeChatLogin>(context) {
			@Override
			public void onSuccess(WeChatLogin weChatLogin) {
				// The whole response is re-serialized to JSON with a new Gson instance and logged
				// through LogUtil.e, unlike the toString logging the other presenters use.
				LogUtil.e("success", new Gson().toJson(weChatLogin));
				weChatView.success(weChatLogin);
			}

			@Override
			public void onFailure(int code, String message) {
				Log.i("fail",message);
				// Failures reach the view's error method with only the message.
				weChatView.error(message);
			}
		});

	}
}
