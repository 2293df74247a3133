/*
 * Seeds the shared backend store for UI tests and signs the app in. user() registers a person
 * under a fresh phone number; signIn() puts that user's token, id and nickname into the app's
 * account storage and logs the chat client in under the id. group() and join() add group and
 * member rows, and inGroup() reads those rows back so tests can check a join.
 */
package com.video.yx.im;

import com.tencent.imsdk.TIMManager;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.util.Map;

import backend.CoreRoutes;
import backend.Store;

/** Users and groups made in the backend stand-in for the chat, mall and certification tests. */
final class ImData {

    private static int phones = 0;

    private ImData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    static Map<String, Object> user(String nick) {
        // "136" plus eight zero-padded digits: microseconds plus a call counter, modulo 100000000,
        // so two calls in one microsecond still differ; e.g. 1234567890123 gives 13667890123.
        String phone = String.format("136%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        Map<String, Object> u = CoreRoutes.createUser(store(), phone, "abc12345");
        u.put("nickName", nick);
        return u;
    }

    /** Signs the app and the IM stand-in in as this user. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
        TIMManager.getInstance().login(String.valueOf(user.get("id")), "sig", null);
    }

    /** A group owned by owner, as the group server keeps it. */
    static Map<String, Object> group(Map<String, Object> owner, String name, int isCharge, int isPass, String password) {
        String no = "G" + store().newId();
        // A charged group (isCharge 1) costs 20 火豆, any other 0.
        return store().insert("study_groups", Store.row("groupNo", no, "name", name, "ownerId", owner.get("id"), "photo", "", "video", "",
                "content", "", "label", "", "type", "1", "isCharge", isCharge, "chargePeas", isCharge == 1 ? 20 : 0, "isPass", isPass,
                "password", password, "groupMod", 0, "isClan", 0, "groupMode", 3, "hostId", "", "groupJoinOption", 1, "createDatetime", ""));
    }

    static void join(Map<String, Object> group, Map<String, Object> user) {
        store().insert("study_group_members", Store.row("groupNo", group.get("groupNo"), "userId", user.get("id"), "memberType", 0));
    }

    static boolean inGroup(Map<String, Object> group, Map<String, Object> user) {
        for (Map<String, Object> m : store().where("study_group_members", "groupNo", group.get("groupNo"))) {
            // Ids are compared as strings, so a numeric and a text id still match.
            if (String.valueOf(user.get("id")).equals(String.valueOf(m.get("userId")))) return true;
        }
        return false;
    }
}
