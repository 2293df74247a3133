package com.video.yx.edu;

import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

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
}
