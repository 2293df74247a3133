/*
 * Builds Retrofit implementations of IApiService for two base URLs, Config.baseUrl and
 * Config.oldBaseUrl. Each URL gets its own lazily built OkHttpClient and Retrofit, created on
 * first use and then reused. Both clients have the same interceptors and timeout.
 */
package com.video.yx.xb_part.http

import com.ihsanbal.logging.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkModelXB {

    companion object {

        /**
         * The getter runs on every read, so each access creates a new service proxy over the one
         * shared Retrofit.
         */
        val instance: IApiService
            get() = retrofit.create(IApiService::class.java)

        val oldInstance: IApiService
            get() = retrofitOld.create(IApiService::class.java)

        private val client: OkHttpClient by lazy {
            // Interceptors run in the order they are added, so the logger sees each request before
            // HeadInterceptor handles it. Logs are printed only when Config.isDebug is true.
            OkHttpClient.Builder()
                .addInterceptor(
                    LoggingInterceptor.Builder()//建造者模式
                        .loggable(Config.isDebug) //是否输出log
                        .tag(Config.TAG)
                        .build()
                )
                .addInterceptor(HeadInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .build()
        }

        private val clientOld: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor(
                    LoggingInterceptor.Builder()//建造者模式
                        .loggable(Config.isDebug) //是否输出log
                        .tag(Config.TAG)
                        .build()
                )
                .addInterceptor(HeadInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .build()
        }


        private val retrofit: Retrofit by lazy {
            // Scalars is registered before Gson, so String and primitive bodies are read as plain
            // text. Every other type falls through to Gson.
            retrofit2.Retrofit.Builder().client(client)
                .baseUrl(Config.baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        private val retrofitOld: Retrofit by lazy {
            retrofit2.Retrofit.Builder().client(clientOld)
                .baseUrl(Config.oldBaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

    }


}
