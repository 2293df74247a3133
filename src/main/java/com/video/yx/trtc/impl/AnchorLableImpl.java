/*
 * Manages an anchor's labels through four server calls: fetch a page of labels, add one, delete
 * some and like one. Each method builds a request against the LiveService API and subscribes
 * through HttpManager. A response with status 200 notifies the callback given at construction, and
 * any other status shows the server's msg as a short toast. Network failures only show a toast and
 * never reach the callback, so a caller waiting for a result gets none in that case. The list call
 * receives a parsed bean, while the three write calls parse the raw JSON string themselves.
 */
package com.video.yx.trtc.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.LableListBean;
import com.video.yx.trtc.callback.AnchorLableCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AnchorLableImpl {
    /**
     * Receiver for all four results. It may be null, and then successful responses only complete
     * the request.
     */
    AnchorLableCallback mLableCallback;

    public AnchorLableImpl(AnchorLableCallback mLableCallback) {
        this.mLableCallback = mLableCallback;
    }

    /**
     * Despite its name, this requests the anchor's label list for page curPage and passes the
     * bean's obj to getLableList.
     */
    public void getLiveRoomList(String anchorId, int curPage) {
        // This is declared as a raw Observable, so the compiler does not check that its elements
        // match the LableListBean observer below.
        Observable recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLabelList(RequestUtil.getHeaders(), anchorId, curPage);
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<LableListBean>() {
                    @Override
                    public void onSuccess(LableListBean info) {
                        // A null bean produces neither a callback nor a toast.
                        if (info != null) {
                            try {
                                if (info.getStatus() == 200) {
                                    if (mLableCallback != null) {
                                        mLableCallback.getLableList(info.getObj());
                                    }
                                } else {
                                    ToastUtils.showShort(info.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }
    /**
     * The body is {"anchorId": ..., "name": ...}. On success addLableResult is called with no
     * data, so the caller learns nothing about the new label from it.
     */
    public void addLabel(String anchorId, String name) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("anchorId", anchorId);
        jsonParams.put("name", name);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));

        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .addLabel(RequestUtil.getHeaders(), body);
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            // Malformed JSON throws here and is caught below, so the user sees
                            // nothing and no callback fires.
                            JSONObject jsonObject=new JSONObject(info);
                            // optInt returns 0 when status is missing or not numeric, which leads
                            // to the toast branch.
                            if(jsonObject.optInt("status")==200){
                                if (mLableCallback != null) {
                                    mLableCallback.addLableResult();
                                }
                            }else {
                                // optString gives an empty string when msg is absent, so the toast
                                // may be blank.
                                ToastUtils.showShort(jsonObject.optString("msg"));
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
     * ids is sent unchanged as a single string value under labelIds, not as a JSON array.
     */
    public void deleteLabel(String anchorId, String ids) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("anchorId", anchorId);
        jsonParams.put("labelIds", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));

        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .deleteLabel(RequestUtil.getHeaders(), body);
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            JSONObject jsonObject=new JSONObject(info);
                            if(jsonObject.optInt("status")==200){
                                if (mLableCallback != null) {
                                    mLableCallback.deleteLableResult();
                                }
                            }else {
                                ToastUtils.showShort(jsonObject.optString("msg"));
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
     * Same request shape as addLabel but with a single labelId; success calls selectLableResult.
     */
    public void likeLabel(String anchorId, String labelId) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("anchorId", anchorId);
        jsonParams.put("labelId", labelId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(jsonParams));

        Observable<String> recentContactsSearch = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .likeLabel(RequestUtil.getHeaders(), body);
        // Response handling mirrors addLabel and deleteLabel: status 200 notifies the callback,
        // other statuses toast msg, and parse errors are only printed.
        HttpManager.get()
                .subscriber(recentContactsSearch, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        try {
                            JSONObject jsonObject=new JSONObject(info);
                            if(jsonObject.optInt("status")==200){
                                if (mLableCallback != null) {
                                    mLableCallback.selectLableResult();
                                }
                            }else {
                                ToastUtils.showShort(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Failure handlers in this class toast the message and ignore the code.
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
