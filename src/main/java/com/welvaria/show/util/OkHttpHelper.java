/*
 * A single OkHttp client with 10 second connect and read timeouts sends form POSTs. Each result is
 * routed to exactly one of onError, onSuccess or onFailed, always on the main thread.
 */
package com.welvaria.show.util;

import android.os.Handler;
import android.os.Looper;

import com.welvaria.show.callback.QDDHttpCallback;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告服务的请求：表单 POST，回调在主线程。
 * 返回 {"code":..,"msg":..,"data":..}：code 为 200 时 onSuccess(data)，否则 onFailed；请求或解析失败时 onError。
 */
public class OkHttpHelper {

    private static OkHttpHelper instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    public void post(String url, Map<String, String> params, final QDDHttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network failures, such as timeouts or no connection, report code "-1".
                        callback.onError("-1", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The HTTP status is kept only as the code for replies that don't parse as JSON.
                // For example, an HTML 502 page gives onError("502", parse message).
                String code = String.valueOf(response.code());
                String msg;
                String data = null;
                boolean parsed = false;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // optString turns a numeric 200 into "200" and a missing key into "".
                    code = json.optString("code");
                    msg = json.optString("msg");
                    if ("200".equals(code)) {
                        // With code "200", data is never null: a missing data key gives "", so
                        // onSuccess("") is called. For example, {"code":401,"msg":"x"} leaves data
                        // null and leads to onFailed("401", "x").
                        data = json.optString("data");
                    }
                    parsed = true;
                } catch (Exception e) {
                    msg = e.getMessage();
                }
                final boolean ok = parsed;
                final String c = code, m = msg, d = data;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) callback.onError(c, m);
                        else if (d != null) callback.onSuccess(d);
                        else callback.onFailed(c, m);
                    }
                });
            }
        });
    }
}
