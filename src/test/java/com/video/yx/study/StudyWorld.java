package com.video.yx.study;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.yx.R;
import com.video.yx.mine.activity.SecondPasswordActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.mine.activity.VerifiedInternationActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.robolectric.Robolectric;

import backend.Backend;
import backend.CoreApiRoutes;
import backend.CoreRoutes;

/** The study tests' world: users on the backend stand-in, signed in on the app, and server calls. */
final class StudyWorld {

    private StudyWorld() {
    }

    static Backend backend() {
        return TestBackend.get();
    }

    /** FileProvider keeps the roots it read (the first test's temp dirs) in a static map that outlives a test. */
    static void freshFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A new backend user with a sign-in token; the map is the user row (peas ... can be set). */
    static Map<String, Object> user(String phone) {
        Backend b = backend();
        Map<String, Object> u = CoreRoutes.createUser(b.store(), phone, "pw");
        u.put("token", CoreRoutes.signIn(b.store(), u));
        return u;
    }

    /** Signs the app in as this user. */
    static void signIn(Map<String, Object> u) {
        AccountUtils.putToken(String.valueOf(u.get("token")));
        AccountUtils.putUserId(String.valueOf(u.get("id")));
        AccountUtils.putPhone(String.valueOf(u.get("phone")));
    }

    /** The user sets the payment password on the app's own screen (settings, 二级密码: an SMS code and the password twice). */
    static void payPassword(Map<String, Object> u, String password) {
        signIn(u);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings.findViewById(R.id.rl_setting_second_pwd));
        payPassword(Screens.next(settings), u, password);
    }

    /** The signed-in user sets the payment password on this screen. */
    static void payPassword(SecondPasswordActivity screen, Map<String, Object> u, String password) {
        Screens.tap(screen.findViewById(R.id.btn_code));
        Screens.waitFor(() -> backend().store().find(CoreApiRoutes.SMS_CODES, "phone", u.get("phone")) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(String.valueOf(backend().store().find(CoreApiRoutes.SMS_CODES, "phone", u.get("phone")).get("code")));
        ((EditText) screen.findViewById(R.id.et_password2)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password3)).setText(password);
        Screens.tap(screen.findViewById(R.id.btn_commit));
        Screens.waitFor(screen::isFinishing);
    }

    /** The user passes the real-name check on the app's own screen (settings, 实名认证). */
    static void realName(Map<String, Object> u) {
        signIn(u);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings.findViewById(R.id.rl_setting_verified));
        VerifiedInternationActivity screen = Screens.next(settings);
        ((EditText) screen.findViewById(R.id.et_name)).setText("林小明");
        ((EditText) screen.findViewById(R.id.et_card_number)).setText("11010519491231002X");
        Screens.tap(screen.findViewById(R.id.tv_commit));
        Screens.waitFor(() -> screen.getString(R.string.str_ada_pass_audit).equals(((TextView) screen.findViewById(R.id.tv_state)).getText().toString()));
    }

    /** Calls the backend as this user (POST when json is given) and returns the answer's obj; fails unless status 200. */
    static String call(Map<String, Object> u, String path, String json) {
        JsonObject answer = answer(u, path, json);
        if (!"200".equals(answer.get("status").getAsString())) throw new AssertionError(path + ": " + answer);
        JsonElement obj = answer.get("obj");
        return obj.isJsonNull() ? null : obj.isJsonPrimitive() ? obj.getAsString() : obj.toString();
    }

    /** The whole answer envelope ({"status","msg","obj"}). */
    static JsonObject answer(Map<String, Object> u, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("yx.server", "http://127.0.0.1:8090/") + path).openConnection();
            c.setRequestProperty("token", String.valueOf(u.get("token")));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A teacher (kinds k11, k21) with one grounded lesson; returns the lesson id. */
    static String teacherWithLesson(Map<String, Object> teacher, String lessonJson, String chaptersJson) {
        call(teacher, "new/fang/yuexiang/edu/teacher/saveEduTeacher", "{\"name\":\"" + teacher.get("nickName") + "\",\"labels\":\"k11,k21\",\"sex\":\"1\"}");
        String id = call(teacher, "new/fang/yuexiang/edu/lessona/saveEduLesson", lessonJson);
        if (chaptersJson != null) {
            call(teacher, "new/fang/yuexiang/edu/chapter/saveEduLessonChapter",
                    "{\"lessonId\":\"" + id + "\",\"eduLessonChapterDtoList\":" + chaptersJson + "}");
        }
        return id;
    }
}
