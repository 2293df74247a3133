/*
 * Fetches mall goods lists for category pages and keyword search and hands a parsed list to a
 * callback. load() and search() differ only in their request fields and endpoint; both build the
 * JSON body with the page number and pass the raw response to run(), which checks the status and
 * parses obj. An error status or a parse problem gives the callback an empty list, while a
 * transport failure only shows a toast and does not call back.
 */
package com.video.yx.shoping.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.shoping.mode.NewProductInfo;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** 商城各页取商品列表（ShopServiceApi.getGoodsList / searchGoods，obj 为 NewProductInfo 列表） */
public final class GoodsListLoader {

    public interface Callback {
        void onGoods(List<NewProductInfo> goods);
    }

    private GoodsListLoader() {
    }

    /** goodsClassify 为空时是首页推荐 */
    public static void load(String goodsClassify, int page, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        // A null category is sent as an empty string; the city is the app-wide current city, not a
        // parameter.
        map.put("goodsClassify", goodsClassify == null ? "" : goodsClassify);
        map.put("city", Constant.cityName);
        run(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class).getGoodsList(body(map, page)), callback);
    }

    public static void search(String keyword, String city, int page, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        // Unlike load(), the city comes from the caller.
        map.put("city", city);
        run(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class).searchGoods(body(map, page)), callback);
    }

    private static RequestBody body(Map<String, Object> map, int page) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
    }

    private static void run(Observable<String> observable, final Callback callback) {
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    if (!"200".equals(root.optString("status"))) {
                        ToastUtils.showErrorCode(root.optString("msg"));
                        // Still calls back, with an empty list, after showing the server message.
                        callback.onGoods(new ArrayList<NewProductInfo>());
                        return;
                    }
                    // Gson reads obj as a JSON array; if obj is absent or not an array, the null
                    // result throws here and the catch reports an empty list.
                    List<NewProductInfo> list = new Gson().fromJson(root.optJSONArray("obj").toString(), new TypeToken<List<NewProductInfo>>() {
                    }.getType());
                    callback.onGoods(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onGoods(new ArrayList<NewProductInfo>());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
