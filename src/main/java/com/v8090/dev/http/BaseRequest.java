/*
 * Wraps the HttpManager's Retrofit setup and runs API calls on an IO thread, delivering results on
 * the Android main thread. Each instance copies the manager's defaults when it is constructed.
 * Calling any local setter or localBaseUrl flags the instance, and from then on getApiService
 * builds a fresh Retrofit from the instance's own builder and client instead of using the
 * manager's. Requests go out either as RxJava streams, some retried on IO errors with a growing
 * delay, or as enqueued Retrofit calls. Results reach an Observer or an OnRequestListener; the
 * listener gets onComplete first, then onSuccess or onFaild with a code mapped by ExceptionEngine.
 */
package com.v8090.dev.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.v8090.dev.http.callback.FileUploadObserver;
import com.v8090.dev.http.callback.OnRequestListener;
import com.v8090.dev.http.client.HttpClient;
import com.v8090.dev.http.exception.ApiException;
import com.v8090.dev.http.exception.ExceptionEngine;
import com.v8090.dev.http.model.HttpHeaders;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 请求基类
 */

public class BaseRequest {

    /**
     * Log tag used by the retry handler in subscriber(Observable, Observer).
     */
    private String TAG = "retrofitError";

    private Map<String, String> mHeadMap;                        //局部Head Map
    private String mCacheFile = null;                        //局部缓存文件夹
    private boolean mEnableLog = true;                       //局部log 模式
    private int mTimeOut;                                    //局部超时时间

    /**
     * retrofit is static, so every BaseRequest shares it, and each constructor overwrites it with
     * the manager's instance. The builder and client belong to each instance, and the local
     * setters below change only this instance's client.
     */
    private static Retrofit retrofit;
    private Retrofit.Builder rBuilder;
    private HttpClient httpClient;



    //项目基本信息
    private String baseUrl;
    protected HttpHeaders headers = new HttpHeaders();

    //超时重连相关
    private volatile boolean hasSpecialSeting = false;
    /**
     * Retry cap passed to retryOnIo by subscriber(Observable, Observer); with 10 retries a stream
     * can wait 20 s + 21 s + ... + 29 s = 245 s in all before it fails.
     */
    private int maxConnectCount = 10;
    protected int retryCount;

    /**
     * Builds the proxy from getRetrofit, so a service created after a local setter uses this
     * instance's client and base URL, while one created before keeps the manager's Retrofit.
     */
    public <T> T getApiService(Class<T> tClass) {
        return getRetrofit().create(tClass);
    }

    /**
     * server config
     */

