/*
 * A viewer who has never recharged opens a live room, is offered the first-charge pack and orders
 * it, then pays by Alipay. The test checks that the order and its payment stay unpaid, that the
 * backpack stays empty and that the pay sheet stays open. The payment row is found through the
 * order's unitNo.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.video.yx.R;
import com.video.yx.testing.Screens;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A viewer who never recharged is offered the first-charge pack; paying by Alipay (stand-in: unpaid) gives nothing. */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeTest {

    @Test
    public void packOrderStaysUnpaid() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000501", 0);
        Trtc.goLive(anchor, 0, 0, "");
        Map<String, Object> viewer = Trtc.user("13900000502", 0);
        Trtc.openRoom(anchor, viewer);
        Screens.waitFor(() -> Trtc.shows(R.id.tvCharge));
        Screens.tap(Screens.dialogView(R.id.tvCharge));
        // Exactly one order row is expected; any other count keeps the wait going until it times
        // out.
        Screens.waitFor(() -> Trtc.store().where("trtc_book_orders", "userId", viewer.get("id")).size() == 1);
        Map<String, Object> order = Trtc.store().where("trtc_book_orders", "userId", viewer.get("id")).get(0);
        assertEquals("p1", order.get("packId"));

        Screens.waitFor(() -> Trtc.shows(R.id.btn_pay));
        Screens.tap(Screens.dialogView(R.id.rl_zfb_pay));
        Screens.tap(Screens.dialogView(R.id.checkbox));
        Screens.tap(Screens.dialogView(R.id.btn_pay));
        // Nothing is expected to change here, so there is no condition to wait for; forty rounds
        // of idling with 25 ms sleeps give about a second for any payment callback to land.
        for (int i = 0; i < 40; i++) {
            Trtc.idle();
            Thread.sleep(25);
        }
        assertEquals("unpaid", Trtc.row("payOrders", "sysBookId", order.get("unitNo")).get("state"));
        assertEquals("unpaid", order.get("state"));
        List<Map<String, Object>> pack = Trtc.store().where("trtc_knapsack", "userId", viewer.get("id"));
        assertTrue(pack.isEmpty());
        assertTrue(Screens.dialogView(R.id.btn_pay).isShown());
    }
}
