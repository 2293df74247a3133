package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.video.yx.R;
import com.video.yx.mine.activity.ConsumeListActivity;
import com.video.yx.mine.activity.MyProfitActivity;
import com.video.yx.mine.activity.SecondPasswordActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.PKMessage;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;
import com.video.yx.util.AccountUtils;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.CoreApiRoutes;

/** The server's side of an anchor's jobs: a PK it starts shows on the rival anchor's screen (a draw's badge at its end), and its end tells both anchors who won; a lottery asks the payment password; a gift's record tells how it was paid. */
@RunWith(RobolectricTestRunner.class)
public class PkStartAndLotteryTest {

    @Test
    public void theRivalsScreenStartsThePkTheServerAnnounces() throws Exception {
        Map<String, Object> inviter = Trtc.user("13900001801", 0);
        JsonObject inviterLive = Trtc.goLive(inviter, 0, 0, "");
        Map<String, Object> rival = Trtc.user("13900001802", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(rival);
        assertTrue(!push.findViewById(R.id.pk_anl_progressView).isShown());
        // the rival accepted: the inviter's app starts the PK (PkTest), the server tells both anchors
        Trtc.call(inviter, "fang/yuexiang/livepk/startPk", "{\"ownRoomId\":\"" + inviterLive.get("roomId").getAsString() + "\",\"rivalRoomId\":\""
                + Trtc.row("trtc_rooms", "userId", rival.get("id")).get("id") + "\",\"pkType\":\"1\"}");
        Screens.waitFor(() -> push.findViewById(R.id.pk_anl_progressView).isShown());
        assertFalse(push.findViewById(R.id.civ_anl_giftFirst).isShown()); // the first viewer's head, beside the anchor's, makes way for the PK
        ImageView waiting = push.findViewById(R.id.iv_anl_pkWaiting); // the waiting picture, while the rival's video comes
        assertTrue(waiting.getDrawable() != null && Screens.whole(waiting));
        Screens.savePng(push, new java.io.File("target/screens/pk-anchor-waiting.png"));
        // no gift on either side: after the 3-2-1 count-in the PK's clock runs down, and the server's result, a draw, shows its
        // badge (fading in and out) until the PK ends
        boolean[] counted = {false};
        Screens.waitFor(() -> (counted[0] |= push.findViewById(R.id.iv_anl_pkZbTime).isShown()) && !push.findViewById(R.id.iv_anl_pkZbTime).isShown());
        ImageView draw = push.findViewById(R.id.iv_anl_pk_pjState);
        boolean[] drawn = Trtc.seen(push, draw, "target/screens/pk-anchor-draw.png");
        TextView clock = push.findViewById(R.id.tv_anl_pk_countDown);
        for (int s = 0; s < 400 && !"倒计时 00:00".equals(clock.getText().toString()); s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor(() -> drawn[0] && !draw.isShown());
        Trtc.close(push);
    }

    @Test
    public void bothAnchorsHearWhoWonWhenThePkEnds() throws Exception {
        Map<String, Object> inviter = Trtc.user("13900001806", 0);
        JsonObject inviterLive = Trtc.goLive(inviter, 0, 0, "");
        Map<String, Object> anchor = Trtc.user("13900001807", 0);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        Object roomId = Trtc.row("trtc_rooms", "userId", anchor.get("id")).get("id");
        Trtc.call(inviter, "fang/yuexiang/livepk/startPk", "{\"ownRoomId\":\"" + inviterLive.get("roomId").getAsString() + "\",\"rivalRoomId\":\""
                + roomId + "\",\"pkType\":\"1\"}");
        boolean[] counted = {false}; // the 3-2-1 count-in showed and is over: the PK's clock runs
        Screens.waitFor(() -> (counted[0] |= push.findViewById(R.id.iv_anl_pkZbTime).isShown()) && !push.findViewById(R.id.iv_anl_pkZbTime).isShown());
        Trtc.call(Trtc.user("13900001808", 100), "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"2\",\"roomId\":\""
                + roomId + "\",\"tfKnapsackGift\":\"0\"}");
        // the PK's clock runs down, a second at a time, and ends; the result the server sends shows on the anchor's screen
        // (then fades out): the anchor's side, with the gift's fire, won
        android.view.View outcome = push.findViewById(R.id.rl_anl_pkWinOrLoss);
        ImageView mine = push.findViewById(R.id.iv_anl_pk_mySelfWinState);
        boolean[] won = {false};
        outcome.getViewTreeObserver().addOnPreDrawListener(() -> {
            won[0] |= outcome.isShown() && mine.getDrawable() != null && shadowOf(mine.getDrawable()).getCreatedFromResId() == R.mipmap.icon_liv_pk_win;
            return true;
        });
        TextView clock = push.findViewById(R.id.tv_anl_pk_countDown);
        for (int s = 0; s < 400 && !"倒计时 00:00".equals(clock.getText().toString()); s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor(() -> won[0]);
        Trtc.close(push);
        // the inviter's app, signed in, reads the same result from its side
        TIMManager.getInstance().login(String.valueOf(inviter.get("id")), "sig", null);
        TIMMessage heard = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "admin").getLastMsg();
        PKMessage result = new Gson().fromJson(new String(((TIMCustomElem) heard.getElement(0)).getData(), StandardCharsets.UTF_8), PKMessage.class);
        assertEquals("im_pk_result", result.getMessageType());
        assertEquals(0, result.getContent().getOwnFire());
        assertEquals(20, result.getContent().getRivalFire());
    }

    @Test
    public void aLotteryTakesOnlyThePaymentPassword() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001803", 500);
        payPassword(anchor, "135790");
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor, R.id.ll_anl_educationLive); // an education live's menu holds 抽奖
        Screens.tap(push.findViewById(R.id.iv_anl_operation));
        Screens.tapText("抽奖");
        ((EditText) Screens.dialogView(R.id.doushuliang)).setText("10");
        ((EditText) Screens.dialogView(R.id.hongbaoshuliang)).setText("2");
        ((EditText) Screens.dialogView(R.id.password)).setText("000000");
        Screens.tap(Screens.dialogView(R.id.pushhongbao));
        Screens.tap(Screens.dialogView(R.id.queding));
        Screens.waitFor(() -> "二级密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Trtc.store().where("trtc_lottery", "userId", anchor.get("id")).isEmpty());

        Screens.tap(Screens.dialogView(R.id.finish));
        ((EditText) Screens.dialogView(R.id.password)).setText("135790");
        Screens.tap(Screens.dialogView(R.id.pushhongbao));
        Screens.tap(Screens.dialogView(R.id.queding));
        Screens.waitFor(() -> !Trtc.store().where("trtc_lottery", "userId", anchor.get("id")).isEmpty());
        assertEquals(480.0, ((Number) anchor.get("peas")).doubleValue(), 0.001);
        Trtc.close(push);
    }

    /** A viewer in the room joins the anchor's lottery from its dialog (which holds no close it cannot do) and reads what they won. */
    @Test
    public void aViewerJoinsTheLotteryAndReadsWhatTheyWon() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001809", 100);
        payPassword(anchor, "135790");
        JsonObject live = Trtc.goLive(anchor, 0, 0, "");
        Map<String, Object> viewer = Trtc.user("13900001810", 0);
        ScrollSingleLiveActivity act = Trtc.openRoom(anchor, viewer);
        Screens.waitFor(() -> Trtc.shows(R.id.imgFinish)); // the first-charge offer a new viewer closes
        Screens.tap(Screens.dialogView(R.id.imgFinish));
        // the anchor's app sends the lottery and tells the room
        Trtc.call(anchor, "fang/yuexiang/lottery/info/sendLottery", "{\"dataId\":\"" + live.get("recordId").getAsString()
                + "\",\"totalCount\":\"1\",\"type\":1,\"amount\":\"30\",\"password\":\"135790\"}");
        ChatMesInfo draw = new ChatMesInfo();
        draw.setLiveMsgType(MsgType.ENUM_CHOUJIANG_MSG.getValue());
        draw.setGroupID(live.get("groupId").getAsString());
        ChatMesInfo.UserBean from = new ChatMesInfo.UserBean();
        from.setUserId(String.valueOf(anchor.get("id")));
        draw.setUser(from);
        Trtc.push(live.get("groupId").getAsString(), anchor.get("id"), draw);
        Screens.waitForFrames(() -> Trtc.shows(R.id.queding));
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/lottery-viewer.png"));
        assertFalse(Screens.showsWhole(ShadowDialog.getLatestDialog(), "关闭"));
        Screens.tap(Screens.dialogView(R.id.queding));
        Screens.waitFor(() -> !Trtc.store().where("trtc_lottery_cand", "userId", viewer.get("id")).isEmpty());
        for (int second = 0; second < 10; second++) { // the draw's countdown, while the join's answer comes in
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Screens.waitFor(() -> Trtc.shows(R.id.dounum) && Screens.showsWhole(ShadowDialog.getLatestDialog(), "30"));
        assertTrue(Screens.showsWhole(ShadowDialog.getLatestDialog(), "恭喜获得书币"));
        Screens.savePng(ShadowDialog.getLatestDialog(), new java.io.File("target/screens/lottery-won.png"));
        Screens.tap(Screens.dialogView(R.id.finish));
        Screens.waitFor(() -> !Trtc.shows(R.id.dounum));
    }

    @Test
    public void aGiftsRecordTellsItWasPaidFromTheBalance() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900001804", 0);
        JsonObject live = Trtc.goLive(anchor, 0, 0, "");
        Map<String, Object> fan = Trtc.user("13900001805", 100);
        Trtc.call(fan, "fang/yuexiang/livelg/groupmember/rewardGift", "{\"giftId\":\"g2\",\"giftNum\":\"1\",\"roomId\":\""
                + live.get("roomId").getAsString() + "\",\"tfKnapsackGift\":\"0\"}");
        Trtc.signIn(fan);
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        Screens.tap(profit.findViewById(R.id.xiaofeimingxi));
        ConsumeListActivity records = Screens.next(profit);
        Screens.waitForFrames(() -> Screens.texts(records).contains("余额支付") && Screens.texts(records).contains("支付成功"));
    }

    /** The signed-in user sets the payment password in 设置 → 二级密码 (an SMS code, the password twice). */
    private static void payPassword(Map<String, Object> u, String password) {
        Trtc.signIn(u);
        AccountUtils.putPhone(String.valueOf(u.get("phone")));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings.findViewById(R.id.rl_setting_second_pwd));
        SecondPasswordActivity screen = Screens.next(settings);
        Screens.tap(screen.findViewById(R.id.btn_code));
        Screens.waitFor(() -> Trtc.row(CoreApiRoutes.SMS_CODES, "phone", u.get("phone")) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(String.valueOf(Trtc.row(CoreApiRoutes.SMS_CODES, "phone", u.get("phone")).get("code")));
        ((EditText) screen.findViewById(R.id.et_password2)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password3)).setText(password);
        Screens.tap(screen.findViewById(R.id.btn_commit));
        Screens.waitFor(screen::isFinishing);
    }
}
