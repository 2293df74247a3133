package com.video.yx.mine;

import com.video.yx.util.AccountUtils;

import java.util.Map;

import backend.CoreApiRoutes;
import backend.CoreRoutes;
import backend.Store;

import com.video.yx.testing.TestBackend;

/** Test data of the user centre, made in the backend stand-in the way the app's own flows make it. */
final class MineData {

    private static int phones;

    private MineData() {
    }

    static Store store() {
        return TestBackend.get().store();
    }

    /** A new phone number no test has used. */
    static String phone() {
        return String.format("136%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    static Map<String, Object> user() {
        return CoreRoutes.createUser(store(), phone(), "abc12345");
    }

    /** Signs the app in as this user, as a login would. */
    static void signIn(Map<String, Object> user) {
        AccountUtils.putToken(CoreRoutes.signIn(store(), user));
        AccountUtils.putUserId(String.valueOf(user.get("id")));
        AccountUtils.putPhone(String.valueOf(user.get("phone")));
        AccountUtils.putUserNickName(String.valueOf(user.get("nickName")));
    }

    /** The SMS code the stand-in sent to this phone (what the user reads on the phone). */
    static String smsCode(String phone) {
        Map<String, Object> r = store().find(CoreApiRoutes.SMS_CODES, "phone", phone);
        return r == null ? null : String.valueOf(r.get("code"));
    }
}
