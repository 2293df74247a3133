/*
 * Robolectric tests that drive the app's first screens. The first test follows the launcher intent
 * through WelcomeActivity, GuideActivity and MainActivity, taking each screen from the one before
 * with Screens.next. It checks that the mine tab opens the login screen when signed out. The
 * second test withholds permissions so WelcomeActivity asks for them. It answers with refusals
 * through refuse and walks both buttons of the dialog that follows.
 */
package com.video.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: from the launcher intent through the first-run guide to the main screen's tabs; refused permissions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherOpensGuideThenMainScreenWithItsTabs() throws Exception {
        TestBackend.get();
        // Granted up front so the start goes on without the permission request that the second
        // test refuses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launcher intent is passed so WelcomeActivity receives the same action and categories
        // it gets when launched from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        Screens.print(welcome);

        GuideActivity guide = Screens.next(welcome);
        Screens.print(guide);
        Screens.tap(guide.findViewById(R.id.tv_guide_start));
        // Tapping start must store the string "false" under isfrist in the preferences file with
        // an empty name.
        assertEquals("false", guide.getSharedPreferences("", Context.MODE_PRIVATE).getString("isfrist", ""));

        MainActivity main = Screens.next(guide);
        // The tabs are looked at only after at least one fragment has been added.
        Screens.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        Screens.print(main);
        assertTrue(((RadioButton) main.findViewById(R.id.btn_me)).isShown());
        // signed out, the "mine" tab opens the login screen
        Screens.savePng(main, new File("target/screens/home.png"));
        Screens.tap(main.findViewById(R.id.btn_me));
        Activity login = Screens.next(main);
        assertEquals("com.video.yx.edu.user.login.activity.EduLoginActivity", login.getClass().getName());
        Screens.print(login);
        Screens.savePng(login, new File("target/screens/start.png"));
    }

    /** Permissions refused at the start: the dialog says what its buttons do; 确定 asks for them again, 取消 closes the app. */
    @Test
    public void refusedPermissionsAreAskedAgainOrTheAppCloses() throws Exception {
        TestBackend.get();
        // No permissions are granted here, so the welcome screen has to request them.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The returned request is kept so that the second refusal can prove a fresh request was
        // made.
        Object first = refuse(welcome, null);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.showsWhole(ShadowDialog.getLatestDialog(), "应用需要电话和存储权限才能使用。点“确定”重新授予权限，点“取消”退出应用。"));
        Screens.savePng(ShadowDialog.getLatestDialog(), new File("target/screens/permissions-refused.png"));
        Screens.tap(Screens.dialogView(R.id.btn_sure));
        refuse(welcome, first); // asked again, refused again
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(Screens.dialogView(R.id.btn_cancel));
        // Cancel must end with the welcome screen finishing.
        Screens.waitFor(welcome::isFinishing);
    }

    /** The system's permission dialog answers the app's request (a new one, not `before`): all refused. */
    private static Object refuse(Activity a, Object before) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // This is an identity check: getting the same request object as before means no new
        // request was made.
        assertTrue(asked != null && asked != before);
        // One PERMISSION_DENIED for each requested permission, so five requested gives five
        // denials, sent back with the request's own code.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        return asked;
    }
}
