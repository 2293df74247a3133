/*
 * Sends the audience-side live-room HTTP requests and reports what they return to the single
 * AudienceCallback passed to the constructor. These cover the password check, leaving a room, the
 * pull address, the mute check, room status, likes, the room and category lists, the banner and
 * the cheer count. Each method builds a LiveService call through HttpManager and subscribes a
 * SimpleObserver. onSuccess parses the body, sends the payload to the callback when status is 200,
 * and otherwise shows the server's msg as a toast. Most calls go to Constant.newbaseUrl with
 * RequestUtil.getHeaders(); the banner call uses Constant.baseUrl instead. Every callback use is
 * null-checked, so without a callback the requests still run and only toasts appear.
 */
package com.video.yx.trtc.impl;

import com.google.gson.Gson;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.CheckPwdInfo;
import com.video.yx.trtc.bean.LiveBannerInfo;
import com.video.yx.trtc.bean.LiveType;
import com.video.yx.trtc.bean.PullLiveInfo;
import com.video.yx.trtc.bean.RoomstatusInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//观众 直播间  获取直播分类 列表  图片 等获取
public class Audienceimpl {

    /**
     * Receiver for every result in this class, set once in the constructor; it may be null, in
     * which case results are dropped.
     */
    AudienceCallback audienceCallback;

    public Audienceimpl(AudienceCallback audienceCallback) {
        this.audienceCallback = audienceCallback;
    }

