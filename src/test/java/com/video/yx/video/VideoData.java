package com.video.yx.video;

import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.CoreRoutes;
import backend.Store;
import backend.VideoRoutes;

/** Users and published videos made in the backend stand-in for the video tests, and signing in. */
final class VideoData {

    private static int phones;

    private VideoData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    static Map<String, Object> user() {
        String phone = String.format("135%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        return CoreRoutes.createUser(store(), phone, "abc12345");
    }

    /** Signs the app in as this user, as a login would. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putFirstclear("Firstclear");
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
        AccountUtils.putUpgradeLevel("0");
    }

    /** A video the owner published (what the upload flow stores). */
    static Map<String, Object> video(Map<String, Object> owner, String describe) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("videoDescribe", describe);
        f.put("latitude", "30.5");
        f.put("longitude", "114.3");
        return VideoRoutes.publish(store(), String.valueOf(owner.get("id")), "v" + store().newId(), "127.0.0.1", f);
    }

    /** Like Screens.waitFor, but lets the clock run a frame each turn so lists lay out their rows. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        com.video.yx.testing.Screens.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            return condition.getAsBoolean();
        });
    }

    static void dump(android.view.View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " #" + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static void waitOrDump(android.app.Activity a, java.util.function.BooleanSupplier c) {
        try { waitFor(c); } catch (AssertionError e) { dump(a.getWindow().getDecorView(), " "); throw e; }
    }

    /** Taps a view and lets the main thread run (ButterKnife's clicks are debounced until it does). */
    static void click(android.view.View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
