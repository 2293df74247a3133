/*
 * Opens the recharge packages from the user centre and picks a package, which opens the pay screen
 * with that package's coin count and price. The first test pays with Alipay and gets a failure
 * toast. It checks that exactly one order exists in the unpaid state, that the coin balance is
 * still 0 and that the pay screen stays open. The second test picks WeChat, gets the install
 * prompt, and then opens the WeChat result screen by hand. It checks the not-paid toast, that the
 * result screen finishes and that the order stays unpaid.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.GridView;

import com.video.yx.R;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.live.activity.AlieRechargePayActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharging coins. A package is chosen and an order for it is made; the Alipay stand-in
 * answers unpaid, so the order stays unpaid and no coins are added.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void orderStaysUnpaid() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        // the user centre's "充值" row
        AlieRechargeActivity packages = LiveData.fromMine(me, R.id.ll_chongzhi, AlieRechargeActivity.class).get();
        GridView grid = packages.findViewById(R.id.gv_ara_package);
        // The adapter fills first and the grid children come on later frames; tapping needs the
        // child views, so both counts are awaited.
        Screens.waitFor(() -> grid.getAdapter().getCount() == 6);
        Screens.waitForFrames(() -> grid.getChildCount() == 6);
        // The second package is expected to pass 300 coins for a price of 30.0 to the pay screen.
        Screens.tap(grid.getChildAt(1));
        Screens.tap(packages.findViewById(R.id.btn_ara_recharge));
        AlieRechargePayActivity pay = Screens.next(packages);
        assertEquals("300", pay.getIntent().getStringExtra("peasNum"));
        assertEquals(30.0, pay.getIntent().getDoubleExtra("price", 0), 0.001);

        // The payment choices show only after the pay screen finishes loading, so tapping earlier
        // could miss them.
        Screens.waitFor(() -> pay.findViewById(R.id.rl_alipay).isShown());
        Screens.tap(pay.findViewById(R.id.rl_alipay));
        Screens.tap(pay.findViewById(R.id.btn_pay));
        Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = LiveData.store().where("peasOrders", "userId", me.get("id"));
        assertEquals(1, orders.size());
        // The order stores 3000 against the intent's 30.0 price, a factor of 100.
        assertEquals(3000, orders.get(0).get("money"));
        assertEquals("待支付", orders.get(0).get("state"));
        // No coins are credited while the order is unpaid.
        assertEquals(0.0, LiveData.peas(me), 0.001);
        assertFalse(pay.isFinishing());
    }

    /**
     * The WeChat pay result (wxapi/WXPayEntryActivity): the recharge asks for WeChat, which this phone
     * lacks; the answer WeChat gives a payer who backs out reaches the result screen, which says so and
     * closes, and the order stays unpaid.
     */
    @Test
    public void weChatResultLeavesTheOrderUnpaid() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        AlieRechargeActivity packages = LiveData.fromMine(me, R.id.ll_chongzhi, AlieRechargeActivity.class).get();
        GridView grid = packages.findViewById(R.id.gv_ara_package);
        Screens.waitFor(() -> grid.getAdapter().getCount() == 6);
        Screens.waitForFrames(() -> grid.getChildCount() == 6);
        // The first package is used here; only the order state and the balance are checked, not
        // the amounts.
        Screens.tap(grid.getChildAt(0));
        Screens.tap(packages.findViewById(R.id.btn_ara_recharge));
        AlieRechargePayActivity pay = Screens.next(packages);
        Screens.waitFor(() -> pay.findViewById(R.id.rl_weChat).isShown());
        Screens.tap(pay.findViewById(R.id.rl_weChat));
        Screens.tap(pay.findViewById(R.id.btn_pay));
        // Without WeChat on the device the pay screen shows the install prompt instead of handing
        // off.
        Screens.waitFor(() -> pay.getString(R.string.str_sca_install_wechat_apk).equals(ShadowToast.getTextOfLatestToast()));

        // Built by hand with the extras the result screen parses, because nothing in the test
        // hands a WeChat answer over.
        android.content.Intent answer = new android.content.Intent(pay, com.video.yx.wxapi.WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2);
        // Building the activity runs its result handling during creation, so the toast and finish
        // can be checked at once.
        com.video.yx.wxapi.WXPayEntryActivity result = LiveData.build(com.video.yx.wxapi.WXPayEntryActivity.class, answer).get();
        assertEquals(pay.getString(R.string.nopay), ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertTrue(result.isFinishing());
        List<Map<String, Object>> orders = LiveData.store().where("peasOrders", "userId", me.get("id"));
        // The result screen changes nothing in the order, which remains the single unpaid one.
        assertEquals("待支付", orders.get(0).get("state"));
        assertEquals(0.0, LiveData.peas(me), 0.001);
    }
}
