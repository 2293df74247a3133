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
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app != application) {
            closeScreensOf(application);
            // the app's double-tap guard keeps its last tap time across tests, on a clock that tests freeze
            org.robolectric.util.ReflectionHelpers.setStaticField(com.video.yx.util.NoFastClickUtils.class, "lastClickTime", 0L);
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
     * Takes the screens an earlier test left open off EventBus, removes their fragments and their windows:
     * else they would answer the next test's events, hold the app's single-instance fragments and lay
     * out beside the next test's screens.
     */
    private static void closeScreensOf(android.app.Application app) {
        if (!(app instanceof com.video.yx.APP)) return;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object windows = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(windows)) {
                android.view.View root = (android.view.View) global.getMethod("getRootView", String.class).invoke(windows, name);
                if (root != null && root.getContext().getApplicationContext() != org.robolectric.RuntimeEnvironment.getApplication()) {
                    global.getMethod("removeView", android.view.View.class, boolean.class).invoke(windows, root, true);
                }
            }
            java.lang.reflect.Field list = com.video.yx.APP.class.getDeclaredField("activities");
            list.setAccessible(true);
            java.util.List<Object> screens = new java.util.ArrayList<>((java.util.List<?>) list.get(app));
            // the Kotlin screens (BaseKotlinActivity) are kept by AppManager, one list for the whole JVM
            java.lang.reflect.Field stack = com.video.yx.AppManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            java.util.List<?> kept = (java.util.List<?>) stack.get(com.video.yx.AppManager.getAppManager());
            for (Object screen : new java.util.ArrayList<>(kept)) {
                if (((android.app.Activity) screen).getApplication() == app) {
                    kept.remove(screen);
                    if (!screens.contains(screen)) screens.add(screen);
                }
            }
            for (Object screen : screens) {
                offEventBus(screen);
                if (screen instanceof android.support.v4.app.FragmentActivity) {
                    android.support.v4.app.FragmentManager fragments = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager();
                    offEventBus(fragments);
                    // the app keeps some tab fragments as single instances: the next screen must be able to add them
                    try {
                        android.support.v4.app.FragmentTransaction removal = fragments.beginTransaction();
                        for (android.support.v4.app.Fragment f : fragments.getFragments()) {
                            if (f != null) removal.remove(f);
                        }
                        removal.commitNowAllowingStateLoss();
                    } catch (RuntimeException e) {
                        // a screen whose fragments can't be taken off keeps them
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void offEventBus(Object o) {
        if (o instanceof android.support.v4.app.FragmentManager) {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentManager) o).getFragments()) {
                offEventBus(f);
                if (f != null) offEventBus(f.getChildFragmentManager());
            }
        } else if (o != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(o)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(o);
        }
    }
}
