package com.video.yx.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.CoreRoutes;
import backend.Store;

/** Users, replays and rooms made in the backend stand-in for the live tests, and signing in. */
final class LiveData {

    private static int phones = 0;
    private static final java.util.List<ActivityController<?>> OPEN = new java.util.ArrayList<>();

    private LiveData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    /** A new user with this many coins ("peas"). */
    static Map<String, Object> user(double peas) {
        String phone = String.format("138%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        Map<String, Object> u = CoreRoutes.createUser(store(), phone, "abc12345");
        u.put("peas", peas);
        return u;
    }

    /** Signs the app in as this user, as a login would. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
        AccountUtils.putVipLive(0); // the vip level a login keeps (a new user's)
    }

    /** The home screen, signed in as this user, holding the permissions it asks for (not the first start: that signs out). */
    static MainActivity main(Map<String, Object> user) {
        AccountUtils.putFirstclear("Firstclear");
        signIn(user);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = build(MainActivity.class, null).get();
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** On the home screen's "我的" tab, taps the row `id` and opens the screen it starts, which must be `cls`. */
    static <T extends Activity> ActivityController<T> fromMine(Map<String, Object> user, int id, Class<T> cls) {
        MainActivity main = main(user);
        Screens.tap(main.findViewById(R.id.btn_me));
        Screens.waitFor(() -> main.findViewById(id) != null);
        Screens.tap(main.findViewById(id));
        return opened(main, cls);
    }

    /** Scrolls a list row by row, as a user would, and taps the row that shows `text`. */
    static void tapRowWith(android.support.v7.widget.RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int at = i;
            rv.scrollToPosition(at);
            Screens.waitForFrames(() -> rv.findViewHolderForAdapterPosition(at) != null);
            android.view.View row = rv.findViewHolderForAdapterPosition(at).itemView;
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                Screens.seeWhole(row);
                Screens.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Scrolls a list to a row, as a user would, and returns the row shown. */
    static android.view.View row(android.widget.ListView lv, int position) {
        lv.setSelection(position);
        Screens.waitForFrames(() -> lv.getFirstVisiblePosition() <= position && position <= lv.getLastVisiblePosition());
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** Opens the screen `from` started, which must be `cls`. */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> cls) {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent);
    }

    /** Starts a screen; it is closed after the test (see closing()). */
    static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(c);
        return c;
    }

    /**
     * Closes, after each test, the screens it started through these helpers: left open, they stay
     * on EventBus and hold the app's singletons (SearchFragment) in the later tests of this JVM.
     */
    static org.junit.rules.TestRule closing() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void after() {
                for (int i = OPEN.size() - 1; i >= 0; i--) OPEN.get(i).pause().stop().destroy();
                OPEN.clear();
            }
        };
    }

    /** A replay of the owner's live; entryMode "0" free, "1" paid (peas coins); up: listed. */
    static Map<String, Object> replay(Map<String, Object> owner, String title, String entryMode, int peas, boolean up) {
        String id = store().newId();
        return store().insert("teachLives", Store.row("id", id, "liveId", "L" + id, "roomId", owner.get("id"), "userId", owner.get("id"),
                "userNo", owner.get("id"), "lessonName", title, "chapterName", title, "lessonType", "e1",
                "entryMode", entryMode, "peas", String.valueOf(peas), "livePassword", "", "imgUrl", "", "coverUrl", "",
                "chapterAddress", "http://127.0.0.1/record/" + id + ".mp4", "duration", "3725",
                "createDatetime", System.currentTimeMillis(), "chapterSet", "1".equals(entryMode) ? 2 : 0,
                "chapterStatus", up ? 1 : 0, "audienceCount", "0"));
    }

    static double peas(Map<String, Object> user) {
        return Double.parseDouble(String.valueOf(user.get("peas")));
    }
}
