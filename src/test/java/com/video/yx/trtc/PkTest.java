package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An anchor invites another to PK; the rival's accept starts it on the server; a gift scores, and the anchor's PK bar shows the score; the PK record lists past PKs. */
@RunWith(RobolectricTestRunner.class)
public class PkTest {

    @Test
    public void inviteAcceptAndScore() throws Exception {
        Map<String, Object> rival = Trtc.user("13900000702", 0);
        JsonObject rivalLive = Trtc.goLive(rival, 0, 0, "");
        Map<String, Object> anchor = Trtc.user("13900000701", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        Trtc.onlyOnAir(rival, anchor);

        Screens.tap(push.findViewById(R.id.iv_anl_pk));
        Screens.waitFor(() -> Trtc.shows(R.id.tv_dlpb_invite));
        Screens.tap(Screens.dialogView(R.id.tv_dlpb_invite));
        Screens.waitFor(() -> Trtc.showsText(String.valueOf(rival.get("nickName"))));
        RecyclerView friends = Screens.dialogView(R.id.rv_dlpCF_recyclerView);
        for (int i = 0; i < friends.getChildCount(); i++) {
            android.view.View row = friends.getChildAt(i);
            if (rival.get("nickName").equals(((android.widget.TextView) row.findViewById(R.id.tv_ilpf_name)).getText().toString())) {
                Screens.tap(row.findViewById(R.id.tv_ilpf_invite));
            }
        }
        TIMMessage invite = TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(rival.get("id"))).getLastMsg();
        ChatMesInfo sent = new Gson().fromJson(new String(((TIMCustomElem) invite.getElement(0)).getData(), StandardCharsets.UTF_8), ChatMesInfo.class);
        assertEquals("im_pk_invite", sent.getPkResponseStatus());

        // the rival accepts (its app answers by IM)
        ChatMesInfo accept = new ChatMesInfo();
        accept.setCmd(3);
        accept.setPkOperationType(1);
        accept.setPkResponseStatus("im_pk_accept");
        accept.setRivalRecordId(rivalLive.get("recordId").getAsString());
        accept.setRivalRoomId(rivalLive.get("roomId").getAsString());
        ChatMesInfo.UserBean who = new ChatMesInfo.UserBean();
        who.setUserId(String.valueOf(rival.get("id")));
        accept.setUser(who);
        Trtc.push(null, rival.get("id"), accept);
        Screens.waitFor(() -> Trtc.row("trtc_pk", "rivalRoomId", rivalLive.get("roomId").getAsString()) != null);
        Map<String, Object> pk = Trtc.row("trtc_pk", "rivalRoomId", rivalLive.get("roomId").getAsString());
        assertEquals("running", pk.get("state"));

        // the server announced the start (im_pk_start); a viewer's gift counts for the anchor's side
        Map<String, Object> fan = Trtc.user("13900000703", 100);
        Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"2\",\"roomId\":\""
                + Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id") + "\",\"tfKnapsackGift\":\"0\"}");
        assertEquals(20.0, ((Number) pk.get("ownFire")).doubleValue(), 0.001);
        // the PK bar, which the PK's clock refreshes from the server every other second, shows the anchor's side ahead
        com.video.yx.newlive.weight.AwesomeProgressBar bar = push.findViewById(R.id.pk_anl_progressView);
        Screens.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return bar.getLeftNum() == 20 && bar.getRightNum() == 0;
        });
        // the screen goes away while the PK runs: once the PK's five minutes pass, its timers ask the server nothing for its room
        String stopPk = "fang/yuexiang/livepk/stopPk", room = String.valueOf(Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id"));
        backend.Backend.Route stop = Trtc.backend().route(stopPk);
        java.util.concurrent.atomic.AtomicInteger stops = new java.util.concurrent.atomic.AtomicInteger();
        Trtc.backend().on(stopPk, r -> {
            if (room.equals(r.param("ownRoomId"))) stops.incrementAndGet();
            return stop.handle(r);
        });
        try {
            Trtc.close(push);
            for (int s = 0; s < 320; s++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            Trtc.idle();
            assertEquals(0, stops.get());
        } finally {
            Trtc.backend().on(stopPk, stop);
        }
    }

    /**
     * A viewer comes into the room of an anchor in a PK: the PK's fire bar shows and moves with the gifts to both sides;
     * the PK's clock runs down, the server's result, a draw, shows its badge, and the bar goes once the PK ends.
     */
    @Test
    public void aViewerSeesTheFireBarAndTheDraw() throws Exception {
        Map<String, Object> rival = Trtc.user("13900000706", 0);
        // the rival has saved a head photo on its profile: the viewer's room shows a PK with a rival's photo
        Trtc.answer(rival, "base/mine/storePersonalInfo", "{\"nickname\":\"" + rival.get("nickName") + "\",\"photo\":\"head/0706.png\"}");
        String rivalRoom = Trtc.goLive(rival, 0, 0, "").get("roomId").getAsString();
        Map<String, Object> anchor = Trtc.user("13900000707", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        Object room = Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id");
        Trtc.call(rival, "fang/yuexiang/livepk/startPk", "{\"ownRoomId\":\"" + rivalRoom + "\",\"rivalRoomId\":\"" + room + "\",\"pkType\":\"1\"}");
        Screens.waitFor(() -> push.findViewById(R.id.pk_anl_progressView).isShown());

        ScrollSingleLiveActivity watch = Trtc.openRoom(anchor, Trtc.user("13900000708", 0), rival);
        Screens.waitFor(() -> Trtc.shows(R.id.imgFinish)); // the first-charge offer a new viewer closes
        Screens.tap(Screens.dialogView(R.id.imgFinish));
        com.video.yx.newlive.weight.AwesomeProgressBar bar = watch.findViewById(R.id.pk_all_progressView);
        Screens.waitForFrames(() -> Screens.whole(bar));
        Map<String, Object> fan = Trtc.user("13900000709", 100);
        for (Object to : new Object[] {room, rivalRoom}) { // 20 fire for the anchor's side, then 20 for the rival's: the bar, refreshed every other second, follows
            Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"2\",\"roomId\":\"" + to + "\",\"tfKnapsackGift\":\"0\"}");
            long rivals = to == room ? 0 : 20;
            Screens.waitFor(() -> {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return bar.getLeftNum() == 20 && bar.getRightNum() == rivals;
            });
        }
        Screens.savePng(watch, new java.io.File("target/screens/pk-viewer-fire.png"));

        android.widget.ImageView draw = watch.findViewById(R.id.iv_all_pk_pjState);
        boolean[] drawn = Trtc.seen(watch, draw, "target/screens/pk-viewer-draw.png");
        android.widget.TextView clock = watch.findViewById(R.id.tv_all_pk_countDown);
        for (int s = 0; s < 400 && !"倒计时 00:00".equals(clock.getText().toString()); s++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        for (int s = 0; s < 400 && !(drawn[0] && !bar.isShown()); s++) { // the anchor's app ends the PK: its stream is its camera's again
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertTrue(drawn[0]);
        assertFalse(bar.isShown());
        Trtc.close(push);
    }

    /** The PK sheet's 记录 lists a past PK: both anchors' names, each on one line, and no 暂无记录 beside it. */
    @Test
    public void pastPkShowsInTheRecord() throws Exception {
        Map<String, Object> rival = Trtc.user("13900000704", 0);
        String rivalRoom = Trtc.goLive(rival, 0, 0, "").get("roomId").getAsString();
        Map<String, Object> anchor = Trtc.user("13900000705", 0);
        String room = Trtc.goLive(anchor, 0, 0, "").get("roomId").getAsString();
        Trtc.call(anchor, "fang/yuexiang/livepk/startPk", "{\"ownRoomId\":\"" + room + "\",\"rivalRoomId\":\"" + rivalRoom + "\",\"pkType\":\"1\"}");
        Trtc.call(anchor, "fang/yuexiang/livepk/stopPk", "{\"ownRoomId\":\"" + room + "\",\"tfForceQuitPk\":\"1\"}");
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        Screens.tap(push.findViewById(R.id.iv_anl_pk));
        Screens.waitFor(() -> Trtc.shows(R.id.tv_dlpb_record));
        Screens.tap(Screens.dialogView(R.id.tv_dlpb_record));
        RecyclerView records = Screens.dialogView(R.id.rv_dldR_recyclerView);
        Screens.waitForFrames(() -> records.getChildCount() == 1);
        Screens.savePng(org.robolectric.shadows.ShadowDialog.getLatestDialog(), new java.io.File("target/screens/pk-record.png"));
        for (int name : new int[] {R.id.tv_ilph_own, R.id.tv_ilph_rival}) {
            android.widget.TextView v = records.getChildAt(0).findViewById(name);
            assertTrue(Screens.whole(v) && v.getLineCount() == 1);
        }
        assertEquals(rival.get("nickName"), ((android.widget.TextView) records.getChildAt(0).findViewById(R.id.tv_ilph_rival)).getText().toString());
        assertFalse(Trtc.showsText("暂无记录"));
        Trtc.close(push);
    }
}
