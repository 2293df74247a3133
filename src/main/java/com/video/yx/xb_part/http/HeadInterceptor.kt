/*
 * Stamps each request passing through an OkHttp client that installs this interceptor with token,
 * language and device-id headers.
 */
package com.video.yx.xb_part.http

import com.video.yx.util.AccountUtils
import com.video.yx.util.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // sends both values.
        val request: Request = chain.request().newBuilder()
            .addHeader("token", AccountUtils.getToken())
            .addHeader("language", AccountUtils.getLanguage())
            .addHeader("deviceId", DeviceUtils.getAndroidID())
            .build()
        return chain.proceed(request);
    }
}
