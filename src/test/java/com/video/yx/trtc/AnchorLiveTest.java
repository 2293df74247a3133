/*
 * Runs one anchor session end to end through the UI against the test backend. The anchor first
 * goes live and stops by direct calls, so it already owns a room with one record. Then the test
 * signs in, grants permissions and reaches AnchorPushStreamActivity through the video tab's add
 * button and a confirm dialog. There it waits for the categories, picks one, sets a room password
 * and starts; the trtc_rooms row must then hold these choices. Ending through the back button's
 * dialog opens TRTCLiveEndActivity, whose recordId extra must match the room's, and its back
 * button finishes it.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.TRTCLiveEndActivity;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An anchor goes live again from the main screen's sheet, picks a category, starts, ends, sees the summary and goes back. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveTest {

    @Test
    public void goLiveFromMainAndEnd() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000601", 0);
        // This first go-live and stop leaves one record for the room, which is why the start below
        // waits for two.
        JsonObject before = Trtc.goLive(anchor, 0, 0, "");
        Trtc.call(anchor, "fang/yuexiang/live/record/stopLive", "{\"recordId\":\"" + before.get("recordId").getAsString() + "\"}");
        com.video.yx.util.AccountUtils.putFirstclear("Firstclear"); // not the app's first start (that signs out)
        Trtc.signIn(anchor);
        // Granting these through the shadow application makes the screens' permission checks
        // report granted, so no request dialog stands between the taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.btn_video));
        Screens.tap(main.findViewById(R.id.iv_video_add));
        // dialogView looks through windows from the top down, so it finds the confirm button of
        // the dialog the add button opened.
        Screens.tap(Screens.dialogView(R.id.btn_sure));
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AnchorPushStreamActivity push = Screens.next(main);
        // The description field starts filled with the nickname and a fixed suffix.
        assertEquals(anchor.get("nickName") + "的直播", ((EditText) push.findViewById(R.id.et_ani_desc)).getText().toString());

        // the categories have come: the first is the default
        Screens.waitFor(() -> "颜值".equals(((TextView) push.findViewById(R.id.tv_ani_liveType)).getText().toString()));
        Screens.tap(push.findViewById(R.id.ll_anl_type));
        Screens.tapText("才艺");
        Screens.tap(push.findViewById(R.id.ll_anl_psdRoom));
        ((EditText) Screens.dialogView(R.id.et_plpsr_psd)).setText("654321");
        Screens.tap(Screens.dialogView(R.id.tv_plpsr_sure));
        Screens.tap(push.findViewById(R.id.ll_anl_start));
        // Two records for the room means the start reached the backend; the hidden top panel means
        // the setup controls have gone.
        Screens.waitFor(() -> Trtc.store().where("trtc_records", "roomId", before.get("roomId").getAsString()).size() == 2
                && !push.findViewById(R.id.rl_anl_top).isShown());
        Screens.waitFor(() -> Screens.texts(push).contains(anchor.get("nickName")));
        Screens.savePng(push, new java.io.File("target/screens/anchor-room.png"));
        Map<String, Object> room = Trtc.row("trtc_rooms", "id", before.get("roomId").getAsString());
        // The row holds what the screen was given: category as liveType, the typed password, and
        // status 1 while live.
        assertEquals("k2", room.get("roomType"));
        assertEquals(2, room.get("liveType"));
        assertEquals("654321", room.get("livePassword"));
        assertEquals(1, room.get("status"));

        Screens.tap(push.findViewById(R.id.iv_anl_zbBack));
        // The back button asks first; only the dialog's sure button stops the live.
        Screens.tap(Screens.dialogView(R.id.btn_dlc_sure));
        Screens.waitFor(() -> { // the end screen follows the stop's answer after a short delay
            // Advancing the clock by 500 ms lets the delayed start of the end screen run, which a
            // plain idle would leave pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ((Number) room.get("status")).intValue() != 1 && shadowOf(push).peekNextStartedActivity() != null;
        });
        TRTCLiveEndActivity end = Screens.next(push);
        // When the row has no recordId the extra must be null too; otherwise both are compared as
        // strings.
        assertEquals(room.get("recordId") == null ? null : String.valueOf(room.get("recordId")), end.getIntent().getStringExtra("recordId"));
        Screens.waitFor(() -> Screens.texts(end).contains(anchor.get("nickName")));
        Screens.savePng(end, new java.io.File("target/screens/live-end.png"));
        assertTrue(Screens.whole(end.findViewById(R.id.iv_atle_close)) && Screens.whole(end.findViewById(R.id.btn_atle_back)));
        Screens.tap(end.findViewById(R.id.btn_atle_back)); // 返回首页
        // isFinishing right after the tap shows the back button closes the end screen itself.
        assertTrue(end.isFinishing());
    }
}
