package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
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

/** Jobs 13-15: register with an SMS code, bind a WeChat sign-in to a phone, change the password and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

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
        reg.findViewById(R.id.btn_code).performClick();
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        text(reg, R.id.et_code, MineData.smsCode(phone));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        Screens.waitFor(() -> true);
        reg.findViewById(R.id.btn_commit).performClick();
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
        View bind = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView(); // the "bind a phone" tab
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.btn_code).performClick();
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(MineData.smsCode(phone));
        ((CheckBox) bind.findViewById(R.id.checkbox)).setChecked(true);
        Thread.sleep(600); // typing takes longer than the screen's double-tap guard (FastClickUtil, 500 ms of real time)
        bind.findViewById(R.id.btn_commit).performClick();
        Screens.waitFor(() -> "wx-open-1".equals(me.get("openId")));
        Screens.waitFor(() -> String.valueOf(me.get("id")).equals(AccountUtils.getUerId()));
    }

    @Test
    public void changePasswordFromSettingsThenLogOut() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        String phone = String.valueOf(me.get("phone"));
        MainActivity main = MineData.mineTab(me);
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = Screens.next(main);
        settings.findViewById(R.id.rl_setting_pwd).performClick();
        PhoneVerifyActivity verify = Screens.next(settings);
        verify.findViewById(R.id.btn_code).performClick();
        Screens.waitFor(() -> MineData.smsCode(phone) != null);
        text(verify, R.id.et_phone, phone);
        text(verify, R.id.et_code, MineData.smsCode(phone));
        text(verify, R.id.et_pwd, "newpass99");
        text(verify, R.id.et_again_pwd, "newpass99");
        verify.findViewById(R.id.btn_commit).performClick();
        Screens.waitFor(verify::isFinishing);
        assertNotNull(CoreRoutes.check(MineData.store(), phone, "newpass99"));
        assertEquals("", AccountUtils.getToken());

        MineData.signIn(me);
        String token = AccountUtils.getToken();
        settings.findViewById(R.id.tv_setting_exit).performClick();
        Screens.waitFor(settings::isFinishing);
        assertTrue(!MineData.store().tokens.containsKey(token));
    }
}
