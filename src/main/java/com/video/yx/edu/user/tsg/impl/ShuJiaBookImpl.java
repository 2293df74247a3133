/*
 * Sends bookshelf actions to the server at Constant.newbaseUrl through TsgApiService: collecting
 * and uncollecting picture books, reserving and cancelling reservations, and collecting and
 * uncollecting video books. Each method builds its request, subscribes it through HttpManager, and
 * returns at once. On success the raw response string goes to the single ShuJiaHttpCallback given
 * at construction. On failure the message is only shown as a short toast, and the callback is not
 * told. All six calls report to the same callback, so its owner cannot tell from the callback
 * alone which request a result belongs to.
 */
package com.video.yx.edu.user.tsg.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.callback.ShuJiaHttpCallback;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShuJiaBookImpl {

    /**
     * Receives every successful response from this class. If it is null, successes are dropped
     * silently, but failures still show a toast.
     */
    ShuJiaHttpCallback shuJiaHttpCallback;


    public ShuJiaBookImpl(ShuJiaHttpCallback shuJiaHttpCallback) {
        this.shuJiaHttpCallback = shuJiaHttpCallback;
    }

    /**
     * 绘本收藏
     *
     * @param bookId
     */
    public void addCollectHttp(String bookId) {
        // Builds a one-key JSON object; for example, bookId "42" gives {"bookId":"42"}. It is sent
        // with the UTF-8 JSON media type.
        Map<String, Object> map = new HashMap();
        map.put("bookId", bookId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .addBookCollect(RequestUtil.getHeaders(), requestBody);

        // The request runs asynchronously and this method returns before either callback fires, so
        // callers must act on httpSuccess rather than right after the call.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // The null check lets this class be built without a listener, for fire-and-forget
                // use.
                if (shuJiaHttpCallback != null) {
                    shuJiaHttpCallback.httpSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are not forwarded, so the callback owner gets no signal and any state
                // it changed before the call stays as it is.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 绘本取消收藏
     *
     * @param bookId
     */
    public void delCollectHttp(String bookId) {
        // Same body shape as addCollectHttp; only the endpoint differs.
        Map<String, Object> map = new HashMap();
        map.put("bookId", bookId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .delBookCollect(RequestUtil.getHeaders(), requestBody);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (shuJiaHttpCallback != null) {
                    shuJiaHttpCallback.httpSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 预约取消
     *
     * @param bookId
     */
    public void delYuYueHttp(String bookId, String babyId, String kindergartenId) {
        // The book, the child and the kindergarten ids all go into one JSON object. Key order is
        // not fixed because HashMap is used.
        Map<String, Object> map = new HashMap();
        map.put("bookId", bookId);
        map.put("babyId", babyId);
        map.put("kindergartenId", kindergartenId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .delBookMake(RequestUtil.getHeaders(), requestBody);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (shuJiaHttpCallback != null) {
                    shuJiaHttpCallback.httpSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 预约
     *
     * @param bookId
     * @param babyId
     * @param kindergartenId
     */
    public void addBookMake(String bookId, String babyId, String kindergartenId) {
        // Sends the same three-field body as delYuYueHttp, but to the addBookMake endpoint.
        Map<String, Object> map = new HashMap();
        map.put("bookId", bookId);
        map.put("babyId", babyId);
        map.put("kindergartenId", kindergartenId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .addBookMake(RequestUtil.getHeaders(), requestBody);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (shuJiaHttpCallback != null) {
                    shuJiaHttpCallback.httpSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 视频绘本收藏
     *
     * @param bookId
     */
    public void addVideoBookCollectHttp(String bookId) {
        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .addBookVideoCollection(RequestUtil.getHeaders(), bookId);
        // Unlike the picture-book methods, the id is passed to the service method as a plain
        // argument rather than as a JSON body. How it is encoded on the wire is decided by
        // TsgApiService.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (shuJiaHttpCallback != null) {
                    shuJiaHttpCallback.httpSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 取消视频绘本收藏
     *
     * @param bookId
     */
    public void delVideoBookCollectHttp(String bookId) {
        //url
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .cancelBookVideoCollection(RequestUtil.getHeaders(), bookId);

        // Same as addVideoBookCollectHttp except for the cancel endpoint; success and failure
        // handling match every other method here.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (shuJiaHttpCallback != null) {
                    shuJiaHttpCallback.httpSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
