/*
 * Robolectric tests that drive the account screens the way a user would. Each test calls
 * TestBackend.get() first, makes users through MineData, types into fields, taps buttons, then
 * reads the result back from the backend store or from AccountUtils. The SMS steps share one
 * pattern: tap the code button, wait until MineData.smsCode has a code for that phone, then type
 * that code in. Registration and password change pass when the screen finishes itself and
 * CoreRoutes.check accepts the new password; the WeChat bind passes when the user record and the
 * signed-in id change.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.PhoneVerifyActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.mine.activity.WeiChatLoginActivity;
import com.video.yx.mine.fragment.RegistActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.CoreRoutes;

/** Register with an SMS code, bind a WeChat sign-in to a phone, change the password and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The id must name an EditText in that activity's layout; otherwise the cast or the null view
     * throws.
     */
    private static void text(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void registerWithTheSmsCode() {
        TestBackend.get();
        String phone = MineData.phone();
        // the one-tap login page's "other number" button (one-tap login is not available here)
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class)).setup().get();
        text(reg, R.id.et_phone, phone);
        text(reg, R.id.et_pwd, "abc12345");
        text(reg, R.id.et_again_pwd, "abc12345");
        Screens.tap(reg.findViewById(R.id.btn_code));
        // The code exists only once the button's request has reached the backend, so reading it
        // before this wait could type null into the field.
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        text(reg, R.id.et_code, MineData.smsCode(phone));
        Screens.tap(reg.findViewById(R.id.checkbox));
        // The condition is met at once; the call only gives Screens.waitFor one pass between the
        // checkbox tap and the submit.
        Screens.waitFor(() -> true);
        Screens.tap(reg.findViewById(R.id.btn_commit));
        // Success is judged by the screen closing itself, and then by the store accepting the
        // phone with the password typed twice above.
        Screens.waitFor(reg::isFinishing);
        assertNotNull(CoreRoutes.check(MineData.store(), phone, "abc12345"));
    }

    @Test
    public void weChatSignInBindsAnExistingPhone() throws InterruptedException {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        String phone = String.valueOf(me.get("phone"));
        // what the WeChat sign-in hands over (the sign-in stand-in gives no openid, so the screen starts here)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiChatLoginActivity.class)
                .putExtra("wechatOpenId", "wx-open-1").putExtra("nickname", "微信用户").putExtra("headimgurl", "");
        WeiChatLoginActivity login = Robolectric.buildActivity(WeiChatLoginActivity.class, intent).setup().get();
        ViewPager pager = login.findViewById(R.id.viewPager);
        // The fields below are looked up in that fragment's own view, not in the activity.
        View bind = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView(); // the "bind a phone" tab
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        Screens.tap(bind.findViewById(R.id.btn_code));
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(MineData.smsCode(phone));
        Screens.tap(bind.findViewById(R.id.checkbox));
        Thread.sleep(600); // typing takes longer than the screen's double-tap guard (FastClickUtil, 500 ms of real time)
        Screens.tap(bind.findViewById(R.id.btn_commit));
        // The bind worked when the openid from the intent is written onto the existing user's
        // record and the signed-in id becomes that user's id.
        Screens.waitFor(() -> "wx-open-1".equals(me.get("openId")));
        Screens.waitFor(() -> String.valueOf(me.get("id")).equals(AccountUtils.getUerId()));
    }

    @Test
    public void changePasswordFromSettingsThenLogOut() throws Exception {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        String phone = String.valueOf(me.get("phone"));
        MainActivity main = MineData.mineTab(me);
        Screens.tap(main.findViewById(R.id.iv_setting));
        SettingActivity settings = Screens.next(main);
        Screens.tap(settings.findViewById(R.id.rl_setting_pwd));
        PhoneVerifyActivity verify = Screens.next(settings);
        Screens.tap(verify.findViewById(R.id.btn_code));
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        text(verify, R.id.et_phone, phone);
        text(verify, R.id.et_code, MineData.smsCode(phone));
        text(verify, R.id.et_pwd, "newpass99");
        text(verify, R.id.et_again_pwd, "newpass99");
        Screens.tap(verify.findViewById(R.id.btn_commit));
        Screens.waitFor(verify::isFinishing);
        assertNotNull(CoreRoutes.check(MineData.store(), phone, "newpass99"));
        // An empty token after the change shows that changing the password also ended the session.
        assertEquals("", AccountUtils.getToken());

        // Signing in again gives the logout below a token to end; it is saved first so that the
        // last assertion can check the store's tokens map no longer holds it.
        MineData.signIn(me);
        String token = AccountUtils.getToken();
        Screens.tap(settings.findViewById(R.id.tv_setting_exit));
        Screens.waitFor(settings::isFinishing);
        Screens.savePng(settings, new java.io.File("target/screens/settings.png")); // scrolled to 退出登录
        assertTrue(!MineData.store().tokens.containsKey(token));
    }
}
