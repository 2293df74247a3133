package com.video.yx.trtc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A viewer in the room of an anchor in a PK sees the PK (the room's stream is the two anchors' mix), and sees it go when the anchor ends it. */
@RunWith(RobolectricTestRunner.class)
public class PkViewerTest {

    @Test
    public void theViewerSeesTheAnchorsPkUntilItEnds() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900004801", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        // another anchor starts a PK with this one (PkTest), whose app starts it as the server announces
        Map<String, Object> inviter = Trtc.user("13900004802", 0);
        // the rival has saved a head photo on its profile: the viewer's room shows a PK with a rival's photo
        Trtc.answer(inviter, "base/mine/storePersonalInfo", "{\"nickname\":\"" + inviter.get("nickName") + "\",\"photo\":\"head/4802.png\"}");
        String inviterRoom = Trtc.goLive(inviter, 0, 0, "").get("roomId").getAsString();
        Trtc.call(inviter, "fang/yuexiang/livepk/startPk", "{\"ownRoomId\":\"" + inviterRoom + "\",\"rivalRoomId\":\""
                + Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id") + "\",\"pkType\":\"1\"}");
        Screens.waitFor(() -> push.findViewById(R.id.pk_anl_progressView).isShown());
        // a viewer opens the room
        ScrollSingleLiveActivity room = Trtc.openRoom(anchor, Trtc.user("13900004803", 0), inviter);
        Screens.waitFor(() -> Trtc.shows(R.id.imgFinish)); // the first-charge offer a new viewer closes
        Screens.tap(Screens.dialogView(R.id.imgFinish));
        View pk = room.findViewById(R.id.rl_all_pk_all);
        Screens.waitForFrames(pk::isShown);
        Screens.waitForFrames(() -> Screens.showsWhole(room, String.valueOf(inviter.get("nickName")))); // the rival, once the app has asked whether the viewer follows it
        Screens.savePng(room, new java.io.File("target/screens/pk-viewer.png"));
        // the anchor, on its phone, ends the PK from its PK button
        Trtc.signIn(anchor);
        Screens.tap(push.findViewById(R.id.iv_anl_pk));
        // the exit confirm reads top to bottom: its question, then 取消 and 确定 in one row under it
        int[] question = at(R.id.tv_pkExit_otherContent), cancel = at(R.id.tv_pkExit_cancel), ok = at(R.id.tv_pkExit_ok);
        assertTrue(question[1] < cancel[1] && cancel[1] == ok[1] && cancel[0] < ok[0]);
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/pk-exit-confirm.png"));
        Screens.tap(Screens.dialogView(R.id.tv_pkExit_ok));
        Screens.waitForFrames(() -> !pk.isShown());
        Trtc.close(push);
    }

    /** A viewer who left a room for another's sees nothing there of the first room's PK: its result is for the first room's group. */
    @Test
    public void anotherRoomsPkResultStaysOutOfTheRoomWatched() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900004804", 0), rival = Trtc.user("13900004805", 0), other = Trtc.user("13900004806", 0);
        String room = Trtc.goLive(anchor, 0, 0, "").get("roomId").getAsString(), rivalRoom = Trtc.goLive(rival, 0, 0, "").get("roomId").getAsString();
        Trtc.goLive(other, 0, 0, "");
        Map<String, Object> viewer = Trtc.user("13900004807", 0);
        ScrollSingleLiveActivity first = Trtc.openRoom(anchor, viewer, rival, other);
        Screens.waitFor(() -> Trtc.shows(R.id.imgFinish));
        Screens.tap(Screens.dialogView(R.id.imgFinish));
        Screens.tap(first.findViewById(R.id.iv_all_gzBack));
        ScrollSingleLiveActivity next = Trtc.openRoom(other, viewer, anchor, rival);
        boolean[] drawn = Trtc.seen(next, next.findViewById(R.id.iv_all_pk_pjState), "target/screens/pk-other-room.png");
        Screens.waitFor(() -> Screens.showsWhole(next, viewer.get("nickName") + "进入直播间")); // the viewer has joined this room's chat
        Trtc.call(anchor, "fang/yuexiang/livepk/startPk", "{\"ownRoomId\":\"" + room + "\",\"rivalRoomId\":\"" + rivalRoom + "\",\"pkType\":\"1\"}");
        Trtc.call(anchor, "fang/yuexiang/livepk/stopPk", "{\"ownRoomId\":\"" + room + "\",\"tfForceQuitPk\":\"1\"}");
        for (int s = 0; s < 10; s++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(drawn[0]);
    }

    /** Where a view of the dialog stands on the screen, once it shows whole. */
    private static int[] at(int id) {
        View v = Screens.dialogView(id);
        assertTrue(Screens.whole(v));
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at;
    }
}
