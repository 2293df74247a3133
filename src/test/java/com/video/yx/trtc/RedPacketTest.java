/*
 * Follows a red packet from the anchor to a viewer and then to the records screen. An amount below
 * the accepted range is refused with a toast. A valid amount takes 200 peas from a balance of 500
 * and stores one packet row. The viewer grabs a share through the backend directly, after the
 * packet is backdated past its waiting minute. The records screen then lists the single packet as
 * a spend.
 */
package com.video.yx.trtc;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.testing.Screens;
import com.video.yx.trtc.activity.RedPacketRecordActivity;
import com.video.yx.trtc.trtclive.AnchorPushStreamActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The anchor sends a red packet from the room's menu (too small is refused), a viewer grabs a share, the records list it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void sendGrabAndRecords() throws Exception {
        Map<String, Object> anchor = Trtc.user("13900000901", 500);
        AnchorPushStreamActivity push = Trtc.anchorLive(anchor);
        // Sets the balance again just before sending, so the wait for 300 below measures only this
        // packet's 200.
        anchor.put("peas", 500.0);
        Screens.tap(push.findViewById(R.id.iv_anl_operation));
        Screens.tapText("红包");
        EditText coins = Screens.dialogView(R.id.doushuliang);
        EditText count = Screens.dialogView(R.id.hongbaoshuliang);
        coins.setText("50");
        count.setText("2");
        Screens.tap(Screens.dialogView(R.id.pushhongbao));
        // 50 peas over 2 shares is under the minimum, so the dialog refuses it.
        assertEquals("红包书币数量不能超过10万或者小于100！", ShadowToast.getTextOfLatestToast());
        coins.setText("200");
        Screens.tap(Screens.dialogView(R.id.pushhongbao));
        // 500 − 200 = 300; the check is polled until the send's answer has been applied.
        Screens.waitFor(() -> ((Number) anchor.get("peas")).doubleValue() == 300.0);
        List<Map<String, Object>> packets = Trtc.store().where("trtc_rp", "userId", anchor.get("id"));
        // Exactly one row, so the refused attempt stored no packet.
        assertEquals(1, packets.size());

        packets.get(0).put("createDatetime", System.currentTimeMillis() - 61_000); // the default 1 minute has passed
        Map<String, Object> viewer = Trtc.user("13900000902", 0);
        Trtc.call(viewer, "fang/yuexiang/rp/grab/grab", "{\"rpSendRecordId\":\"" + packets.get(0).get("id") + "\"}");
        assertEquals(true, ((Number) viewer.get("peas")).doubleValue() > 0);
        // Two shares were asked for and one grab took one, leaving 1.
        assertEquals(1, ((Number) packets.get(0).get("left")).intValue());

        Screens.tap(push.findViewById(R.id.iv_anl_operation));
        Screens.tapText("红包");
        Screens.tap(Screens.dialogView(R.id.jilu));
        RedPacketRecordActivity records = Screens.next(push);
        RecyclerView list = records.findViewById(R.id.relist);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The packet shows as the anchor's spend: the 200 with a minus sign.
        Screens.waitFor(() -> Screens.texts(records).contains("-200豆"));
    }
}
