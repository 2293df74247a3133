package com.video.yx.trtc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Backend;
import backend.CoreRoutes;
import backend.Store;

/** Live-room test fixtures: users with a balance, signing one in on the app, an anchor going live. */
final class Trtc {
    private Trtc() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    /** A user with this phone (created once) holding the given peas. */
    static Map<String, Object> user(String phone, double peas) {
        Map<String, Object> u = store().find(CoreRoutes.USERS, "phone", phone);
        if (u == null) u = CoreRoutes.createUser(store(), phone, "pw");
        u.put("peas", peas);
        return u;
    }

    static String token(Map<String, Object> u) {
        if (u.get("token") == null) u.put("token", CoreRoutes.signIn(store(), u));
        return (String) u.get("token");
    }

    /** The app signed in as this user (account, IM). */
    static void signIn(Map<String, Object> u) {
        AccountUtils.putToken(token(u));
        AccountUtils.putUserId(String.valueOf(u.get("id")));
        AccountUtils.putUserNo(String.valueOf(u.get("id")));
        AccountUtils.putUserNickName(String.valueOf(u.get("nickName")));
        AccountUtils.putUserImSig("sig");
        TIMManager.getInstance().login(String.valueOf(u.get("id")), "sig", null);
    }

    /** Calls the backend as this user; returns the answer's obj. */
    static JsonObject call(Map<String, Object> u, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestBackend.get().port() + "/" + path).openConnection();
        c.setRequestProperty("token", token(u));
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"200".equals(answer.get("status").getAsString())) throw new AssertionError(path + ": " + answer);
            return answer.get("obj").isJsonObject() ? answer.getAsJsonObject("obj") : answer;
        }
    }

    /** The anchor goes live (kind k1): liveType 0 free, 1 per entry, 2 password, 3 both; returns recordId/roomId/groupId. */
    static JsonObject goLive(Map<String, Object> anchor, int liveType, int money, String password) throws Exception {
        return call(anchor, "fang/yuexiang/live/record/startLive", "{\"liveKindId\":\"k1\",\"liveMoney\":\"" + money
                + "\",\"livePassword\":\"" + password + "\",\"roomDescribe\":\"" + anchor.get("nickName") + "的直播\",\"roomPicUrl\":\"http://127.0.0.1/c.jpg\",\"roomType\":\""
                + liveType + "\",\"tfTeach\":\"0\"}");
    }

    static Map<String, Object> row(String table, String field, Object value) {
        return store().find(table, field, value);
    }

    static Backend backend() {
        return TestBackend.get();
    }

    /** Lets the main thread run what is posted to it. */
    static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A view of the dialog or popup window showing on top. */
    @SuppressWarnings("unchecked")
    static <T extends android.view.View> T dialogView(int id) {
        java.util.List<android.view.View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.view.View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        throw new AssertionError("no dialog shows view " + id);
    }
}
