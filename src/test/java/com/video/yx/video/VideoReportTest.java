/*
 * Robolectric test of reporting a video from the main feed. It seeds an owner's video, signs
 * another user in and opens the report screen from the feed's report button. It then checks that
 * committing with no reason is refused with no stored row, and that the ticked reasons are stored
 * comma-joined in tick order, together with the video's id.
 */
package com.video.yx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.video.activity.ReportActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.VideoRoutes;

/** Report a video from the feed: a reason is required; reasons go in tick order. */
@RunWith(RobolectricTestRunner.class)
public class VideoReportTest {

    @Test
    public void reportsTheVideo() {
        Map<String, Object> owner = VideoData.user();
        Map<String, Object> video = VideoData.video(owner, "hello");
        Map<String, Object> me = VideoData.user();
        VideoData.signIn(me);
        org.robolectric.android.controller.ActivityController<com.video.yx.MainActivity> screen = VideoData.videoTab();
        Screens.waitForFrames(() -> Screens.texts(screen.get()).contains("hello"));
        Screens.tap(screen.get().findViewById(R.id.layout_juBao));
        ReportActivity report = Screens.next(screen.get());
        // The feed screen is taken down once the report screen is open, leaving the report screen
        // as the one under test.
        screen.pause().stop().destroy();

        Screens.tap(report.findViewById(R.id.btn_commit));
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        assertTrue(VideoData.store().where(VideoRoutes.REPORTS, "userId", me.get("id")).isEmpty());

        // Ticking 4 before 2 must give "4,2", not a sorted "2,4", which shows that tick order is
        // kept.
        Screens.tap(report.findViewById(R.id.checkbox4));
        Screens.tap(report.findViewById(R.id.checkbox2));
        Screens.tap(report.findViewById(R.id.btn_commit));
        // The report screen finishing marks the send as done; the store is read only after that.
        Screens.waitForFrames(report::isFinishing);
        List<Map<String, Object>> rows = VideoData.store().where(VideoRoutes.REPORTS, "userId", me.get("id"));
        assertEquals(1, rows.size());
        assertEquals("4,2", rows.get(0).get("reason"));
        assertEquals(String.valueOf(video.get("id")), rows.get(0).get("videoId"));
    }
}
