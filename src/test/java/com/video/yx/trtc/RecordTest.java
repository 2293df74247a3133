/*
 * Drives an anchor's education live through starting and then ending a lesson recording, checking
 * both the screen and the backend's rows. The live is started with the education option tapped
 * first, and the room row's recordId then keys the video row that the recording creates. The
 * helper taps the first item of the operations sheet only once that item carries the expected
 * title, because the same slot serves both record and end recording.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher in an education live records a replay of a lesson from the operations sheet and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void recordALessonAndKeepTheReplay() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001101", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor, R.id.ll_anl_educationLive);
        // Read before recording starts, because the video row looked up after the lesson is
        // confirmed is found by this id.
        Object recordId = Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("recordId");
        firstOperation(push, "录制视频");
        Screens.tap(Screens.dialogView(R.id.tv_sure)); // no lesson chosen yet: refused, the dialog stays
        assertEquals("请选择课程", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The down arrow opens the lesson list, whose entries arrive later; that is why the next
        // step waits for the second lesson's title on any window.
        Screens.tap(Screens.dialogView(R.id.iv_drs_down));
        Screens.waitFor(() -> Trtc.showsText("第二课 看图说话"));
        Screens.tapText("第二课 看图说话");
        Screens.tap(Screens.dialogView(R.id.tv_sure));
        // The recording marker on the push screen shows that the start went through, and its
        // hiding after the stop marks the end.
        Screens.waitFor(() -> push.findViewById(R.id.ll_anl_lz).isShown());
        Map<String, Object> video = Trtc.row("trtc_live_videos", "recordId", recordId);
        assertEquals("l2", video.get("lessonId"));
        assertEquals("recording", video.get("state"));

        firstOperation(push, "结束录制");
        Screens.tap(Screens.dialogView(R.id.tv_sure));
        Screens.waitFor(() -> !push.findViewById(R.id.ll_anl_lz).isShown());
        assertEquals("saved", video.get("state"));
        Trtc.close(push);
    }

    /** Taps the first item of the operations sheet, once it shows this title (record / end recording). */
    private static void firstOperation(AnchorPushStreamActivity push, String title) {
        Screens.tap(push.findViewById(R.id.iv_anl_operation));
        RecyclerView ops = Screens.dialogView(R.id.rv_dtlo_operation);
        // Waits until the sheet has rows and the first row's label matches, so the tap never lands
        // on an unfilled or stale list.
        Screens.waitFor(() -> ops.getChildCount() > 0 && title.equals(
                ((android.widget.TextView) ops.getChildAt(0).findViewById(R.id.tvOpernation)).getText().toString()));
        Screens.tap(ops.getChildAt(0).findViewById(R.id.ll_opernation));
    }
}
