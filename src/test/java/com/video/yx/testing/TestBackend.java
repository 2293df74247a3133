package com.video.yx.testing;

import java.net.BindException;
import java.net.URI;

import backend.Backend;

/** Starts the backend stand-in once, on the loopback port that the yx.server setting names. */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        // ButterKnife turns clicks back on by a post to the main looper; a test that ended before it ran
        // would leave every later click in this JVM ignored.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (backend == null) {
            int port = URI.create(System.getProperty("yx.server", "http://127.0.0.1:8090/")).getPort();
            try {
                backend = new Backend().start(port);
            } catch (BindException e) {
                throw new IllegalStateException("port " + port + " is taken", e);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }
}
