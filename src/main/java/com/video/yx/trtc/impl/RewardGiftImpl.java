/*
 * Sends a gift reward for a live room and reports the outcome to a RewardGiftCallback. rewardGift
 * packs its eleven string arguments into a map keyed by field name and serialises it to JSON with
 * FireGsonUtil. It wraps that JSON as a UTF-8 request body and sends it with the shared headers.
 * The observer logs and forwards the success text, the failure message and completion, each
 * guarded by a null check on the callback.
 */
package com.video.yx.trtc.impl;

import android.util.Log;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.callback.RewardGiftCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RewardGiftImpl {
    private RewardGiftCallback rewardGiftCallback;

    public RewardGiftImpl(RewardGiftCallback rewardGiftCallback) {
        this.rewardGiftCallback = rewardGiftCallback;
    }

    /**
     * Every value goes into the map as a String exactly as given, so counts and prices such as
     * giftNum "3" or price "9.9" are neither checked nor converted here.
     */
    public void rewardGift(
            String buyType,
            String giftId,
            String giftNum,
            String knapsackGoodId,
            String liveRecordId,
            String receiverUserid,
            String resourceId,
            String resourceType,
            String roomId,
            String tfKnapsackGift,
            String price

    ) {
        // HashMap keeps no key order, so the field order in the JSON body is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("buyType", buyType);
        map.put("giftId", giftId);  //礼物ID
        map.put("giftNum", giftNum);  //礼物个数
        map.put("knapsackGoodId", knapsackGoodId);  //背包礼物ID
        map.put("liveRecordId", liveRecordId);  //直播记录ID
        map.put("receiverUserid", receiverUserid); //接受者用户ID
        map.put("resourceId", resourceId);
        map.put("resourceType", resourceType);
        map.put("roomId", roomId);  // 直播间ID
        map.put("tfKnapsackGift", tfKnapsackGift); // 是否背包礼物
        map.put("price", price);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map)
        );

        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .rewardGift(RequestUtil.getHeaders(), body);

        HttpManager.get()
                .subscriber(observable, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("RxAndroid", " === rewardGift == onSuccess ===" + result);

                        if (null != rewardGiftCallback) {
                            rewardGiftCallback.rewardGiftSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // The numeric status is neither logged nor passed on; only the message is.
                        Log.e("RxAndroid", " === rewardGift == onFailure ===" + message);
                        if (null != rewardGiftCallback) {
                            rewardGiftCallback.rewardGiftFail(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // complete() runs only from the completion hook, after the base class's
                        // onComplete.
                        if (null != rewardGiftCallback) {
                            rewardGiftCallback.complete();
                        }

                    }
                });
    }
}
