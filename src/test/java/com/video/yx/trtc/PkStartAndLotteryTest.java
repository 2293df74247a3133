package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.video.yx.R;
import com.video.yx.mine.activity.ConsumeListActivity;
import com.video.yx.mine.activity.MyProfitActivity;
import com.video.yx.mine.activity.SecondPasswordActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;
import com.video.yx.util.AccountUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.CoreApiRoutes;

/** The server's side of an anchor's jobs: a PK it starts shows on the rival anchor's screen; a lottery asks the payment password; a gift's record tells how it was paid. */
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
        Trtc.close(push);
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
