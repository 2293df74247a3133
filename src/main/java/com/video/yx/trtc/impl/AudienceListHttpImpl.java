/*
 * Wraps the audience-related server calls of a live room: viewer count, paged viewer list and
 * total fire count. It also covers the room's administrators, who can be added, removed and
 * listed. Each method subscribes to a LiveService request through HttpManager. When the response
 * status is 200, it hands the decoded obj to the matching method of the callback given at
 * construction. Some methods toast non-200 responses and others ignore them; network failures are
 * toasted and never reach the callback, and parse errors are printed or silently discarded.
 */
package com.video.yx.trtc.impl;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.trtc.bean.RoomAdminBean;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AudienceListHttpImpl {
    /**
     * May be null; every success path checks it before calling.
     */
    private AudienceListHttpCallback audienceListHttpCallback;
    public AudienceListHttpImpl(AudienceListHttpCallback audienceListHttpCallback) {
        this.audienceListHttpCallback = audienceListHttpCallback;
    }
    /**
     * anchorId and lessonId go straight to the service, and the count comes back as the numeric
     * obj field.
     */
    public void getAudienceAmount(String anchorId,String lessonId) {
        Observable<String> amount = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getAudienceAmount(RequestUtil.getHeaders(), anchorId,lessonId);
        HttpManager.get().subscriber(amount, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject.optInt("status") == 200) {
                        if(audienceListHttpCallback!=null){
                            // optInt yields 0 if obj is missing or not a number, so a malformed
                            // success reports zero viewers instead of failing.
                            audienceListHttpCallback.audienceNum(jsonObject.optInt("obj"));
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.optString("msg"));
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
    /**
     * Unlike getAudienceAmount, a non-200 status here produces neither a toast nor a callback.
     */
    public void getAudienceList(String anchorId,String lessonId,int curPage) {
        Observable<String> totalFire = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getAudienceList(RequestUtil.getHeaders(), anchorId,lessonId,curPage);

        HttpManager.get().subscriber(totalFire, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                try {
                    // If Gson returns null, the getStatus call throws, the catch below prints it,
                    // and the caller receives nothing.
                    AudienceListInfo  audienceListInfo= new Gson().fromJson(info, AudienceListInfo.class);
                    if (audienceListInfo.getStatus() == 200) {
                        if(audienceListHttpCallback!=null){
                            audienceListHttpCallback.audienceList(audienceListInfo.getObj());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
    /**
     * Requests the room's total fire count. On success, obj (or 0 when absent) is passed to
     * anchorDoucount.
     */
    public void getLiveTotalFire(String lessonId) {
        Observable<String> totalFire = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveTotalFire(RequestUtil.getHeaders(), lessonId);
        HttpManager.get().subscriber(totalFire, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // Non-200 statuses are ignored silently here as well.
                    if (jsonObject.optInt("status") == 200) {
                        if(audienceListHttpCallback!=null){
                            audienceListHttpCallback.anchorDoucount(jsonObject.optInt("obj"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
    /**
     * Grants the administrator role to user manageId in room lessonId. nickName is not sent; it is
     * only passed on to setManger together with the id.
     */
    public void save(String manageId,String lessonId,String nickName) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("liveUserId", manageId);
        jsonParams.put("roomId", lessonId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));

        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .save(RequestUtil.getHeaders(), body);
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            // Any exception in this block, including one from the callback, is
                            // swallowed by the empty catch below.
                            JSONObject jsonObject=new JSONObject(info);
                            if (jsonObject.optInt("status") == 200) {
                                // The confirmation toast comes from a string resource and is shown
                                // before the callback. It therefore appears even if setManger
                                // throws, and that exception is then lost.
                                ToastUtils.showShort(APP.getContext().getString(R.string.szfgcg));
                                if(audienceListHttpCallback!=null){
                                    audienceListHttpCallback.setManger(manageId,nickName);
                                }
                            }else {
                                ToastUtils.showShort(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * The reverse of save: the same body fields go to the remove endpoint, and on success
     * cancelManger receives the id and the nickname.
     */
    public void remove(String manageId, String lessonId,String nickName) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("liveUserId", manageId);
        jsonParams.put("roomId", lessonId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));
        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .remove(RequestUtil.getHeaders(), body);
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            JSONObject jsonObject=new JSONObject(info);
                            if (jsonObject.optInt("status") == 200) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.qxfgcg));
                                if(audienceListHttpCallback!=null){
                                    audienceListHttpCallback.cancelManger(manageId,nickName);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
    /**
     * Fetches the current administrators of room lessonId and passes the bean's obj to mangerList.
     */
    public void getList(String lessonId) {
        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getList(RequestUtil.getHeaders(), lessonId);
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            RoomAdminBean roomAdminBean = new Gson().fromJson(info, RoomAdminBean.class);
                            // A null bean is skipped without a toast, and any thrown exception is
                            // discarded by the empty catch below.
                            if (roomAdminBean != null) {
                                if(roomAdminBean.getStatus() == 200){
                                    if(audienceListHttpCallback!=null){
                                        audienceListHttpCallback.mangerList(roomAdminBean.getObj());
                                    }
                                } else {
                                    ToastUtils.showShort(roomAdminBean.getMsg());
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                    // As elsewhere in this class, only the message is shown, and the callback
                    // learns nothing of the failure.
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

}
