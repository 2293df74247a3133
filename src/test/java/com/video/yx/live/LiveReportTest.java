/*
 * Covers reporting an anchor in two ways. One goes from the education room's user card through
 * ReporLivetActivity, whose report lands in the video routes' reports table. The other runs
 * ChatPersonReporLivetActivity directly; it refuses to submit without a reason and stores the
 * picked reasons in liveReports. Both tests read the stored rows back by the reporting user's id.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;
import com.video.yx.newlive.activity.EducationLookActivity;
import com.video.yx.video.activity.ChatPersonReporLivetActivity;
import com.video.yx.video.activity.ReporLivetActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A viewer reports the anchor from the live room's user card. The report screen of the older
 * rooms (ChatPersonReporLivetActivity, LiveReportPresentImpl) needs a reason; the reasons go in tap order.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReportTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void reportFromTheRoom() {
        TestBackend.get();
        Map<String, Object> anchor = LiveData.user(0);
        // The room comes from EduLookTest.room, free at price 0, so the viewer enters without
        // paying.
        Map<String, Object> room = EduLookTest.room(anchor, 0, 0);
        Map<String, Object> viewer = LiveData.user(0);
        LiveData.signIn(viewer);
        EducationLookActivity look = LiveData.build(EducationLookActivity.class,
                new Intent().putExtra("infor", EduLookTest.bean(room))).get();
        Screens.waitFor(() -> look.findViewById(R.id.tv_all_attention).isShown()); // the room has its follow state (which closes an open card)
        Screens.tap(look.findViewById(R.id.ll_all_zbInfo));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_report));
        ReporLivetActivity report = LiveData.opened(look, ReporLivetActivity.class).get();
        // The report screen receives the anchor's id as resourceId.
        assertEquals(String.valueOf(anchor.get("id")), report.getIntent().getStringExtra("resourceId"));
        // Reason rel_2 is stored below as reason "2".
        Screens.tap(report.findViewById(R.id.rel_2));
        Screens.tap(report.findViewById(R.id.btn_commit));
        // Finishing marks the submission done, so the rows are read only after it.
        Screens.waitFor(report::isFinishing);
        List<Map<String, Object>> rows = LiveData.store().where(backend.VideoRoutes.REPORTS, "userId", viewer.get("id"));
        assertEquals(1, rows.size());
        assertEquals("live", rows.get(0).get("kind"));
        assertEquals("2", rows.get(0).get("reason"));
        assertEquals(String.valueOf(anchor.get("id")), rows.get(0).get("defendantId"));
        // The report is tied to the room through liveRecordId, the room's liveId, such as R42 for
        // anchor id 42.
        assertEquals(room.get("liveId"), rows.get(0).get("liveRecordId"));
    }

    @Test
    public void reportNeedsAReason() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        LiveData.signIn(me);
        // The screen is built with fixed extras; roomNo 9001 is checked on the stored row.
        ChatPersonReporLivetActivity report = LiveData.build(ChatPersonReporLivetActivity.class, new Intent()
                .putExtra("resourceId", "anchor1").putExtra("resourceType", "1").putExtra("liveId", "L1").putExtra("roomNo", "9001"))
                .get();
        Screens.tap(report.findViewById(R.id.btn_commit));
        // With no reason picked, submitting only shows a toast, and no row is stored for this
        // user.
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        assertTrue(LiveData.store().where("liveReports", "reportUserid", me.get("id")).isEmpty());

        Screens.tap(report.findViewById(R.id.rel_3));
        Screens.tap(report.findViewById(R.id.rel_1));
        // Reasons 3 then 1 are stored as 3,1, in tap order and not sorted.
        Screens.tap(report.findViewById(R.id.btn_commit));
        Screens.waitFor(report::isFinishing);
        List<Map<String, Object>> rows = LiveData.store().where("liveReports", "reportUserid", me.get("id"));
        assertEquals(1, rows.size());
        assertEquals("3,1", rows.get(0).get("reportType"));
        assertEquals("9001", rows.get(0).get("roomNo"));
    }
}
