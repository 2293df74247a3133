package com.video.yx.mine;

import com.video.yx.util.AccountUtils;

import java.util.Map;

import android.Manifest;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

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

    /** Signs in as this user and opens the main screen on its Mine tab (MineFragment). */
    static MainActivity mineTab(Map<String, Object> user) {
        signIn(user);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // not the first launch (that one clears the stored user)
        AccountUtils.putFirstclear("Firstclear");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.btn_me));
        Screens.waitFor(() -> main.findViewById(R.id.iv_setting) != null && main.findViewById(R.id.iv_setting).isShown());
        return main;
    }
}
