package com.video.yx.edu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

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
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
    }

    /** Makes the user a teacher of kindergarten k1 (小太阳幼儿园). */
    static void teacher(Map<String, Object> user) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userId", user.get("id"));
        t.put("name", user.get("nickName"));
        t.put("kindergartenId", "k1");
        t.put("kindergartenName", "小太阳幼儿园");
        store().insert("edu_teachers", t);
    }

    /** A baby of this parent in class c1 (小一班, k1); serviceOpen: lending service paid for a year. */
    static Map<String, Object> baby(Map<String, Object> parent, String name, boolean serviceOpen) {
        Map<String, Object> b = new LinkedHashMap<>();
        String id = store().newId();
        b.put("id", id);
        b.put("babyId", id);
        b.put("parentsUserId", parent.get("id"));
        b.put("name", name);
        b.put("headUrl", "");
        b.put("relationship", "2");
        b.put("relationshipName", "妈妈");
        b.put("classesId", "c1");
        b.put("classesName", "小一班");
        b.put("kindergartenId", "k1");
        b.put("kindergartenName", "小太阳幼儿园");
        b.put("startTime", serviceOpen ? String.valueOf(System.currentTimeMillis()) : "");
        b.put("serviceExpire", serviceOpen ? String.valueOf(System.currentTimeMillis() + 365L * 86400000L) : "");
        return store().insert("edu_babies", b);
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

    /** Taps the shown text, as a finger would: the nearest clickable view that holds it. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
}