    public BaseRequest() {
        // Must run first, because it fills baseUrl, which the builder needs below.
        getInitialData();
        // httpClient is still null at this point, so the helper always creates a new client for
        // this instance.
        httpClient = getInstanceClient();
        rBuilder = getInstanceBuilder();
        // Retrofit tries converter factories in the order they were added, so scalar types such as
        // String are handled by the scalars converter before Gson sees them.
        rBuilder.baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * The int argument is not used. This overload creates this instance's client and builder
     * directly instead of through the lazy helpers.
     */
    public BaseRequest(int i) {
        getInitialData();
        httpClient = new HttpClient();
        rBuilder = new Retrofit.Builder();
        rBuilder.baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }


    /**
     * Creates this instance's client lazily. Both lazy helpers lock on HttpManager.class.
     */
    private HttpClient getInstanceClient() {
        if (httpClient == null) {
            synchronized (HttpManager.class) {
                if (httpClient == null) {
                    httpClient = new HttpClient();
                }
            }
        }
        return httpClient;
    }

    private Retrofit.Builder getInstanceBuilder() {
        if (rBuilder == null) {
            synchronized (HttpManager.class) {
                if (rBuilder == null) {
                    rBuilder = new Retrofit.Builder();
                }
            }
        }
        return rBuilder;
    }

    /**
     * Copies the manager's base URL and client settings into this instance, so a later local
     * setter starts from the global values and pushes them all back through buildHttpClient.
     */
    private void getInitialData() {
        HttpManager httpManager = HttpManager.getInstance();
        baseUrl = httpManager.getBaseUrl();
        mTimeOut = httpManager.getmHttpClient().getTIME_OUT();
        mCacheFile = httpManager.getmHttpClient().getCacheDir();
        mEnableLog = httpManager.getmHttpClient().isEnableLog();
        mHeadMap = httpManager.getmHttpClient().getHeadMap();
        // Overwrites the static field shared by all instances with the manager's Retrofit.
        retrofit = httpManager.getRetrofit();
    }

    /**
     * With local settings, every call builds a new Retrofit from this instance's builder and
     * client. Otherwise the manager's instance is reused.
     */
    private Retrofit getRetrofit() {
        if (hasSpecialSeting) {
            // The client is attached only here, so the built Retrofit picks up whatever
            // buildHttpClient last set on it.
            return  rBuilder.client(httpClient.getClient()).build();
        } else {
            return retrofit;
        }
    }

    /**
     * 达到重连次数需要修改BaseUrl时使用
     *
     * @param baseUrl
     * @return
     */
    @Deprecated
    public BaseRequest localBaseUrl(String baseUrl) {
        // This changes this instance's builder, so later builds from it use this base URL.
        hasSpecialSeting = true;
        // Takes effect only through getRetrofit, so services created earlier keep their old base
        // URL.
        rBuilder.baseUrl(baseUrl);
        return this;
    }


    /**
     * Unlike subscriber, there is no retry: one failure goes straight to the observer's onError,
     * and every callback arrives on the main thread.
     */
    public <T> void uploadFile(Observable<T> observable, FileUploadObserver<T> objectDefaultObserver) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectDefaultObserver);
    }

    /**
     * Retries after an IO failure, at most cap times for each subscription. The delay grows by
     * 1 s per attempt: attempt 1 waits 20000 ms and attempt 10 waits 29000 ms. Other failures
     * end the stream at once.
     */
    private Function<Observable<Throwable>, ObservableSource<?>> retryOnIo(final int cap, final String tag) {
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                // A one-element array holds the counter because the inner class can capture only
                // final locals; it is created inside apply, which retryWhen calls for each
                // subscription, so the count starts at 0 each time.
                final int[] retries = {0};
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        Log.d(tag,"发生异常 = "+throwable.toString());
                        if (throwable instanceof IOException) {
                            Log.d(tag, "属于IO异常，需重试");
                            if (retries[0] < cap) {
                                retries[0]++;
                                Log.d(tag, "重试次数 = " + retries[0]);
                                long waitTime = 19000 + 1000 * retries[0];
                                Log.d(tag, "等待时间 =" + waitTime);
                                // Emitting an item after the delay tells retryWhen to resubscribe
                                // to the source.
                                return io.reactivex.Observable.just(1).delay(waitTime, TimeUnit.MILLISECONDS);
                            } else {
                                // This error ends retrying and reaches the observer's onError
                                // carrying this message, so the observer receives this Throwable
                                // rather than the original IOException.
                                return io.reactivex.Observable.error(new Throwable("重试次数已超过设置次数 = " + retries[0] + "，即 不再重试"));
                            }
                        } else {
                            // Any throwable that is not an IOException fails at once, with no
                            // wait.
                            return io.reactivex.Observable.error(new Throwable("发生了非网络异常（非I/O异常）"));
                        }
                    }
                });
            }
        };
    }

    /**
     * 自连接，最多重连maxConnectCount次
     */
    public <T> void subscriber(Observable<T> observable, final Observer<T> observer) {
        // retryWhen sits above subscribeOn, so each retry resubscribes the source on an IO thread;
        // with a cap of 10 the observer sees onError only after the eleventh failed attempt.
        observable.retryWhen(retryOnIo(maxConnectCount, TAG))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 非自联接，3次重连步长1s
     */
    public <T> void subscriberOther(Observable<T> observable, final Observer<T> observer) {
        // Same pipeline with a cap of 3: four attempts in all, with waits of 20 s, 21 s and 22 s
        // between them.
        observable.retryWhen(retryOnIo(3, "zhangsan"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public <T> Disposable subscriber(io.reactivex.Observable<T> observable, final OnRequestListener<T> listener) {

        // This path has no retry; the returned Disposable lets the caller cancel, and once it is
        // disposed no listener callback runs.
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())

                .unsubscribeOn(Schedulers.io())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T o) throws Exception {
                                   // The listener sees onComplete first, then onSuccess or
                                   // onFaild. The Action below does not call onComplete again
                                   // when a successful stream completes.
                                   listener.onComplete();
                                   listener.onSuccess(o);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onComplete();
                                // ExceptionEngine maps the throwable to the code and message
                                // passed on to onFaild.
                                ApiException e = ExceptionEngine.handleException(throwable);
                                listener.onFaild(e.getCode(), e.getMsg());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        }
                );
        // 由调用方决定何时取消请求
        return disposable;
    }


    //回调方式进行发送网络请求，Callback方法需设置onComplete()
    public <T> void request(Call<T> call, final OnRequestListener<T> listener) {
        // enqueue runs the call on Retrofit's background executor; on Android the callbacks come
        // back on the main thread, so the listener may touch views.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                //默认为主线程
                listener.onComplete();
                call.cancel();
                // Only exactly 200 counts as success; for example, 201 or 204 goes to the else
                // branch and is reported through an ApiException built from that code.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        listener.onSuccess(response.body());
                    } else {
                        // A 200 response with no body is reported as a failure with code 2000.
                        listener.onFaild(2000, "出错了");
                    }
                } else {
                    ApiException e = new ApiException(response.code());
                    listener.onFaild(e.getCode(), e.getMsg());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onComplete();
                call.cancel();
                // If mapping the throwable fails, the listener still gets a failure, with code
                // 2000.
                try {
                    ApiException e = ExceptionEngine.handleException(t);
                    listener.onFaild(e.getCode(), e.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFaild(2000, "未知异常");
                }

            }
        });
    }

    /**
     * 构建Gson
     *
     * @return
     */
    public Gson buildGson() {
        // Lenient parsing accepts loosely formed JSON in responses; the same instance also
        // serializes request bodies, so null fields are written out and the output is indented.
        Gson gson = new GsonBuilder()
                .setLenient()
                .enableComplexMapKeySerialization() // 当Map的key为复杂对象时,需要开启该方法
                .serializeNulls()  // 当字段值为空的时候依然对该字段进行转换
                .setPrettyPrinting()// 当转json时，格式化json格式代码
                .create();
        return gson;
    }


    /**
     * 局部缓存
     *
     * @param mCacheFile
     */
    public BaseRequest setCacheFile(String mCacheFile) {
        // Each local setter pushes all four local values into this instance's client, not only the
        // one it changes.
        this.mCacheFile = mCacheFile;
        buildHttpClient();
        return this;
    }

    /**
     * 局部log打印
     *
     * @param mEnableLog
     */
    public BaseRequest enableLog(boolean mEnableLog) {
        this.mEnableLog = mEnableLog;
        buildHttpClient();
        return this;
    }

    /**
     * 局部超时时间
     *
     * @param mTimeOut
     */
    public BaseRequest setTimeOut(int mTimeOut) {
        this.mTimeOut = mTimeOut;
        buildHttpClient();
        return this;
    }

    /**
     * 局部默认Head
     *
     * @param mHeadMap
     */
    public BaseRequest setLocalHeadMap(Map<String, String> mHeadMap) {
        this.mHeadMap = mHeadMap;
        buildHttpClient();
        return this;
    }

    /**
     * This changes this instance's client, so a local timeout, cache dir, headers or log flag
     * applies only to this instance. It also switches getRetrofit to building a new Retrofit on
     * each call.
     */
    private void buildHttpClient() {
        hasSpecialSeting = true;
        // The other three values still hold the manager's defaults copied in getInitialData unless
        // another setter changed them.
        httpClient.setTimeOut(mTimeOut);
        httpClient.setCacheDir(mCacheFile);
        httpClient.setHeadMap(mHeadMap);
        httpClient.enableLog(mEnableLog);
    }

}
