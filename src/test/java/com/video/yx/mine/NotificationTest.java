/*
 * Checks where a tapped notification leads: tap() broadcasts the notification's action to the
 * app's own package, runs the main looper so the registered receiver handles it, then builds
 * whatever activity the receiver started. Tests seed an order, an after-sale request or a message
 * in the store, sign a user in, and assert both the class of the opened screen and what it shows.
 * A signed-out user is expected to land on a login screen instead.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.video.yx.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.yx.mine.activity.MyMsgActivity;
import com.video.yx.mine.activity.OrderDetailActivity;
import com.video.yx.shops.CargoBackActivity;
import com.video.yx.shops.MangerDetailActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.Store;

/**
 * A tapped notification: the system delivers its action to the receiver the manifest registers for it,
 * which opens the screen of what the notification tells of (signed out: the login).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** The system delivers the notification's action (the app's own package) and opens what the receiver starts. */
    private static Activity tap(Intent notification) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers; every tap carries the extra "type"
        // of 7 besides the test's own extras.
        app.sendBroadcast(notification.setPackage(app.getPackageName()).putExtra("type", 7));
        // Idling the main looper runs the queued broadcast, so the receiver has started its
        // activity before the next line looks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        try {
            // The class named in the intent's component is loaded and built with that same intent,
            // so the screen gets the extras the receiver passed.
            return org.robolectric.Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure so tests need not declare it.
            throw new AssertionError(e);
        }
    }

    /** A shipped order of this buyer, as the shop checkout leaves it. */
    private static Map<String, Object> order(Map<String, Object> buyer) {
        // One goods line, a lamp at 59.00, matching orderPrice and goodsNum 1.
        List<Map<String, Object>> goods = new ArrayList<>();
        goods.add(Store.row("goodsId", "g1", "goodsName", "台灯", "goodsSpeName", "白色", "goodsSpeNum", 1, "goodsPrice", "59.00"));
        // Both order numbers come from one fresh id, e.g. id 42 gives "T42" and "S42", so they
        // stay unique per test.
        String no = MineData.store().newId();
        return MineData.store().insert("mineOrders", Store.row("totalOrderNum", "T" + no, "sellerOrderNum", "S" + no,
                "buyerId", buyer.get("id"), "sellerName", "灯具店", "orderStatus", "3", "sendType", "1", "goodsType", "1",
                "goodsNum", 1, "orderPrice", "59.00", "goodsList", goods, "orderTime", System.currentTimeMillis()));
    }

    @Test
    public void buyerOrderOpensTheOrder() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> shipped = order(me);
        MineData.signIn(me);
        // The extras are the ones the buyer's order notification carries: both order numbers and
        // the status "3".
        Activity detail = tap(new Intent("buyer_order_detail").putExtra("totalOrderNum", String.valueOf(shipped.get("totalOrderNum")))
                .putExtra("sellerOrderNum", String.valueOf(shipped.get("sellerOrderNum"))).putExtra("orderStatus", "3"));
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // The detail loads asynchronously; the seller order number appearing shows it was fetched
        // for this order.
        Screens.waitFor(() -> Screens.texts(detail).contains(String.valueOf(shipped.get("sellerOrderNum"))));
    }

    @Test
    public void buyerAfterSaleOpensItsState() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        Map<String, Object> shipped = order(me);
        // the after-sale application as the order's after-sale screen leaves it
        MineData.store().insert("mineAfterSales", Store.row("orderNum", shipped.get("sellerOrderNum"), "buyerId", me.get("id"),
                "returnStatus", "1", "returnAudit", "0", "returnPrice", "59.00", "returnNum", 1, "returnMsg", "坏了", "createTime", System.currentTimeMillis(),
                "goods", shipped.get("goodsList")));
        MineData.signIn(me);
        Activity state = tap(new Intent("buyer_after_sale_detail").putExtra("orderNum", String.valueOf(shipped.get("sellerOrderNum")))
                .putExtra("returnAudit", "0").putExtra("returnStatus", "1"));
        assertEquals(ApplyForAfterSaleStatusActivity.class, state.getClass());
        Screens.waitFor(() -> Screens.texts(state).contains("台灯"));
        // its goods row offers none of the after-sale entries (none has a listener on this page)
        assertTrue(java.util.Collections.disjoint(Screens.texts(state), java.util.Arrays.asList("申请售后", "售后中", "已过售后期")));
    }

    @Test
    public void sellerOrderAndAfterSaleOpenTheShopsPages() {
        TestBackend.get();
        Map<String, Object> buyer = MineData.user();
        Map<String, Object> shipped = order(buyer);
        // A second, new user signs in; the buyer is passed only as BUYER_ID in the extras.
        MineData.signIn(MineData.user());
        Activity order = tap(new Intent("seller_order_detail").putExtra("totalOrderNum", String.valueOf(shipped.get("totalOrderNum")))
                .putExtra("SHOP_ID", "shop1").putExtra("BUYER_ID", String.valueOf(buyer.get("id"))));
        assertEquals(MangerDetailActivity.class, order.getClass());
        // Checked without waiting: the total order number is on screen right after setup.
        assertTrue(Screens.texts(order).contains(String.valueOf(shipped.get("totalOrderNum"))));

        Activity back = tap(new Intent("seller_after_sale_detail").putExtra("ORDER_NUM", String.valueOf(shipped.get("sellerOrderNum")))
                .putExtra("SHOP_ID", "shop1").putExtra("BUYER_ID", String.valueOf(buyer.get("id"))).putExtra("list_logisticsNum", "SF1001"));
        assertEquals(CargoBackActivity.class, back.getClass());
        assertTrue(Screens.texts(back).contains(String.valueOf(shipped.get("sellerOrderNum"))));
    }

    @Test
    public void systemNoticeOpensTheSystemTab() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        // An unread system message (status "0") addressed to me, whose title the system tab is
        // expected to list.
        MineData.store().insert("mineMessages", Store.row("type", "3", "senderId", "0", "receiverId", me.get("id"), "title", "版本更新",
                "content", "版本更新", "status", "0", "messageType", "0", "createTime", System.currentTimeMillis()));
        MineData.signIn(me);
        // This action carries no extras of its own, only the type added by tap().
        Activity msgs = tap(new Intent("system_clicked"));
        assertEquals(MyMsgActivity.class, msgs.getClass());
        Screens.waitFor(() -> Screens.texts(msgs).contains("版本更新"));
    }

    @Test
    public void signedOutTapAsksToSignIn() {
        TestBackend.get();
        MineData.signIn(MineData.user());
        // Clearing token and user id after a real sign-in leaves the other stored account fields
        // set, so only these two decide signed-out.
        com.video.yx.util.AccountUtils.putToken("");
        com.video.yx.util.AccountUtils.putUserId("");
        Activity login = tap(new Intent("buyer_order_detail").putExtra("totalOrderNum", "T1").putExtra("sellerOrderNum", "S1"));
        // The failure message is the full class name; any class whose simple name contains "Login"
        // passes.
        assertTrue(login.getClass().getName(), login.getClass().getSimpleName().contains("Login"));
    }
}
