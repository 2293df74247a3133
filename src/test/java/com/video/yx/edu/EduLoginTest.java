/*
 * Robolectric tests of the education login screen, which is opened from a blank host activity
 * through LoginUtils.showLogin. They cover registering with an SMS code read back from the store,
 * logging in by password and by code, the teacher check that leads to TeacherMainActivity, and
 * resetting a password. Results are checked through AccountUtils, LKPrefUtil and the store's user
 * record.
 */
package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.edu.teacher.TeacherMainActivity;
import com.video.yx.edu.user.login.activity.EduForgetPsdActivity;
import com.video.yx.edu.user.login.activity.EduLoginActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LoginUtils;

import java.util.Map;

import backend.CoreRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register, log in and reset the password as parent or teacher; a teacher lands in the teacher app. */
@RunWith(RobolectricTestRunner.class)
public class EduLoginTest {

    /**
     * A bare Activity hosts the call, and Screens.next returns the login screen it starts.
     */
    private static EduLoginActivity open() {
        TestBackend.get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.showLogin(host);
        return Screens.next(host);
    }

    /**
     * Taps iv_aelM_choose before typing, then fills in phone and password and taps login. It does
     * not wait for the answer.
     */
    private static void login(EduLoginActivity login, String phone, String psd) {
        Screens.tap(login.findViewById(R.id.iv_aelM_choose));
        EduData.type(login, R.id.et_fel_inputTel, phone);
        EduData.type(login, R.id.et_fel_inputPsd, psd);
        Screens.tap(login.findViewById(R.id.tv_fel_login));
    }

    @Test
    public void parentRegistersThenLogsIn() throws Exception {
        EduLoginActivity login = open();
        Screens.tap(login.findViewById(R.id.ll_aelM_register));
        // Eleven digits from the last four of nanoTime: for example, 123456789 gives 6789 and so
        // 13712346789.
        String phone = "1371234" + String.format("%04d", System.nanoTime() % 10000);
        EduData.type(login, R.id.et_fer_inputTel, phone);
        Screens.tap(login.findViewById(R.id.tv_fer_getCode));
        // The code is typed only after the backend has stored one for this phone.
        EduData.until(() -> EduData.store().find("smsCodes", "phone", phone) != null);
        EduData.type(login, R.id.et_fer_inputCode, EduData.code(phone));
        // The register fragment is the second one, and its password field shares the id
        // et_fel_inputPsd with the login fragment. A search from the activity could reach the
        // login field instead.
        View register = login.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) register.findViewById(R.id.et_fel_inputPsd)).setText("abc12345");
        EduData.type(login, R.id.et_fel_confirmPsd, "abc12345");
        Screens.savePng(login, new java.io.File("target/screens/register.png"));
        Screens.tap(login.findViewById(R.id.tv_fel_confirm));
        ViewPager pager = login.findViewById(R.id.viewPager);
        // A finished registration shows as the pager going back to page 0.
        EduData.until(() -> pager.getCurrentItem() == 0);
        Map<String, Object> user = EduData.store().find(CoreRoutes.USERS, "phone", phone);
        assertNotNull(user);

        login(login, phone, "abc12345");
        EduData.until(login::isFinishing);
        assertEquals(String.valueOf(user.get("id")), AccountUtils.getUerId());
        // The default is true, so only a stored false passes.
        assertFalse(LKPrefUtil.getBoolean("ROLE_TEACHER", true));
    }

    /** A parent logs in by a code sent to the phone: one tap on the switch shows the code field. */
    @Test
    public void parentLogsInByCode() throws Exception {
        Map<String, Object> user = EduData.user();
        String phone = String.valueOf(user.get("phone"));
        EduLoginActivity login = open();
        Screens.tap(login.findViewById(R.id.iv_aelM_choose));
        EduData.type(login, R.id.et_fel_inputTel, phone);
        // In code mode, tv_fel_forgetPsd serves as the get-code button.
        TextView toggle = login.findViewById(R.id.tv_fel_codeLogin), getCode = login.findViewById(R.id.tv_fel_forgetPsd);
        assertEquals("账号密码登录", toggle.getText().toString());
        Screens.tap(toggle);
        // After one tap, the code field must be fully visible.
        Screens.seeWhole(login.findViewById(R.id.et_fel_inputCode));
        assertEquals("短信验证码登录", toggle.getText().toString());
        assertEquals("获取验证码", getCode.getText().toString());
        Screens.savePng(login, new java.io.File("target/screens/login-code.png"));
        Screens.tap(getCode);
        EduData.until(() -> EduData.store().find("smsCodes", "phone", phone) != null);
        EduData.type(login, R.id.et_fel_inputCode, EduData.code(phone));
        Screens.tap(login.findViewById(R.id.tv_fel_login));
        EduData.until(login::isFinishing);
        // Logging in by code must sign in the same user id as the record.
        assertEquals(String.valueOf(user.get("id")), AccountUtils.getUerId());
    }

    @Test
    public void teacherLogsInToTheTeacherApp() {
        Map<String, Object> parent = EduData.user(), teacher = EduData.user();
        EduData.teacher(teacher);
        EduLoginActivity login = open();
        // Tapped once before logging in, and the parent is then refused by the teacher check.
        Screens.tap(login.findViewById(R.id.tv_aelM_roleChange));
        login(login, String.valueOf(parent.get("phone")), "abc12345");
        EduData.until(() -> "你不是老师或者还未审核通过".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login leaves the screen open for a second try.
        assertFalse(login.isFinishing());

        // Only the phone is retyped, and the password from the first try stays in place.
        EduData.type(login, R.id.et_fel_inputTel, String.valueOf(teacher.get("phone")));
        Screens.tap(login.findViewById(R.id.tv_fel_login));
        EduData.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The default is false, so the preference must have been written as true.
        assertTrue(LKPrefUtil.getBoolean("ROLE_TEACHER", false));
        // Granted before Screens.next brings up the teacher screen.
        EduData.grant();
        TeacherMainActivity main = Screens.next(login);
        EduData.see(main, "班级作业");
    }

    @Test
    public void forgottenPasswordIsReset() {
        Map<String, Object> user = EduData.user();
        String phone = String.valueOf(user.get("phone"));
        EduLoginActivity login = open();
        Screens.tap(login.findViewById(R.id.tv_fel_forgetPsd));
        EduForgetPsdActivity forget = Screens.next(login);
        EduData.type(forget, R.id.et_aefP_inputTel, phone);
        EduData.tap(forget, R.id.tv_aefP_getCode);
        EduData.until(() -> EduData.store().find("smsCodes", "phone", phone) != null);
        EduData.type(forget, R.id.et_aefP_inputCode, EduData.code(phone));
        EduData.type(forget, R.id.et_aefP_inputPsd, "new12345");
        EduData.type(forget, R.id.et_aefP_conPsd, "new12345");
        EduData.tap(forget, R.id.tv_aefP_login);
        EduData.until(forget::isFinishing);
        // The user record must hold the new password exactly as typed.
        assertEquals("new12345", user.get("password"));
    }
}
