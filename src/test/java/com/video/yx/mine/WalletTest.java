/*
 * Exercises the wallet screens: earnings, gifts received, the withdrawal-record page, points, a
 * snatch purchase and the fire-transfer dialog. Each test seeds store rows or fields of the user
 * map and signs the user in. It then builds the screen directly with open() or a bare host
 * activity. Figures on screen are compared with sums of the seeded values. After an action, the
 * test reads the store or the signed-in user map to see what changed.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.activity.MineIntegralActivity;
import com.video.yx.mine.activity.MyGiftListActivity;
import com.video.yx.mine.activity.MyProfitActivity;
import com.video.yx.mine.activity.SnatchActivity;
import com.video.yx.mine.activity.SnatchPayActivity;
import com.video.yx.mine.activity.WithdrawalsRecordActivity;
import com.video.yx.mine.view.dialog.FireOutDialog;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.Store;

/** Earnings and gifts, the withdraw page, points, a snatch round, transferring fire. No screen in the app opens these; each starts as its own screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Builds the activity and runs it through setup(), that is create, start, resume and visible,
     * before returning it.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void earningsAndGiftsReceived() {
        TestBackend.get();
        Map<String, Object> me = MineData.user(), fan = MineData.user();
        // A balance of 30 is expected as the withdrawable amount, 30.00.
        me.put("balance", 30);
        fan.put("nickName", "阿强");
        long now = System.currentTimeMillis();
        // An income row of 20 with rest "0" is expected as the amount not yet withdrawable, 20.00,
        // so the total is 20 + 30 = 50.00.
        MineData.store().insert("mineIncome", Store.row("userId", me.get("id"), "title", "带货佣金", "money", 20, "rest", "0", "createTime", now));
        MineData.store().insert("trtc_gift_records", Store.row("senderId", fan.get("id"), "receiverId", me.get("id"),
                "giftId", "g3", "giftName", "跑车", "giftNum", 1, "total", 520d, "time", now));
        MineData.signIn(me);
        MyProfitActivity profit = open(MyProfitActivity.class);
        Screens.waitFor(() -> "20.00".equals(((TextView) profit.findViewById(R.id.butixian)).getText().toString()));
        assertEquals("30.00", ((TextView) profit.findViewById(R.id.ketixian)).getText().toString());
        assertEquals("50.00", ((TextView) profit.findViewById(R.id.allmoney)).getText().toString());

        Screens.tap(profit.findViewById(R.id.wodeliwu));
        MyGiftListActivity gifts = Screens.next(profit);
        RecyclerView rv = gifts.findViewById(R.id.recyclerView);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        // The gift row joins the sender's nickname and the gift name with two spaces.
        Screens.waitFor(() -> Screens.texts(gifts).contains("阿强  跑车"));
    }

    @Test
    public void withdrawPageLoadsTheAccountsRecord() {
        TestBackend.get();
        MineData.signIn(MineData.user());
        // TosigninActivity's "withdrawals record" link
        String url = Constant.baseUrlH5 + "bankcard/withdrawals_record.html?token=" + com.video.yx.util.AccountUtils.getToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsRecordActivity.class).putExtra("url", url);
        WithdrawalsRecordActivity page = Robolectric.buildActivity(WithdrawalsRecordActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Besides loading the URL, the page registers a JavaScript interface named "android" on
        // its WebView.
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }

    @Test
    public void pointsTotalAndHistory() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        long now = System.currentTimeMillis();
        MineData.store().insert("minePoints", Store.row("userId", me.get("id"), "content", "签到", "score", 5, "createTime", now - 1000));
        // Two entries of 5 and 10 points should give a total of 15 and two history rows.
        MineData.store().insert("minePoints", Store.row("userId", me.get("id"), "content", "分享视频", "score", 10, "createTime", now));
        MineData.signIn(me);
        MineIntegralActivity points = open(MineIntegralActivity.class);
        Screens.waitFor(() -> "15".equals(((TextView) points.findViewById(R.id.jifennum)).getText().toString()));
        RecyclerView rv = points.findViewById(R.id.rv_tudi);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pullingUpAnEmptyPointsHistoryKeepsTheScreen() {
        TestBackend.get();
        MineData.signIn(MineData.user());
        MineIntegralActivity points = open(MineIntegralActivity.class);
        Screens.waitFor(() -> "0".equals(((TextView) points.findViewById(R.id.jifennum)).getText().toString()));
        RecyclerView rv = points.findViewById(R.id.rv_tudi);
        Screens.waitForFrames(() -> rv.getAdapter().getItemCount() == 0 && rv.isShown());
        // Pulling up on an empty history asks for more; the screen must stay open and the list
        // stay empty.
        Screens.pullUp(rv);
        Screens.waitForFrames(() -> !points.isFinishing());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void snatchBuysSharesLeftUnpaid() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        String phase = "P" + MineData.store().newId();
        // price 1.5 is shown as 1.50, and startDate, one second in the past, is stored as a string
        // of milliseconds.
        MineData.store().insert("mineSnatch", Store.row("phase", phase, "total", 100, "price", 1.5, "restrictions", 5, "unchanged", 3,
                "startDate", String.valueOf(System.currentTimeMillis() - 1000)));
        MineData.signIn(me);
        SnatchActivity snatch = open(SnatchActivity.class);
        Screens.waitFor(() -> "1.50".equals(((TextView) snatch.findViewById(R.id.tv_price)).getText().toString()));
        // Advances the main looper's clock two seconds so work the screen has delayed runs before
        // the snatch button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tap(snatch.findViewById(R.id.btn_snatch));
        SnatchPayActivity pay = Screens.next(snatch);
        ((EditText) pay.findViewById(R.id.et_snatch_count)).setText("");
        Screens.tap(pay.findViewById(R.id.btn_pay)); // no count yet: a notice, and 支付 stays for the next try
        assertEquals(pay.getString(R.string.str_spa_buy_num_no_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_snatch_count)).setText("2");
        // The total follows the typed count: 2 × 1.50 = 3.00.
        assertEquals("3.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        Screens.tap(pay.findViewById(R.id.btn_pay));
        Screens.waitFor(() -> !MineData.store().where("mineSnatchBuys", "userId", me.get("id")).isEmpty());
        // The purchase is stored at once, in state "unpaid".
        assertEquals("unpaid", MineData.store().find("mineSnatchBuys", "userId", me.get("id")).get("state"));
    }

    @Test
    public void transferFireShowsTheFeeThenNeedsThePaymentPassword() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        me.put("fireSeed", "100");
        // The stored payment password that the transfer is checked against.
        me.put("secondPwd", "123456");
        MineData.signIn(me);
        Activity host = open(Activity.class);
        // The dialog is given the amount "100" and the address "0xabc".
        FireOutDialog dialog = new FireOutDialog(host, 1f, Gravity.CENTER, "100", "0xabc");
        dialog.show();
        ((EditText) dialog.findViewById(R.id.input_hz_num)).setText("10");
        // For 10 entered, the dialog shows 9.5 arriving, 0.5 less than the amount.
        Screens.waitFor(() -> "9.5".equals(((TextView) dialog.findViewById(R.id.tv_daozhang)).getText().toString()));
        ((EditText) dialog.findViewById(R.id.two_pw)).setText("654321");
        Screens.tap(dialog.findViewById(R.id.zhuanchu));
        Screens.waitFor(() -> "支付密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A wrong payment password leaves the fire balance unchanged.
        assertEquals("100", me.get("fireSeed"));
        ((EditText) dialog.findViewById(R.id.two_pw)).setText("123456");
        Screens.tap(dialog.findViewById(R.id.zhuanchu));
        Screens.waitFor(() -> !dialog.isShowing());
        // The correct password sends 10 of 100, stored as "90.0", and closes the dialog.
        assertEquals("90.0", me.get("fireSeed"));
    }

    @Test
    public void fireAtTheBalanceStaysUnsentAfterThePassword() {
        TestBackend.get();
        MineData.signIn(MineData.user());
        FireOutDialog dialog = new FireOutDialog(open(Activity.class), 1f, Gravity.CENTER, "100", "0xabc");
        dialog.show();
        ((EditText) dialog.findViewById(R.id.input_hz_num)).setText("100");
        ((EditText) dialog.findViewById(R.id.two_pw)).setText("123456");
        // With the whole amount of 100 entered, the transfer button stays disabled even after a
        // password is typed.
        assertFalse(dialog.findViewById(R.id.zhuanchu).isEnabled());
    }
}
