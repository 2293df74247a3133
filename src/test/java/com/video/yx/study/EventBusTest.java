/*
 * Checks the Kotlin EventHandler bus in two ways. The first test walks from TestActivity's confirm
 * button into VoiceLiveActivity. It shows that back does not close the room while the close popup
 * does, then destroys the room and posts finish_voice_live with no live screen left. The second
 * test registers a Listener directly, posts to a matching tag, an unmatched tag and a background
 * tag, then unregisters and posts again; the Listener's two lists record what arrived.
 * latestWindow reaches the popup through WindowManagerGlobal by reflection.
 */
package com.video.yx.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bridenia.kt_test.MyEventHandle.EventHandler;
import com.video.yx.R;
import com.video.yx.xb_part.EventHandler.EventHandlerSubscribe;
import com.video.yx.xb_part.EventHandler.EventHandlerThreadType;
import com.video.yx.xb_part.TestActivity;
import com.video.yx.xb_part.ui.activity.VoiceLiveActivity;
import com.video.yx.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Kotlin event bus BaseActivityXb registers with ends the voice live from the bottom bar; posts reach the tag's subscribers, background ones on the pool, none after unRegister. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void closeButtonPostsFinishToTheLiveScreen() {
        StudyWorld.signIn(StudyWorld.user("13500001001"));
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.tap(test.findViewById(R.id.confirmButton));
        Screens.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        // The room is built from the very intent TestActivity started, so it gets the same extras.
        ActivityController<VoiceLiveActivity> room = Robolectric.buildActivity(VoiceLiveActivity.class, shadowOf(test).getNextStartedActivity()).setup();

        room.get().onBackPressed();
        // Back is swallowed, and the room keeps running.
        assertFalse(room.get().isFinishing());
        Screens.tap(room.get().findViewById(R.id.closeLiveButton));
        // The close button shows a popup window rather than a dialog, so it is found through
        // latestWindow and not ShadowDialog.
        Screens.tap(latestWindow().findViewById(R.id.closeLiveLayout));
        assertTrue(room.get().isFinishing());

        room.destroy();
        EventHandler.Companion.getDefault().post("", "finish_voice_live"); // unregistered: nothing left to call
    }

    /** The window added last (the popup that the close button shows). */
    @SuppressWarnings("unchecked")
    private static View latestWindow() {
        try {
            // WindowManagerGlobal and its mViews field are not public API, so both are reached by
            // reflection; the last entry in mViews is the newest window, and an empty list would
            // throw IndexOutOfBoundsException.
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(global);
            return views.get(views.size() - 1);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void postsReachRegisteredSubscribersOfTheTag() throws Exception {
        Listener listener = new Listener();
        EventHandler bus = EventHandler.Companion.getDefault();
        bus.register(listener);
        // Tag t1 matches onMain, so "a" lands in main.
        bus.post("a", "t1");
        // Nothing listens on "other", so nothing is recorded.
        bus.post("b", "other");
        // Goes to onBackground on a background thread; the Integer payload matches its parameter
        // type.
        bus.postInBackground(5, "t2");
        // Polls up to 100 × 20 ms = 2 s for the background delivery before unregistering.
        for (int i = 0; i < 100 && listener.background.isEmpty(); i++) Thread.sleep(20);
        bus.unRegister(listener);
        // Posted after unRegister, so main must stay ["a"].
        bus.post("d", "t1");
        assertEquals(List.of("a"), listener.main);
        assertEquals(List.of(5), listener.background);
    }

    public static class Listener {
        final List<String> main = new ArrayList<>();
        final List<Integer> background = new ArrayList<>();

        @EventHandlerSubscribe(tag = "t1")
        public void onMain(String s) {
            main.add(s);
        }

        @EventHandlerSubscribe(tag = "t2", thread = EventHandlerThreadType.BACKGROUND)
        public void onBackground(Integer s) {
            background.add(s);
        }
    }
}
