package com.video.yx.edu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.activity.TSGHomeActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.CoreRoutes;
import backend.Store;

/** Users, teachers and babies made in the backend stand-in, and signing in as one of them. */
final class EduData {

    private static int phones = 0;

    private EduData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    /** A new user (unique phone, password "abc12345"). */
    static Map<String, Object> user() {
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        return CoreRoutes.createUser(store(), phone, "abc12345");
    }

    /** Signs the app in as this user, as a login would. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putFirstclear("Firstclear"); // the app has been started before
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
    }

    /** Makes the user a teacher of kindergarten k1 (小太阳幼儿园). */
    static void teacher(Map<String, Object> user) {
        Map<String, Object> teacher = new LinkedHashMap<>();
        teacher.put("userId", user.get("id"));
        teacher.put("name", user.get("nickName"));
        teacher.put("kindergartenId", "k1");
        teacher.put("kindergartenName", "小太阳幼儿园");
        store().insert("edu_teachers", teacher);
    }

    /** A baby of this parent in class c1 (小一班, k1); serviceOpen: lending service paid for a year. */
    static Map<String, Object> baby(Map<String, Object> parent, String name, boolean serviceOpen) {
        Map<String, Object> baby = new LinkedHashMap<>();
        String id = store().newId();
        baby.put("id", id);
        baby.put("babyId", id);
        baby.put("parentsUserId", parent.get("id"));
        baby.put("name", name);
        baby.put("headUrl", "");
        baby.put("relationship", "2");
        baby.put("relationshipName", "妈妈");
        baby.put("classesId", "c1");
        baby.put("classesName", "小一班");
        baby.put("kindergartenId", "k1");
        baby.put("kindergartenName", "小太阳幼儿园");
        baby.put("startTime", serviceOpen ? String.valueOf(System.currentTimeMillis()) : "");
        baby.put("serviceExpire", serviceOpen ? String.valueOf(System.currentTimeMillis() + 365L * 86400000L) : "");
        return store().insert("edu_babies", baby);
    }

    /** The last SMS code the backend sent to this phone. */
    static String code(String phone) {
        return String.valueOf(store().find("smsCodes", "phone", phone).get("code"));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The permissions the home screens ask for, granted. */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper, a frame at a time (so lists lay out), until the condition holds (10 s). */
    static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Once the list has rows, scrolls to its last one (rows that earlier tests in this JVM added come before a test's own). */
    static void scrollToLast(android.support.v7.widget.RecyclerView list) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    /** Waits until the screen shows all these texts (the failure lists what it shows). */
    static void see(Activity a, String... texts) {
        try {
            until(() -> Screens.texts(a).containsAll(java.util.Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + Screens.texts(a) + ", not all of "
                    + java.util.Arrays.toString(texts) + lists(a.getWindow().getDecorView()));
        }
    }

    private static String lists(View v) {
        String out = "";
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) v;
            out += "; list " + v.getResources().getResourceEntryName(v.getId()) + " h=" + v.getHeight() + " shown=" + v.isShown()
                    + " items=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out += lists(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /** Waits for the text, then checks it shows whole, scrolled to as a user would (Screens.seeWhole). */
    static void seeWhole(Activity a, String text) {
        see(a, text);
        Screens.seeWhole(find(a.getWindow().getDecorView(), text));
    }

    /** Taps the shown text, as a finger would (Screens.tap: it must show on the screen). */
    static void tap(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        Screens.tap(v);
    }

    /** A tap a while after the last one (the app ignores taps within a second: NoFastClickUtils, on the test clock). */
    static void unhurried() {
        try {
            java.lang.reflect.Field f = com.video.yx.util.NoFastClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view with this id, as a finger would. */
    static void tap(Activity a, int id) {
        Screens.tap(a.findViewById(id));
    }

    /** Taps the view with this id until the screen starts another: what it opens may hang on an answer still loading. */
    static void tapUntilAScreenStarts(Activity a, int id) {
        until(() -> { tap(a, id); return shadowOf(a).peekNextStartedActivity() != null; });
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The parent's app (MainActivity, home tab first), signed in. */
    static MainActivity home(Map<String, Object> parent) {
        TestBackend.get();
        signIn(parent);
        grant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        see(main, "童书馆");
        return main;
    }

    /** A book's detail, opened from the library home that the home tab's grid opens. */
    static TSGDetailActivity book(Map<String, Object> parent, String name) {
        MainActivity main = home(parent);
        tap(main, "童书馆");
        TSGHomeActivity library = Screens.next(main);
        seeWhole(library, name);
        tap(library, name);
        TSGDetailActivity detail = Screens.next(library);
        see(detail, name);
        return detail;
    }
}
