/*
 * Process-wide Retrofit setup. setBaseUrl must run before init, because init builds Retrofit from
 * the current base URL and the OkHttpClient that HttpClient holds at that moment. Later HttpClient
 * setting changes reach Retrofit only when init runs again.
 */
package com.v8090.dev.http;

import com.v8090.dev.http.client.HttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求管理：全局的 baseUrl、OkHttp 客户端与 Retrofit，APP 启动时 init()，每次请求 get() 一个 BaseRequest
 */
public class HttpManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile HttpManager instance;

    private String baseUrl;
    private HttpClient mHttpClient = new HttpClient();
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 每次请求一个新的 BaseRequest
     */
    public static BaseRequest get() {
        return new BaseRequest();
    }

    public HttpManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpManager init() {
        // Scalars is registered before Gson, so String and primitive bodies are handled as plain
        // text and every other type goes through Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mHttpClient.getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpClient getmHttpClient() {
        return mHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
