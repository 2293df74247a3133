package com.video.yx.study;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Backend;
import backend.CoreRoutes;

/** The study tests' world: users on the backend stand-in, signed in on the app, and server calls. */
final class StudyWorld {

    private StudyWorld() {
    }

    static Backend backend() {
        return TestBackend.get();
    }

    /** A new backend user with a sign-in token; the map is the user row (peas, cipher ... can be set). */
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
    }

    /** Calls the backend as this user (POST when json is given) and returns the answer's obj; fails unless status 200. */
    static String call(Map<String, Object> u, String path, String json) {
        JsonObject o = answer(u, path, json);
        if (!"200".equals(o.get("status").getAsString())) throw new AssertionError(path + ": " + o);
        JsonElement obj = o.get("obj");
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
