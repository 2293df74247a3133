package com.video.yx.live;

import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.util.Map;

import backend.CoreRoutes;
import backend.Store;

/** Users, replays and rooms made in the backend stand-in for the live tests, and signing in. */
final class LiveData {

    private static int phones = 0;

    private LiveData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    /** A new user with this many coins ("peas"). */
    static Map<String, Object> user(double peas) {
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        Map<String, Object> u = CoreRoutes.createUser(store(), phone, "abc12345");
        u.put("peas", peas);
        return u;
    }

    /** Signs the app in as this user, as a login would. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
    }

    /** A replay of the owner's live; entryMode "0" free, "1" paid (peas coins); up: listed. */
    static Map<String, Object> replay(Map<String, Object> owner, String title, String entryMode, int peas, boolean up) {
        String id = store().newId();
        return store().insert("teachLives", row("id", id, "liveId", "L" + id, "roomId", owner.get("id"), "userId", owner.get("id"),
                "userNo", owner.get("id"), "lessonName", title, "chapterName", title, "lessonType", "e1",
                "entryMode", entryMode, "peas", String.valueOf(peas), "livePassword", "", "imgUrl", "", "coverUrl", "",
                "chapterAddress", "http://127.0.0.1/record/" + id + ".mp4", "duration", "3725",
                "createDatetime", System.currentTimeMillis(), "chapterSet", "1".equals(entryMode) ? 2 : 0,
                "chapterStatus", up ? 1 : 0, "audienceCount", "0"));
    }

    /** Taps a view and lets the main thread run (ButterKnife's clicks are debounced until it does). */
    static void click(android.view.View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static double peas(Map<String, Object> user) {
        return Double.parseDouble(String.valueOf(user.get("peas")));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
