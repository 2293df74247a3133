/*
 * Drives an anchor's live screen under Robolectric while a viewer joins through a server call and
 * a pushed group message. Each moderation step opens the viewer's card from the single row of the
 * anchor's viewer list, then picks an item in the card's more menu. The test checks each result in
 * the store's rows or in the audience check endpoint, and only then goes on. That endpoint is read
 * through answer and status, and the mute check depends on the admin step having run first in the
 * same room.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor opens a viewer's card from the viewer row, makes them room admin and mutes them; a muted viewer is told so; the room's
 * admins and muted list them, and the mute is lifted there.
 */
@RunWith(RobolectricTestRunner.class)
public class ModerateTest {

    @Test
    public void adminAndMuteFromTheUserCard() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000801", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        Map<String, Object> room = Trtc.row("trtc_rooms", "userId", anchor.get("id"));
        Map<String, Object> viewer = Trtc.user("13900000802", 0);
        // The viewer asks the server for the room's pull URL before its enter message goes out.
        Trtc.call(viewer, "fang/yuexiang/live/user/getPullLiveUrl?roomId=" + room.get("id"), null);
        // An enter-room message carrying the viewer's id and nickname, pushed into the room's
        // group as if sent by the viewer, is what fills the anchor's viewer row.
        ChatMesInfo enter = new ChatMesInfo();
        enter.setLiveMsgType(MsgType.ENUM_ENTER_LIVE_ROOM.getValue());
        ChatMesInfo.UserBean who = new ChatMesInfo.UserBean();
        who.setUserId(String.valueOf(viewer.get("id")));
        who.setNickname(String.valueOf(viewer.get("nickName")));
        enter.setGroupID(String.valueOf(room.get("groupId")));
        enter.setUser(who);
        Trtc.push(String.valueOf(room.get("groupId")), viewer.get("id"), enter);

        RecyclerView viewers = push.findViewById(R.id.ll_anl_recyclerView);
        // Both conditions are needed: one adapter item and one laid-out child, so getChildAt(0) is
        // the viewer's row.
        Screens.waitForFrames(() -> viewers.getAdapter().getItemCount() == 1 && viewers.getChildCount() == 1);
        Screens.tap(viewers.getChildAt(0));
        Screens.waitFor(() -> Trtc.shows(R.id.iv_ipi_more));
        Screens.tap(Screens.dialogView(R.id.iv_ipi_more));
        Screens.tap(Screens.dialogView(R.id.tv_llpO_setRoomAdmin));
        // The admin step counts as done only once a trtc_managers row exists for the viewer.
        Screens.waitFor(() -> Trtc.row("trtc_managers", "userId", viewer.get("id")) != null);

        // The card is reopened for every action, because each menu pick closes it.
        Screens.tap(viewers.getChildAt(0));
        Screens.waitFor(() -> Trtc.shows(R.id.iv_ipi_more));
        Screens.tap(Screens.dialogView(R.id.iv_ipi_more));
        Screens.tap(Screens.dialogView(R.id.tv_llpO_noSpeak));
        // Status "2021005" from the check endpoint marks the viewer as muted.
        Screens.waitFor(() -> "2021005".equals(status(viewer, room)));
        assertEquals("你已被禁言", answer(viewer, room).get("msg").getAsString());
        // the anchor's app has the answer: the room is told
        Screens.waitFor(() -> Trtc.heard(String.valueOf(room.get("groupId"))).stream().anyMatch(m -> m.getLiveMsgType() == MsgType.ENUM_SHUT_UP.getValue()));
        // Idles the main looper 100 ms so the anchor's screen can handle the shut-up message it
        // heard.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // and shows it

        // the card's 房管列表 lists the new admin
        Screens.tap(viewers.getChildAt(0));
        Screens.waitFor(() -> Trtc.shows(R.id.iv_ipi_more));
        Screens.tap(Screens.dialogView(R.id.iv_ipi_more));
        Screens.tap(Screens.dialogView(R.id.tv_llpO_roomList));
        // Waits frame by frame until the latest dialog shows the viewer's nickname in full.
        Screens.waitForFrames(() -> Screens.showsWhole(ShadowDialog.getLatestDialog(), String.valueOf(viewer.get("nickName"))));
        assertFalse(Trtc.showsText("暂无房管"));
        // Closes the admin list so the operation menu can be reached.
        Screens.tap(Screens.dialogView(R.id.iv_dlrA_back));
        // the menu's 禁言 lists the muted viewer, whose mute is lifted there
        Screens.tap(push.findViewById(R.id.iv_anl_operation));
        Screens.tapText("禁言");
        RecyclerView muted = Screens.dialogView(R.id.rv_dlJl_recyclerView);
        Screens.waitForFrames(() -> muted.getChildCount() == 1 && Screens.whole(muted.getChildAt(0).findViewById(R.id.tv_llrL_userNick)));
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/muted-list.png"));
        assertFalse(Trtc.showsText("暂无禁言用户"));
        Screens.tap(muted.getChildAt(0).findViewById(R.id.tv_llrL_cancelSet));
        // The mute counts as lifted once the status is anything but "2021005".
        Screens.waitFor(() -> !"2021005".equals(status(viewer, room)));
        Trtc.close(push);
    }

    /**
     * Wraps any failure in an AssertionError, so callers need no exception handling and a failed
     * request fails the test.
     */
    static com.google.gson.JsonObject answer(Map<String, Object> viewer, Map<String, Object> room) {
        try {
            return Trtc.answer(viewer, "fang/yuexiang/live/audience/checkAudienceIsShutupOrOutLive?roomId=" + room.get("id"), null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String status(Map<String, Object> viewer, Map<String, Object> room) {
        return answer(viewer, room).get("status").getAsString();
    }
}
