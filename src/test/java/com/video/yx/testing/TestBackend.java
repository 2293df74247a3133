package com.video.yx.testing;

import java.net.BindException;
import java.net.URI;

import backend.Backend;

/** Starts the backend stand-in once, on the loopback port that the yx.server setting names. */
public final class TestBackend {

    private static Backend backend;
    private static android.app.Application application;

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
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app != application) {
            closeScreensOf(application);
            application = app;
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

    /**
     * Destroys the screens an earlier test left open: they stay registered with EventBus and keep the
     * app's process-wide fragments attached, which the next test's screens would share.
     */
    private static void closeScreensOf(android.app.Application app) {
        if (!(app instanceof com.video.yx.APP)) return;
        try {
            java.lang.reflect.Field list = com.video.yx.APP.class.getDeclaredField("activities");
            list.setAccessible(true);
            java.lang.reflect.Method destroy = android.app.Activity.class.getDeclaredMethod("performDestroy");
            destroy.setAccessible(true);
            // their windows (screens and dialogs) go first, so no later frame lays out a torn-down screen
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object windows = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(windows)) {
                android.view.View root = (android.view.View) global.getMethod("getRootView", String.class).invoke(windows, name);
                if (root != null && root.getContext().getApplicationContext() != org.robolectric.RuntimeEnvironment.getApplication()) {
                    global.getMethod("removeView", android.view.View.class, boolean.class).invoke(windows, root, true);
                }
            }
            for (Object screen : new java.util.ArrayList<>((java.util.List<?>) list.get(app))) {
                if (((android.app.Activity) screen).isDestroyed()) continue;
                try {
                    destroy.invoke(screen);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a screen that can't be torn down outside its own test stays as it is
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
