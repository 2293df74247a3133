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

/** The start: from the launcher intent through the first-run guide to the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherOpensGuideThenMainScreenWithItsTabs() throws Exception {
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        Screens.print(welcome);

        GuideActivity guide = Screens.next(welcome);
        Screens.print(guide);
        Screens.tap(guide.findViewById(R.id.tv_guide_start));
        assertEquals("false", guide.getSharedPreferences("", Context.MODE_PRIVATE).getString("isfrist", ""));

        MainActivity main = Screens.next(guide);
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
}
