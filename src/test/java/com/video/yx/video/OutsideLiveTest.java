package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.OutsideActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The go-live sheet's screen-record entry: a title is required; a category is picked; starting shows the stream address. */
@RunWith(RobolectricTestRunner.class)
public class OutsideLiveTest {

    @Test
    public void startsScreenLive() {
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = VideoData.videoTab();
        MainActivity main = screen.get();
        Screens.tap(main.findViewById(R.id.iv_video_add));
        Screens.tap(Screens.dialogView(R.id.btn_wai)); // the sheet (the feed may also show a notice an earlier test left)
        OutsideActivity outside = Screens.next(main);

        Screens.tap(outside.findViewById(R.id.btn_release));
        assertEquals(outside.getString(R.string.str_oa_no_title), ShadowToast.getTextOfLatestToast());

        ((EditText) outside.findViewById(R.id.tv_videotype)).setText("录屏教学");
        // 直播分类: the live categories to pick from
        Screens.tap(outside.findViewById(R.id.ly_select));
        Screens.waitForFrames(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Screens.tapText("才艺");
        Screens.tap(outside.findViewById(R.id.btn_release));
        Screens.waitForFrames(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(String.valueOf(me.get("id"))));
        // the first live makes the anchor's room, which is now on air (what the live lists show)
        assertEquals(1, VideoData.store().find("eduLiveRooms", "userId", me.get("id")).get("liveStatus"));
        assertEquals("k2", VideoData.store().find("eduLiveRooms", "userId", me.get("id")).get("roomType"));
        screen.pause().stop().destroy();
    }
}
