// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), written for this app.
// An OkHttp interceptor that, when loggable, writes each request (method, url, headers, text
// body) and its response (code, time, headers, text body) to android.util.Log under the tag.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final long MAX_BODY = 64 * 1024;
    private static final int LOG_CHUNK = 3000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final boolean loggable;
    private final String tag;

    private LoggingInterceptor(Builder builder) {
        this.loggable = builder.loggable;
        this.tag = builder.tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!loggable) return chain.proceed(request);

        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (request.headers().size() > 0) sb.append('\n').append(request.headers().toString().trim());
        RequestBody body = request.body();
        if (body != null) {
            long length = body.contentLength();
            if (isText(body.contentType()) && length >= 0 && length <= MAX_BODY
                    && !body.isOneShot() && !body.isDuplex()) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append('\n').append(buffer.readString(charset(body.contentType())));
            } else {
                sb.append("\n(body not shown, ").append(length).append(" bytes)");
            }
        }
        log(sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- FAILED " + request.url() + ": " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1_000_000;

        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(request.url()).append(" (").append(ms).append("ms)");
        if (response.headers().size() > 0) sb.append('\n').append(response.headers().toString().trim());
        if (response.body() != null && isText(response.body().contentType())) {
            // Bodies are written as raw text cut to 64 KB, whereas the library prints JSON bodies
            // indented.
            sb.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        log(sb.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String sub = type.subtype().toLowerCase();
        return "text".equals(type.type()) || sub.contains("json") || sub.contains("xml")
                || sub.contains("x-www-form-urlencoded") || sub.contains("html") || sub.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset();
        return c != null ? c : UTF8;
    }

    /** Log cuts long messages, so they are written in pieces. */
    private void log(String message) {
        for (int i = 0; i < message.length(); i += LOG_CHUNK) {
            // Always logs at info level, whereas the library logs at the level chosen on its
            // builder.
            Log.i(tag, message.substring(i, Math.min(message.length(), i + LOG_CHUNK)));
        }
    }

    public static class Builder {
        private boolean loggable;
        private String tag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder tag(String tag) {
            if (tag != null) this.tag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