    /**
     * Posts the password and room id as the JSON fields livePassWard and roomId. Only status 200
     * reaches checkPwd with the parsed obj. Any other status, or a transport failure, just shows a
     * toast, so the caller is never told the check failed.
     */
    public void checkRoomPassword(String roompwd,String roomid){
        Map<String, Object> map = new HashMap<>();
        map.put("livePassWard",roompwd);
        map.put("roomId",roomid);
        // The map becomes a JSON string via FireGsonUtil and is sent with a UTF-8 JSON media type;
        // the other POST methods here build their bodies the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String>  checkpwd=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).checkRoomPassword( RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(checkpwd, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                CheckPwdInfo checkPwdInfo = new Gson().fromJson(bean, CheckPwdInfo.class);
                int status = checkPwdInfo.getStatus();
                if (status==200){
                    if (audienceCallback != null) {
                        audienceCallback.checkPwd(checkPwdInfo.getObj());
                    }
                }else{
                    ToastUtils.showShort(checkPwdInfo.getMsg());
                }

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);

            }

        });

    }

    /**
     * Any successful response calls quitRoom without looking at the body's status. Only a
     * transport failure keeps the callback silent and shows the error text.
     */
    public void quitLiveRoom(String liverecid){
        Map<String, Object> map = new HashMap<>();
        map.put("liveRecId",liverecid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String>  checkpwd=HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).quitLiveRoom( RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(checkpwd, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {

                if (audienceCallback != null) {
                    audienceCallback.quitRoom();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);

            }

        });

    }
    //获取拉流地址
    public void getPullLiveUrl(String id){
        // The id goes into the call as a parameter. A 200 status hands obj to PullLiveUrl. Any
        // other status calls PullLiveUrlError and then shows msg. A transport failure only toasts
        // and does not call PullLiveUrlError.
        Observable<String> livepullUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getPullLiveUrl(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(livepullUrl, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                PullLiveInfo pullLiveInfo = new Gson().fromJson(bean, PullLiveInfo.class);
                int status = pullLiveInfo.getStatus();
                if (status==200){
                    if (audienceCallback != null) {
                        audienceCallback.PullLiveUrl(pullLiveInfo.getObj());
                    }
                }else{
                    if (audienceCallback != null) {
                        audienceCallback.PullLiveUrlError();
                    }
                    ToastUtils.showShort(pullLiveInfo.getMsg());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }

        });
    }
    //检验是否被禁言
    public void checkAudienceIsShutupOrOutLive(String id){
        // Reads the body with org.json rather than a bean, so a missing status field reads as 0
        // through optInt.
        Observable<String> livepullUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).checkAudienceIsShutupOrOutLive(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(livepullUrl, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    JSONObject jsonObj = new JSONObject(bean);
                    int status = jsonObj.optInt("status");
                    String msg = jsonObj.optString("msg");

                    // Statuses 200 and 2021005 show no toast. The callback still gets the raw
                    // status for every body that parses, including 0 or an error code, so the
                    // caller decides what each status means.
                    if (status !=200 && status != 2021005){
                        ToastUtils.showShort(msg);
                    }
                    if (audienceCallback != null) {
                        audienceCallback.checkShutup(status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }

        });
    }
    //检验直播间状态
    public void getTfLiveRoomStatus(String id){
        // A 200 status passes the parsed room status obj to checkMoney; other statuses show msg.
        Observable<String> livepullUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getTfLiveRoomStatus(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(livepullUrl, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                // Any exception while parsing or inside checkMoney is caught and ignored, so the
                // caller gets no call and no toast is shown.
                try {

                    RoomstatusInfo roomstatusInfo = new Gson().fromJson(bean, RoomstatusInfo.class);
                    int status = roomstatusInfo.getStatus();

                    if (status == 200){
                        if (audienceCallback != null) {
                            audienceCallback.checkMoney(roomstatusInfo.getObj());
                        }

                    }else{
                        ToastUtils.showShort(roomstatusInfo.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }

        });
    }
    //点赞
    public void addLikeNumHttp(String recordID,String roomId){
        // Posts recordId and roomId. addLike is only reached on 200, so the status it receives is
        // always 200.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("recordId", recordID);
        paramsMap.put("roomId", roomId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        Observable<String> likeAdd = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).addLikeNum( RequestUtil.getHeaders(),body);
        HttpManager.get().subscriber(likeAdd, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int status = jsonObj.optInt("status");
                    String msg = jsonObj.optString("msg");
                    if (status == 200) {
                        if (audienceCallback != null) {
                            audienceCallback.addLike(status);
                        }
                    }else{
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }

        });
    }

    //直播间 获取
    public void getLiveRoomList(String id, int page){
        // The page number is echoed back through getLivelist so the caller can tell which page
        // arrived, for example page 2 is appended after page 1. The last query argument is sent as
        // an empty string.
        Observable<String> liveRoomList = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomList(RequestUtil.getHeaders(), id,page ,"");
        HttpManager.get().subscriber(liveRoomList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    RoomListInfo philistInfos = new Gson().fromJson(result, RoomListInfo .class);
                    if (philistInfos==null){
                        return;
                    }
                    if (philistInfos.getStatus() == 200) {
                        if (audienceCallback != null) {
                            audienceCallback.getLivelist(philistInfos.getObj(),page);
                        }

                    }else{
                        // A non-200 status, a request failure and an unparsable body all call
                        // getLivelistError. Only an empty body leaves the caller unnotified.
                        if (audienceCallback != null) {
                            audienceCallback.getLivelistError();
                        }

                        ToastUtils.showShort(philistInfos.getMsg());
                    }
                } catch (Exception e) {
                    // The catch also covers exceptions thrown inside getLivelist itself, so a
                    // failing caller handler is followed by getLivelistError for the same
                    // response.
                    e.printStackTrace();
                    if (audienceCallback != null) {
                        audienceCallback.getLivelistError();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (audienceCallback != null) {
                    audienceCallback.getLivelistError();
                }
                ToastUtils.showShort(msg);
            }


        });
    }

    /**
     * Requests the category list under the fixed key app_live_classify. position is not sent; it
     * is only passed back with the result to getClassType.
     */
    public void getLiveType(int position){
        Observable<String> liveRoomList = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getLiveType(RequestUtil.getHeaders(),"app_live_classify");
        HttpManager.get().subscriber(liveRoomList, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                LiveType philistInfos = GsonUtil.fromJson(result, LiveType.class);

                // A null parse result does nothing at all: no callback and no toast.
                if (philistInfos != null && philistInfos.getStatus() == 200) {
                    if (audienceCallback != null) {
                        audienceCallback.getClassType(philistInfos.getObj(),position);
                    }

                }else if (philistInfos != null){
                    ToastUtils.showShort(philistInfos.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String s) {
                ToastUtils.showShort(s);
            }

        });
    }

    /**
     * Starts from an empty map and replaces it with whatever RequestUtil.getRequestData returns.
     * The result is posted to Constant.baseUrl without the header map the other calls send.
     */
    public void getLiveSecondBanner(){
        Map<String, Object> bannerMap = new HashMap<>();
        bannerMap = RequestUtil.getRequestData(bannerMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(bannerMap));
        Observable<String> liveSecondBanner = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveService.class).getLiveSecondBanner(body);
        HttpManager.get().subscriber(liveSecondBanner, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                LiveBannerInfo bannerInfo = GsonUtil.fromJson(result, LiveBannerInfo.class);

                // Unlike the other responses, this status is a string, so it is compared with
                // "200" through equals; a null status falls into the toast branch.
                if (bannerInfo != null && "200".equals(bannerInfo.getStatus())) {
                    if (audienceCallback != null) {
                        audienceCallback.getBanner(bannerInfo.getData());
                    }

                }else if (bannerInfo != null){
                    ToastUtils.showShort(bannerInfo.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String s) {
                ToastUtils.showShort(s);
            }

        });
    }

    /**
     * Posts historyId as pushDataId. The response body is ignored; only a transport failure is
     * reported, as a toast.
     */
    public void saveCheerLiveCount(String historyId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pushDataId", historyId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        Observable<String> saveCheer = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).saveCheerLiveCount(RequestUtil.getHeaders(), body);

        HttpManager.get().subscriber(saveCheer, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);

            }
        });
    }
}
