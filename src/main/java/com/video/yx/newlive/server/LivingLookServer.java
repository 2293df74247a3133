/*
 * Wraps the HTTP calls an audience member makes from a live room, and builds the JSON payload for
 * room chat messages. Each request method puts its parameters in a HashMap and passes it through
 * RequestUtil.getRequestData. It then serialises the result with FireGsonUtil into a UTF-8 JSON
 * RequestBody and gets an Observable from a service interface through HttpManager. A
 * SimpleObserver forwards the result, or the error message, to the caller's
 * RequestResultInterface. Results arrive asynchronously, so callers must act inside the callback,
 * not after the method returns. The current user's id, name and profile fields are read from
 * AccountUtils at call time, not cached.
 */
package com.video.yx.newlive.server;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.myliveroom.roomutil.commondef.LoginInfo;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.module.AudienceStatusObj;
import com.video.yx.newlive.module.FireDouNumObj;
import com.video.yx.newlive.module.LiveRoomStatusObj;
import com.video.yx.newlive.module.PKGiveRewardObj;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.newlive.module.PullLiveObj;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivingLookServer {
    private static LivingLookServer mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call
     * while mInstance is non-null.
     */
    public static LivingLookServer getInstance() {
        if (mInstance == null) {
            mInstance = new LivingLookServer();
        }
        return mInstance;
    }

    /**
     * 获取主播直播间信息
     */
    public void getLiveInfo(String anthorId, final RequestResultInterface mInterface) {
        // The anchor id goes under liveUserId and the current account's id under viewUserId.
        Map<String, Object> map = new HashMap<>();
        map.put("liveUserId", anthorId);
        map.put("viewUserId", AccountUtils.getUerId());
        // The wrapped map from getRequestData is serialised directly, without being reassigned to
        // map as the other request methods do; the body sent is the same.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // Uses the whereIsLivePws endpoint on Constant.baseUrl.
        Observable liveRoomInfo = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).whereIsLivePws(body);
        // The observer is typed String, so the caller receives the raw response text and must
        // parse it itself.
        HttpManager.get().subscriber(liveRoomInfo, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                // A null interface is allowed; the request is still sent and its result is
                // dropped.
                if (mInterface != null)
                    mInterface.httpRequestSuccess(json);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the message reaches the caller; the numeric code is discarded here and in
                // every other failure callback.
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }
        });
    }

    /**
     * 构建直播间消息的 JSON
     */
    public String getMessageBody(String type, String conentStr, String RoomNo, String pkScore, boolean isPublic, boolean isAnchor, int isAttention, boolean isSuperRoomAdmin, boolean isRoomAdmin, String giftSendId, String giftSendNickName) {
        Map<String, Object> map = new HashMap<>();
        // For types "6", "2" and "3", the sender identity comes from giftSendId and
        // giftSendNickName; every other type uses the logged-in account. For example, type "2"
        // with giftSendId "u9" yields user_id "u9". type must be non-null, because equals is
        // called on it.
        if (type.equals("6") || type.equals("2") || type.equals("3")) {
            map.put("user_id", giftSendId);
            map.put("nick_name", giftSendNickName);
        } else {
            map.put("user_id", AccountUtils.getUerId());
            map.put("nick_name", AccountUtils.getUserNickName());
        }
        map.put("conentStr", conentStr);
        map.put("type", type);
        map.put("RoomNo", RoomNo);
        // The pkScore argument is stored under the key upgradeLevel.
        map.put("upgradeLevel", pkScore);
        // Avatar, VIP flag and sex always describe the current account, even when user_id and
        // nick_name were taken from the gift sender above.
        map.put("avatar", AccountUtils.getUserPhotoNexUri());
        map.put("isVip", AccountUtils.getIsVip());
        map.put("sex", AccountUtils.getSex());
        // Empty strings keep these keys present in the JSON rather than omitting them.
        map.put("nobleLevel", "");
        map.put("isAnchor", isAnchor);
        map.put("flv", "");
        map.put("mai", "");
        map.put("livetype", "");
        // true maps to messageType "1" and false to "2".
        if (isPublic) {
            map.put("messageType", "1");
        } else {
            map.put("messageType", "2");
        }
        // Only 0 becomes false; any other value, including negatives, becomes true.
        if (isAttention == 0) {
            map.put("isAttention", false);
        } else {
            map.put("isAttention", true);
        }
        map.put("sex", AccountUtils.getSex());
        map.put("giftSenderGrade", AccountUtils.getUserMoneyGrade());
        map.put("audienceLevel", AccountUtils.getUserExpLevel());
        map.put("isSuperRoomAdmin", isSuperRoomAdmin);
        map.put("isRoomAdmin", isRoomAdmin);
        // Gson writes the map as a JSON object, with booleans as JSON booleans. Because the map is
        // a HashMap, key order in the output is not fixed.
        return new Gson().toJson(map);
    }

    /**
     * 获取观众信息
     */
    public LoginInfo getAudienceLoginInfo() {
        // Builds a fresh LoginInfo on each call from stored account values; no network request is
        // made.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // IM SDK app id placeholder
        loginInfo.userID = AccountUtils.getUerId();
        loginInfo.userSig = AccountUtils.getUserImSig();
        loginInfo.userName = AccountUtils.getUserNickName();
        loginInfo.userAvatar = AccountUtils.getUserPhoto1();
        return loginInfo;
    }

    /**
     * 获取拉流地址
     */
    public void getPullLiveHttp(String viewUserId, String anchorId, String livePwd, final RequestResultInterface mInterface) {
        // The livePwd argument is sent under roomId, next to viewerId and liveRecId.
        Map<String, Object> map = new HashMap<>();
        map.put("viewerId", viewUserId);
        map.put("liveRecId", anchorId);
        map.put("roomId", livePwd);
        // map is replaced by the object getRequestData returns, so the serialised body is that
        // wrapped map, not the three raw entries.
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable pullLiveUrl = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).pullLiveUrl(body);
        // The response is delivered to the caller already parsed as a PullLiveObj.
        HttpManager.get().subscriber(pullLiveUrl, new SimpleObserver<PullLiveObj>() {
            @Override
            public void onSuccess(PullLiveObj obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }
        });
    }

    /**
     * 获取仙女豆数
     */
    public void getFireDouHttp(String uerId, String anchorId, String roomNo, final RequestResultInterface mInterface) {
        // The body has the same three keys as the pull-stream request; only the endpoint
        // (liveGiftNum) and response type (FireDouNumObj) differ.
        Map<String, Object> map = new HashMap<>();
        map.put("viewerId", uerId);
        map.put("liveRecId", anchorId);
        map.put("roomId", roomNo);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable liveGiftNum = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).liveGiftNum(body);
        HttpManager.get().subscriber(liveGiftNum, new SimpleObserver<FireDouNumObj>() {
            @Override
            public void onSuccess(FireDouNumObj obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);

            }
        });
    }

    /**
     * 获取用户状态
     *
     * @param viewUserId 观众id
     * @param anchorId   主播id
     * @param livePwd    房间id
     */
    public void getUserState(String viewUserId, String anchorId, String livePwd, final RequestResultInterface mInterface) {
        // Same viewerId, liveRecId and roomId body as above, sent to userIsSpeak and parsed as
        // AudienceStatusObj.
        Map<String, Object> map = new HashMap<>();
        map.put("viewerId", viewUserId);
        map.put("liveRecId", anchorId);
        map.put("roomId", livePwd);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable userIsSpeak = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).userIsSpeak(body);
        HttpManager.get().subscriber(userIsSpeak, new SimpleObserver<AudienceStatusObj>() {
            @Override
            public void onSuccess(AudienceStatusObj obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }
        });
    }

    /**
     * 校验直播间密码
     */
    public void getIsLiveRoomPws(String viewUserId, String livePwd, String liveUserId, String roomNo, final RequestResultInterface mInterface) {
        // Adds the password under livePassWard. The room is identified by roomNo here, whereas the
        // other calls put the password-named argument under roomId.
        Map<String, Object> map = new HashMap<>();
        map.put("viewerId", viewUserId);
        map.put("livePassWard", livePwd);
        map.put("liveRecId", liveUserId);
        map.put("roomId", roomNo);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable isLiveRoomPws = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).isLiveRoomPws(body);
        // The server's verdict arrives as a LiveRoomStatusObj; this method makes no decision of
        // its own.
        HttpManager.get().subscriber(isLiveRoomPws, new SimpleObserver<LiveRoomStatusObj>() {
            @Override
            public void onSuccess(LiveRoomStatusObj obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);


            }
        });
    }

    /**
     * 获取PK打赏流水
     */
    public void getRewardHttp(String anchorId, String roomId, int curPage, final RequestResultInterface mInterface) {
        // anchorId is sent as pkId, roomId as opponentkId, and curPage as a JSON number under
        // page. curPage is forwarded unchecked, so paging bounds are up to the caller and the
        // server.
        Map<String, Object> map = new HashMap<>();
        map.put("pkId", anchorId);
        map.put("opponentkId", roomId);
        map.put("page", curPage);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        // Unlike most calls here, this one goes to Constant.LiveUserListUrl rather than
        // Constant.baseUrl.
        Observable selectPkRewardList = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).selectPkRewardList(body);
        HttpManager.get().subscriber(selectPkRewardList, new SimpleObserver<PKGiveRewardObj>() {
            @Override
            public void onSuccess(PKGiveRewardObj obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }
        });
    }

    /**
     * 获取PK打赏流水的前三名
     */
    public void selectPkRewardListTop(String anchorId, String roomId, int curPage, final RequestResultInterface mInterface) {
        // Builds exactly the same body as getRewardHttp; only the endpoint
        // (selectPkRewardListTop3) and result type (PKTopThreeObj) differ.
        Map<String, Object> map = new HashMap<>();
        map.put("pkId", anchorId);
        map.put("opponentkId", roomId);
        map.put("page", curPage);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable pkObservable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).selectPkRewardListTop3(body);
        HttpManager.get().subscriber(pkObservable, new SimpleObserver<PKTopThreeObj>() {
            @Override
            public void onSuccess(PKTopThreeObj obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }
        });
    }

    /**
     * 是否关注主播
     */
    public void isAttentionZhuBoHttp(String anchorId, final RequestResultInterface mInterface) {
        // Asks whether the current account (myUserId) follows the given anchor (attentionerId).
        Map<String, Object> map = new HashMap<>();
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", anchorId);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable focusStatus = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).isFocus(body);
        // The answer is passed on as the raw response string for the caller to interpret.
        HttpManager.get().subscriber(focusStatus, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String focusBean) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(focusBean);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 关注用户
     */
    public void attentionZhuBoHttp(String anchorId, final RequestResultInterface mInterface) {
        // The current account is firstRelatePerson and the anchor is relatedPerson. The request
        // goes through MineServiceApi.insertFollow, not LiveApiService.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", anchorId);
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable follow = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).insertFollow(body);
        // The parsed StatusBean is passed on, so the caller checks it to see whether the follow
        // took effect.
        HttpManager.get().subscriber(follow, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean obj) {
                if (mInterface != null)
                    mInterface.httpRequestSuccess(obj);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mInterface != null)
                    mInterface.httpRequestFail(message);
            }
        });
    }

    /**
     * 添加用户积分
     */
    public void addUserScore() {
        // Sends the current account's id with addType "viewLive" to the addIntegral endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("addType", "viewLive");
        map = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable addIntegral = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).addIntegral(body);
        // Both callbacks are empty and there is no interface parameter, so the caller gets no
        // signal of success or failure.
        HttpManager.get().subscriber(addIntegral, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
